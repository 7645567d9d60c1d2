/*
 * Binds the order summary fragment's views. The constructor looks up each required view in the
 * inflated layout by resource id, stores it in the matching field of the fragment, and attaches
 * debounced click listeners that forward taps to the fragment's handlers. Five clickable views are
 * also kept in this object's own fields so unbind can detach their listeners later. unbind clears
 * every bound field on the fragment and every listener, then drops the target, and it may run only
 * once. The constructor needs the layout to contain every id, because each required lookup throws
 * when a view is absent or has the wrong type.
 */
package com.talritia.atcostandroid.ordersummary;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

/**
 * Implements Unbinder so the fragment can release all its views through a single unbind call.
 */
public class OrderSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already released.
   */
  private OrderSummaryFragment target;

  /**
   * Holds the cod_pay view so its listener can be removed in unbind; the other four view fields
   * below do the same for the online, Paytm, apply-coupon and continue-shopping views.
   */
  private View view7f0a00d8;

  private View view7f0a02a6;

  private View view7f0a02c3;

  private View view7f0a0060;

  private View view7f0a03fb;

  public OrderSummaryFragment_ViewBinding(final OrderSummaryFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so each such id is looked
    // up only once.
    View view;
    target.tvTotalItems = Utils.findRequiredViewAsType(source, R.id.tv_total_items, "field 'tvTotalItems'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'progressBar'", ProgressBar.class);
    target.tvConfirmOrder = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
    target.tvDeliverySlot = Utils.findRequiredViewAsType(source, R.id.tv_deliverySlot, "field 'tvDeliverySlot'", TextView.class);
    // Bound as a plain View with no cast, unlike the typed fields around it.
    target.tvDeliverySlotView = Utils.findRequiredView(source, R.id.deliverySlotView, "field 'tvDeliverySlotView'");
    target.tvCOD = Utils.findRequiredViewAsType(source, R.id.txt_COD, "field 'tvCOD'", TextView.class);
    target.ivCod = Utils.findRequiredViewAsType(source, R.id.iv_cod, "field 'ivCod'", ImageView.class);
    target.ivPayU = Utils.findRequiredViewAsType(source, R.id.iv_payu, "field 'ivPayU'", ImageView.class);
    target.ivPaytm = Utils.findRequiredViewAsType(source, R.id.iv_paytm, "field 'ivPaytm'", ImageView.class);
    target.tvRequiredFree = Utils.findRequiredViewAsType(source, R.id.txt_required_free, "field 'tvRequiredFree'", TextView.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.cod_pay, "field 'llCod' and method 'onCODClick'");
    target.llCod = Utils.castView(view, R.id.cod_pay, "field 'llCod'", LinearLayout.class);
    view7f0a00d8 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a fast double tap does not call
    // onCODClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCODClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_pay, "field 'llPayU' and method 'onPayUClick'");
    target.llPayU = Utils.castView(view, R.id.online_pay, "field 'llPayU'", LinearLayout.class);
    view7f0a02a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayUClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paytm_pay, "field 'llPaytm' and method 'onPayTmClick'");
    target.llPaytm = Utils.castView(view, R.id.paytm_pay, "field 'llPaytm'", LinearLayout.class);
    view7f0a02c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayTmClick(p0);
      }
    });
    target.spinnerPayment = Utils.findRequiredViewAsType(source, R.id.spinner_select_payment, "field 'spinnerPayment'", AppCompatSpinner.class);
    target.txtOnline = Utils.findRequiredViewAsType(source, R.id.txt_online_pay, "field 'txtOnline'", TextView.class);
    target.applyCouponLayout = Utils.findRequiredViewAsType(source, R.id.applyCouponLayout, "field 'applyCouponLayout'", LinearLayout.class);
    target.couponEt = Utils.findRequiredViewAsType(source, R.id.couponEt, "field 'couponEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.applyCouponBtn, "field 'applyCouponBtn' and method 'onClickApplyCoupon'");
    target.applyCouponBtn = Utils.castView(view, R.id.applyCouponBtn, "field 'applyCouponBtn'", TextView.class);
    view7f0a0060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is not forwarded.
        target.onClickApplyCoupon();
      }
    });
    target.payementDetailCardView = Utils.findRequiredViewAsType(source, R.id.payment_detail_card, "field 'payementDetailCardView'", CardView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'bottomLayout'", LinearLayout.class);
    target.chooseCouponDefaultLL = Utils.findRequiredViewAsType(source, R.id.defaultCouponContainer, "field 'chooseCouponDefaultLL'", LinearLayout.class);
    target.appliedCouponLL = Utils.findRequiredViewAsType(source, R.id.appliedCouponContainer, "field 'appliedCouponLL'", LinearLayout.class);
    target.appliedCouponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'appliedCouponNameTv'", TextView.class);
    target.appliedCouponSavedMoneyTv = Utils.findRequiredViewAsType(source, R.id.saved_money_tv, "field 'appliedCouponSavedMoneyTv'", TextView.class);
    target.removeCouponLL = Utils.findRequiredViewAsType(source, R.id.removeCoupon_ll, "field 'removeCouponLL'", LinearLayout.class);
    target.useCouponCv = Utils.findRequiredViewAsType(source, R.id.useCoupon_cv, "field 'useCouponCv'", CardView.class);
    // Only a click handler is bound here; the fragment gets no field for this view, so it is
    // referenced only through view7f0a03fb.
    view = Utils.findRequiredView(source, R.id.tv_continue_shopping, "method 'onClickContinueShopping'");
    view7f0a03fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinueShopping();
      }
    });
  }

  @Override
  public void unbind() {
    OrderSummaryFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call trips the guard above.
    this.target = null;

    // Nulling each field releases the fragment's references to views of the layout being torn
    // down.
    target.tvTotalItems = null;
    target.tvAddress = null;
    target.progressBar = null;
    target.tvConfirmOrder = null;
    target.tvDeliverySlot = null;
    target.tvDeliverySlotView = null;
    target.tvCOD = null;
    target.ivCod = null;
    target.ivPayU = null;
    target.ivPaytm = null;
    target.tvRequiredFree = null;
    target.llCod = null;
    target.llPayU = null;
    target.llPaytm = null;
    target.spinnerPayment = null;
    target.txtOnline = null;
    target.applyCouponLayout = null;
    target.couponEt = null;
    target.applyCouponBtn = null;
    target.payementDetailCardView = null;
    target.bottomLayout = null;
    target.chooseCouponDefaultLL = null;
    target.appliedCouponLL = null;
    target.appliedCouponNameTv = null;
    target.appliedCouponSavedMoneyTv = null;
    target.removeCouponLL = null;
    target.useCouponCv = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // anonymous listeners that point back to the fragment.
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
    view7f0a02a6.setOnClickListener(null);
    view7f0a02a6 = null;
    view7f0a02c3.setOnClickListener(null);
    view7f0a02c3 = null;
    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
    view7f0a03fb.setOnClickListener(null);
    view7f0a03fb = null;
  }
}
