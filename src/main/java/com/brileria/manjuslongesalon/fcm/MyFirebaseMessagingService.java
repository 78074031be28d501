/*
 * Turns incoming Firebase data messages into system notifications and records each message text in
 * a TinyDB string list under ConfigParlour.BOOKING_LIST. The activity opened on tap depends on the
 * user type saved in Login_majestic and on the payload's ntype. start launches this service
 * together with the token service.
 */
package com.brileria.manjuslongesalon.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.admin.AdminBookingsActivity;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.customersactivities.CustomerNotificationsActivity;
import com.brileria.manjuslongesalon.customersactivities.MyTransactionsActivity;
import com.brileria.manjuslongesalon.utilities.TinyDB;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Calendar;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    public static void start(Context context) {
        context.startService(new Intent(context, MyFirebaseInstanceIDService.class));
        context.startService(new Intent(context, MyFirebaseMessagingService.class));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        super.onMessageReceived(remoteMessage);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            sendNotification(remoteMessage.getData().get("message"), remoteMessage.getData().get("title"), remoteMessage.getData().get("ntype"));
            // The list is read, appended to and written back for every data message whatever its
            // ntype, so it grows by one entry each time and keeps duplicates.
            TinyDB tinyDB = new TinyDB(this);
            ArrayList<String> bookingList = tinyDB.getListString(ConfigParlour.BOOKING_LIST);
            bookingList.add(remoteMessage.getData().get("message"));
            tinyDB.putListString(ConfigParlour.BOOKING_LIST, bookingList);

            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
        }
    }


    private void sendNotification(String messageBody, String title, String ntype) {

        // Casting the millisecond clock to int keeps only its low 32 bits and may give a negative
        // number; a fresh request code keeps each notification's PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not merge them.
        int requestID = (int) System.currentTimeMillis();
        // The default "null" string keeps type non-null, which the String switch below requires.
        String type = getSharedPreferences("Login_majestic",MODE_PRIVATE).getString("type", "null");

        Intent intent = new Intent();
        switch (type) {
            case "Admin":
                intent = new Intent(this, AdminBookingsActivity.class);
                break;
            case "Franchise Admin":
                intent = new Intent(this, AdminBookingsActivity.class);
                break;
            // For any other user type the target comes from ntype; an ntype other than transaction
            // or notification, or none, leaves the bare Intent above, which names no activity.
            default:
                if ("transaction".equals(ntype)) {
                    intent = new Intent(this, MyTransactionsActivity.class);
                } else if ("notification".equals(ntype)) {
                    intent = new Intent(this, CustomerNotificationsActivity.class);
                }
                break;
        }

        PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, requestID,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri alarmSound = Uri.parse("android.resource://" + getPackageName() + "/raw/notification");
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.appicon);
        Notification notification;

        // The channel is the one created below, named by the package.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, getPackageName())
                .setSmallIcon(R.drawable.appicon)
                .setLargeIcon(icon)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setContentIntent(notifyPendingIntent)
                .setAutoCancel(true)
                .setTicker(messageBody)
                .setVibrate(new long[]{1000, 1000})
                .setSound(alarmSound)
                .setContentIntent(notifyPendingIntent);

        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        mBuilder.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;

        notification = mBuilder.build();
        try {
            String NOTIFICATION_CHANNEL_ID = this.getPackageName();
            // Channels exist only from Android 8; this id matches the builder's, and creating an
            // existing channel again keeps its importance, so repeating the call for each message
            // changes nothing but the name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                        "Notification",
                        NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A time-based id gives each message its own tray entry instead of replacing the previous
        // one.
        mNotificationManager.notify((int) (Calendar.getInstance().getTimeInMillis()), notification);
    }
}
