/*
 * Drives the customer sign-in screens against the shared test backend: the welcome gender choice,
 * asking for an OTP by mobile number, and wrong, resent and SMS-delivered codes. Codes are read
 * back from the backend's outbox. Before each test the SMS permissions are granted and the
 * Login_majestic preferences are cleared. Views are tapped by their visible text through
 * Screens.click. For the SMS path, the test builds a raw GSM PDU, broadcasts it as the phone
 * would, and then checks the login screen that this starts.
 */
package com.brileria.manjuslongesalon;

import static com.brileria.manjuslongesalon.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brileria.manjuslongesalon.customersactivities.referandearnpoints.ReferCodeActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import salonstub.Backend;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Backend backend;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        backend = Screens.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECEIVE_SMS", "android.permission.READ_SMS");
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        // Clearing gives each test no saved session or OTP message, which
        // otpSmsFromSenderFillsTheOpenLogin relies on when it expects OtpMessage to be empty.
        prefs.edit().clear().commit();
    }

    /** The last SMS the stand-in sent to this number, as the phone shows it. */
    private String sms(String mobile) {
        // Entries look like "SMS to <mobile> ...: <text>", and the text after the first ": " is
        // returned, or null when no entry matches. Scanning newest first matters because a resend
        // adds a second SMS to the same number.
        List<String> outbox = backend.outbox;
        for (int i = outbox.size() - 1; i >= 0; i--) {
            // The space after the number stops a longer number that begins with these digits from
            // matching.
            if (outbox.get(i).startsWith("SMS to " + mobile + " ")) {
                return outbox.get(i).substring(outbox.get(i).indexOf(": ") + 2);
            }
        }
        return null;
    }

    /**
     * The code is the last word of the SMS, e.g. "Your code is 1234" gives 1234.
     */
    private String otp(String mobile) {
        String text = sms(mobile);
        return text.substring(text.lastIndexOf(' ') + 1);
    }

    /**
     * Types the number, taps Login and waits until the OTP row shows, which happens only after the
     * backend answers, so the outbox already holds the code.
     */
    private LoginActivity requestOtp(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmailLogin)).setText(mobile);
        click(login, "Login");
        Screens.waitFor(() -> login.findViewById(R.id.rel_otp).getVisibility() == View.VISIBLE);
        return login;
    }

    /**
     * Does not wait; callers wait on the next started screen or on a toast.
     */
    private void submitOtp(LoginActivity login, String otp) {
        ((EditText) login.findViewById(R.id.etOtp)).setText(otp);
        click(login, "Submit");
    }

    @Test
    public void womenContinuesToLogin() {
        LogRegActivity welcome = Robolectric.buildActivity(LogRegActivity.class).setup().get();
        // Men followed by Continue starts nothing; only Women leads on to LoginActivity.
        click(welcome, "Men");
        click(welcome, "Continue");
        assertNull(shadowOf(welcome).getNextStartedActivity());
        click(welcome, "Women");
        click(welcome, "Continue");
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newNumberSignsInWithOtpFromOutbox() {
        String mobile = Screens.freshMobile("7");
        LoginActivity login = requestOtp(mobile);
        // Once a code is requested, the number row is hidden.
        assertEquals(View.GONE, login.findViewById(R.id.rel_etMobile).getVisibility());
        submitOtp(login, otp(mobile));
        Intent next = Screens.nextStarted(login);
        assertEquals(ReferCodeActivity.class.getName(), next.getComponent().getClassName());
        // The new customer gets the branch the seed keeps under parlour1711, and gender comes out
        // as Men in both prefs and backend, although no gender is chosen in this test.
        assertEquals(backend.seed.apps.get("parlour1711"), prefs.getString("branchid", ""));
        assertEquals("Indiranagar", prefs.getString("branchname", ""));
        assertEquals("Men", prefs.getString("gender", ""));
        assertEquals("Men", backend.customers.get(mobile).gender);
        assertEquals("Customer", prefs.getString("type", ""));
    }

    @Test
    public void wrongOtpAndBadNumbersStay() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, "Login");
        // An empty field gives the empty-fields toast, and nine digits give the length toast.
        assertEquals("Check All Empty Fields", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.etEmailLogin)).setText("987654321");
        click(login, "Login");
        assertEquals("Mobile Number Must be of 10 digits", ShadowToast.getTextOfLatestToast());
        String mobile = Screens.freshMobile("7");
        login = requestOtp(mobile);
        // Picks a code sure to differ from the real one: 1000, or 1001 when the real code is 1000.
        submitOtp(login, otp(mobile).equals("1000") ? "1001" : "1000");
        // The toast follows the backend's answer, so the test waits for it before checking that
        // nothing started and the OTP row stays.
        Screens.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.rel_otp).getVisibility());
    }

    @Test
    public void resendIssuesNewOtpAndOldOneFails() {
        String mobile = Screens.freshMobile("7");
        LoginActivity login = requestOtp(mobile);
        String old = otp(mobile);
        click(login, "Resend");
        // The expected text has two spaces between its words; after the resend, otp() reads the
        // newer SMS.
        Screens.waitFor(() -> "resend  Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("resend  Success", ShadowToast.getTextOfLatestToast());
        String fresh = otp(mobile);
        assertNotEquals(old, fresh);
        // The first code is refused once a new one has been issued.
        submitOtp(login, old);
        Screens.waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        submitOtp(login, fresh);
        assertEquals(ReferCodeActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void otpSmsFromSenderFillsTheOpenLogin() {
        String mobile = Screens.freshMobile("7");
        LoginActivity open = requestOtp(mobile);
        // A message from another sender is ignored: nothing starts and no OtpMessage is saved.
        smsArrives("OTHERS", "Your code is 1234");
        assertNull(shadowOf(open).getNextStartedActivity());
        assertEquals("", prefs.getString("OtpMessage", ""));
        // The real OTP text from the seed's sender id makes the open screen start a new
        // LoginActivity, and that screen opens with the code filled in and the OTP row shown.
        smsArrives(backend.seed.senderId, sms(mobile));
        LoginActivity login = (LoginActivity) Screens.start(Screens.nextStarted(open));
        assertEquals(otp(mobile), ((EditText) login.findViewById(R.id.etOtp)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.rel_otp).getVisibility());
        click(login, "Submit");
        assertEquals(ReferCodeActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
        // The code is used once: the next sign-in starts at the number row again.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, next.findViewById(R.id.rel_otp).getVisibility());
    }

    /** Delivers an SMS to the app as the phone does. */
    private static void smsArrives(String sender, String text) {
        // Carries the extras of the SMS_RECEIVED broadcast, a pdus array and format 3gpp, then
        // idles so the registered receivers run before the caller checks.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu(sender, text)}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GSM SMS-DELIVER PDU from an alphanumeric sender, with the text in the 7-bit alphabet. */
    private static byte[] pdu(String sender, String text) {
        byte[] from = pack(sender), body = pack(text);
        // The 4 bytes are SMSC length (left 0), first octet, address length and address type; the
        // 10 are protocol id, coding scheme, seven timestamp octets and the user-data length.
        byte[] pdu = new byte[4 + from.length + 10 + body.length];
        // First octet 0x04: an SMS-DELIVER with no more messages waiting.
        pdu[1] = 0x04;
        // Address length counts semi-octets, so six packed bytes give 12.
        pdu[2] = (byte) (from.length * 2);
        pdu[3] = (byte) 0xD0;
        System.arraycopy(from, 0, pdu, 4, from.length);
        // Skips protocol id and coding scheme, both left 0, which selects the default 7-bit
        // alphabet.
        int at = 4 + from.length + 2;
        System.arraycopy(new byte[]{0x52, 0x21, 0x71, 0x21, 0, 0, 0}, 0, pdu, at, 7);
        // User-data length counts septets, that is characters, not packed bytes.
        pdu[at + 7] = (byte) text.length();
        System.arraycopy(body, 0, pdu, at + 8, body.length);
        return pdu;
    }

    /**
     * GSM 7-bit packing, low bits first: character i starts at bit 7i and spills into the next
     * byte when it starts past bit 1 of a byte. For example, "Hi" (0x48, 0x69) gives C8 34. The
     * array is ceil(7n/8) bytes, and each char is used by its code, so only characters whose codes
     * match the GSM alphabet come out right.
     */
    private static byte[] pack(String s) {
        byte[] out = new byte[(s.length() * 7 + 7) / 8];
        for (int i = 0; i < s.length(); i++) {
            int bit = i * 7, c = s.charAt(i);
            out[bit / 8] |= (byte) (c << (bit % 8));
            if (bit % 8 > 1) {
                out[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
            }
        }
        return out;
    }
}
