/*
 * Wraps the fragment_change_password_o_t_p_flow layout: a ConstraintLayout root with two password
 * fields, an OtpView, get-OTP, submit and cancel buttons, a progress bar and the containers for
 * the get-OTP and verify-OTP steps. Each inflate path ends in bind, which resolves eleven child
 * views by id and either returns a binding whose fields are all non-null or throws. Callers then
 * reach views through the public final fields and show getRoot.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;
import com.mukesh.OtpView;

public final class FragmentChangePasswordOTPFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText confirmPasswordEt;

  @NonNull
  public final Button getOtpBtn;

  /**
   * The layout must declare a RelativeLayout for get_otp_vew, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout getOtpVew;

  @NonNull
  public final TextView otpDescription;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ProgressBar pbChangePassword;

  @NonNull
  public final LinearLayout resendOtpLl;

  @NonNull
  public final LinearLayout verifyOtpView;

  private FragmentChangePasswordOTPFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull EditText confirmPasswordEt,
      @NonNull Button getOtpBtn, @NonNull RelativeLayout getOtpVew,
      @NonNull TextView otpDescription, @NonNull OtpView otpView, @NonNull EditText passwordEt,
      @NonNull ProgressBar pbChangePassword, @NonNull LinearLayout resendOtpLl,
      @NonNull LinearLayout verifyOtpView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.confirmPasswordEt = confirmPasswordEt;
    this.getOtpBtn = getOtpBtn;
    this.getOtpVew = getOtpVew;
    this.otpDescription = otpDescription;
    this.otpView = otpView;
    this.passwordEt = passwordEt;
    this.pbChangePassword = pbChangePassword;
    this.resendOtpLl = resendOtpLl;
    this.verifyOtpView = verifyOtpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordOTPFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordOTPFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false because attaching there would return parent, not the layout root;
    // parent only supplies layout params. attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_password_o_t_p_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordOTPFlowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Lookups run in the order below and the first null breaks out; e.g. if btn_cancel exists but
    // btn_submit does not, id is R.id.btn_submit at the break and later views are never searched.
    // The return runs only when all eleven are found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      EditText confirmPasswordEt = rootView.findViewById(id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.get_otp_btn;
      Button getOtpBtn = rootView.findViewById(id);
      if (getOtpBtn == null) {
        break missingId;
      }

      id = R.id.get_otp_vew;
      RelativeLayout getOtpVew = rootView.findViewById(id);
      if (getOtpVew == null) {
        break missingId;
      }

      id = R.id.otp_description;
      TextView otpDescription = rootView.findViewById(id);
      if (otpDescription == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.pb_change_password;
      ProgressBar pbChangePassword = rootView.findViewById(id);
      if (pbChangePassword == null) {
        break missingId;
      }

      id = R.id.resend_otp_ll;
      LinearLayout resendOtpLl = rootView.findViewById(id);
      if (resendOtpLl == null) {
        break missingId;
      }

      id = R.id.verify_otp_view;
      LinearLayout verifyOtpView = rootView.findViewById(id);
      if (verifyOtpView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentChangePasswordOTPFlowBinding((ConstraintLayout) rootView, btnCancel,
          btnSubmit, confirmPasswordEt, getOtpBtn, getOtpVew, otpDescription, otpView, passwordEt,
          pbChangePassword, resendOtpLl, verifyOtpView);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
