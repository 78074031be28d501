/*
 * Drives the admin booking screens under Robolectric against the salonstub Backend, then checks
 * both what the screens show and what the Backend's booking and customer records hold afterwards.
 * Each test seeds its own booking through booking(), writes the preference keys the screens read
 * at setup, builds an activity, clicks through it, and rebuilds the next screen from the Intent
 * the previous one started. row() finds a booking's list row inside one tab of the pager, and
 * toast() waits for messages posted after a click returns. The flows covered are confirm, reject
 * with a reason, serve with a styler, and serve with a points redemption.
 */
package com.brileria.manjuslongesalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brileria.manjuslongesalon.admin.AdminBookingsActivity;
import com.brileria.manjuslongesalon.admin.AdminNavActivity;
import com.brileria.manjuslongesalon.admin.RejectByAdminConfirmActivity;
import com.brileria.manjuslongesalon.admin.StylerListAlertActivity;
import com.brileria.manjuslongesalon.admin.redeem.RedeemFirstsActivity;
import com.brileria.manjuslongesalon.admin.redeem.RedeemSecondPageActivity;
import com.brileria.manjuslongesalon.admin.redeem.RedeemThirdPageActivity;
import com.brileria.manjuslongesalon.customersactivities.MyTransactionsActivity;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.response.BookingResponse;

import java.util.List;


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
public class AdminBookingsTest {
    /**
     * Backend the tests both seed and read back; the app's changes to its records are what the
     * assertions check.
     */
    Backend backend;
    /**
     * sp is the app's sign-in store and defaults the default preferences; screens read branch,
     * booking, mobile and price keys from them, so each key must be written before the activity
     * under test is set up.
     */
    SharedPreferences sp, defaults;

