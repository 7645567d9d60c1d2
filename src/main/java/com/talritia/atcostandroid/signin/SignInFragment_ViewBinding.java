/*
 * Connects SignInFragment to its inflated layout in the Butter Knife style. The constructor finds
 * each required view in source, casts it and stores it in the fragment's field, and gives each
 * clickable view a debouncing listener that calls the matching fragment handler. The clickable
 * views are also kept here so that unbind can detach their listeners; unbind then clears the
 * fragment's view fields too. The constructor must run before any bound field is used, and unbind
 * may run only once.
 */
package com.talritia.atcostandroid.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private SignInFragment target;

  /**
   * This and the view fields below carry click listeners and are held only so that unbind can
   * remove those listeners.
   */
  private View loginWithOtpBtnView;

  private View resendOtpTvView;

  private View btnLoginView;

  private View btnGetOtpView;

  private View btnSubmitOtpView;

  private View txtRegisterView;

  private View btnSendView;

  public SignInFragment_ViewBinding(final SignInFragment target, final View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent or the view has another
    // type, so the layout and the fields must stay in step.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRecoverEmail = Utils.findRequiredViewAsType(source, R.id.et_recover_email, "field 'etRecoverEmail'", EditText.class);
    target.pbLogin = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'pbLogin'", ProgressBar.class);
    target.loginWithEmailPwd = Utils.findRequiredViewAsType(source, R.id.loginWithEmail, "field 'loginWithEmailPwd'", LinearLayout.class);
    target.loginWithOtp = Utils.findRequiredViewAsType(source, R.id.loginWithOtp, "field 'loginWithOtp'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, then kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.txt_sign_in_by_otp, "field 'loginWithOtpBtn' and method 'onClickSinInByOTP'");
    target.loginWithOtpBtn = Utils.castView(view, R.id.txt_sign_in_by_otp, "field 'loginWithOtpBtn'", TextView.class);
    loginWithOtpBtnView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // released, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onClickSinInByOTP();
      }
    });
    target.otpFormLayout = Utils.findRequiredViewAsType(source, R.id.otpForm, "field 'otpFormLayout'", LinearLayout.class);
    target.mobileEmailEt = Utils.findRequiredViewAsType(source, R.id.et_email_mobile, "field 'mobileEmailEt'", EditText.class);
    target.otpEt = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'otpEt'", EditText.class);
    target.loginByOtpLl = Utils.findRequiredViewAsType(source, R.id.login_by_otp_ll, "field 'loginByOtpLl'", LinearLayout.class);
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phoneNumberTv, "field 'phoneNumberTv'", TextView.class);
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.timerTv, "field 'timerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resendOtpTv, "field 'resendOtpTv' and method 'onClickResendOTP'");
    target.resendOtpTv = Utils.castView(view, R.id.resendOtpTv, "field 'resendOtpTv'", TextView.class);
    resendOtpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onClickResendOTP();
      }
    });
    target.resendOtpLL = Utils.findRequiredViewAsType(source, R.id.resendOtpLL, "field 'resendOtpLL'", LinearLayout.class);
    // These buttons have no field in the fragment; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_otp, "method 'onClickGetOtp'");
    btnGetOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onClickGetOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_otp, "method 'onClickSubmitOtp'");
    btnSubmitOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onClickSubmitOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_register, "method 'onClickRegister'");
    txtRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClickSend'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clicked) {
        target.onClickSend();
      }
    });
  }

  @Override
  public void unbind() {
    final SignInFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of working on an
    // already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields until it is bound again, since they are
    // all null.
    target.etEmail = null;
    target.etPassword = null;
    target.etRecoverEmail = null;
    target.pbLogin = null;
    target.loginWithEmailPwd = null;
    target.loginWithOtp = null;
    target.loginWithOtpBtn = null;
    target.otpFormLayout = null;
    target.mobileEmailEt = null;
    target.otpEt = null;
    target.loginByOtpLl = null;
    target.phoneNumberTv = null;
    target.timerTv = null;
    target.resendOtpTv = null;
    target.resendOtpLL = null;

    // Removing the listeners drops each view's reference to a handler that calls back into the
    // fragment.
    loginWithOtpBtnView.setOnClickListener(null);
    loginWithOtpBtnView = null;
    resendOtpTvView.setOnClickListener(null);
    resendOtpTvView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnGetOtpView.setOnClickListener(null);
    btnGetOtpView = null;
    btnSubmitOtpView.setOnClickListener(null);
    btnSubmitOtpView = null;
    txtRegisterView.setOnClickListener(null);
    txtRegisterView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
