/*
 * Lets an admin choose the branch to work with, either all branches or one branch picked by city,
 * and saves that choice before opening the admin home screen. The all/one radio buttons call
 * selectAllOrOne; choosing one shows the city and branch spinners and loads cities, picking a city
 * loads that city's branches, and picking a branch fills branchid and branchname. goToadminNav
 * checks that both are set, writes them to the "Login_majestic" preferences and starts
 * AdminNavActivity. Both spinner lists begin with a "Select One" entry whose id is "", so leaving
 * a spinner on it counts as no choice.
 */
package com.brileria.manjuslongesalon.admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.customersactivities.CustomerNavActivity;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.listadapters.BranchSpinAdapter;
import com.brileria.manjuslongesalon.listadapters.CitySpinAdapter;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.CityResponse;
import com.brileria.response.FranchiseResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectAdminBranchActivity extends Activity {

    Context context = this;
    SharedPreferences sp;
    SharedPreferences.Editor spe;
    Spinner sp_women_city, sp_women_branches;
    ProgressBar pb;
    /**
     * An empty branchname or branchid means nothing is chosen yet; "All" in both means every
     * branch was chosen.
     */
    String branchname = "", branchid = "", citySel = "", branchSel = "", type = "";
    /**
     * Each list holds the "Select One" entry at index 0 followed by the server results, so a
     * spinner position indexes the list directly.
     */
    List<CityResponse> cityResponseListAccu;
    List<FranchiseResponse> branchListAccu;
    LinearLayout ll_select_city_visibility, ll_select_branch_visibility, ll_submit, llbranch;
    String cb;
    SwipeRefreshLayout swipeRefreshLayout;
    AnimationManager animationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_admin_branch);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        sp_women_city = (Spinner) findViewById(R.id.sp_women_city);
        llbranch = (LinearLayout) findViewById(R.id.llbranch);
        ll_submit = (LinearLayout) findViewById(R.id.ll_submit);

        ll_select_city_visibility = (LinearLayout) findViewById(R.id.ll_select_city_visibility);
        ll_select_branch_visibility = (LinearLayout) findViewById(R.id.ll_select_branch_visibility);

        // Both pickers start hidden; selectAllOrOne with the one option is what shows them and
        // loads the cities.
        ll_select_city_visibility.setVisibility(View.GONE);
        ll_select_branch_visibility.setVisibility(View.GONE);

        animationManager = new AnimationManager();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Intent in = new Intent(context, SelectAdminBranchActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
            }
        });

        pb = ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);

        sp_women_branches = (Spinner) findViewById(R.id.sp_women_branches);
        cityResponseListAccu = new ArrayList<>();
        branchListAccu = new ArrayList<>();

        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        cb = sp.getString("cb", "");
        type = sp.getString("type", "");

        if (ll_select_city_visibility.getVisibility() == View.VISIBLE && ll_select_branch_visibility.getVisibility() == View.VISIBLE) {
            CheckInternetActivity cia = new CheckInternetActivity();
            boolean isNetworkConnected = cia.isInternetConnected(context);
            if (isNetworkConnected) {
                GetAllCitiesAsync getAllCitiesAsync = new GetAllCitiesAsync();
                getAllCitiesAsync.execute();
            }
        }

        // Loads the branches of the picked city and records its name.
        sp_women_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CheckInternetActivity cia = new CheckInternetActivity();
                boolean isNetworkConnected = cia.isInternetConnected(context);
                if (isNetworkConnected) {
                    // Position 0 is the "Select One" entry, which also fires when a new adapter is
                    // set, so it loads nothing; position 2, for example, is the second city the
                    // server returned.
                    if (position > 0) {
                        GetAllFranchiseByCityIdAsync getAllFranchiseByCityIdAsync = new GetAllFranchiseByCityIdAsync();
                        getAllFranchiseByCityIdAsync.execute(cityResponseListAccu.get(position).getCityid());
                        citySel=cityResponseListAccu.get(position).getCityname();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Copies the picked branch into branchid, branchSel and branchname, which goToadminNav
        // later checks and saves.
        sp_women_branches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int
                    position, long id) {

                // Picking "Select One" at position 0 sets branchid to "", which goToadminNav
                // treats as no choice; the catch covers a position past the end of the list, for
                // example after an empty branch result clears it.
                try {
                    branchid = branchListAccu.get(position).getFranchiseid();
                    Log.i("branchid ---> ", branchid);
                } catch (Exception e) {
                    branchid = "";
                }

                try {
                    // The catch clears only branchname, so branchSel keeps its previous value;
                    // goToadminNav still rejects the choice because branchname is then "".
                    branchSel = branchListAccu.get(position).getFranchisename();
                    branchname = branchListAccu.get(position).getFranchisename();
                    Log.i("branchname ---> ", branchname);
                } catch (Exception e) {
                    branchname = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and the code below then writes a marker and
        // opens the next screen by the saved "nav" value.
        super.onBackPressed();

        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        spe = sp.edit();
        spe.putString("branchVW", "bvw").apply();

        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        String nav = sp.getString("nav", "");

        // "Women" opens CustomerNavActivity, "Admin" opens AdminNavActivity, and any other value,
        // including a missing one read as "", calls finishAffinity to close this task's
        // activities.
        switch (nav) {
            case "Women":
                Intent in = new Intent(context, CustomerNavActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
                break;

            case "Admin":
                Intent in1 = new Intent(context, AdminNavActivity.class);
                in1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in1);
                finish();
                break;
            default:
                finishAffinity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        spe = sp.edit();
        // apply writes asynchronously, and the same marker is written in onPause, so it is stored
        // whenever the screen leaves the foreground.
        spe.putString("branchVM", "bvm").apply();
    }

    @Override
    protected void onPause() {
        super.onPause();

        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        spe = sp.edit();
        spe.putString("branchVM", "bvm").apply();
    }

    /**
     * Handles the all/one choice. "All" hides the pickers and sets both name and id to "All".
     * "One" clears them, shows the pickers and fetches cities again each time it is picked.
     */
    public void selectAllOrOne(View v) {
        // Choosing one again refetches the cities and replaces the city adapter, while the branch
        // spinner keeps its last list until a city is picked.
        switch (v.getId()) {
            case R.id.rb_all:
                ll_select_city_visibility.setVisibility(View.GONE);
                ll_select_branch_visibility.setVisibility(View.GONE);
                branchname = "All";
                branchid = "All";
                break;

            case R.id.rb_one:
                branchname = "";
                branchid = "";
                ll_select_city_visibility.setVisibility(View.VISIBLE);
                ll_select_branch_visibility.setVisibility(View.VISIBLE);

                CheckInternetActivity cia = new CheckInternetActivity();
                boolean isNetworkConnected = cia.isInternetConnected(context);
                if (isNetworkConnected) {
                    GetAllCitiesAsync getAllCitiesAsync = new GetAllCitiesAsync();
                    getAllCitiesAsync.execute();
                }
                break;
        }
    }

    /**
     * Saves the chosen branch and opens the admin home screen, or asks for a choice when
     * branchname or branchid is still empty.
     */
    public void goToadminNav(View view) {

        animationManager.bounceView(view, context);

        // Both pickers visible means one-branch mode; otherwise either "All" was chosen or no
        // radio button was picked yet.
        if (ll_select_branch_visibility.getVisibility() == View.VISIBLE && ll_select_city_visibility.getVisibility() == View.VISIBLE) {
            if (branchname.equals("") || branchid.equals("")) {
                // Either field empty, such as when the branch spinner still shows "Select One", is
                // passed to ConfigParlour.checkEmptyFields and nothing is saved.
                ConfigParlour.checkEmptyFields(context);
            } else {
                sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
                spe = sp.edit();
                // branchSel is stored as the name; after a successful branch pick it equals
                // branchname because the listener sets both from the same entry.
                spe.putString("branchname", branchSel);
                spe.putString("branchid", branchid).apply();
                Intent in = new Intent(context, AdminNavActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
            }
        } else {
            // Before any radio button is picked both fields are "", so only this toast appears;
            // after the all option both are "All" and are saved.
            if (branchname.equals("") || branchid.equals("")) {
                Toast.makeText(context, "Please Select One Option", Toast.LENGTH_SHORT).show();
            } else {
                sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
                spe = sp.edit();
                spe.putString("branchname", branchname);
                spe.putString("branchid", branchid);
                spe.apply();
                Intent in = new Intent(context, AdminNavActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
            }
        }
    }

    /**
     * Fetches the branches of one city id and rebuilds the branch spinner with a "Select One"
     * entry first.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetAllFranchiseByCityIdAsync extends AsyncTask<String, Void, List<FranchiseResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<FranchiseResponse> doInBackground(String... params) {
            return new CustomerConsumption().getAllFranchiseByCityId(params[0]);
        }

        @Override
        protected void onPostExecute(List<FranchiseResponse> branchList) {
            super.onPostExecute(branchList);
            pb.setVisibility(View.GONE);
            // The list and the choice are cleared before the result is checked. After an empty
            // result, the spinner keeps its old adapter while lookups hit an empty list and fall
            // back to "".
            branchListAccu = new ArrayList<>();
            branchname = "";
            branchid = "";
            // For example, two returned branches A and B give the list "Select One", A, B, so A
            // sits at spinner position 1.
            if (branchList.size() > 0) {

                // A null name on the first entry is treated as no branches for the city, and the
                // spinner keeps its old adapter.
                if (branchList.get(0).getFranchisename() != null) {
                    FranchiseResponse franchiseResponse = new FranchiseResponse();
                    franchiseResponse.setFranchisename("Select One");
                    franchiseResponse.setFranchiseid("");
                    branchListAccu.add(franchiseResponse);
                    branchListAccu.addAll(branchList);
                    BranchSpinAdapter branchSpinAdapter = new BranchSpinAdapter(context, R.layout.row_spin_branches_customer, branchListAccu);
                    sp_women_branches.setAdapter(branchSpinAdapter);
                } else {
                    Toast.makeText(context, "No Branches Available for This City", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Fetches every city and fills the city spinner with a "Select One" entry ahead of the
     * results.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetAllCitiesAsync extends AsyncTask<Void, Void, List<CityResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<CityResponse> doInBackground(Void... params) {

            return new CustomerConsumption().getAllCities();
        }

        @Override
        protected void onPostExecute(List<CityResponse> cityResponseList) {
            super.onPostExecute(cityResponseList);
            pb.setVisibility(View.GONE);

            if (cityResponseList.size() > 0) {
                cityResponseListAccu = new ArrayList<>();
                // A null city id on the first entry is treated like an empty result; the list was
                // already reset above, so the old adapter stays while lookups use the fresh list.
                if (cityResponseList.get(0).getCityid() != null) {

                    CityResponse cityResponse = new CityResponse();
                    cityResponse.setStatename("");
                    cityResponse.setCityname("Select One");
                    cityResponse.setStateid("");
                    cityResponse.setCityid("");
                    cityResponseListAccu.add(cityResponse);
                    cityResponseListAccu.addAll(cityResponseList);

                    CitySpinAdapter citySpinAdapter = new CitySpinAdapter(context, R.layout.row_spin_branches_customer, cityResponseListAccu);
                    sp_women_city.setAdapter(citySpinAdapter);
                } else {
                    Toast.makeText(context, "No Cities Available", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "No Cities Available", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
