/*
 * Tests how the app handles a membership near its end and one already far ahead. Each test first
 * moves the first customer's first membership end date relative to today, then launches the app
 * and reads the drawer's days-left text. The renewal test adds a membership from search through
 * the extend and one-at-a-time dialogs. It then places a cash-on-delivery order through the cart,
 * shipping and summary screens and checks that the server appended a second membership. Helpers
 * read the local cart's product ids, run the search and find result rows by product name.
 */
package com.talritia.atcostandroid.account;

import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.data.cart.CartRepoImpl;
import com.talritia.atcostandroid.mycart.MyCartFragment;
import com.talritia.atcostandroid.orderfinish.OrderFinishFragment;
import com.talritia.atcostandroid.ordersummary.OrderSummaryFragment;
import com.talritia.atcostandroid.search.SearchProductListFragment;
import com.talritia.atcostandroid.shippingaddress.ShippingAddressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    private ShopServer server;
    /**
     * The first seeded customer as the server's own JSON object. It is edited before launch so the
     * app reads the changed date.
     */
    private JsonObject jane;

    @Before
    public void setUp() {
        server = AppHost.start();
        jane = server.state.list("customers").get(0).getAsJsonObject();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /**
     * Index 0 is the seeded current membership, and a renewal is expected to be appended at index
     * 1.
     */
    private JsonArray memberships() {
        return jane.getAsJsonArray("customer_membership_data");
    }

    private void membershipEndsIn(int days) {
        // LocalDate.toString gives the ISO yyyy-mm-dd form; for example, 10 stores the date ten
        // days from today, shown as "10 days left".
        memberships().get(0).getAsJsonObject().addProperty("membership_valid_till", LocalDate.now().plusDays(days).toString());
    }

    private static String drawer(BaseActivity shell, int id) {
        // Searches from the window's decor view, so views inside the navigation drawer are found
        // as well.
        return text(shell.getWindow().getDecorView(), id);
    }

    /**
     * Within the renewal period the drawer offers "Renew" with its dialog; the membership bought
     * from the search (after the extend dialog, one at a time) and ordered is added by the server
     * after the current one, and the drawer shows the days of both.
     */
    @Test
    public void renewTheMembershipThroughAnOrder() {
        // An end date 10 days away falls inside the renewal period: launch shows the renew dialog
        // and the drawer offers "Renew".
        membershipEndsIn(10);
        BaseActivity shell = AccountHost.launch(true);
        AppHost.waitFor("the renew dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog renew = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) renew.findViewById(android.R.id.message)).getText().toString().contains("about to expire"));
        renew.dismiss();
        assertEquals("10 days left", drawer(shell, R.id.tv_membership));
        assertEquals("Renew", drawer(shell, R.id.buy_remew_membership));

        SearchProductListFragment search = searchMemberships(shell);
        // While a membership is active, incrementing a membership product first shows the extend
        // dialog; the cart changes only after its positive button.
        product(search, "Gold Membership 6 Months").findViewById(R.id.iv_increment).performClick();
        AlertDialog extend = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must quote the current end date exactly as stored on the server.
        String till = memberships().get(0).getAsJsonObject().get("membership_valid_till").getAsString();
        assertTrue(shadowOf(extend).getMessage().toString().startsWith("Your current membership is active till " + till + "."));
        extend.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the cart update that follows the button finish before the cart is read.
        AppHost.idleFor(100);
        assertEquals("[11]", cart(shell));
        product(search, "Platinum Membership 1 Year").findViewById(R.id.iv_increment).performClick();
        // A second membership product is refused while one is already in the cart, and the cart
        // keeps only the first.
        assertEquals("Only one Membership can be bought at a time.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Clears the recorded alert dialogs. placeCashOnDeliveryOrder waits for an alert dialog on
        // the summary screen, and this stale one would satisfy that wait too early.
        ShadowAlertDialog.reset();
        assertEquals("[11]", cart(shell));

        placeCashOnDeliveryOrder(shell);
        assertEquals(2, memberships().size());
        // The renewal starts where the current membership ends: the 6-month product adds 180 days
        // to the old end date.
        assertEquals(LocalDate.parse(till).plusDays(180).toString(),
                memberships().get(1).getAsJsonObject().get("membership_valid_till").getAsString());
        // 10 days left plus 180 added gives 190. The drawer refreshes after the order, so the test
        // polls for it.
        AppHost.waitFor("the drawer with both memberships", () -> "190 days left".equals(drawer(shell, R.id.tv_membership)));
        // Once renewed, the drawer offers neither Renew nor Buy.
        assertEquals("", drawer(shell, R.id.buy_remew_membership));
    }

    /** A membership that would pass the product's maximum validity (560 + 180 >= 730 days) is refused. */
    @Test
    public void aMembershipBeyondTheMaximumValidityIsRefused() {
        membershipEndsIn(560);
        BaseActivity shell = AccountHost.launch(true);
        // The drawer must show 560 before searching, which proves the edited date reached the app.
        assertEquals("560 days left", drawer(shell, R.id.tv_membership));
        SearchProductListFragment search = searchMemberships(shell);
        product(search, "Gold Membership 6 Months").findViewById(R.id.iv_increment).performClick();
        assertEquals("This Membership exceeds the maximum allowed Membership days.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refusal leaves the local cart empty, shown as "[]".
        assertEquals("[]", cart(shell));
    }

    /** The product ids of the local cart. */
    private static String cart(BaseActivity shell) {
        List<String> ids = new ArrayList<>();
        // Ids are kept in cart order, and List.toString gives the "[11]" or "[]" form the tests
        // compare.
        CartRepoImpl.getInstance().getCart(shell).forEach(p -> ids.add(p.getId()));
        return ids.toString();
    }

    /** Options menu search for "Membership", with its results. */
    private static SearchProductListFragment searchMemberships(BaseActivity shell) {
        shadowOf(shell).clickMenuItem(R.id.action_search);
        SearchProductListFragment search = screen(shell, SearchProductListFragment.class);
        // Lets the search screen settle before its toolbar action view is read; setQuery with
        // false types the text without submitting it.
        AppHost.idleFor(500);
        SearchView box = (SearchView) ((Toolbar) shell.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        box.setQuery("Membership", false);
        // Idles on every poll so pending work can run. The results are ready when the adapter
        // holds exactly two items, the two membership products.
        AppHost.waitFor("the memberships", () -> {
            AppHost.idleFor(100);
            RecyclerView list = search.requireView().findViewById(R.id.rv_product_list);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        return search;
    }

    /** The result row with this name, laid out. */
    private static View product(SearchProductListFragment search, String name) {
        // A 5000-pixel layout gives every result row a child view. If no row's name matches, an
        // AssertionError fails the test with the missing name.
        RecyclerView list = AppHost.layout(search.requireView().findViewById(R.id.rv_product_list), 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_product_name))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Drawer cart, Place order, the first delivery option's Confirm, cash on delivery's Place Order: the order finish screen. */
    private static void placeCashOnDeliveryOrder(BaseActivity shell) {
        shell.findViewById(R.id.nav_cart).performClick();
        MyCartFragment cart = screen(shell, MyCartFragment.class);
        // The cart loads its contents before Place order is shown.
        AppHost.waitFor("the cart", () -> cart.requireView().findViewById(R.id.tv_place_order).isShown());
        cart.requireView().findViewById(R.id.tv_place_order).performClick();
        ShippingAddressFragment shipping = screen(shell, ShippingAddressFragment.class);
        // Confirm is tapped only once at least one delivery option has loaded and the button is
        // visible.
        AppHost.waitFor("the delivery options", () -> {
            RecyclerView options = shipping.requireView().findViewById(R.id.shipping_methods_list);
            return options.getAdapter() != null && options.getAdapter().getItemCount() > 0
                    && shipping.requireView().findViewById(R.id.tv_confirm_order).isShown();
        });
        shipping.requireView().findViewById(R.id.tv_confirm_order).performClick();
        OrderSummaryFragment summary = screen(shell, OrderSummaryFragment.class);
        // The summary is ready when the payment spinner has an adapter, the progress bar is hidden
        // and an alert dialog is up.
        AppHost.waitFor("the payment methods", () -> {
            Spinner methods = summary.requireView().findViewById(R.id.spinner_select_payment);
            return methods.getAdapter() != null && !summary.requireView().findViewById(R.id.pb_login).isShown()
                    && ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // The payment method selected first must be Cash On Delivery.
        assertEquals("Cash On Delivery", ((TextView) ((Spinner) summary.requireView().findViewById(R.id.spinner_select_payment))
                .getSelectedView().findViewById(R.id.pmtMethodNameTv)).getText().toString());
        // The summary's dialog is closed with its negative button before the order is confirmed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        summary.requireView().findViewById(R.id.tv_confirm_order).performClick();
        // Reaching the order finish screen shows the order went through, after which the server
        // adds the membership.
        screen(shell, OrderFinishFragment.class);
    }
}
