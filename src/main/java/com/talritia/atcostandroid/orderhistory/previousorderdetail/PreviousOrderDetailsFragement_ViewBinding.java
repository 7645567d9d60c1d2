/*
 * Connects PreviousOrderDetailsFragement's view fields to the inflated layout and later releases
 * them. The constructor looks up each required view by id in source and stores it, cast to its
 * type, in the fragment's package-private fields. unbind nulls those fields and drops the fragment
 * reference.
 */
package com.talritia.atcostandroid.orderhistory.previousorderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class PreviousOrderDetailsFragement_ViewBinding implements Unbinder {
  private PreviousOrderDetailsFragement target;

  public PreviousOrderDetailsFragement_ViewBinding(PreviousOrderDetailsFragement target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view has another type;
    // the quoted field name goes into that error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.dateOrder = Utils.findRequiredViewAsType(source, R.id.date_order, "field 'dateOrder'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'totalAmount'", TextView.class);
    target.productRecyclerAdapter = Utils.findRequiredViewAsType(source, R.id.rv_order_item_list, "field 'productRecyclerAdapter'", RecyclerView.class);
    target.totalsLayout = Utils.findRequiredViewAsType(source, R.id.totals_layout, "field 'totalsLayout'", LinearLayout.class);
    target.finalTotalsLayout = Utils.findRequiredViewAsType(source, R.id.final_totals_layout, "field 'finalTotalsLayout'", LinearLayout.class);
    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'refundAmount'", TextView.class);
    target.deliveryDate = Utils.findRequiredViewAsType(source, R.id.delivery_date, "field 'deliveryDate'", TextView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviousOrderDetailsFragement target = this.target;
    // A second unbind call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references.
    target.progressBar = null;
    target.dateOrder = null;
    target.totalAmount = null;
    target.productRecyclerAdapter = null;
    target.totalsLayout = null;
    target.finalTotalsLayout = null;
    target.refundAmount = null;
    target.deliveryDate = null;
    target.deliveryTime = null;
  }
}
