/*
 * Tests the order finish screen. Both tests put product "2" in the local cart, go through cart,
 * shipping and order summary with Checkout's helpers, accept the summary's first alert and confirm
 * the order. The first test checks the order number, the store phone, the emptied cart, a new
 * session signed in as Jane, the rating prompt, and the Home button restarting BaseActivity. The
 * second test clears StoreApiRepoImpl's cached store data and holds the stores request on a latch,
 * so the user leaves before the answer, which is released only after the old activity is
 * destroyed.
 */
package com.talritia.atcostandroid.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.data.store.StoreApiRepoImpl;
import com.talritia.atcostandroid.orderfinish.OrderFinishFragment;
import com.talritia.atcostandroid.ordersummary.OrderSummaryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

/** The order finish screen after a cash-on-delivery order. */
@RunWith(RobolectricTestRunner.class)
public class OrderFinishTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** Order number and store phone shown, Jane signed in again on a new session, Home restarts with an empty cart. */
    @Test
    public void finishShowsTheOrderAndGoesHomeSignedIn() {
        BaseActivity shell = AppHost.launchShell(true);
        Checkout.putInCart(shell, server, "2", 1);
        OrderSummaryFragment summary = Checkout.openOrderSummary(shell, Checkout.openShipping(shell));
        Checkout.alert(true);
        // The session id is kept so that the silent sign-in can be seen as a change of SESSION_ID.
        String oldSession = TalriTiaApplication.SESSION_ID;
        summary.getView().findViewById(R.id.tv_confirm_order).performClick();

        OrderFinishFragment finish = AppHost.screen(shell, OrderFinishFragment.class);
        AppHost.waitFor("the order shown", () -> finish.getView() != null
                && finish.getView().findViewById(R.id.progress_container).getVisibility() == View.GONE);
        View v = finish.getView();
        // The order is looked up on the server by the orderId argument the finish screen received.
        JsonObject order = server.state.find("orders", "order_id", finish.getArguments().getString("orderId"));
        assertEquals(order.get("order_id").getAsString(), AppHost.text(v, R.id.tv_order_id));
        assertEquals("You may contact us at 1800-000-1234 for any further queries.", AppHost.text(v, R.id.message_order_finish_tv));
        assertEquals("Your Order Successfully placed.", AppHost.text(v, R.id.order_description));
        // No bank reference is shown for this order.
        assertEquals(View.GONE, v.findViewById(R.id.ll_bank_ref_num).getVisibility());
        assertTrue(order.get("confirmed").getAsBoolean());
        // The local cart is empty once the order is placed.
        assertEquals(0, CartRepoImpl.getInstance().getCart(shell).size());
        AppHost.waitFor("the silent sign-in", () -> !oldSession.equals(TalriTiaApplication.SESSION_ID)
                && server.state.sessions.get(TalriTiaApplication.SESSION_ID).customer != null);
        assertEquals("jane@shop.example", server.state.sessions.get(TalriTiaApplication.SESSION_ID).customer.get("email").getAsString());

        // The rating prompt is read without pressing, then closed with its negative button.
        assertTrue(Checkout.alert(false).startsWith("If you enjoy using TalriTia"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        v.findViewById(R.id.home_btn).performClick();
        Intent home = shadowOf(shell).getNextStartedActivity();
        // Home starts an activity whose intent carries from_finish_fragment, and the shell
        // finishes.
        assertTrue(home.getBooleanExtra("from_finish_fragment", false));
        assertTrue(shell.isFinishing());
        BaseActivity restarted = Robolectric.buildActivity(BaseActivity.class, home).setup().visible().get();
        AppHost.idleFor(500);
        assertEquals(0, CartRepoImpl.getInstance().getCart(restarted).size());
        // The restarted shell is still signed in, so order history is visible.
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.nav_order_history).getVisibility());
    }

    /** Back from the finish screen before the store's details have come: Home, and no crash when they come. */
    @Test
    public void leavingBeforeTheStoreDetailsComeGoesHome() throws Exception {
        BaseActivity shell = AppHost.launchShell(true);
        Checkout.putInCart(shell, server, "2", 1);
        OrderSummaryFragment summary = Checkout.openOrderSummary(shell, Checkout.openShipping(shell));
        Checkout.alert(true);
        // The start did not get the store's details, and they come late now.
        Field cache = StoreApiRepoImpl.class.getDeclaredField("storePojo");
        cache.setAccessible(true);
        cache.set(null, null);
        CountDownLatch held = new CountDownLatch(1);
        // The stores handler blocks for up to 10 seconds on the latch, then answers 503.
        server.on("GET", "feed/rest_api/stores", r -> {
            held.await(10, TimeUnit.SECONDS);
            return new ShopServer.Reply(503, ShopServer.error("Try again later."));
        });
        summary.getView().findViewById(R.id.tv_confirm_order).performClick();
        OrderFinishFragment finish = AppHost.screen(shell, OrderFinishFragment.class);

        // Home is pressed while the stores request is still held.
        finish.getView().findViewById(R.id.home_btn).performClick();
        Intent home = shadowOf(shell).getNextStartedActivity();
        // The shadow's controller is read by reflection so the old activity can be paused, stopped
        // and destroyed before the reply arrives.
        ActivityController<?> left = ReflectionHelpers.getField(shadowOf(shell), "controller");
        left.pause().stop().destroy();
        held.countDown();
        // server.active reaching 0 means the held request has been answered.
        AppHost.waitFor("the store's answer", () -> server.active.get() == 0);
        // A short real pause and an idle let the late reply reach the app after the old activity
        // is destroyed.
        Thread.sleep(300);
        AppHost.idleFor(500);

        BaseActivity restarted = Robolectric.buildActivity(BaseActivity.class, home).setup().visible().get();
        AppHost.idleFor(500);
        // The test passes only if nothing crashed on the late reply and the restarted shell shows
        // an empty cart.
        assertEquals(0, CartRepoImpl.getInstance().getCart(restarted).size());
    }
}
