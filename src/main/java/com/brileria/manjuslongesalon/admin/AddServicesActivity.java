/*
 * Lets a branch admin attach a service to their franchise, with a price, an optional offer price
 * and optional loyalty points. onCreate reads the branch id and, when online, starts a background
 * task that fetches the services offered for the fixed gender. That task's reply fills the
 * spinner, decides whether the loyalty yes/no row appears, and installs a listener that stores the
 * chosen service and the franchise. submit validates the form, builds a FranchiseServices from
 * those stored objects and sends it through a second background task, which blanks the form on
 * success. Both tasks share one progress dialog.
 */
package com.brileria.manjuslongesalon.admin;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.pojos.Franchise;
import com.brileria.pojos.FranchiseServices;
import com.brileria.pojos.Services;
import com.brileria.request.FranchiseServiceReq;
import com.brileria.response.FranchiseServiceResponse;
import com.brileria.response.WebServiceResponse;

import java.util.ArrayList;
import java.util.List;

public class AddServicesActivity extends AppCompatActivity {

    Spinner spinner_services_list;
    EditText et_price, et_offer_price,et_loyality_points;
    LinearLayout ll_loyality_points;
    ProgressDialog pd;
    Context context;
    /**
     * franchiseid is filled from preferences in onCreate; gender stays "Men" and is the only
     * gender ever sent in the listing request.
     */
    String franchiseid, serviceId, gender = "Men";
    /**
     * Kept as a field so the upload task can clear the spinner after a successful add.
     */
    AddServicesAdapter addServicesAdapter;
    CheckInternetActivity checkInternetActivity;
    SharedPreferences sp;
    Franchise franchiseObj;
    /**
     * serviceObj and franchiseObj are written only by the spinner listener and read by submit, so
     * they hold whatever was set by the last real (non-placeholder) selection.
     */
    Services serviceObj;
    /**
     * Copied from the listing reply; decides whether the yes/no loyalty row is shown.
     */
    Boolean loyaltyPointsEnable;
    LinearLayout ll_rb_opt;

