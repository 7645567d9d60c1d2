/*
 * Wraps the fragment_coupon layout: a ConstraintLayout root with a toolbar and title, a coupon
 * field with apply button, a RecyclerView of coupons, help and description texts, and containers
 * for progress and for a no-results message. Both inflate overloads route through bind, which
 * resolves fourteen child views by id in a fixed order and throws on the first missing one, so a
 * returned binding never holds a null field. The binding only holds references; showing or hiding
 * the containers happens outside it.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyCouponBtn;

  @NonNull
  public final TextView availableCouponTv;

  @NonNull
  public final LinearLayout couponDescriptionContainer;

  /**
   * This is the AndroidX appcompat Toolbar, so the layout must declare that class for
   * coupon_toolbar or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar couponToolbar;

  /**
   * Found by id under the root, so it is a different object from rootView unless the root itself
   * carries this id.
   */
  @NonNull
  public final ConstraintLayout couponUiContainer;

  @NonNull
  public final TextView couponsHelpTv;

  @NonNull
  public final RecyclerView couponsRv;

  @NonNull
  public final LinearLayout enterCouponContainer;

  @NonNull
  public final EditText enterCouponET;

  @NonNull
  public final LinearLayout noOutputLl;

  @NonNull
  public final TextView noOutputTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final TextView tvTitleToolbar;

  private FragmentCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyCouponBtn,
      @NonNull TextView availableCouponTv, @NonNull LinearLayout couponDescriptionContainer,
      @NonNull Toolbar couponToolbar, @NonNull ConstraintLayout couponUiContainer,
      @NonNull TextView couponsHelpTv, @NonNull RecyclerView couponsRv,
      @NonNull LinearLayout enterCouponContainer, @NonNull EditText enterCouponET,
      @NonNull LinearLayout noOutputLl, @NonNull TextView noOutputTv,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLl,
      @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.applyCouponBtn = applyCouponBtn;
    this.availableCouponTv = availableCouponTv;
    this.couponDescriptionContainer = couponDescriptionContainer;
    this.couponToolbar = couponToolbar;
    this.couponUiContainer = couponUiContainer;
    this.couponsHelpTv = couponsHelpTv;
    this.couponsRv = couponsRv;
    this.enterCouponContainer = enterCouponContainer;
    this.enterCouponET = enterCouponET;
    this.noOutputLl = noOutputLl;
    this.noOutputTv = noOutputTv;
    this.progressBar = progressBar;
    this.progressLl = progressLl;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root, not parent, which is what bind
    // needs; attaching is done by hand. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the catch-all code after it knows which lookup failed.
    int id;
    // Each lookup breaks out on null, so only the first missing view is reported; e.g. if the
    // first twelve resolve but progress_ll is absent, id is R.id.progress_ll and tv_title_toolbar
    // is never searched.
    missingId: {
      id = R.id.applyCouponBtn;
      Button applyCouponBtn = rootView.findViewById(id);
      if (applyCouponBtn == null) {
        break missingId;
      }

      id = R.id.availableCoupon_tv;
      TextView availableCouponTv = rootView.findViewById(id);
      if (availableCouponTv == null) {
        break missingId;
      }

      id = R.id.couponDescriptionContainer;
      LinearLayout couponDescriptionContainer = rootView.findViewById(id);
      if (couponDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.coupon_toolbar;
      Toolbar couponToolbar = rootView.findViewById(id);
      if (couponToolbar == null) {
        break missingId;
      }

      id = R.id.couponUiContainer;
      ConstraintLayout couponUiContainer = rootView.findViewById(id);
      if (couponUiContainer == null) {
        break missingId;
      }

      id = R.id.couponsHelp_tv;
      TextView couponsHelpTv = rootView.findViewById(id);
      if (couponsHelpTv == null) {
        break missingId;
      }

      id = R.id.coupons_rv;
      // The layout must use the AndroidX RecyclerView for coupons_rv; another class here fails the
      // assignment with ClassCastException.
      RecyclerView couponsRv = rootView.findViewById(id);
      if (couponsRv == null) {
        break missingId;
      }

      id = R.id.enterCouponContainer;
      LinearLayout enterCouponContainer = rootView.findViewById(id);
      if (enterCouponContainer == null) {
        break missingId;
      }

      id = R.id.enterCouponET;
      EditText enterCouponET = rootView.findViewById(id);
      if (enterCouponET == null) {
        break missingId;
      }

      id = R.id.no_output_ll;
      LinearLayout noOutputLl = rootView.findViewById(id);
      if (noOutputLl == null) {
        break missingId;
      }

      id = R.id.no_output_tv;
      TextView noOutputTv = rootView.findViewById(id);
      if (noOutputTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = rootView.findViewById(id);
      if (progressLl == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = rootView.findViewById(id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentCouponBinding((ConstraintLayout) rootView, applyCouponBtn,
          availableCouponTv, couponDescriptionContainer, couponToolbar, couponUiContainer,
          couponsHelpTv, couponsRv, enterCouponContainer, enterCouponET, noOutputLl, noOutputTv,
          progressBar, progressLl, tvTitleToolbar);
    }
    // Converts the failed id to its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
