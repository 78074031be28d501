/*
 * Lists stored booking notifications: onCreate loads a string list from TinyDB under BOOKING_LIST
 * and binds it to a ListView through NotificationAdapter. Leaving by back press empties that
 * stored list and returns to CustomerNavActivity, so the same entries are not shown again; the
 * home-button path keeps them.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.listadapters.NotificationAdapter;
import com.brileria.manjuslongesalon.utilities.TinyDB;

import java.util.ArrayList;
import java.util.List;

public class AllNotificationsActivity extends Activity {
    Context context = this;
    SharedPreferences sp;
    ListView lvNotify;
    List<String> bookingList;
    TinyDB tinyDB;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_customer);

        tinyDB = new TinyDB(context);
        lvNotify = (ListView) findViewById(R.id.lvNotify);
        bookingList = tinyDB.getListString(ConfigParlour.BOOKING_LIST);
        NotificationAdapter adapter = new NotificationAdapter(context, R.layout.row_notification, bookingList);
        lvNotify.setAdapter(adapter);


    }

    /**
     * super.onBackPressed() already finishes this activity, but the lines after it still run: they
     * write an empty list so the next visit starts empty, then open the customer home screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        tinyDB.putListString(ConfigParlour.BOOKING_LIST, new ArrayList<String>());
        Intent intent = new Intent(context, CustomerNavActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Has the View-parameter signature of a layout onClick handler; unlike back press it leaves
     * the stored list intact.
     */
    public void goToHomePageAdmin(View view) {

        Intent intent = new Intent(context, CustomerNavActivity.class);
        startActivity(intent);
        finish();

    }


}
