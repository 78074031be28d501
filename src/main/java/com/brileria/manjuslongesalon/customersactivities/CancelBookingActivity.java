/*
 * Lets the customer cancel the booking whose number is stored in the "Login_majestic" preferences,
 * sending an optional reason to the server on a background task. onCreate reads that number once
 * and hides the progress bar. cancelBooking builds a CancelBookingRequest and starts
 * CancelBookingAsync only when the connectivity check passes. The task shows the progress bar
 * while CustomerConsumption.cancelBooking runs. On a "Success" status it reopens
 * MyTransactionsActivity and finishes this screen, which is the same route back navigation takes.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.request.CancelBookingRequest;
import com.brileria.response.WebServiceResponse;

/**
 * Sends a cancellation for the booking number MyTransactionsActivity saved, then returns to
 * MyTransactionsActivity.
 */
public class CancelBookingActivity extends Activity {

    Context context = this;

    EditText et_cancel_booking_reason;
    SharedPreferences sp;
    String bookingNumber;
    AnimationManager animationManager;
    ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_booking);
        animationManager = new AnimationManager();
        et_cancel_booking_reason = (EditText) findViewById(R.id.et_cancel_booking_reason);
        sp = context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        // Defaults to an empty string when no booking number was saved, and the request is still
        // built with it.
        bookingNumber = sp.getString("bookingNumber", "");

        // The bar stays hidden except while the cancellation request is in flight.
        pb = ConfigParlour.getWomenProgressBarInstance(CancelBookingActivity.this);
        pb.setVisibility(View.GONE);
    }

    /**
     * Receives the tapped view, which gets the bounce animation before the request is built.
     */
    public void cancelBooking(View view) {
        animationManager.bounceView(view, context);

        String reason = et_cancel_booking_reason.getText().toString();
        // Only an exactly empty field becomes "No Reason". Input of spaces only, such as "  ", is
        // sent as typed.
        if (reason.equals("")) {
            reason = "No Reason";
        }
        CancelBookingRequest cancelBookingRequest = new CancelBookingRequest();

        cancelBookingRequest.setRemark(reason);
        cancelBookingRequest.setBookingnumber(bookingNumber);

        // When offline, nothing is sent and the screen stays open with only a toast.
        if (new CheckInternetActivity().isInternetConnected(context)) {
            new CancelBookingAsync().execute(cancelBookingRequest);
        } else {
            Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already finished this activity, so this explicitly reopens the
        // transactions list without a transition animation.
        Intent intent = new Intent(context, MyTransactionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }


    @SuppressLint("StaticFieldLeak")
    private class CancelBookingAsync extends AsyncTask<CancelBookingRequest, Void, WebServiceResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected WebServiceResponse doInBackground(CancelBookingRequest... params) {

            CustomerConsumption customerConsumption = new CustomerConsumption();

            // Runs off the UI thread. Whatever CustomerConsumption returns is handed unchanged to
            // onPostExecute.
            return customerConsumption.cancelBooking(params[0]);
        }

        @Override
        protected void onPostExecute(WebServiceResponse webServiceResponse) {
            pb.setVisibility(View.GONE);
            super.onPostExecute(webServiceResponse);
            // Only the exact status "Success" acts. Any other status just hides the bar and leaves
            // the user on this screen with no message.
            if (webServiceResponse.getStatus().equals("Success")) {

                Intent intent = new Intent(context, MyTransactionsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();

                // finish() only schedules teardown, so the activity context is still usable within
                // this callback.
                ConfigParlour.bookingCancelled(context);

            }
        }

    }
}
