/*
 * Tests the contact form through its three entry points: the drawer when signed in, the drawer as
 * a guest, and an order in the order history. Each test opens the shell directly with
 * AppHost.launchShell and finds ContactUsFragment. It fills the form's fields and compares the
 * result with the server's "enquiries" list. The list size is taken before submitting, and since
 * the new enquiry is expected at that index, the server must append enquiries in order.
 */
package com.talritia.atcostandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.contactus.ContactUsFragment;
import com.talritia.atcostandroid.data.orderhistorylist.orderhistorypojo.Order;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.orderhistory.orderhistorylist.OrderHistoryListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** Drawer -> Contact us: the store's address and telephone, the form prefilled for Jane, the enquiry kept, OK goes back. */
    @Test
    public void contactUsFromTheDrawerSendsTheEnquiry() {
        // Opens the shell directly, skipping LaunchActivity, unlike AccountHost.launch.
        BaseActivity shell = AppHost.launchShell(true);
        shell.findViewById(R.id.nav_contact_us).performClick();
        View root = AppHost.screen(shell, ContactUsFragment.class).getView();
        TextView address = root.findViewById(R.id.tv_address);
        // The store details load from the server after the screen opens. The test therefore waits
        // for a known part of the address before comparing the full line, which would fail against
        // the empty initial text.
        AppHost.waitFor("the store details", () -> address.getText().toString().contains("Market Road"));
        assertEquals("Address: 1 Market Road, Green Park, Kolkata 700001", address.getText().toString());
        assertEquals("1800-000-1234", ((TextView) root.findViewById(R.id.tv_telephone)).getText().toString());
        // When signed in the email field is hidden, yet the kept enquiry still carries the
        // account's email.
        assertEquals(View.GONE, root.findViewById(R.id.emailLayout).getVisibility());

        // The enquiry this submit creates should sit at this index once the server appends it.
        int before = server.state.list("enquiries").size();
        ((EditText) root.findViewById(R.id.messageEt)).setText("Where is my weekly basket?");
        root.findViewById(R.id.btn_submit).performClick();
        // Success is reported in a dialog, not a toast, so the test waits for a dialog to exist.
        AppHost.waitFor("the answer", () -> ShadowDialog.getLatestDialog() != null);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals("Your enquiry is submitted successfully.", ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
        JsonObject kept = server.state.list("enquiries").get(before).getAsJsonObject();
        // All four kept fields are joined into one string, so a failure shows every field at once.
        assertEquals("jane@shop.example | Jane Doe | 1 | Where is my weekly basket?", kept.get("email").getAsString() + " | "
                + kept.get("name").getAsString() + " | " + kept.get("customer_id").getAsString() + " | " + kept.get("enquiry").getAsString());

        // android.R.id.button1 is the dialog's positive button; pressing it returns to the home
        // screen.
        answer.findViewById(android.R.id.button1).performClick();
        AppHost.screen(shell, HomeFragment.class);
    }

    /** A guest fills name and email: each check in turn, then the server's own refusal is shown and nothing is kept. */
    @Test
    public void theFormIsCheckedHereAndByTheServer() {
        // As a guest the name and email fields are shown and must be filled by hand.
        BaseActivity shell = AppHost.launchShell(false);
        shell.findViewById(R.id.nav_contact_us).performClick();
        View root = AppHost.screen(shell, ContactUsFragment.class).getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.nameLayout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.emailLayout).getVisibility());

        // Each call fixes one more field, so the next check in order is the one that fails: empty
        // email, malformed email, missing name, missing message, then "Too short" at 9 characters
        // against the 10 required.
        assertEquals("Please enter your email.", submit(root, "", "", ""));
        assertEquals("Please enter valid email.", submit(root, "guest@", "", ""));
        assertEquals("Please enter your name.", submit(root, "guest@shop.example", "", ""));
        assertEquals("Please enter your message.", submit(root, "guest@shop.example", "Al", ""));
        assertEquals("Minimum 10 characters are required in enquiry.", submit(root, "guest@shop.example", "Al", "Too short"));

        int before = server.state.list("enquiries").size();
        // Old toasts are cleared so the wait below sees only the server's reply. Otherwise the
        // earlier "Minimum 10 characters" toast would satisfy the non-null check at once.
        ShadowToast.reset();
        submit(root, "guest@shop.example", "Al", "Do you deliver on Sundays?");
        AppHost.waitFor("the server's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // "Al" is 2 characters long. It passes the local non-empty check but the server refuses it
        // for being under 3.
        assertEquals("Name must be between 3 and 32 characters!", ShadowToast.getTextOfLatestToast());
        // With no dialog shown and no change in the enquiry count, the refused submit kept
        // nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, server.state.list("enquiries").size());
    }

    /** Order history -> Contact us on an order: its number is filled in, locked and sent with the enquiry. */
    @Test
    public void contactUsFromAnOrderSendsItsNumber() {
        BaseActivity shell = AppHost.launchShell(true);
        shell.findViewById(R.id.nav_order_history).performClick();
        View history = AppHost.screen(shell, OrderHistoryListFragment.class).getView();
        RecyclerView orders = history.findViewById(R.id.rv_order_history_list);
        // rows lays the list out 3000 pixels tall, because rows exist as children only after
        // layout. The wait therefore polls until at least one row appears.
        AppHost.waitFor("the orders", () -> !AccountHost.rows(orders, 3000).isEmpty());
        View contactButton = orders.getChildAt(0).findViewById(R.id.tv_contact_us);
        // The contact button's tag holds the Order its row was bound with, so its id is the number
        // the form should show.
        String orderId = ((Order) contactButton.getTag()).getOrderId();
        contactButton.performClick();

        View root = AppHost.screen(shell, ContactUsFragment.class).getView();
        EditText orderNo = root.findViewById(R.id.orderNoTv);
        assertEquals(orderId, orderNo.getText().toString());
        // The prefilled order number is disabled, so it cannot be edited before sending.
        assertFalse(orderNo.isEnabled());
        int before = server.state.list("enquiries").size();
        ((EditText) root.findViewById(R.id.messageEt)).setText("One item was missing from this order.");
        root.findViewById(R.id.btn_submit).performClick();
        // No dialog is checked here. The test waits for the server's list to grow, then reads the
        // order id from the new entry.
        AppHost.waitFor("the enquiry", () -> server.state.list("enquiries").size() > before);
        assertEquals(orderId, server.state.list("enquiries").get(before).getAsJsonObject().get("order_id").getAsString());
    }

    /**
     * Fills all three fields, taps Submit and returns the latest toast right after the click. The
     * local checks are expected to raise their toast during that click.
     */
    private static String submit(View root, String email, String name, String message) {
        ((EditText) root.findViewById(R.id.emailEt)).setText(email);
        ((EditText) root.findViewById(R.id.nameEt)).setText(name);
        ((EditText) root.findViewById(R.id.messageEt)).setText(message);
        root.findViewById(R.id.btn_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
