/*
 * Shows a pop-up grid of slots for one day at a time, starting with today, for the service and
 * branch stored in "Login_majestic". counter holds the day offset from today: nextMonth raises it,
 * previousMonth lowers it, and each builds a SlotRequest for that date and runs
 * GetAllSlotsByDatesAsync. The task fills the grid through SlotsGridAdapter and shows the back
 * arrow only when the offset is above zero. Tapping an enabled slot stores its date and time in
 * "slotsTimingsmajestic" and opens BookConfirmActivity.
 */
package com.brileria.manjuslongesalon.customersactivities;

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

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.request.SlotRequest;
import com.brileria.response.DateWiseSlotsResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BookingPopActivity extends Activity {
    Context context = this;
    ImageView ivPrevious;
    String serviceid, franchiseid;
    TextView tvSelectedMonth;
    SlotsGridAdapter slotsGridAdapter;
    AnimationManager animationManager;
    GridView gvSlots;
    ProgressBar pb_calender;
    SimpleDateFormat sdf;
    /**
     * Day offset from today. It never goes below zero, because previousMonth only decrements a
     * nonzero value.
     */
    int counter = 0;
    SharedPreferences sp;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_pop);
        tvSelectedMonth = findViewById(R.id.tvSelectedMonth);
        animationManager = new AnimationManager();
        pb_calender = findViewById(R.id.pb_calender);
        pb_calender.setVisibility(View.GONE);
        ivPrevious = findViewById(R.id.ivPrevious);
        ivPrevious.setVisibility(View.INVISIBLE);
        gvSlots = findViewById(R.id.gvSlots);
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        serviceid = sp.getString("serviceid", "");
        franchiseid = sp.getString("branchid", "");
        // The pattern gives a two-digit day, an abbreviated month name and a four-digit year. The
        // month name follows the device's default locale.
        sdf = new SimpleDateFormat("dd-MMM-yyyy");
        sdf.format(new Date());
        SlotRequest slotRequest = new SlotRequest();
        slotRequest.setDate(sdf.format(new Date()));
        slotRequest.setServiceid(serviceid);
        slotRequest.setFranchiseid(franchiseid);
        // A request for today carries currentdate true. Every later day sends false.
        slotRequest.setCurrentdate(true);
        tvSelectedMonth.setText(sdf.format(new Date()));
        // When offline, nothing is fetched and the grid stays empty.
        if (new CheckInternetActivity().isInternetConnected(context)) {
            new GetAllSlotsByDatesAsync().execute(slotRequest);
        }
    }

    /**
     * Moves back one day, not one month. For example, counter 2 becomes 1 and requests today plus
     * one day with currentdate false. Counter 1 becomes 0 and sends today's date with currentdate
     * true, the same request onCreate builds. At counter 0 nothing happens.
     */
    public void previousMonth(View view) {
        animationManager.bounceView(view, context);
        if (counter != 0) {
            counter--;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Adding days through Calendar rolls over month and year ends, so offsets past the
            // month's last day give valid dates.
            calendar.add(Calendar.DAY_OF_MONTH, counter);
            SlotRequest slotRequest1 = new SlotRequest();
            if (counter == 0) {
                slotRequest1.setServiceid(serviceid);
                slotRequest1.setFranchiseid(franchiseid);
                slotRequest1.setDate(sdf.format(new Date()));
                slotRequest1.setCurrentdate(true);
                tvSelectedMonth.setText(sdf.format(new Date()));
            } else {
                slotRequest1.setServiceid(serviceid);
                slotRequest1.setFranchiseid(franchiseid);
                slotRequest1.setDate(sdf.format(calendar.getTime()));
                slotRequest1.setCurrentdate(false);
                tvSelectedMonth.setText(sdf.format(calendar.getTime()));

            }

            new GetAllSlotsByDatesAsync().execute(slotRequest1);
        }
    }

    /**
     * Moves forward one day with no upper limit, and always sends currentdate false.
     */
    public void nextMonth(View view) {
        animationManager.bounceView(view, context);
        counter = counter + 1;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, counter);
        SlotRequest slotRequest1 = new SlotRequest();
        slotRequest1.setServiceid(serviceid);
        slotRequest1.setFranchiseid(franchiseid);
        slotRequest1.setDate(sdf.format(calendar.getTime()));
        slotRequest1.setCurrentdate(false);
        tvSelectedMonth.setText(sdf.format(calendar.getTime()));
        new GetAllSlotsByDatesAsync().execute(slotRequest1);
    }

    @SuppressLint("StaticFieldLeak")
    private class GetAllSlotsByDatesAsync extends AsyncTask<SlotRequest, Void, List<DateWiseSlotsResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb_calender.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<DateWiseSlotsResponse> doInBackground(SlotRequest... strings) {
            CustomerConsumption consumption = new CustomerConsumption();
            return consumption.getAllSlotsByDates(strings[0]);
        }

        @Override
        protected void onPostExecute(List<DateWiseSlotsResponse> dateWiseSlotsResponseList) {
            super.onPostExecute(dateWiseSlotsResponseList);
            pb_calender.setVisibility(View.GONE);
            // Reads counter when the result arrives, not when the request was sent, so the arrow
            // reflects the latest offset.
            if (counter == 0) {
                ivPrevious.setVisibility(View.INVISIBLE);
            } else if (counter > 0) {
                ivPrevious.setVisibility(View.VISIBLE);
            }
            // An empty result shows a toast and sets an empty adapter, which clears the previous
            // day's slots from the grid.
            if (dateWiseSlotsResponseList.size() > 0) {
                slotsGridAdapter = new SlotsGridAdapter(context, R.layout.row_slots_gv, dateWiseSlotsResponseList);
                gvSlots.setAdapter(slotsGridAdapter);
            } else {
                Toast.makeText(context, "No Slot available", Toast.LENGTH_SHORT).show();
                slotsGridAdapter = new SlotsGridAdapter(context, R.layout.row_slots_gv, new ArrayList<>());
                gvSlots.setAdapter(slotsGridAdapter);
            }
        }
    }

    /**
     * Turns each DateWiseSlotsResponse into a grid cell showing its time, coloured by
     * availability, and handles taps on that cell.
     */
    public class SlotsGridAdapter extends ArrayAdapter {
        private List<DateWiseSlotsResponse> dateWiseSlotsResponseList;
        private int resLay;
        Context context;
        AnimationManager animationManager;

        SlotsGridAdapter(Context context, int resLay, List<DateWiseSlotsResponse> dateWiseSlotsResponseList) {
            super(context, resLay, dateWiseSlotsResponseList);
            this.context = context;
            this.resLay = resLay;
            this.dateWiseSlotsResponseList = dateWiseSlotsResponseList;
            animationManager = new AnimationManager();
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Inflates a new cell for every position and ignores convertView.
            View v = LayoutInflater.from(context).inflate(resLay, parent, false);
            TextView tvSlot = v.findViewById(R.id.tvGvCalender);
            tvSlot.setText(dateWiseSlotsResponseList.get(position).getTime());
            // getEnable() is a Boolean object compared with Boolean.TRUE, so a false value and a
            // null value both count as disabled here.
            if (Boolean.TRUE.equals(dateWiseSlotsResponseList.get(position).getEnable())) {
                tvSlot.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            } else {
                tvSlot.setTextColor(Color.GRAY);
            }
            // The listener captures position, so each cell acts on its own list entry.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Boolean.TRUE.equals(dateWiseSlotsResponseList.get(position).getEnable())) {
                        animationManager.bounceView(view, context);
                        SharedPreferences.Editor spe = context.getSharedPreferences("slotsTimingsmajestic", MODE_PRIVATE).edit();
                        // Stores the date that comes with the slot response, not the header text.
                        // BookingActivity later reads this "date" key to fetch slots.
                        spe.putString("date", dateWiseSlotsResponseList.get(position).getDate());
                        spe.putString("time", dateWiseSlotsResponseList.get(position).getTime());
                        spe.putString("time", dateWiseSlotsResponseList.get(position).getTime());
                        spe.apply();
                        Intent iw = new Intent(context, BookConfirmActivity.class);
                        iw.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        context.startActivity(iw);
                    } else {
                        animationManager.shakeText(view, context);
                        Toast.makeText(context, "No Slot Available at " + dateWiseSlotsResponseList.get(position).getTime(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return v;
        }
    }

}
