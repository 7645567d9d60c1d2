/*
 * Butter Knife binding for the fragment. The constructor finds each annotated view by id in the
 * inflated root, checks its type and assigns it to the fragment's field. unbind nulls those same
 * fields, and it may be called only once.
 */
package com.talritia.atcostandroid.orderTracking;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class OrderTrackingFragment_ViewBinding implements Unbinder {
  private OrderTrackingFragment target;

  public OrderTrackingFragment_ViewBinding(OrderTrackingFragment target, View source) {
    this.target = target;

    // The quoted description is used in the error thrown when the id is missing or the view is not
    // the expected type.
    target.deliveryBoyName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_boy_name, "field 'deliveryBoyName'", TextView.class);
    target.deliveryBoyNumber = Utils.findRequiredViewAsType(source, R.id.tv_delivery_boy_number, "field 'deliveryBoyNumber'", TextView.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.refresh_button, "field 'refreshButton'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'orderNumber'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OrderTrackingFragment target = this.target;
    // A second unbind call finds target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so a later unbind hits the check
    // above.
    this.target = null;

    target.deliveryBoyName = null;
    target.deliveryBoyNumber = null;
    target.refreshButton = null;
    target.orderNumber = null;
    target.progressBar = null;
  }
}
