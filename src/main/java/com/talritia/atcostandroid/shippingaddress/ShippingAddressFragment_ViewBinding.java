/*
 * Binds ShippingAddressFragment's view fields to the inflated layout and wires its click handlers,
 * in the form ButterKnife.bind uses. The constructor finds each view by id, failing if one is
 * missing or of the wrong type, and gives three views debouncing listeners that call the
 * fragment's click methods. unbind nulls every field and detaches those listeners, and it may run
 * only once.
 */
package com.talritia.atcostandroid.shippingaddress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritia.atcostandroid.R;

public class ShippingAddressFragment_ViewBinding implements Unbinder {

    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    private ShippingAddressFragment target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View checkOutView;

    private View changeAddressView;

    private View continueShoppingView;

    public ShippingAddressFragment_ViewBinding(ShippingAddressFragment target, View source){
        this.target = target;
        // Throws if the view is missing or of the wrong type, with a message naming the field.
        target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
        View view;
        // This view is both a field and a click source, so it is found once and then cast for the
        // field.
        view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'checkOutText' and method 'onClickNextScreen'");
        target.checkOutText = Utils.castView(view,R.id.tv_confirm_order,"field 'checkOutText'", TextView.class);
        this.checkOutView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view){
                target.onClickNextScreen(view);
            }
        });
        view = Utils.findRequiredView(source,R.id.btn_change_address,"field 'changeAddress' and method 'onClickChangeAddress'");
        target.changeAddress = Utils.castView(view,R.id.btn_change_address,"field 'changeAddress'", ImageView.class);
        this.changeAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickChangeAddress(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_continue_shopping, "field 'continueShopping' and method 'onClickContinueShopping'");
        target.continueShopping = Utils.castView(view, R.id.tv_continue_shopping, "field 'continueShopping'", TextView.class);
        this.continueShoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickContinueShopping();
            }
        });
        target.etComments = Utils.findRequiredViewAsType(source,R.id.et_comments,"field 'etComments'",EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source,R.id.pb_login,"field 'progressBar'",ProgressBar.class);
        target.cartItemCountTv = Utils.findRequiredViewAsType(source,R.id.tv_cart_item_count,"field 'cartItemCountTv'",TextView.class);
        target.cartView = Utils.findRequiredView(source,R.id.ll_cart_bar,"field 'cartView'");
        target.deliveryOptionsRecyclerView = Utils.findRequiredViewAsType(source,R.id.shipping_methods_list,"field 'deliveryOptionsRecyclerView'", RecyclerView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source,R.id.address_layout,"field 'addressLayout'",LinearLayout.class);
        target.addressHeader = Utils.findRequiredViewAsType(source,R.id.shipping_address_txt,"field 'addressHeader'",TextView.class);
        target.deliveryOptionHeader = Utils.findRequiredViewAsType(source,R.id.shipping_method_txt,"field 'deliveryOptionHeader'",TextView.class);
    }

    @Override
    public void unbind(){
        ShippingAddressFragment target = this.target;
        // A second call to unbind throws instead of clearing again.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress1 = null;
        target.checkOutText = null;
        target.changeAddress = null;
        target.continueShopping = null;
        target.etComments = null;
        target.progressBar = null;
        target.cartItemCountTv = null;
        target.cartView = null;
        target.deliveryOptionsRecyclerView = null;
        target.addressLayout = null;
        target.addressHeader = null;
        target.deliveryOptionHeader = null;

        // Removing the listeners drops the anonymous classes that still refer to the fragment.
        this.checkOutView.setOnClickListener(null);
        this.checkOutView = null;

        this.changeAddressView.setOnClickListener(null);
        this.changeAddressView = null;

        this.continueShoppingView.setOnClickListener(null);
        this.continueShoppingView = null;
    }
}
