/*
 * Gives typed access to the eighteen views of an order history item layout, whose root is a
 * LinearLayout. The inflate overloads build the layout and pass its root to bind, and bind also
 * accepts a view that already exists. bind finds each required view by id in a fixed order and
 * throws on the first absent one, so a returned binding has every field set. The binding then
 * holds only final references and returns the root through getRoot.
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

import com.talritia.atcostandroid.R;

/**
 * Implements ViewBinding so callers can get the root LinearLayout through getRoot without knowing
 * the layout.
 */
public final class ItemOrderHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, final and set only by the constructor after bind has found it, so
   * it is never null on a returned instance.
   */
  @NonNull
  public final LinearLayout deliveryDateLayout;

  @NonNull
  public final LinearLayout deliveryTimeLayout;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderTxt;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final TextView tvPostPay;

  @NonNull
  public final TextView tvRefundOrder;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTxt;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrackOrder;

  /**
   * Private, so instances come only from bind; the parameter order must match the constructor call
   * at the end of bind.
   */
  private ItemOrderHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryDateLayout, @NonNull LinearLayout deliveryTimeLayout,
      @NonNull LinearLayout otpLayout, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvContactUs, @NonNull TextView tvDate, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvFeedback, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderTxt, @NonNull TextView tvOtp, @NonNull TextView tvPostPay,
      @NonNull TextView tvRefundOrder, @NonNull TextView tvStatus, @NonNull TextView tvStatusTxt,
      @NonNull TextView tvTotal, @NonNull TextView tvTrackOrder) {
    this.rootView = rootView;
    this.deliveryDateLayout = deliveryDateLayout;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.otpLayout = otpLayout;
    this.tvCancelOrder = tvCancelOrder;
    this.tvContactUs = tvContactUs;
    this.tvDate = tvDate;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvFeedback = tvFeedback;
    this.tvOrderId = tvOrderId;
    this.tvOrderTxt = tvOrderTxt;
    this.tvOtp = tvOtp;
    this.tvPostPay = tvPostPay;
    this.tvRefundOrder = tvRefundOrder;
    this.tvStatus = tvStatus;
    this.tvStatusTxt = tvStatusTxt;
    this.tvTotal = tvTotal;
    this.tvTrackOrder = tvTrackOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater ignores the root's layout_ attributes; pass a parent to the
   * three-argument form to keep them.
   */
  @NonNull
  public static ItemOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, if any, only provides layout parameters, and
    // attaching is done below so root stays the inflated item.
    View root = inflater.inflate(R.layout.item_order_history_list, parent, false);
    // When this flag is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids; findViewById searches the root and its
   * descendants.
   */
  @NonNull
  public static ItemOrderHistoryListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id at the first view
    // not found; reaching the return means all eighteen were found.
    missingId: {
      id = R.id.delivery_date_layout;
      LinearLayout deliveryDateLayout = rootView.findViewById(id);
      if (deliveryDateLayout == null) {
        break missingId;
      }

      id = R.id.delivery_time_layout;
      LinearLayout deliveryTimeLayout = rootView.findViewById(id);
      if (deliveryTimeLayout == null) {
        break missingId;
      }

      id = R.id.otp_layout;
      LinearLayout otpLayout = rootView.findViewById(id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_txt;
      TextView tvOrderTxt = rootView.findViewById(id);
      if (tvOrderTxt == null) {
        break missingId;
      }

      // For example, if tv_otp is the only missing view, the eleven lookups above succeed, the
      // break leaves id at R.id.tv_otp, and the exception names it.
      id = R.id.tv_otp;
      TextView tvOtp = rootView.findViewById(id);
      if (tvOtp == null) {
        break missingId;
      }

      id = R.id.tv_post_pay;
      TextView tvPostPay = rootView.findViewById(id);
      if (tvPostPay == null) {
        break missingId;
      }

      id = R.id.tv_refund_order;
      TextView tvRefundOrder = rootView.findViewById(id);
      if (tvRefundOrder == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_txt;
      TextView tvStatusTxt = rootView.findViewById(id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_track_order;
      TextView tvTrackOrder = rootView.findViewById(id);
      if (tvTrackOrder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException here even though all lookups passed.
      return new ItemOrderHistoryListBinding((LinearLayout) rootView, deliveryDateLayout,
          deliveryTimeLayout, otpLayout, tvCancelOrder, tvContactUs, tvDate, tvDeliveryDate,
          tvDeliveryTime, tvFeedback, tvOrderId, tvOrderTxt, tvOtp, tvPostPay, tvRefundOrder,
          tvStatus, tvStatusTxt, tvTotal, tvTrackOrder);
    }
    // getResourceName converts the failed id into its package:type/entry name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown to the caller of bind or inflate; nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
