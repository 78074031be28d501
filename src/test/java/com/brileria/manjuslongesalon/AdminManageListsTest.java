/*
 * Opens admin menu entries as the Indiranagar (b1) franchise admin and checks the customer,
 * styler, report, review, notification, alert and gallery screens against records placed in the
 * salonstub Backend. Customers and bookings made here are noted in mine and removed from the
 * backend after each test. Lists are read by building every adapter row, searches go through the
 * toolbar SearchView, and dates go through the DatePickerDialog the screen opens.
 */
package com.brileria.manjuslongesalon;

import static com.brileria.manjuslongesalon.Screens.click;
import static com.brileria.manjuslongesalon.AdminManageServicesTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brileria.manjuslongesalon.admin.AdminNavActivity;
import com.brileria.manjuslongesalon.customersactivities.CustomerNotificationsActivity;
import com.brileria.manjuslongesalon.fcm.MyFirebaseMessagingService;
import com.brileria.manjuslongesalon.utilities.TinyDB;
import com.google.firebase.messaging.RemoteMessage;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import salonstub.Backend;

@RunWith(RobolectricTestRunner.class)
public class AdminManageListsTest {
    final Backend backend = Screens.backend();
    /**
     * Holds both booking ids and customer mobiles; forget() removes every entry from the keys of
     * both maps, and a key a map lacks is ignored.
     */
    final List<String> mine = new ArrayList<>();

    @After
    public void forget() {
        backend.bookings.keySet().removeAll(mine);
        backend.customers.keySet().removeAll(mine);
    }

    /** A customer of the Indiranagar branch, as a sign-in there leaves one. */
    private String customer(String gender) {
        Backend.Customer c = Screens.customer(Screens.freshMobile("71"));
        c.gender = gender;
        c.branches.add("b1");
        mine.add(c.mobile);
        return c.mobile;
    }

    private Backend.Booking booking(String status, String date, double price) {
        // Each booking gets its own new Women customer at b1, booked for fs1.
        Backend.Booking k = Screens.booking(customer("Women"), "b1", "fs1", price);
        k.status = status;
        // Dates are ISO text such as 2031-01-05.
        k.date = LocalDate.parse(date);
        mine.add(k.id);
        return k;
    }