    /**
     * Starts at "no" and changes only in selloyalitypoints; submit reads it to decide whether a
     * points value must be entered and sent.
     */
    Boolean selectedlotalitypoints= ConfigParlour.LOYALITYPOINTSNO;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_services);
        context = AddServicesActivity.this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        this.getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));

        // The branch id comes from the "branchid" key, and an empty string is used and still sent
        // when the key is absent.
        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        franchiseid = sp.getString("branchid", "");
        spinner_services_list = findViewById(R.id.spinner_services_list);
        et_price = findViewById(R.id.et_price);
        et_offer_price = findViewById(R.id.et_offer_price);
        et_loyality_points = findViewById(R.id.et_loyality_points);
        ll_rb_opt = findViewById(R.id.ll_rb_opt);
        ll_loyality_points = findViewById(R.id.ll_loyality_points);
        // Both loyalty rows stay hidden until the listing reply says whether loyalty points are
        // enabled.
        ll_rb_opt.setVisibility(View.GONE);
        ll_loyality_points.setVisibility(View.GONE);
        // One dialog serves both tasks: each shows it before its request and hides it when the
        // reply arrives.
        pd = new ProgressDialog(context);
        pd.setMessage("Please Wait....");
        pd.hide();
        checkInternetActivity = new CheckInternetActivity();
        // Offline, only a toast appears and the spinner gets no adapter, so its selected position
        // stays below 1 and every submit stops at the "select one" check.
        if (checkInternetActivity.isInternetConnected(context)) {
            FranchiseServiceReq franchiseservicerequest = new FranchiseServiceReq();
            franchiseservicerequest.setFranchiseid(franchiseid);
            franchiseservicerequest.setGender(gender);
            GetallservicesbygenderAsync services = new GetallservicesbygenderAsync();
            services.execute(franchiseservicerequest);

        } else {
            Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Click handler for the two radio buttons; it switches on the clicked view's id, and any other
     * id changes nothing.
     */
    public void selloyalitypoints(View view)
    {
        switch (view.getId()) {
            case R.id.rb_yes:
                selectedlotalitypoints = ConfigParlour.LOYALITYPOINTSYES;;
                ll_loyality_points.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_no:
                selectedlotalitypoints = ConfigParlour.LOYALITYPOINTSNO;
                ll_loyality_points.setVisibility(View.GONE);
                break;

        }

    }

    /**
     * Checks run in a fixed order and the first failure ends the call: connection, a real service
     * chosen, a non-empty price, both numbers parsing, offer below price, price above zero, then
     * the points value if "yes" was chosen.
     */
    public void submit(View view) {
        new AnimationManager().bounceView(view, context);
        // Both start at 0.0, so an empty offer field counts as no offer and still passes the
        // offer-below-price test.
        Double offerprice = 0.0, price = 0.0;
        String price_str, offerprice_str,loyality_str;
        price_str = et_price.getText().toString().trim();
        offerprice_str = et_offer_price.getText().toString().trim();
        loyality_str = et_loyality_points.getText().toString().trim();
        if (checkInternetActivity.isInternetConnected(context)) {
            // Position 0 is the placeholder, which carries no service.
            if (spinner_services_list.getSelectedItemPosition() < 1) {
                ConfigParlour.selectOne(context);
            } else if (!price_str.equals("")) {
                // One try covers both parses, so a bad price or a bad offer gives the same message
                // and returns before anything is sent.
                try {
                    price = Double.parseDouble(price_str);
                    if (offerprice_str.equals("")) {
                    } else {

                        offerprice = Double.parseDouble(offerprice_str);
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "Please Enter Valid Price", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The offer test comes before the price test. For example, price "0" with no offer
                // gives 0.0 < 0.0, which is false, so the "less than price" message shows. Price
                // "-3" with offer "-5" passes the offer test and then fails price > 0.
                if (offerprice < price) {
                    if (price > 0) {
                        FranchiseServices addfranchiseservices = new FranchiseServices();
                        addfranchiseservices.setServicesid(serviceObj);
                        addfranchiseservices.setFranchiseid(franchiseObj);
                        // The price is parsed again from the same text, giving the value already
                        // held in price.
                        addfranchiseservices.setActualprice(Double.parseDouble(price_str));
                        // An offer of zero or below is sent as 0.0. For example, price 500 with
                        // offer -5 passes validation and sends offer 0.0.
                        if (offerprice > 0) {
                            addfranchiseservices.setActualofferprice(offerprice);
                        } else {
                            addfranchiseservices.setActualofferprice(0.0);
                        }
                        // The nine-digit limit in the check below keeps Integer.parseInt within
                        // int range, because 999,999,999 is below 2,147,483,647.
                        if (selectedlotalitypoints) {
                            // Points are required only when "yes" was chosen, and they must be
                            // a whole number above zero. For example, "10" is sent and "0" or
                            // "1.5" is rejected.
                            if (loyality_str.matches("\\d{1,9}") && Integer.parseInt(loyality_str)>0){
                                // Only this path calls setIsloyaltypoints and setLoyaltypoints;
                                // the "no" path sends the object without calling either.
                                addfranchiseservices.setIsloyaltypoints(selectedlotalitypoints);
                                addfranchiseservices.setLoyaltypoints(Integer.parseInt(loyality_str));
                                AddFranchiseServicesAsync addFranchiseServicesAsync = new AddFranchiseServicesAsync();
                                addFranchiseServicesAsync.execute(addfranchiseservices);
                            }else {
                                Toast.makeText(context, "Please Enter Royalty Points", Toast.LENGTH_SHORT).show();
                            }

                        }else {

                            AddFranchiseServicesAsync addFranchiseServicesAsync = new AddFranchiseServicesAsync();
                            addFranchiseServicesAsync.execute(addfranchiseservices);
                        }


                    } else {
                        Toast.makeText(context, "Please Enter Valid Price", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Offer price should be less than price", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Please Enter Price", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Spinner adapter over Services items. Both view methods inflate a fresh row on every call
     * without reusing convertView, and show the service name at that position. Index 0 is the
     * placeholder, which carries only a name.
     */
    public class AddServicesAdapter extends ArrayAdapter {
        private Context context;
        private int resource;
        private List<Services> franchiseServiceResponseList;

        public AddServicesAdapter(Context context, int res, List<Services> franchiseServiceResponses) {
            super(context, res, franchiseServiceResponses);
            this.context = context;
            this.resource = res;
            this.franchiseServiceResponseList = franchiseServiceResponses;
        }

        /**
         * Builds each row of the open drop-down list.
         */
        @Override
        public View getDropDownView(int position, @android.support.annotation.Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        /*Inflate the layout and set its individual values.
                        Here it inflates the layout and sets the individual text view values.
                        When we create an object of this class the views will be set as desired.
                        */
            convertView = inflater.inflate(resource, parent, false);
            TextView servicename = convertView.findViewById(R.id.textview_serice_name);
            servicename.setText(franchiseServiceResponseList.get(position).getServicename());
            return convertView;

        }

        /**
         * Builds the collapsed view that shows the current selection.
         */
        @Override
        public View getView(int position, @android.support.annotation.Nullable View convertView, @NonNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        /*Inflate the layout and set its individual values.
                        Here it inflates the layout and sets the individual text view values.
                        When we create an object of this class the views will be set as desired.
                        */
            convertView = inflater.inflate(resource, parent, false);
            TextView servicename = convertView.findViewById(R.id.textview_serice_name);
            servicename.setText(franchiseServiceResponseList.get(position).getServicename());
            return convertView;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class GetallservicesbygenderAsync extends AsyncTask<FranchiseServiceReq, Void, FranchiseServiceResponse> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
            // Made non-cancelable so the dialog stays up until onPostExecute hides it.
            pd.setCancelable(false);
        }

        @Override
        protected FranchiseServiceResponse doInBackground(FranchiseServiceReq... franchiseServiceRequests) {
            AdminConsumtion adminConsumtion = new AdminConsumtion();
            // Only the first request passed to execute is used.
            return adminConsumtion.getallservicesbygender(franchiseServiceRequests[0]);
        }

        @Override
        protected void onPostExecute(FranchiseServiceResponse franchiseServiceResponse) {
            super.onPostExecute(franchiseServiceResponse);
            pd.hide();

            if (franchiseServiceResponse != null) {
                // The yes/no row is shown only when the franchise has loyalty points enabled. The
                // points field waits for "yes", as the flag starts at "no".
                loyaltyPointsEnable = franchiseServiceResponse.getLoyaltyPointsEnable();
                if (loyaltyPointsEnable.equals(true)){
                    ll_rb_opt.setVisibility(View.VISIBLE);
                    ll_loyality_points.setVisibility(View.GONE);
                }else {
                    ll_rb_opt.setVisibility(View.GONE);
                    ll_loyality_points.setVisibility(View.GONE);
                }
                // The placeholder is put first so that real services start at position 1, matching
                // the position check in submit.
                final List<Services> servicesList = new ArrayList<>();
                Services services = new Services();
                services.setServicename("Select Service");
                servicesList.add(services);
                // Any exception while adding the reply's list is caught, and the spinner then
                // holds only the placeholder.
                try {
                    servicesList.addAll(franchiseServiceResponse.getServices());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                addServicesAdapter = new AddServicesAdapter(context, R.layout.adservicelist_layout, servicesList);
                spinner_services_list.setAdapter(addServicesAdapter);
                spinner_services_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Choosing the placeholder leaves serviceObj and franchiseObj as they
                        // were.
                        if (i == 0) {

                        } else {
                            // Scans for entries whose id equals the selected entry's id. The last
                            // match is kept, which is the selected entry itself unless a later
                            // entry has the same id.
                            for (int j = 0; j < servicesList.size(); j++) {
                                if (servicesList.get(i).getId().equals(servicesList.get(j).getId())) {
                                    serviceObj = new Services();
                                    serviceObj = servicesList.get(j);

                                }
                            }
                            // The franchise is taken from the same listing reply on every real
                            // selection, so it is set at the same moment as the service.
                            franchiseObj = new Franchise();
                            franchiseObj = franchiseServiceResponse.getFranchiseObj();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            } else {
                Toast.makeText(context, "Please try after some time", Toast.LENGTH_SHORT).show();
                pd.hide();
            }

        }
    }


    @SuppressLint("StaticFieldLeak")
    public class AddFranchiseServicesAsync extends AsyncTask<FranchiseServices, Void, WebServiceResponse> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
            pd.setCancelable(false);
        }

        @Override
        protected WebServiceResponse doInBackground(FranchiseServices... franchiseServices) {
            AdminConsumtion adminConsumtion = new AdminConsumtion();
            // Only the first object passed to execute is sent.
            return adminConsumtion.addFranchiseServices(franchiseServices[0]);
        }

        @Override
        protected void onPostExecute(WebServiceResponse webServiceResponse) {
            super.onPostExecute(webServiceResponse);
            // Success is recognised only by the exact status text "Success". Any other status
            // shows the server message and keeps the form contents; no answer at all shows the
            // retry message.
            if (webServiceResponse == null) {
                pd.hide();
                Toast.makeText(context, "Please try after some time", Toast.LENGTH_SHORT).show();
            } else if (webServiceResponse.getStatus().equals("Success")) {
                pd.hide();
                Toast.makeText(context, webServiceResponse.getMessage(), Toast.LENGTH_SHORT).show();
                et_price.setText("");
                et_offer_price.setText("");
                et_loyality_points.setText("");
                // Clearing the adapter empties the spinner, placeholder included. The loyalty
                // radio choice and its flag keep their state.
                addServicesAdapter.clear();
            } else {
                Toast.makeText(context, webServiceResponse.getMessage(), Toast.LENGTH_SHORT).show();
                pd.hide();
            }
        }
    }

}
