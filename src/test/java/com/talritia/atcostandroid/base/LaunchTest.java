/*
 * Follows the app's start path: LaunchActivity saves the API configuration and starts
 * EnvironmentSelectionActivity, passing on the notification bundle and the extras from the link's
 * query. Continue on that screen creates a server session and starts BaseActivity. Robolectric
 * records started activities without running them, so each test takes the next intent from the
 * activity's shadow and builds the following activity from that intent itself. The other two tests
 * check the environment screen's input alerts and check that stored credentials are used to sign
 * in again before the shell opens.
 */
package com.talritia.atcostandroid.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.data.signin.SignInRepoImpl;
import com.talritia.atcostandroid.dynamic_linking.Router;
import com.talritia.atcostandroid.environment.EnvironmentSelectionActivity;
import com.talritia.atcostandroid.util.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // Each test gets a new server; tearDown resets it afterwards.
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** LaunchActivity -> environment screen (extras handed on) -> Continue -> session -> BaseActivity. */
    @Test
    public void launchOpensTheEnvironmentScreenThenContinueOpensTheShell() {
        // A notification bundle with type "1" must reach the environment screen unchanged.
        Bundle notification = new Bundle();
        notification.putString("type", "1");
        // The query carries page=signup and referralcode=JANE50; the asserts below expect the code
        // under Router.REFERRAL_CODE in the DYNAMIC_LINK_EXTRAS bundle.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .putExtra("notification_bundle", notification)
                .setData(Uri.parse("https://www.shop.example/?page=signup&referralcode=JANE50"));
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // The next activity is started asynchronously. peek leaves the intent in place, so
        // getNextStartedActivity below still returns it.
        AppHost.waitFor("the environment screen", () -> shadowOf(launcher).peekNextStartedActivity() != null);

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EnvironmentSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getBundleExtra("notification_bundle").getString("type"));
        assertEquals("JANE50", next.getBundleExtra(Router.DYNAMIC_LINK_EXTRAS).getString(Router.REFERRAL_CODE));
        // The configuration has to be stored before the launcher hands over.
        assertNotNull("the configuration is saved", SharedPrefUtil.getInstance(launcher).getAPIConfig());

        // Built from the recorded intent, so the screen receives the launcher's extras.
        EnvironmentSelectionActivity environment = Robolectric.buildActivity(EnvironmentSelectionActivity.class, next).setup().get();
        environment.findViewById(R.id.continue_btn).performClick();
        // idleFor inside the condition advances the main looper, so each poll lets the session
        // request make progress.
        AppHost.waitFor("BaseActivity", () -> {
            AppHost.idleFor(100);
            return shadowOf(environment).peekNextStartedActivity() != null;
        });
        Intent shell = shadowOf(environment).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), shell.getComponent().getClassName());
        // The server keys its sessions by the app's SESSION_ID.
        assertTrue(server.state.sessions.containsKey(TalriTiaApplication.SESSION_ID));
        // The referral code travels on past the environment screen to the shell.
        assertEquals("JANE50", shell.getBundleExtra(Router.DYNAMIC_LINK_EXTRAS).getString(Router.REFERRAL_CODE));
    }

    /** No environment, Custom with an empty URL and an invalid URL each show their alert and stay. */
    @Test
    public void continueChecksItsInputs() {
        // Clearing the preferences leaves no environment selected, so the first Continue must
        // raise select_env_alert.
        SharedPrefUtil.getInstance(RuntimeEnvironment.getApplication()).getSharedPrefEditorObj().clear().commit();
        EnvironmentSelectionActivity screen = Robolectric.buildActivity(EnvironmentSelectionActivity.class).setup().get();
        screen.findViewById(R.id.continue_btn).performClick();
        assertAlert(screen, R.string.select_env_alert);

        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.environment_rv);
        // Measuring and laying out by hand makes the list create its rows; without this
        // getChildCount is 0 and the Custom row can't be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.env_name_tv);
            // Clicks every row whose name contains "Custom", which reveals the URL field read
            // below.
            if (row != null && row.getText().toString().contains("Custom")) {
                list.getChildAt(i).findViewById(R.id.parent_ll).performClick();
            }
        }
        EditText url = screen.findViewById(R.id.et_url);
        // An empty URL gives url_alert, and text that does not parse as a URL gives
        // invalid_url_alert.
        url.setText("");
        screen.findViewById(R.id.continue_btn).performClick();
        assertAlert(screen, R.string.url_alert);

        url.setText("not a url");
        screen.findViewById(R.id.continue_btn).performClick();
        assertAlert(screen, R.string.invalid_url_alert);
    }

    /** Stored credentials sign in again before BaseActivity opens. */
    @Test
    public void storedCredentialsSignInAgain() {
        // Stores credentials as a previous run would have, so Continue signs in with them.
        new SignInRepoImpl().storeUserCredentials("jane@shop.example", "secret123", false, 0, "9876543210");
        // An address id is stored next to the credentials.
        SharedPrefUtil.getInstance(null).getSharedPrefEditorObj().putString("address_id", "1").commit();
        EnvironmentSelectionActivity environment = Robolectric.buildActivity(EnvironmentSelectionActivity.class).setup().get();
        environment.findViewById(R.id.continue_btn).performClick();
        AppHost.waitFor("BaseActivity", () -> {
            AppHost.idleFor(100);
            return shadowOf(environment).peekNextStartedActivity() != null;
        });
        assertEquals(BaseActivity.class.getName(), shadowOf(environment).getNextStartedActivity().getComponent().getClassName());
        // The server session's customer carries the stored email, which shows that a sign-in
        // happened before the shell started.
        assertEquals("jane@shop.example",
                server.state.sessions.get(TalriTiaApplication.SESSION_ID).customer.get("email").getAsString());
    }

    /**
     * Compares the latest dialog's message with the string resource and requires that the screen
     * is not finishing, so a bad input keeps the user there. The dialog is then dismissed before
     * the next step.
     */
    private static void assertAlert(EnvironmentSelectionActivity screen, int message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(screen.getString(message), shadowOf(dialog).getMessage().toString());
        assertTrue(!screen.isFinishing());
        dialog.dismiss();
    }
}