    private static List<View> rows(AdapterView<?> list) {
        // Waits for the adapter, then builds every row without a recycled view so rows off screen
        // are included.
        Screens.waitFor(() -> list.getAdapter() != null);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(list.getAdapter().getView(i, null, list));
        }
        return out;
    }

    private static List<String> texts(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void search(Activity a, String query) {
        // setQuery with submit false only changes the query text, so the filtering checked here
        // must react to text changes.
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.rahmani_search).getActionView()).setQuery(query, false);
    }

    private static void pick(Activity a, int button, String date) {
        a.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate d = LocalDate.parse(date);
        // DatePicker months count from 0, so January, month value 1, is passed as 0.
        dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date-set callback update the button text before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customersOfBranchAndSearch() {
        String man = customer("Men"), woman = customer("Women");
        Activity a = open("Customers");
        AdapterView<?> lv = a.findViewById(R.id.lvCustomer);
        assertTrue(texts(lv, R.id.tvcustomermobile).containsAll(List.of(man, woman)));
        // A full mobile number must narrow the list to exactly that customer.
        search(a, man);
        assertEquals(List.of(man), texts(lv, R.id.tvcustomermobile));
        // Lowercase women still finds the Women customer and not the man, so the search ignores
        // case and looks beyond the mobile number.
        search(a, "women");
        List<String> women = texts(lv, R.id.tvcustomermobile);
        assertTrue(women.contains(woman) && !women.contains(man));
    }

    @Test
    public void stylersOfBranchAndSearch() {
        Activity a = open("Stylers");
        AdapterView<?> lv = a.findViewById(R.id.lvStyler);
        // Both b1 stylers, in this order.
        assertEquals(List.of("Ravi Kumar", "Meena S"), texts(lv, R.id.stlername));
        search(a, "9845100002");
        assertEquals(List.of("Meena S"), texts(lv, R.id.stlername));
    }

    @Test
    public void reportCountsBookingsInRange() {
        booking(Backend.COMPLETED, "2031-01-05", 250);
        // paid is set to 120.0, below the 300 price.
        booking(Backend.COMPLETED, "2031-01-20", 300).paid = 120.0;
        booking(Backend.REJECTED, "2031-01-31", 150);
        // 1 February falls outside the range picked below.
        booking(Backend.COMPLETED, "2031-02-01", 999);
        Activity a = open("Reports");
        click(a, "Submit");
        // Submitting before any date is picked is refused.
        assertEquals("Check All Empty Fields", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.butFrom, "2031-01-01");
        pick(a, R.id.butTo, "2031-01-31");
        // The button shows the picked date as day-month-year.
        assertEquals("01-01-2031", ((TextView) a.findViewById(R.id.butFrom)).getText().toString());
        click(a, "Submit");
        AdapterView<?> lv = a.findViewById(R.id.lv_reports);
        // One row per status; the 31 January booking is counted, so the To date is inclusive.
        assertEquals(List.of("Completed", "Rejected"), texts(lv, R.id.tvstatus));
        assertEquals(List.of("2", "1"), texts(lv, R.id.tv_nc));
        assertEquals(List.of("2", "1"), texts(lv, R.id.tv_services));
        // Completed sums 250 and the paid 120, not the 300 price, giving 370; Rejected shows its
        // 150 price.
        assertEquals(List.of("370/-", "150/-"), texts(lv, R.id.tv_amount));
    }

    @Test
    public void reviewsShowRatingCommentAndBooking() {
        Backend.Booking k = booking(Backend.COMPLETED, "2031-03-03", 300);
        k.rating = 4;
        k.comment = "Neat fade";
        Activity a = open("Reviews");
        // Row 0 is taken, so the new review must be listed first.
        View row = rows(a.findViewById(R.id.lv_reviews)).get(0);
        assertEquals(k.number, ((TextView) row.findViewById(R.id.tv_bookingno_reviews)).getText().toString());
        assertEquals(k.mobile, ((TextView) row.findViewById(R.id.tv_customer_mobile_reviews)).getText().toString());
        assertEquals("Haircut", ((TextView) row.findViewById(R.id.tv_service_reviews)).getText().toString());
        assertEquals("Neat fade", ((TextView) row.findViewById(R.id.tv_comment_reviews)).getText().toString());
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.rb_rating_reviews)).getRating(), 0);
    }

    @Test
    public void notificationReachesCustomerInbox() {
        String mobile = customer("Men"), woman = customer("Women");
        // Only the man has a device token, so both get an inbox record but only he gets a push.
        backend.deviceTokens.put(mobile, "token-" + mobile);
        Activity a = open("Send notification");
        click(a, "Send");
        // Empty title and description are refused first.
        assertEquals("Check All Empty Fields", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_title)).setText("Diwali week");
        ((EditText) a.findViewById(R.id.et_description)).setText("20% off every service");
        click(a, "Send");
        assertEquals(AdminNavActivity.class.getName(), Screens.nextStarted(a).getComponent().getClassName());
        // The toast text, spelling included, is matched exactly.
        assertEquals("Notification send Susseccfully", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.notifications.stream().anyMatch(n -> n.mobile.equals(mobile) && n.title.equals("Diwali week")));
        assertTrue(backend.notifications.stream().anyMatch(n -> n.mobile.equals(woman) && n.title.equals("Diwali week")));
        // Push lines in the outbox start with PUSH to and the mobile, then carry the title.
        assertTrue(backend.outbox.stream().anyMatch(l -> l.startsWith("PUSH to " + mobile + " ") && l.contains("Diwali week")));

        // Signing in as that customer opens their inbox, which must hold just this one title.
        RuntimeEnvironment.getApplication().getSharedPreferences("Login_majestic", 0).edit().putString("mobile", mobile)
                .putString("type", "Customer").putString("branchid", "b1").commit();
        Activity inbox = Robolectric.buildActivity(CustomerNotificationsActivity.class).setup().get();
        assertEquals(List.of("Diwali week"), texts(inbox.findViewById(R.id.lv_customer_notifications), R.id.tv_title_customer_manual_notification));
    }

    @Test
    public void alertsShowPushesAndBackEmptiesThem() {
        // Feeds a transaction message through the messaging service as if delivered, so the Alerts
        // screen has an entry.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("salon",
                Map.of("title", "New booking", "message", "Booking BK777 for Haircut", "ntype", "transaction")));
        Activity a = open("Alerts");
        assertTrue(texts(a.findViewById(R.id.lvNotify), R.id.tv_driverDetail).contains("Booking BK777 for Haircut"));
        // Back must return to the admin home and leave the stored bookingList empty.
        a.onBackPressed();
        assertEquals(AdminNavActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new TinyDB(a).getListString("bookingList").isEmpty());
    }

    @Test
    public void longPressDeletesGalleryImage() {
        Backend.Picture p = new Backend.Picture();
        p.id = "g-old";
        p.branch = "b1";
        p.title = "Old banner";
        // The image URL points at the backend's own server, so the grid can load it.
        p.url = backend.url() + "img/gallery-old.png";
        backend.seed.gallery.add(p);
        Activity a = open("Gallery");
        AdapterView<?> grid = a.findViewById(R.id.gv_gallery);
        // The picture is found by title, since other gallery entries may come before it.
        int at = texts(grid, R.id.tv_title).indexOf("Old banner");
        rows(grid).get(at).findViewById(R.id.item_img).performLongClick();
        // The delete answers after the long press returns, so the toast is awaited.
        Screens.waitFor(() -> "Image Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Image Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.seed.gallery.contains(p));
    }
}
