/*
 * Lists salon services for the branch stored under "branchid" in the "Login_majestic" preferences,
 * loading them on a background task and showing them through an inner adapter that also handles
 * search filtering. Users whose stored type is "Admin" or "Franchise Admin" get every service of
 * the branch, while others get only the list for their stored gender, "Men" or "Women". Row taps
 * pass data to the next screen through shared preferences. The booking button writes service and
 * price keys and then opens BookingPopActivity. A customer's tap on the image writes three image
 * keys for ServicesVpActivity. For a franchise admin, a row tap writes edit keys, checks whether
 * loyalty points are enabled and then opens UpdateServiceActivity.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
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
import com.brileria.manjuslongesalon.admin.AddServicesActivity;
import com.brileria.manjuslongesalon.admin.UpdateServiceActivity;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.listadapters.ServiceVpAdapter;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.manjuslongesalon.utilities.TinyDB;
import com.brileria.response.ServiceResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServicesActivity extends AppCompatActivity {
    Context context=this;

    /**
     * Read from preferences in onCreate; when none is stored it is empty, and a non-admin user
     * then loads nothing.
     */
    String branchid;
    SharedPreferences sp;
    ListView lvServices;
    TinyDB tinyDB = null;

    ProgressBar pb;
    ProgressDialog pd;
    /**
     * Stays null until a load returns a list whose first entry has a name; every search query goes
     * through it.
     */
    ServicesListAdapter servicesListVAdapter;
    /**
     * Created by the adapter's constructor, so the booking button's bounce only works once an
     * adapter exists.
     */
    AnimationManager animationManager;
    /**
     * Only "Men" and "Women" start a load for non-admin users.
     */
    String gender="";
    /**
     * "Admin" and "Franchise Admin" change which services load and how rows look; only "Franchise
     * Admin" also gets the add button and row editing.
     */
    String type="";
    ImageView imageview_add_service;
    RelativeLayout rel_layout_add;
    ServiceVpAdapter servicesMenVpAdapter;

    //SwipeRefreshLayout
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));


        //SwipeRefreshLayout: reload the activity without animation
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Refresh starts a fresh copy of this screen and finishes this one, so the whole onCreate
        // path, including the network load, runs again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Intent i=new Intent(context,ServicesActivity.class);
                // With no animation the swap looks like an in-place reload instead of a new screen
                // opening.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                finish();
            }
        });

        // This dialog is shown only while the loyalty-point check runs before a service is edited.
        pd=new ProgressDialog(context);
        pd.setMessage("Please Wait....");
        pd.hide();
        tinyDB = new TinyDB(context);
        sp=getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);

        branchid=sp.getString("branchid","");
        type = sp.getString("type","");
        gender=sp.getString("gender","");
        // The bar comes from ConfigParlour and stays hidden except while a service list loads.
        pb = ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);
        lvServices = (ListView) findViewById(R.id.lvServices);
        // With no connection nothing is fetched and the list stays empty, with no message.
        if(new CheckInternetActivity().isInternetConnected(context)){
            if(type.equals("Admin") || type.equals("Franchise Admin")){
                new GetServicesByBranchIdAsync().execute(branchid);
            }
            else {
                // Any other gender value, including the empty default, falls through the switch
                // and loads nothing.
                switch(gender){
                    case "Men":
                        // An empty branch id skips the request entirely.
                        if(!branchid.equals("")) {
                            new GetGenderWiseServicesByFranchiseIdAsync().execute(branchid, "Men");
                        }
                        break;
                    case "Women":
                        if(!branchid.equals("")) {
                            new GetGenderWiseServicesByFranchiseIdAsync().execute(branchid, "Women");
                        }
                        break;
                }
            }
        }
        rel_layout_add=(RelativeLayout)findViewById(R.id.rel_layout_add);
        imageview_add_service = (ImageView)findViewById(R.id.imageview_add_service);
        // Hidden first, so that plain admins and customers never see the add control.
        rel_layout_add.setVisibility(View.GONE);

        if(type.equals("Franchise Admin")){
            rel_layout_add.setVisibility(View.VISIBLE);
            imageview_add_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent(context,AddServicesActivity.class);
                    startActivity(i);
                }
            });
        }
        else{
            rel_layout_add.setVisibility(View.GONE);
        }

    }

    // Both homes open this screen, so the arrow leaves to the screen beneath, as Back does.
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem rahmaniSearch = menu.findItem(R.id.rahmani_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(rahmaniSearch);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        // Filtering happens on every text change rather than on submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's own handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Before any list has loaded the adapter is null, so the call throws and the catch
                // leaves the screen unchanged.
                try{
                    servicesListVAdapter.filter(s.trim());
                    lvServices.invalidate();
                } catch(Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

        });
        MenuItemCompat.setOnActionExpandListener(rahmaniSearch, new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true lets the search item expand and collapse normally.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });


        return true;

    }

    /**
     * Keeps two lists. servicesList is what the rows show and is replaced on each filter, while
     * arraylist is a copy of the full load taken in the constructor, so clearing the query
     * restores every service.
     */
    public class ServicesListAdapter extends BaseAdapter
    {
        Context context;
        private LayoutInflater inflater=null;
        List<ServiceResponse> servicesList;
        ArrayList<ServiceResponse> arraylist;


        ServicesListAdapter(ServicesActivity context, List<ServiceResponse> servicesList) {
            this.servicesList = servicesList;
            this.context=context;
            inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            animationManager = new AnimationManager();
            this.arraylist = new ArrayList<ServiceResponse>();
            this.arraylist.addAll(servicesList);
        }

        @Override
        public int getCount() {
            return servicesList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint({"ViewHolder", "InflateParams", "SetTextI18n"})
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            Holder holder=new Holder();
            View rowView;
            // Each call inflates a new row and ignores the recycled view, so listeners and
            // visibility set below never carry over from another service.
            rowView = inflater.inflate(R.layout.rowservices, null);

            holder.ll_with_vp_w = rowView.findViewById(R.id.ll_with_vp_w);
            holder.ll_gender_services=rowView.findViewById(R.id.ll_gender_services);
            holder.tvServiceName=rowView.findViewById(R.id.tvServiceName);
            holder.tvServiceDetail=rowView.findViewById(R.id.tvServiceDetail);
            holder.textview_actual_price=rowView.findViewById(R.id.textview_actual_price);
            holder.textview_offer_price=rowView.findViewById(R.id.textview_offer_price);
            holder.tvDuration=rowView.findViewById(R.id.tvDuration);
            holder.tv_gender_services=rowView.findViewById(R.id.tv_gender_services);
            holder.ivBookNow=rowView.findViewById(R.id.ivBookNow);
            holder.iv_gender = rowView.findViewById(R.id.iv_gender);
            holder.serviceImagesId=rowView.findViewById(R.id.serviceImagesId);
            holder.rl_offer_price = rowView.findViewById(R.id.rl_offer_price);
            // Picasso loads the first image into the row in the background.
            Picasso.with(context).load(servicesList.get(position).getImageone()).into(holder.serviceImagesId);

            holder.tvServiceName.setText(servicesList.get(position).getServicename());
            holder.tvServiceDetail.setText(servicesList.get(position).getDescription());

            // The price reads are wrapped, so a failure leaves the value null, and the branches
            // below treat a null offer as no offer.
            Double actual_price = null;
            try {
                actual_price = servicesList.get(position).getActualprice();
            } catch(Exception e) {
                e.printStackTrace();
            }


            Double actual_offer_price=null;
            try {
                actual_offer_price =   servicesList.get(position).getActualofferprice();
            } catch(Exception e) {
                e.printStackTrace();

            }


            // With actual 500 and offer 400, both prices show and 500 is struck through. With an
            // offer of 500 equal to the actual price, or an offer of 0, the offer box is hidden
            // and only 500 shows. With no offer value, only the actual price shows.
            if(actual_offer_price!=null) {
                if (actual_offer_price > 0) {
                    // Double.equals compares values, and a null actual price never equals the
                    // offer, so in that case both prices are shown.
                    if (!(actual_offer_price.equals(actual_price))) {


                        try {
                            holder.textview_offer_price.setText(servicesList.get(position).getActualofferprice() + "");
                            holder.textview_actual_price.setText(servicesList.get(position).getActualprice() + "");
                            holder.textview_actual_price.setPaintFlags(holder.textview_actual_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        holder.rl_offer_price.setVisibility(View.INVISIBLE);
                        holder.textview_actual_price.setText(servicesList.get(position).getActualprice() + "");
                    }
                }
                else{
                    holder.rl_offer_price.setVisibility(View.INVISIBLE);
                    holder.textview_actual_price.setText(servicesList.get(position).getActualprice() + "");
                }
            }
            else {
                try {
                    holder.textview_actual_price.setText(servicesList.get(position).getActualprice() + "");
                    holder.textview_offer_price.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            holder.tvDuration.setText(servicesList.get(position).getDuration());
            holder.tv_gender_services.setText(servicesList.get(position).getGender());
            // Admin rows show a gender icon instead of a booking button; "Men" and "Women" have
            // their own icons and any other value gets the combined one.
            if(type.equals("Franchise Admin") || type.equals("Admin")) {
                holder.ivBookNow.setVisibility(View.INVISIBLE);
                holder.ll_gender_services.setVisibility(View.VISIBLE);
                if(servicesList.get(position).getGender().equals("Men")){
                    holder.iv_gender.setImageResource(R.drawable.men);
                }
                else if(servicesList.get(position).getGender().equals("Women")){
                    holder.iv_gender.setImageResource(R.drawable.women);
                }
                else {
                    holder.iv_gender.setImageResource(R.drawable.both);
                }
            } else{
                holder.ivBookNow.setVisibility(View.VISIBLE);
                holder.ll_gender_services.setVisibility(View.GONE);
                // For customers, tapping the image opens a pager of the service's three images,
                // passed through the "image1" to "image3" keys that ServicesVpActivity reads back.
                holder.serviceImagesId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sp=context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
                        sp.edit().putString("image1",servicesList.get(position).getImageone()).putString("image2",servicesList.get(position).getImagetwo())
                                .putString("image3",servicesList.get(position).getImagethree()).apply();
                        context.startActivity(new Intent(context,ServicesVpActivity.class));
                    }
                });
            }

            // Only franchise admins can tap a row to edit that service.
            if(type.equals("Franchise Admin")){
                holder.ll_services_list=rowView.findViewById(R.id.ll_services_list);
                holder.ll_services_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // These edit keys go to the default preferences, unlike the booking keys
                        // in "Login_majestic".
                        sp=PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor=sp.edit();
                        editor.putString("serviceid",servicesList.get(position).getServiceid());
                        // String.valueOf turns a null Double into the text "null", which is then
                        // stored as is.
                        editor.putString("actualprice",String.valueOf(servicesList.get(position).getActualprice()));
                        editor.putString("actualofferprice",String.valueOf(servicesList.get(position).getActualofferprice()));
                        editor.apply();
                        // The editor opens only after this check finishes, in
                        // GetisloyaltypointenableAsync.onPostExecute, which also finishes this
                        // screen.
                        new GetisloyaltypointenableAsync().execute(branchid);

                    }
                });
            }

            holder.ivBookNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animationManager.bounceView(v,context);

                    // A booking writes to three preference files: "Login_majestic",
                    // "slotsTimingsmajestic" and the default preferences.
                    sp=context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=sp.edit();
                    editor.putString("servicename",servicesList.get(position).getServicename());
                    editor.putString("serviceid",servicesList.get(position).getServiceid());
                    editor.putString("serviceImage",servicesList.get(position).getImageone());
                    editor.putString("fromServiceActivity","fromServiceActivity");

                    editor.apply();

                    sp=context.getSharedPreferences("slotsTimingsmajestic", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor5=sp.edit();
                    editor5.putString("serviceId",servicesList.get(position).getServiceid());
                    editor5.putString("serviceId",servicesList.get(position).getServiceid());
                    editor5.apply();



                    // For example, an offer of 400 with an actual price of 500 stores "400.0", and
                    // an offer of 0 with an actual price of 500 stores "500.0".
                    Double actualofferprice=servicesList.get(position).getActualofferprice();
                    Double actualprice=servicesList.get(position).getActualprice();
                    sp=PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor7=sp.edit();

                    // Prefer the offer price, fall back to the actual price
                    if(actualofferprice != null && actualofferprice > 0){

                        // When neither price is above 0, "price" is removed, so an earlier
                        // booking's price is not used.
                        editor7.putString("price",String.valueOf(actualofferprice));
                    }
                    else if(actualprice != null && actualprice > 0) {

                        editor7.putString("price", String.valueOf(actualprice));

                    } else {
                        editor7.remove("price");
                    }
                    editor7.apply();



                    Intent i=new Intent(context,BookingPopActivity.class);
                    context.startActivity(i);
                }
            });

            return rowView;
        }
        /**
         * Matching is a case-insensitive substring test in the default locale against name,
         * gender, description, duration and franchise name, in that order. The else-if chain adds
         * each service at most once. Example: "men" matches gender "Men" and also "Women", since
         * "men" is a substring of both.
         */
        void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            // A new list replaces the shown one, so the full copy in arraylist is never altered.
            servicesList = new ArrayList<>();
            if (charText.length() == 0) {
                servicesList.addAll(arraylist);
            } else {
                for (ServiceResponse wp : arraylist) {
                    if (charText.length() != 0 && wp.getServicename().toLowerCase(Locale.getDefault()).contains(charText)) {
                        servicesList.add(wp);
                    }else if (charText.length() != 0 && wp.getGender().toLowerCase(Locale.getDefault()).contains(charText)) {
                        servicesList.add(wp);
                    }else if (charText.length() != 0 && wp.getDescription().toLowerCase(Locale.getDefault()).contains(charText)) {
                        servicesList.add(wp);
                    } else if (charText.length() != 0 && wp.getDuration().toLowerCase(Locale.getDefault()).contains(charText)) {
                        servicesList.add(wp);
                    } else if (charText.length() != 0 && wp.getFranchisename().toLowerCase(Locale.getDefault()).contains(charText)) {
                        servicesList.add(wp);
                    }
                }
            }
            // Makes the ListView redraw from the new servicesList.
            notifyDataSetChanged();
        }

        /**
         * A new holder is built for each row and is not stored on the view.
         */
        class Holder{

            LinearLayout ll_gender_services,ll_services_list,ll_with_vp_w;

            TextView tvServiceName,tvServiceDetail,tvDuration,tv_gender_services;

            TextView textview_offer_price,textview_actual_price;
            ImageView serviceImagesId,iv_gender;
            Button ivBookNow;
            RelativeLayout rl_offer_price;
        }
    }

    /**
     * Loads every service of the branch for admin users, with the progress bar shown while the
     * request runs.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetServicesByBranchIdAsync extends AsyncTask<String,Void,List<ServiceResponse>>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);

        }

        @Override
        protected List<ServiceResponse> doInBackground(String... params) {

            return new CustomerConsumption().getAllServicesByFranchiseId(params[0]);
        }

        @Override
        protected void onPostExecute(List<ServiceResponse> response) {
            super.onPostExecute(response);
            pb.setVisibility(View.GONE);
            // A non-empty list whose first entry has no name is treated like an empty one; only
            // the first entry is checked.
            if (response.size() > 0) {
                if(response.get(0).getServicename()!=null) {

                    servicesListVAdapter=new ServicesListAdapter(ServicesActivity.this,response);
                    lvServices.setAdapter(servicesListVAdapter);

                }else {
                    Toast.makeText(context, "No Service Available", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "No Service Available", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @SuppressLint("StaticFieldLeak")
    private class GetGenderWiseServicesByFranchiseIdAsync extends AsyncTask<String,Void,List<ServiceResponse>>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);

        }

        @Override
        protected List<ServiceResponse> doInBackground(String... params) {
            CustomerConsumption customerDao= new CustomerConsumption();
            // Any second argument other than "Men" asks for women's services; onCreate only passes
            // "Men" or "Women".
            if(params[1].equals("Men")){
                return customerDao.getAllMenServicesByFranchiseId(params[0]);
            } else {
                return customerDao.getAllWomenServicesByFranchiseId(params[0]);
            }
        }

        @Override
        protected void onPostExecute(List<ServiceResponse> response) {
            super.onPostExecute(response);
            pb.setVisibility(View.GONE);
            if (response.size() > 0) {
                if(response.get(0).getServicename()!=null) {

                    servicesListVAdapter=new ServicesListAdapter(ServicesActivity.this,response);
                    lvServices.setAdapter(servicesListVAdapter);

                }else {
                    Toast.makeText(context, "No Service Available", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "No Service Available", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Asks whether loyalty points are enabled for the branch, stores the answer under
     * "loyalitypoints" in the default preferences, then opens UpdateServiceActivity.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetisloyaltypointenableAsync extends AsyncTask<String,Void,Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.show();
            pb.setClickable(false);
        }
        @Override
        protected Boolean doInBackground(String...params) {

            return new AdminConsumtion().getisloyaltypointenable(params[0]);
        }
        @Override
        protected void onPostExecute(Boolean response) {
            super.onPostExecute(response);
            pd.dismiss();
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            // No answer counts as not enabled.
            editor.putBoolean("loyalitypoints",Boolean.TRUE.equals(response));
            editor.apply();
            Intent i=new Intent(getApplicationContext(),UpdateServiceActivity.class);
            startActivity(i);
            // Finishing this screen means Back from the editor does not return to this list
            // instance.
            finish();
        }
    }

}
