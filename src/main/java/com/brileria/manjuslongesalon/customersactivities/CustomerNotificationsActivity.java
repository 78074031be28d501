/*
 * Lists the customer's manually sent notifications, with live search and per-item delete. onCreate
 * joins the stored mobile number and branch id into one comma-separated argument and fetches the
 * list on a background task. A non-empty result is wrapped in CustomerManualNotificationsAdapter.
 * The SearchView feeds each text change to the adapter's filter, which rebuilds the visible list
 * from a full copy taken when the adapter was built. Deleting an item runs
 * DeletemanualnotificationbyidAsync, and on "Success" the activity restarts itself to reload the
 * list, the same way pull-to-refresh does.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.ManualNotificationResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomerNotificationsActivity extends AppCompatActivity {


    ListView lv_customer_notifications;
    String branch_id;
    ProgressBar pb;
    AnimationManager animationManager;
    SharedPreferences sp;
    Context context = this;
    String customer_mobile;
    /**
     * Stays null until a non-empty list arrives. The search listener relies on its try/catch for
     * that case.
     */
    CustomerManualNotificationsAdapter customerManualNotificationsAdapter;

    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_notifications);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);


        lv_customer_notifications=(ListView)findViewById(R.id.lv_customer_notifications);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));
        pb = ConfigParlour.getWomenProgressBarInstance(CustomerNotificationsActivity.this);
        pb.setVisibility(View.GONE);


        // Refreshing relaunches the activity with no animation, so the whole fetch in onCreate
        // runs again.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Intent intent = new Intent(context, CustomerNotificationsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }
        );
        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);

        // Both values default to empty strings. A missing mobile number still produces an argument
        // such as ",3".
        customer_mobile = sp.getString("mobile", "");
        branch_id = sp.getString("branchid", "");

        if (new CheckInternetActivity().isInternetConnected(context)) {
           // For example, mobile "98765" and branch "3" give "98765,3". The server call receives
           // this single string.
           String CusNoWithFranchiseId = customer_mobile+","+branch_id;

            new GetNotificationsByFranchiseIdAsync().execute(CusNoWithFranchiseId);
        } else {
            Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    @SuppressLint("StaticFieldLeak")
    private class GetNotificationsByFranchiseIdAsync extends AsyncTask<String, Void, List<ManualNotificationResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<ManualNotificationResponse> doInBackground(String... params) {
            CustomerConsumption customerConsumption = new CustomerConsumption();

            // Runs off the UI thread, and the list goes unchanged to onPostExecute.
            return customerConsumption.getManualNotificationsByCusMobNum(params[0]);
        }

        @Override
        protected void onPostExecute(List<ManualNotificationResponse> response) {
            super.onPostExecute(response);
            pb.setVisibility(View.GONE);

            // An empty list leaves the adapter unset and only shows a toast, so the ListView keeps
            // whatever it had.
            if (response.size() > 0) {
                customerManualNotificationsAdapter = new CustomerManualNotificationsAdapter(CustomerNotificationsActivity.this, response);
                lv_customer_notifications.setAdapter(customerManualNotificationsAdapter);
            } else {
                Toast.makeText(context, "No Notifications Available", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.rahmani_search);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);


        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling. Filtering
                // already happens on every keystroke in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // When no adapter exists (empty result, offline start, or a fetch still running),
                // the resulting exception is caught and printed, and typing has no visible effect.
                try {
                    String text = newText.trim();
                    customerManualNotificationsAdapter.filter(text);
                    lv_customer_notifications.invalidate();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        // Both callbacks return true, so the search item may always expand and collapse.
        MenuItemCompat.OnActionExpandListener expandListener = new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {

                return true;

            }
        };

        // Assign expand listener.
        MenuItemCompat.setOnActionExpandListener(searchItem, expandListener);

        return true;
    }

    @Override
    public void onBackPressed() {
         // Opens the navigation screen first. super.onBackPressed then finishes this activity, and
         // the extra finish() repeats that.
         Intent intent = new Intent(context, CustomerNavActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        super.onBackPressed();
        finish();
    }

    /**
     * Keeps two lists. manualNotificationResponseList is what the rows show, and arraylist is the
     * unfiltered copy every search starts from.
     */
    public class CustomerManualNotificationsAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        Context context;
        List<ManualNotificationResponse> manualNotificationResponseList;

        ArrayList<ManualNotificationResponse> arraylist;

        /**
         * Besides its own fields, this assigns a new AnimationManager to the enclosing activity's
         * animationManager field.
         */
        CustomerManualNotificationsAdapter(CustomerNotificationsActivity customerNotificationsActivity, List<ManualNotificationResponse> response) {

            manualNotificationResponseList = response;
            this.context = customerNotificationsActivity;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            animationManager = new AnimationManager();

            this.arraylist = new ArrayList<>();
            // The copy is taken once, so searches never narrow each other. For example, "hair"
            // followed by "ha" searches all items again, not only the earlier hair matches.
            this.arraylist.addAll(manualNotificationResponseList);

        }

        @Override
        public int getCount() {
            return manualNotificationResponseList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index itself rather than the notification. getView reads the list
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is ignored. Holder only groups
            // the view lookups made for this one row.
            final Holder holder = new Holder();
            final View rowView;
            rowView = inflater.inflate(R.layout.row_customer_manual_notifications, null);

            holder.tv_title = (TextView) rowView.findViewById(R.id.tv_title_customer_manual_notification);
            holder.tv_date = (TextView) rowView.findViewById(R.id.tv_date_customer_manual_notification);
            holder.tv_descp = (TextView) rowView.findViewById(R.id.tv_descp_customer_manual_notification);
            holder.img_delete_notification = (ImageView) rowView.findViewById(R.id.delete_image_icon);

            holder.img_delete_notification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnimationManager animationManager = new AnimationManager();
                    animationManager.bounceView(view,context);
                    // The position indexes the list visible at click time. filter() calls
                    // notifyDataSetChanged, so rows are rebuilt and their positions match the
                    // filtered list.
                    String notificationid = manualNotificationResponseList.get(position).getNotificationid();

                    // The delete runs without a progress indicator, and the row stays until the
                    // result arrives.
                    new DeletemanualnotificationbyidAsync().execute(notificationid);

                }
            });

            holder.tv_title.setText(manualNotificationResponseList.get(position).getTitle());
            holder.tv_date.setText(manualNotificationResponseList.get(position).getDate());
            holder.tv_descp.setText(manualNotificationResponseList.get(position).getDescription());
            return rowView;
        }


        class Holder {
            TextView tv_title, tv_date, tv_descp;
            ImageView img_delete_notification;
        }

        // Matches the query against date, description and title
        void filter(String charText) {
            // Lowercasing both the query and the fields with the default locale makes the match
            // case-insensitive.
            charText = charText.toLowerCase(Locale.getDefault());
            // Assigning a new list leaves the original response list and the arraylist copy
            // untouched.
            manualNotificationResponseList = new ArrayList<>();
            if (charText.length() == 0) {
                manualNotificationResponseList.addAll(arraylist);
            } else {
                // Date, then description, then title are checked in turn, and the first hit adds
                // the item, so each item is added at most once. For example, "Offer" becomes
                // "offer" and matches the title "Festive Offer" only if neither date nor
                // description contains it.
                for (ManualNotificationResponse ars : arraylist) {
                    if (charText.length() != 0 && ars.getDate().toLowerCase(Locale.getDefault()).contains(charText)) {

                        manualNotificationResponseList.add(ars);

                    } else if (charText.length() != 0 && ars.getDescription().toLowerCase(Locale.getDefault()).contains(charText)) {

                        manualNotificationResponseList.add(ars);

                    } else if (charText.length() != 0 && ars.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {

                        manualNotificationResponseList.add(ars);

                    }


                }
            }
            // Makes the ListView re-query getCount and getView against the rebuilt list.
            notifyDataSetChanged();
        }
    }
    /**
     * Takes a single notification id and returns the server's result string.
     */
    @SuppressLint("StaticFieldLeak")
    public class DeletemanualnotificationbyidAsync extends AsyncTask<String,Void,String>
    {
        String deletenotification;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... notificationid) {

            CustomerConsumption customerConsumption = new CustomerConsumption();
            deletenotification = customerConsumption.deletemanualnotificationbyid(notificationid[0]);
            return deletenotification;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only the exact result "Success" restarts the activity, which refetches the list
            // without the deleted item. Any other result leaves the list as it is and shows
            // "Failure".
            if(s.equals("Success"))
            {

            Intent intent = new Intent(context, CustomerNotificationsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
                Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(context, "Failure", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
