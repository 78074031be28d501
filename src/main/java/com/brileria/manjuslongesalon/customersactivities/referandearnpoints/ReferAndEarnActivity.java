/*
 * Shows the logged-in customer's referral code and lets them share it. onCreate reads the mobile
 * number and branch id from the "Login_majestic" preferences and, when online, starts
 * GettotalpointsAsyncTask with them joined as "mobile,branchid". The task fetches a Customers
 * record off the main thread, shows its referral code and caches it in the "REFERCODE"
 * preferences. share_code later reads that cached value, so a share made before the task has
 * stored anything sends the default text "null".
 */
package com.brileria.manjuslongesalon.customersactivities.referandearnpoints;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.pojos.Customers;

public class ReferAndEarnActivity extends AppCompatActivity {
    TextView tv_share_referralCode;
    Context context = this;
    String mobileno, referralcode, franchiseid;
    SharedPreferences sp;
    CheckInternetActivity checkInternetActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_and_earn);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tv_share_referralCode = (TextView) findViewById(R.id.tv_share_referralCode);
        TextView referText = findViewById(R.id.referText);
        TextView shareInvite =  findViewById(R.id.shareInvite);
        referText.setText("Refer and Earn for each friend who signs up in app with your referal code and make a first purchase. Your friend also gets points.");
        shareInvite.setText("Share Your Invite Code");

        // With no saved login both values are "", and the payload sent below becomes just ",".
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        mobileno = sp.getString("mobile", "");
        franchiseid = sp.getString("branchid", "");
        checkInternetActivity = new CheckInternetActivity();
        if (checkInternetActivity.isInternetConnected(context)) {
            GettotalpointsAsyncTask asyncTask = new GettotalpointsAsyncTask();
            asyncTask.execute(mobileno + "," + franchiseid);

        } else {

            Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The task is an inner class so that onPostExecute can reach the activity's views and
     * preferences. doInBackground runs on a worker thread and onPostExecute runs on the main
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class GettotalpointsAsyncTask extends AsyncTask<String, Void, Customers> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Customers doInBackground(String... strings) {
            CustomerConsumption customerConsumption = new CustomerConsumption();
            // strings[0] is the single "mobile,branchid" string passed to execute.
            Customers customers = customerConsumption.getreferralcode_totalpoints(strings[0]);
            return customers;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(Customers customers) {
            super.onPostExecute(customers);
            // A null result, or any exception while reading it, goes to the catch. The catch shows
            // "0" and leaves any previously cached code unchanged.
            try {
                tv_share_referralCode.setText(customers.getReferalcode() + "");
                // The code is cached so share_code can use it without another network call;
                // apply() writes it asynchronously.
                SharedPreferences.Editor editor = getSharedPreferences("REFERCODE", MODE_PRIVATE).edit();
                editor.putString("refercode", customers.getReferalcode());
                editor.apply();


            } catch (Exception e) {
                tv_share_referralCode.setText("0");
            }
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent with the cached code and a store link made from this
     * app's package name, then lets the user pick the target app through a chooser.
     */
    public void share_code(View view) {
        String packageName = getApplicationContext().getPackageName();
       // This falls back to the literal text "null" when the task has not yet stored a code.
       String  refercode = getSharedPreferences("REFERCODE", MODE_PRIVATE).getString("refercode", "null");

        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, "Hi I found an amazing app download it while login enter this referal code : \n" +
                refercode + " to get points https://play.google.com/store/apps/details?id=" + packageName + "\n");
        i.putExtra(Intent.EXTRA_SUBJECT, "sub");
        startActivity(Intent.createChooser(i, "share using"));

    }
}
