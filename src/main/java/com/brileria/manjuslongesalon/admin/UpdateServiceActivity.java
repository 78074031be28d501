/*
 * Edits a branch service's price, offer price and loyalty points, and sends them as an
 * UpdateFranchiseServiceReq. onCreate takes the branch id from "Login_majestic" and takes the
 * service id and the prices from the default preferences, using the prices to pre-fill the fields.
 * update, which receives the tapped View, validates the input, fills the request and runs
 * UpdatefranchiseservicesAsync. That task shows a non-cancelable dialog, posts the request, and on
 * a "Success" status returns to ServicesActivity. cancel returns there without sending anything.
 */
package com.brileria.manjuslongesalon.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.customersactivities.ServicesActivity;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.request.UpdateFranchiseServiceReq;
import com.brileria.response.WebServiceResponse;

public class UpdateServiceActivity extends Activity {

    Context context;
    SharedPreferences sharedPreferences;
    /**
     * Filled in onCreate; serviceid is empty when absent, and both prices are null when absent.
     */
    String branchid, serviceid, actualprice, offerprice;
    EditText et_actual_price, et_offer_price, et_loyality_points;
    AnimationManager animationManager;
    /**
     * Boxed Boolean; getBoolean gives false when the key is missing.
     */
    Boolean loyalitypoints;
    LinearLayout ll_loyality_points;
    ProgressDialog pd;
    CheckInternetActivity checkInternetActivity;

    public UpdateServiceActivity() {
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_service);

        ll_loyality_points = findViewById(R.id.ll_loyality_points);
        et_actual_price = findViewById(R.id.et_actual_price);
        et_offer_price = findViewById(R.id.et_offer_price);
        et_loyality_points = findViewById(R.id.et_loyality_points);
        checkInternetActivity = new CheckInternetActivity();
        animationManager=new AnimationManager();

        // Created and hidden up front, so the update task can show and hide the same dialog.
        pd = new ProgressDialog(context);
        pd.setMessage("Please Wait....");
        pd.hide();

        sharedPreferences = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        branchid = sharedPreferences.getString("branchid", "");

        // The handle switches to the default preferences here, so the remaining reads come from
        // that file, not from "Login_majestic".
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        loyalitypoints=sharedPreferences.getBoolean("loyalitypoints", false);
        serviceid = sharedPreferences.getString("serviceid", "");
        actualprice = sharedPreferences.getString("actualprice", null);
        offerprice = sharedPreferences.getString("actualofferprice", null);
        if (actualprice!=null){
            et_actual_price.setText(actualprice);
        }
        // With no stored offer the field shows "0", so update parses 0 unless the user types
        // another value.
        if (offerprice != null){
            et_offer_price.setText(offerprice);
        }else {
            et_offer_price.setText("0");
        }
        // The loyalty row is hidden on every start, whatever loyalitypoints holds.
        ll_loyality_points.setVisibility(View.GONE);
        if (loyalitypoints.equals(false)){
            ll_loyality_points.setVisibility(View.GONE);
        }
    }

    /**
     * Bounces the button, then leaves for ServicesActivity; no request is built or sent.
     */
    public void cancel(View v){
        animationManager.bounceView(v,context);
        startActivity(new Intent(context, ServicesActivity.class));
        finish();
    }
    public void update(View v){
        animationManager.bounceView(v,context);
        // While offline, nothing is parsed and only the retry toast appears.
        if (checkInternetActivity.isInternetConnected(context)){
            String s_et_actual_price = et_actual_price.getText().toString().trim();
            String s_et_loyality_points = et_loyality_points.getText().toString().trim();
            String s_et_offer_price = et_offer_price.getText().toString().trim();
            UpdateFranchiseServiceReq updateFranchiseServiceReq = new UpdateFranchiseServiceReq();
            // A price such as "12a" throws NumberFormatException, shows the price toast and
            // returns before anything is sent; an empty offer is sent as 0.00.
            try {
                if (!s_et_actual_price.equals("")){
                    updateFranchiseServiceReq.setActualprice(Double.parseDouble(s_et_actual_price));
                }
                if (!s_et_offer_price.equals("")){
                    updateFranchiseServiceReq.setActualofferprice(Double.parseDouble(s_et_offer_price));
                }else {
                    updateFranchiseServiceReq.setActualofferprice(0.00);
                }
            } catch (NumberFormatException e) {
                Toast.makeText(context, "Please Enter correct Price", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both ids come from the preferences read in onCreate and are sent even when empty.
            updateFranchiseServiceReq.setFranchiseId(branchid);
            updateFranchiseServiceReq.setFranchiseServiceId(serviceid);
            // Loyalty points go into the request only when the field holds text.
            if (!s_et_loyality_points.equals("")){
                updateFranchiseServiceReq.setLoyaltypoints(Integer.parseInt(s_et_loyality_points));
            }
            // Parsed again just for the comparison below. Empty input counts as 0.0.
            Double actualprice_req = 0.0;
            Double actualofferprice_req = 0.0;

            try {
                actualprice_req = Double.parseDouble(s_et_actual_price);
            } catch (Exception e) {
                actualprice_req = 0.0;
            }
            try {
                actualofferprice_req = Double.parseDouble(s_et_offer_price);
            } catch (Exception e) {
                actualofferprice_req = 0.0;
            }

            // An empty, zero or negative price is refused with a toast; for example "-5" parses,
            // but fails the greater-than-zero test.
            if (!s_et_actual_price.equals("") && actualprice_req > 0) {

                try {
                    // The offer must be strictly below the price. Price 500 with offer 450 is
                    // sent, but offer 500 is rejected. An empty offer counts as 0, so it passes,
                    // as the price is above 0 here.
                    if (actualofferprice_req < actualprice_req) {
                        new UpdatefranchiseservicesAsync().execute(updateFranchiseServiceReq);
                    } else {
                        Toast.makeText(context, "Offer Price should be less than Price", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    new UpdatefranchiseservicesAsync().execute(updateFranchiseServiceReq);
                }

            } else {
                Toast.makeText(context, "Please Enter correct Price", Toast.LENGTH_SHORT).show();
            }

        }else {
            // Shown whenever the connection check fails.
            Toast.makeText(context, "Please try after some time", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class UpdatefranchiseservicesAsync extends AsyncTask<UpdateFranchiseServiceReq, Void, WebServiceResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable, so the user cannot dismiss the dialog while the request runs.
            pd.show();
            pd.setCancelable(false);


        }

        @Override
        protected WebServiceResponse doInBackground(UpdateFranchiseServiceReq... params) {

            AdminConsumtion adminConsumtion = new AdminConsumtion();
            // The request is built on the main thread by update and sent off it here, as the first
            // and only argument.
            return adminConsumtion.updatefranchiseservices(params[0]);
        }

        @Override
        protected void onPostExecute(WebServiceResponse webServiceResponse) {
            super.onPostExecute(webServiceResponse);
            // Only the exact status "Success" dismisses the dialog and leaves for
            // ServicesActivity; any other status shows a toast and hides the dialog, keeping the
            // user on this screen to try again.
            if (webServiceResponse.getStatus().equals("Success")) {
                pd.dismiss();
                Toast.makeText(context, "Service Updated Successfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(context, ServicesActivity.class));
                finish();
            } else {
                Toast.makeText(context, "Please try after some time", Toast.LENGTH_SHORT).show();
                pd.hide();
            }
        }
    }
}
