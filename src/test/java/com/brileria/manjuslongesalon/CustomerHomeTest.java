/*
 * Robolectric tests of the customer's onboarding and home: the referral code, the ad video, the
 * home sliders and menu, logging out, changing branch, choosing a gender and saving a password,
 * plus how those screens reject empty or wrong input. setUp clears Login_majestic so that no keys
 * carry over between tests. customer() creates a customer on the backend and signs that customer
 * in by writing the same keys sign-in leaves. The tests tap buttons by their label through
 * Screens.click, then check the next started screen, the latest toast, the preferences and the
 * customer's fields on the backend.
 */
package com.brileria.manjuslongesalon;

import static com.brileria.manjuslongesalon.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.VideoView;

import com.brileria.manjuslongesalon.admin.AdminNavActivity;
import com.brileria.manjuslongesalon.customersactivities.AllNotificationsActivity;
import com.brileria.manjuslongesalon.customersactivities.BookingActivity;
import com.brileria.manjuslongesalon.customersactivities.ContactUsActivity;
import com.brileria.manjuslongesalon.customersactivities.CustomerNavActivity;
import com.brileria.manjuslongesalon.customersactivities.CustomerNotificationsActivity;
import com.brileria.manjuslongesalon.customersactivities.GalleryActivity;
import com.brileria.manjuslongesalon.customersactivities.LoyaltyPointsActivity;
import com.brileria.manjuslongesalon.customersactivities.MyTransactionsActivity;
import com.brileria.manjuslongesalon.customersactivities.OffersActivity;
import com.brileria.manjuslongesalon.customersactivities.PointTransactionsHistoryActivity;
import com.brileria.manjuslongesalon.customersactivities.ReviewsCustomerActivity;
import com.brileria.manjuslongesalon.customersactivities.SavePasswordActivity;
import com.brileria.manjuslongesalon.customersactivities.SelectBranchActivity;
import com.brileria.manjuslongesalon.customersactivities.ServicesActivity;
import com.brileria.manjuslongesalon.customersactivities.referandearnpoints.ReferAndEarnActivity;
import com.brileria.manjuslongesalon.customersactivities.referandearnpoints.ReferCodeActivity;
import com.brileria.manjuslongesalon.staticpojos.Nav_List_Item_Details;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import salonstub.Backend;

