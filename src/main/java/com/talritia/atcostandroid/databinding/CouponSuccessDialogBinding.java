/*
 * Wraps the coupon_success_dialog layout and exposes its three text views, for coupon details, a
 * got-it action and saved money, as typed fields under a ConstraintLayout root. Both inflate
 * overloads route the new root through bind. bind checks couponDetails_tv, gotIt_tv and
 * savedMoney_tv in that order and builds the binding only when all three exist.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class CouponSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponDetailsTv;

  @NonNull
  public final TextView gotItTv;

  @NonNull
  public final TextView savedMoneyTv;

  private CouponSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponDetailsTv, @NonNull TextView gotItTv,
      @NonNull TextView savedMoneyTv) {
    this.rootView = rootView;
    this.couponDetailsTv = couponDetailsTv;
    this.gotItTv = gotItTv;
    this.savedMoneyTv = savedMoneyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in addView below rather than in the inflater, so passing true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.coupon_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponSuccessDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and keeps its id for the error message.
    int id;
    // With both gotIt_tv and savedMoney_tv missing, the error names gotIt_tv, since checking stops
    // at the first gap.
    missingId: {
      id = R.id.couponDetails_tv;
      TextView couponDetailsTv = rootView.findViewById(id);
      if (couponDetailsTv == null) {
        break missingId;
      }

      id = R.id.gotIt_tv;
      TextView gotItTv = rootView.findViewById(id);
      if (gotItTv == null) {
        break missingId;
      }

      id = R.id.savedMoney_tv;
      TextView savedMoneyTv = rootView.findViewById(id);
      if (savedMoneyTv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root throws ClassCastException here.
      return new CouponSuccessDialogBinding((ConstraintLayout) rootView, couponDetailsTv, gotItTv,
          savedMoneyTv);
    }
    // The full resource name ends in the entry name, for example id/savedMoney_tv when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
