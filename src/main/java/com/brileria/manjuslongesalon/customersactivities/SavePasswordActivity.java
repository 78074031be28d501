/*
 * Lets a customer set a password for the mobile number saved in the "Login_majestic" preferences.
 * onCreate writes "sp" into the "sp" key, reads "mobile" and wires the show-password checkbox.
 * submitPassword checks that the two fields match and passes a SavePasswordRequest to the inner
 * task, which calls the web service off the main thread. On a "Success" status the "sp" key is set
 * back to empty, the login screen opens and this one finishes; any other status shows the server's
 * message.
 */
package com.brileria.manjuslongesalon.customersactivities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.brileria.manjuslongesalon.LoginActivity;
import com.brileria.manjuslongesalon.R;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.request.SavePasswordRequest;
import com.brileria.response.WebServiceResponse;

public class SavePasswordActivity extends Activity {
    Context context = this;
    EditText etpass, etConfPass;
    ImageView ivProgSp;
    String password;
    CheckBox cb_showpass;
    AnimationManager animationManager;
    SharedPreferences sp;
    SharedPreferences.Editor spe;
    String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_password);
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        spe = sp.edit();
        // The key holds "sp" from the moment this screen opens until a successful save sets it to
        // empty.
        spe.putString("sp", "sp").apply();
        sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
        // An empty string is the default when no mobile number was stored, and it is sent as is.
        mobile = sp.getString("mobile", "");
        animationManager = new AnimationManager();
        etpass = findViewById(R.id.etpasswordSp);
        etConfPass = findViewById(R.id.etconfirmPasswordSp);
        ivProgSp = findViewById(R.id.ivProgSp);
        ivProgSp.setVisibility(View.GONE);
        cb_showpass = findViewById(R.id.cb_showpass);
        cb_showpass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    animationManager.bounceView(cb_showpass, context);
                    cb_showpass.setButtonDrawable(R.drawable.openeye);
                    cb_showpass.setText("Hide Password");
                    // The visible-password type shows the typed text in both fields at once, so
                    // one checkbox controls both.
                    etpass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etConfPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    animationManager.bounceView(cb_showpass, context);
                    cb_showpass.setButtonDrawable(R.drawable.closeey);
                    cb_showpass.setText("Show Password");
                    // This masks the input again.
                    etpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etConfPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    /**
     * With no connection nothing happens and no message shows; two empty fields count as matching
     * and are sent.
     */
    public void submitPassword(View view) {
        animationManager.bounceView(view, context);
        if (new CheckInternetActivity().isInternetConnected(context)) {
            password = etpass.getText().toString();
            String rePass = etConfPass.getText().toString();
            // The match is exact and case-sensitive, so "abc" and "abc " are a mismatch.
            if (password.equals(rePass)) {
                SavePasswordRequest savePasswordRequest = new SavePasswordRequest();
                savePasswordRequest.setCustomermobilenumber(mobile);
                savePasswordRequest.setPassword(password);
                new SavePaswordAsync().execute(savePasswordRequest);
            } else {
                Toast.makeText(context, "Password confirmation Mismatched", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class SavePaswordAsync extends AsyncTask<SavePasswordRequest, Void, WebServiceResponse> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ivProgSp.setVisibility(View.VISIBLE);
        }

        @Override
        protected WebServiceResponse doInBackground(SavePasswordRequest... savePasswordRequests) {
            return new CustomerConsumption().savePassword(savePasswordRequests[0]);
        }

        @Override
        protected void onPostExecute(WebServiceResponse webServiceResponse) {
            // INVISIBLE keeps the indicator's space in the layout, unlike the GONE used in
            // onCreate.
            ivProgSp.setVisibility(View.INVISIBLE);
            super.onPostExecute(webServiceResponse);
            // Only the exact status "Success" counts; "success" in another case takes the else
            // branch.
            if (webServiceResponse.getStatus().equals("Success")) {
                Toast.makeText(context, "Password saved successfully", Toast.LENGTH_SHORT).show();
                sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
                sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
                spe = sp.edit();
                // apply() updates the in-memory preferences at once, so the login screen started
                // next reads the cleared value.
                spe.putString("sp", "").apply();
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                // finish() removes this screen, so Back from the login screen does not return
                // here.
                finish();
            } else {
                Toast.makeText(context, webServiceResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
