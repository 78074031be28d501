/*
 * Lets an admin write a notification title and description and send it for the branch saved in the
 * "Login_majestic" preferences. sendNotificationdetails validates the two fields, builds a
 * ManualNotificationRequest and passes it to a background task that calls
 * AdminConsumtion.sendManualNotification. On a "Success" status the task shows a toast and opens
 * AdminNavActivity; any other status shows ConfigParlour's retry message and logs the response.
 */
package com.brileria.manjuslongesalon.admin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.request.ManualNotificationRequest;
import com.brileria.response.WebServiceResponse;

public class SendNotificationsActivity extends AppCompatActivity {
    Context context = this;
    SharedPreferences sp;
    ImageView ivProgressReg;

    AnimationManager animationManager;
    /**
     * gender is not changed anywhere in this class, so every request is sent with "Both".
     */
    String branchId, title_s, description_s, mobile_session, gender = "Both";
    EditText et_title,et_description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notifications);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        et_title = (EditText)findViewById(R.id.et_title);
        et_description = (EditText)findViewById(R.id.et_description);
        ivProgressReg = (ImageView)findViewById(R.id.ivProgressReg);
        ivProgressReg.setVisibility(View.GONE);

        animationManager = new AnimationManager();

        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);

        mobile_session = sp.getString("mobile", "");
        // This is the branch id SelectAdminBranchActivity saved, which can be a single branch id
        // or "All".
        branchId = sp.getString("branchid", "");

        Log.i("mobile", mobile_session);
    }

    public void sendNotificationdetails(View view) {
        animationManager.bounceView(view, context);
        CheckInternetActivity cia = new CheckInternetActivity();
        boolean isNetworkConnected = cia.isInternetConnected(context);

        // When the first check finds no connection, the method returns without any message; the
        // toast below only covers a connection lost between the two checks.
        if (isNetworkConnected) {

            title_s = et_title.getText().toString();
            description_s = et_description.getText().toString();

            // Only exactly empty fields are rejected; text made only of spaces passes and is sent.
            if (title_s.equals("") || description_s.equals("")) {
                animationManager.shakeText(view, context);
                ConfigParlour.checkEmptyFields(context);
            }else{
                animationManager.bounceView(view, context);
                ManualNotificationRequest manualNotificationRequest=new ManualNotificationRequest();
                manualNotificationRequest.setTitle(title_s);
                manualNotificationRequest.setDescription(description_s);
                manualNotificationRequest.setGender(gender);
                manualNotificationRequest.setFranchiseid(branchId);

                if(new CheckInternetActivity().isInternetConnected(context)){
                    SendManualNotificationAdminAsync sendManualNotificationAdminAsync =new SendManualNotificationAdminAsync();
                    sendManualNotificationAdminAsync.execute(manualNotificationRequest);
                }else{
                    Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class SendManualNotificationAdminAsync extends AsyncTask<ManualNotificationRequest,Void,WebServiceResponse>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ivProgressReg.setVisibility(View.VISIBLE);
        }

        @Override
        protected WebServiceResponse doInBackground(ManualNotificationRequest... manualNotificationRequests) {

                // Sends the single request passed to execute; any network work happens here, off
                // the main thread.
                return new AdminConsumtion().sendManualNotification(manualNotificationRequests[0]);
        }

        @Override
        protected void onPostExecute(WebServiceResponse webServiceResponse) {
            ivProgressReg.setVisibility(View.INVISIBLE);
            super.onPostExecute(webServiceResponse);

            // The comparison is exact and case-sensitive, so any other status text takes the
            // failure branch.
            if(webServiceResponse.getStatus().equals("Success")){
                Toast.makeText(context, "Notification send Susseccfully", Toast.LENGTH_SHORT).show();
                Intent in=new Intent(context, AdminNavActivity.class);
                startActivity(in);
                // Finishing removes the form from the back stack, so back from the admin home
                // screen does not return to it.
                finish();

            }else{
                ConfigParlour.show_try_after_message(context);
                Log.i("Message -> ", webServiceResponse.getMessage());
                Log.i("Status -> ", webServiceResponse.getStatus());
            }
        }
    }
}
