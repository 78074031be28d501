/*
 * Shows the salon branch's name, address, timings and map location, and offers dialing and a page
 * link. onCreate requests the map asynchronously and, when online, fetches the franchise details
 * on GetAddressByBranchIdAsync. The map callback and the fetch can finish in either order. Each
 * stores its result in a field (googleMap or latLng), and whichever arrives second draws the
 * marker through setMap. The fetch also keeps the page URL for fbAdmin and saves the landline in
 * the default SharedPreferences, where callAdmin reads it. Pull-to-refresh restarts the activity
 * instead of refetching in place.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.FranchiseResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ContactUsActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Branch position from the fetch. It stays null until the details arrive, and that tells the
     * map callback whether it can draw the pin yet.
     */
    LatLng latLng;
    /**
     * Null until the map callback runs. The fetch checks it before drawing.
     */
    GoogleMap googleMap;
    SharedPreferences sp;
    ProgressBar pb;
    AnimationManager animationManager;
    TextView tvAddress, tvTimings;
    Context context = this;
    ImageView iv_blink_callnow, iv_blink_fb;
    String branchid;
    /**
     * Null until a fetch succeeds, so fbAdmin only animates the button before then.
     */
    String fbUrl;
    String appUniqueId = "";
    TextView tvBranch;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));

        iv_blink_callnow = (ImageView) findViewById(R.id.iv_blink_callnow);
        iv_blink_fb = (ImageView) findViewById(R.id.iv_blink_fb);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        // Starting a fresh instance and finishing this one reruns all of onCreate, including the
        // map request and the fetch, with no transition animation.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Intent intent = new Intent(context, ContactUsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                }
        );

        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        branchid = sp.getString("branchid", "");
        appUniqueId = sp.getString("parlour1711", "");


        pb = ConfigParlour.getWomenProgressBarInstance(ContactUsActivity.this);
        pb.setVisibility(View.GONE);
        tvBranch = (TextView) findViewById(R.id.tvBranch_wAdd);
        tvAddress = (TextView) findViewById(R.id.tvAddress_wAdd);
        tvTimings = (TextView) findViewById(R.id.tvTimings_wAdd);
        animationManager = new AnimationManager();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // googleMap stays unset until this callback runs. It applies the map options of
        // onMapReady below, and draws the pin if the branch arrived first.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                ContactUsActivity.this.onMapReady(map);
                if (latLng != null) {
                    setMap(map, latLng);
                }
            }
        });

        // When offline there is no fetch and no message, so the text views keep their layout
        // defaults and no marker is drawn.
        if (new CheckInternetActivity().isInternetConnected(context)) {
            new GetAddressByBranchIdAsync().execute("parlour1711");
        }


        // The icon blinking starts at once and does not depend on the fetch.
        animationManager.blinkText(iv_blink_callnow, context);
        animationManager.blinkText(iv_blink_fb, context);
    }

    public void fbAdmin(View view) {
        animationManager.bounceView(view, context);

        // Opened with ACTION_VIEW, so the system picks whichever app handles the URL.
        if(fbUrl != null)
        {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(fbUrl));
            startActivity(intent);
        }
    }

    /**
     * Each call adds one more draggable marker. The camera first jumps to the point, then animates
     * to zoom level 17 centred on it.
     */
    public void setMap(GoogleMap map, LatLng latLng) {
        map.addMarker(new MarkerOptions().position(latLng)
                .title("Demo Parlour")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pointer)).draggable(true));

        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }

    @SuppressLint("StaticFieldLeak")
    private class GetAddressByBranchIdAsync extends AsyncTask<String, Void, FranchiseResponse> {

        String actualAddress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected FranchiseResponse doInBackground(String... params) {
            CustomerConsumption customerConsumption = new CustomerConsumption();

            return customerConsumption.getFranchiseDetailByFranchiseMobileNumber(params[0]);
        }

        @Override
        protected void onPostExecute(FranchiseResponse franchiseResponse) {
            super.onPostExecute(franchiseResponse);

            pb.setVisibility(View.GONE);
            // A record counts as found only when getFranchiseid() is non-null. Otherwise the text
            // and map stay untouched.
            if(franchiseResponse.getFranchiseid()!= null) {
                // Any exception here shows the retry message instead. Before the map callback has
                // run, the pin waits for it.
                try {
                    fbUrl = franchiseResponse.getFacebookUrl();
                    tvBranch.setText(franchiseResponse.getFranchisename());
                    tvAddress.setText(franchiseResponse.getAddress());
                    tvTimings.setText(franchiseResponse.getFranchisetiming());
                    // LatLng takes latitude first, so getLatlog supplies the latitude and
                    // getLongitude the longitude.
                    latLng = new LatLng(franchiseResponse.getLatlog(), franchiseResponse.getLongitude());
                    if (googleMap != null) {
                        setMap(googleMap,latLng);
                    }
                    // Stored for callAdmin
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    // Written to the default preferences, not to "Login_majestic". apply() saves
                    // asynchronously, but the value is visible to a read right away in this
                    // process.
                    editor.putString("landlinenumber",franchiseResponse.getLandline());
                    editor.apply();

                } catch (Exception exception) {
                    exception.printStackTrace();
                    ConfigParlour.show_try_after_message(context);
                }
            }
            else
            {
                Toast.makeText(context, "No Record Found", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Reached through the anonymous map callback. With neither location permission granted, it
     * returns before any option is set, so traffic, indoor, buildings and zoom controls are
     * skipped as well as the my-location layer. The marker is unaffected, because the callback
     * draws it after this returns.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        googleMap.setMyLocationEnabled(true);
        googleMap.setTrafficEnabled(true);
        googleMap.setIndoorEnabled(true);
        googleMap.setBuildingsEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
    }

    public void callAdmin(View view) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            // If the fetch never stored a landline, the default "null" produces the URI
            // "tel:null".
            String landline = sharedPrefs.getString("landlinenumber", "null");
            animationManager.bounceView(view, context);

            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + landline));

            startActivity(intent);


    }
}
