/*
 * Robolectric tests of the BaseActivity shell against AppHost's ShopServer, which is started fresh
 * in setUp and reset afterwards. Each test calls launch as a guest or a signed-in user and waits
 * for the Home grid to fill. It then clicks drawer entries, options menu items, the category
 * spinner or the address bar, and checks which fragment screen(shell) reports. Expected names,
 * counts, balances and dates come from server.state where the test can read them. The open and
 * menu helpers click, idle 300 ms and then assert the screen's class. assertEntries checks the
 * visibility of the two id groups.
 */
package com.talritia.atcostandroid.shell;

import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.changepassword.ChangePasswordFragment;
import com.talritia.atcostandroid.chooseaddress.ChooseAddressFragment;
import com.talritia.atcostandroid.contactus.ContactUsFragment;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.mycart.MyCartFragment;
import com.talritia.atcostandroid.notifications.NotificationFragment;
import com.talritia.atcostandroid.orderhistory.orderhistorylist.OrderHistoryListFragment;
import com.talritia.atcostandroid.productlist.ProductListFragment;
import com.talritia.atcostandroid.referral.ReferralFragment;
import com.talritia.atcostandroid.register.RegisterFragment;
import com.talritia.atcostandroid.search.SearchProductListFragment;
import com.talritia.atcostandroid.setting.SettingFragment;
import com.talritia.atcostandroid.signin.SignInFragment;
import com.talritia.atcostandroid.transaction.TransactionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import shopserver.ShopServer;

