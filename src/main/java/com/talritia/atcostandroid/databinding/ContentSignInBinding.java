/*
 * Wraps the content_sign_in layout and exposes its sign-in controls as typed public fields: four
 * buttons, the email, password, OTP and recovery entry fields, containers for the email and OTP
 * forms, a progress bar, and text views for phone number, resend, timer, register and OTP sign-in.
 * Every binding is created through bind, either directly or via one of the inflate overloads. bind
 * checks the twenty-two ids one by one in a fixed order before the private constructor runs. A
 * binding therefore holds a non-null reference in every field or is never created, and a missing
 * id ends in a NullPointerException that names it.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetOtp;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSubmitOtp;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEmailMobile;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final EditText etPassword;

  /**
   * Declared as AutoCompleteTextView, so the layout's et_recover_email must be that widget or a
   * subclass; a plain EditText with that id fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etRecoverEmail;

  @NonNull
  public final LinearLayout loginByOtpLl;

  /**
   * The only ScrollView field, so the view with id login_form must be a ScrollView for bind to
   * succeed.
   */
  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LinearLayout loginWithEmail;

  @NonNull
  public final LinearLayout loginWithOtp;

  @NonNull
  public final LinearLayout otpForm;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final LinearLayout resendOtpLL;

  @NonNull
  public final TextView resendOtpTv;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final TextView txtRegister;

  @NonNull
  public final TextView txtSignInByOtp;

  private ContentSignInBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetOtp,
      @NonNull Button btnLogin, @NonNull Button btnSend, @NonNull Button btnSubmitOtp,
      @NonNull LinearLayout emailLoginForm, @NonNull EditText etEmail,
      @NonNull EditText etEmailMobile, @NonNull EditText etOtp, @NonNull EditText etPassword,
      @NonNull AutoCompleteTextView etRecoverEmail, @NonNull LinearLayout loginByOtpLl,
      @NonNull ScrollView loginForm, @NonNull LinearLayout loginWithEmail,
      @NonNull LinearLayout loginWithOtp, @NonNull LinearLayout otpForm,
      @NonNull ProgressBar pbLogin, @NonNull TextView phoneNumberTv,
      @NonNull LinearLayout resendOtpLL, @NonNull TextView resendOtpTv, @NonNull TextView timerTv,
      @NonNull TextView txtRegister, @NonNull TextView txtSignInByOtp) {
    this.rootView = rootView;
    this.btnGetOtp = btnGetOtp;
    this.btnLogin = btnLogin;
    this.btnSend = btnSend;
    this.btnSubmitOtp = btnSubmitOtp;
    this.emailLoginForm = emailLoginForm;
    this.etEmail = etEmail;
    this.etEmailMobile = etEmailMobile;
    this.etOtp = etOtp;
    this.etPassword = etPassword;
    this.etRecoverEmail = etRecoverEmail;
    this.loginByOtpLl = loginByOtpLl;
    this.loginForm = loginForm;
    this.loginWithEmail = loginWithEmail;
    this.loginWithOtp = loginWithOtp;
    this.otpForm = otpForm;
    this.pbLogin = pbLogin;
    this.phoneNumberTv = phoneNumberTv;
    this.resendOtpLL = resendOtpLL;
    this.resendOtpTv = resendOtpTv;
    this.timerTv = timerTv;
    this.txtRegister = txtRegister;
    this.txtSignInByOtp = txtSignInByOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView call below does it, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSignInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and keeps its id for the error message.
    int id;
    // Lookups run in the order listed, and a missing view stops the rest; if both et_otp and
    // timerTv are absent, only et_otp is reported.
    missingId: {
      id = R.id.btn_get_otp;
      Button btnGetOtp = rootView.findViewById(id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_submit_otp;
      Button btnSubmitOtp = rootView.findViewById(id);
      if (btnSubmitOtp == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = rootView.findViewById(id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_email_mobile;
      EditText etEmailMobile = rootView.findViewById(id);
      if (etEmailMobile == null) {
        break missingId;
      }

      id = R.id.et_otp;
      EditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_recover_email;
      AutoCompleteTextView etRecoverEmail = rootView.findViewById(id);
      if (etRecoverEmail == null) {
        break missingId;
      }

      id = R.id.login_by_otp_ll;
      LinearLayout loginByOtpLl = rootView.findViewById(id);
      if (loginByOtpLl == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      // Ids here mix underscore and camel-case names, such as login_form and loginWithEmail; each
      // must match the layout's id exactly, because R.id.loginWithEmail and R.id.login_with_email
      // would be different resources.
      id = R.id.loginWithEmail;
      LinearLayout loginWithEmail = rootView.findViewById(id);
      if (loginWithEmail == null) {
        break missingId;
      }

      id = R.id.loginWithOtp;
      LinearLayout loginWithOtp = rootView.findViewById(id);
      if (loginWithOtp == null) {
        break missingId;
      }

      id = R.id.otpForm;
      LinearLayout otpForm = rootView.findViewById(id);
      if (otpForm == null) {
        break missingId;
      }

      // content_shipping_address also uses pb_login, but findViewById searches only rootView and
      // its descendants, so each binding finds the progress bar in its own tree.
      id = R.id.pb_login;
      ProgressBar pbLogin = rootView.findViewById(id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.phoneNumberTv;
      TextView phoneNumberTv = rootView.findViewById(id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.resendOtpLL;
      LinearLayout resendOtpLL = rootView.findViewById(id);
      if (resendOtpLL == null) {
        break missingId;
      }

      id = R.id.resendOtpTv;
      TextView resendOtpTv = rootView.findViewById(id);
      if (resendOtpTv == null) {
        break missingId;
      }

      id = R.id.timerTv;
      TextView timerTv = rootView.findViewById(id);
      if (timerTv == null) {
        break missingId;
      }

      id = R.id.txt_register;
      TextView txtRegister = rootView.findViewById(id);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txt_sign_in_by_otp;
      TextView txtSignInByOtp = rootView.findViewById(id);
      if (txtSignInByOtp == null) {
        break missingId;
      }

      // Reached only after all twenty-two views were found; the argument order must follow the
      // constructor's parameter list, since several neighbours share a type and a swap would still
      // compile.
      return new ContentSignInBinding((RelativeLayout) rootView, btnGetOtp, btnLogin, btnSend,
          btnSubmitOtp, emailLoginForm, etEmail, etEmailMobile, etOtp, etPassword, etRecoverEmail,
          loginByOtpLl, loginForm, loginWithEmail, loginWithOtp, otpForm, pbLogin, phoneNumberTv,
          resendOtpLL, resendOtpTv, timerTv, txtRegister, txtSignInByOtp);
    }
    // A missing txt_sign_in_by_otp, for example, yields a message ending in id/txt_sign_in_by_otp,
    // which names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
