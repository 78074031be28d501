/*
 * Shows the service price before and after applying the chosen points, and lets the admin either
 * confirm the redemption or skip it. All figures come from default preferences saved by
 * RedeemSecondPageActivity, the booking id from the "Login_majestic" preferences, and the styler
 * mobile from default preferences. Confirming sends the points, booking id and styler mobile to
 * the server in a background task. Both skipping and a successful redemption return to
 * AdminBookingsActivity and finish this screen.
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

public class RedeemThirdPageActivity extends Activity {

    SharedPreferences sharedPreferences;
    String pricebeforeredeempoint, priceafterreedempoint, amountbypoints, bookingId, redeempoints, stylermobile;
    TextView tv_discount_price, tv_service_price;
    Button btn_reedems, btn_skip;
    WebServiceResponse webServiceResponse;
    AnimationManager animationManager;
    CheckInternetActivity checkInternetActivity;
    Context context=this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reedem_third_page);
        animationManager= new AnimationManager();
        checkInternetActivity= new CheckInternetActivity();
        sharedPreferences = getSharedPreferences("Login_majestic",MODE_PRIVATE);
        // Falls back to the literal text "null" when no booking id is stored, and that text is
        // then sent in the redeem request.
        bookingId = sharedPreferences.getString("bookingId", "null");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        pricebeforeredeempoint = sharedPreferences.getString("pricebeforeredeempoint","");
        priceafterreedempoint = sharedPreferences.getString("priceafterreedempoint","");
        amountbypoints = sharedPreferences.getString("amountbypoints","");
        redeempoints = sharedPreferences.getString("enterredeempoints", "");
        stylermobile = sharedPreferences.getString("stylermobilenumber", "");
        tv_service_price=findViewById(R.id.tv_service_price);
        tv_discount_price=findViewById(R.id.tv_discount_price);
        btn_reedems=findViewById(R.id.btn_reedems);
        btn_skip=findViewById(R.id.btn_skip);
        // Only the price labels depend on connectivity here; the two button listeners below are
        // attached either way.
        if (checkInternetActivity.isInternetConnected(context)) {
            if (pricebeforeredeempoint != null) {
                tv_service_price.setText(pricebeforeredeempoint);
            } else {
                tv_service_price.setText("0");
            }
            if (priceafterreedempoint != null) {
                tv_discount_price.setText(priceafterreedempoint);
            }else {
                tv_discount_price.setText("0");
            }
        }else {
            Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
        // Skipping makes no server call, so the points stay unredeemed and the booking list is
        // shown again.
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationManager.bounceView(v,context);
                Intent intent= new Intent(context, AdminBookingsActivity.class);
                startActivity(intent);
                finish();
            }
        });
        btn_reedems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationManager.bounceView(v,context);
                // Connectivity is checked again at tap time, since the check in onCreate only
                // controlled the labels.
                if (checkInternetActivity.isInternetConnected(context)) {
                    // Three comma-joined values in the order points, booking id, styler mobile,
                    // e.g. "50,B,S".
                    String redeempoits= redeempoints+","+bookingId+","+stylermobile;
                new RedeempointsAsync().execute(redeempoits);
                }else{
                    Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @SuppressLint("StaticFieldLeak")
    public class RedeempointsAsync extends AsyncTask<String, Void, WebServiceResponse> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected WebServiceResponse doInBackground(String... params) {
            AdminConsumtion obj = new AdminConsumtion();
            // The reply is also stored in the activity field; in onPostExecute, the parameter of
            // the same name hides that field.
            webServiceResponse = obj.getredeempoints(params[0]);
            return webServiceResponse;
        }
        @Override
        protected void onPostExecute(WebServiceResponse webServiceResponse) {
            super.onPostExecute(webServiceResponse);
            // Only the exact status "Success" navigates away; any other status shows "Failure" and
            // keeps this screen open so the admin can retry or skip.
            if (webServiceResponse.getStatus().equals("Success")) {
                Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
                Intent intent= new Intent(context, AdminBookingsActivity.class);
                startActivity(intent);
                finish();

            } else {
                Toast.makeText(context, "Failure", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
