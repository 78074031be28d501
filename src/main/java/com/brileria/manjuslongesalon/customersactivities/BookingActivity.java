/*
 * Shows the booking screen where a customer picks a time slot for a date chosen elsewhere and then
 * continues to confirmation. onCreate reads the date and slot service id from the
 * "slotsTimingsmajestic" preferences and branch, gender and service details from "Login_majestic",
 * then starts background fetches: slots for the stored date, and the men's or women's service list
 * chosen by gender. Slot results fill lsAcc behind a placeholder at index 0 and drive the spinner.
 * Choosing an enabled slot writes its time and id back to "slotsTimingsmajestic", and
 * ProceedBookingW checks the inputs before opening BookConfirmActivity. Leaving through the up
 * arrow or back clears those slot preferences.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.CalenderActivity;
import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.manjuslongesalon.utilities.TinyDB;
import com.brileria.request.SlotRequest;
import com.brileria.response.ServiceResponse;
import com.brileria.response.SlotResponse;

import java.util.ArrayList;
import java.util.List;

public class BookingActivity extends AppCompatActivity {

    Spinner sp_slots_bys_w;
    LinearLayout ll_slots_w, ll_servicename;
    Context context = this;
    TextView tv_branchname_bysw, tv_sel_date, tv_servicename_bysw;
    SharedPreferences sp;
    SharedPreferences.Editor spe;
    List<ServiceResponse> ls;
    /**
     * Backs the slot spinner, so a spinner position is an index into this list. After a successful
     * fetch, index 0 is a disabled "SelectOne" placeholder and server slots start at index 1.
     */
    List<SlotResponse> lsAcc;
    SlotsSpinAdapter slotsSpinAdapter;
    /**
     * selectedSlotTiming starts as "" so ProceedBookingW can tell that no slot was ever chosen.
     * concatServicesIds lives on the activity, so each ProceedBookingW call appends to whatever
     * earlier calls built.
     */
    String branchname, mobile, branchid, selectedSlotTiming = "", servicePrice = "", serviceid = "", ddmmyy, dateSelected, servicename, gender = "",
            concatServicesIds = "", franchiseid;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar pb;
    AnimationManager animationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));
        animationManager = new AnimationManager();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Refresh restarts the activity instead of reloading in place, so the new instance rereads
        // both preference files and refetches slots if a date is stored.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Intent ik = new Intent(context, BookingActivity.class);
                ik.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(ik);
                finish();
            }
        });
        // BookingPopActivity's slot grid writes the "date" key in this same preference file.
        sp = context.getSharedPreferences("slotsTimingsmajestic", MODE_PRIVATE);
        dateSelected = sp.getString("date", "");
        String slotServiceId = sp.getString("serviceId", "");
        // The one sp field is reused for several preference files, so each block reopens the file
        // it needs before reading.
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        gender = sp.getString("gender", "");
        franchiseid = sp.getString("branchid", "");

        // Slots are fetched only when a date is stored. With no date, the slot row stays hidden
        // and the date label shows "Select One".
        if (!dateSelected.equals("")) {
            SlotRequest slotRequest = new SlotRequest();
            slotRequest.setDate(dateSelected);
            slotRequest.setServiceid(slotServiceId);
            slotRequest.setFranchiseid(franchiseid);
            // The task's onPostExecute runs on the main thread after onCreate returns, so
            // ll_slots_w and sp_slots_bys_w, which are assigned further down, are already set when
            // it uses them.
            new GetSlotsBySlotReqAsync().execute(slotRequest);
        }


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the whole slot preference file drops the stored date and time, so the
                // next booking starts without a stale selection.
                sp = context.getSharedPreferences("slotsTimingsmajestic", MODE_PRIVATE);
                spe = sp.edit();
                spe.clear();
                spe.apply();
                Intent iq = new Intent(context, ServicesActivity.class);
                iq.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(iq);
                finish();
            }
        });

        tv_branchname_bysw = findViewById(R.id.tv_branchname_bysw);
        tv_sel_date = findViewById(R.id.tv_sel_date_bys_w);
        tv_servicename_bysw = findViewById(R.id.tv_servicename_bysw);
        ll_servicename = findViewById(R.id.ll_servicename);
        sp_slots_bys_w = findViewById(R.id.sp_slots_bys_w);
        pb = ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);
        ll_slots_w = findViewById(R.id.ll_slots_w);
        // Stays hidden until the slot fetch returns at least one slot.
        ll_slots_w.setVisibility(View.GONE);
        if (dateSelected.equals("")) {
            // ProceedBookingW compares the label text with "Select One", so this text also marks a
            // missing date.
            tv_sel_date.setText("Select One");
        } else {
            tv_sel_date.setText(dateSelected);
        }
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        branchid = sp.getString("branchid", "");
        branchname = sp.getString("branchname", "");
        mobile = sp.getString("mobile", "");
        serviceid = sp.getString("serviceid", "");

        Log.i("serviceid  ==> ", serviceid);
        servicePrice = sp.getString("servicePrice", "");


        servicename = sp.getString("servicename", "");
        sp_slots_bys_w.setBackgroundResource(R.drawable.bys_women_item_back);

        if (servicename.equals("")) {
            ll_servicename.setVisibility(View.GONE);
        } else {
            ll_servicename.setVisibility(View.VISIBLE);
            tv_servicename_bysw.setText(servicename);
        }

        tv_branchname_bysw.setText(branchname);
        // Nothing is fetched when offline. A gender value other than "Men" or "Women", including
        // the empty default, matches neither case and starts no fetch.
        if (new CheckInternetActivity().isInternetConnected(context)) {
            switch (gender) {
                case "Men":
                    new GetMenServicesByBranchIdAsync().execute(branchid);
                    break;
                case "Women":
                    new GetWomenServicesByBranchIdAsync().execute(branchid);
                    break;
            }
        }

        // Starts empty, so the spinner listener has a list to index before the slot task replaces
        // it.
        lsAcc = new ArrayList<>();

        sp_slots_bys_w.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives the placeholder time "SelectOne", which ProceedBookingW rejects
                // just like "".
                selectedSlotTiming = lsAcc.get(position).getTime();

                sp = context.getSharedPreferences("slot_majestic", MODE_PRIVATE);
                spe = sp.edit();
                // The placeholder at position 0 writes nothing. For a disabled slot, for example
                // position 3, selectedSlotTiming briefly holds its time. setSelection(0) then
                // fires this listener again with position 0, which resets it to "SelectOne", so a
                // disabled time can never pass validation.
                if (position > 0) {
                    try {
                        if (lsAcc.get(position).getEnable()) {
                            sp = context.getSharedPreferences("slotsTimingsmajestic", MODE_PRIVATE);
                            spe = sp.edit();
                            spe.putString("time", selectedSlotTiming);
                            spe.apply();
                            // The slot's service id is stored under "slotid" next to its time.
                            spe.putString("slotid", lsAcc.get(position).getServiceid());
                            spe.putString("slotTime", lsAcc.get(position).getTime());

                            spe.apply();
                        } else {
                            Toast.makeText(context, "Sorry, Slot is not available at " + lsAcc.get(position).getTime(), Toast.LENGTH_SHORT).show();
                            sp_slots_bys_w.setSelection(0);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clears the slot preferences first, then routes by the "fromServiceActivity" flag: an
        // empty flag goes to CustomerNavActivity, any other value goes to ServicesActivity.
        sp = context.getSharedPreferences("slotsTimingsmajestic", MODE_PRIVATE);
        spe = sp.edit();
        spe.clear();
        spe.apply();
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        String fromServiceActivity = sp.getString("fromServiceActivity", "");
        if (fromServiceActivity.equals("")) {
            Intent ip = new Intent(context, CustomerNavActivity.class);
            ip.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(ip);
            finish();
        } else {
            Intent ik = new Intent(context, ServicesActivity.class);
            ik.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(ik);
            finish();
        }


        // finish() only schedules the close, so these resets still run. They clear the flag and
        // empty the TinyDB "selectedServices" list, so the next visit starts with no chosen
        // services.
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        spe = sp.edit();
        spe.putString("fromServiceActivity", "");
        spe.apply();
        TinyDB tinyDB = new TinyDB(context);
        tinyDB.putListString("selectedServices", new ArrayList<>());
    }

    /**
     * Opens the calendar without finishing, so this screen stays in the back stack underneath it.
     */
    public void selectDatew(View v) {
        Intent is = new Intent(context, CalenderActivity.class);
        is.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(is);

    }

    /**
     * Opens ServicesActivity with the default transition and keeps this screen open.
     */
    public void addToCart(View view) {
        Intent smen = new Intent(context, ServicesActivity.class);
        startActivity(smen);
    }

    public void ProceedBookingW(View view) {
        animationManager.bounceView(view, context);

        // Any one of these blocks the booking: the date label still shows "Select One", the
        // placeholder slot is chosen, or no slot was ever chosen.
        if (tv_sel_date.getText().toString().equals("Select One") || selectedSlotTiming.equals("SelectOne") || selectedSlotTiming.equals("")) {
            ConfigParlour.checkEmptyFields(context);
        } else {
            TinyDB tinyDB = new TinyDB(context);
            List<String> list = tinyDB.getListString("selectedServices");
            // Joins the TinyDB service ids with commas. For example, ["4", "9"] gives "4,9" on the
            // first call.
            for (int i = 0; i < list.size(); i++) {
                if (concatServicesIds.length() > 0) {
                    concatServicesIds = concatServicesIds + "," + list.get(i);
                } else {
                    concatServicesIds = list.get(i);
                }
            }
            sp = context.getSharedPreferences("Login_majestic", MODE_PRIVATE);
            // Without a single stored service name, at least one service must be in the TinyDB
            // list. With a service name, the booking goes ahead even if the list is empty.
            if (servicename.equals("")) {
                if (list.size() == 0) {
                    ConfigParlour.checkEmptyFields(context);
                } else {
                    Intent i = new Intent(context, BookConfirmActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                }
            } else {
                Intent i = new Intent(context, BookConfirmActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
            }
        }
    }

    /**
     * Supplies one row layout for both the closed spinner and its dropdown, showing enabled slots
     * in black and disabled ones in grey.
     */
    public class SlotsSpinAdapter extends ArrayAdapter {
        private List<SlotResponse> branchesList;
        Context context;
        int reslay;

        SlotsSpinAdapter(Context context, int reslay, List<SlotResponse> ls) {
            super(context, reslay, ls);
            this.context = context;
            this.reslay = reslay;
            branchesList = ls;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        private View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates a fresh row on every call and ignores convertView.
            @SuppressLint({"ViewHolder", "InflateParams"}) View row = inflater.inflate(reslay, parent, false);
            TextView tv = row.findViewById(R.id.tv_sp_servics_w);
            // The placeholder has enable set to false, so it renders grey like an unavailable
            // slot. Disabled rows are still selectable in the spinner, and the spinner listener
            // rejects them.
            if (branchesList.get(position).getEnable()) {
                tv.setText(branchesList.get(position).getTime());
                tv.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                tv.setEnabled(false);
                tv.setTextIsSelectable(false);
                tv.setText(branchesList.get(position).getTime());

                tv.setTextColor(context.getResources().getColor(R.color.grey));
            }
            return row;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetSlotsBySlotReqAsync extends AsyncTask<SlotRequest, Void, List<SlotResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<SlotResponse> doInBackground(SlotRequest... requests) {
            CustomerConsumption consumption = new CustomerConsumption();
            // Only the first request passed to execute is used.
            return consumption.getallSlotsByBranchAndDate(requests[0]);
        }

        @Override
        protected void onPostExecute(List<SlotResponse> slotResponses) {
            super.onPostExecute(slotResponses);
            // With at least one slot, the row is shown and lsAcc is rebuilt as the placeholder
            // plus the results. For example, 3 server slots give 4 entries, and spinner position 2
            // is the second server slot. With no slots, ConfigParlour.noSlots is called and the
            // row stays hidden.
            if (slotResponses.size() > 0) {
                ll_slots_w.setVisibility(View.VISIBLE);
                lsAcc = new ArrayList<>();
                SlotResponse slotResponse = new SlotResponse();
                slotResponse.setTime("SelectOne");
                slotResponse.setServiceid("123sid");
                slotResponse.setDate("SelectOne");
                slotResponse.setEnable(false);
                lsAcc.add(slotResponse);
                lsAcc.addAll(slotResponses);
                slotsSpinAdapter = new SlotsSpinAdapter(context, R.layout.row_sp_slots_bys_customer, lsAcc);
                sp_slots_bys_w.setAdapter(slotsSpinAdapter);
            } else {
                ConfigParlour.noSlots(context);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetMenServicesByBranchIdAsync extends AsyncTask<String, Void, List<ServiceResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<ServiceResponse> doInBackground(String... strings) {
            CustomerConsumption consumption = new CustomerConsumption();
            return consumption.getAllMenServicesByFranchiseId(strings[0]);
        }

        @Override
        protected void onPostExecute(List<ServiceResponse> responseList) {
            super.onPostExecute(responseList);
            pb.setVisibility(View.GONE);
            // Only a non-empty result replaces ls, as a "Select One" entry followed by the
            // services. An empty result leaves ls unchanged.
            if (responseList.size() > 0) {
                ls = new ArrayList<>();
                ServiceResponse response = new ServiceResponse();
                response.setServicename("Select One");
                response.setServiceid("Select One");
                ls.add(response);
                ls.addAll(responseList);

            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetWomenServicesByBranchIdAsync extends AsyncTask<String, Void, List<ServiceResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<ServiceResponse> doInBackground(String... strings) {
            CustomerConsumption consumption = new CustomerConsumption();
            return consumption.getAllWomenServicesByFranchiseId(strings[0]);
        }

        @Override
        protected void onPostExecute(List<ServiceResponse> responseList) {
            super.onPostExecute(responseList);
            pb.setVisibility(View.GONE);
            // Builds ls the same way, with a "Select One" head followed by the returned services,
            // and only for a non-empty result.
            if (responseList.size() > 0) {
                ls = new ArrayList<>();
                ServiceResponse response = new ServiceResponse();
                response.setServicename("Select One");
                response.setServiceid("Select One");
                ls.add(response);
                ls.addAll(responseList);

            }
        }
    }
}