/** BaseActivity's drawer, options menu, category spinner and address bar. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /**
     * Entries shown only to a guest. assertEntries expects them GONE when signed in.
     */
    private static final int[] GUEST = {R.id.nav_login, R.id.nav_register};
    /**
     * Entries shown only when signed in. assertEntries expects them GONE for a guest.
     */
    private static final int[] SIGNED_IN = {R.id.nav_email, R.id.nav_order_history, R.id.nav_membership, R.id.nav_wallet,
            R.id.nav_promo_cash, R.id.nav_change_password, R.id.nav_logout, R.id.nav_address_book, R.id.nav_referral};

    private ShopServer server;
    /**
     * Replaced by each launch call, so a test that launches twice checks only the newest shell.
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

    /** A guest: guest entries, the shop's categories in the drawer, and each entry and menu item opens its screen. */
    @Test
    public void guestDrawerAndMenuOpenTheirScreens() {
        launch(false);
        assertEntries(false);
        LinearLayout categories = shell.findViewById(R.id.ll_categories);
        // The drawer holds one child more than the server has categories. Child 1 holds the first
        // category, so child 0 is not a category row.
        assertEquals(server.state.list("categories").size() + 1, categories.getChildCount());
        assertEquals("Fruits & Vegetables", text(categories.getChildAt(1), R.id.lblListItem));
        Menu menu = shell.<Toolbar>findViewById(R.id.toolbar).getMenu();
        // A guest gets the login item and not the settings item. The signed-in test checks the
        // reverse.
        assertTrue(menu.findItem(R.id.login).isVisible());
        assertFalse(menu.findItem(R.id.setting).isVisible());

        open(R.id.nav_login, SignInFragment.class);
        open(R.id.nav_register, RegisterFragment.class);
        open(R.id.nav_cart, MyCartFragment.class);
        open(R.id.nav_contact_us, ContactUsFragment.class);
        open(R.id.nav_notification, NotificationFragment.class);
        open(R.id.nav_home, HomeFragment.class);
        menu(R.id.action_search, SearchProductListFragment.class);
        menu(R.id.login, SignInFragment.class);
        menu(R.id.menu_home, HomeFragment.class);
    }

    /** Signed in: the account, its balances and membership and its address, as the server holds them. */
    @Test
    public void signedInDrawerShowsTheAccountAndOpensItsScreens() {
        // This is the seed's first customer, whose name, balances, membership and address the
        // signed-in drawer is expected to show.
        JsonObject jane = server.state.list("customers").get(0).getAsJsonObject();
        launch(true);
        // The balances arrive after the Home wait in launch, so a second wait runs until the store
        // credit text shows 50.00.
        AppHost.waitFor("the balances", () -> text(shell.getWindow().getDecorView(), R.id.tv_store_credit_bal).contains("50.00"));
        assertEntries(true);
        assertEquals("Jane Doe", text(shell.getWindow().getDecorView(), R.id.user_name));
        assertEquals("jane@shop.example", text(shell.getWindow().getDecorView(), R.id.user_email));
        assertEquals("Store Credit \u20B9 50.00", text(shell.getWindow().getDecorView(), R.id.tv_store_credit_bal));
        assertEquals("Promo Cash \u20B9 10.00", text(shell.getWindow().getDecorView(), R.id.tv_promo_cash_bal));
        JsonObject membership = jane.getAsJsonArray("customer_membership_data").get(0).getAsJsonObject();
        // Whole days from today to membership_valid_till. A date 30 days ahead gives "30 days
        // left", so the expected text moves with the clock.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(membership.get("membership_valid_till").getAsString()));
        assertEquals(days + " days left", text(shell.getWindow().getDecorView(), R.id.tv_membership));
        JsonObject address = jane.getAsJsonArray("addresses").get(0).getAsJsonObject();
        // The bar joins address_1, address_2, city and postcode with ", ".
        assertEquals(address.get("address_1").getAsString() + ", " + address.get("address_2").getAsString() + ", "
                + address.get("city").getAsString() + ", " + address.get("postcode").getAsString(), text(shell.getWindow().getDecorView(), R.id.address_textview));
        Menu menu = shell.<Toolbar>findViewById(R.id.toolbar).getMenu();
        assertFalse(menu.findItem(R.id.login).isVisible());
        assertTrue(menu.findItem(R.id.setting).isVisible());

        open(R.id.nav_order_history, OrderHistoryListFragment.class);
        // Wallet and promo cash open the same fragment class. They differ only by the
        // "transactions" argument.
        assertEquals("wallet", open(R.id.nav_wallet, TransactionFragment.class).getArguments().getString("transactions"));
        assertEquals("promo_cash", open(R.id.nav_promo_cash, TransactionFragment.class).getArguments().getString("transactions"));
        open(R.id.nav_change_password, ChangePasswordFragment.class);
        open(R.id.nav_notification, NotificationFragment.class);
        open(R.id.nav_referral, ReferralFragment.class);
        open(R.id.nav_address_book, ChooseAddressFragment.class);
        menu(R.id.setting, SettingFragment.class);
        // When signed in, the address bar opens the address book screen, not the guest area
        // picker.
        open(R.id.address_layout, ChooseAddressFragment.class);

        shell.findViewById(R.id.nav_logout).performClick();
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog's positive button starts the logout. Cancelling would leave the
        // session signed in.
        logout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor("the logout", () -> "Logout Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEntries(false);
        // SESSION_ID stays set after logout. The server keeps the session under that id, but with
        // no customer.
        assertNull(server.state.sessions.get(TalriTiaApplication.SESSION_ID).customer);
        // The return to Home is posted, so the check waits 300 ms first.
        AppHost.idleFor(300);
        assertSame(HomeFragment.class, screen(shell).getClass());
    }

    /** A membership within its renewal period offers "Renew" and asks once; an expired one offers "Buy". */
    @Test
    public void membershipLineFollowsItsDates() {
        JsonObject membership = server.state.list("customers").get(0).getAsJsonObject()
                .getAsJsonArray("customer_membership_data").get(0).getAsJsonObject();
        // Valid till tomorrow falls inside the renewal period. That gives the singular "1 day
        // left", "Renew", and one renew dialog at launch.
        membership.addProperty("membership_valid_till", LocalDate.now().plusDays(1).toString());
        launch(true);
        assertEquals("1 day left", text(shell.getWindow().getDecorView(), R.id.tv_membership));
        assertEquals("Renew", text(shell.getWindow().getDecorView(), R.id.buy_remew_membership));
        assertEquals(1, renewDialogs());
        // Clicking the membership entry while the renew dialog is showing must not show a second
        // one.
        shell.findViewById(R.id.nav_membership).performClick();
        AppHost.idleFor(300);
        assertEquals("the open renew dialog is not asked again", 1, renewDialogs());

        // Valid till yesterday means expired. After a new launch the days text is empty and the
        // button reads "Buy".
        membership.addProperty("membership_valid_till", LocalDate.now().minusDays(1).toString());
        launch(true);
        assertEquals("", text(shell.getWindow().getDecorView(), R.id.tv_membership));
        assertEquals("Buy", text(shell.getWindow().getDecorView(), R.id.buy_remew_membership));
    }

    /** The category spinner lists the server's categories and opens the one chosen; the guest address bar picks an area. */
    @Test
    public void spinnerAndAddressBarUseTheServersData() {
        launch(false);
        LinearLayout categories = shell.findViewById(R.id.ll_categories);
        // Child 2 is the second category. Opening it shows the spinner with that category
        // selected.
        open(categories.getChildAt(2), ProductListFragment.class);
        assertEquals(View.VISIBLE, shell.getSpinnerCategory().getVisibility());
        // The spinner has exactly one item per server category, without the drawer's extra row.
        assertEquals(server.state.list("categories").size(), shell.getSpinnerCategory().getCount());
        assertEquals("Dairy & Bakery", shell.getSpinnerCategory().getSelectedItem().toString());

        // Index 2 is the third category. The fragment it opens carries category id 3, "Household",
        // in this seed.
        shell.getSpinnerCategory().setSelection(2);
        AppHost.idleFor(300);
        Fragment household = screen(shell);
        assertEquals(3, household.getArguments().getInt(ProductListFragment.INTENT_CATEGORY_ID));
        assertEquals("Household", shell.getSpinnerCategory().getSelectedItem().toString());

        // A guest with no area chosen sees this placeholder.
        assertEquals("Select your area", text(shell.getWindow().getDecorView(), R.id.address_textview));
        shell.findViewById(R.id.address_layout).performClick();
        AppHost.idleFor(300);
        // The guest picker is found by its tag, not by screen(shell).
        Fragment picker = shell.getSupportFragmentManager().findFragmentByTag("choose_address_guest_user");
        assertNotNull(picker);
        RecyclerView areas = picker.getView().findViewById(R.id.area_list);
        // Areas load asynchronously, so this waits until the adapter holds every server area.
        AppHost.waitFor("the areas", () -> areas.getAdapter().getItemCount() == server.state.list("areas").size());
        // The list is laid out first so that its rows exist as children that getChildAt can
        // return.
        AppHost.layout(areas, 2000);
        // Row 1 is the second area. Picking it closes into the bar showing "Lake Town".
        areas.getChildAt(1).performClick();
        AppHost.idleFor(300);
        assertEquals("Lake Town", text(shell.getWindow().getDecorView(), R.id.address_textview));
    }

    /**
     * Counts only dialogs still showing whose message view contains the renewal text. Dismissed
     * dialogs and dialogs without a message view are skipped.
     */
    private static int renewDialogs() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null && message.getText().toString().contains("membership is about to expire")) {
                count++;
            }
        }
        return count;
    }

    private void launch(boolean signedIn) {
        shell = AppHost.launchShell(signedIn);
        RecyclerView home = shell.findViewById(R.id.home_grid);
        AppHost.waitFor("Home", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        // The extra 500 ms lets posted drawer and dialog work finish before the test reads views.
        AppHost.idleFor(500);
    }

    private void assertEntries(boolean signedIn) {
        for (int id : GUEST) {
            // The id's entry name is the assertion message, so a failure names the entry.
            assertEquals(shell.getResources().getResourceEntryName(id), signedIn ? View.GONE : View.VISIBLE, shell.findViewById(id).getVisibility());
        }
        for (int id : SIGNED_IN) {
            assertEquals(shell.getResources().getResourceEntryName(id), signedIn ? View.VISIBLE : View.GONE, shell.findViewById(id).getVisibility());
        }
    }

    private Fragment open(int id, Class<? extends Fragment> screen) {
        // Looks up the view by id, then clicks it and checks it the same way as a row passed in
        // directly.
        return open(shell.findViewById(id), screen);
    }

    private Fragment open(View entry, Class<? extends Fragment> screen) {
        // Each click's fragment change is posted, so the helper idles 300 ms before reading the
        // shown screen. It returns that screen so callers can check its arguments.
        entry.performClick();
        AppHost.idleFor(300);
        Fragment shown = screen(shell);
        assertSame(screen, shown.getClass());
        return shown;
    }

    private void menu(int id, Class<? extends Fragment> screen) {
        // Robolectric's clickMenuItem sends the item to the activity's options-menu handling, the
        // same path as a real menu tap.
        shadowOf(shell).clickMenuItem(id);
        AppHost.idleFor(300);
        assertSame(screen, screen(shell).getClass());
    }
}
