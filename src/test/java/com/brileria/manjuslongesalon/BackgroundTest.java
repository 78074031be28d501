/*
 * Exercises the app's background parts: the push messaging service, device token registration and
 * the account status check. Each test signs in by writing a type, a fresh mobile and branch b1
 * into Login_majestic, then drives one part and checks what it leaves behind: notifications posted
 * through NotificationManager and the screen each opens, rows on the alerts screens, tokens
 * recorded by the backend, or the sign-in screen started once an account is gone. setUp fetches
 * the backend, the application and the prefs before each test, and the helpers push, opens and row
 * read results back through Robolectric shadows.
 */
package com.brileria.manjuslongesalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import com.brileria.manjuslongesalon.admin.AdminBookingsActivity;
import com.brileria.manjuslongesalon.admin.NotificationAdminActivity;
import com.brileria.manjuslongesalon.customersactivities.AllNotificationsActivity;
import com.brileria.manjuslongesalon.customersactivities.CustomerNavActivity;
import com.brileria.manjuslongesalon.customersactivities.CustomerNotificationsActivity;
import com.brileria.manjuslongesalon.customersactivities.MyTransactionsActivity;
import com.brileria.manjuslongesalon.fcm.MyFirebaseInstanceIDService;
import com.brileria.manjuslongesalon.fcm.MyFirebaseMessagingService;
import com.brileria.manjuslongesalon.utilities.CustomerCheckStatusService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import salonstub.Backend;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Backend from Screens; tests read its deviceTokens and remove entries from its customers map.
     */
    private Backend backend;
    private Application app;
    /**
     * Login_majestic prefs: holds the sign-in the tests write and the status value the status
     * service leaves, "in" or "out".
     */
    private SharedPreferences sp;

    @Before
    public void setUp() {
        backend = Screens.backend();
        app = RuntimeEnvironment.getApplication();
        sp = app.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
    }

    /**
     * Takes a fresh mobile from Screens.freshMobile("7") so each test's tokens and alerts are
     * keyed apart, and commits it with the type and branch b1 before anything is started.
     */
    private String signIn(String type) {
        String mobile = Screens.freshMobile("7");
        sp.edit().putString("type", type).putString("mobile", mobile).putString("branchid", "b1").commit();
        return mobile;
    }

    /**
     * Builds the messaging service, hands it a data-only RemoteMessage with title, message and
     * ntype (ntype may be null), then searches all posted notifications for one whose content
     * title equals title; returns null if none matched.
     */
    private Notification push(String title, String message, String ntype) {
        Map<String, String> data = new HashMap<>();
        data.put("title", title);
        data.put("message", message);
        data.put("ntype", ntype);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("push", data));
        // Matching by title rather than taking the latest keeps an earlier push in the same test
        // from being picked.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (title.equals(shadowOf(n).getContentTitle())) {
                return n;
            }
        }
        return null;
    }

    /**
     * The notification's content PendingIntent holds the intent a tap would start; its component
     * class name is the screen it opens.
     */
    private String opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /**
     * populateItems makes the ListView create its child rows so getChildAt(i) exists;
     * tv_driverDetail on row i holds the message text.
     */
    private String row(Activity alerts, int i) {
        ListView lv = alerts.findViewById(R.id.lvNotify);
        shadowOf(lv).populateItems();
        return ((TextView) lv.getChildAt(i).findViewById(R.id.tv_driverDetail)).getText().toString();
    }

    /**
     * A Customer push with ntype transaction opens MyTransactionsActivity, and the same message is
     * the first row on AllNotificationsActivity.
     */
    @Test
    public void pushShowsNotificationAndAlert() {
        signIn("Customer");
        Notification n = push("Booking confirmed", "Your booking 12 is confirmed", "transaction");
        assertEquals("Booking confirmed", shadowOf(n).getContentTitle());
        assertEquals("Your booking 12 is confirmed", shadowOf(n).getContentText());
        assertEquals(MyTransactionsActivity.class.getName(), opens(n));
        Activity alerts = Robolectric.buildActivity(AllNotificationsActivity.class).setup().get();
        assertEquals("Your booking 12 is confirmed", row(alerts, 0));
    }

    /**
     * For a Customer, ntype notification opens CustomerNotificationsActivity on a channel whose id
     * is the package name; for a Franchise Admin the same ntype opens AdminBookingsActivity and
     * its message is row 1 on NotificationAdminActivity.
     */
    @Test
    public void pushTargetsByTypeAndNtype() {
        signIn("Customer");
        Notification offer = push("Offer", "Half price today", "notification");
        assertEquals(CustomerNotificationsActivity.class.getName(), opens(offer));
        assertEquals(app.getPackageName(), offer.getChannelId());
        signIn("Franchise Admin");
        assertEquals(AdminBookingsActivity.class.getName(), opens(push("New booking", "Booking 13 for Haircut", "notification")));
        Activity alerts = Robolectric.buildActivity(NotificationAdminActivity.class).setup().get();
        assertEquals("Booking 13 for Haircut", row(alerts, 1));
        signIn("Customer");
        // With ntype null no target is asserted, only that the message text is still shown.
        assertEquals("Welcome back", shadowOf(push("Hello", "Welcome back", null)).getContentText());
    }

    /**
     * Each build of the customer home sends the current FirebaseInstanceId token for the mobile,
     * so changing it between builds replaces the stored value, -a then -b; onTokenRefresh on the
     * ID service then sends -c, after phone-state permission and a device ID have been set.
     */
    @Test
    public void homeRegistersAndRefreshesToken() {
        String mobile = signIn("Customer");
        FirebaseInstanceId.setToken(mobile + "-a");
        Robolectric.buildActivity(CustomerNavActivity.class).setup();
        // The upload runs off the main thread, so the test waits for the backend map to change
        // before asserting.
        Screens.waitFor(() -> (mobile + "-a").equals(backend.deviceTokens.get(mobile)));
        assertEquals(mobile + "-a", backend.deviceTokens.get(mobile));
        FirebaseInstanceId.setToken(mobile + "-b");
        Robolectric.buildActivity(CustomerNavActivity.class).setup();
        Screens.waitFor(() -> (mobile + "-b").equals(backend.deviceTokens.get(mobile)));
        assertEquals(mobile + "-b", backend.deviceTokens.get(mobile));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        FirebaseInstanceId.setToken(mobile + "-c");
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        Screens.waitFor(() -> (mobile + "-c").equals(backend.deviceTokens.get(mobile)));
        assertEquals(mobile + "-c", backend.deviceTokens.get(mobile));
    }

    /**
     * CustomerNavActivity starts CustomerCheckStatusService and the test builds the service from
     * that very intent. While the customer exists the check leaves status "in" and starts nothing;
     * after the customer is removed, the next start command writes "out" and opens LogRegActivity,
     * and a further start after sign-out does so again.
     */
    @Test
    public void removedAccountIsSignedOut() throws InterruptedException {
        String mobile = signIn("Customer");
        // Screens.customer is called with this mobile, so backend.customers has an entry for the
        // later remove to drop.
        Screens.customer(mobile);
        Robolectric.buildActivity(CustomerNavActivity.class).setup();
        // Robolectric records startService without running the service; the recorded intent is
        // passed to buildService so the service gets the same extras.
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<CustomerCheckStatusService> service =
                Robolectric.buildService(CustomerCheckStatusService.class, started).create().startCommand(0, 1);
        // About one second in 50 ms steps: idling the main looper runs posted callbacks while the
        // sleep gives background calls time to answer; with nothing expected to happen there is no
        // condition to wait for, so a fixed wait is used.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("in", sp.getString("status", ""));
        assertNull(shadowOf(app).getNextStartedActivity());
        backend.customers.remove(mobile);
        // startCommand with start ids 2 and 3 stands for further starts of the already created
        // service.
        service.startCommand(0, 2);
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LogRegActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("out", sp.getString("status", ""));
        // Started again after the sign-out, the service checks again.
        service.startCommand(0, 3);
        Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LogRegActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
