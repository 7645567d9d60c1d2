/*
 * Drives the order history screens against the in-process shop server: the list's per-order
 * actions, order details, pay now, contact us, cancel, refund, feedback and the launch-time rating
 * prompt. Each test first adds orders through order(), which copies the seeded order 1001 under a
 * new id. It then launches the shell, navigates, and checks both the screen and the server's
 * stored order. The shell field is shared with the helpers, which poll the current screen with
 * AppHost.waitFor and lay lists out before reading rows. Several tests edit server state after a
 * screen has loaded, so the server's answer differs from what the screen shows.
 */
package com.talritia.atcostandroid.orders;

import static com.talritia.atcostandroid.AppHost.layout;
import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.contactus.ContactUsFragment;
import com.talritia.atcostandroid.feedback.FeedbackFragment;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.orderhistory.orderhistorylist.OrderHistoryListFragment;
import com.talritia.atcostandroid.orderhistory.previousorderdetail.PreviousOrderDetailsFragement;
import com.talritia.atcostandroid.payu.PostPayPaymentFragment;
import com.talritia.atcostandroid.refund.RefundProductListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Order history (cancel, pay now, contact, details), refund, feedback and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The running shop server; tests add and edit orders in its state.
     */
    private ShopServer server;
    /**
     * The launched activity, set by each test and read by the helpers; relaunching replaces it.
     */
    private BaseActivity shell;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** Order history (drawer): newest first, the actions each order allows, its details, pay now and contact us. */
    @Test
    public void orderHistoryFromTheDrawer() {
        // The processing order gets the later id, so newest-first puts it above the shipped one.
        String shipped = order("Shipped"), processing = order("Processing");
        server.state.find("orders", "order_id", shipped).addProperty("paid", true);
        shell = AppHost.launchShell(true);
        RecyclerView rv = openHistory();
        assertEquals(processing, text(rv.getChildAt(0), R.id.tv_order_id));
        assertEquals(shipped, text(rv.getChildAt(1), R.id.tv_order_id));
        View row = row(rv, processing);
        assertEquals("Processing", text(row, R.id.tv_status));
        assertEquals("₹217.90", text(row, R.id.tv_total));
        // The unpaid processing order offers cancel and pay now; the paid shipped one offers
        // neither.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_post_pay).getVisibility());
        assertEquals(View.GONE, row(rv, shipped).findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals(View.GONE, row(rv, shipped).findViewById(R.id.tv_post_pay).getVisibility());

        row(rv, shipped).performClick();
        View details = await(PreviousOrderDetailsFragement.class, R.id.tv_total_amount);
        assertEquals("Net Amount: ₹217.90", text(details, R.id.tv_total_amount));
        // The (paid) mark comes from the flag set on the shipped order before launch.
        assertEquals("Date: 15/04/2024, Cash On Delivery (paid)", text(details, R.id.date_order));
        // Each totals line is a TextView; texts() joins them so a whole line can be searched.
        assertTrue(texts(details.findViewById(R.id.totals_layout)).contains("Membership Discount : ₹-14.10"));
        RecyclerView products = layout(details.findViewById(R.id.rv_order_item_list), 5000);
        // Rows carry their number in the product name, so position 1 reads 2.
        assertEquals("2. Full Cream Milk 1 L", text(products.getChildAt(1), R.id.tv_product_name));
        assertEquals("2", text(products.getChildAt(1), R.id.tv_quantity_initial));
        // Visits notifications and comes back, then checks that the details list is rebuilt with
        // the same rows.
        shell.findViewById(R.id.nav_notification).performClick();
        AppHost.idleFor(300);
        shell.onBackPressed();
        products = layout(await(PreviousOrderDetailsFragement.class, R.id.tv_total_amount).findViewById(R.id.rv_order_item_list), 5000);
        assertEquals("2. Full Cream Milk 1 L", text(products.getChildAt(1), R.id.tv_product_name));

        // Going back from details shows the history again, so its rows are awaited again before
        // use.
        shell.onBackPressed();
        row(openedHistory(), processing).findViewById(R.id.tv_post_pay).performClick();
        AppHost.waitFor("the payment", () -> screen(shell) instanceof PostPayPaymentFragment);
        Fragment pay = screen(shell);
        assertEquals(processing, pay.getArguments().getString("orderId"));
        // Pay now passes the order id and the formatted total as arguments.
        assertEquals("₹217.90", pay.getArguments().getString("amount"));

        shell.onBackPressed();
        row(openedHistory(), processing).findViewById(R.id.tv_contact_us).performClick();
        EditText orderNo = (EditText) await(ContactUsFragment.class, R.id.orderNoTv).findViewById(R.id.orderNoTv);
        assertEquals(processing, orderNo.getText().toString());
        // Contact us prefills the order number and locks the field.
        assertFalse(orderNo.isEnabled());
    }

    /** Cancel asks first; the server refuses an order that has moved on, and a cancel refreshes the store credit. */
    @Test
    public void cancelOnlyWhileTheServerAllows() {
        String open = order("Processing"), moving = order("Processing");
        // This order spent 50 of store credit, which cancelling returns.
        server.state.find("orders", "order_id", open).addProperty("store_credit_used", 50);
        shell = AppHost.launchShell(true);
        RecyclerView rv = openHistory();

        // The server's status changes after the list has loaded, so the row still shows Processing
        // and its cancel button while the server refuses the request.
        server.state.find("orders", "order_id", moving).addProperty("status", "Shipped");
        row(rv, moving).findViewById(R.id.tv_cancel_order).performClick();
        confirm("Do you want to cancel this order?");
        // The refusal arrives as a toast, and the row keeps its old status.
        AppHost.waitFor("the refusal", () -> "Your order could not be cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Processing", text(row(rv, moving), R.id.tv_status));

        row(rv, open).findViewById(R.id.tv_cancel_order).performClick();
        confirm("Do you want to cancel this order?");
        // A successful cancel updates the row in place to Canceled.
        AppHost.waitFor("the cancel", () -> "Canceled".equals(text(row(rv, open), R.id.tv_status)));
        assertEquals("Your order #" + open + " has been cancelled. ₹50.00 has been returned to your store credit.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, row(rv, open).findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals("Canceled", server.state.find("orders", "order_id", open).get("status").getAsString());
        // The drawer's store credit balance is refreshed after the cancel.
        assertEquals("Store Credit ₹ 100.00", ((TextView) shell.findViewById(R.id.tv_store_credit_bal)).getText().toString());
    }

    /** Refund: choose products of a delivered order; the server records it and the screen shows its answer. */
    @Test
    public void refundChosenProductsOfADeliveredOrder() {
        String delivered = order("Delivered");
        shell = AppHost.launchShell(true);
        RecyclerView list = refundScreen(delivered);
        // The delivered order's two products are priced at 150.00 and 132.00.
        assertEquals("₹150.00", text(list.getChildAt(0), R.id.price_tv));
        assertEquals("₹132.00", text(list.getChildAt(1), R.id.price_tv));
        View screen = screen(shell).getView();
        // Submitting with nothing selected is stopped with a toast.
        screen.findViewById(R.id.submit_btn).performClick();
        assertEquals("Please select at least one item for refund.", ShadowToast.getTextOfLatestToast());

        // Selecting the second product puts its 132 into the running total, which is shown without
        // decimals.
        list.getChildAt(1).findViewById(R.id.refund_btn).performClick();
        assertEquals("Total refund: ₹132", text(screen, R.id.total_refund_tv));
        screen.findViewById(R.id.submit_btn).performClick();
        AlertDialog answer = awaitAlert();
        assertEquals("Your refund of ₹132.00 for order #" + delivered + " has been credited to your store credit.",
                shadowOf(answer).getMessage().toString());
        // The server marks the full quantity of the second product, 2, as refunded.
        JsonObject milk = server.state.find("orders", "order_id", delivered).getAsJsonArray("products").get(1).getAsJsonObject();
        assertEquals(2, milk.get("refunded").getAsInt());
        // Dismissing the answer goes back to the order history list.
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleFor(100);
        assertTrue(screen(shell) instanceof OrderHistoryListFragment);
    }

    /** The start asks to rate an unrated delivered order; Rate Now opens the feedback screen, which the server keeps. */
    @Test
    public void ratingPromptOpensFeedbackAndTheRatingIsKept() {
        String delivered = order("Delivered");
        shell = AppHost.launchShell(true);
        // The only order is delivered and unrated, so launching shows the prompt.
        androidx.appcompat.app.AlertDialog prompt = awaitPrompt();
        // The first prompt offers Remind Me Later as its negative button.
        assertEquals("Remind Me Later", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View form = await(FeedbackFragment.class, R.id.btn_rate);
        assertEquals("ORDER ID:" + delivered, text(form, R.id.tv_title_toolbar));
        form.findViewById(R.id.btn_rate).performClick();
        // Submitting without a product rating is stopped with a toast.
        assertEquals("Product rating can't be empty.", ShadowToast.getTextOfLatestToast());

        ((RatingBar) form.findViewById(R.id.product_rating)).setRating(4);
        ((RatingBar) form.findViewById(R.id.delivery_rating)).setRating(5);
        ((EditText) form.findViewById(R.id.product_comment)).setText("Fresh apples");
        AppHost.idleFor(100);
        form.findViewById(R.id.btn_rate).performClick();
        AlertDialog answer = awaitAlert();
        assertEquals("Thank you for rating order #" + delivered + "!", shadowOf(answer).getMessage().toString());
        JsonObject rating = server.state.find("orders", "order_id", delivered).getAsJsonObject("rating");
        assertEquals(4, rating.get("product_rating").getAsInt());
        assertEquals(5, rating.get("delivery_rating").getAsInt());
        assertEquals("Fresh apples", rating.get("product_comment").getAsString());
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleFor(100);
        // After the thank-you message, OK returns to the home screen.
        assertTrue(screen(shell) instanceof HomeFragment);
    }

    /** Skip comes with the second prompt and stops them; the list's Feedback link, and a rating the server refuses. */
    @Test
    public void skipStopsThePromptsAndARatedOrderIsRefused() {
        String skipped = order("Delivered");
        shell = AppHost.launchShell(true);
        // Remind Me Later on the first prompt leaves the order unskipped, so the next launch
        // prompts again.
        awaitPrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shell = AppHost.launchShell(true);
        androidx.appcompat.app.AlertDialog second = awaitPrompt();
        // The second prompt's negative button is Skip; pressing it marks the order skipped on the
        // server.
        assertEquals("Skip", second.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor("the skip", () -> server.state.find("orders", "order_id", skipped).get("skipped").getAsBoolean());

        String rated = order("Delivered");
        // The order is marked skipped up front so this launch shows no prompt for it.
        server.state.find("orders", "order_id", rated).addProperty("skipped", true);
        shell = AppHost.launchShell(true);
        RecyclerView rv = openHistory();
        // The latest dialog is still the earlier second prompt, which shows that no new prompt
        // appeared.
        assertSame(second, ShadowDialog.getLatestDialog());
        row(rv, rated).findViewById(R.id.tv_feedback).performClick();
        View form = await(FeedbackFragment.class, R.id.btn_rate);
        // The order is marked rated on the server after the form opened, so the submit is refused.
        server.state.find("orders", "order_id", rated).addProperty("rated", true);
        ((RatingBar) form.findViewById(R.id.product_rating)).setRating(3);
        ((RatingBar) form.findViewById(R.id.delivery_rating)).setRating(3);
        form.findViewById(R.id.btn_rate).performClick();
        AlertDialog answer = awaitAlert();
        assertEquals("You have already rated order #" + rated + ".", shadowOf(answer).getMessage().toString());
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the refusal, the form stays open and no rating is stored.
        assertTrue(screen(shell) instanceof FeedbackFragment);
        assertNull(server.state.find("orders", "order_id", rated).get("rating"));
    }

    // ---------------------------------------------------------------- helpers

    /** A placed order of Jane's: the seeded one under a new id, unpaid and unrated. */
    private String order(String status) {
        // deepCopy leaves the seeded order untouched while the copy's fields are changed.
        JsonObject o = server.state.find("orders", "order_id", "1001").deepCopy();
        // Takes a fresh id from the server state's counter.
        String id = String.valueOf(server.state.nextId("order", 2000));
        o.addProperty("order_id", id);
        o.addProperty("status", status);
        o.addProperty("paid", false);
        o.addProperty("rated", false);
        o.addProperty("skipped", false);
        o.addProperty("rating_prompts", 0);
        server.state.list("orders").add(o);
        return id;
    }

    private RecyclerView openHistory() {
        shell.findViewById(R.id.nav_order_history).performClick();
        return openedHistory();
    }

    /**
     * Waits for the history fragment, its view and at least one row, then lays the list out so the
     * rows exist.
     */
    private RecyclerView openedHistory() {
        AppHost.waitFor("the orders", () -> screen(shell) instanceof OrderHistoryListFragment && screen(shell).getView() != null
                && ((RecyclerView) screen(shell).getView().findViewById(R.id.rv_order_history_list)).getAdapter().getItemCount() > 0);
        return layout(screen(shell).getView().findViewById(R.id.rv_order_history_list), 5000);
    }

    private RecyclerView refundScreen(String orderId) {
        // Opens the refund screen from the order's row and waits until its product list has rows.
        row(openHistory(), orderId).findViewById(R.id.tv_refund_order).performClick();
        AppHost.waitFor("the products", () -> screen(shell) instanceof RefundProductListFragment && screen(shell).getView() != null
                && ((RecyclerView) screen(shell).getView().findViewById(R.id.product_rv)).getAdapter().getItemCount() > 0);
        return layout(screen(shell).getView().findViewById(R.id.product_rv), 5000);
    }

    /** The screen's view once it is shown and the given text view has text. */
    private View await(Class<? extends Fragment> type, int filled) {
        AppHost.waitFor(type.getSimpleName(), () -> type.isInstance(screen(shell)) && screen(shell).getView() != null
                && ((TextView) screen(shell).getView().findViewById(filled)).getText().length() > 0);
        return screen(shell).getView();
    }

    /**
     * Checks that the latest android.app.AlertDialog asks the given question, then confirms it.
     */
    private static void confirm(String question) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static AlertDialog awaitAlert() {
        // Holds the dialog shown before the wait; only a different, showing dialog with a message
        // counts, so an older alert can't satisfy the wait.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        AppHost.waitFor("the answer", () -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static androidx.appcompat.app.AlertDialog awaitPrompt() {
        // The prompt is the appcompat AlertDialog, a different class from android.app.AlertDialog,
        // so it is found through ShadowDialog and checked by type.
        AppHost.waitFor("the rating prompt", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static View row(RecyclerView rv, String orderId) {
        // Lays the list out first so its children reflect the current data; only laid-out rows are
        // searched, and a missing one fails the test.
        layout(rv, 5000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), R.id.tv_order_id).equals(orderId)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row for order " + orderId);
    }

    private static String texts(android.view.ViewGroup group) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child must be a TextView; each text is followed by a newline so a contains
            // check can match a full line.
            all.append(((TextView) group.getChildAt(i)).getText()).append('\n');
        }
        return all.toString();
    }
}
