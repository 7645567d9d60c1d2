/*
 * Runs a two-step password change. The user enters and confirms a new password, the fragment asks
 * for an OTP, and getOTPSuccess swaps in an OTP panel whose submit sends the stored password and
 * code for verification. ChangePasswordPresenter makes both network calls and reports through
 * lockUIAndShowProgress, showToast, getOTPSuccess and verifyOTPAndChangePasswordSuccess. When the
 * "type" argument is "setting", the toolbar gets a back arrow, and the drawer toggle is restored
 * when the view is destroyed.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.util.KeyboardUtil;
import com.talritia.atcostandroid.util.StringUtil;
import com.talritia.atcostandroid.util.UserInteractionUtil;
import com.mukesh.OtpView;

public class ChangePasswordOTPFlowFragment extends BaseFragment implements ChangePasswordContract.View {

    /**
     * Read from the "type" argument in onCreate. "setting", compared ignoring case, turns on the
     * custom toolbar back handling.
     */
    String type;
    @BindView(R.id.get_otp_vew)
    RelativeLayout getOTPView;
    @BindView(R.id.password_et)
    EditText etPassword;
    @BindView(R.id.confirm_password_et)
    EditText etConfirmPassword;
    @BindView(R.id.get_otp_btn)
    Button btnGetOTP;
    @BindView(R.id.verify_otp_view)
    LinearLayout verifyOTPView;
    @BindView(R.id.otp_view)
    public OtpView otpView;
    @BindView(R.id.resend_otp_ll)
    LinearLayout resendOTPView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.pb_change_password)
    ProgressBar pbChangePassword;
    private Unbinder unbinder;
    /**
     * otp holds the last code read on submit. password holds the new password accepted by the
     * get-OTP button, and verification sends only this stored value.
     */
    private String otp;
    private String password;
    private ChangePasswordPresenter userActionListener;
    /**
     * Static, so all instances share it, and the title shown is whatever the latest newInstance
     * call passed.
     */
    static String pageName;
    public static ChangePasswordOTPFlowFragment newInstance(int id, String pageName) {
        ChangePasswordOTPFlowFragment.pageName = pageName;
        return new ChangePasswordOTPFlowFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userActionListener = new ChangePasswordPresenter(this);
        // Requires an arguments bundle, because getArguments returns null when none was set.
        type = getArguments().getString("type");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password_o_t_p_flow, container, false);
        setHasOptionsMenu(true);
        if (!StringUtil.isEmptyString(pageName)) {
            ((BaseActivity) getActivity()).setTitle(pageName);
        }
        unbinder = ButterKnife.bind(this, view);
        // Always opens on the get-OTP panel with the verify panel hidden.
        showGetOTPView(true);
        showVerifyOTPView(false);
        // Listeners are attached by hand here because the binding class only assigns fields.
        setGetOTPListener();
        setVerifyOTPListener();
        setCommonListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the toolbar change that setCommonListener made for the same "setting" type.
        if (type != null && type.equalsIgnoreCase("setting")) BaseActivity.restoreDrawerToggle();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchIcon = menu.findItem(R.id.action_search);
        // Each findItem here returns null when the host menu lacks that id, so the activity's menu
        // must define all four.
        searchIcon.setVisible(false);
        menu.findItem(R.id.menu_home).setVisible(false);
        menu.findItem(R.id.login).setVisible(false);
        menu.findItem(R.id.setting).setVisible(false);
    }

    @Override
    public void showToast(String msg) {
        if (baseActivity != null) {
            Toast.makeText(baseActivity, msg, Toast.LENGTH_LONG).show();
        }
    }

    private void setGetOTPListener() {
        etPassword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        etConfirmPassword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        etConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());
        // Applies the same ordered checks as the plain screen on trimmed text: empty, shorter than
        // 4, empty confirmation, mismatch. Only a pair such as "abcd"/"abcd" goes on.
        btnGetOTP.setOnClickListener(v -> {
            String newPassword = etPassword.getText().toString().trim();
            String newConfirmPassword = etConfirmPassword.getText().toString().trim();
            if (StringUtil.isEmptyString(newPassword)) {
                Toast.makeText(getContext(), getString(R.string.please_enter_your_password), Toast.LENGTH_LONG).show();
            } else if (newPassword.length() < 4) {
                Toast.makeText(getContext(), getString(R.string.password_length_should_be_more_then_three), Toast.LENGTH_LONG).show();
            } else if (StringUtil.isEmptyString(newConfirmPassword)) {
                Toast.makeText(getContext(), getString(R.string.please_enter_your_confirm_password), Toast.LENGTH_LONG).show();
            } else if (!newPassword.equals(newConfirmPassword)) {
                Toast.makeText(getContext(), getString(R.string.both_password_must_be_same), Toast.LENGTH_LONG).show();
            } else {
                // Stored before the request so the verify step can send it once these fields are
                // hidden.
                password = newPassword;
                KeyboardUtil.Factory.hideInActivity(baseActivity);
                // Blocks touches at once. The presenter's callback later calls
                // lockUIAndShowProgress(false), which unblocks them.
                UserInteractionUtil.Companion.block(baseActivity);
                userActionListener.getOTP();
            }
        });

    }

    private void setVerifyOTPListener() {
        // The completion callback does nothing, and the code is read only when submit is tapped.
        otpView.setOtpCompletionListener(otp -> {

        });

        btnSubmit.setOnClickListener(v -> {
            // If getText returns null, otp keeps its value from an earlier submit.
            if (otpView.getText() != null) {
                otp = otpView.getText().toString();
            }
            if (StringUtil.isEmptyString(otp)) {
                showToast(getString(R.string.otp_can_not_be_empty));
            } else if (otp.length() < 4) {
                showToast(getString(R.string.please_enter_four_digit_otp_to_proceed));
            } else {
                // Sends the stored password as both the new and the confirm value, since the two
                // fields already matched in step one.
                userActionListener.verifyOTPAndChangePassword(password, password, otp);
            }
        });
        btnCancel.setOnClickListener(view -> baseActivity.onBackPressed());
        // Resend reuses the get-OTP button, so the hidden password fields are validated again and
        // password is overwritten from them.
        resendOTPView.setOnClickListener(v -> btnGetOTP.performClick());
    }

    private void setCommonListener() {
        if (type != null && type.equalsIgnoreCase("setting")) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
            // Replaces the toolbar's navigation icon with a back arrow that acts like the back
            // button.
            BaseActivity.toolbar.setNavigationIcon(com.talritia.atcostandroid.R.drawable.ic_back_arrow_24_orange);
            BaseActivity.toolbar.setNavigationOnClickListener(view -> baseActivity.onBackPressed());
        }
    }

    /**
     * showGetOTPView(x) and showVerifyOTPView(!x) produce the same state, because each sets the
     * two panels to opposite visibility.
     */
    private void showGetOTPView(boolean show) {
        if (show) {
            getOTPView.setVisibility(View.VISIBLE);
            verifyOTPView.setVisibility(View.GONE);
        } else {
            getOTPView.setVisibility(View.GONE);
            verifyOTPView.setVisibility(View.VISIBLE);
        }
    }

    private void showVerifyOTPView(boolean show) {
        if (show) {
            verifyOTPView.setVisibility(View.VISIBLE);
            getOTPView.setVisibility(View.GONE);
        } else {
            verifyOTPView.setVisibility(View.GONE);
            getOTPView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void lockUIAndShowProgress(boolean lock) {
        // Shows the progress bar and blocks touches on the host activity together, and hides and
        // unblocks them together.
        if (lock) {
            pbChangePassword.setVisibility(View.VISIBLE);
            UserInteractionUtil.Companion.block(getActivity());
        } else {
            pbChangePassword.setVisibility(View.GONE);
            UserInteractionUtil.Companion.unBlock(getActivity());
        }
    }

    @Override
    public void getOTPSuccess(String msg) {
        showToast(msg);
        // Moves to the OTP entry panel only after the presenter reports that the code was sent.
        showGetOTPView(false);
        showVerifyOTPView(true);
    }

    @Override
    public void verifyOTPAndChangePasswordSuccess() {
        showToast(getString(R.string.password_successfully_changed));
        baseActivity.onBackPressed();
    }

    @Override
    public void changePasswordSuccess(String msg) {

    }

    @Override
    public void showProgressBar(boolean show) {

    }
}
