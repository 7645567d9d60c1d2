/*
 * Exercises the cart screen (MyCartFragment) against an in-process ShopServer. The tests cover
 * adding products from a category list, line and total updates, stock, per-order and minimum
 * limits, Store Credit and membership mixing, and checkout to the shipping or sign-in screen. They
 * also cover the order summary's timeout back to the cart. start() sets the shell that every
 * helper reads, so it must run first in each test. Rows are found by the exact product name in the
 * top screen's view tree, and click() presses a child of that row by id and then idles briefly.
 * alert() reads and dismisses the latest dialog, and session() exposes the server's cart as a map
 * from product id to quantity.
 */
package com.talritia.atcostandroid.cart;

import static com.talritia.atcostandroid.AppHost.layout;
import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.LaunchActivity;
import com.talritia.atcostandroid.base.TinyDB;
import com.talritia.atcostandroid.data.cart.pojo.ProductRealmPojo;
import com.talritia.atcostandroid.mycart.MyCartFragment;
import com.talritia.atcostandroid.ordersummary.OrderSummaryFragment;
import com.talritia.atcostandroid.shippingaddress.ShippingAddressFragment;
import com.talritia.atcostandroid.signin.SignInFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Predicate;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private ShopServer server;
    /**
     * Set by start(); helpers throw a NullPointerException if a test calls them before start().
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

    /**
     * Signed in: products added on a category list show in the cart as the server prices them;
     * "+", "-" change lines and totals (and the free-delivery message); Checkout posts the cart
     * to the server and opens the shipping screen.
     */
    @Test
    public void addedProductsShowInTheCartChangeAndCheckOut() {
        start(true);
        openCategory("Fruits & Vegetables");
        // Two presses give Apple a quantity of 2.
        click("Apple Shimla 1 kg", R.id.iv_increment);
        click("Apple Shimla 1 kg", R.id.iv_increment);
        click("Banana Robusta 1 dozen", R.id.iv_increment);
        openCart();

        // 2 × ₹150.00 = ₹300.00, plus ₹60.00 for the banana, makes ₹360.00. The free-delivery hint
        // shows ₹140.0 more, which puts the threshold at ₹500, and unlike the other amounts it is
        // printed with one decimal.
        assertLine("Apple Shimla 1 kg", "2", "₹300.00");
        assertLine("Banana Robusta 1 dozen", "1", "₹60.00");
        assertEquals("NET AMOUNT    ₹360.00", text(screen(shell).getView(), R.id.tv_cart_total_amount));
        assertEquals("You are saving    ₹60.00", text(screen(shell).getView(), R.id.savings_text));
        assertEquals("Add ₹140.0 more to your cart for FREE delivery.", text(screen(shell).getView(), R.id.message_tv_cart));

        // A third apple makes ₹450.00 + ₹60.00 = ₹510.00, which is above ₹500, so the message
        // turns to qualifying.
        click("Apple Shimla 1 kg", R.id.iv_increment);
        assertLine("Apple Shimla 1 kg", "3", "₹450.00");
        assertEquals("NET AMOUNT    ₹510.00", text(screen(shell).getView(), R.id.tv_cart_total_amount));
        assertEquals("Your order qualifies for FREE delivery.", text(screen(shell).getView(), R.id.message_tv_cart));
        // At quantity 1, "-" removes the line. The total drops to ₹450.00, and the item count
        // shows units (3 apples) rather than lines.
        click("Banana Robusta 1 dozen", R.id.iv_decrement);
        assertNull(row("Banana Robusta 1 dozen"));
        assertEquals("NET AMOUNT    ₹450.00", text(screen(shell).getView(), R.id.tv_cart_total_amount));
        assertEquals("3", text(screen(shell).getView(), R.id.tv_cart_item_count));

        shell.findViewById(R.id.tv_place_order).performClick();
        AppHost.waitFor("the shipping screen", () -> screen(shell) instanceof ShippingAddressFragment);
        // Checkout posted the cart: product id "1" (Apple) with quantity 3.
        assertEquals(Map.of("1", 3), session().cart);
    }

    /**
     * Limits: a line the server can no longer fill shows its error and Update takes the server's
     * quantity; "+" stops at the stock and at the per-order cap (ean), each with its ean_message.
     */
    @Test
    public void quantityLimitsShowTheServersMessages() {
        start(true);
        openCategory("Fruits & Vegetables");
        click("Banana Robusta 1 dozen", R.id.iv_increment);
        click("Banana Robusta 1 dozen", R.id.iv_increment);
        click("Mango Alphonso 1 kg", R.id.iv_increment);
        // After two bananas are in the cart, the server stock of product "2" drops to 1. Product
        // "3" (Mango) gets a minimum of 3 while the cart holds only 1.
        server.state.product("2").addProperty("quantity", "1");
        server.state.product("3").addProperty("minimum", "3");
        openCart();

        View banana = row("Banana Robusta 1 dozen");
        assertEquals("Only 1 of Banana Robusta 1 dozen can be ordered.", ((TextView) banana.findViewById(R.id.txt_not_cuurently_available)).getText().toString());
        // INVISIBLE rather than GONE keeps the row's layout while "+" is withheld.
        assertEquals(View.INVISIBLE, banana.findViewById(R.id.iv_increment).getVisibility());
        // Update takes the server's quantity of 1, which the next assert checks.
        click("Banana Robusta 1 dozen", R.id.btn_update);
        assertLine("Banana Robusta 1 dozen", "1", "₹60.00");
        click("Banana Robusta 1 dozen", R.id.iv_increment);
        // "+" beyond the stock raises the stock message and leaves the quantity at 1.
        assertEquals("Only 1 of Banana Robusta 1 dozen are in stock.", alert());
        assertLine("Banana Robusta 1 dozen", "1", "₹60.00");

        // From 1 to 2 Mango passes with no alert; the third press meets the per-order cap of 2. 2
        // × ₹350.00 = ₹700.00, plus ₹60.00, makes ₹760.00.
        click("Mango Alphonso 1 kg", R.id.iv_increment);
        assertNull(alert());
        click("Mango Alphonso 1 kg", R.id.iv_increment);
        assertEquals("You can buy at most 2 of Mango Alphonso 1 kg per order.", alert());
        assertLine("Mango Alphonso 1 kg", "2", "₹700.00");
        assertEquals("NET AMOUNT    ₹760.00", text(screen(shell).getView(), R.id.tv_cart_total_amount));

        // The minimum alert is read straight after the click, with no wait, and the cart stays
        // open.
        shell.findViewById(R.id.tv_place_order).performClick();
        assertEquals("Minimum order amount for Mango Alphonso 1 kg is 3", alert());
        click("Mango Alphonso 1 kg", R.id.iv_delete);
        // With Mango gone and banana stock at 0, the server refuses the whole cart at checkout.
        server.state.product("2").addProperty("quantity", "0");
        shell.findViewById(R.id.tv_place_order).performClick();
        AppHost.waitFor("the server's refusal", () -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("None of the products in your cart can be ordered now.", shadowOf(refusal).getMessage().toString());
        // OK on the refusal reloads the cart, which now shows the banana as out of stock and stays
        // on MyCartFragment.
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor("the cart checked again", () -> row("Banana Robusta 1 dozen") != null && ((TextView) row("Banana Robusta 1 dozen")
                .findViewById(R.id.txt_not_cuurently_available)).getText().toString().equals("Banana Robusta 1 dozen is currently out of stock."));
        assertTrue(screen(shell) instanceof MyCartFragment);
    }

    /**
     * Mixing rules in the cart: a Store Credit line left in the stored cart refuses "+" on either
     * side; a membership refuses a second one; a guest's Checkout goes to sign-in, and once signed
     * in a membership that would exceed the maximum days is refused on opening and at Checkout.
     */
    @Test
    public void storeCreditAndMembershipRulesShowTheirAlerts() {
        // Lines stored in TinyDB as a previous run left them: Apple (id "1") together with Store
        // Credit (id "13").
        ArrayList<ProductRealmPojo> stored = new ArrayList<>();
        stored.add(storedLine("1", "Apple Shimla 1 kg"));
        stored.add(storedLine("13", "Store Credit ₹500"));
        TinyDB.getInstance(RuntimeEnvironment.getApplication()).putListObject(TinyDB.CART, stored);
        // A guest, so the later Checkout has to go through sign-in.
        start(false);
        openCart();
        // "+" is refused on either side of the mix, each side with its own message.
        click("Apple Shimla 1 kg", R.id.iv_increment);
        assertEquals("Any other product cannot be bought with Store Credit, please place separate order for this product.", alert());
        click("Store Credit ₹500", R.id.iv_increment);
        assertEquals("Store Credit cannot be bought with other products, please place separate order for Store Credit.", alert());
        click("Apple Shimla 1 kg", R.id.iv_delete);
        click("Store Credit ₹500", R.id.iv_delete);
        // With both lines deleted, the empty view shows and the free-delivery container is hidden.
        assertEquals(View.VISIBLE, screen(shell).getView().findViewById(R.id.no_output).getVisibility());
        assertEquals(View.GONE, screen(shell).getView().findViewById(R.id.free_delivery_message_container_cart).getVisibility());

        // Continue shopping goes back home, which openCategory waits for.
        screen(shell).getView().findViewById(R.id.tv_continue_shopping).performClick();
        openCategory("Membership & Store Credit");
        click("Platinum Membership 1 Year", R.id.iv_increment);
        openCart();
        // A second unit of the same membership is refused.
        click("Platinum Membership 1 Year", R.id.iv_increment);
        assertEquals("Only one Membership can be bought at a time.", alert());

        shell.findViewById(R.id.tv_place_order).performClick();
        AppHost.waitFor("the sign-in screen", () -> screen(shell) instanceof SignInFragment);
        // previous="myCart" tells sign-in to return to the cart.
        assertEquals("myCart", screen(shell).getArguments().getString("previous"));
        // Jane's current membership is pushed 400 days ahead before she signs in, so adding the
        // Platinum year goes past the allowed membership days.
        JsonObject jane = server.state.find("customers", "customer_id", "1");
        jane.getAsJsonArray("customer_membership_data").get(0).getAsJsonObject()
                .addProperty("membership_valid_till", LocalDate.now().plusDays(400).toString());
        ((TextView) screen(shell).getView().findViewById(R.id.et_email)).setText("jane@shop.example");
        ((TextView) screen(shell).getView().findViewById(R.id.et_password)).setText("secret123");
        screen(shell).getView().findViewById(R.id.btn_login).performClick();
        // The wait ends only when the cart is back with the membership line and the alert is
        // showing.
        AppHost.waitFor("the cart again", () -> screen(shell) instanceof MyCartFragment && row("Platinum Membership 1 Year") != null
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("This Membership exceeds the maximum allowed Membership days.", alert());
        shell.findViewById(R.id.tv_place_order).performClick();
        assertEquals("This Membership exceeds the maximum allowed Membership days.", alert());
        // Half a second for any late request; the server cart stays empty because the refused
        // Checkout posted nothing.
        AppHost.idleFor(500);
        assertTrue(session().cart.isEmpty());
        assertTrue(screen(shell) instanceof MyCartFragment);
    }

    /**
     * Expiry: 20 minutes on the order summary take the user back through the shipping screen to
     * the cart, which checks its lines with the server again (the server cart is emptied).
     */
    @Test
    public void afterTwentyMinutesTheOrderSummaryGoesBackToTheCart() {
        start(true);
        openCategory("Fruits & Vegetables");
        click("Apple Shimla 1 kg", R.id.iv_increment);
        openCart();
        shell.findViewById(R.id.tv_place_order).performClick();
        // Confirm is pressed only after at least one delivery method is listed.
        AppHost.waitFor("the delivery options", () -> screen(shell) instanceof ShippingAddressFragment
                && ((RecyclerView) screen(shell).getView().findViewById(R.id.shipping_methods_list)).getAdapter() != null
                && ((RecyclerView) screen(shell).getView().findViewById(R.id.shipping_methods_list)).getAdapter().getItemCount() > 0);
        screen(shell).getView().findViewById(R.id.tv_confirm_order).performClick();
        AppHost.waitFor("the order summary's hassle-free question", () -> screen(shell) instanceof OrderSummaryFragment
                && ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Declining the hassle-free question closes that dialog, so the next isShowing check
        // refers only to the timeout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The cart was posted with Apple at quantity 1.
        assertEquals(Map.of("1", 1), session().cart);

        // After 19 minutes, no dialog is showing yet.
        AppHost.idleFor(19 * 60 * 1000);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // 19 minutes plus 61 seconds passes the 20-minute limit, so the back-to-cart dialog is now
        // the latest one.
        AppHost.idleFor(61 * 1000);
        AlertDialog timeout = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(shell.getString(R.string.we_are_taking_you_back_to_cart), shadowOf(timeout).getMessage().toString());
        timeout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK already navigates, so this only waits for the lines rather than pressing the cart tab
        // again.
        openCartLines();
        // The server's price of ₹150.00 replaces the stored one, and the server cart has been
        // emptied.
        assertLine("Apple Shimla 1 kg", "1", "₹150.00");
        assertTrue(session().cart.isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    /** A line as an earlier run of the app stored it (the cart refreshes it from the server). */
    private static ProductRealmPojo storedLine(String id, String name) {
        // The stored price of "1" and the empty special price differ from the server's values, so
        // the amounts shown prove a refresh.
        ProductRealmPojo line = new ProductRealmPojo();
        line.setId(id);
        line.setName(name);
        line.setPrice("1");
        line.setSpecialPrice("");
        line.setCartQuantity(1);
        return line;
    }

    /** The start as a user has it: LaunchActivity (configuration), then the environment screen and the shell. */
    private void start(boolean signedIn) {
        // LaunchActivity runs first so that the configuration is saved. The environment intent it
        // records is not used, because the shell is launched directly afterwards.
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppHost.waitFor("the environment screen", () -> shadowOf(launcher).peekNextStartedActivity() != null);
        shell = AppHost.launchShell(signedIn);
    }

    private void openCategory(String name) {
        // Position 0 of the grid is the banner slider, so more than 1 item means at least one
        // category cell.
        AppHost.waitFor("the home categories", () -> shell.findViewById(R.id.home_grid) != null
                && ((RecyclerView) shell.findViewById(R.id.home_grid)).getAdapter() != null
                && ((RecyclerView) shell.findViewById(R.id.home_grid)).getAdapter().getItemCount() > 1);
        RecyclerView grid = shell.findViewById(R.id.home_grid);
        // Laying out 5000 px makes the cells exist; the click goes to every cell whose label
        // equals the name exactly.
        layout(grid, 5000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.tv_grid_item);
            if (label != null && label.getText().toString().equals(name)) {
                grid.getChildAt(i).performClick();
            }
        }
        // The category is open once a product name is shown on the top screen.
        AppHost.waitFor("the category's products", () -> screen(shell) != null && screen(shell).getView() != null
                && find(screen(shell).getView(), v -> v.getId() == R.id.tv_product_name) != null);
    }

    private void openCart() {
        shell.findViewById(R.id.nav_cart).performClick();
        openCartLines();
    }

    /**
     * Also waits for the progress bar to leave, so the lines are final. The cart needs at least
     * one line, or the wait never succeeds.
     */
    private void openCartLines() {
        AppHost.waitFor("the cart lines", () -> screen(shell) instanceof MyCartFragment
                && find(screen(shell).getView(), v -> v.getId() == R.id.tv_product_name) != null
                && screen(shell).getView().findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
    }

    /**
     * Waits for the row, presses its child view by id, and idles 100 ms so the resulting handlers
     * run before the next step.
     */
    private void click(String product, int id) {
        AppHost.waitFor(product, () -> row(product) != null);
        row(product).findViewById(id).performClick();
        AppHost.idleFor(100);
    }

    private void assertLine(String product, String quantity, String total) {
        View row = row(product);
        assertNotNull(product, row);
        assertEquals(quantity, ((TextView) row.findViewById(R.id.tv_quantity)).getText().toString());
        assertEquals(total, ((TextView) row.findViewById(R.id.tv_total_amount)).getText().toString());
    }

    /**
     * Returns null when there is no dialog or when the latest one is not showing. Dismissing the
     * dialog means a later call sees only a new dialog, which is why the assertNull after the
     * first Mango press works.
     */
    private String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
        if (dialog != null) {
            dialog.dismiss();
        }
        return message;
    }

    private shopserver.ShopState.Session session() {
        return server.state.sessions.get(TalriTiaApplication.SESSION_ID);
    }

    /** The list row (of the top screen) that shows this product, or null. */
    private View row(String product) {
        // Climbs from the name's TextView to the ancestor whose parent is the RecyclerView, which
        // is the row's item view.
        View name = find(screen(shell).getView(), v -> v.getId() == R.id.tv_product_name && ((TextView) v).getText().toString().equals(product));
        while (name != null && !(name.getParent() instanceof RecyclerView)) {
            name = (View) name.getParent();
        }
        return name;
    }

    /** The first shown view that matches, with the lists laid out so that they have rows. */
    private static View find(View view, Predicate<View> match) {
        // Depth-first: every RecyclerView met is laid out 5000 px tall before its children are
        // searched, and only shown views count as a match.
        if (view instanceof RecyclerView) {
            layout(view, 5000);
        }
        if (match.test(view) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
