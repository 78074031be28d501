/*
 * Robolectric tests of the customer's own bookings list: the rows show status-dependent buttons
 * and can be searched, and the tests cover cancelling with and without a reason, applying an offer
 * to a booking already made, and reviewing a completed booking only once. Each test first signs in
 * through BookingServicesTest.signIn, which sets the backend field that book needs. book then
 * creates bookings through the app's DAO and moves each one to the status the test wants. bookings
 * opens the transactions screen and stores its ListView in list, so it must run before row or
 * status read rows from that field.
 */
package com.brileria.manjuslongesalon;

import static com.brileria.manjuslongesalon.BookingServicesTest.day;
import static com.brileria.manjuslongesalon.BookingServicesTest.open;
import static com.brileria.manjuslongesalon.BookingServicesTest.openDay;
import static com.brileria.manjuslongesalon.BookingServicesTest.prefs;
import static com.brileria.manjuslongesalon.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brileria.manjuslongesalon.customersactivities.CancelBookingActivity;
import com.brileria.manjuslongesalon.customersactivities.CustomerNavActivity;
import com.brileria.manjuslongesalon.customersactivities.FeedbackActivity;
import com.brileria.manjuslongesalon.customersactivities.MyTransactionsActivity;
import com.brileria.manjuslongesalon.customersactivities.OffersListTransactionAlertActivity;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.request.BookingRequest;
import com.brileria.request.SlotRequest;
import com.brileria.response.DateWiseSlotsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import salonstub.Backend;

@RunWith(RobolectricTestRunner.class)
public class BookingManageTest {
    Backend backend;
    ListView list;

    /** A booking made through the app's DAO on the first open slot of the next open day. */
    Backend.Booking book(String mobile, String service, String status) {
        // Books on the next day that is not the branch's week-off day, formatted as the slot and
        // booking requests expect.
        String day = day(openDay(backend));
        SlotRequest slots = new SlotRequest();
        slots.setDate(day);
        slots.setServiceid(service);
        slots.setFranchiseid("b1");
        BookingRequest r = new BookingRequest();
        r.setCustomermbno(mobile);
        r.setServicesid(service);
        r.setFranchiseid("b1");
        r.setPoints(0);
        r.setDate(day);
        // Asks the app's DAO for that day's slots and takes the first enabled one; if no slot is
        // enabled, get() throws and the test fails here rather than on a later assertion.
        r.setSlottime(new CustomerConsumption().getAllSlotsByDates(slots).stream().filter(DateWiseSlotsResponse::getEnable).findFirst().get().getTime());
        r.setOfferid("");
        // The booking has to succeed before it can be found in the backend below.
        assertEquals("Success", new CustomerConsumption().bookService(r).getStatus());
        // The new booking is found by mobile, service and PENDING status, so this relies on the
        // customer having no other pending booking of the same service.
        Backend.Booking b = backend.bookings.values().stream().filter(x -> x.mobile.equals(mobile) && x.service.equals(service)
                && Backend.PENDING.equals(x.status)).findFirst().get();
        // The status is set on the backend's own object and not through the app, so the screens
        // see it only when they next load the list.
        b.status = status;
        return b;
    }

    MyTransactionsActivity bookings(Activity from) {
        // With no source screen, the screen is reached through home menu entry 2; otherwise open
        // asserts that the given screen started MyTransactionsActivity and builds it from that
        // intent.
        MyTransactionsActivity screen = from == null ? BookingServicesTest.home(2, MyTransactionsActivity.class) : open(from, MyTransactionsActivity.class);
        list = screen.findViewById(R.id.lv_transactions_w);
        // The adapter is attached only after the list has loaded, so rows can't be read before
        // this wait ends.
        Screens.waitFor(() -> list.getAdapter() != null);
        return screen;
    }

    View row(int i) {
        // A null convertView makes the adapter inflate a new row each time, so every read reflects
        // the adapter's current data, including any search filter.
        return list.getAdapter().getView(i, null, list);
    }

    String status(int i) {
        return ((TextView) row(i).findViewById(R.id.tvBookingStatus)).getText().toString();
    }

