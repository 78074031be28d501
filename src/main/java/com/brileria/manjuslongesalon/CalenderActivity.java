/*
 * Shows a month grid of dates for the stored service at the stored branch and lets the user pick
 * an enabled date to book. onCreate fills the fixed weekday header and requests the current month.
 * previousMonth and nextMonth move a month offset and request the first day of that month.
 * GetAllCalenderByServiceIdAsync pads the server's list with blank, disabled cells so that day one
 * falls under the correct weekday column, then installs a fresh CalenderGridAdapter. Tapping an
 * enabled date stores the date and service id in the "slotsTimingsmajestic" preferences and opens
 * BookingActivity.
 */
package com.brileria.manjuslongesalon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.customersactivities.BookingActivity;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.request.CalenderDataRequest;
import com.brileria.request.SlotRequest;
import com.brileria.response.CalenderDataResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalenderActivity extends Activity {

    Context context = this;
    TextView tvSelectedMonth;
    GridView gvDates, gvDays;
    ImageView ivPrevious;
    ProgressBar pb_calender;
    WeekGridAdapter weekGridAdapter;
    CalenderGridAdapter calenderGridAdapter;
    SharedPreferences sp;
    String serviceid, franchiseid;
    /**
     * Created in onCreate before any navigation can run; previousMonth and nextMonth depend on it
     * being set.
     */
    SimpleDateFormat sdf = null;
    /**
     * Number of months ahead of the current month being shown; previousMonth never lets it drop
     * below zero.
     */
    int counter=0;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        tvSelectedMonth = (TextView) findViewById(R.id.tvSelectedMonth);
        pb_calender = (ProgressBar) findViewById(R.id.pb_calender);
        pb_calender.setVisibility(View.GONE);
        ivPrevious = (ImageView) findViewById(R.id.ivPrevious);
        ivPrevious.setVisibility(View.INVISIBLE);
        gvDates = (GridView) findViewById(R.id.gvDates);
        gvDays = (GridView) findViewById(R.id.gvDays);

        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        serviceid = sp.getString("serviceid", "");
        franchiseid = sp.getString("branchid", "");

        // Header row for gvDays, starting on Sunday; this order must match the startingPoint
        // mapping below, where index 0 is Sunday.
        List<CalenderDataResponse> calDataResList = new ArrayList<>();
        CalenderDataResponse calenderDataResponse1 = new CalenderDataResponse();
        calenderDataResponse1.setDay("S");
        CalenderDataResponse calenderDataResponse2 = new CalenderDataResponse();
        calenderDataResponse2.setDay("M");
        CalenderDataResponse calenderDataResponse3 = new CalenderDataResponse();
        calenderDataResponse3.setDay("T");
        CalenderDataResponse calenderDataResponse4 = new CalenderDataResponse();
        calenderDataResponse4.setDay("W");
        CalenderDataResponse calenderDataResponse5 = new CalenderDataResponse();
        calenderDataResponse5.setDay("T");
        CalenderDataResponse calenderDataResponse6 = new CalenderDataResponse();
        calenderDataResponse6.setDay("F");
        CalenderDataResponse calenderDataResponse7 = new CalenderDataResponse();
        calenderDataResponse7.setDay("S");
        calDataResList.add(calenderDataResponse1);
        calDataResList.add(calenderDataResponse2);
        calDataResList.add(calenderDataResponse3);
        calDataResList.add(calenderDataResponse4);
        calDataResList.add(calenderDataResponse5);
        calDataResList.add(calenderDataResponse6);
        calDataResList.add(calenderDataResponse7);
        weekGridAdapter = new WeekGridAdapter(context, R.layout.row_week_calender, calDataResList);
        gvDays.setAdapter(weekGridAdapter);

        // Dates go to the server as text with a two-digit day, a short month name and a four-digit
        // year.
        sdf = new SimpleDateFormat("dd-MMM-yyyy");
        CalenderDataRequest calenderDataRequest = new CalenderDataRequest();
        calenderDataRequest.setServiceid(serviceid);
        calenderDataRequest.setDate(sdf.format(new Date()));
        // current=true marks a request for today's month; the navigation methods send false for
        // every other month.
        calenderDataRequest.setCurrent(true);
        calenderDataRequest.setFranchiseid(franchiseid);
        new GetAllCalenderByServiceIdAsync().execute(calenderDataRequest);
    }

    //--------Async For get Calender Details by serviceid...........
    @SuppressLint("StaticFieldLeak")
    private class GetAllCalenderByServiceIdAsync extends AsyncTask<CalenderDataRequest, Void, List<CalenderDataResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_calender.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<CalenderDataResponse> doInBackground(CalenderDataRequest... params) {
            CustomerConsumption customerConsumption = new CustomerConsumption();
            return customerConsumption.getCalenderDataByServiceId(params[0]);
        }

        @Override
        protected void onPostExecute(List<CalenderDataResponse> calenderDataResponses) {
            super.onPostExecute(calenderDataResponses);
            pb_calender.setVisibility(View.GONE);
            // An empty result shows a toast and leaves the previously shown grid in place.
            if (calenderDataResponses.size() > 0) {
                int startingPoint = 0;
                // The previous arrow is hidden at offset 0, so the user cannot page back before
                // the current month.
                if (counter==0){
                    ivPrevious.setVisibility(View.INVISIBLE);
                }else if (counter>0){
                    ivPrevious.setVisibility(View.VISIBLE);
                }
                tvSelectedMonth.setText(calenderDataResponses.get(0).getMonthandyear());

                // Turns the weekday of the month's first day into a count of leading blank cells.
                // For example, "Wed" gives 3, so three blanks fill the S, M and T columns and day
                // one lands under W. An unmatched value keeps 0, the same as Sunday.
                switch (calenderDataResponses.get(0).getStartingfrom()) {
                    case "Sun":
                        startingPoint = 0;
                        break;
                    case "Mon":
                        startingPoint = 1;
                        break;
                    case "Tue":
                        startingPoint = 2;
                        break;
                    case "Wed":
                        startingPoint = 3;
                        break;
                    case "Thu":
                        startingPoint = 4;
                        break;
                    case "Fri":
                        startingPoint = 5;
                        break;
                    case "Sat":
                        startingPoint = 6;
                        break;
                }

                List<CalenderDataResponse> calenderDataResponseList = new ArrayList<>();
                for (int i = 0; i < startingPoint; i++) {
                    CalenderDataResponse calenderDataResponse = new CalenderDataResponse();
                    // Blank padding cells are disabled, so tapping them shakes the cell instead of
                    // starting a booking.
                    calenderDataResponse.setDay("");
                    calenderDataResponse.setEnable(false);
                    calenderDataResponseList.add(calenderDataResponse);
                }
                calenderDataResponseList.addAll(calenderDataResponses);

                // A new adapter is built on each load, so the grid always reflects the latest
                // month fetched.
                calenderGridAdapter = new CalenderGridAdapter(context, R.layout.row_date_calender, calenderDataResponseList);
                gvDates.setAdapter(calenderGridAdapter);
            }else {
                Toast.makeText(context, "No Record Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Renders one date cell per list entry: black text for enabled dates, gray for disabled dates
     * and padding.
     */
    public class CalenderGridAdapter extends ArrayAdapter {
        Context context;
        AnimationManager animationManager;
        private int resLay;
        private List<CalenderDataResponse> calenderDataResponses;

        CalenderGridAdapter(@NonNull Context context, int resLay, @NonNull List<CalenderDataResponse> objects) {
            super(context, resLay, objects);
            this.context = context;
            this.resLay = resLay;
            this.calenderDataResponses = objects;
            animationManager = new AnimationManager();
        }

        @Override
        @NonNull
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // A fresh row is inflated on every call; convertView is not used.
            View view = LayoutInflater.from(context).inflate(resLay, parent, false);

            TextView tvGvCalender = (TextView) view.findViewById(R.id.tvGvCalender);
            tvGvCalender.setText(calenderDataResponses.get(position).getDay());
            if (calenderDataResponses.get(position).getEnable().equals(true)) {
                tvGvCalender.setTextColor(Color.BLACK);
            } else {
                tvGvCalender.setTextColor(Color.GRAY);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enabled check is made again at click time, using the entry at this
                    // cell's position.
                    if (calenderDataResponses.get(position).getEnable().equals(true)) {
                        animationManager.bounceView(v, context);
                        SlotRequest slotRequest = new SlotRequest();
                        slotRequest.setDate(calenderDataResponses.get(position).getDate());
                        slotRequest.setServiceid(calenderDataResponses.get(position).getServiceid());

                        // The chosen date and service id reach BookingActivity through these
                        // preferences, not through intent extras.
                        SharedPreferences sp = context.getSharedPreferences("slotsTimingsmajestic", MODE_PRIVATE);
                        SharedPreferences.Editor spe = sp.edit();
                        spe.putString("date", calenderDataResponses.get(position).getDate());
                        spe.putString("serviceId", calenderDataResponses.get(position).getServiceid());
                        spe.apply();

                        Intent i = new Intent(context, BookingActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(i);
                        ((Activity) context).finish();
                    } else {
                        animationManager.shakeText(v, context);
                    }

                }
            });
            return view;
        }
    }

    /**
     * Shows the fixed weekday letters in the header grid; no click handling is attached.
     */
    public class WeekGridAdapter extends ArrayAdapter {
        Context context;
        SharedPreferences sp;
        SharedPreferences.Editor spe;
        private int resLay;
        private List<CalenderDataResponse> calenderDataResponses;

        WeekGridAdapter(@NonNull Context context, int resLay, @NonNull List<CalenderDataResponse> objects) {
            super(context, resLay, objects);
            this.context = context;
            this.resLay = resLay;
            this.calenderDataResponses = objects;
        }

        @Override
        @NonNull
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(resLay, parent, false);

            TextView tvGvCalender = (TextView) view.findViewById(R.id.tvGvCalender);
            tvGvCalender.setText(calenderDataResponses.get(position).getDay());

            return view;
        }
    }

    /**
     * Does nothing at offset 0. Otherwise it decrements the offset and asks for the first day of
     * that month. For example, offset 2 becomes 1, giving the first day of next month with
     * current=false. Returning to 0 sends today's date with current=true, matching the initial
     * load from onCreate.
     */
    public void previousMonth(View view) {
        if (counter!=0){
            counter--;
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, counter);
            // getActualMinimum(DAY_OF_MONTH) is 1 in the Gregorian calendar, so this moves to the
            // first day of the month.
            calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

            CalenderDataRequest calenderDataRequest = new CalenderDataRequest();
            if (counter==0){
                calenderDataRequest.setServiceid(serviceid);
                calenderDataRequest.setFranchiseid(franchiseid);
                calenderDataRequest.setDate(sdf.format(new Date()));
                calenderDataRequest.setCurrent(true);
            }else {
                calenderDataRequest.setServiceid(serviceid);
                calenderDataRequest.setFranchiseid(franchiseid);
                calenderDataRequest.setDate(sdf.format(calendar.getTime()));
                calenderDataRequest.setCurrent(false);
            }
            // Shows the computed first-of-month date even when the request itself uses today's
            // date because the offset reached 0.
            Toast.makeText(context, sdf.format(calendar.getTime()) + " == cur date", Toast.LENGTH_SHORT).show();
            new GetAllCalenderByServiceIdAsync().execute(calenderDataRequest);
        }
    }

    /**
     * The offset has no upper limit. Calendar.add carries across year ends, so an offset that
     * passes December yields a January date in the following year.
     */
    public void nextMonth(View view) {
        counter++;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, counter);
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        CalenderDataRequest calenderDataRequest = new CalenderDataRequest();

            calenderDataRequest.setServiceid(serviceid);
            calenderDataRequest.setFranchiseid(franchiseid);
            calenderDataRequest.setDate(sdf.format(calendar.getTime()));
            calenderDataRequest.setCurrent(false);
        // Every next month is requested with current=false and its first day as the date.
        new GetAllCalenderByServiceIdAsync().execute(calenderDataRequest);

    }
}
