/*
 * Robolectric tests of the sign-in screen against the in-process shop server. They cover e-mail
 * and password sign-in from the drawer, OTP sign-in with its resend limits, the OTP filled in from
 * an SMS, sign-in again at the next launch, and the messages for empty, wrong and unknown input,
 * including password recovery. signedInEmail reads the customer on the server session for the
 * app's current session id, and lastOtpMode reads the mode recorded with the server's last OTP.
 * This lets the tests check what the server saw as well as what the screen shows.
 */
package com.talritia.atcostandroid.account;

import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.account.AccountHost.assertUsable;
import static com.talritia.atcostandroid.account.AccountHost.click;
import static com.talritia.atcostandroid.AppHost.text;
import static com.talritia.atcostandroid.account.AccountHost.toast;
import static com.talritia.atcostandroid.account.AccountHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.signin.SignInFragment;
import com.talritia.atcostandroid.util.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

import shopserver.CoreRoutes;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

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
     * Returns null when there is no session for the current id or the session has no customer.
     */
    private String signedInEmail() {
        var session = server.state.sessions.get(TalriTiaApplication.SESSION_ID);
        return session == null || session.customer == null ? null : session.customer.get("email").getAsString();
    }

    private String lastOtpMode() {
        // The last_otp object is absent until an OTP has been requested, which gives null.
        JsonObject last = server.state.data.getAsJsonObject("last_otp");
        return last == null ? null : last.get("mode").getAsString();
    }

    /** Drawer "Login", e-mail and password: home again, the drawer shows Jane with her balances. */
    @Test
    public void signInWithPasswordFromTheDrawer() {
        BaseActivity shell = AccountHost.launch(false);
        shell.findViewById(R.id.nav_login).performClick();
        SignInFragment signIn = screen(shell, SignInFragment.class);
        type(signIn, R.id.et_email, "jane@shop.example");
        type(signIn, R.id.et_password, "secret123");
        click(signIn, R.id.btn_login);
        screen(shell, HomeFragment.class);

        toast("Login Successful");
        assertEquals("jane@shop.example", signedInEmail());
        assertEquals("Jane Doe", text(shell.getWindow().getDecorView(), R.id.user_name));
        // Jane is the first customer in the server's list. The expected drawer texts are worked
        // out from her stored record rather than written into the test.
        JsonObject jane = server.state.list("customers").get(0).getAsJsonObject();
        // Locale.US keeps '.' as the decimal separator: a balance of 250.5 gives "Store Credit ₹
        // 250.50".
        assertEquals(String.format(Locale.US, "Store Credit \u20B9 %.2f", jane.get("transaction_balance").getAsDouble()),
                text(shell.getWindow().getDecorView(), R.id.tv_store_credit_bal));
        String till = jane.getAsJsonArray("customer_membership_data").get(0).getAsJsonObject().get("membership_valid_till").getAsString();
        // The count is the days from today to the valid-till date: a date 10 days ahead gives "10
        // days left".
        assertEquals(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(till)) + " days left",
                text(shell.getWindow().getDecorView(), R.id.tv_membership));
        assertEquals(View.VISIBLE, shell.findViewById(R.id.nav_logout).getVisibility());
        assertUsable(shell);
    }

    /**
     * OTP mode: the server "sends" the OTP, the SMS from the sender the reply named fills it in,
     * Submit signs in; the next launch signs in again with the stored telephone and OTP.
     */
    @Test
    public void signInWithOtpFilledFromTheSmsAndAgainAtTheNextLaunch() {
        BaseActivity shell = AccountHost.launch(false);
        shell.findViewById(R.id.nav_login).performClick();
        SignInFragment signIn = screen(shell, SignInFragment.class);
        click(signIn, R.id.txt_sign_in_by_otp);
        type(signIn, R.id.et_email_mobile, "9876543210");
        click(signIn, R.id.btn_get_otp);
        AppHost.waitFor("the OTP form", () -> signIn.requireView().findViewById(R.id.otpForm).getVisibility() == View.VISIBLE);
        // Only the first two and last two digits are kept: 9876543210 becomes 98******10.
        assertEquals("OTP sent to 98******10.", text(signIn.requireView(), R.id.phoneNumberTv));
        assertEquals("the configured mode", "sms", lastOtpMode());
        // resend waits for the configured 30 s; the second resend goes to all channels, the third is refused
        for (String mode : new String[]{"sms", "all"}) {
            // Before each resend the button is disabled. Idling 31 s passes the 30 s wait, and
            // each resend must record the expected mode, first sms and then all, and disable the
            // button again.
            assertFalse(signIn.requireView().findViewById(R.id.resendOtpTv).isEnabled());
            AppHost.idleFor(31000);
            click(signIn, R.id.resendOtpTv);
            AppHost.waitFor("the resent OTP", () -> mode.equals(lastOtpMode()) && !signIn.requireView().findViewById(R.id.resendOtpTv).isEnabled());
        }
        AppHost.idleFor(31000);
        click(signIn, R.id.resendOtpTv);
        // The third resend is refused. The dialog's message must equal max_attempt_msg at
        // configuration.data.android.otp in the server's state.
        assertEquals(server.state.data.getAsJsonObject("configuration").getAsJsonObject("data").getAsJsonObject("android")
                        .getAsJsonObject("otp").get("max_attempt_msg").getAsString(),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        String otp = CoreRoutes.lastOtp(server.state);
        // The SMS comes from sender TALRTA and begins with the OTP, which the app copies into
        // et_otp.
        AccountHost.receiveSms("TALRTA", otp + " is your Talritia OTP. Do not share it with anyone.");
        assertEquals(otp, text(signIn.requireView(), R.id.et_otp));
        click(signIn, R.id.btn_submit_otp);
        screen(shell, HomeFragment.class);
        assertEquals("jane@shop.example", signedInEmail());
        assertEquals("Jane Doe", text(shell.getWindow().getDecorView(), R.id.user_name));

        // the next launch: the environment screen's Continue with the stored preferences
        String before = TalriTiaApplication.SESSION_ID;
        // A fresh launch gets a new session id, and the app signs in again on its own with the
        // stored telephone and OTP.
        BaseActivity again = AppHost.launchShell(false);
        assertFalse(before.equals(TalriTiaApplication.SESSION_ID));
        // The is_login_from_otp preference records that the last sign-in was by OTP.
        assertTrue(SharedPrefUtil.getInstance(null).getSharedPrefObj().getBoolean("is_login_from_otp", false));
        assertEquals("jane@shop.example", signedInEmail());
        assertEquals(View.VISIBLE, again.findViewById(R.id.nav_logout).getVisibility());
    }

    /** Empty and wrong input, unknown users and the forgotten-password answers; the screen stays usable. */
    @Test
    public void signInShowsItsMessages() {
        BaseActivity shell = AccountHost.launch(false);
        shell.findViewById(R.id.nav_login).performClick();
        SignInFragment signIn = screen(shell, SignInFragment.class);
        // The checks run in order: e-mail first, then password, then the server's refusal of the
        // pair.
        click(signIn, R.id.btn_login);
        toast("Please enter your email.");
        type(signIn, R.id.et_email, "jane@shop.example");
        click(signIn, R.id.btn_login);
        toast("Please enter your password.");
        type(signIn, R.id.et_password, "wrong");
        click(signIn, R.id.btn_login);
        toast("Warning: No match for E-Mail Address and/or Password.");
        assertUsable(shell);
        // The failed login leaves no customer on the session.
        assertEquals(null, signedInEmail());

        // Recovery has its own e-mail field. An unknown address is refused and a known one gets
        // the reset.
        type(signIn, R.id.et_recover_email, "nobody@shop.example");
        click(signIn, R.id.btn_send);
        toast("Invalid Email");
        type(signIn, R.id.et_recover_email, "jane@shop.example");
        click(signIn, R.id.btn_send);
        toast("Password reset success");

        click(signIn, R.id.txt_sign_in_by_otp);
        click(signIn, R.id.btn_get_otp);
        toast("Please enter your mobile/email.");
        type(signIn, R.id.et_email_mobile, "nobody@shop.example");
        click(signIn, R.id.btn_get_otp);
        // For an unknown address the OTP form stays GONE.
        toast("No account is registered with nobody@shop.example.");
        assertUsable(shell);
        assertEquals(View.GONE, signIn.requireView().findViewById(R.id.otpForm).getVisibility());

        type(signIn, R.id.et_email_mobile, "9876543210");
        click(signIn, R.id.btn_get_otp);
        AppHost.waitFor("the OTP form", () -> signIn.requireView().findViewById(R.id.otpForm).getVisibility() == View.VISIBLE);
        assertFalse(signIn.requireView().findViewById(R.id.resendOtpTv).isEnabled());
        // After 60 s of idle time the countdown has ended and resend is enabled again.
        AppHost.idleFor(60000);
        assertTrue("resend after the countdown", signIn.requireView().findViewById(R.id.resendOtpTv).isEnabled());
    }
}
