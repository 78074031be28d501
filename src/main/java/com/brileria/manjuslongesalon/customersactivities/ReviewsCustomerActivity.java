/*
 * Shows the rating counts for the branch saved at login, one text view per star level. onCreate
 * reads "branchid" from the "Login_majestic" preferences and, only when a connection is found,
 * starts the inner task. The task fetches the branch's feedback list off the main thread and, back
 * on it, writes the ratings of the first five entries into the five views. The progress bar is
 * shown for the length of the fetch.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.CustomerFeedbacksResponse;

import java.util.List;

public class ReviewsCustomerActivity extends AppCompatActivity {
    Context context=this;
    SharedPreferences sp;
    String branchid;
    ProgressBar pb;
    TextView tv_5,tv_4,tv_3,tv_2,tv_1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews_customer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));

        tv_5=findViewById(R.id.tv_5star);
        tv_4=findViewById(R.id.tv_4star);
        tv_3=findViewById(R.id.tv_3star);
        tv_2=findViewById(R.id.tv_2star);
        tv_1=findViewById(R.id.tv_1star);
        // The bar comes from ConfigParlour and stays hidden until the task's onPreExecute shows
        // it.
        pb= ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);
        sp=getSharedPreferences("Login_majestic",MODE_PRIVATE);
        // With no stored id the default is an empty string, and that is what gets sent.
        branchid=sp.getString("branchid","");
        // Without a connection nothing is fetched and the star views keep their layout text.
        if (new CheckInternetActivity().isInternetConnected(context)){
            new GetallStylersByFranchiseIdAsync().execute(branchid);
            Log.i("branchid----> ",branchid);
        }


    }

    @SuppressLint("StaticFieldLeak")
    private class GetallStylersByFranchiseIdAsync extends AsyncTask<String,Void,List<CustomerFeedbacksResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<CustomerFeedbacksResponse> doInBackground(String... strings) {
            // Uses the branchid field rather than the passed argument; both hold the value read in
            // onCreate, so the request is the same.
            return new CustomerConsumption().getAllReviewsByFranchiseId(branchid);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(List<CustomerFeedbacksResponse> customerFeedbacksResponses) {
            super.onPostExecute(customerFeedbacksResponses);
            pb.setVisibility(View.GONE);
            // An empty list leaves every view unchanged and the bar hidden.
            if (customerFeedbacksResponses.size()>0){
                // The total review count is read from the first entry alone and is used for all
                // five divisions below.
                int reviews=customerFeedbacksResponses.get(0).getTotalnoofreviews();
                if (reviews>0){
                    // Each division has its own try, so an entry that is missing or has a null
                    // rating only skips that one step.
                    try {
                        int rating=customerFeedbacksResponses.get(0).getRating().intValue()/reviews;
                    }catch (Exception e){

                    }
                    try {
                        int rating=customerFeedbacksResponses.get(1).getRating().intValue()/reviews;
                    }catch (Exception e){

                    }
                    try {
                        int rating=customerFeedbacksResponses.get(2).getRating().intValue()/reviews;
                    }catch (Exception e){

                    }
                    try {
                        int rating=customerFeedbacksResponses.get(3).getRating().intValue()/reviews;
                    }catch (Exception e){

                    }
                    try {
                        int rating=customerFeedbacksResponses.get(4).getRating().intValue()/reviews;
                    }catch (Exception e){

                    }
                }
                // The list needs five entries, each with a non-null rating; with fewer, or a null
                // rating, the catch below leaves all five text views unchanged.
                try {
                    int rating=customerFeedbacksResponses.get(0).getRating().intValue()+customerFeedbacksResponses.get(1).getRating().intValue()+customerFeedbacksResponses.get(2).getRating().intValue()+customerFeedbacksResponses.get(3).getRating().intValue()+customerFeedbacksResponses.get(4).getRating().intValue();
                    // The inner try keeps a zero rating sum, which makes this integer division
                    // throw, from skipping the five setText calls below.
                    try {
                        int rev=customerFeedbacksResponses.get(0).getTotalnoofusers().intValue()/rating;
                    }catch (Exception e){

                    }

                    // Entries run from five stars down: index 0 fills tv_5 and index 4 fills tv_1,
                    // each shown as its rating's string form.
                    tv_1.setText(customerFeedbacksResponses.get(4).getRating()+"");
                    tv_2.setText(customerFeedbacksResponses.get(3).getRating()+"");
                    tv_3.setText(customerFeedbacksResponses.get(2).getRating()+"");
                    tv_4.setText(customerFeedbacksResponses.get(1).getRating()+"");
                    tv_5.setText(customerFeedbacksResponses.get(0).getRating()+"");
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }
}
