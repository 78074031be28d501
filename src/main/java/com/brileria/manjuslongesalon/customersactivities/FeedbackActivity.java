/*
 * Collects a star rating and a written description for the booking whose id was saved at login,
 * and posts them to the server off the main thread. onCreate reads the booking id and wires up the
 * views. The layout's send button calls sendFeedbackW, which checks the text and connectivity and
 * then starts SubmitFeedbackAsync. That task shows the progress bar, submits through
 * CustomerConsumption, and then either returns to the customer home screen or reports the booking
 * as already reviewed. Back always leads to the transactions screen.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.request.FeedBackRequest;
import com.brileria.response.WebServiceResponse;

public class FeedbackActivity extends AppCompatActivity {

    Context context=this;
    RatingBar ratBar_fb;
    EditText et_descp_w_fb;
    SharedPreferences sp;
    String bookingid;
    AnimationManager animationManager;
    ProgressBar pb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.backarrow_m);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        //vars
        animationManager=new AnimationManager();
        ratBar_fb=(RatingBar)findViewById(R.id.ratBar_w_fb);
        et_descp_w_fb=(EditText)findViewById(R.id.et_descp_w_fb);
        sp=context.getSharedPreferences("Login_majestic", Context.MODE_PRIVATE);
        // Falls back to an empty id when none was stored; sendFeedbackW sends whatever value ends
        // up here.
        bookingid=sp.getString("bookingid","");
        // The progress bar comes from ConfigParlour rather than from the layout, and it stays
        // hidden until a submit begins.
        pb=ConfigParlour.getWomenProgressBarInstance(this);
        pb.setVisibility(View.GONE);


    }


    /**
     * Called from the layout with the tapped view. An empty description only triggers the
     * empty-field notice. Otherwise the request is sent only when the device is online, and an
     * offline tap does nothing more.
     */
    public void sendFeedbackW(View vw) {
        animationManager.bounceView(vw,context);
        String fdDesc=et_descp_w_fb.getText().toString();
        if(fdDesc.equals("")){
            ConfigParlour.checkEmptyFields(context);
        }
        else{
            FeedBackRequest fbReq=new FeedBackRequest();
            fbReq.setBookingid(bookingid);
            fbReq.setDescription(fdDesc);
            // The cast drops any half star, so a rating of 3.5 is sent as 3.
            fbReq.setRating((int)ratBar_fb.getRating());
            CheckInternetActivity ch=new CheckInternetActivity();
            if(ch.isInternetConnected(context)){
                new SubmitFeedbackAsync().execute(fbReq);
            }
        }
    }
    @Override
    public void onBackPressed () {
        super.onBackPressed();
        Intent intent=new Intent(context,MyTransactionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }
    @SuppressLint("StaticFieldLeak")
    private class SubmitFeedbackAsync extends AsyncTask<FeedBackRequest, Void, WebServiceResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pb.setVisibility(View.VISIBLE);

        }

        @Override
        protected WebServiceResponse doInBackground(FeedBackRequest... params) {
            CustomerConsumption cc=new CustomerConsumption();
            return cc.submitFeedBack(params[0]);
        }

        @Override
        protected void onPostExecute(WebServiceResponse s) {
            pb.setVisibility(View.GONE);
            super.onPostExecute(s);
            // Only an exact "Success" status leads home; every other status shows the
            // already-reviewed toast.
            if(s.getStatus().equals("Success")){
                ConfigParlour.reviewSuccessfully(context);
                Intent intent=new Intent(context,CustomerNavActivity.class);
                startActivity(intent);
                finish();
            }
            else{
                Toast.makeText(context,"Already reviewed",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