    @Test
    public void myBookingsShowStatusAndActions() {
        backend = BookingServicesTest.signIn("9551000021");
        book("9551000021", "fs4", Backend.PENDING);
        book("9551000021", "fs5", Backend.CONFIRMED);
        book("9551000021", "fs6", Backend.COMPLETED);
        MyTransactionsActivity screen = bookings(null);
        // All three bookings are listed, because book ran before the screen loaded.
        assertEquals(3, list.getAdapter().getCount());
        // The rows come in the reverse of booking order: fs6 (booked last, COMPLETED) is row 0,
        // and fs4 (PENDING) is row 2.
        String[] statuses = {Backend.COMPLETED, Backend.CONFIRMED, Backend.PENDING};
        for (int i = 0; i < 3; i++) {
            assertEquals(statuses[i], status(i));
            // Cancel is hidden only on the completed row, and review is shown only there.
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row(i).findViewById(R.id.but_cancel).getVisibility());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row(i).findViewById(R.id.but_reviewUsW).getVisibility());
        }
        assertEquals("Manicure", ((TextView) row(0).findViewById(R.id.tvservicesname_transac_w)).getText().toString());

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.rahmani_search));
        // Passing false means the query is filtered as typed, without a submit; "pend" leaves only
        // the pending booking.
        search.setQuery("pend", false);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(Backend.PENDING, status(0));
    }

    @Test
    public void cancelWithAndWithoutReason() {
        backend = BookingServicesTest.signIn("9551000022");
        Backend.Booking first = book("9551000022", "fs4", Backend.PENDING);
        Backend.Booking second = book("9551000022", "fs5", Backend.CONFIRMED);
        MyTransactionsActivity screen = bookings(null);
        // Row 1 is the first booking (fs4, pending) because the newest booking is listed first.
        row(1).findViewById(R.id.but_cancel).performClick();
        CancelBookingActivity cancel = open(screen, CancelBookingActivity.class);
        ((EditText) cancel.findViewById(R.id.et_cancel_booking_reason)).setText("Running late");
        click(cancel, "Cancel Booking");
        // After cancelling, the app starts the bookings screen again; passing cancel asserts that
        // and reloads list from the new screen.
        screen = bookings(cancel);
        assertEquals("Booking is cancelled successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Backend.CANCELLED, first.status);
        assertEquals("Running late", first.reason);
        // The cancelled first booking keeps its place at row 1.
        assertEquals(Backend.CANCELLED, status(1));

        // This time no reason is typed, and the backend records "No Reason" instead.
        row(0).findViewById(R.id.but_cancel).performClick();
        cancel = open(screen, CancelBookingActivity.class);
        click(cancel, "Cancel Booking");
        bookings(cancel);
        assertEquals(Backend.CANCELLED, second.status);
        assertEquals("No Reason", second.reason);
        assertEquals(Backend.CANCELLED, status(0));
        // A cancelled row shows its reason area.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ll_reason_visibility).getVisibility());
    }

    @Test
    public void offerOnAnExistingBooking() {
        backend = BookingServicesTest.signIn("9551000023");
        Backend.Booking b = book("9551000023", "fs4", Backend.CONFIRMED);
        MyTransactionsActivity screen = bookings(null);
        // Tapping a confirmed row opens the offer list for that booking and puts its id in the
        // Login_majestic preferences.
        row(0).performClick();
        OffersListTransactionAlertActivity offers = open(screen, OffersListTransactionAlertActivity.class);
        assertEquals(b.id, prefs("Login_majestic").getString("bookingid", ""));
        ListView list = offers.findViewById(R.id.lv_offer_alert_m);
        Screens.waitFor(() -> list.getAdapter() != null);
        // Applies the first offer in the list, which returns the user to the bookings screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.butApplyAlertOw).performClick();
        open(offers, MyTransactionsActivity.class);
        assertEquals("Congrates , Offer applied sucessfully", ShadowToast.getTextOfLatestToast());
        assertEquals("o1", b.offer);
        // Both the offer id and the offer price are written onto the booking itself.
        assertEquals(360.0, b.offerPrice, 0.001);
    }

    @Test
    public void reviewCompletedBookingOnce() {
        backend = BookingServicesTest.signIn("9551000024");
        Backend.Booking b = book("9551000024", "fs6", Backend.COMPLETED);
        MyTransactionsActivity screen = bookings(null);
        row(0).performClick();
        // Unlike a confirmed row, tapping a completed row starts no screen; only its review button
        // leads on.
        assertNull(shadowOf(screen).getNextStartedActivity());
        row(0).findViewById(R.id.but_reviewUsW).performClick();
        FeedbackActivity feedback = open(screen, FeedbackActivity.class);
        // Submitting with no rating and no text is rejected locally with a toast.
        click(feedback, "Submit");
        assertEquals("Check All Empty Fields", ShadowToast.getTextOfLatestToast());

        ((RatingBar) feedback.findViewById(R.id.ratBar_w_fb)).setRating(4);
        ((EditText) feedback.findViewById(R.id.et_descp_w_fb)).setText("Lovely work");
        click(feedback, "Submit");
        // A successful review returns to the customer home.
        open(feedback, CustomerNavActivity.class);
        assertEquals("Reviewed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(4), b.rating);
        assertEquals("Lovely work", b.comment);

        // A feedback screen built with no intent still submits for the same booking, and the
        // backend refuses a second review.
        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.et_descp_w_fb)).setText("Again");
        click(again, "Submit");
        // The refusal comes back asynchronously, so the test waits for its toast; the stored
        // comment stays the first one.
        Screens.waitFor(() -> "Already reviewed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Already reviewed", ShadowToast.getTextOfLatestToast());
        assertEquals("Lovely work", b.comment);
    }
}
