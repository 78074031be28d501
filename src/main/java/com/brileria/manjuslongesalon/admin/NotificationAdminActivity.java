/*
 * Shows the booking notifications saved under "bookingList" in TinyDB as a list of rows. Pressing
 * back empties that stored list before opening AdminNavActivity, so the same entries are not shown
 * again. The home button opens AdminNavActivity without clearing the list.
 */
package com.brileria.manjuslongesalon.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.listadapters.NotificationAdapter;
import com.brileria.manjuslongesalon.utilities.TinyDB;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdminActivity extends Activity {
Context context=this;
SharedPreferences sp;
    TinyDB tinyDB;
    List<String> bookingList;

    ListView lvNotify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_admin);
        tinyDB = new TinyDB(context);
        lvNotify=findViewById(R.id.lvNotify);
        // Read once here; the adapter is built on this snapshot and does not see later changes.
        bookingList = tinyDB.getListString("bookingList");

                NotificationAdapter notificationAdapter=new NotificationAdapter(context,R.layout.row_notification,bookingList);
                lvNotify.setAdapter(notificationAdapter);
    }
    public void onBackPressed() {

        super.onBackPressed();
        // Saves an empty list so the next opening of this screen starts with no notifications.
        tinyDB.putListString("bookingList",new ArrayList<String>());
        Intent intent = new Intent(context,
                AdminNavActivity.class);
        startActivity(intent);
        finish();

    }
    public void goToHomePageAdmin(View view) {
        Intent intent = new Intent(context,
                AdminNavActivity.class);
        startActivity(intent);
        finish();
    }
}
