/*
 * Fetches the stylers for the branch id saved in "Login_majestic" on a background task and shows
 * each as a row with name, mobile number and image. The adapter attaches a click handler to every
 * row it builds. On a click it checks the connection, writes the tapped styler's number under
 * "stylermobilenumber" in the default shared preferences, starts RedeemFirstsActivity and finishes
 * this activity. The branch id and booking id are read from "Login_majestic", while the chosen
 * number is written to a different preference file, the default one.
 */
package com.brileria.manjuslongesalon.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.admin.redeem.RedeemFirstsActivity;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.StylerResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the branch's stylers; picking one stores its mobile number and opens the redeem screen.
 */

public class StylerListAlertActivity extends Activity {

    Context context;
    SharedPreferences sp;
    ListView lv_styler_alert;
    ProgressBar pb_styler_alert;
    StylerAlertAdapter stylerAlertAdapter;
    /**
     * Read from the "bookingId" key and empty when absent.
     */
    String bookingId_n_strylerId;
    String branchid;

    public StylerListAlertActivity() {
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_styler_list_alert);
        lv_styler_alert = findViewById(R.id.lv_styler_alert);
        pb_styler_alert = findViewById(R.id.pb_styler_alert);
        // Hidden until the load task's onPreExecute shows it.
        pb_styler_alert.setVisibility(View.GONE);
        sp = context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        bookingId_n_strylerId = sp.getString("bookingId", "");
        branchid = sp.getString("branchid", "");
        CheckInternetActivity checkInternetActivity = new CheckInternetActivity();
        // With no connection nothing loads and no message appears, so the list stays empty.
        if (checkInternetActivity.isInternetConnected(context)) {
            new GetallStylersByFranchiseIdAsync().execute(branchid);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetallStylersByFranchiseIdAsync extends AsyncTask<String, Void, List<StylerResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_styler_alert.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<StylerResponse> doInBackground(String... params) {
            CustomerConsumption customerConsumption = new CustomerConsumption();
            // Sends the branchid field, which holds the same value that was passed to execute.
            return customerConsumption.getAllStylersByFranchiseId(branchid);
        }

        @Override
        protected void onPostExecute(List<StylerResponse> result) {
            super.onPostExecute(result);
            pb_styler_alert.setVisibility(View.GONE);
            // A non-empty result gets an adapter using the rowstyler layout; an empty one only
            // shows a toast.
            if (result.size() > 0) {
                stylerAlertAdapter = new StylerAlertAdapter(context, R.layout.rowstyler, result);
                lv_styler_alert.setAdapter(stylerAlertAdapter);
            } else {
                Toast.makeText(context, "No Styler Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The list is also handed to the ArrayAdapter base, so the base class supplies the row count
     * from the same list that getView reads.
     */
    public class StylerAlertAdapter extends ArrayAdapter {
        Context context;
        int reslay;
        private List<StylerResponse> styerList;

        AnimationManager animationManager;
        SharedPreferences sp;
        private String bookingId;

        StylerAlertAdapter(Context context, int reslay, List<StylerResponse> styerList) {
            super(context, reslay, styerList);
            this.context = context;
            this.reslay = reslay;
            this.styerList = styerList;
            animationManager = new AnimationManager();
            // Reads the booking id again, on the adapter's own preference handle.
            sp = context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
            bookingId = sp.getString("bookingId", "");
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating against parent with attachToRoot false applies the list's layout params
            // without adding the row; a new row is built on every call.
            View rowView = inflater.inflate(reslay, parent, false);
            TextView tv_stylername = rowView.findViewById(R.id.stlername);
            TextView tv_stylermobile = rowView.findViewById(R.id.stylermobile);
            ImageView stylerimg = rowView.findViewById(R.id.stylerimg);


            tv_stylername.setText(styerList.get(position).getStylername());
            tv_stylermobile.setText(styerList.get(position).getMobilenumber());
            // A failure while starting the image load is printed, and the row is still returned
            // without a picture.
            try {
                Picasso.with(context).load(styerList.get(position).getStylerimage()).into(stylerimg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckInternetActivity checkInternetActivity = new CheckInternetActivity();
                    // A tap made while offline does nothing.
                    if (checkInternetActivity.isInternetConnected(context)) {
                        // Replaces the adapter's sp field with the default preferences, the file
                        // the number is written to.
                        sp = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor et = sp.edit();
                        et.putString("stylermobilenumber", styerList.get(position).getMobilenumber());
                        // apply writes to disk in the background, but the new value is visible at
                        // once to later reads through SharedPreferences in the same process.
                        et.apply();
                        context.startActivity(new Intent(context, RedeemFirstsActivity.class));
                        // Calls the enclosing activity's finish, so the styler list is closed once
                        // the redeem screen starts.
                        finish();
                    }
                }
            });
            return rowView;
        }
    }
}
