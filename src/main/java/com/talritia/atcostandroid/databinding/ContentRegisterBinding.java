/*
 * Maps the fifteen views of the content_register form layout onto final fields. These are a group
 * of EditText inputs, one AppCompatSpinner, a button, a loginSignup text, a progress bar and the
 * ScrollView that holds the form. An inflate overload builds the tree and calls bind, or bind
 * wraps a tree inflated elsewhere. bind finds each id in a fixed order and builds the binding only
 * when all are present; otherwise it throws naming the first absent id.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentRegisterBinding implements ViewBinding {
  /**
   * The layout's top element, cast to RelativeLayout in bind and handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText address1;

  /**
   * A spinner, not an EditText, even though its name pairs it with address1; it comes from a
   * selection widget rather than a text field.
   */
  @NonNull
  public final AppCompatSpinner address2;

  @NonNull
  public final Button btnRegisterDone;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextView loginSignup;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final EditText postCode;

  /**
   * Named after the layout id refferal_code, which bind refers to directly, so renaming the id in
   * the layout alone breaks this lookup.
   */
  @NonNull
  public final EditText refferalCode;

  /**
   * A ScrollView found by id below the RelativeLayout root; it is not the root itself.
   */
  @NonNull
  public final ScrollView registerForm;

  @NonNull
  public final EditText telephone;

  /**
   * Private, so instances exist only after bind has confirmed every one of the fifteen views.
   */
  private ContentRegisterBinding(@NonNull RelativeLayout rootView, @NonNull EditText address1,
      @NonNull AppCompatSpinner address2, @NonNull Button btnRegisterDone, @NonNull EditText city,
      @NonNull EditText confirmPassword, @NonNull EditText email, @NonNull EditText firstName,
      @NonNull EditText lastName, @NonNull TextView loginSignup, @NonNull EditText password,
      @NonNull ProgressBar pbLogin, @NonNull EditText postCode, @NonNull EditText refferalCode,
      @NonNull ScrollView registerForm, @NonNull EditText telephone) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.btnRegisterDone = btnRegisterDone;
    this.city = city;
    this.confirmPassword = confirmPassword;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.loginSignup = loginSignup;
    this.password = password;
    this.pbLogin = pbLogin;
    this.postCode = postCode;
    this.refferalCode = refferalCode;
    this.registerForm = registerForm;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root, then adds it to parent only
    // if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegisterBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id whose search returned null.
    int id;
    // The labeled block turns every missing view into a jump to the error path, and the lookups
    // run in the order written. For example, if address1 and address2 are found but
    // btn_register_done is not, id is left as R.id.btn_register_done and neither city nor any
    // later field is searched.
    missingId: {
      id = R.id.address1;
      EditText address1 = rootView.findViewById(id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      AppCompatSpinner address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.btn_register_done;
      Button btnRegisterDone = rootView.findViewById(id);
      if (btnRegisterDone == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.login_signup;
      TextView loginSignup = rootView.findViewById(id);
      if (loginSignup == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pb_login;
      ProgressBar pbLogin = rootView.findViewById(id);
      if (pbLogin == null) {
        break missingId;
      }

      id = R.id.post_code;
      EditText postCode = rootView.findViewById(id);
      if (postCode == null) {
        break missingId;
      }

      id = R.id.refferal_code;
      EditText refferalCode = rootView.findViewById(id);
      if (refferalCode == null) {
        break missingId;
      }

      id = R.id.register_form;
      ScrollView registerForm = rootView.findViewById(id);
      if (registerForm == null) {
        break missingId;
      }

      id = R.id.telephone;
      EditText telephone = rootView.findViewById(id);
      if (telephone == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new ContentRegisterBinding((RelativeLayout) rootView, address1, address2,
          btnRegisterDone, city, confirmPassword, email, firstName, lastName, loginSignup, password,
          pbLogin, postCode, refferalCode, registerForm, telephone);
    }
    // getResourceName gives the full package:type/entry name for the failed id, making the
    // exception message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
