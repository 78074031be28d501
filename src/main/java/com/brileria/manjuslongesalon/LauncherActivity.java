/*
 * Splash screen: it animates a text view, then after LAUNCHER_DELAY milliseconds reads saved flags
 * from the "Login_majestic" preferences and opens the next screen. The checks run in a fixed
 * order: the admin nav flag, then the login status, then the "Women" nav flag, the "sp" flag, the
 * branch flags and finally the stored gender. The first check that matches decides the target. In
 * each branch that starts an activity, finish is called as well, so Back does not return to the
 * splash.
 */
package com.brileria.manjuslongesalon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.brileria.manjuslongesalon.admin.AdminNavActivity;
import com.brileria.manjuslongesalon.customersactivities.SavePasswordActivity;
import com.brileria.manjuslongesalon.customersactivities.SelectBranchActivity;
import com.brileria.manjuslongesalon.utilities.AnimationManager;

public class LauncherActivity extends Activity {
    /**
     * Delay in milliseconds between showing the splash and routing.
     */
    public static final int LAUNCHER_DELAY = 1500;
    TextView tv_text_brileria;
    ImageView ivLoading;
    SharedPreferences sp;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        tv_text_brileria = (TextView) findViewById(R.id.tv_text_brileria);

        AnimationManager animationManager = new AnimationManager();
        animationManager.left_to_right(tv_text_brileria, context);

        // The Handler is created on the main thread, so run() executes on the UI thread and can
        // start activities directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
                String branchVW = sp.getString("branchVW", "");
                String branchVM = sp.getString("branchVM", "");
                String islogged = sp.getString("islogged", "");
                String s_gender = sp.getString("gender", "");
                String nav = sp.getString("nav", "");
                // Defaults to "out", so a fresh install with no saved preferences is routed to
                // LogRegActivity.
                String status = sp.getString("status", "out");
                String s_otp = sp.getString("otp","");
                String sp_string = sp.getString("sp", "");

                Log.i("branchVW=>", branchVW);
                Log.i("islogged=>", islogged);

                String lrV = sp.getString("lrV", "");
                String otpVM = sp.getString("lrV", "");
                // Checked before the login status, so an "Admin" nav value opens the admin screen
                // even when the status is "out".
                if (nav.equals("Admin")) {
                    startActivity(new Intent(context, AdminNavActivity.class));
                    finish();
                } else {
                    if (status.equals("out")) {
                        startActivity(new Intent(context, LogRegActivity.class));
                        finish();
                    } else if (nav.equals("Admin")) {
                        startActivity(new Intent(context, AdminNavActivity.class));
                        finish();
                    } else if (nav.equals("Women")) {
                        startActivity(new Intent(context, VideoScreenActivity.class));
                        finish();
                    } else if (sp_string.equals("sp")) {
                        startActivity(new Intent(context, SavePasswordActivity.class));
                        finish();
                    } else if (branchVW.equals("bvw") || branchVM.equals("bvm")) {
                        if (branchVW.equals("bvw")) {
                            startActivity(new Intent(context, SelectBranchActivity.class));
                            finish();
                        } else if (branchVM.equals("bvm")) {
                            startActivity(new Intent(context, SelectBranchActivity.class));
                            finish();
                        }
                    } else {
                        // "Men", "Male", "Women" and "Female" all open VideoScreenActivity, and
                        // "Admin" opens AdminNavActivity.
                        if (!s_gender.equals("")) {
                            switch (s_gender) {
                                case "Men":
                                    startActivity(new Intent(context, VideoScreenActivity.class));
                                    finish();
                                    break;
                                case "Male":
                                    startActivity(new Intent(context, VideoScreenActivity.class));
                                    finish();
                                    break;
                                case "Women":
                                    startActivity(new Intent(context, VideoScreenActivity.class));
                                    finish();
                                    break;
                                case "Female":
                                    startActivity(new Intent(context, VideoScreenActivity.class));
                                    finish();
                                    break;
                                case "Admin":
                                    startActivity(new Intent(context, AdminNavActivity.class));
                                    finish();
                                    break;
                                case "":
                                    startActivity(new Intent(context, LogRegActivity.class));
                                    finish();
                                    break;
                            }
                        } else if (lrV.equals("lrV")) {
                            startActivity(new Intent(context, LogRegActivity.class));
                            finish();
                        } else if (islogged.equals("")) {
                            startActivity(new Intent(context, LogRegActivity.class));
                            finish();
                        } else {
                            startActivity(new Intent(context, LogRegActivity.class));
                            finish();
                        }
                    }
                }
            }
        }, LAUNCHER_DELAY);
    }
}
