/*
 * Tests addresses against the local server. A signed-in user's address book lists the addresses
 * held in server.state, and the new-address form shows a toast for each missing field until it is
 * complete, then posts and appends. Choosing an address changes the customer's address_id on the
 * server and the shell's address bar. A guest's area picker filters its areas, and the picked area
 * is written into the checkout data of the session on the server. setUp turns on Robolectric's
 * real spinner selection before AppHost.start, and tearDown clears it again.
 */
package com.talritia.atcostandroid.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.chooseaddress.ChooseAddressFragment;
import com.talritia.atcostandroid.chooseaddressguestuser.ChooseAddressGuestUserFragment;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.newaddress.NewAddressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The address book, a new address, choosing an address, and the guest's area picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // Spinners select as on a device: onItemSelected only when the selection changes, after layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The property is set before AppHost.start.
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        // Clearing the property keeps the real spinner behaviour from carrying over into later
        // tests.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        AppHost.reset();
    }

    /** Drawer's address book lists Jane's addresses; a new one is added and chosen; the address bar shows it. */
    @Test
    public void addressBookAddsAndChoosesAnAddress() {
        BaseActivity shell = AppHost.launchShell(true);
        shell.findViewById(R.id.nav_address_book).performClick();
        ChooseAddressFragment book = AppHost.screen(shell, ChooseAddressFragment.class);
        ListView list = book.getView().findViewById(R.id.listview);
        JsonObject jane = server.state.find("customers", "customer_id", "1");
        // The count comes from the server's seed data, so the waits and the index of the new row
        // follow that data.
        int count = jane.getAsJsonArray("addresses").size();
        AppHost.waitFor("the addresses", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        assertTrue(row(list, 0).contains("12 Rose Apartments"));

        book.getView().findViewById(R.id.tv_new_address).performClick();
        NewAddressFragment form = AppHost.screen(shell, NewAddressFragment.class);
        View f = form.getView();
        Spinner locality = f.findViewById(R.id.address2);
        // Three localities must be loaded before the form can pass its locality check.
        AppHost.waitFor("the localities", () -> locality.getAdapter() != null && locality.getAdapter().getCount() == 3);
        f.findViewById(R.id.btn_register_done).performClick();
        // With every field empty, the first name is the first check to fail.
        assertEquals("Please enter your first name.", ShadowToast.getTextOfLatestToast());
        AppHost.idleFor(100);
        ((EditText) f.findViewById(R.id.first_name)).setText("Jane");
        ((EditText) f.findViewById(R.id.last_name)).setText("Doe");
        ((EditText) f.findViewById(R.id.address1)).setText("7 Lake View");
        ((EditText) f.findViewById(R.id.city)).setText("Kolkata");
        ((EditText) f.findViewById(R.id.post_code)).setText("700089");
        f.findViewById(R.id.btn_register_done).performClick();
        // With the text fields filled but no locality picked, the locality check fails next.
        assertEquals("Please select locality.", ShadowToast.getTextOfLatestToast());
        AppHost.idleFor(100);
        // Position 2 is picked; with real spinner selection the listener fires only after the
        // looper runs, hence the idle before submitting.
        locality.setSelection(2);
        AppHost.idleFor(100);
        f.findViewById(R.id.btn_register_done).performClick();

        // The new address is appended after the existing ones, at index count.
        AppHost.waitFor("the new address in the list", () -> list.getAdapter().getCount() == count + 1);
        assertTrue(row(list, count).startsWith("7 Lake View"));
        JsonObject added = jane.getAsJsonArray("addresses").get(count).getAsJsonObject();
        // The server stored area id "2" and "Lake Town" for locality position 2.
        assertEquals("2", added.get("area_id").getAsString());
        assertEquals("Lake Town", added.get("address_2").getAsString());

        View first = list.getAdapter().getView(0, null, list);
        // performItemClick on row 0's view chooses the first address, which the server then
        // records as address_id "1".
        list.performItemClick(first, 0, 0);
        AppHost.waitFor("the chosen address", () -> "1".equals(jane.get("address_id").getAsString())
                && AppHost.text(book.getView(), R.id.tv_address).startsWith("12 Rose Apartments"));
        book.getView().findViewById(R.id.tv_continue_shopping).performClick();
        AppHost.screen(shell, HomeFragment.class);
        AppHost.idleFor(200);
        // The shell's bar joins the chosen address's parts with commas.
        assertEquals("12 Rose Apartments, Green Park, Kolkata, 700001", ((TextView) shell.findViewById(R.id.address_textview)).getText().toString());
    }

    /** A guest's address bar opens the area picker; the picked area is posted and shown in the bar. */
    @Test
    public void guestPicksAnArea() {
        BaseActivity shell = AppHost.launchShell(false);
        shell.findViewById(R.id.address_layout).performClick();
        // The picker is looked up by the tag "choose_address_guest_user", and the wait covers the
        // time until it is added.
        AppHost.waitFor("the area picker", () -> shell.getSupportFragmentManager().findFragmentByTag("choose_address_guest_user") != null);
        ChooseAddressGuestUserFragment picker = (ChooseAddressGuestUserFragment) shell.getSupportFragmentManager().findFragmentByTag("choose_address_guest_user");
        AppHost.waitFor("the areas", () -> picker.getView() != null
                && ((RecyclerView) picker.getView().findViewById(R.id.area_list)).getAdapter().getItemCount() == 2);
        RecyclerView areas = picker.getView().findViewById(R.id.area_list);
        ((EditText) picker.getView().findViewById(R.id.area_search)).setText("lake");
        AppHost.idleFor(100);
        // Filtering by "lake" leaves one of the two areas.
        assertEquals(1, areas.getAdapter().getItemCount());
        // Layout creates the child view that getChildAt(0) returns.
        AppHost.layout(areas, 5000);
        areas.getChildAt(0).performClick();
        // The checkout object of the app's current session on the server is where the picked
        // area_id should appear.
        JsonObject checkout = server.state.sessions.get(TalriTiaApplication.SESSION_ID).checkout;
        AppHost.waitFor("the area posted", () -> checkout.has("area_id") && "2".equals(checkout.get("area_id").getAsString()));
        assertEquals("Lake Town", ((TextView) shell.findViewById(R.id.address_textview)).getText().toString());
    }

    /**
     * Builds the adapter's view for position i and reads its address text, whether or not the row
     * is on screen.
     */
    private static String row(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.address_textview)).getText().toString();
    }
}
