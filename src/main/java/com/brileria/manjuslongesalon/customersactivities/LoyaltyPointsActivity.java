/*
 * Shows the customer's stored points, the stored "ppr" value and the result of dividing one by the
 * other. All three come from the login preferences in onCreate, and nothing is fetched from the
 * network.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.brileria.manjuslongesalon.R;

public class LoyaltyPointsActivity extends AppCompatActivity {
    TextView tv_av_pts_rp,tv_ppr,tv_final_amount;
    SharedPreferences sp;
    float totAmount;
    Context context=this;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_points);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.backarrow_m);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        sp=getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        String pts=sp.getString("points","");
        String ppr=sp.getString("ppr","");
        tv_av_pts_rp=(TextView)findViewById(R.id.tv_av_pts_rp);
        tv_ppr=(TextView)findViewById(R.id.tv_ppr);
        tv_final_amount=(TextView)findViewById(R.id.tv_final_amount);
        tv_av_pts_rp.setText(pts);
        tv_ppr.setText(""+ppr);
        if(!pts.equals("") && !ppr.equals("")){
            // Divides points by ppr as floats, so "250" and "10" give 25.0. Text that is not a
            // number throws NumberFormatException. A ppr of "0" yields Infinity, or NaN when the
            // points are also 0.
            totAmount=Float.parseFloat(pts)/Integer.parseInt(ppr);
        }
        // When either value is missing, totAmount keeps its default of zero and the screen shows
        // 0.0.
        tv_final_amount.setText(""+totAmount);
    }
}
