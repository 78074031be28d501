/*
 * Gathers user-facing message texts, status words and the names of the preference files and keys
 * that screens use to store shared state, plus small static helpers that show a short Toast or
 * look up a view. Screens compare web-service status strings with these values and open preference
 * files by these names, so changing a value changes which stored data or response a caller
 * matches. The helpers keep no state; each call builds and shows a new Toast in the context it is
 * given.
 */
package com.brileria.manjuslongesalon.appconfig;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brileria.manjuslongesalon.R;

public class ConfigParlour {
    public static final String OTP_SENDERID = "SENDERID";
    public static final String OTP_MESSAGE="OtpMessage";
    public static final String OTP_SEND="OtpSend";
    public static final String REVIEWED = "Already reviewed";
    public static final String PLSTRY = "please try after some time";
    public static final String PENDING_STATUS = "Pending";

    public static final String EXITMESSAGE = "Are you sure to exit ?";
    public static final String CHECKNETCONNECTION = "please check your Internet Connection";

    public static final String ASK_GENDER = "Ask Gender";
    public static final String VALIDATEMOBILE = "Mobile Number Must be of 10 digits";
    public static final String FAILEDREG = "Failed to Register";

    public static final String RESEND_IS_ENABLE = "Enablee";
    public static final String PASSWORD_MISMATCH = "Password confirmation Mismatched";
    /**
     * STATUS, FAILURE and SUCCESS are matched with equals, which is case-sensitive;
     * BookConfirmActivity treats a booking as done only when the response status equals SUCCESS
     * exactly.
     */
    public static final String STATUS = "status";
    public static final String FAILURE = "Failure";
    public static final String SUCCESS = "Success";
    public static final String EMAIL = "email";
    public static final Boolean LOYALITYPOINTSYES = true;
    public static final Boolean LOYALITYPOINTSNO = false;
    public static final String RESUCCESS = "resend  Success";

   public static final String NONOTIFICATION = "No Notifications Available";
   public static final String NO_CUSTOMER = "No Customer Available";
    public static final String NO_Styler = "No Styler Available";
    public static final String NO_CITY = "No Cities Available";
    public static final String NO_BRANCHES = "No Branches Available for This City";
    public static final String NO_SERVICE = "No Service Available";
    public static final String DELETEDSUCCESS = "Deleted Successfully";

    public static final String NO_RECORD = "No Record Found";
    public static final String NO_GALLERY = "No Gallery Images Available";
    public static final String NO_TRANSACTIONS = "No Transactions Available";
    public static final String NOTIFICATION_SEND = "Notification send Susseccfully";
    public static final String CHCKPSWD = "Please check your password";
    public static final String PERMISSIONMSGE = "permission needed to access fine location " ;
    public static final String PERMISSIONNMBR = "permission needed to access Number " ;
    /**
     * Name of the preferences file holding the login session; BookConfirmActivity reads serviceid,
     * servicename, serviceImage, branchname and the BRANCHID and MOBILE keys from it.
     */
    public static final String LOGIN_SESSION = "Login_majestic";

    public static final String AMOUNT = "amount";
    public static final String NO_OFFERS = "No Offers Available";
    public static final String BOOKING_CANCELLED = "Booking cancelled successfully";


    /**
     * TinyDB key for the list that AllNotificationsActivity shows; that screen overwrites it with
     * an empty list on back press.
     */
    public static final String BOOKING_LIST = "bookingList";
    public static final String CUSTOMERS = "Customers";
    public static final String STYLERS = "Stylers";
    public static final String REPORTS = "Reports";
    public static final String REVIEWS = "Reviews";



    public static final String BOOKING_CANCELATION_REASON = "No Reason";
    public static final String CANCELLED_STATUS = "Cancelled";
    public static final String CONFIRMED_STATUS = "Confirmed";
    public static final String REJECTED_STATUS = "Rejected";
    public static final String COMPLETED_STATUS = "Completed";
    public static final String CUSTOMERMOBNO = "customermobno";
    public static final String BOOKING_ID = "bookingId";



    public static final String HPASSWD  = "Hide Password";
    public static final String SHPASSWD = "Show Password";
    /**
     * Name of the preferences file for the chosen offer, with title, branch, ld, ed, og and oid
     * keys; BookConfirmActivity clears it when it finishes or a booking succeeds.
     */
    public static final String SELOFFERW = "selOfferW_majestic";

    public static final String CHANGES_14OCT_12_19_PM___FranchiseId ="change";

    public static final String INVALID = "Invalid";

    /**
     * Ends in a space, so text concatenated after it stays separated.
     */
    public static final String NOSLOT = "No Slot Available at ";
    /**
     * EXTRA_VARIABLE and SP_LOGIN both equal "Login", so a lookup keyed by either one reaches the
     * same entry.
     */
    public static final String EXTRA_VARIABLE = "Login";
    public static final String EXITS = "Exit";
    public static final String ALLOWAPPS = "Please allow the app in autostart to always receive updates and offer from us";
    public static final String ALLOWS = "ALLOW";
    public static final String NOs = "No";

    public static final String SHARE_VIA = "share via";
    public static final String SHAREBUTTONMESSAGE = "Hi I found an amazing app download it ";

