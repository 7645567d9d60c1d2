/*
 * Exercises the shipping screen against the in-process shop server: the delivery options and slots
 * it lists, the free gift dialog, the secondary cart dialog and what Confirm passes on. Each test
 * fills a cart, opens shipping through the Checkout helpers, acts on the options RecyclerView,
 * then opens the order summary. It checks both the summary's arguments and the checkout data the
 * server stored in this session. Dialogs are found by fragment tag, and their rows are awaited
 * through rows() before any row is touched.
 */
package com.talritia.atcostandroid.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.chooseaddress.ChooseAddressFragment;
import com.talritia.atcostandroid.ordersummary.OrderSummaryFragment;
import com.talritia.atcostandroid.shippingaddress.ShippingAddressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import shopserver.ShopState;

/** Delivery options and slots, the free gift and the secondary cart, Confirm to the order summary. */
@RunWith(RobolectricTestRunner.class)
public class ShippingTest {

    /**
     * The running shop server whose session state the assertions read.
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
        // Clears the JVM-wide property so later test classes start without it.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        AppHost.reset();
    }

    /** Options and slots from the server, a free gift picked, the secondary cart reviewed, Confirm. */
    @Test
    public void shippingShowsTheOptionsAndGoesOnToTheSummary() {
        BaseActivity shell = AppHost.launchShell(true);
        Checkout.putInCart(shell, server, "1", 2);
        Checkout.putInCart(shell, server, "6", 1);
        ShippingAddressFragment shipping = Checkout.openShipping(shell);
        RecyclerView options = shipping.getView().findViewById(R.id.shipping_methods_list);
        // This cart gets two options, with Standard at position 0 and Express at position 1.
        assertEquals(2, options.getAdapter().getItemCount());
        View standard = options.getChildAt(0);
        assertEquals("Standard Delivery", AppHost.text(standard, R.id.title));
        assertEquals("\u20b930.00", AppHost.text(standard, R.id.total_cart_item));
        assertEquals("Express Delivery", AppHost.text(options.getChildAt(1), R.id.title));
        Spinner slots = standard.findViewById(R.id.delivery_slot_spinner);
        // The standard option offers three delivery slots.
        assertEquals(3, slots.getAdapter().getCount());
        assertTrue(AppHost.text(shipping.getView(), R.id.tv_address1).startsWith("12 Rose Apartments"));

        View gift = standard.findViewById(R.id.gift_button);
        assertEquals(View.VISIBLE, gift.getVisibility());
        gift.performClick();
        // The gift dialog is added to the shipping fragment's child fragment manager, so it is
        // looked up there by tag.
        AppHost.waitFor("the free gift dialog", () -> shipping.getChildFragmentManager().findFragmentByTag("FREE_GIFT_DIALOG_FRAGMENT") != null);
        DialogFragment gifts = (DialogFragment) shipping.getChildFragmentManager().findFragmentByTag("FREE_GIFT_DIALOG_FRAGMENT");
        RecyclerView giftList = rows(gifts, 2);
        assertEquals("Pick your free gift", AppHost.text(gifts.getView(), R.id.title));
        // Picks the second gift; its id later appears as free_item and in offer_items.
        giftList.getChildAt(1).performClick();
        // Choosing a gift closes the dialog, which the wait detects when the tag disappears.
        AppHost.waitFor("the gift chosen", () -> shipping.getChildFragmentManager().findFragmentByTag("FREE_GIFT_DIALOG_FRAGMENT") == null);
        // The option row is laid out again so its gift button shows the new label.
        AppHost.layout(options, 5000);
        assertEquals("Free gift selected", AppHost.text(options.getChildAt(0), R.id.gift_button));

        options.getChildAt(0).findViewById(R.id.review_button).performClick();
        // Unlike the gift dialog, the secondary cart dialog lives in the activity's fragment
        // manager.
        AppHost.waitFor("the secondary cart", () -> shell.getSupportFragmentManager().findFragmentByTag("SECONDARY_CART_DIALOG_FRAGMENT") != null);
        DialogFragment review = (DialogFragment) shell.getSupportFragmentManager().findFragmentByTag("SECONDARY_CART_DIALOG_FRAGMENT");
        View apples = rows(review, 2).getChildAt(0);
        assertEquals("Apple Shimla 1 kg", AppHost.text(apples, R.id.tv_product_name));
        assertEquals("\u20b9300.00", AppHost.text(apples, R.id.tv_product_special_price));
        // The dialog is dismissed before Confirm so the summary opens from the shipping screen.
        review.dismiss();

        OrderSummaryFragment summary = Checkout.openOrderSummary(shell, shipping);
        Bundle args = summary.getArguments();
        // The summary's arguments carry the standard option's method code, the untouched first
        // slot's id and the chosen gift's id.
        assertEquals("flat.flat", args.getString("shipping_method"));
        assertEquals("1", args.getString("delivery_slot_id"));
        assertEquals("902", args.getString("free_item"));
        JsonObject checkout = session().checkout;
        // The server session records the address and the gift on its own, apart from the fragment
        // arguments.
        assertEquals("1", checkout.get("payment_address_id").getAsString());
        assertEquals("902", checkout.getAsJsonArray("offer_items").get(0).getAsString());
    }

