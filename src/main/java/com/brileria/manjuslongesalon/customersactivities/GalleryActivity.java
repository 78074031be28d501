/*
 * Shows the gallery images of the branch saved at login in a grid, and lets admin users delete an
 * image by long-pressing it. On Android 6 and later, onCreate first asks for storage write
 * permission. It then reads the branch id and user type from the login preferences and starts
 * GetAllFranchiseByCityIdAsync, whose result feeds GalleryGridAdapter. Tapping an image opens
 * DetailActivity with every image address and the tapped position. A long press by an admin runs
 * DeletefranchisegalleryimagesAsync under the shared progress dialog, and pull-to-refresh reloads
 * everything by restarting the activity.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.GalleryResponse;
import com.brileria.response.WebServiceResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends AppCompatActivity {
    /**
     * Branch id read from the "branchid" preference; it is the key for the gallery request.
     */
    String franchiseId;
    GridView gv_gallery;
    ImageView imageview_add_gallery;
    RecyclerView mRecyclerView;
    SharedPreferences sp;
    Context context;
    AnimationManager animationManager;
    RelativeLayout rel_layout_add_gallery;
    /**
     * User type from login; only "Admin" and "Franchise Admin" get the long-press delete in
     * getView.
     */
    String type;
    SwipeRefreshLayout swipeView;
    String langid;
    Typeface tfUrdu;
    int count;
    List<GalleryResponse > branchResponseList;
    /**
     * Modal dialog used only while a delete runs. It is created at the end of onCreate, before any
     * long press can reach it.
     */
    ProgressDialog pd;
    CheckInternetActivity mActivity=new CheckInternetActivity();
    SharedPreferences languagePreferences;
    @SuppressLint("StaticFieldLeak")
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        mActivity=new CheckInternetActivity();
        // Runtime permission checks apply from API 23 (M) onward; older versions grant manifest
        // permissions at install, so the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission();
            }
        }
         context=this;
         sp=getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
         // A missing id becomes an empty string and is still sent in the gallery request.
         franchiseId=sp.getString("branchid","");
         type=sp.getString("type","");
         progressBar=(ProgressBar)findViewById(R.id.progressBar_w);
         gv_gallery=(GridView)findViewById(R.id.gv_gallery);
         Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
         setSupportActionBar(myToolbar);
         swipeView=(SwipeRefreshLayout)findViewById(R.id.galleryRefresh);
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();

            }
        });

         getSupportActionBar().setDisplayHomeAsUpEnabled(true);

         animationManager=new AnimationManager();
        CheckInternetActivity ch = new CheckInternetActivity();
        // The load starts only when the device is online; offline, a toast is shown and the grid
        // stays empty.
        if (ch.isInternetConnected(context)) {
            new GetAllFranchiseByCityIdAsync().execute(franchiseId);
        }
        else
        {
            Toast.makeText(context,"please check your Internet Connection",Toast.LENGTH_SHORT).show();
        }
        // Built hidden and reused by every delete task through the outer field.
        pd=new ProgressDialog(context);
        pd.setMessage("Please Wait....");
        pd.hide();
    }

    // Both homes open this screen, so the arrow leaves to the screen beneath, as Back does.
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    private class GetAllFranchiseByCityIdAsync extends AsyncTask<String, Void, List<GalleryResponse> > {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected List<GalleryResponse> doInBackground(String... params) {
            CustomerConsumption cc = new CustomerConsumption();

            // The result is also kept in branchResponseList, so the activity holds the last loaded
            // list.
            branchResponseList = cc.getAllGalleryImagesByFranchiseId(params[0]);

            return branchResponseList;
        }

        @Override
        protected void onPostExecute(List<GalleryResponse> s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            // An adapter is attached only when the list has items and the first item has an image
            // address. A non-empty list whose first image is null leaves the grid empty and shows
            // no message.
            if(s.size()>0) {
                if(s.get(0).getImage()!=null) {
                    GalleryGridAdapter adapter = new GalleryGridAdapter(context,
                            R.layout.list_item, s);
                    gv_gallery.setAdapter(adapter);
                }

            }
            else{
                Toast.makeText(context,"No Gallery Images Available",Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }

        }

    }
    public class GalleryGridAdapter extends ArrayAdapter {
        SharedPreferences sp;
        SharedPreferences.Editor spe;
        Context context;
        int resLay;
        List<GalleryResponse> galleryList;
        ArrayList<String> stringList;
        /**
         * Copies every image address into stringList in list order, so a grid position matches the
         * same index in the list handed to DetailActivity.
         */
        public GalleryGridAdapter(Context context, int resLay, List<GalleryResponse> galleryList) {
            super(context, resLay, galleryList);
            this.context=context;
            this.resLay=resLay;
            this.galleryList=galleryList;
            stringList=new ArrayList<>();
            for(int i=0;i<galleryList.size();i++) {
                stringList.add(galleryList.get(i).getImage());
            }
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

           // A fresh row is inflated on each call and convertView is not reused; Picasso then
           // fills the image asynchronously.
           View view= LayoutInflater.from(context).inflate(resLay,parent,false);
            ImageView imageView = (ImageView)view.findViewById(R.id.item_img);
            Picasso.with(context).load(galleryList.get(position).getImage()).into(imageView);
            TextView textView = (TextView)view.findViewById(R.id.tv_title);
            textView.setText(galleryList.get(position).getTitle());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured from the final parameter, so each listener opens the
                    // image it was built for; for example, the third cell passes pos 2.
                    Intent intent = new Intent(GalleryGridAdapter.this.context, DetailActivity.class);
                    intent.putStringArrayListExtra("data", stringList);
                    intent.putExtra("pos", position);
                    GalleryGridAdapter.this.context.startActivity(intent);
                }
            });
            if(type.equals("Admin") || type.equals("Franchise Admin")) {
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The image address itself is the key sent for deletion.
                        new DeletefranchisegalleryimagesAsync().execute(galleryList.get(position).getImage());
                        return true;
                    }
                });
            }
            return view;

        }
        /**
         * Deletes one gallery image by its address behind a non-cancellable dialog, then reports
         * the server's outcome. The grid is not reloaded here; a swipe refresh fetches the list
         * again from the server.
         */
        @SuppressLint("StaticFieldLeak")
        public class DeletefranchisegalleryimagesAsync extends AsyncTask<String, Void, WebServiceResponse> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd.show();
                pd.setCancelable(false);
            }

            @Override
            protected WebServiceResponse doInBackground(String... params) {
                AdminConsumtion ac = new AdminConsumtion();

                return ac.deletefranchisegalleryimages(params[0]);
            }

            @Override
            protected void onPostExecute(WebServiceResponse s) {
                super.onPostExecute(s);
                // Any status other than "Success" shows the server's own message; the dialog is
                // hidden on both paths.
                if (s.getStatus().equals("Success")) {

                    Toast.makeText(context, "Image Deleted Successfully", Toast.LENGTH_SHORT).show();
                    pd.hide();
                } else {
                    Toast.makeText(context, s.getMessage(), Toast.LENGTH_SHORT).show();
                    pd.hide();
                }


            }
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the code used by requestPermission is handled. The outcome is logged and changes
        // nothing else on the screen.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first result is read, since a single permission is requested.
                boolean StorageAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (StorageAccepted)
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                else
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                break;
        }
    }

    /**
     * Links the request made in requestPermission to its answer in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // When the system asks for a rationale, only a toast is shown and no request dialog is
        // raised on this path.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Suppresses the exit transition, so the restart in refresh happens without a visible
        // animation.
        overridePendingTransition(0, 0);
    }
    // Reloads the gallery by restarting this activity without animation
    private void refresh(){

        Intent intent = new Intent(GalleryActivity.this, GalleryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The finish that follows removes this instance, so the new one performs the fresh load in
        // its own onCreate.
        startActivityForResult(intent, 0);
        overridePendingTransition(0,0);
        finish();
        // Stops the spinner on the finishing instance; the new instance starts with its own
        // layout.
        swipeView.setRefreshing(false);
    }
}
