/*
 * Tests the franchise admin's service screens: editing a service's prices and adding a new service
 * to a branch, each checked against the Backend seed. open() writes the sign-in preferences and
 * goes through the admin home menu; AdminManageListsTest uses it too. Price validation is walked
 * case by case before a valid submit, and each test afterwards restores or removes what it changed
 * in the seed.
 */
package com.brileria.manjuslongesalon;

import static com.brileria.manjuslongesalon.Screens.click;
import static com.brileria.manjuslongesalon.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brileria.manjuslongesalon.admin.AddServicesActivity;
import com.brileria.manjuslongesalon.admin.AdminNavActivity;
import com.brileria.manjuslongesalon.admin.UpdateServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import salonstub.Backend;

@RunWith(RobolectricTestRunner.class)
public class AdminManageServicesTest {

    /** Signs in as the Indiranagar franchise admin and opens a menu entry of the admin home. */
    static Activity open(String entry) {
        // Called before any screen is built; its return value is not needed here.
        Screens.backend();
        // Writes the keys a franchise admin sign-in leaves, so the home opens for branch b1
        // without going through LoginActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Login_majestic", 0).edit().putString("mobile", "9000000002")
                .putString("type", "Franchise Admin").putString("branchid", "b1").putString("branchname", "Indiranagar").commit();
        return Screens.menu(Robolectric.buildActivity(AdminNavActivity.class).setup().get(), entry);
    }

    /** The row of the named service, as the list shows it. */
    private View row(ListView lv, String name) {
        Screens.waitFor(() -> lv.getAdapter() != null);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Rows are built fresh from the adapter, so every service is matched, not only those
            // on screen.
            View row = lv.getAdapter().getView(i, null, lv);
            if (((TextView) row.findViewById(R.id.tvServiceName)).getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    private void prices(Activity a, String price, String offer) {
        ((EditText) a.findViewById(R.id.et_actual_price)).setText(price);
        ((EditText) a.findViewById(R.id.et_offer_price)).setText(offer);
        // Update is clicked after both fields are set, so each call tries one price pair.
        click(a, "Update");
    }

    @Test
    public void franchiseAdminUpdatesServicePrices() {
        Backend backend = Screens.backend();
        Activity list = open("Services");
        ListView lv = list.findViewById(R.id.lvServices);
        assertNotNull(row(lv, "Hair Spa"));
        assertNotNull(row(lv, "Beard Trim"));
        row(lv, "Manicure").findViewById(R.id.ll_services_list).performClick();
        Activity update = start(Screens.nextStarted(list));
        assertEquals(UpdateServiceActivity.class, update.getClass());
        // Manicure is seeded at 400, shown as 400.0.
        assertEquals("400.0", ((EditText) update.findViewById(R.id.et_actual_price)).getText().toString());

        prices(update, "420", "420");
        // An offer equal to the price is refused.
        assertEquals("Offer Price should be less than Price", ShadowToast.getTextOfLatestToast());
        // Zero and negative values get the price message.
        prices(update, "0", "-10");
        assertEquals("Please Enter correct Price", ShadowToast.getTextOfLatestToast());
        // A lone dot gets the same message.
        prices(update, ".", "380");
        assertEquals("Please Enter correct Price", ShadowToast.getTextOfLatestToast());

        prices(update, "420", "380");
        // The Intent back to the list is taken here and rebuilt below, so the list is loaded
        // again.
        Intent back = Screens.nextStarted(update);
        assertEquals("Service Updated Successfully", ShadowToast.getTextOfLatestToast());
        // fs6 is the Manicure service this screen edited.
        Backend.Service manicure = backend.seed.services.stream().filter(s -> s.id.equals("fs6")).findFirst().get();
        assertEquals(420.0, manicure.price, 0);
        assertEquals(380.0, manicure.offerprice, 0);
        View shown = row(start(back).findViewById(R.id.lvServices), "Manicure");
        assertEquals("380.0", ((TextView) shown.findViewById(R.id.textview_offer_price)).getText().toString());
        // Puts the seed back so later tests see Manicure at 400 with no offer.
        manicure.price = 400;
        manicure.offerprice = 0;
    }

    @Test
    public void franchiseAdminAddsService() {
        Backend backend = Screens.backend();
        Activity list = open("Services");
        list.findViewById(R.id.imageview_add_service).performClick();
        AddServicesActivity add = (AddServicesActivity) start(shadowOf(list).getNextStartedActivity());
        Spinner spinner = add.findViewById(R.id.spinner_services_list);
        // The spinner fills after setup returns; it must hold 2 entries, and index 1 is the
        // service chosen below.
        Screens.waitFor(() -> spinner.getCount() > 1);
        assertEquals(2, spinner.getCount());
        // Loyalty is on at b1: the yes/no row shows, the points field waits for "yes".
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_rb_opt).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.ll_loyality_points).getVisibility());
        EditText price = add.findViewById(R.id.et_price), offer = add.findViewById(R.id.et_offer_price);
        price.setText("350");
        click(add, "Submit");
        // The service choice is checked before the price: even with a price typed, no selection is
        // refused, so index 0 counts as no choice.
        assertEquals("Please Select One Option", ShadowToast.getTextOfLatestToast());
        price.setText("");
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(add, "Submit");
        // With a service chosen, an empty price is refused next.
        assertEquals("Please Enter Price", ShadowToast.getTextOfLatestToast());
        price.setText("350");
        offer.setText("350");
        click(add, "Submit");
        assertEquals("Offer price should be less than price", ShadowToast.getTextOfLatestToast());

        offer.setText("300");
        // Choosing yes is what makes the loyalty points field take part.
        add.findViewById(R.id.rb_yes).performClick();
        ((EditText) add.findViewById(R.id.et_loyality_points)).setText("30");
        click(add, "Submit");
        Screens.waitFor(() -> "Service added successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The new service is found by branch b1 and master id m3, the entry chosen at spinner
        // index 1.
        Backend.Service added = backend.seed.services.stream().filter(s -> s.branch.equals("b1") && s.master.equals("m3")).findFirst().get();
        assertEquals(350.0, added.price, 0);
        assertEquals(300.0, added.offerprice, 0);
        assertEquals(30, added.points);
        assertEquals("Head Massage", added.name);
        // Removed so the seed is as before.
        backend.seed.services.remove(added);
    }
}
