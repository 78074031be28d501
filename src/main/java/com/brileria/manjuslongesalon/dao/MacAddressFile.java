/*
 * Builds a device identifier and keeps the app's Firebase push token registered with the backend.
 * getMacAddress looks for a wlan0 hardware address and otherwise falls back to the telephony
 * readers getIMEI and getDeviceId. checkDeviceTypeAndStoreTokenEtc compares the current token with
 * the one saved under OLDTOKEN in Login_majestic. It then queues either a first registration or a
 * refresh, each through a new AsyncTask that hands one request to CustomerConsumption off the
 * calling thread.
 */
package com.brileria.manjuslongesalon.dao;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.brileria.pojos.TokenRefresh;
import com.brileria.request.DeviceTokenRequest;
import com.google.firebase.iid.FirebaseInstanceId;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class MacAddressFile {

    /**
     * Returns the wlan0 address as colon-separated upper-case hex, else a telephony id; also
     * caches the address under "MACADDRESS" in the default preferences. Any exception is swallowed
     * and whatever was found so far is returned: "" if nothing, null if the telephony id is null.
     */
    public static String getMacAddress(Context context) {
        String macaddress = "";

        try {


            // The telephony fallback shares this try, so an exception from the interface scan also
            // skips the telephony lookup.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());


            // The loop does not stop at the first match, so if more than one interface were named
            // wlan0, the last one with an address would set both the result and the cache.
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // Recent Android versions hide the address from apps and give null.
                if (macBytes == null) continue;


                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatter prints a Byte with %X as unsigned, so -1 becomes FF; bytes {0x0A,
                    // -1} build "0A:FF:" and, once the trailing colon is cut, "0A:FF".
                    res1.append(String.format("%02X:", b));
                }

                // An empty address array leaves the builder empty, so nothing is cut, "" is
                // cached, and macaddress stays "", which sends control to the telephony fallback.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }

                // The cache is written only from this branch; a telephony value is returned but
                // not stored under MACADDRESS.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor macid = preferences.edit();
                macid.putString("MACADDRESS", res1.toString());
                macid.apply();
                macaddress = res1.toString();

                System.out.println("MACAddress" + res1.toString());
            }


            // fall back to a telephony identifier when no wlan0 address was found
            if (macaddress.equals("")) {
                // Tried in order: getIMEI, then getDeviceId only if the first returned null and
                // the device has Android 8 or later, which getDeviceId needs.
                macaddress = getIMEI(context);
                if (macaddress == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    macaddress = getDeviceId(context);
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return macaddress;
    }

    /**
     * Reads TelephonyManager.getImei, which exists only from Android 8; the caller's version check
     * keeps it off older devices, and exceptions from the telephony service are not caught here.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getDeviceId(Context context) {
        String deviceId;

            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = mTelephony.getImei();

        return deviceId;
    }

    /**
     * Reads TelephonyManager.getDeviceId on any API level; the suppressions only silence lint, so
     * a missing phone permission still throws, and getMacAddress's catch handles it.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getIMEI(Context context) {
        String imei;
            TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = mTelephony.getDeviceId();

        return imei;
    }

    /**
     * Sends only the first TokenRefresh argument to CustomerConsumption.tokenRefresh on a
     * background thread; the result is the fixed "success" whatever that call did, and
     * onPostExecute ignores it.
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

    /**
     * A new task is made per request because an AsyncTask instance can be executed only once.
     */
    private static void tokenRefresh(TokenRefresh tokenRefresh) {
        TokenRefreshAsyncTask asyncTask = new TokenRefreshAsyncTask();
        asyncTask.execute(tokenRefresh);
    }

    public static class registerDeviceTokenAsync extends AsyncTask<DeviceTokenRequest, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(DeviceTokenRequest... apiKeys) {
            CustomerConsumption customerConsumption = new CustomerConsumption();
            customerConsumption.registerDeviceToken(apiKeys[0]);
            return "success";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    private static void registerToken(DeviceTokenRequest deviceTokenRequest) {
        registerDeviceTokenAsync asyncTask = new registerDeviceTokenAsync();
        asyncTask.execute(deviceTokenRequest);
    }

    /**
     * There are three outcomes: no saved OLDTOKEN registers the device, a saved token that differs
     * is sent as a refresh, and an equal token sends nothing. Both sending branches run
     * getMacAddress on the caller's thread and save the new token whether or not the background
     * request later succeeds.
     */
    public static void checkDeviceTypeAndStoreTokenEtc(Context context, PackageManager packageManager) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences prefs = context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        String mobileNumber = prefs.getString("mobile", "");
        String OLDTOKEN = prefs.getString("OLDTOKEN", "") ;
            // A null current token with a saved one takes the refresh branch, and putString with
            // null removes the key, so the next call sees "" and registers again.
            if (!OLDTOKEN.equals("")) {
                if (!OLDTOKEN.equals(refreshedToken)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("OLDTOKEN", refreshedToken);
                    editor.apply();
                    TokenRefresh tokenRefresh = new TokenRefresh();
                    tokenRefresh.setMobilenumber(mobileNumber);
                    tokenRefresh.setDevicemaker("ANDROID");
                    tokenRefresh.setAppid("parlour1711");
                    tokenRefresh.setDevicetoken(refreshedToken);
                    String macaddress = getMacAddress(context);
                    tokenRefresh.setMacid(macaddress);
                    tokenRefresh(tokenRefresh);
                }
            } else {
                DeviceTokenRequest deviceTokenRequest = new DeviceTokenRequest();
                deviceTokenRequest.setDevicemaker("ANDROID");
                deviceTokenRequest.setMobilenumber(mobileNumber);
                deviceTokenRequest.setDevicetoken(refreshedToken);
                deviceTokenRequest.setAppid("parlour1711");
                deviceTokenRequest.setMacid(getMacAddress(context));
                registerToken(deviceTokenRequest);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("OLDTOKEN", refreshedToken);
                editor.apply();
            }

    }
}
