/*
 * Robolectric tests of the notifications screen reached from the drawer, run against the
 * in-process shop server that AppHost.start returns. Each test adds notification records to the
 * server's state before the shell launches, opens the screen from the drawer and reads its list
 * through AccountHost.rows, where each row reads "title | body | date". setUp starts the server
 * before each test and tearDown calls AppHost.reset after it.
 */
package com.talritia.atcostandroid.account;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.notifications.NotificationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** Drawer -> Notifications: Jane's own and those for everyone, newest first; another customer's are not shown. */
    @Test
    public void notificationsFromTheDrawerAreTheCustomersOwn() {
        // customer_id "2" is not the signed-in customer, so this record must be left out; none of
        // the three expected rows is "For someone else".
        JsonObject other = note("2", "For someone else", "2024-05-01 10:00:00");
        // Added before the shell launches, so the screen's first fetch already finds this record
        // on the server.
        server.state.list("notifications").add(other);
        BaseActivity shell = AppHost.launchShell(true);
        shell.findViewById(R.id.nav_notification).performClick();
        RecyclerView list = AppHost.screen(shell, NotificationFragment.class).getView().findViewById(R.id.rv_notification);
        AppHost.waitFor("the notifications", () -> AccountHost.rows(list, 5000).size() == 3);
        assertEquals(Arrays.asList(
                "Weekend fruit fest | Up to 30% off on fresh fruits this weekend. | Apr 20, 2024",
                "Cashback credited | ₹10.00 promo cash from order #1001 is now in your account. | Apr 17, 2024",
                "Order #1001 delivered | Your order #1001 has been delivered. Enjoy! | Apr 16, 2024"),
                AccountHost.rows(list, 5000));
    }

    /** 25 notifications: 20 first, the next 5 once the last row shows, each once; at the end nothing more is added. */
    @Test
    public void notificationsPageAsTheListScrolls() {
        JsonArray all = server.state.list("notifications");
        List<JsonObject> added = new ArrayList<>();
        // i runs from 10 to 31, giving 22 notes for customer 1; with the 3 seeded ones shown in
        // the first test, that makes the 25 rows asserted below.
        for (int i = 10; i < 32; i++) {
            // String concatenation runs left to right, so the two digits are appended one after
            // the other: i = 10 gives "2025-01-10" and i = 31 gives "2025-01-31".
            added.add(note("1", "Note " + i, "2025-01-" + i / 10 + i % 10 + " 08:00:00"));
        }
        added.forEach(all::add);
        BaseActivity shell = AppHost.launchShell(true);
        shell.findViewById(R.id.nav_notification).performClick();
        View root = AppHost.screen(shell, NotificationFragment.class).getView();
        RecyclerView list = root.findViewById(R.id.rv_notification);
        AppHost.waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        List<String> rows = null;
        // Each pass reads the rows and then waits for the progress bar to be GONE, so a page load
        // is finished before the next read; only the last pass's rows are asserted.
        for (int i = 0; i < 3; i++) {
            rows = AccountHost.rows(list, 20000);
            AppHost.waitFor("the page", () -> root.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        }
        assertEquals(25, rows.size());
        // Newest first: Notes 31 down to 10 fill indexes 0 to 21, so Note 10 is at 21 and the
        // three seeded notes take 22 to 24.
        assertEquals("Note 31 | Body of Note 31 | Jan 31, 2025", rows.get(0));
        assertEquals("Note 10 | Body of Note 10 | Jan 10, 2025", rows.get(21));
        assertEquals("Order #1001 delivered | Your order #1001 has been delivered. Enjoy! | Apr 16, 2024", rows.get(24));
    }

    /**
     * Builds a notification record whose body is "Body of " plus the title and whose image is
     * empty. A date such as "2025-01-31 08:00:00" is shown as "Jan 31, 2025", as the asserted rows
     * show.
     */
    private static JsonObject note(String customer, String title, String date) {
        JsonObject n = new JsonObject();
        n.addProperty("customer_id", customer);
        n.addProperty("title", title);
        n.addProperty("body", "Body of " + title);
        n.addProperty("image", "");
        n.addProperty("date", date);
        return n;
    }
}
