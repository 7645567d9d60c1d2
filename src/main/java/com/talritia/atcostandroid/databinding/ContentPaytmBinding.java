/*
 * Wraps the content_paytm layout: bind requires a ProgressBar with id pb_login under a
 * ConstraintLayout root, and exposes the root a second time as relativeLayout.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentPaytmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLogin;

  /**
   * Not looked up by id; bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private ContentPaytmBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbLogin,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.pbLogin = pbLogin;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaytmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaytmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_paytm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaytmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ProgressBar pbLogin = rootView.findViewById(R.id.pb_login);
      if (pbLogin == null) {
        id = R.id.pb_login;
        break missingId;
      }

      // No lookup and no null check here: the root passed to bind is cast directly, which throws
      // ClassCastException if it is not a ConstraintLayout, before the constructor runs.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      // relativeLayout and rootView receive the same reference, so changes made through either
      // field affect one view.
      return new ContentPaytmBinding((ConstraintLayout) rootView, pbLogin, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
