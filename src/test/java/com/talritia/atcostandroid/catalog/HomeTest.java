/*
 * Checks the home screen against the in-process server: a grid with the banner slider at position
 * 0 and one cell per category after it. The slider shows one slide per banner with status "1".
 * Tapping a category opens its ProductListFragment with the category spinner shown, and each
 * banner type opens a search or a product list. The helpers wait for the grid and lay it and the
 * slider's inner RecyclerView out so that view holders exist for the given positions. Lists are
 * checked by product names through the Screens helpers.
 */
package com.talritia.atcostandroid.catalog;

import static com.talritia.atcostandroid.AppHost.layout;
import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.AppHost.text;
import static com.talritia.atcostandroid.catalog.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.productlist.ProductListFragment;
import com.talritia.atcostandroid.search.SearchProductListFragment;
import com.talritia.atcostandroid.slider.Slider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** Home shows the server's categories and active banners; a category opens its list with the spinner on it. */
    @Test
    public void homeShowsTheServersCategoriesAndBannersAndOpensACategory() {
        BaseActivity shell = AppHost.launchShell(false);
        RecyclerView grid = homeGrid(shell);
        // Only banners with status "1" count as active.
        int active = 0;
        for (JsonElement banner : server.state.list("banners")) {
            active += banner.getAsJsonObject().get("status").getAsString().equals("1") ? 1 : 0;
        }
        assertEquals(active, slides(grid).getAdapter().getItemCount());
        int categories = server.state.list("categories").size();
        // One extra item for the slider, so category i sits at adapter position i + 1.
        assertEquals(categories + 1, grid.getAdapter().getItemCount());
        for (int i = 0; i < categories; i++) {
            String name = server.state.list("categories").get(i).getAsJsonObject().get("name").getAsString();
            // The cell shows the name with its HTML decoded, so the expected text is decoded the
            // same way.
            assertEquals(Html.fromHtml(name).toString(), text(grid.findViewHolderForAdapterPosition(i + 1).itemView, R.id.tv_grid_item));
        }

        // Position 3 is the third category, which the spinner below names Household.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        AppHost.idleFor(500);
        ProductListFragment list = (ProductListFragment) screen(shell);
        assertEquals(Arrays.asList("Dishwash Liquid 500 ml", "Detergent Powder 1 kg"), names(productList(list)));
        assertEquals("Household", shell.getSpinnerCategory().getSelectedItem());
        assertEquals(View.VISIBLE, shell.getSpinnerCategory().getVisibility());
    }

    /** A PRODUCT banner searches its link, a CATEGORY banner lists that category, a CONFIG banner lists its feed. */
    @Test
    public void bannersOpenTheirSearchOrList() {
        BaseActivity shell = AppHost.launchShell(false);
        // Banner 0 searches for Mango and titles the screen with it.
        tapBanner(shell, 0);
        assertTrue(screen(shell) instanceof SearchProductListFragment);
        assertEquals(Arrays.asList("Mango Alphonso 1 kg"), names(productList(screen(shell))));
        assertEquals("Mango", text(shell.getWindow().getDecorView(), R.id.tv_title_toolbar));

        // Each tap starts from home because tapBanner reads the home grid.
        shell.goToHome();
        tapBanner(shell, 1);
        assertEquals(Arrays.asList("Apple Shimla 1 kg", "Banana Robusta 1 dozen", "Mango Alphonso 1 kg"), names(productList(screen(shell))));
        assertEquals("Fresh Fruits", text(shell.getWindow().getDecorView(), R.id.tv_title_toolbar));

        shell.goToHome();
        // Banner 2 lists its feed, which mixes categories, and the category spinner is hidden for
        // it.
        tapBanner(shell, 2);
        assertEquals(Arrays.asList("Apple Shimla 1 kg", "Mango Alphonso 1 kg", "Brown Bread 400 g", "Gold Membership 6 Months"),
                names(productList(screen(shell))));
        assertEquals(View.GONE, shell.getSpinnerCategory().getVisibility());
    }

    private static RecyclerView homeGrid(BaseActivity shell) {
        // idleFor inside the condition advances the looper so home can load while the wait polls.
        AppHost.waitFor("home", () -> {
            AppHost.idleFor(100);
            RecyclerView grid = screen(shell).getView().findViewById(R.id.home_grid);
            return grid != null && grid.getAdapter() != null;
        });
        RecyclerView grid = screen(shell).getView().findViewById(R.id.home_grid);
        layout(grid, 5000);
        return grid;
    }

    private static RecyclerView slides(RecyclerView grid) {
        // The Slider's first child is the RecyclerView that holds the slides.
        Slider slider = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner_slider);
        return (RecyclerView) slider.getChildAt(0);
    }

    private static void tapBanner(BaseActivity shell, int position) {
        AppHost.idleFor(500);
        RecyclerView slides = slides(homeGrid(shell));
        // Scrolling and laying out 160 px make a holder exist for the chosen slide; the idle
        // afterwards lets the navigation finish.
        slides.scrollToPosition(position);
        layout(slides, 160);
        slides.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idleFor(500);
    }
}
