/*
 * The menu is built from two parallel lists: navList holds the labels and screens holds the target
 * classes. add fills both together, so a row's position indexes both lists. A null screen marks
 * the Logout row, which writes the logged-out status and returns to LogRegActivity. onCreate also
 * records "Admin" as nav and "in" as status in the "Login_majestic" preferences, runs the device
 * registration helper and starts CustomerCheckStatusService. Booking counts for the saved branch
 * id are fetched in onResume by BookingCountAsync.
 */
package com.brileria.manjuslongesalon.admin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.LogRegActivity;
import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.customersactivities.GalleryActivity;
import com.brileria.manjuslongesalon.customersactivities.ServicesActivity;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.dao.MacAddressFile;
import com.brileria.manjuslongesalon.staticpojos.Nav_List_Item_Details;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.manjuslongesalon.utilities.CustomerCheckStatusService;
import com.brileria.response.BookingCountResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Admin home: the branch's pending, confirmed and cancelled booking counts above the admin menu.
 */
public class AdminNavActivity extends AppCompatActivity {
    Context context = this;
    SharedPreferences sp;
    ListView lvNav;
    TextView tv_pending, tv_confirmed, tv_cancelled;
    /**
     * Row labels; index i here matches index i in screens.
     */
    List<Nav_List_Item_Details> navList = new ArrayList<>();
    /**
     * The activity each row opens; a null entry means Logout.
     */
    List<Class<?>> screens = new ArrayList<>();
    String branchid, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_nav);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        lvNav = (ListView) findViewById(R.id.lvNav);
        tv_pending = (TextView) findViewById(R.id.tv_pending);
        tv_confirmed = (TextView) findViewById(R.id.tv_confirmed);
        tv_cancelled = (TextView) findViewById(R.id.tv_cancelled);

        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        // Marks the stored session as a signed-in admin one. The Logout row resets both values.
        sp.edit().putString("nav", "Admin").putString("status", "in").apply();
        branchid = sp.getString("branchid", "");
        // The account type decides whether the branch-change row is offered.
        type = sp.getString("type", "");

        add("Bookings", AdminBookingsActivity.class);
        add("Services", ServicesActivity.class);
        add(ConfigParlour.CUSTOMERS, CustomerActivity.class);
        add(ConfigParlour.STYLERS, StylerActivity.class);
        add(ConfigParlour.REPORTS, ReportsActivity.class);
        add(ConfigParlour.REVIEWS, ReviewsActivity.class);
        add("Send notification", SendNotificationsActivity.class);
        add("Alerts", NotificationAdminActivity.class);
        add("Gallery", GalleryActivity.class);
        // Only an account whose type equals ConfigParlour.ADMIN gets the branch-change row. For
        // other types the list is one row shorter, so Logout moves up one position.
        if (type.equals(ConfigParlour.ADMIN)) {
            add("Change branch", SelectAdminBranchActivity.class);
        }
        // Logout is added last, with a null screen, which the click listener treats as the
        // sign-out row.
        add("Logout", null);
        lvNav.setAdapter(new ArrayAdapter<Nav_List_Item_Details>(context, R.layout.row_nav, navList) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Each row is inflated fresh, and its label is read from navList at the same
                // position.
                View view = getLayoutInflater().inflate(R.layout.row_nav, parent, false);
                ((TextView) view.findViewById(R.id.tv_nav_item)).setText(navList.get(position).getLv_item());
                return view;
            }
        });
        lvNav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: a non-ADMIN type has 10 rows, and position 9 is Logout with a null
                // entry. For an ADMIN type, Logout is position 10 of 11.
                if (screens.get(position) == null) {
                    // LauncherActivity checks nav "Admin" before status, so nav is cleared too.
                    sp.edit().putString("status", ConfigParlour.OUT_OF_APP).putString("nav", "").apply();
                    startActivity(new Intent(context, LogRegActivity.class));
                    // finish removes the admin home, so Back from the login screen does not return
                    // here.
                    finish();
                } else {
                    startActivity(new Intent(context, screens.get(position)));
                }
            }
        });

        MacAddressFile.checkDeviceTypeAndStoreTokenEtc(context, getPackageManager());
        startService(new Intent(context, CustomerCheckStatusService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts change while other screens are open, so they load each time the home shows.
        if (new CheckInternetActivity().isInternetConnected(context)) {
            new BookingCountAsync().execute(branchid);
        } else {
            Toast.makeText(context, ConfigParlour.CHECKNETCONNECTION, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends to both lists in one step, which keeps a label and its screen at the same index.
     */
    void add(String item, Class<?> screen) {
        navList.add(new Nav_List_Item_Details(item));
        screens.add(screen);
    }

    @SuppressLint("StaticFieldLeak")
    private class BookingCountAsync extends AsyncTask<String, Void, BookingCountResponse> {
        @Override
        protected BookingCountResponse doInBackground(String... params) {
            // Runs on a worker thread with the branch id as its single parameter.
            return new AdminConsumtion().bookingCountResponse(params[0]);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(BookingCountResponse count) {
            super.onPostExecute(count);
            // Each count follows a fixed label, e.g. a pending count of 3 shows as "Pending : 3".
            tv_pending.setText("Pending : " + count.getPendingcount());
            tv_confirmed.setText("Confirmed : " + count.getConfirmedcount());
            tv_cancelled.setText("Cancelled : " + count.getCancalledcount());
        }
    }
}