    /**
     * SLOTS and SLOT name two different preference files: SLOTS carries the picked date, time and
     * slotTime, while SLOT is only cleared after a successful booking.
     */
    public static final String SLOTS = "slotsTimingsmajestic";


    public static final String SLOT = "slot_majestic";
    public static  final String IMAGE_NOT_FOUND="https://encrypted-tbn0" +
            ".gstatic.com/images?q=tbn:ANd9GcTz-_3M-pHdWyfIr__MPZOSsKPq1hBAUhdwl4MMkSKmtcEJRk0g";
    public static final String SELECT_ONE = "Select One";



    /**
     * Key for the customer mobile number in the LOGIN_SESSION file; BookConfirmActivity sends it
     * as the booking's customer number.
     */
    public static final String MOBILE = "mobile";


    public static final String OUT_OF_APP = "out";

    /**
     * Three-letter English day abbreviations, Monday through Sunday.
     */
    public static final String MONDAY = "Mon";
    public static final String TUESDAY = "Tue";
    public static final String WEDNESSDAY = "Wed";
    public static final String THURSDAY = "Thu";
    public static final String FRIDAY = "Fri";
    public static final String SATURDAY = "Sat";
    public static final String SUNDAY = "Sun";

    /**
     * Key for the selected branch id in LOGIN_SESSION; BookConfirmActivity sends its value as the
     * booking's franchise id.
     */
    public static final String BRANCHID = "branchid";
    public static final String SP_LOGIN = "Login";
    public static final String PSWDSAVED = "Password saved successfully";

    public static final String FRANCHISE_ADMIN = "Franchise Admin";
    public static final String ADMIN = "Admin";

    /**
     * APP_NAME and APP_LINK hold the same store-listing URL prefix, which becomes a full link only
     * once an application id is appended.
     */
    public static final String APP_NAME = "https://play.google.com/store/apps/details?id=";
    public static final String APP_LINK = "https://play.google.com/store/apps/details?id=";

    public static final String PASSWDMATCH="Password Matched";
    public static final String PASSWDNOTMATCH="Password is not Matching";
    public static final String PASSWDSAVED = "Password Saved Successfully";


        public static final String MEN = "Men";
        public static final String WOMEN = "Women";
        public static final String BOTH = "Both";
        public static final String ALL = "All";
        public static final String NOOFFER = "No Offer Available";

    public static final String YES = "yes";
    public static final String NOTIFY_CUSTOMER = "Notify Customer";

    /**
     * Each helper below shows one fixed message as a short Toast; the context must be usable for
     * UI, and the call must run on a thread with a Looper, normally the main thread.
     */
    public static void checkEmptyFields(Context context){
        Toast.makeText(context,"Check All Empty Fields",Toast.LENGTH_SHORT).show();
    }

    /**
     * Searches the activity's current content view, so it returns null unless setContentView has
     * already installed a layout containing progressBar_w; BookConfirmActivity calls it right
     * after setContentView.
     */
    public static ProgressBar getWomenProgressBarInstance(Activity activity){
        return  (ProgressBar) activity.findViewById(R.id.progressBar_w);
    }

    public static void selectOne(Context context){
        Toast.makeText(context,"Please Select One Option",Toast.LENGTH_SHORT).show();
    }

    public static void checkReferralCode(Context context){
        Toast.makeText(context,"Please Enter Valid Referral code",Toast.LENGTH_SHORT).show();
    }

    public static void show_try_after_message(Context context){
        Toast.makeText(context,"Try after some time",Toast.LENGTH_SHORT).show();
    }

    public static void bookingCancelled(Context context){
        Toast.makeText(context,"Booking is cancelled successfully",Toast.LENGTH_SHORT).show();
    }
    public static void detailsSaved(Context context){
        Toast.makeText(context,"Details Saved",Toast.LENGTH_SHORT).show();
    }

    public static void otpVerified(Context context){
        Toast.makeText(context,"Otp Verified",Toast.LENGTH_SHORT).show();
    }

    public static void selectTimeSlots(Context context){
        Toast.makeText(context,"Please Select any one Time Slot",Toast.LENGTH_SHORT).show();
    }

    public static void offerApplied(Context context){
        Toast.makeText(context,"Congrates , Offer applied sucessfully",Toast.LENGTH_SHORT).show();

    }

    public static void noSlots(Context context){
        Toast.makeText(context,"No Slots Available",Toast.LENGTH_SHORT).show();

    }

    public static void thanksForBooking(Context context){
        Toast.makeText(context,"Thanks for booking this Service",Toast.LENGTH_SHORT).show();

    }

    public static void underIntegration(Context context){
        Toast.makeText(context,"Under Integration",Toast.LENGTH_SHORT).show();

    }
    public static void invalidLogin(Context context){
        Toast.makeText(context,"Invalid Login",Toast.LENGTH_SHORT).show();

    }

    public static void reviewSuccessfully(Context context){
        Toast.makeText(context,"Reviewed successfully",Toast.LENGTH_SHORT).show();

    }
    public static void changeBranch(Context context){
        Toast.makeText(context,"Branch changed successfully",Toast.LENGTH_SHORT).show();

    }

    }
