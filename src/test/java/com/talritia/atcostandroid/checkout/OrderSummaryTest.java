/*
 * Drives the checkout's order summary screen end to end against the in-process shop server. It
 * compares what the screen shows with what the server computes for the same session. Each test
 * fills a cart through the Checkout helpers, opens shipping and then the summary, and reads the
 * totals card through totals(). That map is matched against serverTotals(), which is built from
 * CoreRoutes.cartSummary. Coupon and order steps poll with AppHost.waitFor until screen and server
 * agree, then inspect the server's session and order records directly.
 */
package com.talritia.atcostandroid.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.coupon.CouponFragment;
import com.talritia.atcostandroid.orderfinish.OrderFinishFragment;
import com.talritia.atcostandroid.mycart.MyCartFragment;
import com.talritia.atcostandroid.ordersummary.OrderSummaryFragment;
import com.talritia.atcostandroid.shippingaddress.ShippingAddressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import shopserver.CoreRoutes;
import shopserver.ShopServer;
import shopserver.ShopState;

/** Totals and payment methods from the server, the coupon list, apply and remove, a COD order. */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryTest {

    /**
     * The running shop server from AppHost.start(); its state holds the sessions, configuration
     * and placed orders that the assertions read and edit.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // Spinners select as on a device: onItemSelected only when the selection changes, after layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        // System properties are global to the JVM, so clearing this one keeps the real-spinner
        // setting from leaking into later test classes.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        AppHost.reset();
    }

    /** Totals and methods shown; a listed coupon applied and removed; the COD order placed. */
    @Test
    public void summaryAppliesACouponAndPlacesACashOnDeliveryOrder() {
        BaseActivity shell = AppHost.launchShell(true);
        Checkout.putInCart(shell, server, "1", 2);
        Checkout.putInCart(shell, server, "6", 1);
        OrderSummaryFragment summary = Checkout.openOrderSummary(shell, Checkout.openShipping(shell));
        assertTrue(Checkout.alert(true).startsWith("Opt for hassle-free delivery?"));
        View v = summary.getView();
        Map<String, String> before = totals(v);
        // The screen's rows must match the server's computed totals for this session, title by
        // title.
        assertEquals(serverTotals(), before);
        assertEquals("\u20b9366.00", before.get("Sub-Total"));
        assertEquals("\u20b930.00", before.get("Standard Delivery"));
        // Two of product 1 plus one of product 6 give the three items shown.
        assertEquals("3", AppHost.text(v, R.id.tv_total_items));
        Spinner methods = v.findViewById(R.id.spinner_select_payment);
        // Four payment methods are offered, with Cash On Delivery at position 0; getView(0, null,
        // methods) inflates that adapter row directly so its label can be read.
        assertEquals(4, methods.getAdapter().getCount());
        assertEquals("Cash On Delivery", AppHost.text(methods.getAdapter().getView(0, null, methods), R.id.pmtMethodNameTv));
        assertEquals("Place Order", AppHost.text(v, R.id.tv_confirm_order));

        v.findViewById(R.id.defaultCouponContainer).performClick();
        CouponFragment coupons = AppHost.screen(shell, CouponFragment.class);
        RecyclerView list = coupons.getView().findViewById(R.id.coupons_rv);
        // The coupon list loads asynchronously, so both entries are awaited before the list is
        // laid out and getChildAt can return rows.
        AppHost.waitFor("the coupons", () -> list.getAdapter().getItemCount() == 2);
        AppHost.layout(list, 5000);
        assertTrue(AppHost.text(list.getChildAt(0), R.id.couponDetails_tc).startsWith("SAVE10"));
        list.getChildAt(0).findViewById(R.id.applyCoupon_btn).performClick();
        OrderSummaryFragment again = AppHost.screen(shell, OrderSummaryFragment.class);
        // Applying returns to the summary screen, whose view may not exist yet when polling
        // starts, so the check guards against a null view before reading the card.
        AppHost.waitFor("the coupon applied", () -> again.getView() != null && totals(again.getView()).containsKey("Coupon (SAVE10)"));
        assertEquals("Coupon SAVE10 applied. You save \u20b936.60.", Checkout.alert(true));
        v = again.getView();
        // The discount of 36.60 is ten percent of the 366.00 sub-total.
        assertEquals("-\u20b936.60", totals(v).get("Coupon (SAVE10)"));
        assertEquals(serverTotals(), totals(v));
        assertEquals("'SAVE10' Applied", AppHost.text(v, R.id.coupon_name_tv));

        // Lets pending main-thread work run before the next click.
        AppHost.idleFor(100);
        v.findViewById(R.id.removeCoupon_ll).performClick();
        // v was reassigned above, so it is not effectively final; the lambda needs this final
        // copy.
        View view = v;
        // Waiting also for the progress bar to hide and for the apply message to be gone ensures
        // the next alert read is the removal message, not the stale one from applying.
        AppHost.waitFor("the coupon removed", () -> !totals(view).containsKey("Coupon (SAVE10)")
                && view.findViewById(R.id.pb_login).getVisibility() == View.GONE
                && !Checkout.alert(false).startsWith("Coupon SAVE10 applied"));
        assertEquals("Your coupon has been removed!", Checkout.alert(true));
        // With the coupon removed, the card returns to exactly the rows captured before it was
        // applied.
        assertEquals(before, totals(v));
        assertFalse(session().checkout.has("coupon"));
        // The server's total is taken after the removal and before ordering, so it can be compared
        // with the stored order's total.
        double total = CoreRoutes.cartSummary(server.state, session()).get("total").getAsDouble();

        AppHost.idleFor(100);
        v.findViewById(R.id.tv_confirm_order).performClick();
        OrderFinishFragment finish = AppHost.screen(shell, OrderFinishFragment.class);
        // The finish screen receives the new order's id, which is then looked up in the server's
        // orders list.
        String orderId = finish.getArguments().getString("orderId");
        JsonObject order = server.state.find("orders", "order_id", orderId);
        assertTrue(order.get("confirmed").getAsBoolean());
        assertEquals("cod", order.get("payment_code").getAsString());
        // Totals are doubles, so they are compared within 0.001.
        assertEquals(total, order.get("total").getAsDouble(), 0.001);
        // No slot was picked on the shipping screen, so the order carries this slot range.
        assertEquals("07:00 AM - 10:00 AM", order.get("delivery_time").getAsString());
    }

    /**
     * A small cart: no free gift on the gift slot; unknown and too-small coupons get the server's
     * error and leave the totals; below the minimum order total no order is made.
     */
    @Test
    public void smallCartRules() {
        BaseActivity shell = AppHost.launchShell(true);
        Checkout.putInCart(shell, server, "7", 1);
        ShippingAddressFragment shipping = Checkout.openShipping(shell);
        RecyclerView options = shipping.getView().findViewById(R.id.shipping_methods_list);
        // For this one-item cart, the first option's free gift button is hidden.
        assertEquals(View.GONE, options.getChildAt(0).findViewById(R.id.gift_button).getVisibility());
        OrderSummaryFragment summary = Checkout.openOrderSummary(shell, shipping);
        Checkout.alert(true);
        View v = summary.getView();
        Map<String, String> before = totals(v);
        assertEquals(serverTotals(), before);
        // Each pair is a coupon code and the exact server error it must produce; the loop types
        // the code, applies it, waits for the progress bar to hide and reads the alert.
        for (String[] coupon : new String[][]{{"NOPE", "Coupon is either invalid, expired or reached its usage limit!"},
                {"FLAT50", "The cart sub-total must be at least \u20b9300.00 to use coupon FLAT50."}}) {
            AppHost.idleFor(100);
            ((EditText) v.findViewById(R.id.couponEt)).setText(coupon[0]);
            v.findViewById(R.id.applyCouponBtn).performClick();
            AppHost.waitFor("the coupon's answer", () -> view(summary).findViewById(R.id.pb_login).getVisibility() == View.GONE);
            assertEquals(coupon[1], Checkout.alert(true));
        }
        // Neither refused coupon is stored on the session, and the totals are unchanged.
        assertFalse(session().checkout.has("coupon"));
        assertEquals(before, totals(v));

        // Turns on the minimum order total in the server's configuration at run time, so placing
        // this order is refused with the message below.
        path(server.state.data, "configuration", "data", "android", "minimum_order_total").addProperty("enable", true);
        // This is the order count before the attempt; the refusal must leave it unchanged.
        int orders = server.state.list("orders").size();
        AppHost.idleFor(100);
        v.findViewById(R.id.tv_confirm_order).performClick();
        AppHost.waitFor("the order refused", () -> view(summary).findViewById(R.id.pb_login).getVisibility() == View.GONE);
        assertEquals("Minimum order value is \u20b999.", Checkout.alert(true));
        // After the refusal, the app shows the cart screen.
        AppHost.screen(shell, MyCartFragment.class);
        assertEquals(orders, server.state.list("orders").size());
    }

    /**
     * Re-reads the fragment's current view on each poll instead of using a view captured earlier.
     */
    private static View view(OrderSummaryFragment summary) {
        return summary.getView();
    }

    /**
     * Walks nested JSON objects key by key; Gson's getAsJsonObject returns null for an absent key,
     * so a missing key ends in a NullPointerException.
     */
    private static JsonObject path(JsonObject o, String... keys) {
        for (String k : keys) {
            o = o.getAsJsonObject(k);
        }
        return o;
    }

    /** The totals the server works out for this session's cart, title to text. */
    private Map<String, String> serverTotals() {
        // Uses the same title-to-text shape as totals(), so the two maps can be compared directly.
        Map<String, String> rows = new LinkedHashMap<>();
        CoreRoutes.cartSummary(server.state, session()).getAsJsonArray("totals").forEach(t ->
                rows.put(t.getAsJsonObject().get("title").getAsString(), t.getAsJsonObject().get("text").getAsString()));
        return rows;
    }

    /**
     * Returns the server session stored under the app's SESSION_ID, which holds the cart and
     * checkout data the assertions read.
     */
    private ShopState.Session session() {
        return server.state.sessions.get(TalriTiaApplication.SESSION_ID);
    }

    /** The totals card's rows, title to text. */
    static Map<String, String> totals(View summary) {
        // Map equality ignores order; the insertion order only keeps failure messages in display
        // order.
        Map<String, String> rows = new LinkedHashMap<>();
        ViewGroup card = summary.findViewById(R.id.payment_detail_card);
        // An empty card yields an empty map rather than an exception, so polling predicates can
        // call this before the card is filled.
        if (card.getChildCount() == 0) {
            return rows;
        }
        ViewGroup lines = (ViewGroup) card.getChildAt(0);
        for (int i = 0; i < lines.getChildCount(); i++) {
            // Only ViewGroup children are rows, each with a title TextView at index 0 and its
            // value at index 1; other children are skipped.
            if (lines.getChildAt(i) instanceof ViewGroup) {
                ViewGroup row = (ViewGroup) lines.getChildAt(i);
                rows.put(((TextView) row.getChildAt(0)).getText().toString(), ((TextView) row.getChildAt(1)).getText().toString());
            }
        }
        return rows;
    }
}
