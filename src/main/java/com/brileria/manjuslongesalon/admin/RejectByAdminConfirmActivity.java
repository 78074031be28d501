/*
 * Collects a rejection reason for a booking and sends it to the server. onCreate reads the booking
 * number and id saved in the "Login_majestic" preferences. cancelBooking, bound to a view click,
 * checks that a reason was typed and that a connection exists, then starts
 * RejectBookingConfirmesdStatusAsync. A "Success" status sends the admin to AdminBookingsActivity
 * and closes this screen, and any other status shows the server's message.
 */
package com.brileria.manjuslongesalon.admin;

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
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.request.CancelBookingRequest;
import com.brileria.response.WebServiceResponse;

public class RejectByAdminConfirmActivity extends Activity {
    Context context = this;
    SharedPreferences sp;
    String bookingNumber, bookingId;
    EditText et_rejection_reason;
    ProgressBar pb;
    AnimationManager animationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_by_admin_confirm);
        animationManager = new AnimationManager();
        et_rejection_reason = findViewById(R.id.et_rejection_reason);
        sp = context.getSharedPreferences("Login_majestic", MODE_PRIVATE);
        // Both this value and bookingId default to an empty string when their keys are missing.
        bookingNumber = sp.getString("bookingNumber", "");
        pb = ConfigParlour.getWomenProgressBarInstance(RejectByAdminConfirmActivity.this);
        pb.setVisibility(View.GONE);
        sp = context.getSharedPreferences("Login_majestic", MODE_PRIVATE);
        bookingId = sp.getString("bookingId", "");
    }

    public void cancelBooking(View view) {
        animationManager.bounceView(view, context);
        String remark = et_rejection_reason.getText().toString();

        // An empty reason does nothing. Text made only of spaces counts as non-empty because it is
        // not trimmed.
        if (!remark.equals("")) {
            CancelBookingRequest chk = new CancelBookingRequest();
            chk.setRemark(remark);
            chk.setBookingnumber(bookingNumber);
            if (new CheckInternetActivity().isInternetConnected(context)) {
                // The task takes a single string, so the booking id and the remark are joined by
                // "@#" into one argument.
                new RejectBookingConfirmesdStatusAsync().execute(bookingId + "@#" + remark);
            }
        }


    }


    @SuppressLint("StaticFieldLeak")
    private class RejectBookingConfirmesdStatusAsync extends AsyncTask<String, Void, WebServiceResponse> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected WebServiceResponse doInBackground(String... strings) {
            WebServiceResponse webServiceResponse = new AdminConsumtion().rejectBookingByBookingId(strings[0]);
            return webServiceResponse;
        }

        @Override
        protected void onPostExecute(WebServiceResponse msg) {
            super.onPostExecute(msg);

            // The comparison is case-sensitive, so only exactly "Success" counts as success.
            if (msg.getStatus().equals("Success")) {
                Toast.makeText(context, "Rejected  Successfully", Toast.LENGTH_SHORT).show();
                // Finishing removes this confirmation screen from the back stack once the bookings
                // list has been opened.
                context.startActivity(new Intent(context, AdminBookingsActivity.class));
                ((Activity) context).finish();
            } else {
                Toast.makeText(context, msg.getMessage(), Toast.LENGTH_SHORT).show();
            }


        }
    }
}
