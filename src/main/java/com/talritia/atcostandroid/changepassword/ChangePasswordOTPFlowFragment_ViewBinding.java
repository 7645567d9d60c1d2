/*
 * Assigns each bound field of ChangePasswordOTPFlowFragment from views under the given root and
 * clears them in unbind. It attaches no click listeners, because the fragment sets those itself
 * after ButterKnife.bind returns.
 */
package com.talritia.atcostandroid.changepassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;
import com.mukesh.OtpView;

public class ChangePasswordOTPFlowFragment_ViewBinding implements Unbinder {
  private ChangePasswordOTPFlowFragment target;

  /**
   * Lookups run in order and each assigns its field at once. A lookup throws when its id is
   * missing or has another view type, so the layout must contain all ten ids. A failure part way
   * leaves the earlier fields set.
   */
  public ChangePasswordOTPFlowFragment_ViewBinding(ChangePasswordOTPFlowFragment target,
      View source) {
    this.target = target;

    target.getOTPView = Utils.findRequiredViewAsType(source, R.id.get_otp_vew, "field 'getOTPView'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'etConfirmPassword'", EditText.class);
    target.btnGetOTP = Utils.findRequiredViewAsType(source, R.id.get_otp_btn, "field 'btnGetOTP'", Button.class);
    target.verifyOTPView = Utils.findRequiredViewAsType(source, R.id.verify_otp_view, "field 'verifyOTPView'", LinearLayout.class);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpView.class);
    target.resendOTPView = Utils.findRequiredViewAsType(source, R.id.resend_otp_ll, "field 'resendOTPView'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.pbChangePassword = Utils.findRequiredViewAsType(source, R.id.pb_change_password, "field 'pbChangePassword'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChangePasswordOTPFlowFragment target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references the old view tree, and touching these fields
    // throws NullPointerException until the next bind.
    target.getOTPView = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnGetOTP = null;
    target.verifyOTPView = null;
    target.otpView = null;
    target.resendOTPView = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.pbChangePassword = null;
  }
}
