/*
 * Shows the signed-in customer's bookings in a searchable list. onCreate reads the mobile number
 * and branch id from the "Login_majestic" preferences. When a connection is available, it starts a
 * background task that fetches the transactions, and the result either builds the list adapter or
 * reveals the empty-state layout. For each row, the adapter uses the booking status to decide
 * which sections and buttons show. Its click handlers write the chosen booking's id or number back
 * into the same preferences, open the next screen and finish this one.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.CustomerTransactionResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyTransactionsActivity extends AppCompatActivity {

    Context context = this;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays null until the fetch returns at least one transaction, which is why the search
     * listener checks it before filtering.
     */
    TransactionsListAdapter transactionsListAdapter;
    ListView lv_transactions_w;
    /**
     * Assigned by the adapter's constructor, not by the activity, and used by the row buttons for
     * their bounce animation.
     */
    AnimationManager animationManager;
    /**
     * Hidden at start and made visible only when the fetch returns an empty list.
     */
    RelativeLayout notransactionLayout;
    ImageView notransactionImg;

    String cusMobile;
    String branchId;
    ProgressBar pb;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));

        notransactionLayout = (RelativeLayout) findViewById(R.id.notransactionLayout);
        notransactionLayout.setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Refreshing reloads by starting a fresh copy of this activity and finishing the current
        // one, so onCreate runs the fetch again; the no-animation flag keeps the swap from showing
        // a transition.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Intent intent = new Intent(context, MyTransactionsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });

        // The progress bar comes from the shared config and stays hidden until the fetch task's
        // onPreExecute shows it.
        pb = ConfigParlour.getWomenProgressBarInstance(MyTransactionsActivity.this);
        pb.setVisibility(View.GONE);

        //Getting Session Values
        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        // Both values default to an empty string when no session is stored, and the request still
        // goes out, as just ",".
        cusMobile = sp.getString("mobile", "");
        branchId = sp.getString("branchid", "");

        lv_transactions_w = (ListView) findViewById(R.id.lv_transactions_w);

        // Without a connection no task runs, so the list stays empty and neither the empty-state
        // layout nor the toast appears.
        if (new CheckInternetActivity().isInternetConnected(context)) {

            // Both values travel as one comma-joined string, e.g. mobile "M" and branch "B" become
            // "M,B", which the task hands whole to the consumption call.
            new GetTransactionsByCusMobileAsync().execute(cusMobile + "," + branchId);
            Log.i("cusMobile ==> ", cusMobile);
        }

    }

    @Override
    public void onBackPressed() {
        // Back always returns to the customer navigation screen rather than to the previous one:
        // it starts that screen, then lets the default back handling and finish close this one.
        Intent intent = new Intent(context, CustomerNavActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        super.onBackPressed();
        finish();
    }

    /**
     * Runs the lookup off the main thread; onPreExecute and onPostExecute run on the UI thread and
     * show and hide the progress bar around it.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetTransactionsByCusMobileAsync extends AsyncTask<String, Void, List<CustomerTransactionResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<CustomerTransactionResponse> doInBackground(String... strings) {

            // strings[0] is the combined "mobile,branch" string built in onCreate.
            List<CustomerTransactionResponse> ctrr = new CustomerConsumption().getAllcustomerTransactionByMobileumber(strings[0]);
            return ctrr;
        }

        @Override
        protected void onPostExecute(List<CustomerTransactionResponse> customerTransactionResponseList) {
            super.onPostExecute(customerTransactionResponseList);
            pb.setVisibility(View.GONE);
            // A non-empty result becomes the adapter, which also enables searching; an empty one
            // shows the no-transactions layout plus a toast and leaves the adapter null.
            if (customerTransactionResponseList.size() > 0) {
                transactionsListAdapter = new TransactionsListAdapter(MyTransactionsActivity.this, R.layout.row_transac_customer_services, customerTransactionResponseList);
                lv_transactions_w.setAdapter(transactionsListAdapter);
            } else {
                notransactionLayout.setVisibility(View.VISIBLE);
                Toast.makeText(context, "No Transactions Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Holds two lists: transactionResponseList is what the ListView currently shows and is
     * replaced by filter, while arraylist keeps the full result so every search starts again from
     * all transactions.
     */
    public class TransactionsListAdapter extends BaseAdapter {

        List<CustomerTransactionResponse> transactionResponseList;
        int reslay;
        Context context;
        private LayoutInflater inflater = null;

        TransactionsListAdapter(MyTransactionsActivity context, int resLayout, List<CustomerTransactionResponse> customerTransactionResponseList) {

            transactionResponseList = customerTransactionResponseList;
            reslay = resLayout;
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            // Assigns the activity's field, so the button handlers below share this one instance.
            animationManager = new AnimationManager();

            // Copying into a separate list means later filtering never loses rows from the
            // original result.
            arraylist = new ArrayList<CustomerTransactionResponse>();
            arraylist.addAll(transactionResponseList);
        }

        @Override
        public int getCount() {
            // Counts the filtered list, so the row count shrinks and grows with the search.
            return transactionResponseList.size();
        }

        SharedPreferences sp;
        SharedPreferences.Editor spe;

        @Override
        public Object getItem(int arg0) {
            // Returns the position itself, not the transaction at that position.
            return arg0;
        }

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public View getView(final int position, @Nullable View arg1, @NonNull ViewGroup parent) {

            // Each call inflates a new row and does not reuse arg1, so every binding and listener
            // below is set on a fresh view.
            final View itemView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(reslay, parent, false);

            LinearLayout llReviewW = (LinearLayout) itemView.findViewById(R.id.llReviewW);
            LinearLayout llCancel = (LinearLayout) itemView.findViewById(R.id.ll_cancel);

            RelativeLayout relBookingStatus = (RelativeLayout) itemView.findViewById(R.id.relBookingStatus);

            TextView tvBookingNum = (TextView) itemView.findViewById(R.id.tvBookingNum_transac_m);
            TextView tvCreatedOn = (TextView) itemView.findViewById(R.id.tvcustomerCreatedOn_transac_w);
            TextView tvCompletedOn = (TextView) itemView.findViewById(R.id.tvcustomerCompletedOn_transac_w);
            TextView tvCustomerMbNo = (TextView) itemView.findViewById(R.id.tvcustomermbno_transac_w);
            TextView tvServicesName = (TextView) itemView.findViewById(R.id.tvservicesname_transac_w);
            TextView tvStylistName = (TextView) itemView.findViewById(R.id.tvstylishname_transac_w);
            TextView tvBookingStatus = (TextView) itemView.findViewById(R.id.tvBookingStatus);
            TextView tvSlotTime = (TextView) itemView.findViewById(R.id.tvSlotTime_transac_w);
            TextView tvTotalAmount = (TextView) itemView.findViewById(R.id.tvTotalAmount_transac_w);
            TextView tvReason = (TextView) itemView.findViewById(R.id.tvReason_transac_w);

            LinearLayout llReviewCancel = (LinearLayout) itemView.findViewById(R.id.ll_review_cancel);
            LinearLayout llTotalAmountVisibility = (LinearLayout) itemView.findViewById(R.id.ll_totalamount_visibility);
            LinearLayout llReasonVisibility = (LinearLayout) itemView.findViewById(R.id.ll_reason_visibility);
            LinearLayout llStylerNameVisibility = (LinearLayout) itemView.findViewById(R.id.ll_stylername_visibility);
            LinearLayout llCompletedVisibility = (LinearLayout) itemView.findViewById(R.id.ll_completed_visibility);

            final Button but_reviewUsW = (Button) itemView.findViewById(R.id.but_reviewUsW);
            // Both action buttons start hidden; only the status checks below turn one on.
            but_reviewUsW.setVisibility(View.GONE);

            final Button but_cancel = (Button) itemView.findViewById(R.id.but_cancel);
            but_cancel.setVisibility(View.GONE);

            tvBookingNum.setText(transactionResponseList.get(position).getBookingnumber());
            tvCreatedOn.setText(transactionResponseList.get(position).getCreatedon());
            tvCompletedOn.setText(transactionResponseList.get(position).getCompletedon());
            tvCustomerMbNo.setText(transactionResponseList.get(position).getCustomermbno());
            tvServicesName.setText(transactionResponseList.get(position).getServicesname());
            tvStylistName.setText(transactionResponseList.get(position).getStylername());
            tvBookingStatus.setText(transactionResponseList.get(position).getStatusname());
            tvSlotTime.setText(transactionResponseList.get(position).getSlottime());

            Double actualprice = transactionResponseList.get(position).getActualprice();
            Double actualofferprice = transactionResponseList.get(position).getActualofferprice();

            // The offer price wins unless it is missing or zero. With an actual price of 500.0 and
            // an offer of 0.0 the row shows "500.0"; with an offer of 450.0 it shows "450.0".
            if(actualofferprice == null || actualofferprice == 0.0) {
                tvTotalAmount.setText(actualprice + "");
            }else{

                tvTotalAmount.setText(actualofferprice + "");

            }

            tvReason.setText(transactionResponseList.get(position).getReason());

            // These four sections are hidden on every row and reopened only by the matching status
            // branch.
            llTotalAmountVisibility.setVisibility(View.GONE);
            llStylerNameVisibility.setVisibility(View.GONE);
            llCompletedVisibility.setVisibility(View.GONE);
            llReasonVisibility.setVisibility(View.GONE);


            // Status checks run in order and the first match wins. A completed booking whose
            // feedbackstatus is "false" gets the review button plus total, stylist and completion
            // date; any other completed booking shows only the review area and total, with the
            // review button still hidden. Pending and confirmed bookings get the cancel button.
            // Cancelled bookings hide the review/cancel row and show the reason, and rejected
            // bookings show the reason.
            try {

                if (transactionResponseList.get(position).getStatusname().equals("Completed") && transactionResponseList.get(position).getFeedbackstatus().equals("false")) {
                    llReviewW.setVisibility(View.VISIBLE);
                    but_reviewUsW.setVisibility(View.VISIBLE);
                    but_cancel.setVisibility(View.GONE);
                    llCancel.setVisibility(View.GONE);
                    llTotalAmountVisibility.setVisibility(View.VISIBLE);
                    llStylerNameVisibility.setVisibility(View.VISIBLE);
                    llCompletedVisibility.setVisibility(View.VISIBLE);

                } else if (transactionResponseList.get(position).getStatusname().equals("Pending")) {
                    but_cancel.setVisibility(View.VISIBLE);
                    llCancel.setVisibility(View.VISIBLE);
                    llReviewW.setVisibility(View.GONE);
                    but_reviewUsW.setVisibility(View.GONE);
                } else if (transactionResponseList.get(position).getStatusname().equals("Confirmed")) {
                    but_cancel.setVisibility(View.VISIBLE);
                    llCancel.setVisibility(View.VISIBLE);
                    llReviewW.setVisibility(View.GONE);
                    but_reviewUsW.setVisibility(View.GONE);
                } else if(transactionResponseList.get(position).getStatusname().equals("Cancelled" ) || transactionResponseList.get(position).getStatusname().equals("Confirmed" )){
                    llReviewCancel.setVisibility(View.GONE);
                    if(transactionResponseList.get(position).getStatusname().equals("Cancelled" )){
                        llReasonVisibility.setVisibility(View.VISIBLE);
                    }
                } else if(transactionResponseList.get(position).getStatusname().equals("Rejected")){
                    llReasonVisibility.setVisibility(View.VISIBLE);
                }else if(transactionResponseList.get(position).getStatusname().equals("Completed" )){
                    llReviewW.setVisibility(View.VISIBLE);
                    llTotalAmountVisibility.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // If the status or feedback flag is null, equals throws and the row keeps its
                // defaults, with all optional sections hidden.
                e.printStackTrace();
            }


            // Tapping a row acts only for Pending or Confirmed bookings: it saves that booking's
            // id under "bookingid" and moves to the offers alert screen, closing this list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String status = transactionResponseList.get(position).getStatusname();
                    if (status.equals("Pending") || status.equals("Confirmed")) {
                        sp = context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
                        spe = sp.edit();
                        spe.putString("bookingid", transactionResponseList.get(position).getBookingid());
                        spe.apply();
                        context.startActivity(new Intent(context, OffersListTransactionAlertActivity.class));
                        ((Activity) context).finish();
                    }
                }
            });

            // Stores the booking id under "bookingid" in the session preferences, then opens the
            // feedback screen and finishes this activity.
            but_reviewUsW.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    animationManager.bounceView(view, TransactionsListAdapter.this.context);

                    animationManager.bounceView(but_reviewUsW, TransactionsListAdapter.this.context);

                    sp = context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
                    spe = sp.edit();

                    String bookingId = transactionResponseList.get(position).getBookingid();

                    spe.putString("bookingid", bookingId);
                    spe.apply();

                    Intent intent = new Intent(TransactionsListAdapter.this.context, FeedbackActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            });

            // Opens the cancel screen and stores the booking number, not the id, under
            // "bookingNumber" in the session preferences before finishing.
            but_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    animationManager.bounceView(but_cancel, TransactionsListAdapter.this.context);

                    Intent intent = new Intent(context, CancelBookingActivity.class);
                    context.startActivity(intent);

                    sp = context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
                    spe = sp.edit();

                    String bookingNumber = transactionResponseList.get(position).getBookingnumber();

                    spe.putString("bookingNumber",bookingNumber) ;
                    spe.apply();

                    ((Activity) context).finish();
                }
            });

            return itemView;

        }

        class Holder {

            Button ivBookNow;
            ImageView serviceImagesId;
            TextView tvServiceName, tvServiceDetail, tvPrice, tvDuration;
            ImageView iv_gender;

            TextView tv_gender_services;
            LinearLayout ll_gender_services, ll_with_vp_w;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        //SEARCH
        ArrayList<CustomerTransactionResponse> arraylist;

        /**
         * Rebuilds the visible list from the full copy, lowercasing the query with the default
         * locale. An empty query restores every transaction. Otherwise a transaction is kept when
         * any of nine text fields contains the query: amount, booking number, type, completion
         * date, mobile, feedback flag, service, status or stylist. The else-if chain adds each
         * match only once even when several fields match, e.g. "pen" keeps a "Pending" booking
         * once.
         */
        void filter(String charText) {

            charText = charText.toLowerCase(Locale.getDefault());
            transactionResponseList = new ArrayList<>();
            if (charText.length() == 0) {
                transactionResponseList.addAll(arraylist);
            } else {
                for (CustomerTransactionResponse wp : arraylist) {
                    if (charText.length() != 0 && wp.getAmount().toLowerCase(Locale.getDefault()).contains(charText)) {
                        transactionResponseList.add(wp);
                    } else if (charText.length() != 0 && wp.getBookingnumber().toLowerCase(Locale.getDefault()).contains(charText)) {
                        transactionResponseList.add(wp);
                    } else if (charText.length() != 0 && wp.getBookingtype().toLowerCase(Locale.getDefault()).contains(charText)) {
                        transactionResponseList.add(wp);
                    } else if (charText.length() != 0 && wp.getCompletedon().toLowerCase(Locale.getDefault()).contains(charText)) {
                        transactionResponseList.add(wp);
                    } else if (charText.length() != 0 && wp.getCustomermbno().toLowerCase(Locale.getDefault()).contains(charText)) {
                        transactionResponseList.add(wp);
                    } else if (charText.length() != 0 && wp.getFeedbackstatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                        transactionResponseList.add(wp);
                    } else if (charText.length() != 0 && wp.getServicesname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        transactionResponseList.add(wp);
                    } else if (charText.length() != 0 && wp.getStatusname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        transactionResponseList.add(wp);
                    } else if (charText.length() != 0 && wp.getStylername().toLowerCase(Locale.getDefault()).contains(charText)) {
                        transactionResponseList.add(wp);
                    }
                }
            }
            // Makes the ListView redraw from the new list and its new count.
            notifyDataSetChanged();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        // The search widget is the action view of this menu item.
        MenuItem searchItem = menu.findItem(R.id.rahmani_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's own handling, since
                // filtering already happens while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter only exists once transactions have been loaded
                if (transactionsListAdapter == null) {
                    return true;
                }
                // Each keystroke filters with the surrounding spaces trimmed, so "  pen " searches
                // for "pen".
                transactionsListAdapter.filter(newText.trim());
                lv_transactions_w.invalidate();
                return true;
            }
        });

        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true; // Return true to collapse action view
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true; // Return true to expand action view
            }
        });

        // Returning true makes the menu, with its search item, display.
        return true;
    }

}
