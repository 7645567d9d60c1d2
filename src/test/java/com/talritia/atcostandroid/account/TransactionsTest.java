/*
 * Drives the wallet and promo-cash screens against an in-process ShopServer that AppHost starts
 * before each test and resets after it. Each test seeds the server's lists and launches the shell.
 * It then clicks through the navigation, waits for the TransactionFragment's RecyclerView to fill,
 * and compares each shown row as one text line through AccountHost.rows. Records must be added
 * before launchShell so that the app's first fetch sees them. The second test also edits the live
 * session to check how the app answers a signed-out session.
 */
package com.talritia.atcostandroid.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.setting.SettingFragment;
import com.talritia.atcostandroid.transaction.TransactionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    /**
     * Kept so that tests can edit the server's state both before launch and in the middle of a
     * test.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // A new server for each test; tearDown's reset keeps rows and sessions from one test out
        // of the next.
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** Drawer -> Wallet: Jane's store-credit rows, newest first, a debit in red; Settings -> Promo cash: her cashbacks with their state. */
    @Test
    public void walletFromTheDrawerAndPromoCashFromSettings() {
        // The wait below expects exactly 2 rows, and both belong to customer "1", so this customer
        // "2" credit must never be shown.
        JsonObject other = row("2", 500, "Someone else's credit");
        server.state.list("store_transactions").add(other);
        // true launches signed in, so the wallet belongs to the session's customer.
        BaseActivity shell = AppHost.launchShell(true);
        shell.findViewById(R.id.nav_wallet).performClick();
        RecyclerView wallet = AppHost.screen(shell, TransactionFragment.class).getView().findViewById(R.id.rv_transaction);
        // The rows load asynchronously, so the count is polled before any content is compared.
        AppHost.waitFor("the wallet rows", () -> AccountHost.rows(wallet, 800).size() == 2);
        assertEquals("WALLET TRANSACTIONS", ((TextView) shell.findViewById(R.id.tv_title_toolbar)).getText().toString());
        assertEquals(Arrays.asList("Store credit used for order #1001 | -₹50.00 | 15/04/2024", "Welcome credit | +₹100.00 | 15/01/2024"),
                AccountHost.rows(wallet, 800));
        // Child 0 is the newest row, the -₹50.00 debit, so its amount must carry the
        // transaction_red colour.
        assertEquals(ContextCompat.getColor(shell, R.color.transaction_red),
                ((TextView) wallet.getChildAt(0).findViewById(R.id.amount_transaction)).getCurrentTextColor());

        // Promo cash opens a new TransactionFragment, so the list is looked up again rather than
        // reusing wallet.
        shadowOf(shell).clickMenuItem(R.id.setting);
        AppHost.screen(shell, SettingFragment.class).getView().findViewById(R.id.promo_trans).performClick();
        RecyclerView promo = AppHost.screen(shell, TransactionFragment.class).getView().findViewById(R.id.rv_transaction);
        AppHost.waitFor("the promo rows", () -> AccountHost.rows(promo, 800).size() == 2);
        assertEquals(Arrays.asList("₹10.00 cashback on order #1001 | Active | Expiry Date: 31/12/2030",
                "₹25.00 cashback on order #1000 | Expired | Expiry Date: 31/03/2024"), AccountHost.rows(promo, 800));
    }

    /**
     * 47 wallet rows come in pages of 20 as the last row shows: starts 0, 20, 40, every row once. A session the
     * server no longer knows as signed in gets the relaunch dialog.
     */
    @Test
    public void walletPagesReachEveryRowAndASignedOutSessionIsToldToRelaunch() {
        JsonArray all = server.state.list("store_transactions");
        List<JsonObject> added = new ArrayList<>();
        // Row i gets amount i, so Row 45 shows +₹45.00. These 45 rows plus the two already seeded
        // for customer "1" make the 47 expected.
        for (int i = 1; i <= 45; i++) {
            added.add(row("1", i, "Row " + i));
        }
        added.forEach(all::add);
        BaseActivity shell = AppHost.launchShell(true);
        shell.findViewById(R.id.nav_wallet).performClick();
        View root = AppHost.screen(shell, TransactionFragment.class).getView();
        RecyclerView wallet = root.findViewById(R.id.rv_transaction);
        // The first request brings exactly 20 rows.
        AppHost.waitFor("the first page", () -> wallet.getAdapter().getItemCount() == 20);
        List<String> rows = null;
        // Each pass reads the list down to its end and then waits for the spinner to go. With 47
        // rows, pages start at 0, 20 and 40, so three loads are needed, and the fourth pass only
        // confirms that nothing more arrives.
        for (int i = 0; i < 4; i++) {
            rows = AccountHost.rows(wallet, 30000);
            AppHost.waitFor("the page", () -> root.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        }
        assertEquals(47, rows.size());
        // A set the same size as the list shows that no row was fetched twice across page
        // boundaries.
        assertEquals(47, new HashSet<>(rows).size());
        // The newest added row leads and the seeded welcome credit closes the list, so the order
        // holds across all pages.
        assertEquals("Row 45 | +₹45.00 | 01/01/2025", rows.get(0));
        assertEquals("Welcome credit | +₹100.00 | 15/01/2024", rows.get(46));

        // Dropping the customer keeps the session id known to the server but no longer signed in.
        server.state.sessions.get(TalriTiaApplication.SESSION_ID).customer = null;
        // The next screen's request meets the signed-out session and must raise the relaunch
        // dialog.
        shell.findViewById(R.id.nav_promo_cash).performClick();
        AppHost.waitFor("the relaunch dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Session Expired !! Please relaunch the app to continue shopping.", shadowOf(dialog).getMessage().toString());
    }

    /**
     * Builds a store_transactions record for a customer. Every record gets the same date, so the
     * rows differ only in description and amount.
     */
    private static JsonObject row(String customer, double amount, String description) {
        JsonObject t = new JsonObject();
        t.addProperty("customer_id", customer);
        t.addProperty("amount", amount);
        t.addProperty("description", description);
        t.addProperty("date_added", "01/01/2025");
        return t;
    }
}
