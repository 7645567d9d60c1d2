package com.talritia.atcostandroid.checkout;

import static com.talritia.atcostandroid.AppHost.screen;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.mycart.MyCartFragment;
import com.talritia.atcostandroid.ordersummary.OrderSummaryFragment;
import com.talritia.atcostandroid.shippingaddress.ShippingAddressFragment;

import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;

/** The checkout tests' shared steps: filling the local cart and going through the screens as a user. */
final class Checkout {
    private Checkout() {
    }

    /** What a product screen's "add" leaves in the local cart: the product with a quantity. */
    static void putInCart(BaseActivity shell, ShopServer server, String id, int quantity) {
        JsonObject seed = server.state.product(id);
        ProductRealmPojo p = new ProductRealmPojo();
        p.setId(id);
        p.setName(seed.get("name").getAsString());
        p.setPrice(seed.get("price").getAsString());
        p.setSpecialPrice(seed.get("special").getAsString());
        p.setMinimum("1");
        p.setCartQuantity(quantity);
        CartRepoImpl cart = CartRepoImpl.getInstance();
        cart.getCart(shell);
        cart.updateCart(shell, p);
    }

    /** Drawer's cart, then the cart's place-order button: the shipping screen with its delivery options. */
    static ShippingAddressFragment openShipping(BaseActivity shell) {
        shell.findViewById(R.id.nav_cart).performClick();
        MyCartFragment cart = screen(shell, MyCartFragment.class);
        AppHost.waitFor("the cart", () -> cart.getView() != null && cart.getView().findViewById(R.id.tv_place_order).isShown());
        cart.getView().findViewById(R.id.tv_place_order).performClick();
        return waitForOptions(screen(shell, ShippingAddressFragment.class));
    }

    /** The shipping screen once its delivery options are shown (laid out). */
    static ShippingAddressFragment waitForOptions(ShippingAddressFragment shipping) {
        AppHost.waitFor("the delivery options", () -> shipping.getView() != null
                && ((RecyclerView) shipping.getView().findViewById(R.id.shipping_methods_list)).getAdapter().getItemCount() > 0
                && shipping.getView().findViewById(R.id.pb_login).getVisibility() == View.GONE);
        AppHost.layout(shipping.getView().findViewById(R.id.shipping_methods_list), 5000);
        return shipping;
    }

    /** Shipping's Confirm: the order summary with its payment methods and totals loaded. */
    static OrderSummaryFragment openOrderSummary(BaseActivity shell, ShippingAddressFragment shipping) {
        shipping.getView().findViewById(R.id.tv_confirm_order).performClick();
        OrderSummaryFragment summary = screen(shell, OrderSummaryFragment.class);
        waitForSummary(summary);
        return summary;
    }

    static void waitForSummary(OrderSummaryFragment summary) {
        AppHost.waitFor("the order summary", () -> summary.getView() != null
                && summary.getView().findViewById(R.id.pb_login).getVisibility() == View.GONE
                && summary.getView().findViewById(R.id.button_layout).getVisibility() == View.VISIBLE);
    }

    /** The latest alert's message; the alert is dismissed with its positive button when press is true. */
    static String alert(boolean press) {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("an alert", dialog);
        String message = String.valueOf(shadowOf(dialog).getMessage());
        if (press) {
            dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        }
        return message;
    }
}
