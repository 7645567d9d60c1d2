/*
 * Wraps the content_payment layout, whose RelativeLayout root must contain a ProgressBar with id
 * pb_login. bind returns a binding holding both, or throws a NullPointerException naming pb_login.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLogin;

  private ContentPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbLogin) {
    this.rootView = rootView;
    this.pbLogin = pbLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the multi-view bindings, id is assigned only in the failure branch. With a single
      // lookup that branch is the only way to reach the throw, so id is always set before
      // getResourceName reads it.
      ProgressBar pbLogin = rootView.findViewById(R.id.pb_login);
      if (pbLogin == null) {
        id = R.id.pb_login;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ContentPaymentBinding((RelativeLayout) rootView, pbLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
