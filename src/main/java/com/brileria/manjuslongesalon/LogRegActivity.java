/*
 * Shows a gender-choice entry screen that asks for SMS read permission on creation and closes
 * itself when started with a "kill" extra of 1. The radio buttons set the gender field that
 * goToLoginPage reads: "f" opens LoginActivity and finishes this screen, while "m" only animates
 * the tapped view.
 */
package com.brileria.manjuslongesalon;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.utilities.AnimationManager;

public class LogRegActivity extends Activity {

    Context context = this;
    /**
     * Defaults to "f", so tapping the login button before choosing a gender still opens the login
     * screen.
     */
    String gender = "f";
    AnimationManager animationManager;
    public static final int READ_SMS =2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_reg);

        TextView launcherName = (TextView) findViewById(R.id.launcherName);
        launcherName.setText("Manjus Beauty Salon");

        animationManager = new AnimationManager();

        getReadSmsPermission();

        Bundle bundle = getIntent().getExtras();

        // getInt returns 0 when the key is absent, so only an explicit 1 closes the screen; the
        // permission request above has already been sent by then.
        if (bundle != null && bundle.getInt("kill") == 1){
            finish();
        }

    }
    void getReadSmsPermission()
    {
        // Runtime permission requests exist only from Android 6 onward; older versions skip this
        // block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(checkSelfPermission(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED)) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS)) {
                    Toast.makeText(context, "permission needed to access fine location ", Toast.LENGTH_SHORT).show();
                }

                requestPermissions(new String[]{Manifest.permission.READ_SMS}, READ_SMS);
            }
        }
    }

    public void selGender(View v){

        // Any other view id leaves gender unchanged.
        switch(v.getId()) {
            case R.id.rbMen:
                gender = "m";
                break;
            case R.id.rbWomen:
                gender = "f";
                break;
        }
    }


    public void goToLoginPage(View v){
        animationManager.bounceView(v, context);
        switch (gender) {
            case "f" -> {
                animationManager.bounceView(v, context);
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so back from the login screen
                // does not return here.
                finish();
            }
            case "m" -> animationManager.bounceView(v, context);
        }

    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // finishAffinity also closes the activities below this one in the same task.
            finishAffinity();
        }
    }

}
