/*
 * Broadcast receiver for incoming SMS that does nothing unless the OtpSend flag in Login_majestic
 * is true. It decodes each PDU and compares the display sender with the stored SENDERID. On the
 * first match it clears the otpRemained preferences and records the OTP. It then sets OtpSend to
 * false so later messages are ignored. Any exception, such as a missing pdus extra, is only
 * logged.
 */
package com.brileria.manjuslongesalon.utilities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.Log;

import com.brileria.manjuslongesalon.LoginActivity;

/**
 * While OtpSend is true, takes the last word of an SMS from the sender id, stores it as
 * OtpMessage in Login_majestic and reopens LoginActivity, which shows it in the OTP row.
 */
public class IncomingSms extends BroadcastReceiver {

    // Get the object of SmsManager
    final SmsManager sms = SmsManager.getDefault();
    /**
     * Reassigned to several preference files in turn within onReceive, so its value between
     * broadcasts carries no meaning.
     */
    SharedPreferences sp;
    SharedPreferences.Editor spe;

    public void onReceive(Context context, Intent intent) {

        // Retrieves a map of extended data from the intent.
        final Bundle bundle = intent.getExtras();

        try {

            if (bundle != null) {
                sp = context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
                boolean otpSend =sp.getBoolean("OtpSend",false);
                String senderId = sp.getString("SENDERID", "");
                // An empty stored sender id falls back to the fixed default "MANJUS".
                senderId = senderId.equals("")?"MANJUS":senderId;
                if (otpSend) {
                    final Object[] pdusObj = (Object[]) bundle.get("pdus");

                    // A long SMS can arrive as several PDUs. Each part is checked separately, so
                    // the text taken is only the body of the matching part.
                    for (int i = 0; i < pdusObj.length; i++) {
                        SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                        String phoneNumber = currentMessage.getDisplayOriginatingAddress();

                        if (phoneNumber.equals(senderId)) {

                            String message = currentMessage.getDisplayMessageBody();

                            Log.i("SmsReceiver", "senderNum: " + phoneNumber);

                            sp = context.getSharedPreferences("otpRemained",Context.MODE_PRIVATE);
                            spe = sp.edit();
                            spe.clear();
                            spe.apply();

                            // The OTP is the last word of the message
                            String[] otp = message.split(" ");

                            sp = context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
                            spe = sp.edit();
                            spe.putString("OtpMessage", otp[otp.length - 1]);
                            // commit writes synchronously, so OtpMessage is stored before
                            // LoginActivity is started below and reads it.
                            spe.commit();

                            sp = context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
                            spe = sp.edit();
                            spe.putBoolean("OtpSend", false);
                            spe.commit();

                            Intent login = new Intent(context, LoginActivity.class);
                            // CLEAR_TOP brings back an existing LoginActivity instead of stacking
                            // another one, and NEW_TASK is needed when starting an activity from a
                            // receiver's context.
                            login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(login);

                            // Stops after the first matching part, since OtpSend is now false.
                            break;
                        }

                    } // end for loop
                }
            }

        } catch (Exception e) {
            Log.e("SmsReceiver", "Exception smsReceiver" +e);
        }
    }
}
