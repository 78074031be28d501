/*
 * Shows a customer's redeemable points and the bill amount for the current booking. From here an
 * admin can either mark the booking served or go on to redeem points. The branch and booking id
 * come from the "Login_majestic" preferences, while the customer mobile, price and styler mobile
 * come from default shared preferences. On create, a background task fetches the point balance and
 * caches it in default preferences under "totalpoints", which RedeemSecondPageActivity reads next.
 * The served button sends the booking id and styler mobile to mark the booking completed, and on
 * success returns to the bookings list.
 */
package com.brileria.manjuslongesalon.admin.redeem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.admin.AdminBookingsActivity;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.WebServiceResponse;

public class RedeemFirstsActivity extends Activity {

    Button btn_reedem, btn_served;
    TextView textView_total_points, textView_amount, textView_cus_mob;
    SharedPreferences sharedPreferences;
    AnimationManager animationManager;
    /**
     * Filled from preferences in onCreate, except totalpoints, which GetpointstoredeemAsync sets
     * on its worker thread.
     */
    String totalpoints, customermobno, actualprice, offerprice, bookingId, stylermobilenumber;
    CheckInternetActivity checkInternetActivity;
    Context context = this;
    String franchiesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_firsts);
        animationManager = new AnimationManager();
        sharedPreferences = getSharedPreferences("Login_majestic", MODE_PRIVATE);//Open Pref
        // A missing key falls back to the literal text "null", and that text then goes into the
        // request strings built below.
        franchiesId = sharedPreferences.getString("branchid", "null");
        bookingId = sharedPreferences.getString("bookingId", "null");
        // The field is repointed to the default preferences, so every later read here, and the
        // points task, uses that store rather than the login one.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        customermobno = sharedPreferences.getString("customermobilenumber", "");
        actualprice = sharedPreferences.getString("price", "");
        offerprice = sharedPreferences.getString("price", "");
        stylermobilenumber = sharedPreferences.getString("stylermobilenumber", "");
        textView_cus_mob = findViewById(R.id.tv_cus_mob_no);
        textView_total_points = findViewById(R.id.tv_total_points);
        textView_amount = findViewById(R.id.tv_amount);
        btn_reedem = findViewById(R.id.btn_reedem);
        btn_served = findViewById(R.id.btn_serve);
        checkInternetActivity = new CheckInternetActivity();
        if (checkInternetActivity.isInternetConnected(context)) {
            // The request argument is the mobile number and then the branch id, joined by a comma,
            // e.g. "M,B" for mobile M and branch B.
            String pointsstoredeem = customermobno + "," + franchiesId;
            // The task runs in the background, so the mobile and amount labels below are filled at
            // once, while the points label is only filled later in onPostExecute.
            new GetpointstoredeemAsync().execute(pointsstoredeem);
            if (customermobno != null) {
                textView_cus_mob.setText(customermobno);
            } else {
                textView_cus_mob.setText("00");
            }
            if (actualprice != null) {
                textView_amount.setText(actualprice);
            } else {

                textView_amount.setText(offerprice);
            }

        } else {
            Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // RedeemSecondPageActivity reads "totalpoints" from preferences, so it shows the balance
        // fetched here only if GetpointstoredeemAsync has already finished when this is tapped.
        btn_reedem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationManager.bounceView(v, context);
                Intent intent = new Intent(context, RedeemSecondPageActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so pressing back on the next page does not return
                // here.
                finish();
            }
        });
        btn_served.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationManager.bounceView(v, context);
                // Connectivity is checked again at tap time because it may have changed since
                // onCreate.
                if (checkInternetActivity.isInternetConnected(context)) {
                    // The argument order is booking id, then styler mobile, comma-joined, e.g.
                    // "B,S".
                    String booking = bookingId + "," + stylermobilenumber;
                    new UpdateBookingCompletedsdStatusAsync().execute(booking);
                } else {
                    Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    private class UpdateBookingCompletedsdStatusAsync extends AsyncTask<String, Void, WebServiceResponse> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected WebServiceResponse doInBackground(String... strings) {
            AdminConsumtion obj = new AdminConsumtion();
            WebServiceResponse webServiceResponse = obj.updateBookingCtatusByCompleted(strings[0]);
            return webServiceResponse;
        }

        @Override
        protected void onPostExecute(WebServiceResponse webServiceResponse) {
            super.onPostExecute(webServiceResponse);
            // Only the exact status text "Success" counts as done; any other status shows the
            // server's message and keeps this screen open for another try.
            if (webServiceResponse.getStatus().equals("Success")) {
                context.startActivity(new Intent(context, AdminBookingsActivity.class));
                finish();
                Toast.makeText(context, "Served  Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, webServiceResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @SuppressLint("StaticFieldLeak")
    public class GetpointstoredeemAsync extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The balance is kept both in the activity field and in default preferences; apply
            // updates the in-memory store at once and writes to disk in the background, so the
            // next screen can read it.
            totalpoints = AdminConsumtion.getPointstoredeem(params[0]);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("totalpoints", totalpoints);
            editor.apply();
            return totalpoints;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null result, or any exception while setting the text, shows "00" instead of a
            // balance.
            if (s != null) {
                try {
                    textView_total_points.setText(s);
                } catch (Exception ex) {
                    textView_total_points.setText("00");

                }
            } else {
                textView_total_points.setText("00");
            }


        }
    }

}
