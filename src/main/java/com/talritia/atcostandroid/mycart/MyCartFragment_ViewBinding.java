/*
 * Binds MyCartFragment's fields to views in its layout, looking each one up by id and checking its
 * type. It wires three click targets to fragment methods through debouncing listeners. unbind
 * reverses this by clearing every bound field and detaching the listeners, and it may run only
 * once per binding. Construct it after the fragment's view exists, and unbind when that view is
 * torn down, so the fragment keeps no views from a dead layout.
 */
package com.talritia.atcostandroid.mycart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class MyCartFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the flag that bindings are already cleared.
     */
    private MyCartFragment target;

    /**
     * The click targets are kept here, so unbind can remove their listeners after the fragment's
     * fields are already null.
     */
    private View tvPlaceOrderView;
    private View editButtonView;
    private View tvContinueShoppingView;

    public MyCartFragment_ViewBinding(final MyCartFragment target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the quoted field when the view is
        // absent or of another type.
        target.tvInappNotification = Utils.findRequiredViewAsType(source, R.id.inapp_notification, "field 'tvInappNotification'", TextView.class);
        target.inappNotificationlayout = Utils.findRequiredViewAsType(source, R.id.inapp_notification_layout, "field 'inappNotificationlayout'", LinearLayout.class);
        target.lvCrtMain = Utils.findRequiredViewAsType(source, R.id.lv_cart_main, "field 'lvCrtMain'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
        target.tvCartItemCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_item_count, "field 'tvCartItemCount'", TextView.class);
        target.tvCartTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_cart_total_amount, "field 'tvCartTotalAmount'", TextView.class);
        // The place-order view is found once as a plain View for the listener and then cast for
        // the field, so both refer to the same instance.
        tvPlaceOrderView = Utils.findRequiredView(source, R.id.tv_place_order, "field 'tvPlaceOrder' and method 'onClickPlaceOrder'");
        target.tvPlaceOrder = Utils.castView(tvPlaceOrderView, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
        // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not call
        // onClickPlaceOrder twice.
        tvPlaceOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlaceOrder();
            }
        });
        target.tvNoOutput = Utils.findRequiredViewAsType(source, R.id.no_output, "field 'tvNoOutput'", TextView.class);
        target.tvMemDisc = Utils.findRequiredViewAsType(source, R.id.tv_mem_disc_text, "field 'tvMemDisc'", TextView.class);
        target.tvSavings = Utils.findRequiredViewAsType(source, R.id.savings_text, "field 'tvSavings'", TextView.class);
        target.changeAddressView = Utils.findRequiredViewAsType(source, R.id.changeAddressView, "field 'changeAddressView'", CardView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
        editButtonView = Utils.findRequiredView(source, R.id.edit_btn, "field 'editButton' and method 'goToChooseAddress'");
        target.editButton = Utils.castView(editButtonView, R.id.edit_btn, "field 'editButton'", ImageView.class);
        editButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other two handlers, goToChooseAddress is passed the clicked view.
                target.goToChooseAddress(p0);
            }
        });
        target.savingCardView = Utils.findRequiredViewAsType(source, R.id.lv_your_savings, "field 'savingCardView'", CardView.class);
        target.freeDeliveryMessageContainer = Utils.findRequiredViewAsType(source, R.id.free_delivery_message_container_cart, "field 'freeDeliveryMessageContainer'", LinearLayout.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv_cart, "field 'messageTv'", TextView.class);
        // Continue-shopping has no fragment field; it is looked up only to attach its click and is
        // kept so unbind can detach it.
        tvContinueShoppingView = Utils.findRequiredView(source, R.id.tv_continue_shopping, "method 'onClickContinueShopping'");
        tvContinueShoppingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContinueShopping();
            }
        });
    }

    @Override
    public void unbind() {
        MyCartFragment target = this.target;
        // A second unbind call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call fails the check above.
        this.target = null;

        target.tvInappNotification = null;
        target.inappNotificationlayout = null;
        target.lvCrtMain = null;
        target.progressBar = null;
        target.rvProductList = null;
        target.tvCartItemCount = null;
        target.tvCartTotalAmount = null;
        target.tvPlaceOrder = null;
        target.tvNoOutput = null;
        target.tvMemDisc = null;
        target.tvSavings = null;
        target.changeAddressView = null;
        target.addressTv = null;
        target.editButton = null;
        target.savingCardView = null;
        target.freeDeliveryMessageContainer = null;
        target.messageTv = null;

        // Each listener holds the fragment through its anonymous class, so removing the listeners
        // stops these views from keeping the fragment reachable.
        tvPlaceOrderView.setOnClickListener(null);
        tvPlaceOrderView = null;
        editButtonView.setOnClickListener(null);
        editButtonView = null;
        tvContinueShoppingView.setOnClickListener(null);
        tvContinueShoppingView = null;
    }
}
