/*
 * Checks where the title bar's up arrow sends each screen, with the app's activity client replaced
 * by a dynamic proxy that records every navigateUpTo intent in upTo instead of navigating.
 * tapArrow writes a sign-in into the Login_majestic prefs, builds the screen and clicks its
 * "Navigate up" control. The first test compares the last recorded intent's target with the
 * expected home of each screen, and the second checks that screens reachable from both homes
 * finish instead of navigating up. setUp installs the proxy before each test and tearDown removes
 * it, so the recorded list only spans one test.
 */
package com.brileria.manjuslongesalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityClient;
import android.app.IActivityClientController;
import android.content.Intent;

import com.brileria.manjuslongesalon.admin.AddServicesActivity;
import com.brileria.manjuslongesalon.admin.AdminBookingsActivity;
import com.brileria.manjuslongesalon.admin.AdminNavActivity;
import com.brileria.manjuslongesalon.admin.CustomerActivity;
import com.brileria.manjuslongesalon.admin.ReportsActivity;
import com.brileria.manjuslongesalon.admin.ReviewsActivity;
import com.brileria.manjuslongesalon.admin.StylerActivity;
import com.brileria.manjuslongesalon.customersactivities.ContactUsActivity;
import com.brileria.manjuslongesalon.customersactivities.CustomerNavActivity;
import com.brileria.manjuslongesalon.customersactivities.CustomerNotificationsActivity;
import com.brileria.manjuslongesalon.customersactivities.FeedbackActivity;
import com.brileria.manjuslongesalon.customersactivities.GalleryActivity;
import com.brileria.manjuslongesalon.customersactivities.LoyaltyPointsActivity;
import com.brileria.manjuslongesalon.customersactivities.MyTransactionsActivity;
import com.brileria.manjuslongesalon.customersactivities.OffersActivity;
import com.brileria.manjuslongesalon.customersactivities.PointTransactionsHistoryActivity;
import com.brileria.manjuslongesalon.customersactivities.ReviewsCustomerActivity;
import com.brileria.manjuslongesalon.customersactivities.SelectedServiceActivity;
import com.brileria.manjuslongesalon.customersactivities.ServicesActivity;
import com.brileria.manjuslongesalon.customersactivities.referandearnpoints.ReferAndEarnActivity;
import com.brileria.manjuslongesalon.customersactivities.referandearnpoints.ReferCodeActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The back arrow in the title bar: up to the screen's home, or back to the screen beneath where both homes open it. */
@RunWith(RobolectricTestRunner.class)
public class BackArrowTest {
    /**
     * Each intent passed to navigateUpTo, in call order; tests read the last entry to see where
     * the latest tap went.
     */
    private final List<Intent> upTo = new ArrayList<>();

    /**
     * The proxy's handler keeps navigateUpTo's second argument, the target intent, and answers
     * every other call with false, 0 or null by return type, so methods returning boolean or int
     * never get a null to unbox.
     */
    @Before
    public void setUp() {
        // The returned backend is dropped; the call is made only for what it sets up before any
        // screen is built.
        Screens.backend();
        // Robolectric's system does not navigate up itself: keep where the app asks it to go.
        ActivityClient.setActivityClientController((IActivityClientController) Proxy.newProxyInstance(
                IActivityClientController.class.getClassLoader(), new Class<?>[]{IActivityClientController.class},
                (proxy, method, args) -> method.getName().equals("navigateUpTo") ? upTo.add((Intent) args[1])
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? (Object) 0 : null));
    }

    /**
     * Unsets the proxy so the next test does not keep a controller bound to this instance's list.
     */
    @After
    public void tearDown() {
        ActivityClient.setActivityClientController(null);
    }

    /**
     * commit() writes mobile, type, branchid and branchname before the activity is built, and
     * setup() takes the screen through its lifecycle so the title bar and its up control exist to
     * be clicked.
     */
    private Activity tapArrow(Class<? extends Activity> screen, String type) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Login_majestic", 0).edit().putString("mobile", "9000000002")
                .putString("type", type).putString("branchid", "b1").putString("branchname", "Indiranagar").commit();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        Screens.click(activity, "Navigate up");
        return activity;
    }

    @Test
    public void arrowGoesUpToTheScreensHome() {
        // Each pair is a screen and the class its arrow must lead to; FeedbackActivity goes up to
        // MyTransactionsActivity and AddServicesActivity to ServicesActivity rather than to a
        // home.
        Class<?>[][] customer = {{MyTransactionsActivity.class, CustomerNavActivity.class}, {OffersActivity.class, CustomerNavActivity.class},
                {ReviewsCustomerActivity.class, CustomerNavActivity.class}, {LoyaltyPointsActivity.class, CustomerNavActivity.class},
                {PointTransactionsHistoryActivity.class, CustomerNavActivity.class}, {CustomerNotificationsActivity.class, CustomerNavActivity.class},
                {ContactUsActivity.class, CustomerNavActivity.class}, {FeedbackActivity.class, MyTransactionsActivity.class},
                {ReferAndEarnActivity.class, CustomerNavActivity.class}, {ReferCodeActivity.class, CustomerNavActivity.class}};
        Class<?>[][] admin = {{AdminBookingsActivity.class, AdminNavActivity.class}, {AddServicesActivity.class, ServicesActivity.class},
                {CustomerActivity.class, AdminNavActivity.class}, {StylerActivity.class, AdminNavActivity.class},
                {ReportsActivity.class, AdminNavActivity.class}, {ReviewsActivity.class, AdminNavActivity.class}};
        for (Class<?>[][] side : new Class<?>[][][]{customer, admin}) {
            for (Class<?>[] screen : side) {
                // side == customer compares array identity, which is how the loop picks the
                // Customer or Franchise Admin sign-in.
                tapArrow(screen[0].asSubclass(Activity.class), side == customer ? "Customer" : "Franchise Admin");
                // The screen's simple name is the failure message; the expected value is the full
                // class name of the target.
                assertEquals(screen[0].getSimpleName(), screen[1].getName(), upTo.get(upTo.size() - 1).getComponent().getClassName());
            }
        }
        // 10 customer pairs plus 6 admin pairs give 16, one recorded intent per tap; a screen that
        // navigated up twice or not at all would change the total.
        assertEquals(16, upTo.size());
    }

    /**
     * ServicesActivity, GalleryActivity and SelectedServiceActivity open from both homes, so their
     * arrow must finish the screen and record no navigateUpTo.
     */
    @Test
    public void arrowOnScreensOfBothHomesLeavesToTheScreenBeneath() {
        // The first seeded gallery image's URL is saved under selectedGallery before the loop, so
        // GalleryActivity has a chosen image when built.
        RuntimeEnvironment.getApplication().getSharedPreferences("selectedGallery", 0).edit()
                .putString("selectedGallery", Screens.backend().seed.gallery.get(0).url).commit();
        for (Class<? extends Activity> screen : List.of(ServicesActivity.class, GalleryActivity.class, SelectedServiceActivity.class)) {
            assertTrue(screen.getSimpleName(), tapArrow(screen, "Franchise Admin").isFinishing());
        }
        // An empty list shows none of the three went up to a home.
        assertTrue(upTo.isEmpty());
    }
}
