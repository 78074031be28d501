/*
 * Lets the user pick a city and then a branch, and saves that branch as the current one. onCreate
 * loads the city list into the first spinner with a "Select One" entry at index 0, so list indexes
 * match spinner positions. Picking a real city fetches that city's branches into the second
 * spinner the same way, and picking a branch sets branchid and branchSel. goToWomenNav checks both
 * choices, stores "branchid" and "branchname" in the "Login_majestic" preferences, and opens the
 * admin or customer home, or the contact screen when the "cb" key is set. Both fetches run in
 * AsyncTasks, and the progress bar shows while they run.
 */
package com.brileria.manjuslongesalon.customersactivities;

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
import com.brileria.manjuslongesalon.admin.AdminNavActivity;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.listadapters.BranchSpinAdapter;
import com.brileria.manjuslongesalon.listadapters.CitySpinAdapter;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.CityResponse;
import com.brileria.response.FranchiseResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectBranchActivity extends Activity {
    Context context = this;
    Spinner sp_women_branches, sp_women_city;
    /**
     * branchname and branchSel are always set together from the same entry; goToWomenNav tests and
     * saves branchSel.
     */
    String branchname = "";
    String branchid = "";
    String citySel = "";
    String branchSel = "";
    String type = "";
    /**
     * Index 0 holds the placeholder and index n the spinner's item n, so a spinner position reads
     * from this list directly.
     */
    List<CityResponse> cityResponseListAccu;
    List<FranchiseResponse> branchListAccu;
    SharedPreferences sp;
    SharedPreferences.Editor spe;
    ProgressBar pb;
    LinearLayout ll_submit, llbranch;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A non-empty value sends the submit to the contact screen instead of a home screen, and the
     * value is then cleared.
     */
    String cb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_branch);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        sp_women_city = findViewById(R.id.sp_women_city);
        llbranch = findViewById(R.id.llbranch);
        ll_submit = findViewById(R.id.ll_submit);
        // Refreshing restarts the whole screen rather than fetching again, so both lists and all
        // choices start over.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Intent intent = new Intent(context, SelectBranchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });
        pb = ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);
        sp_women_branches = findViewById(R.id.sp_women_branches);
        cityResponseListAccu = new ArrayList<CityResponse>();
        branchListAccu = new ArrayList<>();
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        cb = sp.getString("cb", "");
        // Only the exact value "Admin" leads to the admin home; any other value, empty included,
        // leads to the customer home.
        type = sp.getString("type", "");
        if (new CheckInternetActivity().isInternetConnected(context)) {
            new GetAllCitiesAsync().execute();
        }
        sp_women_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (new CheckInternetActivity().isInternetConnected(context)) {
                    // Position 0 is the placeholder and starts no fetch; citySel is set only for a
                    // real city.
                    if (position > 0) {
                        // The city id goes to the task as its single argument and is read there as
                        // strings[0].
                        new GetAllFranchiseByCityIdAsync().execute(cityResponseListAccu.get(position).getCityid());
                        citySel = cityResponseListAccu.get(position).getCityname();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sp_women_branches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // branchListAccu is emptied at every city choice, so a position outside it makes
                // get throw and the catch clears the choice instead. Picking the placeholder gives
                // an empty id and "Select One", which the submit rejects.
                try {
                    branchid = branchListAccu.get(position).getFranchiseid();
                } catch (Exception e) {
                    branchid = "";
                }
                try {
                    branchSel = branchListAccu.get(position).getFranchisename();
                    branchname = branchListAccu.get(position).getFranchisename();
                } catch (Exception e) {
                    branchSel = "";
                    branchname = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity. Back then opens the home of the stored type,
        // as the submit does, with "branchVW" set to "bvw".
        super.onBackPressed();
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        spe = sp.edit();
        spe.putString("branchVW", "bvw").apply();
        Intent intent = new Intent(context, type.equals("Admin") ? AdminNavActivity.class : CustomerNavActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the "branchVM" write from onPause, which has already run by the time the screen
        // is destroyed.
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        spe = sp.edit();
        spe.putString("branchVM", "bvm").apply();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs each time the screen leaves the foreground, including when it starts another screen
        // and finishes.
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        spe = sp.edit();
        spe.putString("branchVM", "bvm").apply();
    }

    @SuppressLint("StaticFieldLeak")
    private class GetAllFranchiseByCityIdAsync extends AsyncTask<String, Void, List<FranchiseResponse>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<FranchiseResponse> doInBackground(String... strings) {
            // strings[0] is the city id picked in the city spinner.
            return new CustomerConsumption().getAllFranchiseByCityId(strings[0]);
        }

        @Override
        protected void onPostExecute(List<FranchiseResponse> franchiseResponseList) {
            super.onPostExecute(franchiseResponseList);
            pb.setVisibility(View.GONE);
            // Each city choice replaces the branch list and clears the branch chosen, so branches
            // from an earlier city are dropped from it.
            branchListAccu = new ArrayList<FranchiseResponse>();
            branchid = "";
            branchSel = "";
            branchname = "";
            // An empty reply leaves the branch spinner's old adapter in place and shows no
            // message.
            if (franchiseResponseList.size() > 0) {
                // A first entry with a null name is taken as a "no branches" reply.
                if (franchiseResponseList.get(0).getFranchisename() != null) {
                    FranchiseResponse franchiseResponse1 = new FranchiseResponse();
                    // Its "Select One" name is what goToWomenNav rejects if the branch is left on
                    // it.
                    franchiseResponse1.setFranchisename("Select One");
                    franchiseResponse1.setFranchiseid("");
                    branchListAccu.add(franchiseResponse1);
                    branchListAccu.addAll(franchiseResponseList);
                    BranchSpinAdapter spinAdapter = new BranchSpinAdapter(context, R.layout.row_spin_branches_customer, branchListAccu);
                    sp_women_branches.setAdapter(spinAdapter);
                } else {
                    Toast.makeText(context, "No Branches Available for This City", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetAllCitiesAsync extends AsyncTask<Void, Void, List<CityResponse>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<CityResponse> doInBackground(Void... voids) {
            return new CustomerConsumption().getAllCities();
        }

        @Override
        protected void onPostExecute(List<CityResponse> cityList) {
            super.onPostExecute(cityList);
            pb.setVisibility(View.GONE);
            // A null city id in the first entry and an empty list both count as no cities.
            if (cityList.size() > 0) {
                if (cityList.get(0).getCityid() != null) {
                    CityResponse cityResponse1 = new CityResponse();
                    cityResponse1.setStatename("");
                    cityResponse1.setCityname("Select One");
                    cityResponse1.setStateid("");
                    cityResponse1.setCityid("");

                    // This list is filled only here, once per created screen, since a refresh
                    // starts a new screen; that keeps exactly one placeholder at index 0.
                    cityResponseListAccu.add(cityResponse1);
                    cityResponseListAccu.addAll(cityList);
                    CitySpinAdapter spinAdapter = new CitySpinAdapter(context, R.layout.row_spin_branches_customer, cityResponseListAccu);
                    sp_women_city.setAdapter(spinAdapter);
                } else {
                    Toast.makeText(context, "No Cities Available", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "No Cities Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void goToWomenNav(View view) {
        Log.i("cbValue", cb);
        // Both choices must be real. For example, a city picked with the branch left on index 0
        // gives branchSel "Select One", so only the prompt shows.
        if (citySel.equals("Select One") || branchSel.equals("Select One") || citySel.equals("") || branchSel.equals("")) {
            ConfigParlour.selectOne(context);
        } else {
            ConfigParlour.changeBranch(context);
            Log.i("branchid ", branchid);
            if (cb.equals("")) {
                if (type.equals("Admin")) {
                    Intent intent = new Intent(context, AdminNavActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                    // The new screen's onCreate runs after this method returns, and apply()
                    // updates the in-memory preferences at once, so it reads the new branch even
                    // though the write comes after startActivity.
                    sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
                    spe = sp.edit();
                    spe.putString("branchid", branchid);
                    spe.putString("branchname", branchSel);
                    // Submitting clears "branchVW", while Back sets it to "bvw".
                    spe.putString("branchVW", "");
                    spe.apply();
                } else {
                    Intent intent = new Intent(context, CustomerNavActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                    sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
                    spe = sp.edit();
                    spe.putString("branchid", branchid);
                    spe.putString("branchname", branchSel);
                    spe.putString("branchVW", "");
                    spe.apply();
                }
            } else {
                // On this path the branch is saved before the contact screen starts.
                sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
                spe = sp.edit();
                spe.putString("branchid", branchid);
                spe.putString("branchname", branchSel);
                spe.putString("branchVW", "");
                spe.apply();
                Intent intent = new Intent(context, ContactUsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
                spe = sp.edit();
                // Clearing "cb" makes the next submit go to a home screen again.
                spe.putString("cb", "");
                spe.apply();
            }
        }
    }
}