@RunWith(RobolectricTestRunner.class)
public class CustomerHomeTest {
    private Backend backend;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        backend = Screens.backend();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        // Clearing matters because tests check keys such as status and sp, which a previous test's
        // run could otherwise leave set.
        prefs.edit().clear().commit();
    }

    /** A customer on the stand-in, signed in at the home branch as sign-in leaves the prefs. */
    private Backend.Customer customer(int points) {
        Backend.Customer c = Screens.customer(Screens.freshMobile("7"));
        c.gender = "Men";
        c.points = points;
        // Every call overwrites the sign-in keys, so the customer created last is the one signed
        // in.
        prefs.edit().putString("mobile", c.mobile).putString("type", "Customer").putString("gender", "Men")
                .putString("branchid", "b1").putString("branchname", "Indiranagar").commit();
        return c;
    }

    private static String next(Activity activity) {
        return Screens.nextStarted(activity).getComponent().getClassName();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void friendsReferralCodeCreditsBothAndOpensHome() {
        // me is created second, so me is signed in and enters the friend's code.
        Backend.Customer friend = customer(0), me = customer(0);
        ReferCodeActivity refer = Robolectric.buildActivity(ReferCodeActivity.class).setup().get();
        type(refer, R.id.et_ref_code, friend.referralCode);
        click(refer, "Submit");
        assertEquals(CustomerNavActivity.class.getName(), next(refer));
        assertEquals("referralcode success", ShadowToast.getTextOfLatestToast());
        // Both start at 0 points, so each ends with exactly the seed's referral points.
        assertEquals(backend.seed.referralPoints, friend.points);
        assertEquals(backend.seed.referralPoints, me.points);
        assertEquals(friend.mobile, me.referredBy);
    }

    @Test
    public void adVideoPlaysThenOpensHome() {
        customer(0);
        VideoScreenActivity video = Robolectric.buildActivity(VideoScreenActivity.class).setup().get();
        VideoView view = video.findViewById(R.id.videoView);
        // The video URI is set only after the branch's videos load, so the test waits before
        // checking it.
        Screens.waitFor(() -> shadowOf(view).getVideoURIString() != null);
        assertEquals(backend.seed.videos.get(0).url, shadowOf(view).getVideoURIString());
        // Nothing starts while the video is still playing.
        assertNull(shadowOf(video).getNextStartedActivity());
        // Simulating the end of playback is what sends the user home.
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertEquals(CustomerNavActivity.class.getName(), next(video));
    }

    @Test
    public void adVideoTapOrNoVideoOpensHome() {
        customer(0);
        VideoScreenActivity video = Robolectric.buildActivity(VideoScreenActivity.class).setup().get();
        // Tapping the video area skips it and goes home.
        video.findViewById(R.id.rl_video).performClick();
        assertEquals(CustomerNavActivity.class.getName(), next(video));
        // With branch b2, the video screen goes home as soon as it is set up, with no tap or
        // completion needed.
        prefs.edit().putString("branchid", "b2").commit();
        VideoScreenActivity none = Robolectric.buildActivity(VideoScreenActivity.class).setup().get();
        assertEquals(CustomerNavActivity.class.getName(), next(none));
    }

    @Test
    public void homeShowsSlidersAndMenuAndLogsOut() {
        Backend.Customer me = customer(120);
        ActivityController<CustomerNavActivity> shown = Robolectric.buildActivity(CustomerNavActivity.class).setup();
        CustomerNavActivity home = shown.get();
        LinearLayout sliders = home.findViewById(R.id.llSlider);
        // Waits for both slider views and for the points-per-rupee value, which the home stores
        // only after its loads finish.
        Screens.waitFor(() -> sliders.getChildCount() == 2 && prefs.contains("ppr"));
        assertEquals(2, sliders.getChildCount());
        assertEquals("Women", prefs.getString("nav", ""));
        // Until logout, status is anything other than "out".
        assertNotEquals("out", prefs.getString("status", "out"));
        assertEquals("120", prefs.getString("points", ""));
        assertEquals("" + backend.seed.pointsPerRupee, prefs.getString("ppr", ""));
        // Changing the points on the backend and cycling the lifecycle through restart makes the
        // home fetch the points again and store "70".
        me.points = 70;
        shown.pause().stop().restart().start().resume();
        Screens.waitFor(() -> "70".equals(prefs.getString("points", "")));
        assertEquals("70", prefs.getString("points", ""));
        // The menu must list exactly these screens in this order; the last entry, Logout, leads to
        // LogRegActivity.
        Class<?>[] screens = {ServicesActivity.class, BookingActivity.class, MyTransactionsActivity.class, OffersActivity.class,
                GalleryActivity.class, ReviewsCustomerActivity.class, LoyaltyPointsActivity.class, PointTransactionsHistoryActivity.class,
                ReferAndEarnActivity.class, CustomerNotificationsActivity.class, AllNotificationsActivity.class, ContactUsActivity.class,
                SelectBranchActivity.class, AskGenderActivity.class, SavePasswordActivity.class, LogRegActivity.class};
        ListView menu = home.findViewById(R.id.lvNav);
        assertEquals(screens.length, menu.getAdapter().getCount());
        assertEquals("Logout", ((Nav_List_Item_Details) menu.getAdapter().getItem(screens.length - 1)).getLv_item());
        for (int i = 0; i < screens.length; i++) {
            // The home stays open across all the clicks, so each next(home) reads the intent the
            // latest tap started.
            menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            assertEquals(screens[i].getName(), next(home));
        }
        // Only the Logout tap marks the session "out".
        assertEquals("out", prefs.getString("status", ""));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher waits LAUNCHER_DELAY before routing, so the main looper is run forward by
        // that much; a logged-out user is then sent to LogRegActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LauncherActivity.LAUNCHER_DELAY));
        assertEquals(LogRegActivity.class.getName(), next(launcher));
    }

    @Test
    public void changeBranchStoresChosenBranch() {
        customer(0);
        SelectBranchActivity select = Robolectric.buildActivity(SelectBranchActivity.class).setup().get();
        Spinner city = select.findViewById(R.id.sp_women_city), branch = select.findViewById(R.id.sp_women_branches);
        // The spinner must hold its three cities and have laid out a row before a selection can be
        // made.
        Screens.waitFor(() -> city.getCount() == 3 && city.getChildCount() > 0);
        city.setSelection(1);
        // City 1 with branch 2 corresponds to branch b2, Jayanagar, as the asserts below show.
        Screens.pick(branch, 2);
        click(select, "Submit");
        assertEquals("Branch changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(CustomerNavActivity.class.getName(), next(select));
        assertEquals("b2", prefs.getString("branchid", ""));
        assertEquals("Jayanagar", prefs.getString("branchname", ""));
        // Back leaves to the home of the stored type, and the next start keeps the customer's path.
        SelectBranchActivity again = Robolectric.buildActivity(SelectBranchActivity.class).setup().get();
        again.onBackPressed();
        Intent home = Screens.nextStarted(again);
        assertEquals(CustomerNavActivity.class.getName(), home.getComponent().getClassName());
        // Starting the home intent again, followed by the launcher, shows that a signed-in
        // customer is routed to the video screen and not to sign-in.
        Screens.start(home);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LauncherActivity.LAUNCHER_DELAY));
        assertEquals(VideoScreenActivity.class.getName(), next(launcher));
        // Changing only the stored type makes Back lead to the admin home instead.
        prefs.edit().putString("type", "Admin").commit();
        SelectBranchActivity admin = Robolectric.buildActivity(SelectBranchActivity.class).setup().get();
        admin.onBackPressed();
        assertEquals(AdminNavActivity.class.getName(), next(admin));
    }

    @Test
    public void genderIsStoredThenReferCode() {
        Backend.Customer c = customer(0);
        // Without a branch id, choosing a gender stores the default branch b1 again.
        prefs.edit().remove("branchid").commit();
        AskGenderActivity ask = Robolectric.buildActivity(AskGenderActivity.class).setup().get();
        click(ask, "Women");
        click(ask, "Submit");
        assertEquals(ReferCodeActivity.class.getName(), next(ask));
        // The chosen gender replaces "Men" both on the backend and in the preferences.
        assertEquals("Women", c.gender);
        assertEquals("Women", prefs.getString("gender", ""));
        assertEquals("b1", prefs.getString("branchid", ""));
    }

    @Test
    public void matchingPasswordsAreSavedThenLogin() {
        Backend.Customer c = customer(0);
        SavePasswordActivity save = Robolectric.buildActivity(SavePasswordActivity.class).setup().get();
        type(save, R.id.etpasswordSp, "rose123");
        type(save, R.id.etconfirmPasswordSp, "rose123");
        click(save, "Submit");
        assertEquals(LoginActivity.class.getName(), next(save));
        assertEquals("Password saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("rose123", c.password);
        // After a successful save, the sp key is absent or empty.
        assertEquals("", prefs.getString("sp", ""));
    }

    @Test
    public void emptyOrWrongInputsStay() {
        Backend.Customer c = customer(0);
        ReferCodeActivity refer = Robolectric.buildActivity(ReferCodeActivity.class).setup().get();
        click(refer, "Submit");
        // An empty code is rejected on the field itself, before any request is sent.
        assertEquals("Empty field", ((EditText) refer.findViewById(R.id.et_ref_code)).getError().toString());
        type(refer, R.id.et_ref_code, "NOSUCHCODE");
        click(refer, "Submit");
        // An unknown code is rejected by the backend asynchronously, so the test waits for its
        // toast.
        Screens.waitFor(() -> "invalid ref code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("invalid ref code", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(refer).getNextStartedActivity());
        click(refer, "Skip");
        assertEquals(CustomerNavActivity.class.getName(), next(refer));
        // Skipping goes home without crediting any points.
        assertEquals(0, c.points);

        SelectBranchActivity select = Robolectric.buildActivity(SelectBranchActivity.class).setup().get();
        Spinner city = select.findViewById(R.id.sp_women_city), branch = select.findViewById(R.id.sp_women_branches);
        Screens.waitFor(() -> city.getCount() == 3);
        click(select, "Submit");
        assertEquals("Please Select One Option", ShadowToast.getTextOfLatestToast());
        // A branch, then a city whose one branch closed since the list came: the branch left in
        // the spinner is no choice.
        city.setSelection(1);
        Screens.pick(branch, 1);
        // The branch is removed from the seed only while city 2's branch list reloads.
        Backend.Branch closed = backend.seed.branches.remove(2);
        city.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The progress bar disappears once the branch reload has finished, so the removed branch
        // is not in the new list.
        Screens.waitFor(() -> select.findViewById(R.id.progressBar_w).getVisibility() == View.GONE);
        // Putting the branch back at its index keeps the seed whole for the rest of the run.
        backend.seed.branches.add(2, closed);
        branch.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(select, "Submit");
        assertEquals("Please Select One Option", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        SavePasswordActivity save = Robolectric.buildActivity(SavePasswordActivity.class).setup().get();
        type(save, R.id.etpasswordSp, "rose123");
        // Passwords that differ by a single character are enough to be rejected.
        type(save, R.id.etconfirmPasswordSp, "rose124");
        click(save, "Submit");
        assertEquals("Password confirmation Mismatched", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(save).getNextStartedActivity());
        // A mismatch leaves the backend password unset and stores "sp" under the sp key.
        assertNull(c.password);
        assertEquals("sp", prefs.getString("sp", ""));
    }
}