    /**
     * A changed address re-sends the cart once (not doubled); the slot picked is the one ordered;
     * a slot without the offer has no gift; an option with hidden slots sends its first slot.
     */
    @Test
    public void addressAndSlotRules() {
        BaseActivity shell = AppHost.launchShell(true);
        Checkout.putInCart(shell, server, "1", 2);
        ShippingAddressFragment shipping = Checkout.openShipping(shell);
        shipping.getView().findViewById(R.id.btn_change_address).performClick();
        ChooseAddressFragment book = AppHost.screen(shell, ChooseAddressFragment.class);
        ListView list = book.getView().findViewById(R.id.listview);
        AppHost.waitFor("the addresses", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Clicks position 0 using a row view inflated straight from the adapter.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Waits for the address request to finish before pressing continue.
        AppHost.waitFor("the address chosen", () -> book.getView().findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        AppHost.idleFor(100);
        book.getView().findViewById(R.id.tv_continue_shopping).performClick();
        Checkout.waitForOptions(AppHost.screen(shell, ShippingAddressFragment.class));
        // A long idle gives any duplicated cart re-send time to reach the server before the count
        // is checked.
        AppHost.idleFor(1000);
        // Two of product 1 were added, so a doubled re-send would show 4.
        assertEquals(Integer.valueOf(2), session().cart.get("1"));
        RecyclerView options = shipping.getView().findViewById(R.id.shipping_methods_list);
        Spinner slots = options.getChildAt(0).findViewById(R.id.delivery_slot_spinner);
        // Picks the second slot; the idle and layout that follow let the selection reach
        // onItemSelected and the row redraw.
        slots.setSelection(1);
        AppHost.idleFor(100);
        AppHost.layout(options, 5000);
        // The second slot carries no gift offer, so the gift button is hidden.
        assertEquals(View.GONE, options.getChildAt(0).findViewById(R.id.gift_button).getVisibility());
        OrderSummaryFragment summary = Checkout.openOrderSummary(shell, shipping);
        // Picking slot position 1 sends slot id 2, and the summary shows that slot's time range.
        assertEquals("2", session().checkout.get("slot_id").getAsString());
        assertTrue(AppHost.text(summary.getView(), R.id.tv_deliverySlot).endsWith(", 10:00 AM - 01:00 PM"));

        shell.onBackPressed();
        // Going back shows the shipping screen again; the fragment is fetched afresh and its
        // options are awaited before use.
        shipping = Checkout.waitForOptions(AppHost.screen(shell, ShippingAddressFragment.class));
        options = shipping.getView().findViewById(R.id.shipping_methods_list);
        // Selects the Express option by clicking its row.
        options.getChildAt(1).performClick();
        AppHost.idleFor(100);
        AppHost.layout(options, 5000);
        // Express hides its slot spinner and shows a delivery text instead.
        assertEquals(View.GONE, options.getChildAt(1).findViewById(R.id.delivery_slot_spinner).getVisibility());
        assertEquals("Delivered within 2 hours of placing the order", AppHost.text(options.getChildAt(1), R.id.delivery_text));
        Checkout.openOrderSummary(shell, shipping);
        assertEquals("express.express", session().checkout.get("shipping_method").getAsString());
        // Although no slot was shown, the first of Express's slots is sent.
        assertEquals("9", session().checkout.get("slot_id").getAsString());
    }

    /**
     * Waits until the dialog's list has exactly count rows, then lays it out so its children
     * exist.
     */
    private static RecyclerView rows(DialogFragment dialog, int count) {
        RecyclerView list = dialog.getView().findViewById(R.id.product_list);
        AppHost.waitFor("the dialog's rows", () -> list.getAdapter().getItemCount() == count);
        AppHost.layout(list, 5000);
        return list;
    }

    /**
     * Returns the server session stored under the app's SESSION_ID.
     */
    private ShopState.Session session() {
        return server.state.sessions.get(TalriTiaApplication.SESSION_ID);
    }
}
