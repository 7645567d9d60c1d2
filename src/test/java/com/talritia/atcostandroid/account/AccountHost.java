package com.talritia.atcostandroid.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.AppHost;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Host steps the account tests share: the screen shown, typing, clicking, toasts, an SMS as the phone receives it, and a list's rows as the user sees them. */
final class AccountHost {

    private AccountHost() {
    }

    /**
     * The app's start from its launcher: LaunchActivity fetches and keeps the configuration (OTP
     * mode and resend time), then the environment screen opens the shell as in AppHost.launchShell.
     */
    static BaseActivity launch(boolean signedIn) {
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppHost.waitFor("the environment screen", () -> shadowOf(launcher).peekNextStartedActivity() != null);
        shadowOf(launcher).getNextStartedActivity();
        return AppHost.launchShell(signedIn);
    }

    /** Types into a field the user sees. */
    static void type(Fragment f, int id, String text) {
        TextView field = f.requireView().findViewById(id);
        assertTrue(f.getResources().getResourceEntryName(id) + " is shown", field.isShown());
        field.setText(text);
    }

    /** Taps a view the user sees. */
    static void click(Fragment f, int id) {
        View view = f.requireView().findViewById(id);
        assertTrue(f.getResources().getResourceEntryName(id) + " is shown", view.isShown());
        view.performClick();
        AppHost.idleFor(50);
    }

    /** Waits for a toast with this text. */
    static void toast(String expected) {
        AppHost.waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen takes touches (no request left it blocked). */
    static void assertUsable(BaseActivity shell) {
        assertTrue((shell.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);
    }

    /** The SMS_RECEIVED broadcast the phone sends for a text from this sender, with a GSM 7-bit SMS-DELIVER PDU. */
    static void receiveSms(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                       // no SMSC
        pdu.write(0x04);                       // SMS-DELIVER
        byte[] address = pack(sender);
        pdu.write(address.length * 2);         // semi-octets of the alphanumeric address
        pdu.write(0xD0);                       // alphanumeric sender
        pdu.writeBytes(address);
        pdu.write(0x00);                       // PID
        pdu.write(0x00);                       // GSM 7-bit
        pdu.writeBytes(new byte[]{0x52, 0x10, 0x21, 0x21, 0x43, 0x65, 0x00});
        pdu.write(body.length());
        pdu.writeBytes(pack(body));
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()})
                .putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        AppHost.idleFor(100);
    }

    /** Septets packed into octets (the letters, digits, space and '.' used here are the same in the GSM alphabet). */
    private static byte[] pack(String text) {
        byte[] out = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7;
            int septet = text.charAt(i) & 0x7F;
            out[bit / 8] |= (byte) (septet << (bit % 8));
            if (bit % 8 > 1 && bit / 8 + 1 < out.length) {
                out[bit / 8 + 1] |= (byte) (septet >> (8 - bit % 8));
            }
        }
        return out;
    }

    /** Lays the list out in a 1080 x height window (a scroll to the row it shows) and reads each row's texts, joined by " | ". */
    static List<String> rows(RecyclerView rv, int height) {
        AppHost.layout(rv, height);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(rv.getChildAt(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
