/*
 * Walks a customer through booking a service: quick booking on BookingPopActivity, calendar
 * booking through BookingActivity and CalenderActivity, and booking with a promo offer. chose
 * signs in through BookingServicesTest and writes the prefs the services screen would leave,
 * stepTo advances the pop-up to a day and finds its first open slot, and booked finds the stored
 * booking by mobile. Each test ends by reading the booking from the backend and checking service,
 * date, time and offer against what the screens showed, so every test uses its own mobile.
 */
package com.brileria.manjuslongesalon;

import static com.brileria.manjuslongesalon.BookingServicesTest.day;
import static com.brileria.manjuslongesalon.BookingServicesTest.open;
import static com.brileria.manjuslongesalon.BookingServicesTest.openDay;
import static com.brileria.manjuslongesalon.BookingServicesTest.prefs;
import static com.brileria.manjuslongesalon.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brileria.manjuslongesalon.customersactivities.BookConfirmActivity;
import com.brileria.manjuslongesalon.customersactivities.BookingActivity;
import com.brileria.manjuslongesalon.customersactivities.BookingPopActivity;
import com.brileria.manjuslongesalon.customersactivities.MyTransactionsActivity;
import com.brileria.manjuslongesalon.customersactivities.OffersListAlertActivity;
import com.brileria.response.CalenderDataResponse;
import com.brileria.response.DateWiseSlotsResponse;
import com.brileria.response.SlotResponse;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import salonstub.Backend;

@RunWith(RobolectricTestRunner.class)
public class BookingFlowTest {

    /** Prefs as Services' Book Now leaves them. */
    static Backend chose(String mobile, String serviceid, String name, String price) {
        // The values below are split over Login_majestic, slotsTimingsmajestic and the default
        // prefs; the service id goes into both named files, under serviceid and serviceId.
        Backend backend = BookingServicesTest.signIn(mobile);
        // The image URL is the backend URL plus img/<serviceid>-1.png, so for fs4 it ends in
        // img/fs4-1.png.
        prefs("Login_majestic").edit().putString("serviceid", serviceid).putString("servicename", name)
                .putString("serviceImage", backend.url() + "img/" + serviceid + "-1.png").putString("fromServiceActivity", "fromServiceActivity").commit();
        prefs("slotsTimingsmajestic").edit().putString("serviceId", serviceid).commit();
        // Price is stored as a string and shown verbatim on the confirm screen, e.g. "450.0".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("price", price).commit();
        return backend;
    }

    /**
     * First booking whose mobile matches, or null when the mobile has none.
     */
    static Backend.Booking booked(Backend backend, String mobile) {
        return backend.bookings.values().stream().filter(b -> b.mobile.equals(mobile)).findFirst().orElse(null);
    }

    /** Steps BookingPop to the day and returns the index of its first open slot. */
    static int stepTo(BookingPopActivity pop, String day) {
        GridView grid = pop.findViewById(R.id.gvSlots);
        Screens.waitFor(() -> grid.getAdapter() != null);
        // Clicks Next at most 7 times until the header shows the day; a day further out is never
        // reached and the wait below does not see it.
        for (int n = 0; n < 7 && !((TextView) pop.findViewById(R.id.tvSelectedMonth)).getText().toString().equals(day); n++) {
            click(pop, "Next");
        }
        // Next reloads the slots, so the wait holds until the adapter's first item belongs to the
        // target day rather than the day before.
        Screens.waitFor(() -> grid.getAdapter().getCount() > 0 && ((DateWiseSlotsResponse) grid.getAdapter().getItem(0)).getDate().equals(day));
        // No upper bound: the day must have an enabled slot, or getItem is asked past the
        // adapter's end.
        for (int i = 0; ; i++) {
            if (((DateWiseSlotsResponse) grid.getAdapter().getItem(i)).getEnable()) {
                return i;
            }
        }
    }

