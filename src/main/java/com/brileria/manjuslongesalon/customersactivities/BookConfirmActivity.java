/*
 * Shows a booking summary built from several stored sources and submits it. onCreate reads
 * service, branch and mobile from LOGIN_SESSION, date and time from SLOTS, the offer from
 * SELOFFERW, the price from default preferences and the selected-service lists from TinyDB.
 * bookNowW packs those fields into a BookingRequest for BookAsync, which calls
 * CustomerConsumption.bookService off the UI thread. On a Success status it opens
 * MyTransactionsActivity and wipes the stored slot, offer and selection data; otherwise it shows
 * the server message. The single sp field is repointed at each file in turn, so every read uses
 * the file assigned just before it.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.staticpojos.ServiceNPrice;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.manjuslongesalon.utilities.TinyDB;
import com.brileria.request.BookingRequest;
import com.brileria.response.WebServiceResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BookConfirmActivity extends Activity {

    TextView tvDateSlelected, tvTimeSlelected, tvServiceNameW, tvServicePriceW;
    SharedPreferences sp;
    SharedPreferences.Editor spe;
    Context context = this;
    /**
     * oid is the offer id from SELOFFERW; it stays "" when no offer is stored, and that empty
     * value is what the request carries.
     */
    String oid, franchiseid, servicename, mobile, ldSel, ogSel, branchSel, edSel, titleSel;
    String selTime = "";
    String serviceId = "";
    String dateSelected;
    String timeSelected;
    ProgressBar pb;
    String actualprice,offerprice,branchname;
    ImageView ivService;
    List<ServiceNPrice> serviceNPriceList;
    TinyDB tinyDB;
    List<String> list;
    List<String> sName;
    List<String> sPrice;
    List<String> sImages;
    AnimationManager animationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_confirm);

        tvDateSlelected = (TextView) findViewById(R.id.tvDateSlelected);
        tvServiceNameW = (TextView) findViewById(R.id.tvServiceNameW);
        tvServicePriceW = (TextView) findViewById(R.id.tvServicePriceW);
        // The layout must contain progressBar_w; otherwise the lookup returns null and the next
        // call throws.
        pb = ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);

        ivService= (ImageView) findViewById(R.id.selServiceImage);


        sp = context.getSharedPreferences(ConfigParlour.LOGIN_SESSION, Context.MODE_PRIVATE);
        // Each getString here supplies "" as its default, so a missing key yields an empty string,
        // not null.
        serviceId = sp.getString("serviceid", "");


        sp = context.getSharedPreferences(ConfigParlour.SLOTS, Context.MODE_PRIVATE);
        dateSelected = sp.getString("date", "");
        selTime = sp.getString("time", "");

        tvDateSlelected.setText(dateSelected);
        dateSelected = sp.getString("date", "");

        sp = getSharedPreferences(ConfigParlour.LOGIN_SESSION, Context.MODE_PRIVATE);
        franchiseid = sp.getString(ConfigParlour.BRANCHID, "");
        branchname = sp.getString("branchname", "");

        mobile = sp.getString(ConfigParlour.MOBILE, "");
        servicename= sp.getString("servicename","");

        String serviceimage=sp.getString("serviceImage","");

       // The price lives in the default preferences; the null default here, unlike the "" defaults
       // elsewhere, lets the check below detect a missing value.
       sp = PreferenceManager.getDefaultSharedPreferences(context);
       actualprice= sp.getString("price",null);
        offerprice= sp.getString("price",null);
        if (actualprice!=null){
            tvServicePriceW.setText(actualprice);}
        else
        {tvServicePriceW.setText(offerprice);}

        Log.i("servicename - ",servicename);


        // Name and image are set only when a service name was stored; an empty name leaves the
        // layout's own text and image.
        if(!servicename.equals("")){
            tvServiceNameW.setText(servicename);
            Picasso.with(context).load(serviceimage).into(ivService);
        }

        serviceNPriceList = new ArrayList<>();
        tinyDB = new TinyDB(context);
         // The four TinyDB lists are parallel, with index i in each describing one service. The
         // loop runs to the size of selectedServices, so the other three must be at least that
         // long: with two ids but one price, sPrice.get(1) throws IndexOutOfBoundsException.
         list=tinyDB.getListString("selectedServices");
       sName=tinyDB.getListString("selectedNames");
       sPrice=tinyDB.getListString("selectedPrices");
       sImages=tinyDB.getListString("selectedImages");

        for (int i = 0; i <list.size() ; i++) {
            ServiceNPrice serviceNPrice = new ServiceNPrice();
            serviceNPrice.setService(sName.get(i));
            serviceNPrice.setPrice(sPrice.get(i));
            serviceNPrice.setServiceImage(sImages.get(i));
            serviceNPriceList.add(serviceNPrice);
        }

        // every stored price must parse as a number
        for (int i=0;i<serviceNPriceList.size();i++){
            // The parsed value is discarded; the loop matters only for the exception
            // Float.parseFloat throws on text that is not a number, which escapes onCreate.
            Float.parseFloat(serviceNPriceList.get(i).getPrice());
        }



        sp = context.getSharedPreferences(ConfigParlour.SLOTS, Context.MODE_PRIVATE);
        // slotTime is read into timeSelected, but the request sends selTime, which comes from the
        // "time" key.
        timeSelected = sp.getString("slotTime", "");

        sp = getSharedPreferences(ConfigParlour.LOGIN_SESSION, Context.MODE_PRIVATE);
        mobile = sp.getString(ConfigParlour.MOBILE, "");

        sp = context.getSharedPreferences(ConfigParlour.SELOFFERW, Context.MODE_PRIVATE);
        titleSel=sp.getString("title","");
        branchSel=sp.getString("branch","");
        ldSel=sp.getString("ld","");
        edSel=sp.getString("ed","");
        ogSel=sp.getString("og","");
        oid=sp.getString("oid","");

        // Created last in onCreate; both click handlers use it, so they depend on onCreate having
        // finished.
        animationManager = new AnimationManager();

        tvTimeSlelected = (TextView) findViewById(R.id.tvTimeSlelected);
        tvTimeSlelected.setText(selTime);
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    protected void onPause() {
        super.onPause();
        // onCreate rebuilds this list from TinyDB, so emptying it here loses nothing a new
        // instance needs.
        serviceNPriceList.clear();
        sp = context.getSharedPreferences(ConfigParlour.SELOFFERW, Context.MODE_PRIVATE);
        spe=sp.edit();
        // The offer is erased only when the screen closes, as a re-created one reads it back.
        if (isFinishing()) {
            spe.clear().apply();
        }
    }

    /**
     * Has the View-parameter signature used by layout onClick handlers. When no connection is
     * detected it sends nothing and shows no message.
     */
    public void bookNowW(View v) {
        animationManager.bounceView(v, context);

             boolean internet = new CheckInternetActivity().isInternetConnected(context);
                if (internet) {
                    BookingRequest bookingRequest = new BookingRequest();
                    bookingRequest.setCustomermbno(mobile);
                    bookingRequest.setServicesid(serviceId);
                    bookingRequest.setFranchiseid(franchiseid);
                    // Points are always sent as 0 from this screen.
                    bookingRequest.setPoints(0);
                    bookingRequest.setDate(dateSelected);
                    bookingRequest.setSlottime(selTime);


                    bookingRequest.setOfferid(oid);

                    new BookAsync().execute(bookingRequest);
                }

    }

    /**
     * finish() makes the following onPause see isFinishing() as true, so any offer stored in
     * SELOFFERW is cleared as this screen closes.
     */
    public void havePromoCodeW(View v) {
        animationManager.bounceView(v, context);
        startActivity(new Intent(context, OffersListAlertActivity.class));
        finish();
    }

    /**
     * Does not call super.onBackPressed(); finish() closes the screen, and the cleanup after it
     * still runs in this call.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(context, BookingPopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();

        //deleting saved selected services list
        tinyDB = new TinyDB(context);
        // Only the ids list is emptied; because onCreate loops over its size, the stale names,
        // prices and images are then ignored.
        tinyDB.putListString("selectedServices", new ArrayList<String>());

        //erasing the selected offer
        sp = context.getSharedPreferences(ConfigParlour.SELOFFERW, Context.MODE_PRIVATE);
        spe=sp.edit();
        spe.clear();
        spe.apply();

        sp = context.getSharedPreferences(ConfigParlour.SLOTS,context.MODE_PRIVATE);
        spe = sp.edit();
        // Only date is blanked, written as "" so readers get the same value as the missing-key
        // default; time and slotTime stay stored. commit() writes synchronously, unlike apply().
        spe.putString("date","");
        spe.commit();

    }

    /**
     * Non-static inner task that uses the activity's pb, context, sp and spe fields directly, so
     * it holds a reference to the activity while it runs.
     */
    @SuppressLint("StaticFieldLeak")
    private class BookAsync extends AsyncTask<BookingRequest, Void, WebServiceResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute and onPostExecute run on the UI thread, so the progress bar is shown
            // and hidden there.
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected WebServiceResponse doInBackground(BookingRequest... params) {
            // Runs on a background thread; bookNowW passes exactly one request to execute, so only
            // params[0] is used.
            return new CustomerConsumption().bookService(params[0]);
        }

        @Override
        protected void onPostExecute(WebServiceResponse webServiceResponse) {
            super.onPostExecute(webServiceResponse);
            pb.setVisibility(View.GONE);

            // The response and its status must be non-null here; any status other than an exact
            // "Success" goes to the else branch.
            if(webServiceResponse.getStatus().equals(ConfigParlour.SUCCESS)){
                Intent intent = new Intent(context,MyTransactionsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                // finish() only schedules the close, so the cleanup below still runs in this call.
                finish();

                // SLOT is a separate file from SLOTS; both are cleared on success.
                sp = context.getSharedPreferences(ConfigParlour.SLOT, Context.MODE_PRIVATE);

                spe = sp.edit();
                spe.clear();
                spe.apply();
                sp = context.getSharedPreferences(ConfigParlour.SELOFFERW, Context.MODE_PRIVATE);

                spe = sp.edit();
                spe.clear();
                spe.commit();
                // Unlike back press, this empties all four parallel lists, so the next selection
                // starts from nothing.
                TinyDB tinyDB1 =new TinyDB(context);
                tinyDB1.putListString("selectedServices",new ArrayList<String>());
                tinyDB1.putListString("selectedNames",new ArrayList<String>());
                tinyDB1.putListString("selectedPrices",new ArrayList<String>());
                tinyDB1.putListString("selectedImages",new ArrayList<String>());

                ConfigParlour.thanksForBooking(context);
                sp = context.getSharedPreferences(ConfigParlour.SLOTS, Context.MODE_PRIVATE);

                spe = sp.edit();
                spe.clear();
                spe.apply();


                sp = getSharedPreferences(ConfigParlour.LOGIN_SESSION, Context.MODE_PRIVATE);
                spe = sp.edit();
                spe.putString("bookingConfirmBackPressed", "");
                spe.apply();
            }
            else{
                // On failure nothing stored is cleared, so the same selection is still in place
                // for another attempt.
                Toast.makeText(context, webServiceResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
