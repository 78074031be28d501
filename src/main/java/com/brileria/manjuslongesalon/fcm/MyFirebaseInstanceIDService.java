/*
 * Reacts to a Firebase token refresh by sending the new token to CustomerConsumption.tokenRefresh
 * on a background task. The request also carries the mobile number saved in Login_majestic and the
 * id from MacAddressFile.getMacAddress. It is queued only when both the id and the token are
 * non-null and non-empty.
 */
package com.brileria.manjuslongesalon.fcm;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.dao.MacAddressFile;
import com.brileria.pojos.TokenRefresh;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Reads the refreshed token and the stored mobile number and sends them with sendRegistrationToServer.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    String macaddress ;

    @Override
    public void onTokenRefresh() {

        //Displaying token on logcat
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPreferences prefs = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        String mobileNumber = prefs.getString("mobile", "");
        macaddress = getSharedPreferences("MACADDRESS",MODE_PRIVATE).getString("macid","null");
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken, mobileNumber);


    }


    /**
     * The fields mirror MacAddressFile's refresh request, including the fixed app id, but this
     * path neither reads nor updates the OLDTOKEN preference.
     */
    private void sendRegistrationToServer(String deviceToken ,String mobile) {
        try {
            TokenRefresh tokenRefresh = new TokenRefresh();
            tokenRefresh.setMobilenumber(mobile);
            tokenRefresh.setDevicemaker("ANDROID");
            tokenRefresh.setAppid("parlour1711");
            tokenRefresh.setDevicetoken(deviceToken);
            tokenRefresh.setMacid(MacAddressFile.getMacAddress(getApplicationContext()));

            // Each getMacAddress call rescans the interfaces and may rewrite the cache; the null
            // checks come before equals, so a null id or token short-circuits without a
            // NullPointerException.
            if(MacAddressFile.getMacAddress(getApplicationContext()) !=null && deviceToken != null && !MacAddressFile.getMacAddress(getApplicationContext()).equals("") && !deviceToken.equals("")) {
                TokenRefreshAsyncTask asyncTask = new TokenRefreshAsyncTask();
                asyncTask.execute(tokenRefresh);
            }
        } catch (Exception e){
            // Any exception while building or queuing the request is only printed, and no send
            // happens.
            e.printStackTrace();
        }
    }

    /**
     * The task is static, so it holds no reference to the service that started it.
     */
    public static class TokenRefreshAsyncTask extends AsyncTask<TokenRefresh, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(TokenRefresh... apiKeys) {
            CustomerConsumption customerConsumption = new CustomerConsumption();
            customerConsumption.tokenRefresh(apiKeys[0]);
            return "success";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }
}
