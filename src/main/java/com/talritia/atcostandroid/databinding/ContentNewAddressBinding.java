/*
 * Binds the new-address form screen: a RelativeLayout root with a toolbar, a scrolling form of
 * text fields and a spinner, a done control and a progress bar. inflate builds
 * R.layout.content_new_address and hands it to bind. bind looks up eleven ids in declared order
 * and constructs the binding only when each is found; otherwise it throws, naming the first absent
 * id. The fields are public and final, so callers read input straight from the EditText fields.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentNewAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText address1;

  /**
   * Typed as an AppCompatSpinner, so its value is a selected item rather than typed text.
   */
  @NonNull
  public final AppCompatSpinner address2;

  /**
   * Typed as TextView, so any widget extending TextView with this id, a Button included, passes
   * the lookup.
   */
  @NonNull
  public final TextView btnRegisterDone;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final ProgressBar pbLogin;

  @NonNull
  public final EditText postCode;

  @NonNull
  public final ScrollView registerForm;

  /**
   * This is the androidx appcompat Toolbar, so a platform android.widget.Toolbar with this id
   * would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Stores the eleven views; only bind calls it.
   */
  private ContentNewAddressBinding(@NonNull RelativeLayout rootView, @NonNull EditText address1,
      @NonNull AppCompatSpinner address2, @NonNull TextView btnRegisterDone, @NonNull EditText city,
      @NonNull EditText firstName, @NonNull EditText lastName, @NonNull ProgressBar pbLogin,
      @NonNull EditText postCode, @NonNull ScrollView registerForm, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.btnRegisterDone = btnRegisterDone;
    this.city = city;
    this.firstName = firstName;
    this.lastName = lastName;
    this.pbLogin = pbLogin;
    this.postCode = postCode;
    this.registerForm = registerForm;
    this.toolbar = toolbar;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is deferred to addView so the LayoutParams still come from parent; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, so with both city and post_code missing the exception names
    // city.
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
      TextView btnRegisterDone = rootView.findViewById(id);
      if (btnRegisterDone == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(id);
      if (city == null) {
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

      id = R.id.register_form;
      // findViewById searches the whole tree from rootView, so nesting fields inside this scroll
      // view does not change any lookup.
      ScrollView registerForm = rootView.findViewById(id);
      if (registerForm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = rootView.findViewById(id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The cast needs the top element of the layout to be a RelativeLayout.
      return new ContentNewAddressBinding((RelativeLayout) rootView, address1, address2,
          btnRegisterDone, city, firstName, lastName, pbLogin, postCode, registerForm, toolbar,
          tvTitleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
