/*
 * Tests product search. Clicking the toolbar's search item opens SearchProductListFragment, and
 * queries set on the toolbar's SearchView list the server's matches, which are read through
 * Screens.productList and names. A query without matches shows the no_output view and empties the
 * list. The second test enters through BaseActivity.goToSearch and checks that the term and its
 * results are still there after opening product details and pressing back.
 */
package com.talritia.atcostandroid.catalog;

import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.catalog.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.productdetails.ProductDetailsFragment;
import com.talritia.atcostandroid.search.SearchProductListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** The toolbar's search opens the screen; typing lists the server's matches; no match shows the empty state. */
    @Test
    public void typingListsTheMatchesAndNoMatchShowsTheEmptyState() {
        BaseActivity shell = AppHost.launchShell(false);
        AppHost.idleFor(500);
        // The shadow's clickMenuItem delivers the menu selection as a tap on the search action
        // would.
        shadowOf(shell).clickMenuItem(R.id.action_search);
        AppHost.idleFor(500);
        SearchProductListFragment search = (SearchProductListFragment) screen(shell);

        // Passing false sets the text without submitting, so results come from typing alone.
        searchView(shell).setQuery("bread", false);
        assertEquals(Arrays.asList("Brown Bread 400 g"), names(productList(search)));
        searchView(shell).setQuery("fresh", false);
        RecyclerView list = productList(search);
        // productList only waits for a non-empty list, which the old "bread" result already
        // satisfies, so the change to two matches is waited for separately.
        AppHost.waitFor("the new matches", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("name or description", Arrays.asList("Tomato 1 kg", "Paneer 200 g"), names(list));

        searchView(shell).setQuery("durian", false);
        // A query with no match is detected by the no_output view turning visible, since an empty
        // list gives productList nothing to wait for.
        AppHost.waitFor("the empty state", () -> {
            AppHost.idleFor(100);
            return search.getView().findViewById(R.id.no_output).getVisibility() == View.VISIBLE;
        });
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** goToSearch puts its term in the search box, which lists its matches and keeps them after product details. */
    @Test
    public void goToSearchListsItsTermAndKeepsItAfterDetails() {
        BaseActivity shell = AppHost.launchShell(false);
        // goToSearch opens the search screen with its term already in the box.
        shell.goToSearch("apple", false);
        AppHost.idleFor(500);
        SearchProductListFragment search = (SearchProductListFragment) screen(shell);
        assertEquals("apple", searchView(shell).getQuery().toString());
        RecyclerView list = productList(search);
        assertEquals(Arrays.asList("Apple Shimla 1 kg"), names(list));

        row(list, 0).findViewById(R.id.product_layout).performClick();
        AppHost.idleFor(500);
        assertTrue(screen(shell) instanceof ProductDetailsFragment);
        shell.onBackPressed();
        AppHost.idleFor(500);
        // Back must return the same search fragment object, which still holds the query and its
        // single match.
        assertEquals(search, screen(shell));
        assertEquals("apple", searchView(shell).getQuery().toString());
        assertEquals(Arrays.asList("Apple Shimla 1 kg"), names(productList(search)));
    }

    /**
     * Returns the SearchView that is the action view of the toolbar menu's search item.
     */
    private static SearchView searchView(BaseActivity shell) {
        Menu menu = ((Toolbar) shell.findViewById(R.id.toolbar)).getMenu();
        return (SearchView) menu.findItem(R.id.action_search).getActionView();
    }
}
