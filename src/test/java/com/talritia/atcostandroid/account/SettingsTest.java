/*
 * Robolectric tests of the Settings screen opened from the options menu. They check that each
 * clickable row opens its screen and back returns to Settings, that the rows without a listener do
 * nothing, and that logout asks before it ends the session. Two further tests cover the way back:
 * leaving a Settings child screen through the drawer, and pressing the back key on Settings. Each
 * test launches the shell with AccountHost.launch(true); with that launch, stored credentials are
 * present, as the logout test checks.
 */
package com.talritia.atcostandroid.account;

import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.account.AccountHost.click;
import static com.talritia.atcostandroid.account.AccountHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;

import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.changepassword.ChangePasswordOTPFlowFragment;
import com.talritia.atcostandroid.chooseaddress.ChooseAddressFragment;
import com.talritia.atcostandroid.contactus.ContactUsFragment;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.mycart.MyCartFragment;
import com.talritia.atcostandroid.notifications.NotificationFragment;
import com.talritia.atcostandroid.orderhistory.orderhistorylist.OrderHistoryListFragment;
import com.talritia.atcostandroid.setting.SettingFragment;
import com.talritia.atcostandroid.transaction.TransactionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /**
     * Options menu "Setting": each row with a click opens its screen (back returns to Settings),
     * the rows without one stay; logout asks first, then signs out and starts the shell again.
     */
    @Test
    public void settingsRowsOpenTheirScreensAndLogOut() {
        BaseActivity shell = AccountHost.launch(true);
        shadowOf(shell).clickMenuItem(R.id.setting);
        SettingFragment settings = screen(shell, SettingFragment.class);
        // Each entry pairs a row id with the fragment class it must open. Store credit and promo
        // transactions both open TransactionFragment, and only the argument checked below tells
        // them apart.
        Object[][] rows = {
                {R.id.order_history, OrderHistoryListFragment.class}, {R.id.my_cart, MyCartFragment.class},
                {R.id.address_book, ChooseAddressFragment.class}, {R.id.notification, NotificationFragment.class},
                {R.id.store_credit, TransactionFragment.class}, {R.id.promo_trans, TransactionFragment.class},
                {R.id.contact, ContactUsFragment.class}, {R.id.change_password, ChangePasswordOTPFlowFragment.class}};
        for (Object[] row : rows) {
            click(settings, (Integer) row[0]);
            // The cast is unchecked because the table holds plain Objects.
            @SuppressWarnings("unchecked")
            Fragment opened = screen(shell, (Class<Fragment>) row[1]);
            if (row[0].equals(R.id.promo_trans)) {
                assertEquals("promo_cash", opened.requireArguments().getString("transactions"));
            }
            // The idle lets the opened screen settle before back. After back, Settings is looked
            // up again rather than reusing the earlier reference.
            AppHost.idleFor(500);
            shell.onBackPressed();
            settings = screen(shell, SettingFragment.class);
        }
        for (int noClick : new int[]{R.id.my_referral, R.id.faq}) {
            // With no click listener, tapping these rows does nothing.
            assertTrue(!settings.requireView().findViewById(noClick).hasOnClickListeners());
        }

        click(settings, R.id.logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(shell.getString(R.string.logout_msg), shadowOf(confirm).getMessage().toString());
        // The negative button cancels the logout, so the stored credentials remain.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(new SignInRepoImpl().areUserCredentialsPresent());

        // The session id is kept before logout so that the server's session can still be looked up
        // once the shell restarts.
        String session = TalriTiaApplication.SESSION_ID;
        click(settings, R.id.logout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("Logout Successful");
        // The server session still exists but no longer has a customer.
        assertNull(server.state.sessions.get(session).customer);
        assertTrue(!new SignInRepoImpl().areUserCredentialsPresent());
        // Logout starts a new BaseActivity and finishes the current one.
        assertEquals(BaseActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shell.isFinishing());
    }

    /** Settings -> Contact us, then Home from the drawer: the toolbar shows the drawer button again, and a tap on it keeps Home. */
    @Test
    public void aSettingsScreenLeftThroughTheDrawerGivesTheToolbarBack() {
        BaseActivity shell = AccountHost.launch(true);
        shadowOf(shell).clickMenuItem(R.id.setting);
        click(screen(shell, SettingFragment.class), R.id.contact);
        screen(shell, ContactUsFragment.class);
        AppHost.idleFor(500);
        shell.findViewById(R.id.nav_home).performClick();
        screen(shell, HomeFragment.class);
        AppHost.idleFor(500);
        Toolbar toolbar = shell.findViewById(R.id.toolbar);
        // A DrawerArrowDrawable navigation icon means the toolbar shows the drawer toggle, not a
        // back arrow.
        assertTrue(toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        // The navigation button is an ImageButton child of the toolbar, so each ImageButton child
        // is clicked without looking up an id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        AppHost.idleFor(500);
        assertTrue(screen(shell) instanceof HomeFragment);
    }

    /** The back key on Settings opened from the order history shows Home, not the order history again. */
    @Test
    public void backKeyOnSettingsShowsHome() {
        BaseActivity shell = AccountHost.launch(true);
        // Order history is opened first, so it sits below Settings when the back key is pressed.
        shell.findViewById(R.id.nav_order_history).performClick();
        screen(shell, OrderHistoryListFragment.class);
        shadowOf(shell).clickMenuItem(R.id.setting);
        screen(shell, SettingFragment.class);
        AppHost.idleFor(500);
        // Both DOWN and UP are dispatched, so the activity gets a full key press.
        shell.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shell.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.idleFor(500);
        assertTrue(screen(shell) instanceof HomeFragment);
    }
}
