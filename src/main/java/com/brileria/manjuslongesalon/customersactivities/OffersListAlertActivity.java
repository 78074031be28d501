/*
 * Shows the offers of one branch and lets the customer choose one while booking. onCreate reads
 * the branch id from the "Login_majestic" preferences. When CheckInternetActivity reports a
 * connection, it starts GetOffersByBranchIdAsync, which fetches the offers through
 * CustomerConsumption off the main thread and hands the list to OffersListAlertAdapter. Each row's
 * apply button records that offer and moves on to BookConfirmActivity. Back and swipe-refresh both
 * replace this screen with a fresh activity instead of returning through the back stack.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.OffersResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the offers of the stored branch. Picking one saves it to the "selOfferW_majestic" preferences and
 * returns to BookConfirmActivity.
 */
public class OffersListAlertActivity extends Activity {
    /**
     * The activity itself, kept as a field so the anonymous listeners and inner classes can reach
     * it.
     */
    Context context = this;
    ListView lv_offer_alert_m;
    OffersListAlertAdapter offersListAlertAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    SharedPreferences sp;
    /**
     * Empty string when no branch has been stored; it is still passed to the fetch unchanged.
     */
    String branchid;
    /**
     * Hidden at start; shown in onPreExecute and hidden again in onPostExecute, so it is visible
     * only while a fetch runs.
     */
    ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_list_alert);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Refreshing replaces this screen with a fresh copy without animation, and that copy
        // fetches the offers again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Intent in = new Intent(context, OffersListAlertActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
            }
        });

        lv_offer_alert_m = (ListView) findViewById(R.id.lv_offer_alert_m);

        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        branchid = sp.getString("branchid", "");
        // The progress bar comes from ConfigParlour rather than from this screen's layout.
        pb = ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);

        CheckInternetActivity checkInternetActivity = new CheckInternetActivity();
        // When offline, nothing is fetched and no message is shown, so the list simply stays
        // empty.
        if (checkInternetActivity.isInternetConnected(context)) {
            GetOffersByBranchIdAsync getOffersByBranchIdAsync = new GetOffersByBranchIdAsync();
            getOffersByBranchIdAsync.execute(branchid);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens BookConfirmActivity as a new screen and then finishes this one, so this list
        // does not stay on the stack.
        Intent in = new Intent(context, BookConfirmActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(in);
        finish();
    }

    @SuppressLint("StaticFieldLeak")
    private class GetOffersByBranchIdAsync extends AsyncTask<String, Void, List<OffersResponse>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<OffersResponse> doInBackground(String... strings) {
            CustomerConsumption consumption = new CustomerConsumption();
            // strings[0] is the single branch id given to execute in onCreate.
            List<OffersResponse> offersResponseList = consumption.getAllOffersByBranchId(strings[0]);
            return offersResponseList;
        }

        @Override
        protected void onPostExecute(List<OffersResponse> offersResponseList) {
            super.onPostExecute(offersResponseList);
            pb.setVisibility(View.GONE);
            // An empty result shows a toast and sets no adapter, so any earlier list would stay as
            // it was.
            if (offersResponseList.size() > 0) {
                offersListAlertAdapter = new OffersListAlertAdapter(context, R.layout.rowoffers_alert_admin, offersResponseList);
                lv_offer_alert_m.setAdapter(offersListAlertAdapter);
            } else {
                Toast.makeText(context, "No Offer Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Keeps its own reference to the offer list and reads every row's data from it by position.
     */
    public class OffersListAlertAdapter extends ArrayAdapter {
        Context context;
        int reslay;
        SharedPreferences sp;
        SharedPreferences.Editor spe;
        private List<OffersResponse> servicesList;
        AnimationManager animationManager;

        OffersListAlertAdapter(@NonNull Context context, int reslay, @NonNull List<OffersResponse> objects) {
            // Passing the list to the superclass makes the row count equal the list size.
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
            // convertView is not reused, so each call inflates a brand-new row.
            final View view = layoutInflater.inflate(reslay, parent, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitleAlertOw);
            TextView tvBranch = (TextView) view.findViewById(R.id.tvBranchAlertOw);
            TextView tvdescp = (TextView) view.findViewById(R.id.tvdescpAlertOw);
            TextView tvEndDate = (TextView) view.findViewById(R.id.tvEndDateAlertOw);
            ImageView ivImage = (ImageView) view.findViewById(R.id.ivAlertOw);
            tvTitle.setText(servicesList.get(position).getTitle());
            tvdescp.setText(servicesList.get(position).getLongdescription());
            tvEndDate.setText(servicesList.get(position).getEnddate());
            // Picasso loads the image in the background and places it into the row's ImageView
            // when it arrives.
            Picasso.with(context).load(servicesList.get(position).getOfferimage()).into(ivImage);

            final Button butApplyAlertOw = (Button) view.findViewById(R.id.butApplyAlertOw);
            // position is final so that each listener keeps the index of the row it was created
            // for.
            butApplyAlertOw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animationManager.bounceView(v, context);
                    // sp and spe are adapter fields and are replaced on every click, whichever row
                    // is tapped.
                    sp = context.getSharedPreferences(ConfigParlour.SELOFFERW, MODE_PRIVATE);
                    spe = sp.edit();
                    // These five keys hold the chosen offer. Anything reading "selOfferW_majestic" depends
                    // on these exact names.
                    spe.putString("title", servicesList.get(position).getTitle());
                    spe.putString("ld", servicesList.get(position).getLongdescription());
                    spe.putString("ed", servicesList.get(position).getEnddate());
                    spe.putString("og", servicesList.get(position).getOfferimage());
                    spe.putString("oid", servicesList.get(position).getOfferid());
                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // the next screen can already read the values.
                    spe.apply();
                    Intent intent = new Intent(context, BookConfirmActivity.class);
                    context.startActivity(intent);
                    ((Activity)context).finish();
                }
            });
            return view;
        }
    }
}
