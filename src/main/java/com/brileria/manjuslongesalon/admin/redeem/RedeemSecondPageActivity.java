/*
 * Takes the number of points to redeem for the current booking, checks it against the cached
 * balance, and asks the server what the price becomes after redemption. The balance
 * ("totalpoints", stored by RedeemFirstsActivity) and the customer mobile come from default
 * preferences, and the booking id comes from the "Login_majestic" preferences. On a non-null
 * reply, the prices, the points amount and the entered points are saved to default preferences.
 * RedeemThirdPageActivity is then opened to show these values and confirm the redemption.
 */
package com.brileria.manjuslongesalon.admin.redeem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.dao.AdminConsumtion;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.response.RedeemPointResponse;

public class RedeemSecondPageActivity extends Activity {
    Button btn_submit;
    EditText et_points;
    /**
     * Holds the latest server reply, assigned on the background thread of
     * GetPriceafterredeempointsAsync.
     */
    RedeemPointResponse redeemPointResponseList;
    String customermobno, enterpoints,totalpoints, bookingId;
    TextView tv_total_point, tv_cus_mob_nos;
    SharedPreferences sharedPreferences;
    AnimationManager animationManager;
    CheckInternetActivity checkInternetActivity;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reedem_second_page);
        animationManager = new AnimationManager();
        sharedPreferences = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        // A missing booking id falls back to the literal text "null", which is then sent in the
        // price request.
        bookingId = sharedPreferences.getString("bookingId", "null");
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        totalpoints = sharedPreferences.getString("totalpoints", "");
        customermobno = sharedPreferences.getString("customermobilenumber", "");
        et_points = findViewById(R.id.et_points);
        tv_total_point = findViewById(R.id.tv_total_point);
        tv_cus_mob_nos = findViewById(R.id.tv_cus_mob_nos);
        btn_submit = findViewById(R.id.btn_submit);
        checkInternetActivity = new CheckInternetActivity();
        // The submit listener is attached only inside this branch, so if there is no connection
        // when the screen is created, the button does nothing.
        if (checkInternetActivity.isInternetConnected(context)) {
            if (totalpoints != null) {
                tv_total_point.setText(totalpoints);
            } else {
                tv_total_point.setText("00");
            }
            if (customermobno != null) {
                tv_cus_mob_nos.setText(customermobno);
            } else {
                tv_cus_mob_nos.setText("00");
            }
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animationManager.bounceView(v, context);
                    // Kept in a field rather than a local because onPostExecute later saves it for
                    // the third page.
                    enterpoints = et_points.getText().toString().trim();
                    // Input that is not a whole number, or zero, is rejected before any request is
                    // made.
                    if (!enterpoints.matches("\\d{1,9}") || Integer.parseInt(enterpoints) == 0) {
                        Toast.makeText(context, "Please Enter Points", Toast.LENGTH_SHORT).show();
                    } else {
                        // The nine-digit pattern keeps the parseInt call above within int range
                        // (at most 999,999,999). The entered points and the balance are then
                        // compared as doubles: with a balance of 120, entering 50 passes and
                        // entering 150 shows "Please Enter Valid Points".
                        double x = Double.parseDouble(enterpoints);
                        double y = Double.parseDouble(totalpoints);
                        if (x <= y) {
                            // The request argument is the points, then the booking id,
                            // comma-joined, e.g. "50,B" for booking B.
                            String pointsstoredeem = enterpoints + "," + bookingId;
                            new GetPriceafterredeempointsAsync().execute(pointsstoredeem);
                        } else {
                            Toast.makeText(context, "Please Enter Valid Points", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else {
            Toast.makeText(context, "please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class GetPriceafterredeempointsAsync
            extends AsyncTask<String, Void, RedeemPointResponse> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected RedeemPointResponse doInBackground(String... params) {
            AdminConsumtion obj = new AdminConsumtion();
            redeemPointResponseList = obj.getpriceafterredeempoints(params[0]);
            return redeemPointResponseList;
        }

        @Override
        protected void onPostExecute(RedeemPointResponse redeemPointResponse) {
            super.onPostExecute(redeemPointResponse);

            // A null reply shows a retry message and leaves the user on this screen with the
            // entered points still in place.
            if (redeemPointResponse != null) {
                Double pricebeforeredeempoint = redeemPointResponse.getPriceBeforeRedeemPoint();
                String amountbypoints = String.valueOf(redeemPointResponse.getAmountByPoints());
                Double priceafterreedempoint = redeemPointResponse.getPriceAfterRedeemPoint();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // String.valueOf turns a null price into the text "null", which the third page
                // would then display as the price.
                editor.putString("pricebeforeredeempoint", String.valueOf(pricebeforeredeempoint));
                editor.putString("priceafterreedempoint", String.valueOf(priceafterreedempoint));
                editor.putString("amountbypoints", amountbypoints);
                // This is the value read at the most recent submit tap; the third page sends it
                // with the final redeem request.
                editor.putString("enterredeempoints", enterpoints);
                editor.apply();
                Intent intent = new Intent(context, RedeemThirdPageActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so back from the third page
                // does not return here.
                finish();
            } else {
                Toast.makeText(context, "Please try after some time", Toast.LENGTH_SHORT).show();

            }
        }
    }

}
