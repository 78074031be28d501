/*
 * Robolectric tests that check each customer menu screen against the backend's seed data and its
 * stored bookings and notifications. signIn logs in a new mobile through the app's DAO and then
 * writes the sign-in preferences for a given branch. served completes a b1 booking through the
 * admin DAO and rates it, which gives the customer points and the branch a rating. open builds a
 * new home for each call and waits until it has stored the customer's points before tapping a menu
 * entry by label. loaded waits for the list's asynchronous adapter before any row is read.
 */
package com.brileria.manjuslongesalon;

import static com.brileria.manjuslongesalon.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brileria.manjuslongesalon.customersactivities.CustomerNavActivity;
import com.brileria.manjuslongesalon.customersactivities.CustomerNotificationsActivity;
import com.brileria.manjuslongesalon.customersactivities.DetailActivity;
import com.brileria.manjuslongesalon.customersactivities.SelectedServiceActivity;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.TinyDB;
import com.brileria.request.FeedBackRequest;
import com.brileria.request.ManualNotificationRequest;
import com.brileria.request.ValidateCustomerRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import salonstub.Backend;

/** The customer's own screens from the home menu: offers, gallery, contact, points, referral, ratings, inbox, alerts. */
@RunWith(RobolectricTestRunner.class)
public class CustomerScreensTest {
    private Backend backend;
    private String mobile;

    @Before
    public void setUp() {
        backend = Screens.backend();
    }

    /** A new customer of the branch, signed in the way the login leaves it (the stand-in knows the number). */
    private void signIn(String branch) {
        mobile = Screens.freshMobile("7654321");
        // Logging in through the DAO registers the new mobile with the backend; the preferences
        // are written afterwards to match what the login leaves.
        new CustomerConsumption().login(new ValidateCustomerRequest(mobile, "parlour1711", "", "", ""));
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        sp.edit().putString("mobile", mobile).putString("branchid", branch).putString("type", "Customer").commit();
    }

    /** A booking of the customer at b1 that the admin serves (the stand-in adds the service's points), then rated. */
    private Backend.Booking served(int rating) {
        Backend.Booking b = Screens.booking(mobile, "b1", "fs1", 300);
        // The admin call takes one string made of the booking id and a second number, joined by a
        // comma.
        assertEquals("Success", new AdminConsumtion().updateBookingCtatusByCompleted(b.id + ",9845100001").getStatus());
        FeedBackRequest f = new FeedBackRequest();
        f.setBookingid(b.id);
        f.setRating(rating);
        f.setDescription("Nice");
        // Feedback is sent through the customer DAO for the completed booking, so the rating is
        // saved on that booking.
        assertEquals("Success", new CustomerConsumption().submitFeedBack(f).getStatus());
        return b;
    }

    private int points() {
        // This is the fs1 seed value that a single served booking adds to the customer's points.
        return backend.seed.services.stream().filter(s -> s.id.equals("fs1")).findFirst().get().points;
    }

