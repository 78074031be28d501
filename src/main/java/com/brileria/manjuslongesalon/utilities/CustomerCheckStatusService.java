/*
 * Background service that checks the signed-in user's login status once a minute while it runs.
 * onStartCommand reads the mobile and type values from Login_majestic and schedules a repeating
 * task on a single-thread executor. Each run builds a LoginStatusRequest and hands it to an
 * AsyncTask, whose background step calls CustomerConsumption.checkLoginStatus. A "Failure" status
 * marks the user as out, opens LogRegActivity and shuts the executor down, which stops further
 * checks. onDestroy also shuts the executor down.
 */
package com.brileria.manjuslongesalon.utilities;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.brileria.manjuslongesalon.LogRegActivity;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.request.LoginStatusRequest;
import com.brileria.response.WebServiceResponse;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CustomerCheckStatusService extends Service {

    Context context = this;
    SharedPreferences sp;
    SharedPreferences.Editor spe;
    String mobile_s, type_s;
    /**
     * It has a single thread, so two runs of the scheduled task never overlap; each run only
     * starts an AsyncTask and returns.
     */
    ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    ScheduledFuture<?> poll;

    @Override
    public IBinder onBind(Intent arg0)
    {
       Toast.makeText(context,"bind",Toast.LENGTH_SHORT).show();
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // These values are read once per start, so the polling task sees a change to mobile or
        // type only after the service is started again. A missing key gives an empty string.
        sp = context.getSharedPreferences("Login_majestic",MODE_PRIVATE);
        mobile_s = sp.getString("mobile","");
        type_s = sp.getString("type","");

        // A sign-out shuts the executor down, so a later start needs a new one.
        if (executorService.isShutdown()) {
            executorService = Executors.newSingleThreadScheduledExecutor();
        }
        try {
            // The first check runs immediately, then every 60 seconds. Every onStartCommand
            // replaces the repeating task of the previous one, so only one runs.
            if (poll != null) {
                poll.cancel(false);
            }
            poll = executorService.scheduleAtFixedRate(new Runnable() {
                public void run() {

                    Log.i("LoginStatusRequest", "run");
                    LoginStatusRequest request = new LoginStatusRequest();
                    request.setLoginusertype(type_s);
                    request.setMobilenumber(mobile_s);

                    new CustomerCheckstatusAsync().execute(request);

                }

            }, 0, 60, TimeUnit.SECONDS); //60 = 60 seconds(1 minute)
        } catch (Exception e) {
         e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // then runs again, possibly with a null intent, which this method never reads.
        return Service.START_STICKY;
    }
    @Override
    public void onDestroy() {
        executorService.shutdown();
    }

    @SuppressLint("StaticFieldLeak")
    private class CustomerCheckstatusAsync extends AsyncTask<LoginStatusRequest,Void, WebServiceResponse>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected WebServiceResponse doInBackground( LoginStatusRequest... params)
        {
            // Runs on a background thread, and the response it returns is delivered to
            // onPostExecute on the main thread.
            CustomerConsumption customerConsumption = new CustomerConsumption();
            WebServiceResponse response = customerConsumption.checkLoginStatus(params[0]);
            return response;
        }
        @Override
        protected void onPostExecute(WebServiceResponse webServiceResponse)
        {
            super.onPostExecute(webServiceResponse);

            // Only the exact status "Failure" ends the session; any other status leaves polling
            // running.
            if(webServiceResponse.getStatus().equals("Failure")) {
                sp = context.getSharedPreferences("Login_majestic",MODE_PRIVATE);
                spe = sp.edit();
                spe.putString("status","out");
                spe.apply();
                Intent intent = new Intent(context, LogRegActivity.class);
                // NEW_TASK is required because the activity is started from a service context
                // rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // A later onStartCommand on this instance starts a new executor.
                CustomerCheckStatusService.this.executorService.shutdown();
            }
        }
    }
}