    /**
     * The pop-up opens on today with Previous hidden and inert; a tapped slot carries day, time
     * and price to BookConfirmActivity, Book Now stores a pending booking with no offer and lands
     * on MyTransactionsActivity, and the same slot then shows as taken.
     */
    @Test
    public void quickBookingStoresTheSlotAndClosesIt() {
        Backend backend = chose("9551000011", "fs4", "Haircut", "450.0");
        String day = day(openDay(backend));
        BookingPopActivity pop = Robolectric.buildActivity(BookingPopActivity.class).setup().get();
        TextView shown = pop.findViewById(R.id.tvSelectedMonth);
        String today = day(LocalDate.now());
        assertEquals(today, shown.getText().toString());
        assertEquals(View.INVISIBLE, pop.findViewById(R.id.ivPrevious).getVisibility());
        // Clicking the hidden arrow must not move the shown day before today.
        pop.findViewById(R.id.ivPrevious).performClick();
        assertEquals(today, shown.getText().toString());

        int slot = stepTo(pop, day);
        GridView grid = pop.findViewById(R.id.gvSlots);
        String time = ((DateWiseSlotsResponse) grid.getAdapter().getItem(slot)).getTime();
        // getView builds the slot's cell so its click listener runs as a tap would.
        grid.getAdapter().getView(slot, null, grid).performClick();
        BookConfirmActivity confirm = open(pop, BookConfirmActivity.class);
        assertEquals(day, ((TextView) confirm.findViewById(R.id.tvDateSlelected)).getText().toString());
        assertEquals(time, ((TextView) confirm.findViewById(R.id.tvTimeSlelected)).getText().toString());
        assertEquals("450.0", ((TextView) confirm.findViewById(R.id.tvServicePriceW)).getText().toString());

        click(confirm, "Book Now");
        open(confirm, MyTransactionsActivity.class);
        assertEquals("Thanks for booking this Service", ShadowToast.getTextOfLatestToast());
        Backend.Booking b = booked(backend, "9551000011");
        assertEquals("fs4", b.service);
        assertEquals(day, day(b.date));
        // The stored time is formatted with BookingServicesTest.TIME so it compares with the
        // slot's text.
        assertEquals(time, BookingServicesTest.TIME.format(b.time));
        assertEquals(Backend.PENDING, b.status);
        assertNull(b.offer);

        BookingPopActivity again = Robolectric.buildActivity(BookingPopActivity.class).setup().get();
        stepTo(again, day);
        GridView grid2 = again.findViewById(R.id.gvSlots);
        // Same index on the same day is now disabled, and tapping it only shows a toast naming the
        // time.
        assertFalse(((DateWiseSlotsResponse) grid2.getAdapter().getItem(slot)).getEnable());
        grid2.getAdapter().getView(slot, null, grid2).performClick();
        assertEquals("No Slot Available at " + time, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Proceed with no date is refused with a toast; the calendar disables past days and the
     * branch's week-off, tapping the target day saves it in slotsTimingsmajestic, and the
     * spinner's choice becomes the booked time.
     */
    @Test
    public void calendarBooking() {
        Backend backend = chose("9551000012", "fs5", "Hair Spa", "999.0");
        LocalDate target = openDay(backend);
        BookingActivity booking = BookingServicesTest.home(1, BookingActivity.class);
        TextView date = booking.findViewById(R.id.tv_sel_date_bys_w);
        assertEquals("Select One", date.getText().toString());
        click(booking, "Proceed");
        assertEquals("Check All Empty Fields", ShadowToast.getTextOfLatestToast());

        date.performClick();
        CalenderActivity calendar = open(booking, CalenderActivity.class);
        GridView grid = calendar.findViewById(R.id.gvDates);
        Screens.waitFor(() -> grid.getAdapter() != null);
        // When openDay falls in another month than now, one Next is clicked and the header is
        // waited for in the "MMMM yyyy" English form.
        if (!YearMonth.from(target).equals(YearMonth.now())) {
            click(calendar, "Next");
            String month = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH).format(target);
            Screens.waitFor(() -> ((TextView) calendar.findViewById(R.id.tvSelectedMonth)).getText().toString().equals(month));
        }
        int cell = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            CalenderDataResponse c = (CalenderDataResponse) grid.getAdapter().getItem(i);
            // A cell without a date carries nothing to check and is skipped.
            if (c.getDate() == null) {
                continue;
            }
            LocalDate d = LocalDate.parse(c.getDate(), BookingServicesTest.DAY);
            // A day is off when its weekday name equals the first branch's weekoff with case
            // ignored, e.g. SUNDAY against "Sunday".
            boolean off = d.getDayOfWeek().toString().equalsIgnoreCase(backend.seed.branches.get(0).weekoff);
            if (d.isBefore(LocalDate.now()) || off) {
                assertFalse(c.getDate(), c.getEnable());
            }
            if (d.equals(target)) {
                cell = i;
            }
        }
        // cell is still -1 here if no cell matched the target day.
        assertTrue(((CalenderDataResponse) grid.getAdapter().getItem(cell)).getEnable());
        grid.getAdapter().getView(cell, null, grid).performClick();
        assertEquals(day(target), prefs("slotsTimingsmajestic").getString("date", ""));

        BookingActivity slots = open(calendar, BookingActivity.class);
        assertEquals(day(target), ((TextView) slots.findViewById(R.id.tv_sel_date_bys_w)).getText().toString());
        Spinner spinner = slots.findViewById(R.id.sp_slots_bys_w);
        Screens.waitFor(() -> spinner.getAdapter() != null);
        Adapter items = spinner.getAdapter();
        // Starts at index 1, so index 0 is never chosen, and walks forward to the first enabled
        // slot.
        int slot = 1;
        while (!((SlotResponse) items.getItem(slot)).getEnable()) {
            slot++;
        }
        String time = ((SlotResponse) items.getItem(slot)).getTime();
        spinner.setSelection(slot);
        // Proceed only after the chosen time has been saved under time in slotsTimingsmajestic, so
        // the booking carries it.
        Screens.waitFor(() -> time.equals(prefs("slotsTimingsmajestic").getString("time", "")));
        click(slots, "Proceed");
        BookConfirmActivity confirm = open(slots, BookConfirmActivity.class);
        click(confirm, "Book Now");
        open(confirm, MyTransactionsActivity.class);
        Backend.Booking b = booked(backend, "9551000012");
        assertEquals("fs5", b.service);
        assertEquals(target, b.date);
        assertEquals(time, BookingServicesTest.TIME.format(b.time));
    }

