/*
 * Runs the contact-us screen. onCreateView binds the views, then creates a ContactUsPresenter and
 * asks it for store details, which come back through populateData. It also prefills the order
 * number from the fragment arguments and the name and email from the signed-in user. Submitting
 * validates the form, shows a loader and passes the trimmed fields to the presenter. The presenter
 * answers through submittedQuery or showToast, and both of those remove the loader again.
 */
package com.talritia.atcostandroid.contactus;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.signin.SignInRepo;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.data.store.pojo.StorePojo;
import com.talritia.atcostandroid.util.StringUtil;

public class ContactUsFragment extends BaseFragment implements ContactUsContract.View, View.OnClickListener{

    /**
     * Created anew in each onCreateView call, so it is null until the view exists.
     */
    ContactUsContract.UserActionListener userActionListener;
    @BindView(R.id.emailEt)
    EditText emailEt;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.nameLayout)
    View nameLayout;
    @BindView(R.id.emailLayout)
    View emailLayout;
    @BindView(R.id.messageEt)
    EditText messageEt;
    @BindView(R.id.orderNoLayout)
    LinearLayout orderLayout;
    @BindView(R.id.orderNoTv)
    EditText orderNoTv;
    @BindView(R.id.btn_submit)
    Button sendButton;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_telephone_call)
    View tvTelephoneCall;
    @BindView(R.id.versionNameTv)
    TextView versionNameTv;

    /**
     * When this equals "setting" (case ignored), onCreateView turns the toolbar navigation into a
     * back arrow and onDestroyView restores the drawer toggle.
     */
    String type;

    /**
     * Starts as the "orderId" argument, or "" if absent. requestForSubmit replaces it with the
     * field's text when that text is not empty.
     */
    private String orderId;

    public static ContactUsFragment newInstance(int number, String text) {
        ContactUsFragment frag = new ContactUsFragment();
        return frag;
    }

    public ContactUsFragment() {
    }

    /**
     * Lets a caller pass the type value that selects the back-arrow toolbar behaviour.
     */
    public ContactUsFragment(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_contactus, container, false);
        ButterKnife.bind(this, view);
        // The store request starts right after the presenter is built, so populateData may run any
        // time after this point while the view is alive.
        userActionListener = new ContactUsPresenter(this);
        userActionListener.getStoreDetails();
        setHasOptionsMenu(true);
        String title = "CONTACT US";
        ((BaseActivity) getActivity()).setTitle(title);

        tvTelephone.setOnClickListener(this);
        tvTelephoneCall.setOnClickListener(this);

        // With a non-empty order id the field is filled, disabled and greyed, so the enquiry stays
        // tied to that order. Otherwise it stays editable in white.
        orderId = getArguments().getString("orderId", "");

        if (!StringUtil.isEmptyString(orderId))
        {
            orderNoTv.setText(orderId);
            orderNoTv.setEnabled(false);
            orderNoTv.setTextColor(Color.GRAY);
        }
        else
        {
            orderNoTv.setEnabled(true);
            orderNoTv.setTextColor(Color.WHITE);
        }

        // temp stays null when there are no user details. TextUtils.isEmpty treats null and ""
        // alike, so in both cases the name and email fields are shown.
        String temp = null;
        SignInRepo signInRepo = new SignInRepoImpl();
        if (signInRepo.getUserDetails() != null) {
            String name = signInRepo.getUserDetails().getFirstname() + " " + signInRepo.getUserDetails().getLastname();
            temp = signInRepo.getUserDetails().getEmail();
            emailEt.setText(temp);
            nameEt.setText(name);
        }
        // Hiding these layouts also switches off their checks, because isDataValid only validates
        // fields whose layout is VISIBLE. A signed-in user with an email therefore submits the
        // prefilled values unchecked.
        if (TextUtils.isEmpty(temp)){
            nameLayout.setVisibility(View.VISIBLE);
            emailLayout.setVisibility(View.VISIBLE);
        }else {
            nameLayout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.GONE);
        }

        // Clicks only start validation. No request is sent until isDataValid passes.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestForSubmit();
            }
        });

        // Sets the version label once per view creation.
        setAppVersionName();

        // The toolbar is a static field shared across screens, so onDestroyView puts the drawer
        // icon and click back.
        if (type != null && type.equalsIgnoreCase("setting")) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
            BaseActivity.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_24_orange);
            BaseActivity.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseActivity.onBackPressed();
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Uses the same condition as onCreateView, so the drawer toggle is restored only when the
        // back arrow was installed. This runs before the superclass tears down the view.
        if (type != null && type.equalsIgnoreCase("setting")) BaseActivity.restoreDrawerToggle();
        super.onDestroyView();
    }

    private void setAppVersionName() {
        try {
            // Reads versionName for this app's own package. If the lookup fails, the stack trace
            // is printed and the label keeps its layout text.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = "Version " + pInfo.versionName;
            versionNameTv.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // These four items are hidden so that only the screen's own content and the toolbar
        // navigation remain.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.menu_home).setVisible(false);
        menu.findItem(R.id.login).setVisible(false);
        menu.findItem(R.id.setting).setVisible(false);
    }

    @Override
    public void populateData(StorePojo storeApi) {
        // Called by the presenter with the fetched store. The address gets a fixed label prefix.
        tvAddress.setText("Address: "+storeApi.getData().getStoreAddress());
        tvTelephone.setLinksClickable(true);
        tvTelephone.setText(storeApi.getData().getStoreTelephone());
        // The tag carries the raw telephone number so that onClick can build the dial URI from it
        // later.
        tvTelephoneCall.setTag(storeApi.getData().getStoreTelephone());
        // Linkify scans the text for patterns such as phone numbers and makes them tappable links.
        Linkify.addLinks(tvTelephone, Linkify.ALL);
        tvTelephone.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void submittedQuery(ContactUsPojo contactUsPojo) {
        // When baseActivity is null, nothing happens: the loader is not removed and no toast or
        // dialog appears.
        if (baseActivity != null) {
            removeLoader();

            if (contactUsPojo != null) {

                // The error toast and the success dialog are checked independently, so a response
                // that has both an error text and success shows both.
                if (contactUsPojo.getError() != null && !contactUsPojo.getError().isEmpty()) {
                    showToast(contactUsPojo.getError());
                }

                if (contactUsPojo.isSuccess()) {
                    showSucessDialog();
                }
            }
        }
    }

    private void showSucessDialog() {
        // Pressing OK calls onBackPressed, which leaves the screen once the enquiry is accepted.
        new AlertDialog.Builder(baseActivity)
                .setMessage("Your enquiry is submitted successfully.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        baseActivity.onBackPressed();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void showToast(String mesaage) {
        if (baseActivity != null) {
            // Also removes the loader, so a failure reported by the presenter clears the loader
            // that requestForSubmit showed.
            removeLoader();
            Toast.makeText(baseActivity, mesaage, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onClick(View v) {
        // Only the call view reacts here. It opens the dialer prefilled with "tel:" plus the
        // number stored by populateData, without placing the call.
        if (v.getId() == R.id.tv_telephone_call) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + v.getTag()));
            startActivity(intent);
        }
    }

    private void requestForSubmit() {
        if (!isDataValid()) {
            return;
        }

        // The loader appears only after validation passes. submittedQuery or showToast must later
        // remove it.
        showLoader();

        // An empty field keeps the earlier orderId. For example, with no argument the value stays
        // "", while typing "1234" submits "1234". The order id is not trimmed, unlike the other
        // three fields.
        if (!orderNoTv.getText().toString().isEmpty())
        {
            orderId = orderNoTv.getText().toString();
        }

        userActionListener.submitQuery(orderId, emailEt.getText().toString().trim(), nameEt.getText().toString().trim(), messageEt.getText().toString().trim());
    }

    private boolean isDataValid() {
        // The checks run in order and the first failure shows its toast and returns false. Email
        // is checked for emptiness before format, so a blank email gets the "enter your email"
        // message.
        if (emailLayout.getVisibility() == View.VISIBLE && "".equals(emailEt.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your email.", Toast.LENGTH_LONG).show();
            return false;
        }
        if (emailLayout.getVisibility() == View.VISIBLE && !isValidEmail(emailEt.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter valid email.", Toast.LENGTH_LONG).show();
            return false;
        }
        if (nameLayout.getVisibility() == View.VISIBLE && "".equals(nameEt.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your name.", Toast.LENGTH_LONG).show();
            return false;
        }
        if ("".equals(messageEt.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your message.", Toast.LENGTH_LONG).show();
            return false;
        }if (messageEt.getText().toString().trim().length() < 10) {
            Toast.makeText(getContext(), "Minimum 10 characters are required in enquiry.", Toast.LENGTH_LONG).show();
            return false;
        }

        // The keypad is hidden only on success, so it stays open while the user corrects a field.
        hideTouchKeyPad(getView());
        return true;
    }

    private boolean isValidEmail(String email) {
        if (email == null) {
            return false;
        } else {
            // Uses the platform EMAIL_ADDRESS pattern with matches(), so the whole string must fit
            // the pattern, not just part of it.
            return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

}
