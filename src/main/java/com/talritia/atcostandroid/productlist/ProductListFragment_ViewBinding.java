/*
 * Connects ProductListFragment's bound view fields and click methods to views in its inflated
 * layout, and undoes that in unbind. The constructor looks up each required id in the source view
 * and casts it to the field's type; a missing view or wrong type makes the lookup throw. The two
 * clickable views are also kept in fields so that unbind can detach their listeners.
 */
package com.talritia.atcostandroid.productlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;
import com.google.android.material.tabs.TabLayout;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  private View view7f0a041b;

  private View view7f0a01cd;

  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    View view;
    target.subCategoryTabLayout = Utils.findRequiredViewAsType(source, R.id.sub_category_tab, "field 'subCategoryTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.sub_view_pager, "field 'viewPager'", ViewPager.class);
    target.tvCartItemCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_count, "field 'tvCartItemCount'", TextView.class);
    target.tvCartTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_cart_total_amount, "field 'tvCartTotalAmount'", TextView.class);
    // tv_place_order is both a bound field and a click target, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_place_order, "field 'tvPlaceOrder' and method 'onClickPlaceOrder'");
    target.tvPlaceOrder = Utils.castView(view, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
    view7f0a041b = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has
    // finished, so a quick double tap opens the cart once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPlaceOrder(clicked);
      }
    });
    target.freeDeliveryMessageContainer = Utils.findRequiredViewAsType(source, R.id.free_delivery_message_container, "field 'freeDeliveryMessageContainer'", LinearLayout.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    // iv_purchase_order is bound only for its click handler and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_purchase_order, "method 'onClickPurchaseOrder'");
    view7f0a01cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPurchaseOrder(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductListFragment target = this.target;
    // Bindings can be cleared only once. After target is nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.subCategoryTabLayout = null;
    target.viewPager = null;
    target.tvCartItemCount = null;
    target.tvCartTotalAmount = null;
    target.tvPlaceOrder = null;
    target.freeDeliveryMessageContainer = null;
    target.messageTv = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the fragment.
    view7f0a041b.setOnClickListener(null);
    view7f0a041b = null;
    view7f0a01cd.setOnClickListener(null);
    view7f0a01cd = null;
  }
}