    @Before
    public void setUp() {
        backend = Screens.backend();
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        defaults = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A customer with the given points and a pending booking of Haircut (fs1, offer price 250) at b1. */
    private Backend.Booking booking(String branch, int points) {
        Backend.Customer c = Screens.customer(Screens.freshMobile("620"));
        c.points = points;
        c.branches.add(branch);
        // The service follows the branch, fs1 at b1 and fs7 elsewhere, at price 300; the offer
        // price of 250 set next is what the admin row shows as 250.0.
        Backend.Booking b = Screens.booking(c.mobile, branch, branch.equals("b1") ? "fs1" : "fs7", 300);
        b.offerPrice = 250;
        return b;
    }

    /** The row of booking number in the tab titled status, or null. */
    private View row(AdminBookingsActivity a, String status, String number) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The adapter may be attached only after setup returns, so the pager is polled first.
        Screens.waitFor(() -> pager.getAdapter() != null);
        PagerAdapter pages = pager.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            if (!status.equals(pages.getPageTitle(i))) {
                continue;
            }
            // Switching without animation and idling the main looper lets the pager create and
            // attach that page's fragment before it is looked up.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Pages are found by the tag a FragmentPagerAdapter gives them,
            // android:switcher:<pager id>:<position>, so the index must match the page just
            // selected.
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
            ListView lv = f.getView().findViewById(R.id.adminBookingList);
            for (int j = 0; j < lv.getAdapter().getCount(); j++) {
                // Each row is built fresh with no recycled view, so every booking in the list is
                // checked, not only those on screen.
                View v = lv.getAdapter().getView(j, null, lv);
                if (number.equals(((TextView) v.findViewById(R.id.tvBookingNum_transac_m)).getText().toString())) {
                    return v;
                }
            }
        }
        // Null covers both a missing tab and a tab without the booking, which lets callers assert
        // absence.
        return null;
    }

    private String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void toast(String text) {
        // Polls until the latest toast matches, since the message can be posted after the click
        // has returned.
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmMovesPendingBookingToConfirmedTab() {
        Backend.Booking b = booking("b1", 0);
        sp.edit().putString("branchid", "b1").commit();
        ActivityController<AdminNavActivity> home = Robolectric.buildActivity(AdminNavActivity.class).setup();
        TextView pending = home.get().findViewById(R.id.tv_pending), confirmed = home.get().findViewById(R.id.tv_confirmed);
        // Counts as the home screen should show them, joined with no separator, for example
        // Pending : 3Confirmed : 1.
        String counts = "Pending : " + Screens.count("b1", "Pending") + "Confirmed : " + Screens.count("b1", "Confirmed");
        Screens.waitFor(() -> counts.equals("" + pending.getText() + confirmed.getText()));
        // Home is stopped, not destroyed, so the same instance can be brought back later.
        home.pause().stop();
        AdminBookingsActivity a = Robolectric.buildActivity(AdminBookingsActivity.class).setup().get();
        View row = row(a, "Pending", b.number);
        assertEquals(b.mobile, ((TextView) row.findViewById(R.id.tvCustomerMobile_transac_m)).getText().toString());
        assertEquals("250.0", ((TextView) row.findViewById(R.id.tv_tot_amount_bookings)).getText().toString());
        // A pending booking has no styler yet, so the styler-name row is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.ll_stylername).getVisibility());
        row.findViewById(R.id.but_confirm).performClick();
        toast("Booking Confirmed");
        assertEquals("Confirmed", b.status);
        // Confirming starts the bookings screen again; that Intent is rebuilt into a new activity
        // so the tabs are read fresh.
        Intent next = Screens.nextStarted(a);
        AdminBookingsActivity again = Robolectric.buildActivity(AdminBookingsActivity.class, next).setup().get();
        assertNull(row(again, "Pending", b.number));
        assertEquals(View.VISIBLE, row(again, "Confirmed", b.number).findViewById(R.id.but_served).getVisibility());
        // Restarting and resuming the same activity, rather than building a new one, checks that
        // the counts refresh on return.
        home.restart().start().resume();
        String now = "Pending : " + Screens.count("b1", "Pending") + "Confirmed : " + Screens.count("b1", "Confirmed");
        Screens.waitFor(() -> now.equals("" + pending.getText() + confirmed.getText()));
        assertEquals(now, "" + pending.getText() + confirmed.getText());
        // The counts must have changed, for example Pending : 3Confirmed : 1 becoming Pending :
        // 2Confirmed : 2.
        assertNotEquals(counts, now);
    }

    @Test
    public void allBranchesListsEveryBranchAndOneBranchOnlyItsOwn() {
        Backend.Booking b = booking("b2", 0);
        // All is the branch id the super admin's all-branches choice stores, so the list must
        // include the b2 booking.
        sp.edit().putString("branchid", "All").commit();
        ActivityController<AdminBookingsActivity> all = Robolectric.buildActivity(AdminBookingsActivity.class).setup();
        assertNotNull(row(all.get(), "Pending", b.number));
        // A rotation re-creates the screen, and its tabs list the bookings again.
        all.recreate();
        assertNotNull(row(all.get(), "Pending", b.number));
        // Changed after the first screen was built; only the screen created next reads b1, and it
        // must leave out the b2 booking.
        sp.edit().putString("branchid", "b1").commit();
        assertNull(row(Robolectric.buildActivity(AdminBookingsActivity.class).setup().get(), "Pending", b.number));
    }

    @Test
    public void pendingListHoldsOnlyPendingBookings() {
        Backend.Booking pending = booking("b1", 0), confirmed = booking("b1", 0);
        confirmed.status = "Confirmed";
        // Calls the data layer directly, so its filtering is checked without any screen.
        List<BookingResponse> list = new AdminConsumtion().getAllPendingBookingByFranchiseId("b1");
        assertTrue(list.stream().anyMatch(x -> x.getBookingnumber().equals(pending.number)));
        // allMatch is true on an empty list, which is why the anyMatch above must also hold; the
        // confirmed booking at the same branch is what this check would catch.
        assertTrue(list.stream().allMatch(x -> x.getStatus().equals("Pending")));
    }

    @Test
    public void rejectWithReasonShowsInCustomersBookings() {
        Backend.Booking b = booking("b1", 0);
        sp.edit().putString("branchid", "b1").putString("bookingId", b.id).commit();
        RejectByAdminConfirmActivity a = Robolectric.buildActivity(RejectByAdminConfirmActivity.class).setup().get();
        EditText reason = a.findViewById(R.id.et_rejection_reason);
        // The reject button is taken by position, the third child of the reason field's parent.
        View reject = ((ViewGroup) reason.getParent()).getChildAt(2);
        // With an empty reason the click must leave the booking Pending and open no screen.
        reject.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Pending", b.status);
        assertNull(shadowOf(a).getNextStartedActivity());
        reason.setText("Stylist on leave");
        reject.performClick();
        // The expected text keeps its double space and must match exactly.
        toast("Rejected  Successfully");
        assertEquals("Rejected", b.status);
        assertEquals("Stylist on leave", b.reason);
        assertEquals(AdminBookingsActivity.class.getName(), Screens.nextStarted(a).getComponent().getClassName());
        // Signing in as the booking's customer, by mobile, opens that customer's own history.
        sp.edit().putString("mobile", b.mobile).commit();
        MyTransactionsActivity mine = Robolectric.buildActivity(MyTransactionsActivity.class).setup().get();
        ListView lv = mine.findViewById(R.id.lv_transactions_w);
        Screens.waitFor(() -> lv.getAdapter() != null);
        // Only row 0 is read, so this relies on the new booking being listed first for this
        // customer.
        View r = lv.getAdapter().getView(0, null, lv);
        assertEquals("Rejected", ((TextView) r.findViewById(R.id.tvBookingStatus)).getText().toString());
        assertEquals("Stylist on leave", ((TextView) r.findViewById(R.id.tvReason_transac_w)).getText().toString());
    }

    @Test
    public void servedWithStylerCompletesAndEarnsPoints() {
        Backend.Booking b = booking("b1", 0);
        b.status = "Confirmed";
        sp.edit().putString("branchid", "b1").putString("bookingId", b.id).commit();
        // The serve flow reads the customer's mobile and the price from the default preferences,
        // not from the sign-in store.
        defaults.edit().putString("customermobilenumber", b.mobile).putString("price", "250.0").commit();
        StylerListAlertActivity a = Robolectric.buildActivity(StylerListAlertActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_styler_alert);
        Screens.waitFor(() -> lv.getAdapter() != null);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            // Picks the styler whose mobile is 9845100002; the booking later records that styler
            // as sy2.
            if ("9845100002".equals(((TextView) v.findViewById(R.id.stylermobile)).getText().toString())) {
                v.performClick();
            }
        }
        Intent next = Screens.nextStarted(a);
        RedeemFirstsActivity first = Robolectric.buildActivity(RedeemFirstsActivity.class, next).setup().get();
        // Points show only after setup returns, so the wait holds until the balance of 0 appears.
        Screens.waitFor(() -> text(first, R.id.tv_total_points).equals("0"));
        assertEquals(b.mobile, text(first, R.id.tv_cus_mob_no));
        assertEquals("250.0", text(first, R.id.tv_amount));
        first.findViewById(R.id.btn_serve).performClick();
        toast("Served  Successfully");
        assertEquals("Completed", b.status);
        assertEquals("sy2", b.styler);
        // Serving earns 25 points on top of the starting 0.
        assertEquals(25, backend.customers.get(b.mobile).points);
        assertEquals(AdminBookingsActivity.class.getName(), Screens.nextStarted(first).getComponent().getClassName());
    }

    @Test
    public void redeemPointsWhileServing() {
        Backend.Booking b = booking("b1", 100);
        b.status = "Confirmed";
        sp.edit().putString("branchid", "b1").putString("bookingId", b.id).commit();
        // The styler is written straight into the preferences, skipping the styler list the
        // previous test went through.
        defaults.edit().putString("customermobilenumber", b.mobile).putString("price", "250.0")
                .putString("stylermobilenumber", "9845100001").commit();
        RedeemFirstsActivity first = Robolectric.buildActivity(RedeemFirstsActivity.class).setup().get();
        Screens.waitFor(() -> text(first, R.id.tv_total_points).equals("100"));
        first.findViewById(R.id.btn_reedem).performClick();
        RedeemSecondPageActivity second = Robolectric.buildActivity(RedeemSecondPageActivity.class, Screens.nextStarted(first)).setup().get();
        assertEquals("100", text(second, R.id.tv_total_point));
        EditText points = second.findViewById(R.id.et_points);
        second.findViewById(R.id.btn_submit).performClick();
        // Validation toasts come on the click itself, so no wait is needed; an empty field is
        // caught first.
        assertEquals("Please Enter Points", ShadowToast.getTextOfLatestToast());
        points.setText("150");
        second.findViewById(R.id.btn_submit).performClick();
        // 150 is more than the 100-point balance and is refused.
        assertEquals("Please Enter Valid Points", ShadowToast.getTextOfLatestToast());
        points.setText("50");
        second.findViewById(R.id.btn_submit).performClick();
        RedeemThirdPageActivity third = Robolectric.buildActivity(RedeemThirdPageActivity.class, Screens.nextStarted(second)).setup().get();
        assertEquals("250.0", text(third, R.id.tv_service_price));
        // Redeeming 50 points takes 5.0 off: 250.0 becomes 245.0, which the booking then records
        // as paid.
        assertEquals("245.0", text(third, R.id.tv_discount_price));
        third.findViewById(R.id.btn_reedems).performClick();
        toast("Success");
        assertEquals("Completed", b.status);
        assertEquals(245.0, b.paid, 0.001);
        // Balance after serving: 100 held, minus 50 redeemed, plus 25 earned, giving 75.
        assertEquals(100 - 50 + 25, backend.customers.get(b.mobile).points);
        assertEquals(AdminBookingsActivity.class.getName(), Screens.nextStarted(third).getComponent().getClassName());
    }
}
