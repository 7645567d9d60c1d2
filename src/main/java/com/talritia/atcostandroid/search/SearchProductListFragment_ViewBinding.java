/*
 * Binds the search fragment's cart views and click handlers, and releases them again. The
 * constructor lets the base binding attach the shared list views first, then looks up the item
 * count, the total and the place-order view, assigns them to the fragment, and attaches debouncing
 * click listeners that call onClickPlaceOrder and onClickPurchaseOrder. unbind undoes these steps
 * in reverse, clearing fields and listeners before calling the base unbind. A required view
 * missing from the layout causes an error during binding.
 */
package com.talritia.atcostandroid.search;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseListFragment_ViewBinding;

public class SearchProductListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private SearchProductListFragment target;

  /**
   * Holds the place-order view so that unbind can remove its listener.
   */
  private View view7f0a041b;

  /**
   * Holds the purchase-order view so that unbind can remove its listener.
   */
  private View view7f0a01cd;

  public SearchProductListFragment_ViewBinding(final SearchProductListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing or has the wrong view
    // type.
    target.tvCartItemCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_count, "field 'tvCartItemCount'", TextView.class);
    target.tvCartTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_cart_total_amount, "field 'tvCartTotalAmount'", TextView.class);
    // The place-order view is both a bound field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_place_order, "field 'tvPlaceOrder' and method 'onClickPlaceOrder'");
    target.tvPlaceOrder = Utils.castView(view, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
    view7f0a041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlaceOrder(v);
      }
    });
    // The purchase-order icon is used only as a click target; no field on the fragment receives
    // it.
    view = Utils.findRequiredView(source, R.id.iv_purchase_order, "method 'onClickPurchaseOrder'");
    view7f0a01cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPurchaseOrder(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchProductListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCartItemCount = null;
    target.tvCartTotalAmount = null;
    target.tvPlaceOrder = null;

    view7f0a041b.setOnClickListener(null);
    view7f0a041b = null;
    view7f0a01cd.setOnClickListener(null);
    view7f0a01cd = null;

    // The base binding is released last, after this class has detached its own views.
    super.unbind();
  }
}