    /** Opens the customer home and taps the menu entry; returns the screen it starts. */
    private Activity open(String item) {
        CustomerNavActivity home = Robolectric.buildActivity(CustomerNavActivity.class).setup().get();
        SharedPreferences sp = home.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        // The home writes "points" only after its own load has finished, and screens opened from
        // the menu read the preferences it wrote.
        Screens.waitFor(() -> sp.contains("points"));
        return Screens.menu(home, item);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ListAdapter loaded(Activity a, int id) {
        // AbsListView covers both the ListView and GridView screens.
        android.widget.AbsListView list = a.findViewById(id);
        Screens.waitFor(() -> list.getAdapter() != null);
        return list.getAdapter();
    }

    @Test
    public void offersShowTheBranchOffers() {
        signIn("b1");
        Activity offers = open("Offers");
        ListAdapter adapter = loaded(offers, R.id.lvOffers);
        Backend.Offer o1 = backend.seed.offers.get(0);
        View row = adapter.getView(0, null, offers.findViewById(R.id.lvOffers));
        // Branch b1 has two offers, and row 0 shows the first seed offer.
        assertEquals(2, adapter.getCount());
        assertEquals(o1.title, text(row, R.id.tvTitleOw));
        assertEquals(o1.brief, text(row, R.id.tv_service_shortDescp));
        assertEquals(o1.details, text(row, R.id.tvdescpOw));
        // The end date is shown as day, English month abbreviation and year.
        assertEquals(o1.end.format(java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy", java.util.Locale.ENGLISH)), text(row, R.id.tvEndDateOw));
    }

    @Test
    public void galleryOpensPagerThenZoomableImage() {
        signIn("b1");
        Activity gallery = open("Gallery");
        GridView grid = gallery.findViewById(R.id.gv_gallery);
        ListAdapter adapter = loaded(gallery, R.id.gv_gallery);
        // The gallery shows only b1's pictures, in seed order.
        List<Backend.Picture> pictures = backend.seed.gallery.stream().filter(g -> g.branch.equals("b1")).collect(Collectors.toList());
        assertEquals(pictures.size(), adapter.getCount());
        View cell = adapter.getView(1, null, grid);
        assertEquals(pictures.get(1).title, text(cell, R.id.tv_title));
        cell.findViewById(R.id.item_img).performClick();

        Intent detailIntent = shadowOf(gallery).getNextStartedActivity();
        // The tapped cell's position travels as the "pos" extra, and the pager opens on that page.
        assertEquals(1, detailIntent.getIntExtra("pos", -1));
        DetailActivity detail = (DetailActivity) start(detailIntent);
        ViewPager pager = detail.findViewById(R.id.container);
        Screens.waitFor(() -> pager.getChildCount() > 0);
        assertEquals(1, pager.getCurrentItem());
        String url = pictures.get(1).url;
        // Page 1 is the current page, so its fragment and view already exist when it is fetched
        // here.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        page.getView().findViewById(R.id.detail_image).performClick();

        // Tapping the full image saves its URL in selectedGallery before opening the zoom screen.
        assertEquals(url, detail.getSharedPreferences("selectedGallery", Context.MODE_PRIVATE).getString("selectedGallery", ""));
        Intent zoom = shadowOf(detail).getNextStartedActivity();
        assertEquals(SelectedServiceActivity.class.getName(), zoom.getComponent().getClassName());
        assertTrue(start(zoom).findViewById(R.id.ivselectedGallery).isShown());
    }

    @Test
    public void contactUsShowsBranchPinCallAndFacebook() {
        signIn("b1");
        Activity contact = open("Contact us");
        Backend.Branch b1 = backend.seed.branches.get(0);
        TextView branch = contact.findViewById(R.id.tvBranch_wAdd);
        // The branch details load asynchronously, so the test waits for the name first.
        Screens.waitFor(() -> branch.getText().toString().equals(b1.name));
        assertEquals(b1.address, text(contact.getWindow().getDecorView(), R.id.tvAddress_wAdd));
        assertEquals("10:00 AM - 08:00 PM", text(contact.getWindow().getDecorView(), R.id.tvTimings_wAdd));
        List<MarkerOptions> pins = new ArrayList<>();
        ((SupportMapFragment) ((android.support.v4.app.FragmentActivity) contact).getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(map -> pins.addAll(map.getMarkers()));
        assertEquals(1, pins.size());
        assertEquals(b1.lat, pins.get(0).getPosition().latitude, 1e-9);
        assertEquals(b1.lng, pins.get(0).getPosition().longitude, 1e-9);

        contact.findViewById(R.id.iv_blink_callnow).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Call Now opens the dialer with the number filled in instead of placing the call.
        assertEquals("tel:" + b1.phone, dial.getDataString());
        contact.findViewById(R.id.iv_blink_fb).performClick();
        assertEquals(b1.facebook, shadowOf(contact).getNextStartedActivity().getDataString());
    }

    @Test
    public void loyaltyPointsShowWhatTheHomeStored() {
        signIn("b1");
        served(5);
        View root = open("Loyalty points").getWindow().getDecorView();
        assertEquals("" + points(), text(root, R.id.tv_av_pts_rp));
        assertEquals("" + backend.seed.pointsPerRupee, text(root, R.id.tv_ppr));
        // The rupee value is the points divided by points per rupee, as a float; for example, 50
        // points at 10 per rupee shows "5.0".
        assertEquals("" + (float) points() / backend.seed.pointsPerRupee, text(root, R.id.tv_final_amount));
    }

    @Test
    public void pointsHistoryListsEarnedPointsPerBooking() {
        signIn("b1");
        Backend.Booking b = served(4);
        Activity history = open("Points history");
        ListAdapter adapter = loaded(history, R.id.lv_transactions_point_history);
        View row = adapter.getView(0, null, history.findViewById(R.id.lv_transactions_point_history));
        // The one served booking gives one history row, carrying its booking number, the points
        // earned, the mobile and the service name.
        assertEquals(1, adapter.getCount());
        assertEquals(b.number, text(row, R.id.tvBookingNum_point_transaction));
        assertEquals("" + points(), text(row, R.id.tv_point_transaction));
        assertEquals(mobile, text(row, R.id.tvCustomerMobile_point_transaction));
        assertEquals("Haircut", text(row, R.id.tv_service_point_transaction));
    }

    @Test
    public void emptyStatesOfOffersHistoryAndPoints() {
        // Branch b3 has no offers, and this new customer has no transactions.
        signIn("b3");
        // Each open builds a new home, and each empty list is reported only by a toast.
        open("Offers");
        Screens.waitFor(() -> "No Offers Available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No Offers Available", ShadowToast.getTextOfLatestToast());
        open("Points history");
        Screens.waitFor(() -> "No Transaction Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No Transaction Found", ShadowToast.getTextOfLatestToast());
        View root = open("Loyalty points").getWindow().getDecorView();
        assertEquals("0", text(root, R.id.tv_av_pts_rp));
        // With no points, the amount is 0 divided by points per rupee as a float, which shows
        // "0.0".
        assertEquals("0.0", text(root, R.id.tv_final_amount));
    }

    @Test
    public void referAndEarnSharesOwnCode() {
        signIn("b1");
        Activity refer = open("Refer and earn");
        // The code shown is this customer's own code, as held on the backend.
        String code = backend.customers.get(mobile).referralCode;
        TextView tv = refer.findViewById(R.id.tv_share_referralCode);
        Screens.waitFor(() -> code.equals(tv.getText().toString()));
        assertEquals(code, tv.getText().toString());
        ViewGroup box = (ViewGroup) tv.getParent();
        // Every button next to the code is clicked, which includes the share button.
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof Button) {
                box.getChildAt(i).performClick();
            }
        }
        // The share is sent wrapped in a chooser; the inner ACTION_SEND intent's text must contain
        // the code.
        Intent send = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    @Test
    public void branchRatingsCountStoredReviews() {
        signIn("b1");
        served(4);
        Activity reviews = open("Reviews");
        int[] ids = {R.id.tv_1star, R.id.tv_2star, R.id.tv_3star, R.id.tv_4star, R.id.tv_5star};
        TextView four = reviews.findViewById(R.id.tv_4star);
        // The expected count comes from all of b1's bookings with that rating, not only this
        // test's booking.
        long fours = backend.bookings.values().stream().filter(b -> "b1".equals(b.branch) && Integer.valueOf(4).equals(b.rating)).count();
        Screens.waitFor(() -> four.getText().toString().equals("" + fours));
        for (int s = 1; s <= 5; s++) {
            int star = s;
            long n = backend.bookings.values().stream().filter(b -> "b1".equals(b.branch) && Integer.valueOf(star).equals(b.rating)).count();
            // Each star label must match the backend's count of b1 bookings with exactly that
            // rating.
            assertEquals("" + n, text(reviews.getWindow().getDecorView(), ids[s - 1]));
        }
        // The booking this test rated 4 guarantees that at least one four-star review is counted.
        assertTrue(fours >= 1);
    }

    @Test
    public void notificationInboxFiltersAndDeletes() {
        signIn("b1");
        for (String title : Arrays.asList("Diwali offer", "Holiday notice")) {
            ManualNotificationRequest r = new ManualNotificationRequest();
            r.setTitle(title);
            r.setDescription(title + " text");
            // Gender "Both" at b1 sends each notification to this customer.
            r.setGender("Both");
            r.setFranchiseid("b1");
            new AdminConsumtion().sendManualNotification(r);
        }
        Activity inbox = open("Notifications");
        ListView lv = inbox.findViewById(R.id.lv_customer_notifications);
        ListAdapter adapter = loaded(inbox, R.id.lv_customer_notifications);
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(0, null, lv);
        // "Holiday notice" was sent last and appears at row 0, so the newest notification is
        // listed first.
        assertEquals("Holiday notice", text(row, R.id.tv_title_customer_manual_notification));
        assertEquals("Holiday notice text", text(row, R.id.tv_descp_customer_manual_notification));
        assertFalse(text(row, R.id.tv_date_customer_manual_notification).isEmpty());

        Toolbar toolbar = inbox.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.rahmani_search).getActionView();
        // Filtering narrows the same adapter to the one Diwali notification before its delete icon
        // is tapped.
        search.setQuery("diwali", false);
        assertEquals(1, adapter.getCount());
        adapter.getView(0, null, lv).findViewById(R.id.delete_image_icon).performClick();
        Screens.waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        // The delete removes the notification from the backend for this mobile only.
        assertTrue(backend.notifications.stream().noneMatch(n -> n.mobile.equals(mobile) && n.title.equals("Diwali offer")));
        // After deleting, the inbox starts itself again, and the new screen lists the one
        // notification left.
        Intent reload = shadowOf(inbox).getNextStartedActivity();
        assertEquals(CustomerNotificationsActivity.class.getName(), reload.getComponent().getClassName());
        ListAdapter after = loaded(start(reload), R.id.lv_customer_notifications);
        assertEquals(1, after.getCount());
    }

    @Test
    public void alertsShowStoredMessagesAndBackEmptiesThem() {
        signIn("b1");
        TinyDB tinyDB = new TinyDB(RuntimeEnvironment.getApplication());
        // Alerts are read from the bookingList entry of TinyDB, so the list is stored before the
        // screen opens.
        tinyDB.putListString("bookingList", new ArrayList<>(Arrays.asList("Your booking BK1 is confirmed")));
        Activity alerts = open("Alerts");
        ListView lv = alerts.findViewById(R.id.lvNotify);
        assertEquals("Your booking BK1 is confirmed", text(lv.getAdapter().getView(0, null, lv), R.id.tv_driverDetail));
        alerts.onBackPressed();
        // Pressing Back empties the stored alerts and returns to the customer home.
        assertTrue(tinyDB.getListString("bookingList").isEmpty());
        assertEquals(CustomerNavActivity.class.getName(), shadowOf(alerts).getNextStartedActivity().getComponent().getClassName());
    }
}
