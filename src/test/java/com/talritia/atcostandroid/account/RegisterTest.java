/*
 * Robolectric tests of customer registration against the in-process shop server. They cover
 * registering from a referral sign-up link, the form's validation messages and the server's
 * refusals, and completing a soft-registered account that was reached by OTP sign-in. The helpers
 * read the server's state directly: signedIn gives the customer on the server session for the
 * app's current session id, and customer finds a stored customer by e-mail or telephone. fill is
 * public and static so ReferralTest can use it to complete the same form.
 */
package com.talritia.atcostandroid.account;


import static com.talritia.atcostandroid.AppHost.screen;
import static com.talritia.atcostandroid.account.AccountHost.assertUsable;
import static com.talritia.atcostandroid.account.AccountHost.click;
import static com.talritia.atcostandroid.AppHost.text;
import static com.talritia.atcostandroid.account.AccountHost.toast;
import static com.talritia.atcostandroid.account.AccountHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.TalriTiaApplication;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.home.HomeFragment;
import com.talritia.atcostandroid.register.RegisterFragment;
import com.talritia.atcostandroid.signin.SignInFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.CoreRoutes;
import shopserver.ShopServer;
import shopserver.ShopState;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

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
     * Looks up the server session under TalriTiaApplication.SESSION_ID and returns null when there
     * is no session. It returns the server's own customer object, so tests compare it with == to
     * the result of customer().
     */
    private JsonObject signedIn() {
        ShopState.Session session = server.state.sessions.get(TalriTiaApplication.SESSION_ID);
        return session == null ? null : session.customer;
    }

    /** The server's customer with this e-mail or telephone, or null. */
    private JsonObject customer(String login) {
        // A linear scan that returns the first record whose email or telephone matches; it expects
        // each record to have both fields.
        for (var c : server.state.list("customers")) {
            JsonObject o = c.getAsJsonObject();
            if (login.equals(o.get("email").getAsString()) || login.equals(o.get("telephone").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** Waits for the server's areas in the locality spinner, then fills the form (locality 1 = Green Park). */
    public static void fill(RegisterFragment register, String first, String email, String phone, String password, String confirm) {
        // address2 is the locality spinner. It holds 3 entries: index 0 selects no locality (which
        // gives "Please select locality."), index 1 is Green Park and index 2 is Lake Town.
        Spinner locality = register.requireView().findViewById(R.id.address2);
        AppHost.waitFor("the areas", () -> locality.getAdapter() != null && locality.getAdapter().getCount() == 3);
        type(register, R.id.first_name, first);
        type(register, R.id.last_name, "Roy");
        type(register, R.id.email, email);
        type(register, R.id.telephone, phone);
        type(register, R.id.address1, "4B Lotus Towers");
        locality.setSelection(1);
        // The idle lets the spinner's selection callback run before the rest of the form is typed.
        AppHost.idleFor(100);
        type(register, R.id.city, "Kolkata");
        type(register, R.id.post_code, "700091");
        type(register, R.id.password, password);
        type(register, R.id.confirm_password, confirm);
    }

    /** A sign-up link with a referral code opens Register with the code filled in; registering signs the new customer in. */
    @Test
    public void registerFromAReferralLinkSignsTheNewCustomerIn() {
        BaseActivity shell = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/?page=signup&referralcode=JANE50")));
        RegisterFragment register = screen(shell, RegisterFragment.class);
        // The field's id is spelled refferal_code in the layout.
        assertEquals("JANE50", text(register.requireView(), R.id.refferal_code));
        assertEquals("Lake Town", ((Spinner) register.requireView().findViewById(R.id.address2)).getAdapter().getItem(2));
        fill(register, "Asha", "asha@shop.example", "9000000001", "asha1234", "asha1234");
        click(register, R.id.btn_register_done);
        // Reaching Home shows that the registration was accepted.
        screen(shell, HomeFragment.class);
        toast("Registration successful");

        JsonObject asha = customer("asha@shop.example");
        // The server stores the referral code on the new customer as referred_by.
        assertEquals("JANE50", asha.get("referred_by").getAsString());
        // Spinner index 1 was saved as address_2 of the customer's first address.
        assertEquals("Green Park", asha.getAsJsonArray("addresses").get(0).getAsJsonObject().get("address_2").getAsString());
        assertEquals("Asha Roy", text(shell.getWindow().getDecorView(), R.id.user_name));
        // the new session after registering is signed in again with the stored credentials
        AppHost.waitFor("the new sign-in", () -> signedIn() == asha);
    }

    /**
     * The form's checks in order, the server's refusal (the form can be sent again), and a
     * telephone the server knows as soft-registered: sign-in opens in OTP mode.
     */
    @Test
    public void registerChecksItsInput() {
        BaseActivity shell = AccountHost.launch(false);
        shell.findViewById(R.id.nav_login).performClick();
        SignInFragment signIn = screen(shell, SignInFragment.class);
        // Requesting an OTP for 9123456780 here makes the server know this telephone as
        // soft-registered; the final part of the test depends on that.
        click(signIn, R.id.txt_sign_in_by_otp);
        type(signIn, R.id.et_email_mobile, "9123456780");
        click(signIn, R.id.btn_get_otp);
        AppHost.waitFor("the OTP form", () -> signIn.requireView().findViewById(R.id.otpForm).getVisibility() == View.VISIBLE);
        click(signIn, R.id.txt_register);

        RegisterFragment register = screen(shell, RegisterFragment.class);
        // Sent with an empty form, so the first check, the first name, is the one that fails.
        click(register, R.id.btn_register_done);
        toast("Please enter your first name.");
        // The form is otherwise complete, but 0123456789 is refused as a telephone number.
        fill(register, "Ravi", "ravi@shop.example", "0123456789", "ravi1234", "ravi1234");
        click(register, R.id.btn_register_done);
        toast("Invalid telephone number.");
        type(register, R.id.telephone, "9000000002");
        ((Spinner) register.requireView().findViewById(R.id.address2)).setSelection(0);
        // Index 0 is the no-locality entry, so the next send fails on the locality check.
        AppHost.idleFor(100);
        click(register, R.id.btn_register_done);
        toast("Please select locality.");
        ((Spinner) register.requireView().findViewById(R.id.address2)).setSelection(2);
        AppHost.idleFor(100);
        // A confirmation that differs from the password by one character.
        type(register, R.id.confirm_password, "ravi12345");
        click(register, R.id.btn_register_done);
        toast("Both password must be same.");

        type(register, R.id.confirm_password, "ravi1234");
        // Jane's e-mail already exists on the server, so this time the server refuses the request,
        // not the form's own checks.
        type(register, R.id.email, "jane@shop.example");
        click(register, R.id.btn_register_done);
        toast("Warning: E-Mail Address is already registered!");
        assertUsable(shell);

        type(register, R.id.email, "ravi@shop.example");
        // This telephone is soft-registered from the OTP request at the start of the test, so the
        // app goes to OTP sign-in instead of creating a customer.
        type(register, R.id.telephone, "9123456780");
        click(register, R.id.btn_register_done);
        SignInFragment otpSignIn = screen(shell, SignInFragment.class);
        assertEquals(View.VISIBLE, otpSignIn.requireView().findViewById(R.id.loginWithOtp).getVisibility());
        // The toggle shows the cancel-OTP label, which shows that Sign in has opened in OTP mode.
        assertEquals(shell.getString(R.string.action_cancel_by_otp), text(otpSignIn.requireView(), R.id.txt_sign_in_by_otp));
        assertNull(customer("ravi@shop.example"));
    }

    /**
     * A new telephone signs in with OTP as a soft-registered customer and must complete the
     * account: "Sign in" there signs out; signed in again, Update completes the account.
     */
    @Test
    public void softRegisteredCustomerCompletesTheAccount() {
        BaseActivity shell = AccountHost.launch(false);
        // A telephone with no account signs in by OTP and lands on Register with the telephone
        // already filled in.
        RegisterFragment update = otpSignIn(shell, "9123456789");
        assertEquals("9123456789", text(update.requireView(), R.id.telephone));
        assertEquals(View.VISIBLE, update.requireView().findViewById(R.id.login_signup).getVisibility());
        click(update, R.id.login_signup);
        screen(shell, SignInFragment.class);
        // Tapping login_signup ends the sign-in: the server session loses its customer.
        AppHost.waitFor("the sign-out", () -> signedIn() == null);

        update = otpSignIn(shell, "9123456789");
        fill(update, "Mira", "mira@shop.example", "9123456789", "mira1234", "mira1234");
        click(update, R.id.btn_register_done);
        screen(shell, HomeFragment.class);
        // Looked up by telephone, because the e-mail was only set by this update; soft_register 0
        // marks the account as complete.
        JsonObject mira = customer("9123456789");
        assertEquals("mira@shop.example", mira.get("email").getAsString());
        assertEquals(0, mira.get("soft_register").getAsInt());
        assertEquals("Mira Roy", text(shell.getWindow().getDecorView(), R.id.user_name));
        AppHost.waitFor("the sign-in with the new password", () -> signedIn() == mira);
    }

    /**
     * Signs in from the drawer in OTP mode, reading the OTP from server state with
     * CoreRoutes.lastOtp since no SMS arrives here. It expects to end on Register, so it only
     * suits telephones without a complete account.
     */
    private RegisterFragment otpSignIn(BaseActivity shell, String telephone) {
        shell.findViewById(R.id.nav_login).performClick();
        SignInFragment signIn = screen(shell, SignInFragment.class);
        click(signIn, R.id.txt_sign_in_by_otp);
        type(signIn, R.id.et_email_mobile, telephone);
        click(signIn, R.id.btn_get_otp);
        AppHost.waitFor("the OTP form", () -> signIn.requireView().findViewById(R.id.otpForm).getVisibility() == View.VISIBLE);
        type(signIn, R.id.et_otp, CoreRoutes.lastOtp(server.state));
        click(signIn, R.id.btn_submit_otp);
        return screen(shell, RegisterFragment.class);
    }
}
