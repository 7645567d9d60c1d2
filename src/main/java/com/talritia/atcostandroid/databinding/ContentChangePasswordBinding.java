/*
 * Holds typed references to the content_change_password layout under its RelativeLayout root: two
 * EditTexts, a submit Button, a ProgressBar, a ScrollView and a TextView. inflate builds the tree
 * and bind resolves the six ids one after another. bind fails fast with an exception naming the
 * first id it cannot find, so every field of a returned binding is set.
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
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Bound separately from password under its own id; the binding only exposes both fields and does
   * not compare their contents.
   */
  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final ScrollView registerForm;

  @NonNull
  public final TextView registerHereTxt;

  private ContentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText confirmPassword, @NonNull EditText password,
      @NonNull ProgressBar pbLogin, @NonNull ScrollView registerForm,
      @NonNull TextView registerHereTxt) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.confirmPassword = confirmPassword;
    this.password = password;
    this.pbLogin = pbLogin;
    this.registerForm = registerForm;
    this.registerHereTxt = registerHereTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching is left to the addView below, so the
    // value returned here is always this layout's RelativeLayout root.
    View root = inflater.inflate(R.layout.content_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChangePasswordBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // A view with this id but not of type Button fails at this assignment with
      // ClassCastException, before the null check runs.
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.confirm_password;
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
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
      id = R.id.register_form;
      ScrollView registerForm = rootView.findViewById(id);
      if (registerForm == null) {
        break missingId;
      }
      id = R.id.register_here_txt;
      TextView registerHereTxt = rootView.findViewById(id);
      if (registerHereTxt == null) {
        break missingId;
      }
      // The root must itself be a RelativeLayout for this cast; the child lookups above do not
      // check the root's type.
      return new ContentChangePasswordBinding((RelativeLayout) rootView, btnSubmit, confirmPassword,
          password, pbLogin, registerForm, registerHereTxt);
    }
    // Because lookups stop at the first null, only one missing id is reported per call, even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
