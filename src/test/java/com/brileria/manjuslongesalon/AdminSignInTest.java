/*
 * Tests admin sign-in and the admin home under Robolectric: a franchise admin lands on the admin
 * home, a super admin goes to branch choice first, and the branch choice writes the picked branch
 * to the Login_majestic preferences. Sign-in runs in two steps, mobile first and then password
 * once the password row shows, and the keys each step writes are what later screens read. The last
 * test walks every home menu entry, ending with logout, and checks that the launcher then routes
 * to LogRegActivity.
 */
package com.brileria.manjuslongesalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brileria.manjuslongesalon.admin.AdminBookingsActivity;
import com.brileria.manjuslongesalon.admin.AdminNavActivity;
import com.brileria.manjuslongesalon.admin.CustomerActivity;
import com.brileria.manjuslongesalon.admin.NotificationAdminActivity;
import com.brileria.manjuslongesalon.admin.ReportsActivity;
import com.brileria.manjuslongesalon.admin.ReviewsActivity;
import com.brileria.manjuslongesalon.admin.SelectAdminBranchActivity;
import com.brileria.manjuslongesalon.admin.SendNotificationsActivity;
import com.brileria.manjuslongesalon.admin.StylerActivity;
import com.brileria.manjuslongesalon.customersactivities.GalleryActivity;
import com.brileria.manjuslongesalon.customersactivities.ServicesActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminSignInTest {
    /**
     * Sign-in store that the login and branch screens write and the tests read.
     */
    SharedPreferences sp;

    @Before
    public void setUp() {
        Screens.backend();
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
    }

    private LoginActivity passwordRow(String mobile) {
        // RECEIVE_SMS is granted before the login screen is built, so it is already held during
        // setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECEIVE_SMS);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.etEmailLogin)).setText(mobile);
        ((ViewGroup) a.findViewById(R.id.rel_butLogin)).getChildAt(0).performClick();
        // The password row shows only after the mobile is handled, so it is polled for.
        Screens.waitFor(() -> a.findViewById(R.id.rel_et_password).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rel_et_password).getVisibility());
        return a;
    }

    private void signIn(LoginActivity a, String password) {
        ((EditText) a.findViewById(R.id.etPasswordLogin)).setText(password);
        ((ViewGroup) a.findViewById(R.id.rel_but_password_submit)).getChildAt(0).performClick();
    }

    @Test
    public void franchiseAdminSignsInToAdminHomeAndSendsToken() {
        LoginActivity a = passwordRow("9000000002");
        // 9000000002 with franchise123 signs in as the franchise admin of b1.
        signIn(a, "franchise123");
        assertEquals(AdminNavActivity.class.getName(), Screens.nextStarted(a).getComponent().getClassName());
        assertEquals("Franchise Admin", sp.getString("type", ""));
        assertEquals("b1", sp.getString("branchid", ""));
        assertEquals("Indiranagar", sp.getString("branchname", ""));
        // Success comes after the admin home has been started, so it is awaited.
        Screens.waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void superAdminGoesToBranchChoiceAndBadPasswordsFail() {
        LoginActivity a = passwordRow("9000000001");
        // An empty password is refused at once.
        signIn(a, "");
        assertEquals("Check All Empty Fields", ShadowToast.getTextOfLatestToast());
        signIn(a, "wrong");
        // A wrong password fails only after a wait and must start no screen.
        Screens.waitFor(() -> "Login Failure".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Login Failure", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        signIn(a, "admin123");
        assertEquals(SelectAdminBranchActivity.class.getName(), Screens.nextStarted(a).getComponent().getClassName());
        assertEquals("Admin", sp.getString("type", ""));
        // All marks the super admin as seeing every branch until one is picked.
        assertEquals("All", sp.getString("branchid", ""));
    }

    @Test
    public void superAdminPicksOneBranch() {
        sp.edit().putString("type", "Admin").putString("branchid", "All").commit();
        SelectAdminBranchActivity a = Robolectric.buildActivity(SelectAdminBranchActivity.class).setup().get();
        View submit = ((ViewGroup) a.findViewById(R.id.ll_submit)).getChildAt(0);
        submit.performClick();
        // Submitting with neither option chosen is refused.
        assertEquals("Please Select One Option", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.rb_one).performClick();
        Spinner city = a.findViewById(R.id.sp_women_city), branch = a.findViewById(R.id.sp_women_branches);
        // The city list fills after the one-branch option is chosen, so its adapter is awaited.
        Screens.waitFor(() -> city.getAdapter() != null);
        submit.performClick();
        // One branch chosen but no city or branch picked is refused.
        assertEquals("Check All Empty Fields", ShadowToast.getTextOfLatestToast());
        city.setSelection(1);
        // City 1 then branch 2 resolves to b2, Jayanagar.
        Screens.pick(branch, 2);
        submit.performClick();
        assertEquals(AdminNavActivity.class.getName(), Screens.nextStarted(a).getComponent().getClassName());
        assertEquals("b2", sp.getString("branchid", ""));
        assertEquals("Jayanagar", sp.getString("branchname", ""));
    }

    @Test
    public void superAdminPicksAllBranches() {
        // Starts with b1 stored, so choosing All must overwrite it.
        sp.edit().putString("type", "Admin").putString("branchid", "b1").commit();
        SelectAdminBranchActivity a = Robolectric.buildActivity(SelectAdminBranchActivity.class).setup().get();
        View submit = ((ViewGroup) a.findViewById(R.id.ll_submit)).getChildAt(0);
        // "All", then "One": the all-branches choice is gone until a branch is picked.
        a.findViewById(R.id.rb_all).performClick();
        a.findViewById(R.id.rb_one).performClick();
        submit.performClick();
        assertEquals("Check All Empty Fields", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.rb_all).performClick();
        submit.performClick();
        assertEquals(AdminNavActivity.class.getName(), Screens.nextStarted(a).getComponent().getClassName());
        assertEquals("All", sp.getString("branchid", ""));
        // Both branch id and name become All.
        assertEquals("All", sp.getString("branchname", ""));
    }

    @Test
    public void adminHomeShowsCountsOpensScreensAndLogsOut() {
        // A booking at b2, the branch the home screen is opened for.
        Screens.customer("6100000001");
        Screens.booking("6100000001", "b2", "fs7", 280);
        sp.edit().putString("type", "Admin").putString("branchid", "b2").putString("mobile", "9000000001").commit();
        AdminNavActivity a = Robolectric.buildActivity(AdminNavActivity.class).setup().get();
        TextView pending = a.findViewById(R.id.tv_pending);
        Screens.waitFor(() -> pending.getText().length() > 0);
        // Each label is the status name, a colon and a space, then the count from Screens.count.
        assertEquals("Pending : " + Screens.count("b2", "Pending"), pending.getText().toString());
        assertEquals("Confirmed : " + Screens.count("b2", "Confirmed"), ((TextView) a.findViewById(R.id.tv_confirmed)).getText().toString());
        assertEquals("Cancelled : " + Screens.count("b2", "Cancelled"), ((TextView) a.findViewById(R.id.tv_cancelled)).getText().toString());
        // The home screen records Admin as the navigation mode.
        assertEquals("Admin", sp.getString("nav", ""));
        // Menu entries in the order the list must show them; the last, LogRegActivity, is the
        // logout.
        Class<?>[] screens = {AdminBookingsActivity.class, ServicesActivity.class, CustomerActivity.class, StylerActivity.class,
                ReportsActivity.class, ReviewsActivity.class, SendNotificationsActivity.class, NotificationAdminActivity.class,
                GalleryActivity.class, SelectAdminBranchActivity.class, LogRegActivity.class};
        ListView lv = a.findViewById(R.id.lvNav);
        assertEquals(screens.length, lv.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // Each click starts one screen, and getNextStartedActivity takes it off the queue, so
            // the next pass reads the next one.
            lv.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // The logout entry marked the user as out.
        assertEquals("out", sp.getString("status", ""));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Advancing the clock by LAUNCHER_DELAY lets the launcher's delayed routing run; signed
        // out, it must go to LogRegActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LauncherActivity.LAUNCHER_DELAY));
        assertEquals(LogRegActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
