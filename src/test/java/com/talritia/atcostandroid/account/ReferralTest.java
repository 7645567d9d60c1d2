/*
 * Robolectric tests of the referral screens: the Refer & earn card reached from the drawer with
 * its copy and invite actions, the My earnings list of referred users, that list after the
 * activity is recreated, and a referral reply that arrives after the user has moved on. Each test
 * starts the in-process shop server through AppHost.start and calls AppHost.reset afterwards. The
 * first test also registers a new customer through a sign-up deep link, using RegisterTest.fill,
 * so that this customer shows up among Jane's referrals.
 */
package com.talritia.atcostandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.notifications.NotificationFragment;
import com.talritia.atcostandroid.referral.ReferralFragment;
import com.talritia.atcostandroid.referral.ReferralUserFragment;
import com.talritia.atcostandroid.register.RegisterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @Before
    public void setUp() {
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /**
     * A friend registers through Jane's signup link; then Drawer -> Refer & earn: Jane's code and
     * earnings; Copy, Invite, and My earnings listing every user she referred, the friend too.
     */
    @Test
    public void referralFromTheDrawerShowsTheCodeAndEveryReferredUser() {
        // The link carries page=signup and referralcode=JANE50, which opens Register with the code
        // already filled in; registering there records Asha as referred by JANE50.
        BaseActivity link = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/?page=signup&referralcode=JANE50")));
        RegisterFragment register = AppHost.screen(link, RegisterFragment.class);
        RegisterTest.fill(register, "Asha", "asha@shop.example", "9000000001", "asha1234", "asha1234");
        register.requireView().findViewById(R.id.btn_register_done).performClick();
        // Waiting for Home means the registration has finished before the second shell is
        // launched.
        AppHost.screen(link, HomeFragment.class);

        BaseActivity shell = AppHost.launchShell(true);
        shell.findViewById(R.id.nav_referral).performClick();
        RecyclerView card = AppHost.screen(shell, ReferralFragment.class).getView().findViewById(R.id.rv_referral);
        AppHost.waitFor("the referral card", () -> AccountHost.rows(card, 2000).size() == 1);
        String row = AccountHost.rows(card, 2000).get(0);
        // The card is a single row, and only its prefix, the code and the amount are checked.
        assertTrue(row, row.startsWith("Refer & Earn | Invite your friends.") && row.contains("JANE50") && row.contains("₹100.00"));

        View item = card.getChildAt(0);
        item.findViewById(R.id.copy).performClick();
        // Copy puts the code on the system clipboard, so the check reads it back through the
        // clipboard service.
        ClipboardManager clipboard = (ClipboardManager) shell.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JANE50", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        item.findViewById(R.id.invite).performClick();
        // The started activity's intent holds the share intent in its EXTRA_INTENT extra, as a
        // chooser intent does, so the text is read from that inner intent.
        Intent share = shadowOf(shell).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Shop fresh groceries on Talritia! Use my referral code JANE50"));

        item.findViewById(R.id.myEarningLayout).performClick();
        // The idle lets the fragment transaction run before the fragment is looked up by its tag.
        AppHost.idleFor(100);
        ReferralUserFragment users = (ReferralUserFragment) shell.getSupportFragmentManager().findFragmentByTag("REFERRAL_USER_FRAGMENT");
        List<String> rows = AccountHost.rows(users.getView().findViewById(R.id.userRecyclerView), 2000);
        // The two seeded referrals keep their fixed dates. Asha, registered moments ago, shows
        // today's date in dd/MM/yyyy and a reward of ₹0.00.
        assertEquals(Arrays.asList("Arjun Mehta | 12/03/2024 | ₹50.00 Reward", "Priya Sen | 02/04/2024 | ₹50.00 Reward",
                "Asha Roy | " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " | ₹0.00 Reward"), rows);
    }

    /** The phone turned while My earnings is open: the screen is built again with the users still listed. */
    @Test
    public void referredUsersStayListedWhenThePhoneTurns() {
        BaseActivity shell = AppHost.launchShell(true);
        shell.findViewById(R.id.nav_referral).performClick();
        RecyclerView card = AppHost.screen(shell, ReferralFragment.class).getView().findViewById(R.id.rv_referral);
        AppHost.waitFor("the referral card", () -> AccountHost.rows(card, 2000).size() == 1);
        card.getChildAt(0).findViewById(R.id.myEarningLayout).performClick();
        AppHost.idleFor(100);

        // recreate builds a new activity while `shell` still points at the old one, so the new
        // instance is read from the shadow's "controller" field by reflection.
        shell.recreate();
        AppHost.idleFor(500);
        ActivityController<BaseActivity> turned = ReflectionHelpers.getField(shadowOf(shell), "controller");
        ReferralUserFragment users = (ReferralUserFragment) turned.get().getSupportFragmentManager().findFragmentByTag("REFERRAL_USER_FRAGMENT");
        // Only the two seeded users are listed, because no one registers through the link in this
        // test.
        assertEquals(Arrays.asList("Arjun Mehta | 12/03/2024 | ₹50.00 Reward", "Priya Sen | 02/04/2024 | ₹50.00 Reward"),
                AccountHost.rows(users.getView().findViewById(R.id.userRecyclerView), 2000));
    }

    /** On to Notifications before the referral details have come: no crash when they come. */
    @Test
    public void leavingBeforeTheReferralComesIsSafe() throws Exception {
        BaseActivity shell = AppHost.launchShell(true);
        // The latch holds the server's reply to getReferral until the test releases it, for at
        // most 10 seconds.
        CountDownLatch held = new CountDownLatch(1);
        AppHost.server().on("GET", "rest/account/getReferral", r -> {
            held.await(10, TimeUnit.SECONDS);
            // Once released, the reply is an error (503), so the late answer also takes the
            // failure path.
            return new ShopServer.Reply(503, ShopServer.error("Try again later."));
        });
        shell.findViewById(R.id.nav_referral).performClick();
        AppHost.screen(shell, ReferralFragment.class);
        // The app moves to Notifications while the referral request is still held on the server.
        shell.findViewById(R.id.nav_notification).performClick();
        AppHost.screen(shell, NotificationFragment.class);

        held.countDown();
        // Waits until the server's active counter is zero. The sleep and idle then give the app
        // time to handle the late reply on the main thread before the check.
        AppHost.waitFor("the referral's answer", () -> AppHost.server().active.get() == 0);
        Thread.sleep(300);
        AppHost.idleFor(500);
        // Notifications is still on screen: the late 503 did not crash the app or move it to
        // another screen.
        assertTrue(AppHost.screen(shell) instanceof NotificationFragment);
    }
}
