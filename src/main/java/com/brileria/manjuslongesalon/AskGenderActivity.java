/*
 * Lets the user pick a gender and sends it to the server together with the mobile number saved at
 * login, then fetches franchise details before moving on to ReferCodeActivity. Radio button clicks
 * update the gender field, and the submit handler builds the request and starts
 * CustomerGenderAsync. When that task gets a "Success" status it chains
 * GetFranchiseDetailBtFranchiseMobileAsync. Gender is written to the "Login_majestic" preferences,
 * along with branch name, id and landline, only after a franchise id comes back. Both tasks use
 * ivProgressLogin as a shared busy indicator.
 */
package com.brileria.manjuslongesalon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.customersactivities.referandearnpoints.ReferCodeActivity;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.request.UpdateGenderRequest;
import com.brileria.response.FranchiseResponse;
import com.brileria.response.WebServiceResponse;

public class AskGenderActivity extends Activity {

    Context context = this;
    SharedPreferences sp;
    SharedPreferences.Editor spe;
    /**
     * Gender starts as "Women", so a submit without touching any radio button still sends a value.
     */
    String mobile, gender = "Women";
    AnimationManager animationManager;
    ImageView ivProgressLogin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_gender);

        ivProgressLogin = (ImageView) findViewById(R.id.ivProgressLogin);
        ivProgressLogin.setVisibility(View.GONE);

        animationManager = new AnimationManager();

        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        // Read once at creation; if login never stored a mobile this is the empty string, and that
        // value is sent unchanged.
        mobile = sp.getString("mobile", "");

    }

    /**
     * Click handler for the gender radio buttons; a view id other than rbMen or rbWomen leaves the
     * current gender as it is.
     */
    public void selGender(View view) {
        switch (view.getId()) {
            case R.id.rbMen:
                gender = "Men";
                break;
            case R.id.rbWomen:
                gender = "Women";
                break;
        }
    }

    /**
     * Builds the update request from the gender and mobile held at the moment of the click, so a
     * later radio change does not affect a request already sent.
     */
    public void gender(View view) {
        UpdateGenderRequest updateGenderRequest = new UpdateGenderRequest();
        updateGenderRequest.setGender(gender);
        updateGenderRequest.setMobilenumber(mobile);

        // The same fixed app id string is later passed as the franchise lookup argument.
        updateGenderRequest.setAppid("parlour1711");

        new CustomerGenderAsync().execute(updateGenderRequest);
    }

    //---------Update Gender Call-----
    @SuppressLint("StaticFieldLeak")
    private class CustomerGenderAsync extends AsyncTask<UpdateGenderRequest, Void, WebServiceResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ivProgressLogin.setVisibility(View.VISIBLE);
        }

        @Override
        protected WebServiceResponse doInBackground(UpdateGenderRequest... params) {
            CustomerConsumption customerConsumption = new CustomerConsumption();
            return customerConsumption.updateCustomerGender(params[0]);
        }

        @Override
        protected void onPostExecute(WebServiceResponse webServiceResponse) {
            ivProgressLogin.setVisibility(View.GONE);
            super.onPostExecute(webServiceResponse);

            // Only an exact "Success" status continues the flow; any other status shows a toast
            // and keeps this screen open so the user can submit again.
            if (webServiceResponse.getStatus().equals("Success")) {
                new GetFranchiseDetailBtFranchiseMobileAsync().execute("parlour1711");
            } else {
                Toast.makeText(context, "resend  Success", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //Get Franchise Details by Franchise Mobile Number.....
    @SuppressLint("StaticFieldLeak")
    private class GetFranchiseDetailBtFranchiseMobileAsync extends AsyncTask<String, Void, FranchiseResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ivProgressLogin.setVisibility(View.VISIBLE);
        }

        @Override
        protected FranchiseResponse doInBackground(String... params) {
            CustomerConsumption customerConsumption = new CustomerConsumption();
            return customerConsumption.getFranchiseDetailByFranchiseMobileNumber(params[0]);
        }

        @Override
        protected void onPostExecute(FranchiseResponse franchiseResponse) {
            ivProgressLogin.setVisibility(View.INVISIBLE);
            super.onPostExecute(franchiseResponse);
            // Preferences are written only when a franchise id is present; otherwise the chosen
            // gender is not saved locally and the user stays here.
            if (franchiseResponse.getFranchiseid()!=null){
                sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
                spe = sp.edit();
                spe.putString("gender", gender);
                spe.putString("branchname",franchiseResponse.getFranchisename());
                spe.putString("branchid",franchiseResponse.getFranchiseid());
                spe.putString("landlinenumber",franchiseResponse.getLandline());
                // apply() updates the in-memory preferences at once, so ReferCodeActivity can read
                // these keys right away even though the disk write finishes later.
                spe.apply();
                Intent i = new Intent(context, ReferCodeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                // Finishing removes this screen from the back stack, so Back from
                // ReferCodeActivity does not return to gender selection.
                finish();
            }else {
                ConfigParlour.show_try_after_message(context);
            }
        }
    }

}
