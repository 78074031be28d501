/*
 * Shows the points transactions of the customer whose mobile number and branch id are stored in
 * "Login_majestic". onCreate builds a PointsTransactionsRequest from those two values. When online
 * it runs GetpointstransactionrecordAsync; when offline it shows a toast. The task passes its
 * result to PointtransactionsListAdapter. A null result leads to a "try later" toast and an empty
 * one to a "no transaction" toast. Each row fills five text views, each guarded on its own, so a
 * field that cannot be read shows "00" without affecting the others.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.pojos.TransactionHistory;
import com.brileria.request.PointsTransactionsRequest;

import java.util.List;

public class PointTransactionsHistoryActivity extends AppCompatActivity {
    SharedPreferences sp;
    String cusMobile;
    String branchId;
    Context context = this;
    ListView listView_transaction_point_history;
    List<TransactionHistory> transactionHistoryList;
    SwipeRefreshLayout swipeRefreshLayout;
    AnimationManager animationManager;
    CheckInternetActivity checkInternetActivity;
    /**
     * Replaced in onCreate by the ConfigParlour instance; the task shows and hides that instance,
     * not the one found in the layout.
     */
    ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_transactions_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Valid here because setSupportActionBar has just installed the toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        pb = (ProgressBar) findViewById(R.id.progressBar_w);
        // Refresh restarts this screen without animation, and the new instance fetches again from
        // onCreate.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Intent in = new Intent(context, PointTransactionsHistoryActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
            }
        });

        this.pb = ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);
        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        cusMobile = sp.getString("mobile", "");
        // Both values default to an empty string and are sent unchanged in the request.
        branchId = sp.getString("branchid", "");
        listView_transaction_point_history = (ListView) findViewById(R.id.lv_transactions_point_history);
        PointsTransactionsRequest pointsTransactionsRequest = new PointsTransactionsRequest();
        pointsTransactionsRequest.setFranchiseId(branchId);
        pointsTransactionsRequest.setMobilenumber(cusMobile);
        checkInternetActivity = new CheckInternetActivity();
        if (checkInternetActivity.isInternetConnected(context)) {
            GetpointstransactionrecordAsync getpointstransactionrecordAsync = new GetpointstransactionrecordAsync();
            getpointstransactionrecordAsync.execute(pointsTransactionsRequest);
        } else {
            Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class GetpointstransactionrecordAsync extends AsyncTask<PointsTransactionsRequest, Void, List<TransactionHistory>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<TransactionHistory> doInBackground(PointsTransactionsRequest... strings) {
            CustomerConsumption consumption = new CustomerConsumption();
            // The result is also stored in the activity field, though onPostExecute works on its
            // own parameter of the same name.
            transactionHistoryList = consumption.getPointstransactionrecord(strings[0]);
            return transactionHistoryList;
        }

        @Override
        protected void onPostExecute(List<TransactionHistory> transactionHistoryList) {
            super.onPostExecute(transactionHistoryList);
            pb.setVisibility(View.GONE);
            // null and an empty list are told apart: null shows the retry message, and an empty
            // list shows "No Transaction Found".
            if (transactionHistoryList != null) {
                if (transactionHistoryList.size() > 0) {
                    PointtransactionsListAdapter pointtransactionsListAdapter = new PointtransactionsListAdapter(context, R.layout.row_point_transaction_list_adapter, transactionHistoryList);
                    listView_transaction_point_history.setAdapter(pointtransactionsListAdapter);
                } else {
                    Toast.makeText(context, "No Transaction Found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Please try after Some time", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds rows straight from the list it is given; getCount is its size.
     */
    public class PointtransactionsListAdapter extends BaseAdapter {
        Context context;
        int res;
        List<TransactionHistory> transactionHistoryList;

        public PointtransactionsListAdapter(Context context, int res, List<TransactionHistory> transactionHistoryList) {
            this.context = context;
            this.res = res;
            this.transactionHistoryList = transactionHistoryList;
        }

        @Override
        public int getCount() {
            return transactionHistoryList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the transaction at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public View getView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call; the recycled view passed in is not used.
            View view1 = layoutInflater.inflate(res, viewGroup, false);
            TextView tvCustomerMobile = (TextView) view1.findViewById(R.id.tvCustomerMobile_point_transaction);
            TextView tv_created_date = (TextView) view1.findViewById(R.id.tv_created_date_point_transaction);
            TextView tvBookingNum = (TextView) view1.findViewById(R.id.tvBookingNum_point_transaction);
            TextView tv_service = (TextView) view1.findViewById(R.id.tv_service_point_transaction);
            TextView tv_point = (TextView) view1.findViewById(R.id.tv_point_transaction);

            // Each field has its own try block. For example, if getBookingObj() returns null, the
            // booking number, mobile and service each show "00", while points and date are still
            // filled.
            try {
                tvBookingNum.setText(transactionHistoryList.get(i).getBookingObj().getBookingno());
            } catch (Exception e) {
                tvBookingNum.setText("00");
            }
            try {
                // Appending "" turns the points value into text for setText.
                tv_point.setText(transactionHistoryList.get(i).getPoints() + "");
            } catch (Exception e) {
                tv_point.setText("00");
            }
            try {
                tvCustomerMobile.setText(transactionHistoryList.get(i).getBookingObj().getCustomerid().getMobilenumber());
            } catch (Exception e) {
                tvCustomerMobile.setText("00");
            }
            try {
               tv_service.setText(transactionHistoryList.get(i).getBookingObj().getFsObj().getServicesid().getServicename());
            } catch (Exception e) {
                tv_service.setText("00");
            }
            try {
                // The anchored pattern only matches a day abbreviation at the very start; for
                // example "Wed rest" becomes " rest", keeping the space that followed.
                String dateOfBirthString = String.valueOf(transactionHistoryList.get(i).getTransactionDate());
                // The leading day name is removed from the date text, and nothing else is
                // changed.
                tv_created_date.setText(dateOfBirthString.replaceFirst("^(Mon|Tue|Wed|Thu|Fri|Sat|Sun)", ""));
            } catch (Exception e) {
                tv_created_date.setText("00");
            }
            return view1;
        }
    }
}
