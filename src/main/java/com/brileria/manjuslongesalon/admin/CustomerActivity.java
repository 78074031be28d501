/*
 * Lists the customers of the branch stored under "branchid" in the "Login_majestic" preferences
 * and lets the admin filter them from the toolbar search. onCreate starts
 * GetallCustomerByFranchiseIdAsync only when a connection is present. Its result becomes an
 * AllCustomersAdapter on the list view, and the search listener passes each text change to that
 * adapter's filter. Pulling to refresh restarts the activity, so the fetch runs again through
 * onCreate. The adapter keeps a full copy of the loaded customers beside the list it displays, and
 * each filter rebuilds the displayed list from that copy.
 */
package com.brileria.manjuslongesalon.admin;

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
import android.view.MenuInflater;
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
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.pojos.Customers;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomerActivity extends AppCompatActivity {

Context context=this;
/**
 * Null until the first fetch returns at least one customer; the search listener checks for this
 * before filtering.
 */
AllCustomersAdapter customerListVAdapter;
ListView lvCustomer;
/**
 * Read once in onCreate; a missing key gives an empty string, which is still passed to the fetch.
 */
String branchid;
SharedPreferences sp;
ProgressBar pb;
    /**
     * Assigned inside the AllCustomersAdapter constructor rather than in onCreate.
     */
    AnimationManager animationManager;
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        lvCustomer=findViewById(R.id.lvCustomer);
        pb = ConfigParlour.getWomenProgressBarInstance(CustomerActivity.this);
        pb.setVisibility(View.GONE);
        sp=getSharedPreferences("Login_majestic",MODE_PRIVATE);
        branchid = sp.getString("branchid", "");
        // Without a connection nothing is fetched, and the list stays empty with no message.
        if(new CheckInternetActivity().isInternetConnected(context)){
            new GetallCustomerByFranchiseIdAsync().execute(branchid);

        }


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh by restarting the activity without animation
                Intent intent = new Intent(context, CustomerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });
    }




    /**
     * Runs the customer fetch off the main thread and keeps the progress bar visible from
     * onPreExecute until onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetallCustomerByFranchiseIdAsync extends AsyncTask<String, Void, List<Customers>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<Customers> doInBackground(String... strings) {
            // Only the first argument, the branch id, is used.
            return new AdminConsumtion().getAllAdminCustomersByFranchiseId(strings[0]);
        }

        @Override
        protected void onPostExecute(List<Customers> region) {
            super.onPostExecute(region);
            pb.setVisibility(View.GONE);
            // An empty result leaves any existing adapter in place and only shows a toast.
            if (region.size() > 0) {
                customerListVAdapter=new AllCustomersAdapter(CustomerActivity.this,region);
                lvCustomer.setAdapter(customerListVAdapter);
            } else {
                Toast.makeText(context, "No Customer Available", Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * Inflates the search menu and wires its SearchView so that each change of text filters the
     * current adapter. Submit returns false, which leaves its handling to the view.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search_menu, menu);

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
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter only exists once customers have been loaded
                if (customerListVAdapter != null) {
                    // Trimming turns a query of only spaces into an empty one, which restores the
                    // full list.
                    customerListVAdapter.filter(newText.trim());
                }
                lvCustomer.invalidate();
                return true;
            }
        });

        // Both callbacks return true so that the action view is allowed to open and close.
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                 return true;
            }
        });

        return true;
    }

    /**
     * Row adapter whose count and rows come from customersList, the filtered list, while arraylist
     * holds every customer given to the constructor.
     */
    public class AllCustomersAdapter extends BaseAdapter {
        Context context;
        ArrayList<Customers> arraylist;
        List<Customers> customersList;
        private LayoutInflater inflater=null;
        /**
         * Copying the incoming list into arraylist lets later filters start again from the full
         * set after customersList has been replaced.
         */
        AllCustomersAdapter(CustomerActivity context, List<Customers> lc) {
            this.customersList = lc;
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            animationManager = new AnimationManager();
            arraylist = new ArrayList<Customers>();
            arraylist.addAll(this.customersList);
        }

        @Override
        public int getCount() {
            return customersList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Each call inflates a new row. It loads the customer's image through Picasso, showing
            // a placeholder until the image arrives, and sets the mobile number.
            Holder holder = new Holder();
            View rowView;
            rowView = inflater.inflate(R.layout.rowcustomer, null);
            holder.tvcustomermobile = (TextView) rowView.findViewById(R.id.tvcustomermobile);
            holder.customerImageI = (ImageView)rowView.findViewById(R.id.customerImageI);
            Picasso.with(context).load(customersList.get(i).getImage()).placeholder(R.drawable.mainicons).into(holder.customerImageI);
            holder.tvcustomermobile.setText(customersList.get(i).getMobilenumber());
            return rowView;
        }

        /**
         * Lower-cases the query with the default locale and keeps customers whose lower-cased
         * gender or mobile number contains it; an empty query restores everyone. For example, "98"
         * keeps a customer whose number is "9876543210" and drops one with "9123456780" unless
         * that customer's gender contains "98".
         */
        void filter(String charText) {

            charText = charText.toLowerCase(Locale.getDefault());
            // A fresh list is built rather than clearing the old one, so the list first passed to
            // the constructor is never changed.
            customersList = new ArrayList<Customers>();
            if (charText.length() == 0) {
                customersList.addAll(arraylist);
            } else {
                for (Customers pet : arraylist) {
                    // The else-if adds a customer only once even when both the gender and the
                    // number match.
                    if (charText.length() != 0 && pet.getGender().toLowerCase(Locale.getDefault())
                            .contains(charText)) {
                        customersList.add(pet);
                    } else if (charText.length() != 0 && pet.getMobilenumber().toLowerCase(Locale.getDefault())
                            .contains(charText)) {
                        customersList.add(pet);
                    }
                }
            }
            // Makes the list view redraw with the new count and rows.
            notifyDataSetChanged();
        }

        class Holder {
            TextView tvcustomermobile,tvgendercustomer;
            ImageView customerImageI;

        }

    }

}
