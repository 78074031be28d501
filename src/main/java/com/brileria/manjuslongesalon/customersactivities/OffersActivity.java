/*
 * Lists the current offers for the customer's branch. onCreate reads the branch id from the
 * "Login_majestic" preferences and, when online, runs a background task that fetches the branch's
 * offers. The task shows the progress bar meanwhile, and on return it either binds the list
 * through OffersListAdapter or shows a toast. Each row shows the offer's text fields and loads its
 * image with Picasso, and swipe-to-refresh restarts the activity to fetch again.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
import com.brileria.response.OffersResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OffersActivity extends AppCompatActivity {

    Context context = this;
    SwipeRefreshLayout swipeRefreshLayout;
    OffersListAdapter offersListAdapter;
    ListView lvOffers;
    SharedPreferences sp;

    String branchid;
    ProgressBar pb;
    List<OffersResponse> offersResponses, offersResponseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Refreshing starts a new copy of this activity and finishes the current one, so onCreate
        // repeats the fetch; the no-animation flag hides the swap.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Intent intent = new Intent(context, OffersActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });

        lvOffers = (ListView) findViewById(R.id.lvOffers);

        pb = ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);

        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        // Falls back to an empty string when no branch is stored, and the request is still made
        // with it.
        branchid = sp.getString("branchid", "");

        // When offline, nothing is fetched and no message appears, leaving an empty list.
        if (new CheckInternetActivity().isInternetConnected(context)) {
            new GetOffersByBranchIdAsync().execute(branchid);
            Log.i("branchid----> ", branchid);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetOffersByBranchIdAsync extends AsyncTask<String, Void, List<OffersResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress bar stays visible until onPostExecute hides it.
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<OffersResponse> doInBackground(String... params) {
            // params[0] is the branch id passed to execute in onCreate.
            List<OffersResponse> customerProfileResponseList = new CustomerConsumption().getAllOffersByBranchId(params[0]);
            return customerProfileResponseList;
        }

        @Override
        protected void onPostExecute(List<OffersResponse> offersResponses) {
            super.onPostExecute(offersResponses);

            pb.setVisibility(View.GONE);

            // Offers are shown only when the list is non-empty and its first offer has an image.
            // Only the first offer is checked, so later offers without an image still get rows.
            // Both other paths show the same toast.
            if (offersResponses.size() > 0) {

                if (offersResponses.get(0).getOfferimage() != null) {

                    offersListAdapter = new OffersListAdapter(context, R.layout.rowoffers_customer, offersResponses);
                    lvOffers.setAdapter(offersListAdapter);
                } else {
                    Toast.makeText(context, "No Offers Available", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "No Offers Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Keeps its own reference to the list it was given and reads row data from it; passing the
     * same list to super lets ArrayAdapter report the row count.
     */
    public class OffersListAdapter extends ArrayAdapter {

        Context context;
        int reslay;
        private List<OffersResponse> servicesList;
        AnimationManager animationManager;

        OffersListAdapter(Context context, int resLayout, List<OffersResponse> objects) {
            super(context, resLayout, objects);
            this.context = context;
            reslay = resLayout;
            servicesList = objects;

            animationManager = new AnimationManager();
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

            // A new row is inflated on every call instead of reusing convertView.
            final View itemView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(reslay, parent, false);

            TextView tvShortDescp = (TextView) itemView.findViewById(R.id.tv_service_shortDescp);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitleOw);
            TextView tvBranch = (TextView) itemView.findViewById(R.id.tvBranchOw);
            TextView tvDescp = (TextView) itemView.findViewById(R.id.tvdescpOw);
            TextView tvEndDate = (TextView) itemView.findViewById(R.id.tvEndDateOw);

            ImageView ivOffer = (ImageView) itemView.findViewById(R.id.ivOw);

            tvShortDescp.setText(servicesList.get(position).getShortdescription());
            tvTitle.setText(servicesList.get(position).getTitle());
            tvDescp.setText(servicesList.get(position).getLongdescription());
            tvEndDate.setText(servicesList.get(position).getEnddate());

            // Picasso loads the offer's image asynchronously into the row's ImageView, using the
            // image value as given.
            Picasso.with(context).load(servicesList.get(position).getOfferimage()).into(ivOffer);

            return itemView;
        }

    }

}
