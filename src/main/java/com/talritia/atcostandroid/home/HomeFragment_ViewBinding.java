/*
 * Connects HomeFragment to its inflated layout. The constructor finds the three cart TextViews by
 * id and stores them in the fragment's fields, failing if a required view is missing or has the
 * wrong type. It then attaches debounced click listeners that call onClickPlaceOrder and
 * onClickPurchaseOrder. The clicked views are kept so that unbind can detach their listeners
 * later.
 */
package com.talritia.atcostandroid.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View placeOrderView;
    private View purchaseOrderView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.tvCartItemCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_count, "field 'tvCartItemCount'", TextView.class);
        target.tvCartTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_cart_total_amount, "field 'tvCartTotalAmount'", TextView.class);
        // tv_place_order is both a field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_place_order, "field 'tvPlaceOrder' and method 'onClickPlaceOrder'");
        target.tvPlaceOrder = Utils.castView(view, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
        placeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickPlaceOrder(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_purchase_order, "method 'onClickPurchaseOrder'");
        purchaseOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickPurchaseOrder(clicked);
            }
        });
    }

    /**
     * Can run only once: the target is cleared first, so a second call throws
     * IllegalStateException. It then sets the fragment's view fields to null and removes both
     * listeners.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCartItemCount = null;
        target.tvCartTotalAmount = null;
        target.tvPlaceOrder = null;

        placeOrderView.setOnClickListener(null);
        placeOrderView = null;
        purchaseOrderView.setOnClickListener(null);
        purchaseOrderView = null;
    }
}
