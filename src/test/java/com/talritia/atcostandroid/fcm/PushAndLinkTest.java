/*
 * Checks how the app handles input from outside: a Firebase push turned into a notification whose
 * tap opens a screen, a new device token reaching the server, and a signup web link opening
 * registration. Pushes are fed straight into FcmListenerService.onMessageReceived. The posted
 * notification is read back from Robolectric's notification manager shadow, and its saved content
 * intent is launched with AppHost.launch.
 */
package com.talritia.atcostandroid.fcm;

import static com.talritia.atcostandroid.AppHost.screen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;


import com.google.firebase.messaging.RemoteMessage;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.contactus.ContactUsFragment;
import com.talritia.atcostandroid.productlist.ProductListFragment;
import com.talritia.atcostandroid.register.RegisterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushAndLinkTest {

    @Before
    public void setUp() {
        // The returned server is not kept; later checks reach it through AppHost.server().
        AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.reset();
    }

    /** A push shows a notification; its tap opens the app on the screen its type names. */
    @Test
    public void pushTapOpensTheScreenOfItsType() {
        Bundle data = new Bundle();
        data.putString("title", "Your order 1001");
        data.putString("body", "Any questions about it?");
        // type chooses the screen. key names the argument the screen receives, data gives its
        // value, and data_type says how the value is read, here as a string read back with
        // getString.
        data.putString("type", "7");
        data.putString("key", "orderId");
        data.putString("data", "1001");
        data.putString("data_type", "string");
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // This is the first posted notification, on the default channel.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("default", notification.getChannelId());
        assertEquals("Your order 1001", shadowOf(notification).getContentTitle().toString());

        // The pending intent's saved intent is the one a tap would deliver.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        BaseActivity shell = AppHost.launch(tap);
        AppHost.waitFor("the contact screen", () -> screen(shell) instanceof ContactUsFragment);
        assertEquals("1001", screen(shell).getArguments().getString("orderId"));

        // A new token is sent to the server, where it ends up in fcm_tokens.
        service.onNewToken("device-token-1");
        AppHost.waitFor("the token on the server", () -> String.valueOf(AppHost.server().state.data.get("fcm_tokens")).contains("device-token-1"));
    }

    /** A category push, tapped on a cold and on a warm start, opens that category's products with the spinner naming it. */
    @Test
    public void categoryPushNamesItsCategoryInTheSpinner() {
        Bundle data = new Bundle();
        data.putString("title", "Household offers");
        data.putString("type", "2");
        data.putString("key", "intent_category_id");
        data.putString("data", "3");
        // data_type int makes the argument an int, which is read back with getInt below.
        data.putString("data_type", "int");
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each pass launches the same saved intent, and both passes must land on the category's
        // product list.
        for (int start = 0; start < 2; start++) {
            BaseActivity shell = AppHost.launch(shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent());
            assertEquals(3, AppHost.screen(shell, ProductListFragment.class).getArguments().getInt("intent_category_id"));
            // The toolbar's category spinner must show the pushed category by name.
            assertEquals("Household", String.valueOf(shell.getSpinnerCategory().getSelectedItem()));
        }
    }

    /** A signup link with a referral code opens Register with the code filled in. */
    @Test
    public void signupLinkOpensRegisterWithTheReferralCode() {
        // page=signup picks the register screen, and referralcode gives the code to prefill.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/?page=signup&referralcode=FRIEND7"));
        BaseActivity shell = AppHost.launch(link);
        // The field is read only after the fragment's view exists.
        AppHost.waitFor("the register screen", () -> screen(shell) instanceof RegisterFragment && screen(shell).getView() != null);
        assertEquals("FRIEND7", ((EditText) screen(shell).getView().findViewById(R.id.refferal_code)).getText().toString());
    }
}
