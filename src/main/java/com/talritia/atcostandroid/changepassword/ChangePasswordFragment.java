/*
 * Shows a new-password form with a confirmation field and checks it locally. A valid pair goes to
 * ChangePasswordPresenter.changePassword, which reports back through showProgressBar, showToast
 * and changePasswordSuccess. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView, so the bound fields can only be used between those calls. The OTP callbacks have
 * empty bodies because this screen never starts the OTP flow.
 */
package com.talritia.atcostandroid.changepassword;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordContract.View {

    @BindView(R.id.password)
    EditText etPassword;
    @BindView(R.id.confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.pb_login)
    ProgressBar pbLogin;
    private ChangePasswordPresenter userActionListener;

    /**
     * Both arguments are ignored, and every call returns a fresh fragment with no arguments.
     */
    public static ChangePasswordFragment newInstance(int id, String pageName) {
        return new ChangePasswordFragment();
    }

    @Override
    public void showToast(String msg) {
        // Skips the toast when baseActivity is null, because Toast.makeText needs a context.
        if (baseActivity != null) {
            Toast.makeText(baseActivity, msg, Toast.LENGTH_LONG).show();
        }
    }

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created once per fragment instance, before any view exists, and keeps
        // this fragment as its View.
        userActionListener = new ChangePasswordPresenter(this);
    }

    @Override
    public void showProgressBar(boolean show) {
        if (show) {
            pbLogin.setVisibility(View.VISIBLE);
        } else {
            pbLogin.setVisibility(View.GONE);
        }
    }


    @Override
    public void changePasswordSuccess(String result) {
        showToast(result);
        baseActivity.onBackPressed();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.content_change_password, container, false);
        // Binding must come first, because the lines below use etPassword and etConfirmPassword,
        // which stay null until bind fills them.
        unbinder = ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).setTitle("Change Password");
        setHasOptionsMenu(true);
        isProcessing = false;
        // Each field gets the normal default typeface plus a password transformation, so input is
        // masked while the regular font is kept.
        etPassword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        etConfirmPassword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        etConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // findItem returns null when the host menu has no action_search item, so this relies on
        // the activity's menu defining it.
        MenuItem searchIcon = menu.findItem(R.id.action_search);
        searchIcon.setVisible(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the submit listener, so the views must not be touched again
        // until onCreateView binds anew.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Checks run on trimmed text, in order, and stop at the first failure. For " abc " the
        // trimmed "abc" has length 3 and is rejected. "abcd" with a matching confirmation reaches
        // the presenter.
        String password = etPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        if ("".equals(password)) {
            Toast.makeText(getContext(), "Please enter your password.", Toast.LENGTH_LONG).show();
        } else if (password.length() < 4) {
            Toast.makeText(getContext(), "Password length should be more than 3.", Toast.LENGTH_LONG).show();
        } else if ("".equals(confirmPassword)) {
            Toast.makeText(getContext(), "Please enter your confirm password.", Toast.LENGTH_LONG).show();
        } else if (!password.equals(confirmPassword) ) {
            Toast.makeText(getContext(), "Both password must be same.", Toast.LENGTH_LONG).show();
        } else {
            userActionListener.changePassword(password, confirmPassword);
        }
    }

    @Override
    public void getOTPSuccess(String msg) {

    }

    @Override
    public void verifyOTPAndChangePasswordSuccess() {

    }

    @Override
    public void lockUIAndShowProgress(boolean lock) {

    }
}
