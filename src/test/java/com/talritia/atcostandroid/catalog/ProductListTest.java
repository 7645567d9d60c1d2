/*
 * Tests the category product list: sub-category tabs and pager pages, the + and - controls with
 * the cart count and total, and the alerts for per-order caps, stock, cart mixing and membership
 * days, plus paged loading while scrolling. Some tests change server.state (adding products,
 * moving a membership date) while holding its lock, before they launch the shell, so the app loads
 * the changed data. The static helpers openCategory and page are also used by ProductDetailsTest.
 * openCategory waits for the home grid and taps a category, and page finds the pager's child
 * fragment for a category id.
 */
package com.talritia.atcostandroid.catalog;

import static com.talritia.atcostandroid.AppHost.layout;
import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.AppHost.text;
import static com.talritia.atcostandroid.catalog.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.productlist.ProductListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** Sub-category tabs with their products; + and - change the cart and its count; the per-order cap and stock show. */
    @Test
    public void categoryShowsSubCategoryTabsAndAddsAndRemoves() {
        BaseActivity shell = AppHost.launchShell(false);
        ProductListFragment list = openCategory(shell, 0);
        TabLayout tabs = list.getView().findViewById(R.id.sub_category_tab);
        // The category at home index 0 has exactly two sub-categories, so two tabs, in this order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Fresh Fruits", tabs.getTabAt(0).getText().toString());
        assertEquals("Fresh Vegetables", tabs.getTabAt(1).getText().toString());

        RecyclerView fruits = productList(page(list, 11));
        assertEquals(Arrays.asList("Apple Shimla 1 kg", "Banana Robusta 1 dozen", "Mango Alphonso 1 kg"), names(fruits));
        // Mango shows a price of ₹400.00 and a special price of ₹350.00; the cart total below
        // follows the special price: 2 × 350 = ₹700.00.
        assertEquals("₹400.00", text(row(fruits, 2), R.id.tv_product_price));
        assertEquals("₹350.00", text(row(fruits, 2), R.id.tv_product_special_price));
        // Screens.click returns null when no new alert opened, so both increments go through
        // without a message.
        assertNull(click(fruits, 2, R.id.iv_increment));
        assertNull(click(fruits, 2, R.id.iv_increment));
        assertEquals("2", text(list.getView(), R.id.tv_cart_item_count));
        assertEquals("₹700.00", text(list.getView(), R.id.tv_cart_total_amount));
        assertEquals("2", text(row(fruits, 2), R.id.tv_quantity));
        // A third increment hits the per-order cap of 2, and the alert's message is returned (the
        // alert is dismissed).
        assertEquals("You can buy at most 2 of Mango Alphonso 1 kg per order.", click(fruits, 2, R.id.iv_increment));
        // One decrement from 2 leaves 1 item at ₹350.00.
        assertNull(click(fruits, 2, R.id.iv_decrement));
        assertEquals("1", text(list.getView(), R.id.tv_cart_item_count));
        assertEquals("₹350.00", text(list.getView(), R.id.tv_cart_total_amount));

        ((ViewPager) list.getView().findViewById(R.id.sub_view_pager)).setCurrentItem(1);
        // After the pager turns to item 1, page 12 holds the vegetable rows.
        RecyclerView vegetables = productList(page(list, 12));
        assertEquals(Arrays.asList("Tomato 1 kg", "Onion 1 kg"), names(vegetables));
        // Row 1, Onion, shows the out-of-stock overlay, and its increment answers with an alert
        // instead of adding.
        assertEquals(View.VISIBLE, row(vegetables, 1).findViewById(R.id.fl_out_of_stock).getVisibility());
        assertEquals("Onion 1 kg is out of stock.", click(vegetables, 1, R.id.iv_increment));
    }

    /** Tapping a sub-category tab turns the pager to that sub-category's page. */
    @Test
    public void tappingASubCategoryTabTurnsThePager() {
        ProductListFragment list = openCategory(AppHost.launchShell(false), 0);
        ((TabLayout) list.getView().findViewById(R.id.sub_category_tab)).getTabAt(1).view.performClick();
        ViewPager pager = list.getView().findViewById(R.id.sub_view_pager);
        // The title of the pager's current page shows that the tab click moved the pager.
        assertEquals("Fresh Vegetables", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    /** The list asks for the next page when it is scrolled near its end, and appends it. */
    @Test
    public void listLoadsTheNextPageAsItScrolls() {
        JsonArray products = server.state.list("products");
        // The copies are added while holding server.state's monitor, so that code synchronizing on
        // it does not see the list half-changed.
        synchronized (server.state) {
            for (int i = 1; i <= 25; i++) {
                // Each copy clones product index 8 and gets ids 901 to 925 and names "Sponge pack
                // 1" to "Sponge pack 25", so the category holding product 8 grows by 25 rows.
                JsonObject p = products.get(8).getAsJsonObject().deepCopy();
                p.addProperty("id", String.valueOf(900 + i));
                p.addProperty("name", "Sponge pack " + i);
                products.add(p);
            }
        }
        BaseActivity shell = AppHost.launchShell(false);
        ProductListFragment list = openCategory(shell, 2);
        RecyclerView rows = productList(page(list, 3));
        // The first page holds 20 rows; the category's total is 2 existing rows plus 25 copies, 27
        // in all, so page 2 brings 7.
        assertEquals(20, rows.getAdapter().getItemCount());

        // Laid out at 600, only the top rows are shown, and the end is too far away to ask for
        // more.
        layout(rows, 600);
        assertEquals("nothing more while the end is far", 20, rows.getAdapter().getItemCount());
        // Scrolling to the last loaded row and laying out again lets the list's scroll callback
        // ask for the next page.
        rows.scrollToPosition(19);
        layout(rows, 600);
        AppHost.waitFor("page 2", () -> {
            AppHost.idleFor(100);
            return rows.getAdapter().getItemCount() == 27;
        });
        List<String> names = names(rows);
        // Index 19 holds Sponge pack 18 and index 26 holds Sponge pack 25 (26 − 2 + 1 = 25), so
        // the two existing rows come first.
        assertEquals("Sponge pack 18", names.get(19));
        assertEquals("Sponge pack 25", names.get(26));
    }

    /** Store credit, memberships and other products each need their own order, judged on the cart as it is now. */
    @Test
    public void cartMixingRules() {
        BaseActivity shell = AppHost.launchShell(false);
        ProductListFragment list = openCategory(shell, 3);
        RecyclerView rows = productList(page(list, 4));
        assertEquals(Arrays.asList("Gold Membership 6 Months", "Platinum Membership 1 Year", "Store Credit ₹500"), names(rows));

        // The first membership is added without an alert.
        assertNull(click(rows, 0, R.id.iv_increment));
        // A second membership is refused while one is in the cart.
        assertEquals("Only one Membership can be bought at a time.", click(rows, 1, R.id.iv_increment));
        // Store credit is refused while the cart holds a membership.
        assertEquals("Store Credit cannot be bought with other products, please place separate order for Store Credit.",
                click(rows, 2, R.id.iv_increment));
        // Removing the membership empties the cart, which then takes store credit.
        assertNull(click(rows, 0, R.id.iv_decrement));
        assertEquals("0", text(list.getView(), R.id.tv_cart_item_count));

        assertNull("an emptied cart takes store credit", click(rows, 2, R.id.iv_increment));
        assertEquals("1", text(list.getView(), R.id.tv_cart_item_count));
        // Once store credit is in the cart, any other product is refused.
        assertEquals("Any other product cannot be bought with Store Credit, please place separate order for this product.",
                click(rows, 0, R.id.iv_increment));
    }

    /** A member: a membership past the maximum validity is refused; one within it asks to extend, then is added. */
    @Test
    public void membershipDaysLimitAndExtendDialog() {
        // The first membership entry of customer "1" is given a validity date 500 days from today.
        JsonObject membership = server.state.find("customers", "customer_id", "1")
                .getAsJsonArray("customer_membership_data").get(0).getAsJsonObject();
        String in500Days = LocalDate.now().plusDays(500).toString();
        synchronized (server.state) {
            membership.addProperty("membership_valid_till", in500Days);
        }
        // The true flag gives a signed-in shell, which this check needs because it is about a
        // member.
        BaseActivity shell = AppHost.launchShell(true);
        ProductListFragment list = openCategory(shell, 3);
        RecyclerView rows = productList(page(list, 4));

        assertEquals("500 + 365 days reach the 730-day maximum", "This Membership exceeds the maximum allowed Membership days.",
                click(rows, 1, R.id.iv_increment));
        // Row 0 is clicked directly instead of through Screens.click because click dismisses the
        // alert, and this dialog's button is needed.
        row(rows, 0).findViewById(R.id.iv_increment).performClick();
        AlertDialog extend = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(extend).getMessage().toString().startsWith("Your current membership is active till " + in500Days + "."));
        // Nothing is added before the dialog is confirmed.
        assertEquals("0", text(list.getView(), R.id.tv_cart_item_count));
        extend.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleFor(300);
        assertEquals("1", text(list.getView(), R.id.tv_cart_item_count));
        // After the positive button the membership is added, and the cart holds 1 item at ₹499.00.
        assertEquals("₹499.00", text(list.getView(), R.id.tv_cart_total_amount));
    }

    /** Taps the category at this index of the home grid (after the banner row). */
    static ProductListFragment openCategory(BaseActivity shell, int index) {
        // Polls, with a short idle each time, until the home screen's grid exists and has an
        // adapter.
        AppHost.waitFor("home", () -> {
            AppHost.idleFor(100);
            RecyclerView grid = screen(shell).getView().findViewById(R.id.home_grid);
            return grid != null && grid.getAdapter() != null;
        });
        RecyclerView grid = screen(shell).getView().findViewById(R.id.home_grid);
        // A tall layout of 5000 makes view holders for the whole grid, so the target cell can be
        // found.
        layout(grid, 5000);
        // index + 1 skips position 0, the banner row; index 0 is therefore the first category.
        grid.findViewHolderForAdapterPosition(index + 1).itemView.performClick();
        AppHost.idleFor(500);
        // The cast fails if the tap did not lead to a product list.
        return (ProductListFragment) screen(shell);
    }

    /** The pager page listing this category. */
    static Fragment page(ProductListFragment list, int categoryId) {
        for (Fragment page : list.getChildFragmentManager().getFragments()) {
            // Pages are told apart by their "intent_category_id" argument.
            if (page.getArguments().getInt("intent_category_id") == categoryId) {
                return page;
            }
        }
        // This is also thrown for a page that the pager has not created yet, since ViewPager
        // creates only pages near the current one.
        throw new AssertionError("no page for category " + categoryId);
    }
}
