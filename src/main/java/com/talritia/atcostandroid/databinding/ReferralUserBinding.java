/*
 * Wraps the referral_user layout: a LinearLayout root holding a ProgressBar, a TextView and a
 * RecyclerView. inflate turns the layout into views and passes the root to bind, which looks up
 * the three children in order and throws naming the first missing one; otherwise it returns a
 * binding with all three fields set.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ReferralUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RecyclerView userRecyclerView;

  private ReferralUserBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView textView2, @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attaching is done by addView when requested, which
    // throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.referral_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralUserBinding bind(@NonNull View rootView) {
    int id;
    // Order is progressBar, textView2, userRecyclerView, and id keeps the ID of whichever lookup
    // fails. Example: if only userRecyclerView is absent, two lookups pass and the message names
    // userRecyclerView.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.userRecyclerView;
      // The assignment casts the found view to RecyclerView, so a view with this ID but another
      // type throws ClassCastException rather than reaching the null check.
      RecyclerView userRecyclerView = rootView.findViewById(id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes only after all three children are found; a root of
      // another type throws ClassCastException here.
      return new ReferralUserBinding((LinearLayout) rootView, progressBar, textView2,
          userRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
