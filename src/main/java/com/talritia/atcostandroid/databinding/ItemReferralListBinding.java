/*
 * Binds the item_referral_list layout: a LinearLayout root holding text views, two LinearLayout
 * containers and a LottieAnimationView from the Lottie library. Either inflate overload produces
 * the view tree and hands its root to bind. bind finds all eight children by id before building
 * the binding through the private constructor. If any child is not found, bind throws a
 * NullPointerException rather than returning a partly filled binding.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talritia.atcostandroid.R;

public final class ItemReferralListBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout invite;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout myEarningLayout;

  @NonNull
  public final TextView referralId;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalRewardEarned;

  /**
   * Takes the views exactly as bind found them; the fields are final, so the binding stays tied to
   * this one view tree.
   */
  private ItemReferralListBinding(@NonNull LinearLayout rootView, @NonNull TextView copy,
      @NonNull TextView description, @NonNull LinearLayout invite,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout myEarningLayout,
      @NonNull TextView referralId, @NonNull TextView title, @NonNull TextView totalRewardEarned) {
    this.rootView = rootView;
    this.copy = copy;
    this.description = description;
    this.invite = invite;
    this.lottieAnimationView = lottieAnimationView;
    this.myEarningLayout = myEarningLayout;
    this.referralId = referralId;
    this.title = title;
    this.totalRewardEarned = totalRewardEarned;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, so the call returns the new root itself; it
    // is then added to parent only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_referral_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralListBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order copy, description, invite, lottieAnimationView,
    // myEarningLayout, referral_id, title, total_reward_earned; the first one absent breaks out
    // with id still holding its resource id.
    missingId: {
      id = R.id.copy;
      TextView copy = (TextView) rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.invite;
      LinearLayout invite = (LinearLayout) rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The cast needs the view under this id to be a LottieAnimationView or a subclass; any other
      // class throws ClassCastException instead of the missing-view error.
      LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.myEarningLayout;
      LinearLayout myEarningLayout = (LinearLayout) rootView.findViewById(id);
      if (myEarningLayout == null) {
        break missingId;
      }

      id = R.id.referral_id;
      TextView referralId = (TextView) rootView.findViewById(id);
      if (referralId == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_reward_earned;
      TextView totalRewardEarned = (TextView) rootView.findViewById(id);
      if (totalRewardEarned == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemReferralListBinding((LinearLayout) rootView, copy, description, invite,
          lottieAnimationView, myEarningLayout, referralId, title, totalRewardEarned);
    }
    // Missing views end in NullPointerException, for example "Missing required view with ID:
    // com.talritia.atcostandroid:id/referral_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
