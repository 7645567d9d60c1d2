/*
 * Binds the fragment_upi_intent layout, whose only looked-up child is the progress bar pb_login.
 * The root ConstraintLayout is exposed both through getRoot and as the public field
 * relativeLayout. Both inflate methods end in bind, and bind throws with the resource name of
 * pb_login if that view is absent.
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

public final class FragmentUpiIntentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLogin;

  /**
   * Same object as rootView: bind takes it from the root instead of looking it up, so it needs no
   * null check.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private FragmentUpiIntentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLogin, @NonNull ConstraintLayout relativeLayout) {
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
  public static FragmentUpiIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpiIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under this method's control. parent, if
    // given, shapes the root's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upi_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpiIntentBinding bind(@NonNull View rootView) {
    int id;
    // Only pb_login is looked up; a missing one breaks out to the throw below, and a
    // non-ProgressBar under that ID fails with a ClassCastException at assignment.
    missingId: {
      id = R.id.pb_login;
      ProgressBar pbLogin = rootView.findViewById(id);
      if (pbLogin == null) {
        break missingId;
      }

      // The root doubles as this view, so no lookup and no id update happen here; the cast throws
      // a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new FragmentUpiIntentBinding((ConstraintLayout) rootView, pbLogin, relativeLayout);
    }
    // Reachable only through the pb_login check, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
