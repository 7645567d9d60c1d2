/*
 * Drives the shell activity against the shop server that AppHost starts: it opens the first home
 * category, taps a product row, and checks the details screen's title, description and two-image
 * gallery. Tapping the second image records an intent for the full-image activity that carries the
 * server's image URL. The test then builds that activity from the intent, checks that it stays
 * open and starts nothing, and presses back to get to the same list fragment. Each test gets its
 * server from AppHost.start in setUp, and tearDown calls AppHost.reset.
 */
package com.talritia.atcostandroid.catalog;

import static com.talritia.atcostandroid.AppHost.layout;
import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.AppHost.text;
import static com.talritia.atcostandroid.catalog.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.productdetails.FullImageViewActivity;
import com.talritia.atcostandroid.productdetails.ProductDetailsFragment;
import com.talritia.atcostandroid.productlist.ProductListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {
    private ShopServer server;

    @Before
    public void setUp() {
        // The returned server is kept so that expected URLs can be built from server.url().
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** A product row opens its details (name, description, the server's images); an image opens full screen. */
    @Test
    public void productOpensItsDetailsAndAnImageOpensFullScreen() {
        BaseActivity shell = AppHost.launchShell(false);
        ProductListFragment list = ProductListTest.openCategory(shell, 0);
        RecyclerView fruits = productList(ProductListTest.page(list, 11));
        // Row 2 of page 11 is "Mango Alphonso 1 kg", as ProductListTest's listing of the same page
        // shows, which is why that name is expected as the title.
        row(fruits, 2).findViewById(R.id.product_layout).performClick();
        AppHost.idleFor(500);

        ProductDetailsFragment details = (ProductDetailsFragment) screen(shell);
        // The title is read from the activity's decor view because the toolbar belongs to the
        // shell, not to the details fragment.
        assertEquals("Mango Alphonso 1 kg", text(shell.getWindow().getDecorView(), R.id.tv_title_toolbar));
        assertEquals("Sweet Alphonso mangoes from Ratnagiri.", text(details.getView(), R.id.tv_desc));
        RecyclerView gallery = details.getView().findViewById(R.id.rv_product_gallery);
        assertEquals(2, gallery.getAdapter().getItemCount());
        // The gallery is laid out at a height of 600 so that it creates view holders; without
        // that, findViewHolderForAdapterPosition(1) returns null.
        layout(gallery, 600);
        gallery.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.product_image).performClick();

        // Under Robolectric the click only records the intent, and getNextStartedActivity hands it
        // back for inspection.
        Intent full = shadowOf(shell).getNextStartedActivity();
        assertEquals(FullImageViewActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(server.url() + "images/p3b.png", full.getStringExtra("imageUrl"));
        // setup() creates, starts and resumes the activity with the recorded intent, as the system
        // would.
        FullImageViewActivity image = Robolectric.buildActivity(FullImageViewActivity.class, full).setup().get();
        assertFalse(image.isFinishing());
        assertNull("the session is there, so no relaunch", shadowOf(image).getNextStartedActivity());

        shell.onBackPressed();
        AppHost.idleFor(500);
        // assertEquals compares with the fragment object captured earlier, so back must bring back
        // that same list fragment, not a new one.
        assertEquals(list, screen(shell));
        assertEquals("ProductList", text(shell.getWindow().getDecorView(), R.id.tv_title_toolbar));
    }
}
