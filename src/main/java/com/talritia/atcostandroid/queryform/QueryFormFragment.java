/*
 * Shows a contact query form. The name and email are pre-filled from the signed-in user, and an
 * order number row appears when an "orderId" argument is present. Pressing send checks the email
 * and then the name in that order, shows a toast for the first problem, and hides the keyboard
 * only when both checks pass.
 */
package com.talritia.atcostandroid.queryform;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.util.StringUtil;

public class QueryFormFragment extends BaseFragment {

  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_telephone)
  TextView tvTelephone;
  @BindView(R.id.emailEt)
  EditText emailEt;
  @BindView(R.id.nameEt)
  EditText nameEt;
  @BindView(R.id.messageEt)
  EditText messageEt;
  @BindView(R.id.btn_submit)
  Button sendButton;
  @BindView(R.id.orderNoLayout)
  LinearLayout orderLayout;
  @BindView(R.id.orderNoTv)
  TextView orderNoTv;

  public QueryFormFragment() {

  }

  /**
   * The bundle must not be null, because onCreateView reads "orderId" from getArguments() without
   * a null check.
   */
  public static QueryFormFragment newInstance(Bundle bundle) {
    QueryFormFragment queryFormFragment = new QueryFormFragment();
    queryFormFragment.setArguments(bundle);
    return queryFormFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_query_form_fragment, container, false);
    ButterKnife.bind(this, view);
    setHasOptionsMenu(true);
    ((BaseActivity) getActivity()).setTitle("Query");
    String orderNo = getArguments().getString("orderId");
    // A missing or empty order id hides the whole order row.
    if (!StringUtil.isEmptyString(orderNo)) {
      orderLayout.setVisibility(View.VISIBLE);
      orderNoTv.setText(orderNo);
    } else {
      orderLayout.setVisibility(View.GONE);
    }

    SignInRepo signInRepo = new SignInRepoImpl();
    // If no user is signed in, the name and email fields start empty.
    if (signInRepo.getUserDetails() != null) {
      String userName = signInRepo.getUserDetails().getFirstname() + " " + signInRepo.getUserDetails().getLastname();
      String mail = signInRepo.getUserDetails().getEmail();

      emailEt.setText(mail);
      nameEt.setText(userName);


    }

    tvTelephone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

      }
    });
    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        requestForSubmit();
      }
    });

    return view;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // The search action is hidden while this form is shown.
    menu.findItem(R.id.action_search).setVisible(false);
  }

  private void requestForSubmit() {
    if (isDataValid()) {

    }
  }

  /**
   * Example: an email of "  " trims to "", so the first check shows "Please enter your email." and
   * stops. The message field is not checked.
   */
  private boolean isDataValid() {
    if ("".equals(emailEt.getText().toString().trim())) {
      Toast.makeText(getContext(), "Please enter your email.", Toast.LENGTH_LONG).show();
      return false;
    }
    if (!isValidEmail(emailEt.getText().toString().trim())) {
      Toast.makeText(getContext(), "Please enter valid email.", Toast.LENGTH_LONG).show();
      return false;
    }
    if ("".equals(nameEt.getText().toString().trim())) {
      Toast.makeText(getContext(), "Please enter your name.", Toast.LENGTH_LONG).show();
      return false;
    }

    hideTouchKeyPad(getView());
    return true;
  }

  private boolean isValidEmail(String email) {
    if (email == null) {
      return false;
    }
    return Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

}
