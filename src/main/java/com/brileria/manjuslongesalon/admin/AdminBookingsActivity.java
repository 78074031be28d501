/*
 * Shows a salon branch's bookings as swipeable tabs, one tab per status group, and lets the admin
 * act on each booking. onCreate reads the branch id from the "Login_majestic" preferences, links
 * the tabs to the pager and calls bindListView. That method starts TabAsync, which fetches the
 * grouped bookings and installs a SectionsPagerAdapter. Each page is a PlaceholderFragment that
 * lists its group through AdminBookingsAdapter. In a row, Confirm calls the server and reopens
 * this screen; Served and Reject write the booking id to shared preferences before opening another
 * activity. The static progress bar and pager are shared by the activity, its fragments and both
 * background tasks.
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
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.staticpojos.UniqueBookingResponse;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.BookingResponse;
import com.brileria.response.WebServiceResponse;

import java.util.List;

public class AdminBookingsActivity extends AppCompatActivity {

    /**
     * These are static so the static fragment and adapter classes can reach them. Every onCreate
     * overwrites pb and mViewPager with the newest views.
     */
    @SuppressLint("StaticFieldLeak")
    static AdminBookingsAdapter adminBookingsAdapter;
    @SuppressLint("StaticFieldLeak")
   static  ViewPager mViewPager;
    @SuppressLint("StaticFieldLeak")
   static ProgressBar pb;
     /**
      * Used only to check connectivity before the bookings fetch starts.
      */
     CheckInternetActivity networkcheckActivity = new CheckInternetActivity();
   SharedPreferences sp;
    /**
     * Falls back to an empty string when no branch id is stored, and that value is still passed to
     * the fetch.
     */
    String branchid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adminbookings);

        android.support.v7.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));
        // The adapter's Served and Reject handlers write the booking id to this same preferences
        // file.
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        branchid = sp.getString("branchid","");

        pb = findViewById(R.id.pbar);

        mViewPager = findViewById(R.id.viewpager);

        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        // Linking before the pager has an adapter is fine: the tabs fill in once TabAsync sets the
        // adapter.
        tabLayout.setupWithViewPager(mViewPager);

        bindListView();

    }

    public void bindListView() {

        // When offline, the user only sees a toast and there is no retry, so the pager keeps no
        // adapter and shows no tabs.
        if (networkcheckActivity.isInternetConnected(getApplicationContext())) {

          new TabAsync().execute(branchid);

        } else {

            Toast.makeText(getApplicationContext(), "please check your Internet Connection", Toast.LENGTH_SHORT)
                    .show();

        }
    }

    /**
     * Static so the framework can re-create it. The list and position live in fields, not
     * arguments, so they do not survive re-creation.
     */
    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";
        List<UniqueBookingResponse> list;
        int pos;

        /**
         * The framework needs this constructor to restore the fragment. It leaves list null, which
         * is why the catch block in onCreateView is needed.
         */
        public PlaceholderFragment(){}

        @SuppressLint("ValidFragment")
        public PlaceholderFragment(List<UniqueBookingResponse> list, int position) {
            this.list = list;
            this.pos = position;
        }

        /**
         * Puts the section number only in the arguments bundle. onCreateView reads list and pos,
         * not this argument.
         */
        public PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(bundle);
            return fragment;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.adminbooking_list, container, false);

            ListView listView = rootView.findViewById(R.id.adminBookingList);

            try {
                // The cast assumes the fragment is attached to this activity. If this fragment was
                // re-created through the no-argument constructor, list is null, the exception is
                // caught here, and the page stays empty until TabAsync replaces it.
                adminBookingsAdapter = new AdminBookingsAdapter((AdminBookingsActivity) getContext(), R.layout.row_bookings, list.get(pos).getStatuswisebookingList());
                listView.setAdapter(adminBookingsAdapter);
            }catch (Exception e){
                e.printStackTrace();
            }

            return rootView;

        }
    }

    /**
     * Builds one row per BookingResponse. Each row's visible buttons and sections depend on the
     * booking's status string.
     */
    public static class AdminBookingsAdapter extends ArrayAdapter {

        private LayoutInflater inflater = null;
        /**
         * Fields rather than locals, so getView reassigns them for every row it binds.
         */
        Double actualAmount =null;
        Double actualofferAmount =null;
        private Context context;
        private List<BookingResponse> list_ServiceCatResponseLanguage;
        SharedPreferences sp;
        SharedPreferences.Editor spe;
        private AnimationManager animationManager;

        /**
         * Takes the activity itself so that inflation and the activities started from the row
         * handlers use an activity context. ArrayAdapter's count comes from the list passed here.
         */
        AdminBookingsAdapter(AdminBookingsActivity context, int resourceId, List<BookingResponse> list) {
            super(context, resourceId, list);

            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.list_ServiceCatResponseLanguage = list;

            animationManager = new AnimationManager();
        }

        @SuppressLint({"ViewHolder", "InflateParams", "SetTextI18n"})
        @Override
        @NonNull
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater)
                    context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Each call inflates a fresh row and ignores convertView, so no view state carries
            // from one row to the next.
            View view = inflater.inflate(R.layout.row_bookings, null);

            TextView tvCusMobile = view.findViewById(R.id.tvCustomerMobile_transac_m);
            TextView tvBookingNum = view.findViewById(R.id.tvBookingNum_transac_m);
            TextView tvSlotTime = view.findViewById(R.id.tvSlotTime_transac_w);
            TextView tvSerName = view.findViewById(R.id.tvservicesname_transac_w);
            TextView tvStyName = view.findViewById(R.id.tvstylishname_transac_w);
            TextView tvCaomletedOn = view.findViewById(R.id.tvcustomerCompletedOn_transac_w);
            TextView tvTotAmount = view.findViewById(R.id.tv_tot_amount_bookings);
            TextView tvBookingStatus = view.findViewById(R.id.tvBookingStatus);
            TextView tvReason = view.findViewById(R.id.tv_reason_transac_w);
            LinearLayout llReason= view.findViewById(R.id.ll_reason_bookingsAdmin);
            LinearLayout llStyName= view.findViewById(R.id.ll_stylername);
            LinearLayout llCompletedOn= view.findViewById(R.id.ll_completed_on);
            LinearLayout llReviewW= view.findViewById(R.id.llReviewW);

            tvBookingStatus.setText(list_ServiceCatResponseLanguage.get(position).getStatus());
            tvReason.setText(list_ServiceCatResponseLanguage.get(position).getReason());

            // The two amount lookups are wrapped separately, so a failure reading one does not
            // prevent reading the other.
            try {
                actualAmount = list_ServiceCatResponseLanguage.get(position).getActualamount();
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                actualofferAmount = list_ServiceCatResponseLanguage.get(position).getActualofferamount();
            }catch (Exception e){
                e.printStackTrace();
            }

            // A positive offer amount wins. For example, offer 450.0 and actual 500.0 shows
            // "450.0", while offer 0.0 and actual 500.0 shows "500.0". If neither is positive, the
            // total keeps its text from the layout.
            if (actualofferAmount != null && actualofferAmount > 0) {

                tvTotAmount.setText("" + actualofferAmount);

              } else if(actualAmount != null && actualAmount > 0) {

                tvTotAmount.setText("" + actualAmount);

            }

            Button butConfirm = view.findViewById(R.id.but_confirm);
            Button butServed = view.findViewById(R.id.but_served);
            Button butReject = view.findViewById(R.id.but_reject);

            // Hidden by default. Only the Rejected and Cancelled branches below make the reason
            // visible again.
            llReason.setVisibility(View.GONE);

            // Status is compared by exact string and must be non-null. A status outside these five
            // keeps the visibilities set by the row layout.
            if (list_ServiceCatResponseLanguage.get(position).getStatus().equals("Pending")) {

                butReject.setVisibility(View.VISIBLE);
                butConfirm.setVisibility(View.VISIBLE);
                llStyName.setVisibility(View.GONE);
                butServed.setVisibility(View.GONE);

            } else if (list_ServiceCatResponseLanguage.get(position).getStatus().equals("Confirmed")) {

                butReject.setVisibility(View.GONE);
                butConfirm.setVisibility(View.GONE);
                butServed.setVisibility(View.VISIBLE);
                llStyName.setVisibility(View.GONE);
                llCompletedOn.setVisibility(View.GONE);

            }else if (list_ServiceCatResponseLanguage.get(position).getStatus().equals("Rejected")) {

                butConfirm.setVisibility(View.GONE);
                butServed.setVisibility(View.GONE);
                butReject.setVisibility(View.GONE);
                llStyName.setVisibility(View.GONE);
                llReason.setVisibility(View.VISIBLE);

            }else if (list_ServiceCatResponseLanguage.get(position).getStatus().equals("Cancelled")) {

                butConfirm.setVisibility(View.GONE);
                butServed.setVisibility(View.GONE);
                butReject.setVisibility(View.GONE);
                llStyName.setVisibility(View.GONE);
                llReason.setVisibility(View.VISIBLE);

            }else if (list_ServiceCatResponseLanguage.get(position).getStatus().equals("Completed")) {
                // Completed rows leave the three buttons as the layout defines them and only hide
                // the review and reason sections.
                llReviewW.setVisibility(View.GONE);
                llReason.setVisibility(View.GONE);

            }

            tvCusMobile.setText(list_ServiceCatResponseLanguage.get(position).getCustomermbno());
            tvBookingNum.setText(list_ServiceCatResponseLanguage.get(position).getBookingnumber());
            tvCaomletedOn.setText(list_ServiceCatResponseLanguage.get(position).getCompletedon());
            tvSerName.setText(list_ServiceCatResponseLanguage.get(position).getServicename());
            tvStyName.setText(list_ServiceCatResponseLanguage.get(position).getStylername());
            tvSlotTime.setText(list_ServiceCatResponseLanguage.get(position).getSlotdateandtime());

            butConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    animationManager.bounceView(v,context);
                    // The booking id is the only value the confirm task sends.
                    new UpdateBookingConfirmesdStatusAsync().execute(list_ServiceCatResponseLanguage.get(position).getBookingid());

                }
            });

            butServed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    animationManager.bounceView(v,context);
                    // Stores the booking id in the same file that holds the branch id, so the next
                    // screen can read it there.
                    sp = context.getSharedPreferences("Login_majestic", MODE_PRIVATE);
                    spe = sp.edit();

                    spe.putString("bookingId", list_ServiceCatResponseLanguage.get(position).getBookingid());
                    spe.apply();

                    // Mobile number and price go to the default preferences, which is a different
                    // file from the one holding bookingId.
                    sp = PreferenceManager.getDefaultSharedPreferences(context);

                    SharedPreferences.Editor editor = sp.edit();

                    Double tot_amt = list_ServiceCatResponseLanguage.get(position).getActualofferamount();
                    Double act_amt = list_ServiceCatResponseLanguage.get(position).getActualamount();

                    editor.putString("customermobilenumber", list_ServiceCatResponseLanguage.get(position).getCustomermbno());

                    // Unlike the displayed total, this uses any non-null offer amount, zero
                    // included. For example, offer 0.0 and actual 500.0 stores "0.0". If both are
                    // null, no price is written.
                    if (tot_amt != null) {

                        editor.putString("price", String.valueOf(tot_amt));

                    } else if (act_amt != null) {

                        editor.putString("price", String.valueOf(act_amt));

                    }
                    editor.apply();

                    // The styler screen is expected to read bookingId, customermobilenumber and
                    // price from the preferences written just above.
                    Intent i = new Intent(context, StylerListAlertActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    context.startActivity(i);

                }
            });

            butReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    animationManager.bounceView(v,context);
                    sp = context.getSharedPreferences("Login_majestic", MODE_PRIVATE);
                    spe = sp.edit();

                    spe.putString("bookingId", list_ServiceCatResponseLanguage.get(position).getBookingid());
                    spe.apply();

                    // Reject only opens a confirmation screen, which gets the booking id through
                    // preferences. No server call happens here.
                    Intent i = new Intent(context, RejectByAdminConfirmActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    context.startActivity(i);

                }
            });

            // A second pass after the status branches. It also hides the completed-on section for
            // Pending, Cancelled and Rejected rows, which their branches above left untouched.
            if (list_ServiceCatResponseLanguage.get(position).getStatus().equals("Pending") ||
                    list_ServiceCatResponseLanguage.get(position).getStatus().equals("Cancelled") ||
                    list_ServiceCatResponseLanguage.get(position).getStatus().equals("Rejected")) {

                llStyName.setVisibility(View.GONE);
                llCompletedOn.setVisibility(View.GONE);

            }

            return view;
        }

        @SuppressLint("StaticFieldLeak")
        private class UpdateBookingConfirmesdStatusAsync extends AsyncTask<String, Void, WebServiceResponse> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // pb is the static bar from the most recently created activity.
                pb.setVisibility(View.VISIBLE);
            }

            @Override
            protected WebServiceResponse doInBackground(String... strings) {
                // strings[0] is the booking id passed by the Confirm button.
                return new AdminConsumtion().updateBookingCtatusByConfirmed(strings[0]);
            }

            @Override
            protected void onPostExecute(WebServiceResponse result) {
                pb.setVisibility(View.INVISIBLE);
                super.onPostExecute(result);

                // The result must be non-null, and only the exact status "Success" counts as
                // confirmed.
                if (result.getStatus().equals("Success")) {

                    Toast.makeText(context, "Booking Confirmed", Toast.LENGTH_SHORT).show();

                    // Reloads by starting a new instance of this activity and finishing the
                    // current one, instead of updating the adapter. The cast requires context to
                    // be an Activity.
                    context.startActivity(new Intent(context,AdminBookingsActivity.class));
                    ((Activity)context).finish();

                } else {

                    Toast.makeText(context, "please try after some time", Toast.LENGTH_SHORT).show();

                }

            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class TabAsync extends AsyncTask<String, Void, List<UniqueBookingResponse>> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

        }

        @Override
        protected List<UniqueBookingResponse> doInBackground(String... params) {

            // Returns one UniqueBookingResponse per status tab, and each holds that tab's booking
            // list.
            return AdminConsumtion.getAllAdminBookingList(params[0]);

        }

        @Override
        protected void onPostExecute(List<UniqueBookingResponse> result) {

            // One tab is created per status group, and each tab is titled by its getStatusname.
            // The pager is attached only after the data has loaded. Pages restored after a
            // rotation or restart came back without their list, so they are dropped and the new
            // adapter builds them again.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Committing synchronously finishes the removal before the new adapter asks the
                // manager for pages. Allowing state loss lets the commit go through even after the
                // activity's state has been saved.
                getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            }
            SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), result);
            mViewPager.setAdapter(mSectionsPagerAdapter);

            // Hidden only after the pager is set. onPreExecute does not show the bar.
            pb.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Inner, not static, so it is tied to this activity instance.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        List<UniqueBookingResponse> list;

        private SectionsPagerAdapter(FragmentManager fm, List<UniqueBookingResponse> list) {
            super(fm);
            this.list = list;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls this only when no fragment is registered for the
            // position. That is why TabAsync first removes the fragments that came back without
            // their list.
            return new PlaceholderFragment(list, position);

        }

        @Override
        public int getCount() {

            // The fetched list must be non-null, and an empty list yields no tabs.
            return list.size();

        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Each tab title comes straight from its group's status name.
            return list.get(position).getStatusname();

        }
    }
}
