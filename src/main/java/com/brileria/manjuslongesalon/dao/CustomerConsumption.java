/*
 * Wraps each call the app makes to its remote web service. Each method builds a new RestTemplate,
 * posts or gets against the base URL plus a fixed endpoint name, and maps the JSON reply onto a
 * response type. Each method catches Exception around its request and returns a fallback instead.
 * The fallback varies by method: a WebServiceResponse with fixed status text, a blank object, an
 * empty list, a list holding one default-constructed element, the string "Failure", or null. Three
 * instance fields keep the last result of some calls and are overwritten on each such call, so no
 * call order is required.
 */
package com.brileria.manjuslongesalon.dao;

import android.util.Log;

import com.brileria.pojos.AdSlider;
import com.brileria.pojos.AdVideo;
import com.brileria.pojos.Customers;
import com.brileria.pojos.TokenRefresh;
import com.brileria.pojos.TransactionHistory;
import com.brileria.request.AdminLoginRequest;
import com.brileria.request.ApplyOfferRequest;
import com.brileria.request.BookingRequest;
import com.brileria.request.CalenderDataRequest;
import com.brileria.request.CancelBookingRequest;
import com.brileria.request.DeviceTokenRequest;
import com.brileria.request.FeedBackRequest;
import com.brileria.request.LoginStatusRequest;
import com.brileria.request.OtpVerificationRequest;
import com.brileria.request.PasswordUpdateReq;
import com.brileria.request.PointsTransactionsRequest;
import com.brileria.request.ReferAndEarnRequest;
import com.brileria.request.SavePasswordRequest;
import com.brileria.request.SlotRequest;
import com.brileria.request.UpdateGenderRequest;
import com.brileria.request.ValidateCustomerRequest;
import com.brileria.response.AdminLoginResponse;
import com.brileria.response.CalenderDataResponse;
import com.brileria.response.CityResponse;
import com.brileria.response.CustomerFeedbacksResponse;
import com.brileria.response.CustomerReviewsResponse;
import com.brileria.response.CustomerTransactionResponse;
import com.brileria.response.DateWiseSlotsResponse;
import com.brileria.response.FranchiseResponse;
import com.brileria.response.GalleryResponse;
import com.brileria.response.ManualNotificationResponse;
import com.brileria.response.OffersResponse;
import com.brileria.response.ServiceResponse;
import com.brileria.response.SlotResponse;
import com.brileria.response.StylerResponse;
import com.brileria.response.WebServiceResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class CustomerConsumption {

    /**
     * Endpoint names are appended to this base with no separator, so the configured value must
     * already end where an endpoint name can follow directly.
     */
    private static final String URL = com.brileria.manjuslongesalon.appconfig.AppConfiguration.URL_WS;

    /**
     * Reassigned by login, loginValidate and cancelBooking; each of these returns whatever this
     * field holds at the end of the call, so it only reflects the latest of them.
     */
    private WebServiceResponse webServiceResponse;
    /**
     * Reassigned by getAllWomenServicesByFranchiseId and getAllServicesByFranchiseId; a call to
     * either replaces the list the other returned in this field, though callers keep their own
     * reference.
     */
    private List<ServiceResponse> serviceResponseListw;
    /**
     * Reassigned at the start of verifyOtp, resendOtp, savePassword, submitFeedBack, bookService,
     * applyOffer, updatePasswordByMobileNo, updateCustomerGender and checkLoginStatus, and
     * returned by each of them.
     */
    private WebServiceResponse serviceResponseObj;

    /**
     * Posts the customer request to validatecustomermobilenumber and returns the server's reply as
     * is, which is null if the body is empty; any exception yields a new response carrying the
     * three fixed strings set below instead.
     */
    public WebServiceResponse login(ValidateCustomerRequest request) {
        webServiceResponse = new WebServiceResponse();

        try {
            RestTemplate rest = new RestTemplate();
            // Converters are tried in list order, so appending the Jackson converter lets POJO
            // requests be written as JSON and replies bound to the response class, while a String
            // body is still taken by any earlier converter that accepts it.
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            webServiceResponse = rest.postForObject(URL + "validatecustomermobilenumber", request, WebServiceResponse.class);
            return webServiceResponse;

        } catch (Exception e) {
            // A new object replaces the field so that none of a half-finished reply survives;
            // status, extra variable and message get fixed strings that callers can compare
            // against.
            webServiceResponse = new WebServiceResponse();
            webServiceResponse.setStatus("st--");
            webServiceResponse.setExtravariable("ev--");
            webServiceResponse.setMessage("me--");
            e.printStackTrace();
        }
        return webServiceResponse;
    }

    /**
     * Posts a plain string to validateadminusername; unlike login, a failure returns a fresh
     * WebServiceResponse with no fields set by this method, so callers see no status text at all.
     */
    public WebServiceResponse loginValidate(String request) {
        webServiceResponse = new WebServiceResponse();

        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            webServiceResponse = rest.postForObject(URL + "validateadminusername", request, WebServiceResponse.class);
            return webServiceResponse;

        } catch (Exception e) {
            webServiceResponse = new WebServiceResponse();

            e.printStackTrace();
        }
        return webServiceResponse;
    }

    /**
     * storeDeviceToken
     * method for saving the device token
     *
     * @return
     */
    public WebServiceResponse storeDeviceToken(DeviceTokenRequest tokenrequest) {

        // Held in a local rather than a shared field, so this call leaves the other methods'
        // results alone; failure gives the same three fixed strings as login.
        WebServiceResponse tokenresponse;
        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            tokenresponse = rest.postForObject(URL + "storedevicetoken", tokenrequest, WebServiceResponse.class);
            return tokenresponse;

        } catch (Exception e) {
            tokenresponse = new WebServiceResponse();
            tokenresponse.setStatus("st--");
            tokenresponse.setExtravariable("ev--");
            tokenresponse.setMessage("me--");
            e.printStackTrace();
        }
        return tokenresponse;
    }


    /**
     * Posts to adminlogin and returns the reply; on any exception it returns a new
     * AdminLoginResponse with nothing set here.
     */
    public AdminLoginResponse loginAdmin(AdminLoginRequest request) {
        AdminLoginResponse loginAdminresponse;
        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            loginAdminresponse = rest.postForObject(URL + "adminlogin", request, AdminLoginResponse.class);
            return loginAdminresponse;

        } catch (Exception e) {
            loginAdminresponse = new AdminLoginResponse();

            e.printStackTrace();
        }
        return loginAdminresponse;
    }

    /**
     * Unlike the other methods, no Jackson converter is appended here, so the request and reply
     * are handled only by the converters a default RestTemplate registers.
     */
    public WebServiceResponse verifyOtp(OtpVerificationRequest request) {
        serviceResponseObj = new WebServiceResponse();

        try {
            RestTemplate rest = new RestTemplate();
            // If postForObject throws, this assignment never happens, so the catch writes into the
            // object created just before the try; a successful call with an empty body leaves the
            // field null.
            serviceResponseObj = rest.postForObject(URL + "verifyotp", request, WebServiceResponse.class);

        } catch (Exception e) {
            // Status "failure from dao" with an empty message is the failure shape shared by the
            // methods that use serviceResponseObj.
            serviceResponseObj.setStatus("failure from dao");
            serviceResponseObj.setMessage("");

        }
        return serviceResponseObj;
    }

    /**
     * Sends the mobile number string itself as the request body to resendotp.
     */
    public WebServiceResponse resendOtp(String mobileNumber) {
        serviceResponseObj = new WebServiceResponse();

        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());

            serviceResponseObj = rest.postForObject(URL + "resendotp", mobileNumber, WebServiceResponse.class);


        } catch (Exception e) {
            serviceResponseObj.setStatus("failure from dao");
            serviceResponseObj.setMessage("");
        }
        return serviceResponseObj;
    }

    /**
     * Posts to savepassword; the result and failure handling follow verifyOtp.
     */
    public WebServiceResponse savePassword(SavePasswordRequest request) {
        serviceResponseObj = new WebServiceResponse();

        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            serviceResponseObj = rest.postForObject(URL + "savepassword", request, WebServiceResponse.class);


        } catch (Exception e) {
            serviceResponseObj.setStatus("failure from dao");
            serviceResponseObj.setMessage("");
        }
        return serviceResponseObj;
    }

    /**
     * Posts the feedback request to submitfeedback; failure gives status "failure from dao" and an
     * empty message.
     */
    public WebServiceResponse submitFeedBack(FeedBackRequest feedBackRequest) {
        serviceResponseObj = new WebServiceResponse();

        try {

            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            serviceResponseObj = rest.postForObject(URL + "submitfeedback", feedBackRequest, WebServiceResponse.class);


        } catch (Exception e) {
            serviceResponseObj.setStatus("failure from dao");
            serviceResponseObj.setMessage("");
        }
        return serviceResponseObj;
    }

    /**
     * Posts the booking to bookservices; failure handling matches verifyOtp.
     */
    public WebServiceResponse bookService(BookingRequest request) {
        serviceResponseObj = new WebServiceResponse();

        try {

            RestTemplate rest = new RestTemplate();

            // The log call sits inside the try, so if it throws, the booking is never sent and the
            // failure response is returned.
            Log.i("br oid - ", request.getOfferid());

            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            serviceResponseObj = rest.postForObject(URL + "bookservices", request, WebServiceResponse.class);


        } catch (Exception e) {
            serviceResponseObj.setStatus("failure from dao");
            serviceResponseObj.setMessage("");
        }
        return serviceResponseObj;
    }




    /**
     * getAllCities
     * this method for getting all cities
     * @return
     */

    public List<CityResponse> getAllCities() {

        // The only GET call here: it fetches getallcities and returns the array as a fixed-size
        // list.
        List<CityResponse> cityResponseList;
        try {

            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());

            // A null array from the server makes Arrays.asList throw, which lands in the catch, so
            // an empty reply is treated like a failure.
            cityResponseList = Arrays.asList(restTemplate.getForObject(URL + "getallcities", CityResponse[].class));
         }catch (Exception e){
            // The fallback holds one default CityResponse, so its size is 1, not 0, and an
            // emptiness check alone won't spot a failed request.
            cityResponseList = new ArrayList<CityResponse>();
            cityResponseList.add(new CityResponse());

        }
        return cityResponseList;


    }


    /**
     * Posts the franchise id string to getallgalleryimagesbyfranchiseid; any failure, including a
     * null array, returns an empty growable list.
     */
    public List<GalleryResponse> getAllGalleryImagesByFranchiseId(String franchiseId){
        List<GalleryResponse> galleryResponseList;
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            galleryResponseList = Arrays.asList(restTemplate.postForObject(URL+"getallgalleryimagesbyfranchiseid",franchiseId, GalleryResponse[].class));
        }catch (Exception e){
            galleryResponseList = new ArrayList<GalleryResponse>();
        }
        return galleryResponseList;
    }


    /**
     * getAllFranchiseByCityId
     * this method for getting all franchise by city id
     * METHOD - POST
     * @param cityId
     * @return
     */

    public List<FranchiseResponse> getAllFranchiseByCityId(String cityId){
        // Created up front so the catch can add to it: the reassignment below happens only after
        // postForObject and Arrays.asList both succeed, so on failure this ArrayList is still in
        // place.
        List<FranchiseResponse> franchiseResponseList = new ArrayList<FranchiseResponse>();
        try {

            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());

            franchiseResponseList  = Arrays.asList(restTemplate.postForObject(URL+"getallfranchisesbycityid",cityId, FranchiseResponse[].class));
         }catch (Exception e){
            // Failure yields a list of exactly one default FranchiseResponse.
            franchiseResponseList.add(new FranchiseResponse());
        }
        return franchiseResponseList;

    }


    /**
     * Posts the franchise id to getalloffersbyfranchiseid; on failure it returns a new list with
     * one default OffersResponse.
     */
    public List<OffersResponse> getAllOffersByBranchId(String franchiseId){
        List<OffersResponse> offersResponseList;
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            offersResponseList  = Arrays.asList( restTemplate.postForObject(URL+"getalloffersbyfranchiseid",franchiseId,OffersResponse[].class));

        }catch (Exception e){
            offersResponseList= new ArrayList<OffersResponse>();
            offersResponseList.add(new OffersResponse());
        }
        return offersResponseList;
    }


    /**
     * Posts the mobile number string; the pre-built ArrayList gets one default element if the
     * request or list wrapping fails.
     */
    public List<CustomerTransactionResponse> getAllcustomerTransactionByMobileumber(String mobileNumber){
        List<CustomerTransactionResponse> customerTransactionResponseList = new ArrayList<CustomerTransactionResponse>();
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            customerTransactionResponseList = Arrays.asList(restTemplate.postForObject(URL+"getallcustomertransactionbymobilenumber",mobileNumber, CustomerTransactionResponse[].class));
        }catch (Exception e){
            customerTransactionResponseList.add(new CustomerTransactionResponse());
        }
        return customerTransactionResponseList;
    }


    public List<ServiceResponse> getAllWomenServicesByFranchiseId(String franchiseId){
        // Reset to a new ArrayList before the request so a failure adds its single default element
        // to a fresh list, not to one left by an earlier call.
        serviceResponseListw  = new ArrayList<ServiceResponse>();
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            serviceResponseListw  = Arrays.asList( restTemplate.postForObject(URL+"getallwomenservicesbyfranchiseid",franchiseId, ServiceResponse[].class));
        }catch (Exception e){
            ServiceResponse serviceResponse = new ServiceResponse();
            serviceResponseListw.add(serviceResponse);
        }

        return serviceResponseListw;
    }


    /**
     * Same flow as the women's services call against getallservicesbyfranchiseid, sharing the same
     * field.
     */
    public List<ServiceResponse> getAllServicesByFranchiseId(String franchiseId){
        serviceResponseListw  = new ArrayList<ServiceResponse>();
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            serviceResponseListw  = Arrays.asList( restTemplate.postForObject(URL+"getallservicesbyfranchiseid",franchiseId, ServiceResponse[].class));
        }catch (Exception e){
            ServiceResponse serviceResponse = new ServiceResponse();
            serviceResponseListw.add(serviceResponse);
        }

        return serviceResponseListw;
    }



    /**
     * Uses a local list instead of the shared field; failure still yields one default
     * ServiceResponse.
     */
    public List<ServiceResponse> getAllMenServicesByFranchiseId(String franchiseId){
        List<ServiceResponse> serviceResponseList  = new ArrayList<ServiceResponse>();
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            serviceResponseList  = Arrays.asList( restTemplate.postForObject(URL+"getallmenservicesbyfranchiseid",franchiseId, ServiceResponse[].class));
        }catch (Exception e){
            serviceResponseList.add(new ServiceResponse());
        }

        return serviceResponseList;
    }


    /**
     * getallSlotsByBranchAndDate
     * this method for getting slots for the given request
     * METHOD - POST
     * @param slotRequest
     * @return
     */
    public List<SlotResponse> getallSlotsByBranchAndDate(SlotRequest slotRequest){
        // Initialised before the try so that on failure one default SlotResponse is added to this
        // list and returned.
        List<SlotResponse> slotResponseList = new ArrayList<SlotResponse>();
        try {

            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
             slotResponseList  = Arrays.asList(restTemplate.postForObject(URL+"getallslotsbydateserviceid",slotRequest, SlotResponse[].class));
         }catch (Exception e){
            slotResponseList.add(new SlotResponse());
        }
        return slotResponseList;

    }



    /**
     *  applyOffer
     * method to apply offer
     * @param applyOfferRequest
     * @return
     */
    public WebServiceResponse applyOffer(ApplyOfferRequest applyOfferRequest) {
        // Posts to applyoffer; failure gives status "failure from dao" and an empty message on the
        // object created at the start.
        serviceResponseObj = new WebServiceResponse();

        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            serviceResponseObj = rest.postForObject(URL + "applyoffer", applyOfferRequest, WebServiceResponse.class);


        } catch (Exception e) {
            serviceResponseObj.setStatus("failure from dao");
            serviceResponseObj.setMessage("");
        }
        return serviceResponseObj;
    }





    /**
     * Posts to cancelbooking; the catch builds a new object with status "failure from dao" rather
     * than reusing the one made at the start.
     */
    public WebServiceResponse cancelBooking(CancelBookingRequest request){
        webServiceResponse = new WebServiceResponse();
        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            webServiceResponse  = rest.postForObject(URL + "cancelbooking", request, WebServiceResponse.class);
            return webServiceResponse;

        } catch (Exception e) {
            webServiceResponse = new WebServiceResponse();
            webServiceResponse.setStatus("failure from dao");
            webServiceResponse.setMessage("");
        }

       return webServiceResponse;
    }

    /**
     * Posts to updatepasswordbymobileno; the catch marks the object created before the try, since
     * the failed assignment never replaced it.
     */
    public WebServiceResponse updatePasswordByMobileNo(PasswordUpdateReq req){
        serviceResponseObj = new WebServiceResponse();
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            serviceResponseObj  = restTemplate.postForObject(URL + "updatepasswordbymobileno", req, WebServiceResponse.class);
            return serviceResponseObj;

        } catch (Exception e) {
            serviceResponseObj.setStatus("failure from dao");
            serviceResponseObj.setMessage("");

        }
        return serviceResponseObj;
    }

    /**
     * Returns the server list directly on success; on failure, a growable list with one default
     * CalenderDataResponse.
     */
    public List<CalenderDataResponse> getCalenderDataByServiceId(CalenderDataRequest calenderDataRequest){
        List<CalenderDataResponse> calenderDataResponses;
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            calenderDataResponses  = Arrays.asList(restTemplate.postForObject(URL + "getallcalenderdatabyserviceid", calenderDataRequest, CalenderDataResponse[].class));
            return calenderDataResponses;

        } catch (Exception e) {
          calenderDataResponses = new ArrayList<CalenderDataResponse>();
            calenderDataResponses.add(new CalenderDataResponse());
        }
        return calenderDataResponses;
    }

    /**
     * Takes the same SlotRequest type as getallSlotsByBranchAndDate but posts it to
     * getdatewiseslots; failure leaves one default DateWiseSlotsResponse in the pre-built list.
     */
    public List<DateWiseSlotsResponse> getAllSlotsByDates(SlotRequest request) {

        List<DateWiseSlotsResponse> dateWiseSlotsResponseList = new ArrayList<DateWiseSlotsResponse>();
        try {

            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            dateWiseSlotsResponseList = Arrays.asList(restTemplate.postForObject(URL + "getdatewiseslots", request, DateWiseSlotsResponse[].class));


        } catch (Exception e) {
            dateWiseSlotsResponseList.add(new DateWiseSlotsResponse());
        }
        return dateWiseSlotsResponseList;
    }


    /**
     * Posts the franchise id to getallstylersbyfranchiseid; failure or a null array gives an empty
     * list.
     */
    public List<StylerResponse> getAllStylersByFranchiseId(String franchiseId){
        List<StylerResponse> stylerResponseList;
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
             stylerResponseList  = Arrays.asList( restTemplate.postForObject(URL+"getallstylersbyfranchiseid",franchiseId, StylerResponse[].class));

        }catch (Exception e){
            stylerResponseList = new ArrayList<StylerResponse>();
         }
        return stylerResponseList;
    }

    /**
     * getAllReviewsByFranchiseId
     * @param franchiseId
     * @return
     */
    public List<CustomerFeedbacksResponse> getAllReviewsByFranchiseId(String franchiseId){
        // Posts the franchise id to getallcustomerfeedbacksbyfranchiseid; failure yields an empty
        // list.
        List<CustomerFeedbacksResponse>  CustomerFeedbacksResponseList;
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());

            CustomerFeedbacksResponseList = Arrays.asList( restTemplate.postForObject(URL+"getallcustomerfeedbacksbyfranchiseid",franchiseId, CustomerFeedbacksResponse[].class));

        }catch (Exception e){
            CustomerFeedbacksResponseList = new ArrayList<CustomerFeedbacksResponse>();
        }
        return  CustomerFeedbacksResponseList;
    }