    /**
     * "Have a promo code?" opens the offers list; applying the first offer returns to a new
     * confirm screen and the booking stores offer o1 with an offer price of 320.0 against the
     * 400.0 set by chose.
     */
    @Test
    public void promoCodeGoesWithTheBooking() {
        Backend backend = chose("9551000013", "fs6", "Manicure", "400.0");
        BookingPopActivity pop = Robolectric.buildActivity(BookingPopActivity.class).setup().get();
        int slot = stepTo(pop, day(openDay(backend)));
        GridView grid = pop.findViewById(R.id.gvSlots);
        grid.getAdapter().getView(slot, null, grid).performClick();
        BookConfirmActivity confirm = open(pop, BookConfirmActivity.class);

        click(confirm, "Have a promo code?");
        OffersListAlertActivity offers = open(confirm, OffersListAlertActivity.class);
        // A pull to refresh replaces the screen with a fresh copy.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(offers.findViewById(R.id.swipeRefreshLayout), "mListener")).onRefresh();
        // The old screen finishes and a new copy is started, which open then picks up.
        assertTrue(offers.isFinishing());
        offers = open(offers, OffersListAlertActivity.class);
        AdapterView<?> list = offers.findViewById(R.id.lv_offer_alert_m);
        Screens.waitFor(() -> list.getAdapter() != null);
        // Row 0 of the offers list must be the offer titled Monsoon Special, the one applied
        // below.
        assertEquals("Monsoon Special", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvTitleAlertOw)).getText().toString());
        list.getAdapter().getView(0, null, list).findViewById(R.id.butApplyAlertOw).performClick();
        BookConfirmActivity again = open(offers, BookConfirmActivity.class);
        click(again, "Book Now");
        open(again, MyTransactionsActivity.class);
        Backend.Booking b = booked(backend, "9551000013");
        assertEquals("o1", b.offer);
        assertEquals(320.0, b.offerPrice, 0.001);
    }
}
