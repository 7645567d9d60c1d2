/*
 * Tests the two password-change paths, from the drawer and from Settings with an OTP, by driving
 * the running app against an in-process shop server. Each test launches the shell through
 * AccountHost and acts only on views the user can see. It then checks the toasts, the first
 * customer's record in the server state and the password held in shared preferences. setUp reads
 * the customer object from the server's state, and the assertions expect that object to change
 * when the app's requests succeed.
 */
package com.talritia.atcostandroid.account;

import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.account.AccountHost.assertUsable;
import static com.talritia.atcostandroid.account.AccountHost.click;
import static com.talritia.atcostandroid.account.AccountHost.toast;
import static com.talritia.atcostandroid.account.AccountHost.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.changepassword.ChangePasswordFragment;
import com.talritia.atcostandroid.changepassword.ChangePasswordOTPFlowFragment;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.setting.SettingFragment;
import com.talritia.atcostandroid.signin.SignInFragment;
import com.talritia.atcostandroid.util.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.CoreRoutes;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private ShopServer server;
    /**
     * The first seeded customer, taken from the server's own state. It is not a copy, so its
     * "password" field shows whatever the app's requests have written; the seed value is
     * "secret123".
     */
    private JsonObject jane;

    @Before
    public void setUp() {
        // The server must be running before the customer can be read from its state.
        server = AppHost.start();
        jane = server.state.list("customers").get(0).getAsJsonObject();
    }

    @After
    public void tearDown() {
        // Paired with AppHost.start in setUp, so every test begins from a freshly started host.
        AppHost.reset();
    }

    /**
     * The password the app keeps in shared preferences. An empty string means none is stored.
     */
    private static String storedPassword() {
        return SharedPrefUtil.getInstance(null).getSharedPrefObj().getString("password", "");
    }

    /** Drawer "Change password": too short and mismatched are refused; a valid pair changes it on the server and in the stored credentials. */
    @Test
    public void changePasswordFromTheDrawer() {
        // launch goes through LaunchActivity, so the configuration (OTP mode, resend time) is
        // fetched as at a real start before the drawer is used.
        BaseActivity shell = AccountHost.launch(true);
        shell.findViewById(R.id.nav_change_password).performClick();
        ChangePasswordFragment change = screen(shell, ChangePasswordFragment.class);
        // "abc" is 3 characters long and is refused because the length must be more than 3, so 4
        // is the shortest password accepted.
        type(change, R.id.password, "abc");
        type(change, R.id.confirm_password, "abc");
        click(change, R.id.btn_submit);
        toast("Password length should be more than 3.");
        type(change, R.id.password, "newpass1");
        type(change, R.id.confirm_password, "newpass2");
        click(change, R.id.btn_submit);
        toast("Both password must be same.");
        // Both refusals happened on the device: the server still holds the seeded password.
        assertEquals("secret123", jane.get("password").getAsString());

        // Only the confirmation is retyped; the password field still holds "newpass1" from the
        // mismatched attempt.
        type(change, R.id.confirm_password, "newpass1");
        click(change, R.id.btn_submit);
        screen(shell, HomeFragment.class);
        toast("Password Changed");
        assertEquals("newpass1", jane.get("password").getAsString());
        // A successful change must update both copies, on the server and in the stored
        // credentials.
        assertEquals("newpass1", storedPassword());
    }

    /** Signed in with an OTP, then a new password from the drawer: the next launch signs in with it. */
    @Test
    public void passwordChangedAfterAnOtpSignInSignsInAtTheNextLaunch() {
        // Starts signed out, so no password is typed during this session.
        BaseActivity shell = AccountHost.launch(false);
        shell.findViewById(R.id.nav_login).performClick();
        SignInFragment signIn = screen(shell, SignInFragment.class);
        click(signIn, R.id.txt_sign_in_by_otp);
        type(signIn, R.id.et_email_mobile, "9876543210");
        click(signIn, R.id.btn_get_otp);
        // The OTP form becomes visible only after the server answers, so the test polls for it
        // instead of idling a fixed time.
        AppHost.waitFor("the OTP form", () -> signIn.requireView().findViewById(R.id.otpForm).getVisibility() == View.VISIBLE);
        // Reads the code the server issued from its state, so exactly what was sent is typed.
        type(signIn, R.id.et_otp, CoreRoutes.lastOtp(server.state));
        click(signIn, R.id.btn_submit_otp);
        screen(shell, HomeFragment.class);
        shell.findViewById(R.id.nav_change_password).performClick();
        ChangePasswordFragment change = screen(shell, ChangePasswordFragment.class);
        type(change, R.id.password, "newpass1");
        type(change, R.id.confirm_password, "newpass1");
        click(change, R.id.btn_submit);
        toast("Password Changed");

        // A new shell started without being signed in shows Logout, so the app signed in on its
        // own with the stored new password.
        assertEquals(View.VISIBLE, AppHost.launchShell(false).findViewById(R.id.nav_logout).getVisibility());
    }

    /**
     * Settings "Change password": new password, Get OTP (the screen stays usable), a wrong and a
     * short OTP are refused, the OTP the server sent changes the password.
     */
    @Test
    public void changePasswordWithOtpFromSettings() {
        BaseActivity shell = AccountHost.launch(true);
        // Settings is reached through the options menu, not the drawer.
        shadowOf(shell).clickMenuItem(R.id.setting);
        SettingFragment settings = screen(shell, SettingFragment.class);
        click(settings, R.id.change_password);
        ChangePasswordOTPFlowFragment change = screen(shell, ChangePasswordOTPFlowFragment.class);
        type(change, R.id.password_et, "otppass1");
        type(change, R.id.confirm_password_et, "otppass2");
        // The mismatched pair is refused before any OTP is requested.
        click(change, R.id.get_otp_btn);
        toast(shell.getString(R.string.both_password_must_be_same));
        type(change, R.id.confirm_password_et, "otppass1");
        click(change, R.id.get_otp_btn);
        // The confirmation shows the mobile number masked. assertUsable then checks that
        // FLAG_NOT_TOUCHABLE was cleared once the request finished.
        toast("OTP sent to 98******10.");
        assertUsable(shell);

        // Three digits fail the four-digit check before anything is sent.
        type(change, R.id.otp_view, "123");
        click(change, R.id.btn_submit);
        toast(shell.getString(R.string.please_enter_four_digit_otp_to_proceed));
        String otp = CoreRoutes.lastOtp(server.state);
        // This always types a code different from the issued one: if the server sent "1111" the
        // test types "2222", otherwise "1111".
        type(change, R.id.otp_view, otp.equals("1111") ? "2222" : "1111");
        click(change, R.id.btn_submit);
        toast("Please enter a valid OTP !");
        assertUsable(shell);
        // Neither refused OTP changed the password on the server.
        assertEquals("secret123", jane.get("password").getAsString());

        type(change, R.id.otp_view, otp);
        click(change, R.id.btn_submit);
        // Unlike the drawer flow, success returns to Settings rather than to the home screen.
        screen(shell, SettingFragment.class);
        toast(shell.getString(R.string.password_successfully_changed));
        assertEquals("otppass1", jane.get("password").getAsString());
        assertEquals("otppass1", storedPassword());
    }
}
