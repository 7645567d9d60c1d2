/*
 * Drives the app under Robolectric against the shop server that AppHost.start returns, through
 * online payment and through "Pay now" in the order history. Each test reaches a payment screen,
 * takes the Intent the shell started for the payment activity, builds that activity from the
 * Intent, hands its result back to the shell with handBack, and then checks the toast, the current
 * screen and the server's order record. The order objects the tests read come from server.state,
 * so a later read of "paid" or "status" sees what the server has written since. Paid runs first
 * set a result with setTestResult and, where a gateway would call the server, post the outcome to
 * it. Each step depends on the one before: pay or started, then building the activity, then
 * handBack, then the checks.
 */
package com.talritia.atcostandroid.payment;

import static com.talritia.atcostandroid.AppHost.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.paytm.pgsdk.TransactionManager;
import com.payu.custombrowser.CustomBrowser;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.LaunchActivity;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.Order;
import com.talritia.atcostandroid.orderfinish.OrderFinishFragment;
import com.talritia.atcostandroid.orderhistory.orderhistorylist.OrderHistoryListFragment;
import com.talritia.atcostandroid.ordersummary.OrderSummaryFragment;
import com.talritia.atcostandroid.paytm.PaytmActivity;
import com.talritia.atcostandroid.paytmupi.UpiIntentActivity;
import com.talritia.atcostandroid.payu.PaymentsActivity;
import com.talritia.atcostandroid.util.FragmentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import shopserver.ShopServer;

