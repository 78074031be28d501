/*
 * Shows the offers of the stored branch and applies a chosen offer to an existing booking through
 * the web service. onCreate starts GetOffersByBranchIdAsync when online, and its result fills
 * OffersListTransactionAlertAdapter. Each row's button builds an ApplyOfferRequest and runs
 * AplyOfferFromTransactionAsync. Only a response whose status is exactly "Success" leads back to
 * MyTransactionsActivity and triggers ConfigParlour.offerApplied. Any other response leaves the
 * screen unchanged. Back and swipe-refresh replace this activity rather than popping it.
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
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.request.ApplyOfferRequest;
import com.brileria.response.OffersResponse;
import com.brileria.response.WebServiceResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the offers of the stored branch from a transaction. Tapping one applies it to the booking
 * id stored in the "Login_majestic" preferences.
 */
public class OffersListTransactionAlertActivity extends Activity {
    /**
     * The activity itself, used as the context by the listeners and the nested adapter and tasks.
     */
    Context context = this;
    ListView lv_offer_alert_m;
    OffersListTransactionAlertAdapter offersListTransactionAlertAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    SharedPreferences sp;
    String branchid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_list_transaction_alert);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Refreshing starts a new copy of this screen without animation and finishes the current
        // one; the new copy runs onCreate and fetches again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Intent in = new Intent(context, OffersListTransactionAlertActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
            }
        });

        lv_offer_alert_m = (ListView) findViewById(R.id.lv_offer_alert_m);

        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        // Defaults to an empty string when no branch is stored; that value is sent to the service
        // as is.
        branchid = sp.getString("branchid", "");

        CheckInternetActivity checkInternetActivity = new CheckInternetActivity();
        // When offline, no fetch starts and no message appears.
        if (checkInternetActivity.isInternetConnected(context)) {
            GetOffersByBranchIdAsync getOffersByBranchIdAsync = new GetOffersByBranchIdAsync();
            getOffersByBranchIdAsync.execute(branchid);
            // This logs the id right after the task is queued, so the fetch may still be running.
            Log.i("branchid----> ", branchid);
        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; MyTransactionsActivity is then started
        // as a new screen without animation.
        super.onBackPressed();
        Intent intent = new Intent(context,MyTransactionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Unlike the task on the offers screen, this task shows no progress indicator while it waits.
     */
    private class GetOffersByBranchIdAsync extends AsyncTask<String, Void, List<OffersResponse>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<OffersResponse> doInBackground(String... strings) {
            CustomerConsumption consumption = new CustomerConsumption();
            // strings[0] is the branch id passed to execute.
            List<OffersResponse> offersResponseList = consumption.getAllOffersByBranchId(strings[0]);
            return offersResponseList;
        }

        @Override
        protected void onPostExecute(List<OffersResponse> offersResponseList) {
            super.onPostExecute(offersResponseList);
            // An empty list produces the "No Record Found" toast and leaves the list without an
            // adapter.
            if (offersResponseList.size() > 0) {
                offersListTransactionAlertAdapter = new OffersListTransactionAlertAdapter(context, R.layout.rowoffers_alert_admin, offersResponseList);
                lv_offer_alert_m.setAdapter(offersListTransactionAlertAdapter);
            } else {
                Toast.makeText(context, "No Record Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class OffersListTransactionAlertAdapter extends ArrayAdapter {
        Context context;
        int reslay;
        private List<OffersResponse> servicesList;
        AnimationManager animationManager;
        SharedPreferences sp;

        /**
         * The list given here is also passed to the superclass, which gives the row count.
         */
        OffersListTransactionAlertAdapter(@NonNull Context context, int reslay, @NonNull List<OffersResponse> objects) {
            super(context, reslay, objects);
            this.context = context;
            this.reslay = reslay;
            this.servicesList = objects;
            animationManager = new AnimationManager();
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fresh row is inflated for every position; convertView is ignored.
            final View view = layoutInflater.inflate(reslay, parent, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitleAlertOw);
            TextView tvBranch = (TextView) view.findViewById(R.id.tvBranchAlertOw);
            TextView tvdescp = (TextView) view.findViewById(R.id.tvdescpAlertOw);
            TextView tvEndDate = (TextView) view.findViewById(R.id.tvEndDateAlertOw);
            ImageView ivImage = (ImageView) view.findViewById(R.id.ivAlertOw);
            tvTitle.setText(servicesList.get(position).getTitle());
            tvdescp.setText(servicesList.get(position).getLongdescription());
            tvEndDate.setText(servicesList.get(position).getEnddate());
            // The offer image is loaded asynchronously by Picasso into the row.
            Picasso.with(context).load(servicesList.get(position).getOfferimage()).into(ivImage);

            final Button butApplyAlertOw = (Button) view.findViewById(R.id.butApplyAlertOw);
            butApplyAlertOw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounce runs on every tap, before any network check.
                    animationManager.bounceView(v, context);
                    // If no booking id is stored, it is sent as an empty string.
                    sp = context.getSharedPreferences("Login_majestic", MODE_PRIVATE);
                    String bookingId = sp.getString("bookingid", "");
                    ApplyOfferRequest applyOfferRequest = new ApplyOfferRequest();
                    // The offer id comes from the tapped row, through the final position captured
                    // by this listener.
                    applyOfferRequest.setOfferid(servicesList.get(position).getOfferid());
                    applyOfferRequest.setBookingid(bookingId);
                    CheckInternetActivity checkInternetActivity = new CheckInternetActivity();
                    // Offline taps build the request but send nothing and show no message.
                    if (checkInternetActivity.isInternetConnected(context)) {
                        AplyOfferFromTransactionAsync aplyOfferFromTransactionAsync = new AplyOfferFromTransactionAsync();
                        aplyOfferFromTransactionAsync.execute(applyOfferRequest);
                    }
                }
            });
            return view;
        }

        @SuppressLint("StaticFieldLeak")
        private class AplyOfferFromTransactionAsync extends AsyncTask<ApplyOfferRequest, Void, WebServiceResponse> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected WebServiceResponse doInBackground(ApplyOfferRequest... applyOfferRequests) {
                CustomerConsumption consumption = new CustomerConsumption();
                // applyOfferRequests[0] is the single request given to execute by the click
                // listener.
                WebServiceResponse response = consumption.applyOffer(applyOfferRequests[0]);
                return response;
            }

            @Override
            protected void onPostExecute(WebServiceResponse webServiceResponse) {
                super.onPostExecute(webServiceResponse);
                // The status must equal "Success" exactly, case included; any other value does
                // nothing and shows nothing.
                if (webServiceResponse.getStatus().equals("Success")) {
                    Intent intent = new Intent(context, MyTransactionsActivity.class);
                    // Opens the transactions list and requests that this screen finish, so the
                    // offer list is not left behind it.
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    // offerApplied gets the same activity context after finish has already been
                    // requested on it.
                    ConfigParlour.offerApplied(context);

                }
            }
        }
    }
}
