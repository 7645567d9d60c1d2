/*
 * Connects the fragment's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up each id in source, checks the view's type and assigns it to the
 * matching field on target, and unbind sets the same eight fields to null. It must be constructed
 * once and unbound at most once, because a second unbind throws.
 */
package com.talritia.atcostandroid.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent from
    // source or the view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.coupon_toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar_ll = Utils.findRequiredViewAsType(source, R.id.progress_ll, "field 'progressBar_ll'", LinearLayout.class);
    target.noOutput_ll = Utils.findRequiredViewAsType(source, R.id.no_output_ll, "field 'noOutput_ll'", LinearLayout.class);
    target.couponUiContainer_cl = Utils.findRequiredViewAsType(source, R.id.couponUiContainer, "field 'couponUiContainer_cl'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.coupons_rv, "field 'recyclerView'", RecyclerView.class);
    target.enterCouponET = Utils.findRequiredViewAsType(source, R.id.enterCouponET, "field 'enterCouponET'", EditText.class);
    target.applyCouponBtn = Utils.findRequiredViewAsType(source, R.id.applyCouponBtn, "field 'applyCouponBtn'", Button.class);
    target.noOutPutTv = Utils.findRequiredViewAsType(source, R.id.no_output_tv, "field 'noOutPutTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind reaches the exception instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar_ll = null;
    target.noOutput_ll = null;
    target.couponUiContainer_cl = null;
    target.recyclerView = null;
    target.enterCouponET = null;
    target.applyCouponBtn = null;
    target.noOutPutTv = null;
  }
}
