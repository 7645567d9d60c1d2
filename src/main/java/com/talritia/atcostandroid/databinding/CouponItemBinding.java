/*
 * Wraps the coupon_item layout, a ConstraintLayout holding a card with a coupon image, a details
 * text, apply and copy buttons and a divider, and exposes them as typed fields. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the six ids in a fixed order
 * before the private constructor runs. A binding therefore holds all six views or bind throws a
 * NullPointerException naming the first absent id.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyCouponBtn;

  /**
   * Typed as plain View, so any widget carrying id bottom_devider satisfies the lookup; the field
   * and id are spelled as written and must stay matched to the layout.
   */
  @NonNull
  public final View bottomDevider;

  @NonNull
  public final Button copyCouponBtn;

  /**
   * The androidx CardView; the view with id coupon_cv must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView couponCv;

  @NonNull
  public final TextView couponDetailsTc;

  @NonNull
  public final ImageView couponIv;

  private CouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyCouponBtn,
      @NonNull View bottomDevider, @NonNull Button copyCouponBtn, @NonNull CardView couponCv,
      @NonNull TextView couponDetailsTc, @NonNull ImageView couponIv) {
    this.rootView = rootView;
    this.applyCouponBtn = applyCouponBtn;
    this.bottomDevider = bottomDevider;
    this.copyCouponBtn = copyCouponBtn;
    this.couponCv = couponCv;
    this.couponDetailsTc = couponDetailsTc;
    this.couponIv = couponIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is created without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching is done by addView below;
    // a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and keeps its id for the error message.
    int id;
    // Ids are checked in declaration order; if both copyCoupon_btn and coupon_iv are missing, only
    // copyCoupon_btn is reported.
    missingId: {
      id = R.id.applyCoupon_btn;
      Button applyCouponBtn = rootView.findViewById(id);
      if (applyCouponBtn == null) {
        break missingId;
      }

      id = R.id.bottom_devider;
      View bottomDevider = rootView.findViewById(id);
      if (bottomDevider == null) {
        break missingId;
      }

      id = R.id.copyCoupon_btn;
      Button copyCouponBtn = rootView.findViewById(id);
      if (copyCouponBtn == null) {
        break missingId;
      }

      id = R.id.coupon_cv;
      CardView couponCv = rootView.findViewById(id);
      if (couponCv == null) {
        break missingId;
      }

      id = R.id.couponDetails_tc;
      TextView couponDetailsTc = rootView.findViewById(id);
      if (couponDetailsTc == null) {
        break missingId;
      }

      id = R.id.coupon_iv;
      ImageView couponIv = rootView.findViewById(id);
      if (couponIv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast.
      return new CouponItemBinding((ConstraintLayout) rootView, applyCouponBtn, bottomDevider,
          copyCouponBtn, couponCv, couponDetailsTc, couponIv);
    }
    // A missing coupon_cv, for example, yields a message ending in id/coupon_cv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
