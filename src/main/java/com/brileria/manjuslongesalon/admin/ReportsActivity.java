/*
 * Fetches a revenue report for the stored branch over a date range that the admin picks.
 * pickFromDate and pickToDate each open a date dialog preset to today, then store the choice both
 * on their button and in from_date or to_date as a "dd-MM-yyyy" string. submit sends both dates
 * with the branch id once neither is empty, and GetServicesByBranchIdAsync shows the result rows
 * through ReportListAdapter. The dates can be picked in any order and as often as wanted; only the
 * latest pick of each is sent.
 */
package com.brileria.manjuslongesalon.admin;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.manjuslongesalon.utilities.TinyDB;
import com.brileria.request.RevenueReportRequest;
import com.brileria.response.RevenueReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReportsActivity extends AppCompatActivity {
    Context context = this;
    SharedPreferences sp;
    String branchid;
    AnimationManager animationManager;
    ProgressBar progressBarReports;
    ListView lv_reports;
    ReportListAdapter reportListAdapter;
    Button butFrom, butTo;
    DatePickerDialog dpd;
    SimpleDateFormat sdf;
    /**
     * An empty string means the date has not been picked yet, and submit will not send a request
     * while either one is empty.
     */
    String from_date = "", to_date = "";
    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        animationManager = new AnimationManager();
        progressBarReports = findViewById(R.id.progressBarReports);
        lv_reports = findViewById(R.id.lv_reports);
        butFrom = findViewById(R.id.butFrom);
        butTo = findViewById(R.id.butTo);
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        // Defaults to an empty string if no branch was stored at login.
        branchid = sp.getString("branchid", "");
        sdf = new SimpleDateFormat();
        progressBarReports.setVisibility(View.GONE);
    }

    /**
     * Presets the dialog to today. Calendar's zero-based month is what DatePickerDialog expects,
     * so no adjustment is needed at this point.
     */
    public void pickFromDate(View view) {
        animationManager.bounceView(view, context);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        dpd = new DatePickerDialog(ReportsActivity.this, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                System.out.println("Month...." + selectedmonth);
                // DatePickerDialog reports months from 0, so adding one gives the calendar month
                // number used in the text.
                selectedmonth = selectedmonth + 1;
                String date = "";
                String month = "";
                // Pads the day and the month to two digits each. Day 5 with picker month 2 becomes
                // "05" and "03", and day 12 with picker month 10 becomes "12" and "11".
                if (selectedday >= 10 && selectedmonth >= 10) {
                    date = "" + selectedday;
                    month = "" + selectedmonth;
                } else {
                    if (selectedday < 10) {
                        date = "0" + selectedday;
                    } else {
                        date = "" + selectedday;
                    }
                    if (selectedmonth < 10) {
                        month = "0" + selectedmonth;
                    } else {
                        month = "" + selectedmonth;
                    }
                }
                butFrom.setText(date + "-" + month + "-" + selectedyear);
                // The text shown on the button is exactly what is sent as the start date.
                from_date = date + "-" + month + "-" + selectedyear;


            }
        }, year, month, day);
        dpd.show();
    }

    /**
     * Works the same way as pickFromDate but for the end date, writing to butTo and to_date.
     */
    public void pickToDate(View view) {
        animationManager.bounceView(view, context);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        dpd = new DatePickerDialog(ReportsActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {

                // The same zero-based month correction as in pickFromDate.
                selectedmonth = selectedmonth + 1;
                String date = "";
                String month = "";
                if (selectedday >= 10 && selectedmonth >= 10) {
                    date = "" + selectedday;
                    month = "" + selectedmonth;
                } else {
                    if (selectedday < 10) {
                        date = "0" + selectedday;
                    } else {
                        date = "" + selectedday;
                    }
                    if (selectedmonth < 10) {
                        month = "0" + selectedmonth;
                    } else {
                        month = "" + selectedmonth;
                    }
                }
                butTo.setText(date + "-" + month + "-" + selectedyear);
                // Stored as the end date exactly as it is displayed.
                to_date = date + "-" + month + "-" + selectedyear;


            }
        }, year, month, day);
        dpd.show();
    }

    /**
     * Shows one row per RevenueReport: the amount followed by "/-", the number of customers, the
     * status and the number of services.
     */
    public class ReportListAdapter extends ArrayAdapter {
        Context context;
        int reslay;
        AnimationManager animationManager;
        private List<RevenueReport> revenueReportList;
        SharedPreferences sp;

        ReportListAdapter(Context context, int reslay, List<RevenueReport> revenueReportList) {
            super(context, reslay, revenueReportList);
            this.context = context;
            this.reslay = reslay;
            this.revenueReportList = revenueReportList;
            animationManager = new AnimationManager();
            TinyDB tinyDB = new TinyDB(context);
            List<String> wishlist = new ArrayList<String>();
        }

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Each position inflates its row from the layout id given to the constructor.
            View row = LayoutInflater.from(context).inflate(reslay, parent, false);
            TextView tv_amount, tv_nc, tvStatus, tv_services;
            tvStatus = row.findViewById(R.id.tvstatus);
            tv_nc = row.findViewById(R.id.tv_nc);
            tv_amount = row.findViewById(R.id.tv_amount);
            tv_services = row.findViewById(R.id.tv_services);
            tv_amount.setText(revenueReportList.get(position).getAmount() + "/-");
            tv_nc.setText(revenueReportList.get(position).getNoofcustomers());
            tvStatus.setText(revenueReportList.get(position).getStatus());
            tv_services.setText(revenueReportList.get(position).getNoofservices());
            return row;
        }


    }

    /**
     * Does nothing without a connection. With one, both dates must be set; otherwise
     * ConfigParlour.checkEmptyFields is called instead of sending the request.
     */
    public void submit(View view) {
        if (new CheckInternetActivity().isInternetConnected(context)) {
            if (!from_date.equals("") && !to_date.equals("")) {
                RevenueReportRequest chk = new RevenueReportRequest();
                chk.setFranchiseid(branchid);
                chk.setFromdate(from_date);
                chk.setTodate(to_date);
                new GetServicesByBranchIdAsync().execute(chk);
            } else {
                ConfigParlour.checkEmptyFields(context);
            }
        }
    }

    /**
     * Runs the report request off the main thread, with the progress bar visible until the result
     * arrives.
     */
    private class GetServicesByBranchIdAsync extends AsyncTask<RevenueReportRequest, Void, List<RevenueReport>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBarReports.setVisibility(View.VISIBLE);

        }

        @Override
        protected List<RevenueReport> doInBackground(RevenueReportRequest... strings) {
            // Only the first request passed to execute is used.
            return new AdminConsumtion().getReportsByFranchiseId(strings[0]);
        }

        @Override
        protected void onPostExecute(List<RevenueReport> reports) {
            super.onPostExecute(reports);
            progressBarReports.setVisibility(View.GONE);
            // An empty result clears the rows of an earlier range and shows a toast.
            if (reports.size() > 0) {
                reportListAdapter = new ReportListAdapter(context, R.layout.row_report_lv, reports);
                lv_reports.setAdapter(reportListAdapter);
            } else {
                lv_reports.setAdapter(null);
                Toast.makeText(context, "No Reports Available", Toast.LENGTH_SHORT).show();
            }

        }

    }
}
