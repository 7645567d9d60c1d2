/*
 * Binds the views of the content_previous_order_history layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind can also wrap a tree inflated elsewhere. It resolves thirteen child ids in a
 * fixed order and passes them to the private constructor. A missing id aborts construction with an
 * exception instead of yielding a partly filled binding.
 */
package com.talritia.atcostandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talritia.atcostandroid.R;

public final class ContentPreviousOrderHistoryBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the inflated root to RelativeLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateOrder;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout finalTotalsLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOrderItemList;

  @NonNull
  public final LinearLayout totals;

  @NonNull
  public final LinearLayout totalsLayout;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private so that bind is the only way in, which ensures every argument was found in the same
   * tree under rootView.
   */
  private ContentPreviousOrderHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateOrder, @NonNull TextView deliveryDate, @NonNull TextView deliveryTime,
      @NonNull View divider2, @NonNull LinearLayout finalTotalsLayout, @NonNull View line1,
      @NonNull View line2, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvOrderItemList,
      @NonNull LinearLayout totals, @NonNull LinearLayout totalsLayout,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.dateOrder = dateOrder;
    this.deliveryDate = deliveryDate;
    this.deliveryTime = deliveryTime;
    this.divider2 = divider2;
    this.finalTotalsLayout = finalTotalsLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.progressBar = progressBar;
    this.rvOrderItemList = rvOrderItemList;
    this.totals = totals;
    this.totalsLayout = totalsLayout;
    this.tvRefundAmount = tvRefundAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPreviousOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPreviousOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater can still use parent for layout
    // parameters but returns the layout's own root rather than the parent. The attach is done by
    // hand below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_previous_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPreviousOrderHistoryBinding bind(@NonNull View rootView) {
    // Each step stores its resource id here before searching, so after a break this variable holds
    // exactly the id that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path. Lookups run in the order written, so only the first missing id is
    // reported. For example, if date_order and delivery_date resolve but delivery_time does not,
    // id stays R.id.delivery_time and the message names that entry.
    missingId: {
      id = R.id.date_order;
      TextView dateOrder = rootView.findViewById(id);
      if (dateOrder == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      TextView deliveryDate = rootView.findViewById(id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      TextView deliveryTime = rootView.findViewById(id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.final_totals_layout;
      LinearLayout finalTotalsLayout = rootView.findViewById(id);
      if (finalTotalsLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_order_item_list;
      RecyclerView rvOrderItemList = rootView.findViewById(id);
      if (rvOrderItemList == null) {
        break missingId;
      }

      id = R.id.totals;
      LinearLayout totals = rootView.findViewById(id);
      if (totals == null) {
        break missingId;
      }

      id = R.id.totals_layout;
      LinearLayout totalsLayout = rootView.findViewById(id);
      if (totalsLayout == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = rootView.findViewById(id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ContentPreviousOrderHistoryBinding((RelativeLayout) rootView, dateOrder,
          deliveryDate, deliveryTime, divider2, finalTotalsLayout, line1, line2, progressBar,
          rvOrderItemList, totals, totalsLayout, tvRefundAmount, tvTotalAmount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
