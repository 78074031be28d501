/*
 * Shows the stylers for the branch id saved in the "Login_majestic" preferences and lets the
 * toolbar search narrow them by name or mobile number. onCreate reads the branch id and, only when
 * the connection check passes, starts GetallStylersByFranchiseIdAsync. Its onPostExecute builds
 * AllStylersAdapter, which keeps the full result in arraylist and the rows on show in
 * stylerResponseList. The search listener calls filter on every text change, so searching has no
 * effect until a non-empty load has set the adapter. Pull-to-refresh does not reload in place: it
 * starts a new instance of this screen and finishes the current one.
 */
package com.brileria.manjuslongesalon.admin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.brileria.response.StylerResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StylerActivity extends AppCompatActivity {

    /**
     * Set to this activity in the constructor, so the anonymous listeners and the inner task can
     * use it as a Context; the adapter declares its own field of the same name.
     */
    Context context;

    SharedPreferences sp;
    ListView lvStyler;
    ProgressBar pb;
    /**
     * Stays null until a load returns at least one styler, which is why the search listener checks
     * it before filtering.
     */
    AllStylersAdapter stylerListVAdapter;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Empty string when the preference holds no "branchid"; this field, not the task argument, is
     * what the load sends.
     */
    String branchid;

    /**
     * Assigned by the adapter's constructor rather than here or in onCreate.
     */
    AnimationManager animationManager;


    public StylerActivity() {
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_styler);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        lvStyler = findViewById(R.id.lvStyler);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backarrow_m));
        }
        // Hidden at once and shown only while the load task runs.
        pb = ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting the activity without animation re-runs onCreate, so the branch id is
                // read again and the stylers are fetched again from scratch.
                Intent intent = new Intent(context, StylerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        });
        sp = getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        branchid = sp.getString("branchid", "");
        final CheckInternetActivity checkInternetActivity = new CheckInternetActivity();
        // With no connection nothing is fetched and no message is shown, so the list stays empty
        // and search does nothing.
        if (checkInternetActivity.isInternetConnected(context)) {
            new GetallStylersByFranchiseIdAsync().execute(branchid);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.rahmani_search);
        // The cast needs the menu item's action view to be the support SearchView class.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String s) {
                        // Typing before the load finishes is ignored rather than failing on a null
                        // adapter.
                        if (stylerListVAdapter != null) {
                            stylerListVAdapter.filter(s.trim());
                            lvStyler.invalidate();
                        }
                        // Returning true marks each change as handled, while submit returns false
                        // so the SearchView keeps its default submit behaviour.
                        return true;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }
                });
        MenuItemCompat.setOnActionExpandListener(searchItem,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        return true; // To allow the Collapse
                    }

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return true; // To allow the Expand
                    }
                });
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    private class GetallStylersByFranchiseIdAsync extends AsyncTask<String, Void, List<StylerResponse>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Made visible before the background work starts and hidden again in onPostExecute.
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<StylerResponse> doInBackground(String... params) {
            CustomerConsumption customerConsumption = new CustomerConsumption();
            // Runs off the main thread and reads the branchid field, which holds the same value
            // that was passed to execute.
            return customerConsumption.getAllStylersByFranchiseId(branchid);
        }

        @Override
        protected void onPostExecute(List<StylerResponse> result) {
            super.onPostExecute(result);
            pb.setVisibility(View.GONE);
            // Only a non-empty result installs an adapter; an empty one shows a toast and leaves
            // the list as it was.
            if (result.size() > 0) {
                // The cast holds because the constructor set context to this activity.
                stylerListVAdapter = new AllStylersAdapter((StylerActivity) context, result);
                lvStyler.setAdapter(stylerListVAdapter);
            } else {
                Toast.makeText(context, "No Styler Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * arraylist is a fixed copy of the loaded stylers; stylerResponseList is the list that
     * getCount and getView read, and filter replaces it.
     */
    public class AllStylersAdapter extends BaseAdapter {
        List<StylerResponse> stylerResponseList;
        ArrayList<StylerResponse> arraylist;
        Context context;
        private LayoutInflater inflater = null;


        /**
         * Copying the result into arraylist gives filter a full list to rebuild from after earlier
         * searches have shrunk stylerResponseList.
         */
        AllStylersAdapter(StylerActivity stylerActivity, List<StylerResponse> result) {
            stylerResponseList = result;
            context = stylerActivity;
            inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            animationManager = new AnimationManager();
            arraylist = new ArrayList<>();
            arraylist.addAll(stylerResponseList);
        }

        @Override
        public int getCount() {
            // The count follows the filtered list, so rows shrink and grow with the search text.
            return stylerResponseList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a new row and ignores convertView, so the Holder only groups the
            // views found for this one row.
            final Holder holder = new Holder();
            View rowView;
            rowView = inflater.inflate(R.layout.rowstyler, null);

            holder.stlername = rowView.findViewById(R.id.stlername);
            holder.stylermobile = rowView.findViewById(R.id.stylermobile);
            holder.stylerimg = rowView.findViewById(R.id.stylerimg);

            holder.stlername.setText(stylerResponseList.get(position).getStylername());
            holder.stylermobile.setText(stylerResponseList.get(position).getMobilenumber());
            // Picasso fetches the image asynchronously and shows the mainicons drawable until it
            // arrives.
            Picasso.with(context).load(stylerResponseList.get(position).getStylerimage()).placeholder(R.drawable.mainicons).into(holder.stylerimg);

            return rowView;
        }

        // Keeps the stylers whose name or mobile number contains the text
        void filter(String charText) {
            // The query and each name and number are lowercased with the same locale, so matching
            // ignores case.
            charText = charText.toLowerCase(Locale.getDefault());
            // A new list on every call means each search starts from the full arraylist, so an
            // earlier query never narrows a later one.
            stylerResponseList = new ArrayList<>();
            if (charText.length() == 0) {
                // Clearing the search brings back every loaded styler.
                stylerResponseList.addAll(arraylist);
            } else {
                // For example, the text "98" keeps a styler whose name lacks it but whose mobile
                // number contains it; a styler matching on both is added once, because the number
                // is only checked when the name fails.
                for (StylerResponse wp : arraylist) {
                    if (charText.length() != 0 && wp.getStylername().toLowerCase(Locale.getDefault())
                            .contains(charText)) {
                        stylerResponseList.add(wp);
                    } else if (charText.length() != 0 && wp.getMobilenumber().toLowerCase
                            (Locale.getDefault())
                            .contains(charText)) {
                        stylerResponseList.add(wp);
                    }
                }
            }
            // Makes the ListView ask again for the count and rows of the new list.
            notifyDataSetChanged();
        }

        class Holder {
            TextView stlername, stylermobile;
            ImageView stylerimg;
        }
    }

}
