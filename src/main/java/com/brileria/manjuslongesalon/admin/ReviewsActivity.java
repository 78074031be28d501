/*
 * Shows an admin the customer reviews for the branch saved in the "Login_majestic" preferences.
 * onCreate reads branchid from those preferences and, if the device is online, starts a background
 * task that fetches the reviews and hands them to an inner list adapter. Each row shows the
 * customer's mobile number, booking number, service name, comment and star rating. A swipe to
 * refresh relaunches the activity, so each refresh refetches through onCreate rather than
 * reloading the list in place.
 */
package com.brileria.manjuslongesalon.admin;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.CustomerReviewsResponse;

import java.util.List;

public class ReviewsActivity extends AppCompatActivity {

    /**
     * Holds this activity so the anonymous refresh listener and the inner task and adapter can use
     * it for intents, toasts and inflation.
     */
    Context context = this;
    SharedPreferences sp;
    /**
     * Empty string when no branch was saved; the fetch still runs with that value.
     */
    String branchid;

    ReviewsAdminAdapter reviewsAdminAdapter;
    ListView lv_reviews;
    ProgressBar pb;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);
        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipeRefreshLayout);
        lv_reviews = (ListView) findViewById(R.id.lv_reviews);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));

        // The progress bar comes from ConfigParlour and stays hidden until the fetch task's
        // onPreExecute shows it.
        pb = ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts a fresh copy of this screen without animation and finishes the current
                // one, so the new instance fetches again from onCreate.
                Intent in = new Intent(context, ReviewsActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
            }
        });


        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        branchid = sp.getString("branchid", "");
        CheckInternetActivity cia=new CheckInternetActivity();
        boolean isNetworkConnected = cia.isInternetConnected(context);

        // When offline, no task starts and no message is shown, so the list simply stays empty.
        if(isNetworkConnected) {
            GetallStylersByFranchiseIdAsync getallStylersByFranchiseIdAsync = new GetallStylersByFranchiseIdAsync();
            getallStylersByFranchiseIdAsync.execute(branchid);
        }
    }


    /**
     * Runs the review fetch off the main thread; the progress bar is visible from onPreExecute
     * until onPostExecute hides it.
     */
    private class GetallStylersByFranchiseIdAsync extends AsyncTask<String, Void, List<CustomerReviewsResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<CustomerReviewsResponse> doInBackground(String... params) {
            // Reads the branchid field rather than params[0]; both hold the same value because
            // onCreate passes branchid to execute.
            return new CustomerConsumption().getCustomerReviewsToAdmin(branchid);
        }

        @Override
        protected void onPostExecute(List<CustomerReviewsResponse> customerFeedbacksResponseList) {
            super.onPostExecute(customerFeedbacksResponseList);
            pb.setVisibility(View.GONE);
            // An empty result sets no adapter and only shows a toast, so the ListView stays blank.
            if (customerFeedbacksResponseList.size() > 0) {
                reviewsAdminAdapter = new ReviewsAdminAdapter(context, R.layout.row_admin_reviews, customerFeedbacksResponseList);
                lv_reviews.setAdapter(reviewsAdminAdapter);
            } else {
                Toast.makeText(context, "No Reviews Avaible", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds one list row per review from the given row layout, reading each field from the list
     * entry at the row's position.
     */
    public class ReviewsAdminAdapter extends ArrayAdapter {
        Context context;
        int reslay;
        private List<CustomerReviewsResponse> customerFeedbacksResponseList;
        AnimationManager animationManager;

        public ReviewsAdminAdapter(Context context, int resource, List<CustomerReviewsResponse> customerFeedbacksResponseList) {
            super(context, resource, customerFeedbacksResponseList);
            this.context = context;
            this.reslay = resource;
            this.customerFeedbacksResponseList = customerFeedbacksResponseList;
            animationManager = new AnimationManager();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row that
            // scrolls into view gets fresh views.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(reslay, parent, false);

            TextView tv_mobile =(TextView)rowView.findViewById(R.id.tv_customer_mobile_reviews) ;
            TextView tv_bookingno =(TextView)rowView.findViewById(R.id.tv_bookingno_reviews) ;
            TextView tv_servicename =(TextView)rowView.findViewById(R.id.tv_service_reviews) ;
            TextView tv_comment =(TextView)rowView.findViewById(R.id.tv_comment_reviews) ;
            RatingBar rb_rating =(RatingBar) rowView.findViewById(R.id.rb_rating_reviews);
            // The same rating is set again just before the row is returned.
            rb_rating.setRating(Float.parseFloat(""+customerFeedbacksResponseList.get(position).getRating()));

            tv_mobile.setText(customerFeedbacksResponseList.get(position).getCustomermobilenumber());
            tv_bookingno.setText(customerFeedbacksResponseList.get(position).getBookingno());
            tv_servicename.setText(customerFeedbacksResponseList.get(position).getServicename());
            tv_comment.setText(customerFeedbacksResponseList.get(position).getComment());
            // intValue drops any fraction, so a rating of 4.5 first set as 4.5 stars above ends up
            // showing 4 stars.
            rb_rating.setRating(customerFeedbacksResponseList.get(position).getRating().intValue());

            return rowView;
        }
    }
}
