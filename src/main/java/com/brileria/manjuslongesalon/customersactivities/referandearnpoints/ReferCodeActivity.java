/*
 * Lets a newly logged-in customer enter the referral code of whoever invited them, or skip that
 * step. send_referral_code checks the field and the connection, then builds a ReferAndEarnRequest
 * from the code, the mobile number saved in "Login_majestic" and a fixed app id. It hands that
 * request to ReferralCodeAsync, which posts it off the main thread. On a "Success" status, and
 * also on skip, the user moves on to CustomerNavActivity and this screen is finished, so Back does
 * not return to it.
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
import android.widget.EditText;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.customersactivities.CustomerNavActivity;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.request.ReferAndEarnRequest;
import com.brileria.response.WebServiceResponse;

public class ReferCodeActivity extends AppCompatActivity {
    EditText et_ref_code;
    Context context = this;
    String mobileno;
    CheckInternetActivity checkInternetActivity;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_code);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_ref_code = (EditText) findViewById(R.id.et_ref_code);
        checkInternetActivity = new CheckInternetActivity();
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        mobileno = sp.getString("mobile", "");
    }

    public void send_referral_code(View view) {
        String referral_code = et_ref_code.getText().toString().trim();
        // The input is trimmed first, so text made only of spaces counts as empty and no request
        // is sent.
        if (referral_code.equals("")) {
            et_ref_code.setError("Empty field");
        } else {
            if (checkInternetActivity.isInternetConnected(context)) {
                ReferAndEarnRequest referAndEarnRequest = new ReferAndEarnRequest();
                referAndEarnRequest.setReferingCustomerCode(referral_code);
                referAndEarnRequest.setCustomerNo(mobileno);
                // The app id is a fixed string that goes with every request from this screen.
                referAndEarnRequest.setAppid("parlour1711");
                ReferralCodeAsync referralCodeAsync = new ReferralCodeAsync();
                referralCodeAsync.execute(referAndEarnRequest);
            } else {
                Toast.makeText(context, "please check internet", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * The task is an inner class so that onPostExecute can show a toast, start the next activity
     * and finish this one. Only the first request passed to execute is used.
     */
    @SuppressLint("StaticFieldLeak")
    public class ReferralCodeAsync extends AsyncTask<ReferAndEarnRequest, Void, WebServiceResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected WebServiceResponse doInBackground(ReferAndEarnRequest... referAndEarnRequests) {
            CustomerConsumption customerConsumption = new CustomerConsumption();
            WebServiceResponse webServiceResponse = customerConsumption.getreferralcodeStatus(referAndEarnRequests[0]);
            return webServiceResponse;
        }

        @Override
        protected void onPostExecute(WebServiceResponse webServiceResponse) {
            super.onPostExecute(webServiceResponse);
            // Statuses are compared case-sensitively. Any value other than "Success" or "Failure"
            // leaves the user on this screen with no message.
            if (webServiceResponse.getStatus().equals("Success")) {
                Toast.makeText(context, "referralcode success", Toast.LENGTH_SHORT).show();
                Intent in = new Intent(context, CustomerNavActivity.class);
                // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition animation for this switch.
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
            } else if (webServiceResponse.getStatus().equals("Failure")) {
                Toast.makeText(context, "invalid ref code", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Navigates the same way as a successful code does, but without contacting the server.
     */
    public void skip(View view) {
        Intent in = new Intent(context, CustomerNavActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(in);
        finish();
    }
}
