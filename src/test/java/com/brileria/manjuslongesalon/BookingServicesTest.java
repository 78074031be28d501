/*
 * Robolectric tests of the customer's services list: its rows, prices and search filter, and how
 * Book Now and an image tap save the chosen service into preferences before opening the next
 * screen. The class also holds the static helpers that BookingManageTest reuses. signIn writes the
 * sign-in preferences, open checks which screen was started, home reaches a screen through the
 * home menu, and openDay and day choose and format a bookable date. setUp signs in a fixed Women
 * customer at branch b1 before each test.
 */
package com.brileria.manjuslongesalon;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brileria.manjuslongesalon.customersactivities.BookingPopActivity;
import com.brileria.manjuslongesalon.customersactivities.CustomerNavActivity;
import com.brileria.manjuslongesalon.customersactivities.ServicesActivity;
import com.brileria.manjuslongesalon.customersactivities.ServicesVpActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import salonstub.Backend;

@RunWith(RobolectricTestRunner.class)
public class BookingServicesTest {
    Backend backend;
    ListView list;

    @Before
    public void setUp() {
        backend = signIn("9551000001");
    }

    static Backend signIn(String mobile) {
        // The backend customer's gender is set to match the gender written into the preferences
        // below.
        Screens.customer(mobile).gender = "Women";
        // These keys in Login_majestic are what the customer screens read to learn who is signed
        // in and at which branch; commit writes them before any screen is built.
        prefs("Login_majestic").edit().putString("mobile", mobile).putString("type", "Customer").putString("gender", "Women")
                .putString("branchid", "b1").putString("branchname", "Indiranagar").commit();
        return Screens.backend();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = Screens.nextStarted(from);
        // Checking the started component first means a wrong navigation fails with a clear message
        // and not on a cast.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the captured intent passes on any extras the source screen set.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static <T extends Activity> T home(int item, Class<T> type) {
        CustomerNavActivity home = Robolectric.buildActivity(CustomerNavActivity.class).setup().get();
        ((ListView) home.findViewById(R.id.lvNav)).performItemClick(null, item, 0);
        return open(home, type);
    }

    /** The next day after today that is not the branch's week-off day. */
    static LocalDate openDay(Backend backend) {
        LocalDate d = LocalDate.now().plusDays(1);
        // Skips a day only while its full English name, such as "Monday", equals the first
        // branch's week-off day; because only one name matches, the loop runs at most once.
        while (d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH).equals(backend.seed.branches.get(0).weekoff)) {
            d = d.plusDays(1);
        }
        return d;
    }

    /**
     * DAY gives a two-digit day, an English month abbreviation and a four-digit year, separated by
     * hyphens.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH),
            TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    static String day(LocalDate d) {
        return DAY.format(d);
    }

    ServicesActivity services() {
        // Services is home menu entry 0.
        ServicesActivity services = home(0, ServicesActivity.class);
        list = services.findViewById(R.id.lvServices);
        Screens.waitFor(() -> list.getAdapter() != null);
        return services;
    }

    View row(int i, int id) {
        return list.getAdapter().getView(i, null, list).findViewById(id);
    }

    String text(int i, int id) {
        return ((TextView) row(i, id)).getText().toString();
    }

    @Test
    public void servicesListFilterAndBookNow() {
        ServicesActivity services = services();
        ListAdapter adapter = list.getAdapter();
        // The three services shown are listed in the order the backend gives them, and each row
        // shows both its actual and its offer price.
        assertEquals(3, adapter.getCount());
        assertEquals("Haircut", text(0, R.id.tvServiceName));
        assertEquals("500.0", text(0, R.id.textview_actual_price));
        assertEquals("450.0", text(0, R.id.textview_offer_price));
        assertEquals("Manicure", text(2, R.id.tvServiceName));
        // Manicure has no offer, so its offer price block is INVISIBLE, which keeps the row
        // layout, and not GONE.
        assertEquals(View.INVISIBLE, row(2, R.id.rl_offer_price).getVisibility());

        Toolbar toolbar = services.findViewById(R.id.toolbar);
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.rahmani_search));
        // Filtering changes the same adapter object in place, so the count taken from adapter
        // drops from 3 to 1.
        search.setQuery("spa", false);
        assertEquals(1, adapter.getCount());
        assertEquals("Hair Spa", text(0, R.id.tvServiceName));

        // Book Now on the filtered row picks fs5 (Hair Spa).
        row(0, R.id.ivBookNow).performClick();
        open(services, BookingPopActivity.class);
        // The choice is saved in three places: Login_majestic, slotsTimingsmajestic, and the
        // default preferences for the price.
        assertEquals("fs5", prefs("Login_majestic").getString("serviceid", ""));
        assertEquals("Hair Spa", prefs("Login_majestic").getString("servicename", ""));
        assertEquals("fs5", prefs("slotsTimingsmajestic").getString("serviceId", ""));
        assertEquals("999.0", PreferenceManager.getDefaultSharedPreferences(services).getString("price", ""));
    }

    @Test
    public void serviceImageTapOpensItsPager() {
        ServicesActivity services = services();
        // Row 1 of the unfiltered list is fs5.
        row(1, R.id.serviceImagesId).performClick();
        ServicesVpActivity pager = open(services, ServicesVpActivity.class);
        SharedPreferences sp = prefs("Login_majestic");
        List<String> images = backend.seed.services.stream().filter(s -> s.id.equals("fs5")).findFirst().get().images;
        // The service's three image URLs are copied into image1 to image3 in order, and the pager
        // shows one page for each.
        assertEquals(images, List.of(sp.getString("image1", ""), sp.getString("image2", ""), sp.getString("image3", "")));
        assertEquals(3, ((ViewPager) pager.findViewById(R.id.vpMenService)).getAdapter().getCount());
    }
}