/**
 * Posts the customer mobile number to getcustomerreviewstoadmin; failure yields an empty list.
 */
public List<CustomerReviewsResponse>  getCustomerReviewsToAdmin(String customerMobileNumber){
    List<CustomerReviewsResponse> customerReviewsResponseList;

    try {
        RestTemplate restTemplate = new RestTemplate();
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());

        customerReviewsResponseList = Arrays.asList( restTemplate.postForObject(URL+"getcustomerreviewstoadmin",customerMobileNumber, CustomerReviewsResponse[].class));

    }catch (Exception e){
        customerReviewsResponseList = new ArrayList<CustomerReviewsResponse>();
    }
    return  customerReviewsResponseList;

}
    /**
     * Posts the mobile number to getallmanualnotificationbycustomermobilenumber; failure yields an
     * empty list.
     */
    public List<ManualNotificationResponse> getManualNotificationsByCusMobNum(String mobilenumber){
        List<ManualNotificationResponse> manualNotificationResponseList;
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            manualNotificationResponseList  = Arrays.asList( restTemplate.postForObject(URL+"getallmanualnotificationbycustomermobilenumber",mobilenumber, ManualNotificationResponse[].class));
        }catch (Exception e){
            manualNotificationResponseList = new ArrayList<ManualNotificationResponse>();
        }
        return  manualNotificationResponseList;
    }

    /**
     * Returns the server's raw string reply, null on an empty body, and "Failure" when the request
     * throws.
     */
    public String deletemanualnotificationbyid(String notificationId){
        String response;
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            response  = restTemplate.postForObject(URL+"deletemanualnotificationbyid",notificationId, String.class);
        }catch (Exception e){
            e.printStackTrace();
            response = "Failure";
        }
        return  response;
    }




    /**
     * Posts to updatecustomergender; failure marks the object made before the try with status
     * "failure from dao".
     */
    public WebServiceResponse updateCustomerGender(UpdateGenderRequest request){

        serviceResponseObj = new WebServiceResponse();
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            serviceResponseObj  = restTemplate.postForObject(URL + "updatecustomergender", request, WebServiceResponse.class);
        } catch (Exception e) {
            serviceResponseObj.setStatus("failure from dao");
            serviceResponseObj.setMessage("");
        }
        return serviceResponseObj;
    }



    /**
     * Posts to checkloginstatus; the catch builds a fresh object before setting the failure status
     * and empty message.
     */
    public WebServiceResponse checkLoginStatus(LoginStatusRequest loginStatusRequest){
        serviceResponseObj = new WebServiceResponse();
        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            serviceResponseObj  = rest.postForObject(URL + "checkloginstatus", loginStatusRequest, WebServiceResponse.class);

        } catch (Exception e) {
            serviceResponseObj = new WebServiceResponse();
            serviceResponseObj.setStatus("failure from dao");
            serviceResponseObj.setMessage("");
        }
        return serviceResponseObj;
    }



    /**
     * Posts the given string to getfranchisedetailsbyunqid and returns one object, not a list;
     * failure gives a new FranchiseResponse with nothing set here.
     */
    public FranchiseResponse getFranchiseDetailByFranchiseMobileNumber(String franchisemobilenumber){
        FranchiseResponse franchiseResponse;
        try {
            RestTemplate restTemplate = new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            franchiseResponse = restTemplate.postForObject(URL+"getfranchisedetailsbyunqid",franchisemobilenumber,FranchiseResponse.class);
        }catch (Exception e){
            franchiseResponse = new FranchiseResponse();

        }
        return  franchiseResponse;
    }



    /**
     * Posts to refercodeinsert using a local variable; failure returns a blank WebServiceResponse
     * with no status set.
     */
    public WebServiceResponse getreferralcodeStatus(ReferAndEarnRequest referAndEarnRequest){
        WebServiceResponse webServiceResponse1;
        try {
            RestTemplate restTemplate=new RestTemplate();
            restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            webServiceResponse1=restTemplate.postForObject(URL + "refercodeinsert",referAndEarnRequest,WebServiceResponse.class);
        }catch (Exception e){
            webServiceResponse1 = new WebServiceResponse();
         }
        return webServiceResponse1;
    }


    /**
     * Posts the mobile number to refercode and returns the customer record.
     */
    public Customers getreferralcode_totalpoints(String mobileNumber){
        Customers customers;
        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            customers = rest.postForObject(URL + "refercode", mobileNumber, Customers.class);
            // Reading points from a null reply throws, and the catch then returns a new Customers,
            // so an empty body never reaches the caller as null.
            System.out.println("CustomerObj====" + customers.getPoints());
        } catch (Exception e) {
            customers = new Customers();
        }

        return customers;
    }



    /**
     * Static and package-private; it posts to registerdevicetoken, prints the reply or "failure",
     * and returns nothing, so callers get no sign of the outcome.
     */
    static void  registerDeviceToken( DeviceTokenRequest customer ){
        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            String customerObj = rest.postForObject(URL + "registerdevicetoken", customer, String.class);
            System.out.println("CustomerObj====" + customerObj);
        } catch (Exception e) {
            System.out.println("CustomerObj====" + "failure");
        }

    }

    /**
     * Posts to tokenrefresh and only prints the result; a failure is printed as well and not
     * reported to the caller.
     */
    public void tokenRefresh( TokenRefresh refreshToken ){
        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            String out = rest.postForObject(URL + "tokenrefresh", refreshToken, String.class);
            System.out.println("CustomerObj====" + out);
        } catch (Exception e) {
            System.out.println("resutl" + "failure");
        }

    }

    /**
     * Posts the franchise id to getalladvideobyfranchiseid; on failure it prints the stack trace
     * and returns an empty list.
     */
    public List<AdVideo> getalladvideobyfranchiseid( String franchiseId){

        List<AdVideo> advideoList;

        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            advideoList =  Arrays.asList(rest.postForObject(URL + "getalladvideobyfranchiseid", franchiseId, AdVideo[].class));
        } catch (Exception e) {
            e.printStackTrace();
            advideoList = new ArrayList<AdVideo>();


        }

        return advideoList;

    }

    /**
     * Posts the franchise id to getallsliderimagesbyfranchiseid; on failure it prints the stack
     * trace and returns an empty list.
     */
    public List<AdSlider> getallsliderimagesbyfranchiseid( String franchiseId){

        List<AdSlider> adsliderList;

        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            adsliderList =  Arrays.asList(rest.postForObject(URL + "getallsliderimagesbyfranchiseid", franchiseId, AdSlider[].class));
        } catch (Exception e) {
            e.printStackTrace();
            adsliderList = new ArrayList<AdSlider>();
        }

        return adsliderList;

    }


    /**
     * Static, so it needs no instance; it posts with a null request, so no body is sent, and
     * returns null both on failure and on an empty reply, leaving callers to check for null.
     */
    public static String getAppVersion() {
        String appVersion = null;
        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            appVersion = rest.postForObject(URL + "getappversions", null, String.class);
        } catch (Exception e) {
            // on failure the version stays null
        }
        return appVersion;
    }
    /**
     * Posts the request to getpointstransactionrecord; on failure it prints the stack trace and
     * returns an empty list.
     */
    public List<TransactionHistory> getPointstransactionrecord(PointsTransactionsRequest pointsTransactionsRequest){

        List<TransactionHistory> transactionHistoryList;

        try {
            RestTemplate rest = new RestTemplate();
            rest.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
            transactionHistoryList =  Arrays.asList(rest.postForObject(URL + "getpointstransactionrecord", pointsTransactionsRequest, TransactionHistory[].class));
        } catch (Exception e) {
            e.printStackTrace();
            transactionHistoryList = new ArrayList<TransactionHistory>();


        }

        return transactionHistoryList;

    }
}