/**
 * Online payment from the order summary (PayU, Paytm, UPI intent) and "Pay now" from the order
 * history: each first unpaid (the stand-ins' answer), then paid where the test says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Must equal the text in pmtMethodNameTv exactly, because pay selects a spinner row only on an
     * exact match.
     */
    private static final String PAYU = "Cards, Net Banking & Wallets (PayU)";
    /**
     * Replaced for each test in setUp; the tests read and change its state directly, and codOrder
     * adds orders to it.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // AppHost.reset in tearDown closes what this start opens, so every test gets its own
        // server.
        server = AppHost.start();
        // Clears both SDK classes' test results, so a result set with setTestResult in one test
        // cannot decide a payment in the next.
        CustomBrowser.clearTestResults();
        TransactionManager.clearTestResults();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void payuUnpaidShowsTheFailureThenPaidFinishesTheOrder() throws Exception {
        BaseActivity shell = openOrderSummary();
        Intent payu = pay(shell, PAYU, PaymentsActivity.class);
        // The postData values stay URL-encoded as the app wrote them, because form does not decode
        // them.
        Map<String, String> post = form(payu.getStringExtra("postData"));
        // The txnid the app sends to PayU is the server's order_id, so this finds the order just
        // created.
        JsonObject order = server.state.find("orders", "order_id", post.get("txnid"));
        assertEquals(server.url() + "index.php?route=payment/payu/callback", post.get("surl"));
        // The amount has two decimals, so a total of 84.0 must be posted as "84.00".
        assertEquals(String.format("%.2f", order.get("total").getAsDouble()), post.get("amount"));
        // setup runs the activity's create, start and resume from the captured Intent; with no
        // test result set, the answer is a failure.
        handBack(shell, payu, Robolectric.buildActivity(PaymentsActivity.class, payu).setup().get());
        assertEquals("Transaction Failed. Try again later.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(shell) instanceof OrderSummaryFragment);
        assertFalse(order.get("paid").getAsBoolean());
        Spinner methods = shell.findViewById(R.id.spinner_select_payment);
        // The spinner is filled again after the return, so the selection is read only once the
        // adapter exists and a row is selected.
        AppHost.waitFor("the reloaded methods", () -> methods.getAdapter() != null && methods.getSelectedItemPosition() >= 0);
        assertEquals("the kept method", PAYU, ((TextView) methods.getAdapter().getView(methods.getSelectedItemPosition(), null, methods)
                .findViewById(R.id.pmtMethodNameTv)).getText().toString());

        // The retry must reuse this txnid, because the finish screen is later checked against the
        // first attempt's id.
        CustomBrowser.setTestResult(post.get("txnid"), true);
        payu = pay(shell, PAYU, PaymentsActivity.class);
        // Posts the signed outcome before the app returns; post asserts that the server already
        // answers with paid true.
        payuPostsTheOutcome(form(payu.getStringExtra("postData")));
        handBack(shell, payu, Robolectric.buildActivity(PaymentsActivity.class, payu).setup().get());
        assertFinished(shell, post.get("txnid"), "BANKREF-" + post.get("txnid"));
        assertTrue(order.get("paid").getAsBoolean());
        assertEquals("Processing", order.get("status").getAsString());
    }

    @Test
    public void paytmUnpaidCancelsThenPaidFinishesTheOrder() throws Exception {
        BaseActivity shell = openOrderSummary();
        Intent paytm = pay(shell, "Paytm", PaytmActivity.class);
        String paytmOrderId = paytm.getStringExtra("orderId");
        JsonObject order = server.state.find("orders", "paytm_order_id", paytmOrderId);
        // The token given to the Paytm activity must be the one the server stored on the order.
        assertEquals(order.get("paytm_token").getAsString(), paytm.getStringExtra("token"));
        handBack(shell, paytm, Robolectric.buildActivity(PaytmActivity.class, paytm).setup().get());
        assertEquals("Transaction canceled.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(shell) instanceof OrderSummaryFragment);
        assertFalse(order.get("paid").getAsBoolean());

        TransactionManager.setTestResult(paytmOrderId, true);
        paytm = pay(shell, "Paytm", PaytmActivity.class);
        // Paytm's own post to the callback URL the server gave at initiation.
        post(paytm.getStringExtra("callback"), "ORDERID=" + paytmOrderId + "&STATUS=TXN_SUCCESS&BANKTXNID=BANKREF-" + paytmOrderId
                + "&TXNAMOUNT=" + paytm.getStringExtra("amount"));
        handBack(shell, paytm, Robolectric.buildActivity(PaytmActivity.class, paytm).setup().get());
        assertFinished(shell, paytmOrderId, "BANKREF-" + paytmOrderId);
        assertTrue(order.get("paid").getAsBoolean());
    }

    /**
     * The UPI app's answer is handed back by the test; the server's status check decides: its
     * success alone leaves the order pending, paid only once the gateway's callback came.
     */
    @Test
    public void upiAppFailureCancelsThenSuccessIsPendingUntilTheGatewaysCallback() throws Exception {
        BaseActivity shell = openOrderSummary();
        Intent upi = pay(shell, "UPI Apps", UpiIntentActivity.class);
        // The order summary's "orderId" argument holds the server's paytm_order_id, not its
        // order_id.
        JsonObject order = server.state.find("orders", "paytm_order_id", screen(shell).getArguments().getString("orderId"));
        UpiIntentActivity chooser = Robolectric.buildActivity(UpiIntentActivity.class, upi).setup().get();
        // The activity starts a chooser for result, and the UPI link sits inside the chooser as
        // its EXTRA_INTENT.
        Intent toApp = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, toApp.getAction());
        String link = ((Intent) toApp.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
        // Example: with a total of 84.0 the link must contain "&am=84.00" after the fixed payee.
        assertTrue(link, link.startsWith("upi://pay?pa=talritia@paytm") && link.contains(String.format("&am=%.2f", order.get("total").getAsDouble())));
        // Delivers the UPI app's FAILURE answer to the chooser activity, which then finishes and
        // hands the answer back to the shell.
        shadowOf(chooser).receiveResult(toApp, Activity.RESULT_OK, new Intent().putExtra("Status", "FAILURE"));
        handBack(shell, upi, chooser);
        assertEquals(shell.getString(R.string.transaction_cancelled), ShadowToast.getTextOfLatestToast());
        assertTrue(screen(shell) instanceof OrderSummaryFragment);
        assertFalse(order.get("paid").getAsBoolean());

        upi = pay(shell, "UPI Apps", UpiIntentActivity.class);
        chooser = Robolectric.buildActivity(UpiIntentActivity.class, upi).setup().get();
        toApp = shadowOf(chooser).getNextStartedActivityForResult().intent;
        shadowOf(chooser).receiveResult(toApp, Activity.RESULT_OK, new Intent().putExtra("Status", "SUCCESS").putExtra("txnId", "AXI1"));
        handBack(shell, upi, chooser);
        // Read from the order after the second attempt, since the finish screen is checked against
        // whatever id the order holds now.
        String paytmOrderId = order.get("paytm_order_id").getAsString();
        // The bank reference is empty because no gateway callback has come yet; contains("") is
        // always true, so only the order id is really checked.
        assertFinished(shell, paytmOrderId, "");
        // A SUCCESS from the UPI app alone does not mark the order paid.
        assertFalse(order.get("paid").getAsBoolean());
        // The gateway's callback; post asserts that the server now answers with paid true.
        post(server.url() + "index.php?route=payment/paytm/callback", "ORDERID=" + paytmOrderId + "&STATUS=TXN_SUCCESS&BANKTXNID=BANKREF-1"
                + String.format("&TXNAMOUNT=%.2f", order.get("total").getAsDouble()));
    }

    /**
     * The PayU page left for another app (paused) and the process ended there: the next
     * start relaunches the app from LaunchActivity, once; while the session lives, it does not.
     */
    @Test
    public void aStartAfterDyingOnThePayuPageRelaunchesOnce() {
        TalriTiaApplication app = (TalriTiaApplication) RuntimeEnvironment.getApplication();
        Intent payu = pay(openOrderSummary(), PAYU, PaymentsActivity.class);
        // The page shown, left before its answer comes (the main looper has not run since).
        Robolectric.buildActivity(PaymentsActivity.class, payu).setup().pause();
        // Drops earlier starts, so only a start made by onCreate can be seen below.
        shadowOf(app).clearNextStartedActivities();
        // SESSION_ID is still set, which counts as the same process, so nothing is relaunched.
        app.onCreate();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Clearing the static session id makes the next onCreate behave as in a fresh process.
        TalriTiaApplication.SESSION_ID = null; // a new process
        app.onCreate();
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), relaunch.getComponent().getClassName());
        // The start comes from the Application rather than an Activity, which Android only allows
        // with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A third onCreate starts nothing, which proves the relaunch happens only once.
        app.onCreate();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * "Pay now" on unpaid cash-on-delivery orders in the order history: the hash comes from the
     * environment's server; an order paid meanwhile is refused there; unpaid, then paid.
     */
    @Test
    public void payNowFromTheOrderHistory() throws Exception {
        // Two unpaid orders: one to be paid behind the app's back, one to go through PayU.
        JsonObject paidMeanwhile = codOrder(), placed = codOrder();
        String id = placed.get("order_id").getAsString();
        BaseActivity shell = AppHost.launchShell(true);
        shell.findViewById(R.id.nav_order_history).performClick();
        AppHost.waitFor("the order history", () -> payNow(shell, paidMeanwhile.get("order_id").getAsString()) != null);
        View payNowOfPaidOrder = payNow(shell, paidMeanwhile.get("order_id").getAsString());
        // Marked paid on the server only after the list has shown its button, so the app still
        // offers Pay now and the server has to refuse it.
        paidMeanwhile.addProperty("paid", true);
        payNowOfPaidOrder.performClick();
        AppHost.waitFor("the refusal", () -> "Error occurred while transaction.".equals(ShadowToast.getTextOfLatestToast()));
        // Lets any navigation triggered by the refusal run before checking that the history stays
        // on screen.
        AppHost.idleFor(300);
        assertTrue(screen(shell) instanceof OrderHistoryListFragment);

        AppHost.waitFor("the unpaid order", () -> payNow(shell, id) != null);
        payNow(shell, id).performClick();
        Intent payu = started(shell, PaymentsActivity.class);
        Map<String, String> post = form(payu.getStringExtra("postData"));
        assertEquals(id, post.get("txnid"));
        // History payments use their own callback route, unlike the order summary's payu/callback.
        assertEquals(server.url() + "index.php?route=payment/account/order/callback", post.get("surl"));
        handBack(shell, payu, Robolectric.buildActivity(PaymentsActivity.class, payu).setup().get());
        assertEquals("Transaction Failed. Try again later.", ShadowToast.getTextOfLatestToast());
        assertFalse(placed.get("paid").getAsBoolean());

        CustomBrowser.setTestResult(id, true);
        // The history is waited for again, since the list may be reloaded after the failed payment
        // returns.
        AppHost.waitFor("the order history again", () -> payNow(shell, id) != null);
        payNow(shell, id).performClick();
        payu = started(shell, PaymentsActivity.class);
        payuPostsTheOutcome(form(payu.getStringExtra("postData")));
        handBack(shell, payu, Robolectric.buildActivity(PaymentsActivity.class, payu).setup().get());
        assertFinished(shell, id, "BANKREF-" + id);
        assertTrue(placed.get("paid").getAsBoolean());
    }

    /** Jane signed in with two apples in her cart, on the order summary as the shipping screen opens it. */
    private BaseActivity openOrderSummary() {
        BaseActivity shell = AppHost.launchShell(true);
        // The cart lives in the server session of the signed-in shell, so the order summary totals
        // product "1" with quantity 2.
        server.state.sessions.get(TalriTiaApplication.SESSION_ID).cart.put("1", 2);
        Bundle args = new Bundle();
        // Tomorrow in ISO form, for example "2030-01-02" when run on the first of that month.
        args.putString("deliveryDate", LocalDate.now().plusDays(1).toString());
        args.putString("deliverySlot", "07:00 AM - 10:00 AM");
        args.putString("slot", "07:00 AM - 10:00 AM");
        args.putString("delivery_slot_id", "1");
        args.putString("comment", "@NativeAndroid-1.0@ ");
        args.putString("shipping_method", "flat.flat");
        // This field is static and lasts across tests in the same process, so it is cleared to
        // keep an earlier selection out.
        OrderSummaryFragment.mSelectedPayment = null;
        shell.replaceFragment(FragmentUtils.getFragment(FragmentUtils.ORDER_SUMMARY_FRAGMENT, args), null);
        return shell;
    }

    /** On the loaded order summary: no to the hassle-free pop-up, the method picked in the spinner, Make Payment. */
    private static Intent pay(BaseActivity shell, String method, Class<? extends Activity> payment) {
        // Ready only when the fragment's view exists, the methods have loaded, the progress bar is
        // hidden and the pop-up is showing, because the pop-up must be answered before Make
        // Payment.
        AppHost.waitFor("the order summary", () -> screen(shell) instanceof OrderSummaryFragment && screen(shell).getView() != null
                && ((Spinner) shell.findViewById(R.id.spinner_select_payment)).getAdapter() != null
                && !screen(shell).getView().findViewById(R.id.pb_login).isShown()
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Spinner methods = shell.findViewById(R.id.spinner_select_payment);
        // The loop does not stop at a match, so the last matching row wins; with no match the
        // current selection stays.
        for (int i = 0; i < methods.getAdapter().getCount(); i++) {
            TextView title = methods.getAdapter().getView(i, null, methods).findViewById(R.id.pmtMethodNameTv);
            if (title.getText().toString().equals(method)) {
                methods.setSelection(i);
            }
        }
        // Gives the spinner's selection listener time to run before the click.
        AppHost.idleFor(100);
        shell.findViewById(R.id.tv_confirm_order).performClick();
        return started(shell, payment);
    }

    /** The next start of this activity (the instrumentation's list also holds the environment screen's start of the shell). */
    private static Intent started(BaseActivity shell, Class<? extends Activity> activity) {
        // A one-element array, because the polling lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        AppHost.waitFor(activity.getSimpleName(), () -> {
            // Consumes started activities until one matches; non-matching ones, such as the
            // shell's own start, are dropped for good.
            for (ShadowActivity.IntentForResult next; found[0] == null && (next = shadowOf(shell).getNextStartedActivityForResult()) != null; ) {
                found[0] = activity.getName().equals(next.intent.getComponent().getClassName()) ? next.intent : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The payment activity finishes with the stand-in's answer; its result goes back to the shell. */
    private static void handBack(BaseActivity shell, Intent started, Activity payment) {
        // The activity's result code and data are only final once it is finishing.
        AppHost.waitFor("the payment's answer", payment::isFinishing);
        shadowOf(shell).receiveResult(started, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // Gives the shell time to react to the result, such as showing a toast or switching
        // fragments.
        AppHost.idleFor(300);
    }

    private static void assertFinished(BaseActivity shell, String orderId, String bankRef) {
        // Waits for the view as well as the fragment, because the text views below only exist once
        // it is created.
        AppHost.waitFor("the order finish screen", () -> screen(shell) instanceof OrderFinishFragment && screen(shell).getView() != null);
        assertTrue(((TextView) shell.findViewById(R.id.tv_order_id)).getText().toString().contains(orderId));
        assertTrue(((TextView) shell.findViewById(R.id.tv_bank_ref_num)).getText().toString().contains(bankRef));
    }

    /** An earlier cash-on-delivery order of Jane's, placed and not yet paid. */
    private JsonObject codOrder() {
        // Copied so that order 1001 itself stays unchanged; only the id, status and paid fields
        // differ from it.
        JsonObject order = server.state.find("orders", "order_id", "1001").deepCopy();
        order.addProperty("order_id", String.valueOf(server.state.nextId("order", 9000)));
        order.addProperty("status", "Processing");
        order.addProperty("paid", false);
        // Adding the order to the server's list makes it part of the order history the app loads.
        server.state.list("orders").add(order);
        return order;
    }

    private static View payNow(BaseActivity shell, String orderId) {
        RecyclerView list = shell.findViewById(R.id.rv_order_history_list);
        // Returns null until the list and its adapter exist, so waitFor can poll this method.
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        // Lays the list out so that its rows exist as children before they are searched.
        AppHost.layout(list, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.tv_post_pay);
            // Only visible buttons count, and each button's tag holds its row's Order, which ties
            // the button to an id.
            if (button.getVisibility() == View.VISIBLE && orderId.equals(((Order) button.getTag()).getOrderId())) {
                return button;
            }
        }
        return null;
    }

    private static Map<String, String> form(String data) {
        Map<String, String> fields = new HashMap<>();
        // Pairs without "=" are skipped; the limit of 2 keeps later "=" in the value, so "a=b=c"
        // maps a to "b=c". Empty input gives an empty map.
        for (String pair : data.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                fields.put(kv[0], kv[1]);
            }
        }
        return fields;
    }

    /** PayU's page once paid: it posts the outcome, signed with the merchant's salt, to the surl the app gave it. */
    private void payuPostsTheOutcome(Map<String, String> post) throws Exception {
        // The salt comes from the server's own payment_gateways configuration, so the server can
        // check the hash.
        String salt = server.state.data.getAsJsonObject("payment_gateways").getAsJsonObject("payu").get("salt").getAsString();
        // SHA-512 over the fields joined by "|" in this fixed order, hashing the raw form values;
        // the literal "MobileApp" stands where the body sends the form's udf1.
        String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-512").digest(String.join("|", salt, "success",
                "", "", "", "", "", "", "", "", "", "MobileApp", post.get("email"), post.get("firstname"), post.get("productinfo"),
                post.get("amount"), post.get("txnid"), post.get("key")).getBytes(StandardCharsets.UTF_8)));
        // Only the hashed values are URL-encoded in the body; the hash and the reference need no
        // encoding.
        StringBuilder body = new StringBuilder("status=success&hash=" + hash + "&bank_ref_num=BANKREF-" + post.get("txnid"));
        for (String key : new String[]{"txnid", "amount", "productinfo", "firstname", "email", "udf1", "key"}) {
            body.append('&').append(key).append('=').append(URLEncoder.encode(post.get(key), StandardCharsets.UTF_8));
        }
        post(post.get("surl"), body.toString());
    }

    /** A gateway's form post to the shop's server. */
    private static void post(String url, String body) throws Exception {
        // Every caller gets two checks: the server must answer 200, and its reply must contain
        // "paid":true.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"paid\":true"));
    }
}
