/*
 * The menu uses the same parallel-list pattern as the admin home: add appends a label to navList
 * and a target class to screens, and a null class marks Logout, the last of sixteen rows. onCreate
 * stores "Women" as nav and "in" as status in the "Login_majestic" preferences and reads the
 * mobile number and branch id. It then registers the device and starts CustomerCheckStatusService,
 * and loads the slider images once if a network is active. Each onResume refreshes the customer's
 * points and writes them, along with ppr, back into the same preferences.
 */
package com.brileria.manjuslongesalon.customersactivities;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.AskGenderActivity;
import com.brileria.manjuslongesalon.LogRegActivity;
import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.customersactivities.referandearnpoints.ReferAndEarnActivity;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.dao.MacAddressFile;
import com.brileria.manjuslongesalon.staticpojos.Nav_List_Item_Details;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.manjuslongesalon.utilities.CustomerCheckStatusService;
import com.brileria.pojos.AdSlider;
import com.brileria.pojos.Customers;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer home: the branch's slider images above the menu of customer screens.
 */
public class CustomerNavActivity extends AppCompatActivity {
    Context context = this;
    SharedPreferences sp;
    ListView lvNav;
    /**
     * Holds one ImageView per slider image, appended by GetSliderImagesAsync.
     */
    LinearLayout llSlider;
    List<Nav_List_Item_Details> navList = new ArrayList<>();
    List<Class<?>> screens = new ArrayList<>();
    String mobile, branchid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_nav);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        lvNav = (ListView) findViewById(R.id.lvNav);
        llSlider = (LinearLayout) findViewById(R.id.llSlider);

        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        // nav is set to "Women" here, whereas the admin home writes "Admin".
        sp.edit().putString("nav", "Women").putString("status", "in").apply();
        mobile = sp.getString("mobile", "");
        branchid = sp.getString("branchid", "");

        add("Services", ServicesActivity.class);
        add("Book appointment", BookingActivity.class);
        add("My bookings", MyTransactionsActivity.class);
        add("Offers", OffersActivity.class);
        add("Gallery", GalleryActivity.class);
        add("Reviews", ReviewsCustomerActivity.class);
        add("Loyalty points", LoyaltyPointsActivity.class);
        add("Points history", PointTransactionsHistoryActivity.class);
        add("Refer and earn", ReferAndEarnActivity.class);
        add("Notifications", CustomerNotificationsActivity.class);
        add("Alerts", AllNotificationsActivity.class);
        add("Contact us", ContactUsActivity.class);
        add("Change branch", SelectBranchActivity.class);
        add("Gender", AskGenderActivity.class);
        add("Set password", SavePasswordActivity.class);
        // Position 15 of 16; its null screen sends a click to the sign-out branch.
        add("Logout", null);
        lvNav.setAdapter(new ArrayAdapter<Nav_List_Item_Details>(context, R.layout.row_nav, navList) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = getLayoutInflater().inflate(R.layout.row_nav, parent, false);
                ((TextView) view.findViewById(R.id.tv_nav_item)).setText(navList.get(position).getLv_item());
                return view;
            }
        });
        lvNav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (screens.get(position) == null) {
                    // Only status is changed here, so nav keeps "Women".
                    sp.edit().putString("status", ConfigParlour.OUT_OF_APP).apply();
                    startActivity(new Intent(context, LogRegActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(context, screens.get(position)));
                }
            }
        });

        MacAddressFile.checkDeviceTypeAndStoreTokenEtc(context, getPackageManager());
        startService(new Intent(context, CustomerCheckStatusService.class));
        if (new CheckInternetActivity().isInternetConnected(context)) {
            // Slider images load once per create, not per resume, because each result appends new
            // views to llSlider. Reloading on every resume would stack duplicate images.
            new GetSliderImagesAsync().execute(branchid);
        } else {
            Toast.makeText(context, ConfigParlour.CHECKNETCONNECTION, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points change while other screens are open, so they load each time the home shows.
        if (new CheckInternetActivity().isInternetConnected(context)) {
            // The mobile number and branch id travel as one comma-joined parameter, e.g. mobile
            // "98" and branch "7" give "98,7".
            new GetPointsAsync().execute(mobile + "," + branchid);
        }
    }

    void add(String item, Class<?> screen) {
        navList.add(new Nav_List_Item_Details(item));
        screens.add(screen);
    }

    @SuppressLint("StaticFieldLeak")
    private class GetSliderImagesAsync extends AsyncTask<String, Void, List<AdSlider>> {
        @Override
        protected List<AdSlider> doInBackground(String... params) {
            return new CustomerConsumption().getallsliderimagesbyfranchiseid(params[0]);
        }

        @Override
        protected void onPostExecute(List<AdSlider> sliders) {
            super.onPostExecute(sliders);
            // Each slider gets its own new ImageView appended to llSlider, so n entries give n
            // views and an empty list adds none.
            for (AdSlider slider : sliders) {
                ImageView imageView = new ImageView(context);
                imageView.setAdjustViewBounds(true);
                // Width is WRAP_CONTENT and height is MATCH_PARENT; with adjustViewBounds set, the
                // width follows the image's aspect ratio.
                llSlider.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Picasso fetches the URL asynchronously and fills the view once the image
                // arrives.
                Picasso.with(context).load(slider.getImage()).into(imageView);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetPointsAsync extends AsyncTask<String, Void, Customers> {
        @Override
        protected Customers doInBackground(String... params) {
            return new CustomerConsumption().getreferralcode_totalpoints(params[0]);
        }

        @Override
        protected void onPostExecute(Customers customers) {
            super.onPostExecute(customers);
            // LoyaltyPointsActivity parses ppr with Integer.parseInt, so it is stored without decimals.
            if (customers.getPoints() != null && customers.getPpr() != null) {
                sp.edit().putString("points", "" + customers.getPoints())
                        .putString("ppr", "" + customers.getPpr().intValue()).apply();
            }
        }
    }
}
