/*
 * Runs the sign-in screen, which offers email-and-password login, a password recovery form and
 * login by a one-time code requested for a mobile number or email. Button handlers check the
 * input, then pass it to a SignInPresenter through UserActionListener; the presenter gets this
 * fragment as its View, whose methods show toasts, progress, the code-entry form or move to
 * another screen. The API config from shared preferences decides whether code login is shown, the
 * delivery mode, the resend countdown and the max-attempt message. The fields stopTimer,
 * phoneEmail and otpAttempt tie the request, countdown, resend and cancel paths together.
 */
package com.talritia.atcostandroid.signin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.config.OTPMode;
import com.talritia.atcostandroid.data.config.pojo.APIConfig;
import com.talritia.atcostandroid.util.DeviceUtil;
import com.talritia.atcostandroid.util.FragmentUtils;
import com.talritia.atcostandroid.util.SharedPrefUtil;
import com.talritia.atcostandroid.util.UserInteractionUtil;
import com.google.firebase.messaging.FirebaseMessaging;

public class SignInFragment extends BaseFragment implements SignInContract.View {
    /**
     * Action the local broadcast receiver listens for while the fragment is started; SMS_OTP is
     * the string extra that carries the code in that intent.
     */
    public static final String OTP_RECEIVER = "otp_receiver";
    public static final String SMS_OTP = "sms_otp";
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_recover_email)
    EditText etRecoverEmail;
    @BindView(R.id.pb_login)
    ProgressBar pbLogin;
    @BindView(R.id.loginWithEmail)
    LinearLayout loginWithEmailPwd;
    @BindView(R.id.loginWithOtp)
    LinearLayout loginWithOtp;
    @BindView(R.id.txt_sign_in_by_otp)
    TextView loginWithOtpBtn;
    @BindView(R.id.otpForm)
    LinearLayout otpFormLayout;
    @BindView(R.id.et_email_mobile)
    EditText mobileEmailEt;
    @BindView(R.id.et_otp)
    EditText otpEt;
    @BindView(R.id.login_by_otp_ll)
    LinearLayout loginByOtpLl;

    @BindView(R.id.phoneNumberTv)
    TextView phoneNumberTv;
    @BindView(R.id.timerTv)
    TextView timerTv;
    @BindView(R.id.resendOtpTv)
    TextView resendOtpTv;
    @BindView(R.id.resendOtpLL)
    LinearLayout resendOtpLL;

    /**
     * Created in onCreateView with this fragment as its view; each button action that passes its
     * checks is forwarded here.
     */
    private SignInContract.UserActionListener userActionListener;

    /**
     * Read once per view creation; any level of the data, android, otp chain may be null, so each
     * reader checks the whole chain and falls back to a default.
     */
    private APIConfig config;

    private int SMS_PERMISSION_REQUEST_CODE = 10;

    /**
     * Set from the "loginViaOtp" argument; when true the view opens straight into the code-login
     * form.
     */
    private boolean loginViaOtp;
    private boolean isTimerEnabled = false;
    /**
     * Checked on every countdown tick; once true, the next tick shows 00:00 and cancels the timer.
     * Cleared each time the code form is shown.
     */
    private boolean stopTimer = false;
    private OTPMode initialOTPMode;

    /**
     * Mobile number or email captured when a code is requested, then reused by resends and by the
     * confirmation box.
     */
    private String phoneEmail = "";

    private String mReceivedOtp;

    public static SignInFragment newInstance(final int param1, final String param2) {
        SignInFragment fragment = new SignInFragment();
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity.askPushNotificationPermissions();
        // Arguments are optional; without them the screen opens in email-and-password mode.
        if (getArguments() != null) {
            loginViaOtp = getArguments().getBoolean("loginViaOtp");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.content_sign_in, container, false);
        // Binding must come first, because every view field used below stays null until Butter
        // Knife fills it from the inflated layout.
        ButterKnife.bind(this, view);
        config = SharedPrefUtil.getInstance(requireContext()).getAPIConfig();
        userActionListener = new SignInPresenter(this);
        setHasOptionsMenu(true);
        ((BaseActivity) getActivity()).setTitle("SIGN IN");
        etPassword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        etPassword.setTransformationMethod(new PasswordTransformationMethod());

        // Switching to code mode touches bound views, so it has to run after binding.
        if (loginViaOtp) {
            onClickSinInByOTP();
        }
        // Code login is hidden only when the config reaches the otp node and says it is disabled;
        // a missing config or node leaves it visible.
        if (config != null && config.getData() != null && config.getData().getAndroid() != null && config.getData().getAndroid().getOtp() != null
                && !config.getData().getAndroid().getOtp().getEnable()) {
            loginByOtpLl.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the shared menu's search action while this screen is shown.
        final MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
    }

    @Override
    public void gotoOrderDetailScreen() {
        final Bundle bundle;
        if (baseActivity != null) {
            bundle = getArguments();
            baseActivity.updateSideNav(true);
            // When the user arrived from the cart, going back returns them there; otherwise the
            // home fragment replaces this one and the fragment stack is cleaned.
            if ("myCart".equalsIgnoreCase(bundle.getString("previous"))) {
                baseActivity.onBackPressed();
            } else {
                baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.HOME_FRAGMENT, null), null);
                baseActivity.cleanFragmentStack();
            }
        }
    }

    /**
     * Opens the register screen with updateData set to true and the given number passed along.
     */
    public void gotoAccountUpdateScreen(String number) {
        if (baseActivity != null) {
            final Bundle dataBundle = new Bundle();
            dataBundle.putBoolean("updateData", true);
            dataBundle.putString("number", number);
            baseActivity.replaceFragment(FragmentUtils.getFragment(FragmentUtils.REGISTER_FRAGMENT, dataBundle), null);
        }

    }

    @Override
    public void showToast(final String message) {
        if (baseActivity != null) {
            Toast.makeText(baseActivity, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pairs block and unBlock on the activity with the progress bar's visibility, so each
     * show(true) needs a later show(false) to undo the block.
     */
    public void showProgressBar(final boolean show) {
        if (show) {
            UserInteractionUtil.Companion.block(requireActivity());
            pbLogin.setVisibility(View.VISIBLE);
        } else {
            pbLogin.setVisibility(View.GONE);
            UserInteractionUtil.Companion.unBlock(requireActivity());
        }
    }


    /**
     * Checks run in order: empty email, email format, empty password. The first failure shows a
     * toast and nothing is sent; for example "a@b" passes the empty check but fails the format
     * check.
     */
    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        if ("".equals(etEmail.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your email.", Toast.LENGTH_LONG).show();
        } else if (!isValidEmail(etEmail.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter valid email.", Toast.LENGTH_LONG).show();
        } else if ("".equals(etPassword.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your password.", Toast.LENGTH_LONG).show();
        } else {
            hideTouchKeyPad(getView());
            userActionListener.onClickLogin(etEmail.getText().toString(), etPassword.getText().toString(), DeviceUtil.getDeviceId(requireContext()));
        }
    }

    /**
     * The entered value is stored in phoneEmail before the token request starts, because the
     * completion callback reads the field, not the text box.
     */
    @OnClick(R.id.btn_get_otp)
    public void onClickGetOtp() {
        hideTouchKeyPad(getView());
        if ("".equals(mobileEmailEt.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your mobile/email.", Toast.LENGTH_LONG).show();
        } else {
            phoneEmail = mobileEmailEt.getText().toString();
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                String fcmToken;
                // A failed token fetch still sends the code request, just with an empty token.
                if (task.isSuccessful()) {
                    fcmToken = task.getResult();
                    Log.d("FCM_TOKEN", "token received");
                } else
                    fcmToken = "";

                // The mode is read from config on each request; only resentOTP can swap it for all
                // channels.
                userActionListener.onClickOtpLogin(phoneEmail, DeviceUtil.getDeviceId(requireContext()), fcmToken, getConfigOtpMode().toString());
            });
        }
    }

    @OnClick(R.id.btn_submit_otp)
    public void onClickSubmitOtp() {
        hideTouchKeyPad(getView());
        if ("".equals(otpEt.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter otp", Toast.LENGTH_LONG).show();
        } else {
            userActionListener.onClickConfirmOtp(mobileEmailEt.getText().toString(), otpEt.getText().toString(), DeviceUtil.getDeviceId(requireContext()));
        }
    }

    @OnClick(R.id.txt_register)
    public void onClickRegister() {
        final Bundle bundle = new Bundle();
        // Forwards the "previous" marker so the register screen receives the same origin as this
        // one.
        bundle.putString("previous", getArguments().getString("previous"));
        ((BaseActivity) getActivity()).replaceFragment(FragmentUtils.getFragment(FragmentUtils.REGISTER_FRAGMENT, bundle), null);
    }

    @OnClick(R.id.btn_send)
    public void onClickSend() {
        // Same empty and format checks as login, run before onClickForgotPassword is called.
        if ("".equals(etRecoverEmail.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter your email.", Toast.LENGTH_LONG).show();
        } else if (!isValidEmail(etRecoverEmail.getText().toString().trim())) {
            Toast.makeText(getContext(), "Please enter valid email.", Toast.LENGTH_LONG).show();
        } else {
            hideTouchKeyPad(getView());
            userActionListener.onClickForgotPassword(etRecoverEmail.getText().toString());
        }
    }

    @OnClick(R.id.txt_sign_in_by_otp)
    public void onClickSinInByOTP() {
        // The button's own label holds the mode: the sign-in-by-code text means email mode is
        // active, so a click enters code mode; any other label means code mode is on, and the
        // click cancels it.
        if (loginWithOtpBtn.getText().toString().equalsIgnoreCase(getString(R.string.action_sign_in_by_otp))) {
            stopTimer = false;
            changeOtpUI();
        } else {
            // Cancelling stops a running countdown at its next tick, resets the resend count and
            // clears both code fields, so a later request starts fresh.
            stopTimer = true;
            otpAttempt = 0;
            loginWithOtpBtn.setText(getString(R.string.action_sign_in_by_otp));
            loginWithOtp.setVisibility(View.GONE);
            loginWithEmailPwd.setVisibility(View.VISIBLE);
            otpFormLayout.setVisibility(View.GONE);
            otpEt.setText("");
            mobileEmailEt.setText("");
            etEmail.setCursorVisible(true);
            etEmail.setFocusable(true);
        }
    }

    private void changeOtpUI() {
        loginWithOtp.setVisibility(View.VISIBLE);
        loginWithEmailPwd.setVisibility(View.GONE);
        loginWithOtpBtn.setText(getString(R.string.action_cancel_by_otp));
        mobileEmailEt.setCursorVisible(true);
        mobileEmailEt.setFocusable(true);
    }

    public final static boolean isValidEmail(String target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    @Override
    public void viewOtpConfirmBox(String message) {
        // Puts the presenter's message in the text view that sits over the code field.
        showVerifyOTPView(phoneEmail, message);
    }

    @Override
    public void viewOtpFailed(String message) {
        // The message is not shown; the countdown stops and resend is enabled at once, so the user
        // can ask again.
        stopTimer = true;
        setResendOTPOperations(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so the code field is filled only while the
        // fragment is started.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mOTPBroadcastReceiver,
                new IntentFilter(OTP_RECEIVER));
    }

    @Override
    public void onStop() {

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mOTPBroadcastReceiver);
        super.onStop();
    }

    /**
     * Fills the code field from the SMS_OTP extra of an OTP_RECEIVER broadcast; when the extra is
     * missing, setText(null) leaves the field empty.
     */
    private BroadcastReceiver mOTPBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mReceivedOtp = intent.getStringExtra(SMS_OTP);
            otpEt.setText(mReceivedOtp);
        }
    };


    /**
     * Disables resend at once and returns a timer that is not yet running; it ticks each second
     * over value milliseconds, and the caller must call start().
     */
    private CountDownTimer configureOTPCountDown(int value) {
        setResendOTPOperations(false);
        final CountDownTimer countDownTimer = new CountDownTimer(value, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                if (stopTimer) {
                    timerTv.setText("00:00");
                    isTimerEnabled = false;
                    cancel();
                } else {
                    isTimerEnabled = true;
                    // Example: 27400 ms left gives 27 seconds, shown as 00:27; 8000 ms gives 8,
                    // which is padded to 00:08.
                    final long remSeconds = millisUntilFinished / 1000;
                    if (remSeconds < 10) {
                        timerTv.setText("00:0" + remSeconds);
                    } else {
                        timerTv.setText("00:" + remSeconds);
                    }
                }
            }

            @Override
            public void onFinish() {
                try {
                    timerTv.setText("00:00");
                    isTimerEnabled = false;
                    setResendOTPOperations(true);
                } catch (final Exception e) {
                    Log.e("SignInFragment", Log.getStackTraceString(e));
                }
            }
        };
        return countDownTimer;
    }

    @OnClick(R.id.resendOtpTv)
    public void onClickResendOTP() {
        resentOTP();
    }

    /**
     * The two states differ in colour and in clickability, so a disabled resend ignores taps.
     */
    private void setResendOTPOperations(final boolean isEnabled) {
        if (isEnabled) {
            resendOtpTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent));
            resendOtpTv.setEnabled(true);
        } else {
            resendOtpTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.faddedcolorAccent));
            resendOtpTv.setEnabled(false);
        }
    }

    /**
     * Hides both login forms and shows the code form with the message. stopTimer is cleared before
     * the new countdown starts, or that timer would cancel on its first tick.
     */
    private void showVerifyOTPView(String phoneEmail, final String message) {
        loginWithOtp.setVisibility(View.GONE);
        loginWithEmailPwd.setVisibility(View.GONE);
        otpFormLayout.setVisibility(View.VISIBLE);
        otpEt.setText("");
        phoneNumberTv.setText(message);
        stopTimer = false;
        configureOTPCountDown(getOTPTimerValue()).start();
    }

    /**
     * Resends made since code mode was entered: 0 for none, 1 after the first, 2 after the second.
     * Reset when code mode is cancelled.
     */
    int otpAttempt = 0;

    /**
     * Example: with config mode sms, the first resend asks for sms, the second for all, and a
     * third shows the max-attempt alert without sending anything.
     */
    private void resentOTP() {
        OTPMode otpMode = getConfigOtpMode();
        // The second resend goes through all channels; further attempts are refused.
        if (otpAttempt == 0) {
            otpAttempt = 1;
        } else if (otpAttempt == 1) {
            otpMode = OTPMode.all;
            otpAttempt = 2;
        } else {
            showAlertDialog(getMaxAttemptMessage());
            return;
        }

        // Copied into a final local because the lambda cannot capture otpMode, which is reassigned
        // above.
        final OTPMode fOTPMode = otpMode;
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            String fcmToken;
            if (task.isSuccessful()) {
                fcmToken = task.getResult();
                Log.d("FCM_TOKEN", "token received");
            } else
                fcmToken = "";

            userActionListener.onClickOtpLogin(phoneEmail, DeviceUtil.getDeviceId(requireContext()), fcmToken, fOTPMode.toString());
        });
    }

    /**
     * Resend wait in milliseconds: 6000 without otp config, otherwise resend_in_sec times 1000, so
     * 30 gives 30000.
     */
    private int getOTPTimerValue() {
        int resendTimerInms = 6000;
        if (config != null && config.getData() != null && config.getData().getAndroid() != null && config.getData().getAndroid().getOtp() != null) {
            resendTimerInms = config.getData().getAndroid().getOtp().getResend_in_sec() * 1000;
        }
        return resendTimerInms;
    }

    /**
     * Matches the config string against the enum names, ignoring case. A null chain or a string
     * other than those three names keeps notification, and "SMS" gives sms.
     */
    private OTPMode getConfigOtpMode() {
        OTPMode otpMode = OTPMode.notification;
        if (config != null && config.getData() != null && config.getData().getAndroid() != null && config.getData().getAndroid().getOtp() != null && config.getData().getAndroid().getOtp().getMode() != null) {
            final String modeStr = config.getData().getAndroid().getOtp().getMode();
            if (modeStr.equalsIgnoreCase(OTPMode.notification.toString())) {
                otpMode = OTPMode.notification;
            } else if (modeStr.equalsIgnoreCase(OTPMode.sms.toString())) {
                otpMode = OTPMode.sms;
            } else if (modeStr.equalsIgnoreCase(OTPMode.all.toString())) {
                otpMode = OTPMode.all;
            }
        }
        return otpMode;
    }

    /**
     * Returns the configured message when it is present and non-empty, otherwise an empty string.
     */
    private String getMaxAttemptMessage() {
        String message = "";
        if (config != null && config.getData() != null && config.getData().getAndroid() != null && config.getData().getAndroid().getOtp() != null && config.getData().getAndroid().getOtp().getMax_attempt_msg() != null && !config.getData().getAndroid().getOtp().getMax_attempt_msg().isEmpty()) {
            message = config.getData().getAndroid().getOtp().getMax_attempt_msg();
        }
        return message;
    }

}
