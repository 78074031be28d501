/*
 * Signs a user in by mobile number, then branches to an admin password step or a customer OTP
 * step. loginUser stores the number under "mobile" in the "Login_majestic" preferences and runs
 * LoginAsync. A "Success" status opens the password step, whose submit runs LoginAdminAsync; any
 * other non-null status runs LoginCustomerAsync, which opens the OTP step on success. Submitting
 * the OTP runs SubmitOtpAsync, which goes through an optional gender update to a franchise lookup
 * that stores branch data and opens ReferCodeActivity. The tasks chain from one onPostExecute to
 * the next and share the progress image and that preferences file.
 */
package com.brileria.manjuslongesalon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brileria.manjuslongesalon.admin.AdminNavActivity;
import com.brileria.manjuslongesalon.admin.SelectAdminBranchActivity;
import com.brileria.manjuslongesalon.appconfig.ConfigParlour;
import com.brileria.manjuslongesalon.customersactivities.referandearnpoints.ReferCodeActivity;
import com.brileria.manjuslongesalon.dao.CustomerConsumption;
import com.brileria.manjuslongesalon.dao.MacAddressFile;
import com.brileria.manjuslongesalon.utilities.AnimationManager;
import com.brileria.manjuslongesalon.utilities.CheckInternetActivity;
import com.brileria.request.AdminLoginRequest;
import com.brileria.request.DeviceTokenRequest;
import com.brileria.request.OtpVerificationRequest;
import com.brileria.request.UpdateGenderRequest;
import com.brileria.request.ValidateCustomerRequest;
import com.brileria.response.AdminLoginResponse;
import com.brileria.response.FranchiseResponse;
import com.brileria.response.WebServiceResponse;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends Activity {

	/**
	 * Used as the Context for toasts, preferences and intents, including inside the inner task
	 * classes.
	 */
	Context context = this;

	/**
	 * etEmailLogin holds the mobile number that loginUser checks and stores; etOtp and
	 * etPasswordLogin feed otp and password.
	 */
	EditText etEmailLogin,
			etOtp, etPasswordLogin;

	/**
	 * Containers for the three stages; the number, OTP and password stages are each shown or
	 * hidden as a field plus its button.
	 */
	RelativeLayout rel_butLogin, rel_etMobile, rel_et_password,
			rel_but_password_submit;

	LinearLayout rel_but_otpSubmit;

	RelativeLayout rel_otp;

	/**
	 * Progress image shown by each task's onPreExecute.
	 */
	ImageView ivProgressLogin;

	/**
	 * Set only by loginUser from etEmailLogin; LoginAsync, LoginAdminAsync and resend read it
	 * later, so it holds a value only after loginUser ran in this instance.
	 */
	String emails;

	/**
	 * Every assignment of sp in this class opens the same "Login_majestic" file, so the repeated
	 * getSharedPreferences calls all read and write one store.
	 */
	SharedPreferences sp;

	SharedPreferences.Editor spe;

	AnimationManager animationManager;

	/**
	 * Created in onCreate, given a repeating task by SubmitOtpAsync on a verified OTP, and shut
	 * down in onDestroy.
	 */
	ScheduledExecutorService ses = null;
	/**
	 * Request code sent with the RECEIVE_SMS permission request.
	 */
	public static final int RECIEVE_SMS_MESS = 1;

	/**
	 * Firebase token read once in onCreate; sent with the admin login and the device-token
	 * request.
	 */
	String device_token;

	@Override
	@RequiresApi(api = Build.VERSION_CODES.N)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Writes the token to the separate "DEVICE_TOKEN_FIRST" file under "TOKEN_ID" on each
		// creation, overwriting the previous value.
		device_token = FirebaseInstanceId.getInstance().getToken();
		SharedPreferences get_device_Id_first = getSharedPreferences(
				"DEVICE_TOKEN_FIRST", MODE_PRIVATE);
		SharedPreferences.Editor editor = get_device_Id_first.edit();
		editor.putString("TOKEN_ID", device_token);
		editor.apply();
		ivProgressLogin = (ImageView) findViewById(R.id.ivProgressLogin);
		ivProgressLogin.setVisibility(View.GONE);
		ses = Executors.newSingleThreadScheduledExecutor();
		rel_etMobile = (RelativeLayout) findViewById(R.id.rel_etMobile);
		rel_butLogin = (RelativeLayout) findViewById(R.id.rel_butLogin);
		rel_otp = (RelativeLayout) findViewById(R.id.rel_otp);
		rel_but_otpSubmit = (LinearLayout) findViewById(R.id.rel_but_otpSubmit);
		rel_et_password = (RelativeLayout) findViewById(R.id.rel_et_password);
		rel_but_password_submit = (RelativeLayout) findViewById(R.id.rel_but_password_submit);
		etEmailLogin = (EditText) findViewById(R.id.etEmailLogin);
		etOtp = (EditText) findViewById(R.id.etOtp);
		etPasswordLogin = (EditText) findViewById(R.id.etPasswordLogin);
		animationManager = new AnimationManager();
		sp = context.getSharedPreferences("Login_majestic", MODE_PRIVATE);
		// A non-empty "OtpMessage" reopens the screen once at the OTP stage with the code prefilled.
		// The empty default keeps the number stage.
		String vata = sp.getString("OtpMessage", "");
		sp.edit().remove("OtpMessage").apply();
		etOtp.setText(vata);
		// Default layout: only the number field and login button stay visible; the block below
		// switches to the OTP stage when a code was prefilled.
		rel_otp.setVisibility(View.GONE);
		rel_but_otpSubmit.setVisibility(View.GONE);
		rel_et_password.setVisibility(View.GONE);
		rel_but_password_submit.setVisibility(View.GONE);
		// Asked on every creation; the request itself is made only while RECEIVE_SMS is not
		// granted.
		getRecieveSmsPermission();
		if (!vata.equals("")) {
			rel_otp.setVisibility(View.VISIBLE);
			rel_but_otpSubmit.setVisibility(View.VISIBLE);
			rel_et_password.setVisibility(View.GONE);
			rel_but_password_submit.setVisibility(View.GONE);
			rel_etMobile.setVisibility(View.GONE);
			rel_butLogin.setVisibility(View.GONE);
		}

	}

	/**
	 * Below Android 6.0 (API 23) nothing runs, since permissions are granted at install; from API
	 * 23 it requests RECEIVE_SMS if not yet granted, showing a toast first when the system reports
	 * an earlier refusal.
	 */
	void getRecieveSmsPermission() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			//Do not need to check the permission
		} else {
			if (checkSelfPermission(android.Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
				if (shouldShowRequestPermissionRationale(android.Manifest.permission.RECEIVE_SMS)) {
					//If the user has denied the permission previously your code will come to this block
					Toast.makeText(context, "permission needed to access fine location ", Toast.LENGTH_SHORT).show();

				}
				//And finally ask for the permission
				requestPermissions(new String[]{android.Manifest.permission.RECEIVE_SMS}, RECIEVE_SMS_MESS);
			}
		}
	}


	/**
	 * Click handler for the login button; does nothing without a connection. An empty field shakes
	 * the view and shows the empty-field message; otherwise only the length is checked, so a
	 * 10-character text such as "9876543210" is stored and sent to LoginAsync, while 9 or 11
	 * characters show the 10-digit toast.
	 */
	public void loginUser(View view) {
		animationManager.bounceView(view, context);
		CheckInternetActivity checkInternetActivity = new CheckInternetActivity();
		boolean isConnected = checkInternetActivity
				.isInternetConnected(context);
		if (isConnected) {

			emails = etEmailLogin.getText().toString();

			if (emails.equals("")) {
				animationManager.shakeText(view, context);
				ConfigParlour.checkEmptyFields(context);
			} else {
				animationManager.bounceView(view, context);
				if (emails.length() == 10) {
					sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
					spe = sp.edit();
					// Stored before the request so otp, password, resend and later tasks can read
					// the number from preferences even after the activity is recreated.
					spe.putString("mobile", emails).apply();

					new LoginAsync().execute(emails);

				} else {
					Toast.makeText(context, "Mobile Number Must be of 10 digits",
							Toast.LENGTH_SHORT).show();
				}
			}

		}

	}

	/**
	 * After the default back handling, opens LogRegActivity and finishes, so back from any login
	 * stage lands there.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(context, LogRegActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
		finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the thread of the task scheduled on a verified OTP.
		ses.shutdownNow();
	}

	/**
	 * Click handler for the OTP submit. The number comes from preferences rather than the field,
	 * so this also works when onCreate opened straight at the OTP stage. Integer.valueOf throws
	 * NumberFormatException for text that is not a whole number within int range, e.g. "12a4";
	 * empty input shows the empty-field message instead.
	 */
	public void otp(View view) {
		String otp = etOtp.getText().toString();
		if (!otp.equals("")) {
			sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
			String mobile = sp.getString("mobile", "");
			final OtpVerificationRequest otpVerificationRequest = new OtpVerificationRequest();
			otpVerificationRequest.setCustomermobilenumber(mobile);
			otpVerificationRequest.setOtp(Integer.valueOf(otp));
			otpVerificationRequest.setAppid("parlour1711");
			new SubmitOtpAsync().execute(otpVerificationRequest);

		} else {
			ConfigParlour.checkEmptyFields(context);
		}
	}

	/**
	 * Click handler for the password submit; the username sent is the stored mobile number, with
	 * device maker "ANDROID", the Firebase token and app id "parlour1711".
	 */
	public void password(View view) {
		sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
		String mobile = sp.getString("mobile", "");
		String password = etPasswordLogin.getText().toString();
		if (password.equals("")) {
			ConfigParlour.checkEmptyFields(context);
		} else {
			final AdminLoginRequest adminLoginRequest = new AdminLoginRequest();
			adminLoginRequest.setUsername(mobile);
			adminLoginRequest.setPassword(password);
			adminLoginRequest.setDevicemaker("ANDROID");
			adminLoginRequest.setDevicetoken(device_token);
			adminLoginRequest.setAppid("parlour1711");
			new LoginAdminAsync().execute(adminLoginRequest);
		}
	}

	/**
	 * Click handler for resending the OTP; does nothing offline. The stored mobile is used,
	 * falling back to the emails field, and sent as one comma-joined string, e.g.
	 * "9876543210,parlour1711".
	 */
	public void resend(View view) {
		sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
		String mobile;
		animationManager.bounceView(view, context);
		CheckInternetActivity checkInternetActivity = new CheckInternetActivity();
		boolean isConnected = checkInternetActivity
				.isInternetConnected(context);
		if (isConnected) {
			sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
			mobile = sp.getString("mobile", emails);
			Log.i("mobile", mobile);
			try {
				new ResendOtpAsync().execute(mobile + ",parlour1711");
			} catch (Exception imageException) {
				imageException.printStackTrace();
			}

		}
	}

	/**
	 * Sends the gender update chosen after a verified OTP; on "Success" it starts the franchise
	 * lookup variant that also records gender "Men", otherwise it shows a toast and the chain
	 * stops here.
	 */
	@SuppressLint("StaticFieldLeak")
	private class CustomerGenderAsync extends
			AsyncTask<UpdateGenderRequest, Void, WebServiceResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ivProgressLogin.setVisibility(View.VISIBLE);
		}

		@Override
		protected WebServiceResponse doInBackground(
				UpdateGenderRequest... params) {
			WebServiceResponse response = new CustomerConsumption()
					.updateCustomerGender(params[0]);
			return response;
		}

		@Override
		protected void onPostExecute(WebServiceResponse response) {
			ivProgressLogin.setVisibility(View.GONE);
			super.onPostExecute(response);
			if (response.getStatus().equals("Success")) {
				new GetFranchiseDetailBtFranchiseMobileAsyncs()
						.execute("parlour1711");
			} else {
				Toast.makeText(context, "resend  Success", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Registers the device token and MAC id for a franchise admin; it only reports the outcome in
	 * a toast and starts no further step.
	 */
	@SuppressLint("StaticFieldLeak")
	// store device token
	public class StoreDeviceTokenAsync extends
			AsyncTask<DeviceTokenRequest, Void, WebServiceResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ivProgressLogin.setVisibility(View.VISIBLE);
		}

		@Override
		protected WebServiceResponse doInBackground(DeviceTokenRequest... params) {
			WebServiceResponse response = new CustomerConsumption()
					.storeDeviceToken(params[0]);
			return response;
		}

		@Override
		protected void onPostExecute(WebServiceResponse response) {
			super.onPostExecute(response);
			if (response.getStatus().equals("Success")) {
				Toast.makeText(context, "Success", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "Failure", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Verifies the entered OTP. On "Success" it sets "Enablee" to false, starts the repeating task
	 * on ses, and reads "Login", which LoginCustomerAsync saved from the login response, to choose
	 * the next step; otherwise it shows the server's message.
	 */
	@SuppressLint("StaticFieldLeak")
	private class SubmitOtpAsync extends
			AsyncTask<OtpVerificationRequest, Void, WebServiceResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ivProgressLogin.setVisibility(View.VISIBLE);
		}

		@Override
		protected WebServiceResponse doInBackground(
				OtpVerificationRequest... params) {
			WebServiceResponse response = new CustomerConsumption()
					.verifyOtp(params[0]);
			return response;
		}

		@Override
		protected void onPostExecute(WebServiceResponse response) {
			ivProgressLogin.setVisibility(View.GONE);
			super.onPostExecute(response);

			if (response.getStatus().equals("Success")) {
				sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
				// This local, read from preferences, not the field printed on the next line, is
				// the number sent with the gender update.
				String emails = sp.getString("mobile", "");
				System.out.println("MobNO:::" + LoginActivity.this.emails);
				sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
				spe = sp.edit();
				spe.putBoolean("Enablee", false);
				spe.apply();

				ses.scheduleAtFixedRate(new Runnable() {

					@Override
					public void run() {
					}
				}, 0, 2, TimeUnit.SECONDS);
				sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
				String vata = sp.getString(
						"Login", "");
				spe = sp.edit();
				// "Ask Gender" sends gender "Men" through CustomerGenderAsync; any other value,
				// e.g. "Women", is stored as "gender" and the franchise lookup runs directly.
				if (vata.equals("Ask Gender")) {
					UpdateGenderRequest customerGenderRequest=new UpdateGenderRequest();
					customerGenderRequest.setGender("Men");
					customerGenderRequest.setMobilenumber(emails);
					customerGenderRequest.setAppid("parlour1711");
					new CustomerGenderAsync()
							.execute(customerGenderRequest);
				} else {
					spe.putString("gender", vata);
					spe.apply();
					new GetFranchiseDetailBtFranchiseMobileAsync()
							.execute("parlour1711");
				}
			} else {
				Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Looks up the franchise for app id "parlour1711". A non-null franchise id stores branch name,
	 * id and landline, then replaces this screen with ReferCodeActivity; a null id shows the
	 * try-later message and leaves the user on the OTP stage.
	 */
	@SuppressLint("StaticFieldLeak")
	private class GetFranchiseDetailBtFranchiseMobileAsync extends
			AsyncTask<String, Void, FranchiseResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ivProgressLogin.setVisibility(View.VISIBLE);
		}

		@Override
		protected FranchiseResponse doInBackground(String... params) {
			FranchiseResponse franchiseResponse = new CustomerConsumption()
					.getFranchiseDetailByFranchiseMobileNumber(params[0]);
			return franchiseResponse;
		}

		@Override
		protected void onPostExecute(FranchiseResponse response) {
			ivProgressLogin.setVisibility(View.INVISIBLE);
			super.onPostExecute(response);

			if (response.getFranchiseid() != null) {

				sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
				spe = sp.edit();
				spe.putString("branchname", response.getFranchisename());
				spe.putString("branchid", response.getFranchiseid());
				spe.putString("landlinenumber", response.getLandline());
				spe.apply();
				Log.i("branchid-", response.getFranchiseid());
				Intent intent = new Intent(context, ReferCodeActivity.class);

				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
				finish();
			} else {
				ConfigParlour.show_try_after_message(context);

			}
		}
	}

	/**
	 * Same lookup as GetFranchiseDetailBtFranchiseMobileAsync, used after the gender update; it
	 * also stores gender "Men" but not the landline number.
	 */
	@SuppressLint("StaticFieldLeak")
	private class GetFranchiseDetailBtFranchiseMobileAsyncs extends
			AsyncTask<String, Void, FranchiseResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ivProgressLogin.setVisibility(View.VISIBLE);
		}

		@Override
		protected FranchiseResponse doInBackground(String... params) {
			FranchiseResponse franchiseResponse = new CustomerConsumption()
					.getFranchiseDetailByFranchiseMobileNumber(params[0]);
			return franchiseResponse;
		}

		@Override
		protected void onPostExecute(FranchiseResponse response) {
			ivProgressLogin.setVisibility(View.INVISIBLE);
			super.onPostExecute(response);

			if (response.getFranchiseid() != null) {

				sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
				spe = sp.edit();
				spe.putString("gender", "Men");
				spe.putString("branchname", response.getFranchisename());
				spe.putString("branchid", response.getFranchiseid());
				spe.apply();

				Intent intent = new Intent(context, ReferCodeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
				finish();
			} else {
				ConfigParlour.show_try_after_message(context);

			}
		}
	}

	/**
	 * Sends the resend request; "Success" is confirmed by a toast, otherwise the try-later message
	 * is shown. The visible stage does not change.
	 */
	@SuppressLint("StaticFieldLeak")
	private class ResendOtpAsync extends AsyncTask<String, Void, WebServiceResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ivProgressLogin.setVisibility(View.VISIBLE);
		}

		@Override
		protected WebServiceResponse doInBackground(String... params) {
			WebServiceResponse webServiceResponse = new CustomerConsumption()
					.resendOtp(params[0]);
			return webServiceResponse;
		}

		@Override
		protected void onPostExecute(WebServiceResponse response) {
			ivProgressLogin.setVisibility(View.INVISIBLE);
			super.onPostExecute(response);
			if (response.getStatus().equals("Success")) {
				Toast.makeText(context, "resend  Success", Toast.LENGTH_SHORT)
						.show();
			} else {
				ConfigParlour.show_try_after_message(context);
			}
		}
	}

	/**
	 * Admin login with the stored mobile and password; the user type is saved before the id check.
	 * With a non-null id, "Franchise Admin" registers the device token, stores the user id and
	 * name as branch and opens AdminNavActivity without finishing this one; "Admin" stores "All"
	 * as branch and opens SelectAdminBranchActivity, finishing this one; any other type opens
	 * nothing. A null id shows "Login Failure".
	 */
	@SuppressLint("StaticFieldLeak")
	private class LoginAdminAsync extends
			AsyncTask<AdminLoginRequest, Void, AdminLoginResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ivProgressLogin.setVisibility(View.VISIBLE);
		}

		@Override
		protected AdminLoginResponse doInBackground(AdminLoginRequest... params) {
			AdminLoginResponse franchiseResponse = new CustomerConsumption()
					.loginAdmin(params[0]);
			return franchiseResponse;
		}

		@Override
		protected void onPostExecute(AdminLoginResponse response) {
			ivProgressLogin.setVisibility(View.GONE);
			super.onPostExecute(response);
			sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
			spe = sp.edit();
			spe.putString("type", response.getLoginusertype());
			spe.apply();
			if (response.getLoginuserid() != null) {
				if (response.getLoginusertype().equals("Franchise Admin")) {
					sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
					String mobile = sp.getString("mobile", "");
					// The MAC id goes into the device-token request together with the number from
					// the emails field.
					String device_mac_address = MacAddressFile.getMacAddress(getApplicationContext());
					DeviceTokenRequest deviceTokenRequest = new DeviceTokenRequest();
					deviceTokenRequest.setDevicemaker("ANDROID");
					deviceTokenRequest.setMobilenumber(emails);
					deviceTokenRequest.setDevicetoken(device_token);
					deviceTokenRequest.setAppid("parlour1711");
					deviceTokenRequest.setMacid(device_mac_address);
					System.out.println("MAAAAAA: " + device_mac_address);
					new StoreDeviceTokenAsync().execute(deviceTokenRequest);
					sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
					spe = sp.edit();
					spe.putString("branchid", response.getLoginuserid());
					spe.putString("branchname", response.getLoginusername());
					spe.apply();
					Intent intent = new Intent(context, AdminNavActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

					startActivity(intent);
				} else if (response.getLoginusertype().equals("Admin")) {

					sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
					spe = sp.edit();
					spe.putString("branchid", "All");
					spe.putString("branchname", "All");
					spe.apply();
					Intent intent = new Intent(context,
							SelectAdminBranchActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(intent);
					finish();
				}
				spe.apply();
			} else {
				Toast.makeText(context, "Login Failure", Toast.LENGTH_SHORT).show();

			}
		}
	}

	/**
	 * First step after the number is entered: loginValidate decides the branch. Status "Success"
	 * opens the password stage for admin login; any other non-null status runs the customer login;
	 * a null status shows "No Customer Available".
	 */
	@SuppressLint("StaticFieldLeak")
	private class LoginAsync extends AsyncTask<String, Void, WebServiceResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ivProgressLogin.setVisibility(View.VISIBLE);
		}

		@Override
		protected WebServiceResponse doInBackground(String... params) {
			WebServiceResponse franchiseResponse = new CustomerConsumption()
					.loginValidate(params[0]);
			return franchiseResponse;
		}

		@Override
		protected void onPostExecute(WebServiceResponse response) {
			ivProgressLogin.setVisibility(View.GONE);
			super.onPostExecute(response);
			sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
			sp.getString("mobile", "");

			if (response.getStatus() != null) {
				if (response.getStatus().equals("Success")) {
					rel_et_password.setVisibility(View.VISIBLE);
					rel_but_password_submit.setVisibility(View.VISIBLE);
					rel_otp.setVisibility(View.GONE);
					rel_but_otpSubmit.setVisibility(View.GONE);
					// The number field stays visible beside the password field, while the login
					// button is hidden so the number cannot be submitted again from here.
					rel_etMobile.setVisibility(View.VISIBLE);
					rel_butLogin.setVisibility(View.GONE);

				} else {
					ValidateCustomerRequest validateCustomerRequest = new ValidateCustomerRequest();
					validateCustomerRequest.setAppid("parlour1711");
					validateCustomerRequest.setDevicemaker("ANDROID");
					validateCustomerRequest.setMobilenumber(emails);
					validateCustomerRequest.setMacid(MacAddressFile.getMacAddress(getApplicationContext()));
					System.out.println();
					new LoginCustomerAsync()
							.execute(validateCustomerRequest);
				}

			} else {
				Toast.makeText(context, "No Customer Available",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Customer login. Whatever the status, it shows the server message and saves "Login" from the
	 * extra variable and "SENDERID"; SubmitOtpAsync later reads "Login". On "Success" it switches
	 * to the OTP stage, sets "OtpSend" and marks the type "Customer".
	 */
	@SuppressLint("StaticFieldLeak")
	private class LoginCustomerAsync extends
			AsyncTask<ValidateCustomerRequest, Void, WebServiceResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			ivProgressLogin.setVisibility(View.VISIBLE);
		}

		@Override
		protected WebServiceResponse doInBackground(
				ValidateCustomerRequest... params) {
			WebServiceResponse franchiseResponse = new CustomerConsumption()
					.login(params[0]);
			return franchiseResponse;
		}

		@Override
		protected void onPostExecute(WebServiceResponse response) {
			ivProgressLogin.setVisibility(View.GONE);
			super.onPostExecute(response);
			Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
			sp = getSharedPreferences("Login_majestic", MODE_PRIVATE);
			spe = sp.edit();
			spe.putString("Login", response.getExtravariable());
			spe.putString("SENDERID", response.getSenderId());
			spe.apply();
			if (response.getStatus().equals("Success")) {
				rel_otp.setVisibility(View.VISIBLE);
				rel_but_otpSubmit.setVisibility(View.VISIBLE);
				sp = context.getSharedPreferences("Login_majestic", MODE_PRIVATE);
				spe = sp.edit();
				spe.putBoolean("OtpSend", true);
				spe.apply();
				rel_etMobile.setVisibility(View.GONE);
				rel_butLogin.setVisibility(View.GONE);
				rel_et_password.setVisibility(View.GONE);
				rel_but_password_submit.setVisibility(View.GONE);
				// Written on the editor already applied above; commit saves it synchronously on
				// the UI thread.
				spe.putString("type", "Customer");
				spe.commit();
			} else {
				Toast.makeText(context, "resend  Success", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

}
