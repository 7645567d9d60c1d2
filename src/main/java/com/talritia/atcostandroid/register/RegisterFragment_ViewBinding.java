/*
 * Connects RegisterFragment's annotated fields and click methods to the views of its inflated
 * layout. The constructor looks up each view by id in source, casts it to the field's type and
 * assigns it. It also attaches click listeners that call onClickRegister and onClickLoginSignUp.
 * unbind must be called at most once: it nulls every bound field and removes both listeners. A
 * second call throws because target is already null.
 */
package com.talritia.atcostandroid.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private RegisterFragment target;

  /**
   * The register button is kept here so unbind can remove its click listener.
   */
  private View registerBtnClickView;

  /**
   * The login/sign-up view is kept here so unbind can remove its click listener.
   */
  private View loginSignUpClickView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each description string names the field so that a missing or mistyped view can be reported
    // by name.
    target.pbLogin = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'pbLogin'", ProgressBar.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", EditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", AppCompatSpinner.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.postCode = Utils.findRequiredViewAsType(source, R.id.post_code, "field 'postCode'", EditText.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", EditText.class);
    // The view is fetched once and then cast, because it is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_register_done, "field 'registerOrUpdateBtn' and method 'onClickRegister'");
    target.registerOrUpdateBtn = Utils.castView(view, R.id.btn_register_done, "field 'registerOrUpdateBtn'", Button.class);
    registerBtnClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // onClickRegister.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_signup, "field 'loginSignView' and method 'onClickLoginSignUp'");
    target.loginSignView = Utils.castView(view, R.id.login_signup, "field 'loginSignView'", TextView.class);
    loginSignUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginSignUp();
      }
    });
    target.refferal_code_et = Utils.findRequiredViewAsType(source, R.id.refferal_code, "field 'refferal_code_et'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Failing here stops a second unbind from running on a fragment whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLogin = null;
    target.email = null;
    target.password = null;
    target.address1 = null;
    target.address2 = null;
    target.city = null;
    target.confirmPassword = null;
    target.firstName = null;
    target.lastName = null;
    target.postCode = null;
    target.telephone = null;
    target.registerOrUpdateBtn = null;
    target.loginSignView = null;
    target.refferal_code_et = null;

    // Removing the listeners means the views no longer reference the fragment through their click
    // callbacks.
    registerBtnClickView.setOnClickListener(null);
    registerBtnClickView = null;
    loginSignUpClickView.setOnClickListener(null);
    loginSignUpClickView = null;
  }
}
