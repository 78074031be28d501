/*
 * Client for the admin-side web service: customers, revenue reports, booking status changes,
 * notifications, loyalty points, franchise services and gallery images. Every method makes a new
 * RestTemplate, adds a Jackson JSON converter, POSTs its payload to URL plus an endpoint name, and
 * maps the JSON reply to its return type. Each method catches any exception and returns a fallback
 * instead: an empty list, a WebServiceResponse with status "failure from dao", zeroed figures, or
 * null. getAllAdminBookingList also groups the fetched bookings by status.
 */
package com.brileria.manjuslongesalon.dao;

import com.brileria.manjuslongesalon.staticpojos.UniqueBookingResponse;
import com.brileria.pojos.Customers;
import com.brileria.pojos.FranchiseServices;
import com.brileria.request.FranchiseServiceReq;
import com.brileria.request.GalleryImageRequest;
import com.brileria.request.ManualNotificationRequest;
import com.brileria.request.RevenueReportRequest;
import com.brileria.request.UpdateFranchiseServiceReq;
import com.brileria.response.BookingCountResponse;
import com.brileria.response.BookingResponse;
import com.brileria.response.FranchiseServiceResponse;
import com.brileria.response.RedeemPointResponse;
import com.brileria.response.RevenueReport;
import com.brileria.response.WebServiceResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class AdminConsumtion {
	private static final String URL = com.brileria.manjuslongesalon.appconfig.AppConfiguration.URL_WS;
	/**
	 * The WebServiceResponse methods share this field. Each call replaces it with a fresh object
	 * before posting, and a later call on the same instance overwrites it.
	 */
	private WebServiceResponse serviceResponseObj;
	
	

	public List<Customers> getAllAdminCustomersByFranchiseId(String franchiseId){
		RestTemplate restTemplate;
		Customers customers[];
		List<Customers> customersList=null;
		try{
		restTemplate=new RestTemplate();
		// The converter lets the Customers[] reply be read from JSON. The franchiseId string is
		// sent as the raw request body.
		restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
		customers=restTemplate.postForObject(URL+"getallcustomerbyfranchiseid", franchiseId, Customers[].class);
		// Arrays.asList gives a fixed-size list backed by the array, while the failure path gives
		// a growable ArrayList. Callers should therefore not add to or remove from the result. A
		// null reply body makes asList throw, which also ends in the empty list.
		customersList=Arrays.asList(customers);
		}catch(Exception e){
			customersList=new ArrayList<Customers>();
		}
		return customersList;
    }

	public List<RevenueReport> getReportsByFranchiseId(RevenueReportRequest reportRequest){
		RestTemplate restTemplate;
		RevenueReport report[];
		List<RevenueReport> reportList=null;
		try{
			restTemplate=new RestTemplate();
			
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			report=restTemplate.postForObject(URL+"getreportbyfranchiseid", reportRequest, RevenueReport[].class);
			reportList=Arrays.asList(report);
			
		}catch(Exception e){
			// A network or parsing failure is reported as an empty list, exactly like a franchise
			// that has no reports.
			reportList=new ArrayList<RevenueReport>();
		}
		return reportList;
	}
    
 //update status code
	public WebServiceResponse updateBookingCtatusByConfirmed(String bookingid){
		// The object is created before the call so the catch has something to mark with "failure
		// from dao". A successful post replaces it with the server's reply.
		serviceResponseObj=new WebServiceResponse();
		RestTemplate restTemplate;
		try{
			restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			serviceResponseObj=restTemplate.postForObject(URL+"updatebookingstatusbyconfirmed", bookingid, WebServiceResponse.class);
		}catch(Exception e){
		    serviceResponseObj.setStatus("failure from dao");
		    serviceResponseObj.setMessage("");
		}
		return serviceResponseObj;
	}
	
	/**
	 * The booking id is posted as the raw body. Callers learn of success or failure only through
	 * the returned status, never through an exception.
	 */
	public WebServiceResponse rejectBookingByBookingId(String bookignId){
		serviceResponseObj=new WebServiceResponse();
		RestTemplate restTemplate;
		try{
			restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			serviceResponseObj=restTemplate.postForObject(URL+"updatebookingstatusbyrejected", bookignId,WebServiceResponse.class);
		}catch(Exception e){
			serviceResponseObj.setStatus("failure from dao");
		    serviceResponseObj.setMessage("");
		}
		
		
		return serviceResponseObj;
	}
   
	public WebServiceResponse updateBookingCtatusByCompleted(String bookingid){
		serviceResponseObj=new WebServiceResponse();
		RestTemplate restTemplate;
		try{
			restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			serviceResponseObj=restTemplate.postForObject(URL+"updatebookingstatusbycompleted", bookingid,WebServiceResponse.class);
		}catch(Exception e){
			serviceResponseObj.setStatus("failure from dao");
		    serviceResponseObj.setMessage("");
		}
		
		
		return serviceResponseObj;
	}
	
	
	/**
	 * Fetches all bookings of the franchise and returns one UniqueBookingResponse per distinct
	 * status id, in first-seen order, each holding every booking with that id. Example: status ids
	 * 2,1,2,3 give group 2 with bookings 0 and 2, group 1 with booking 1, and group 3 with booking
	 * 3. A failed fetch yields an empty result.
	 */
	public static ArrayList<UniqueBookingResponse> getAllAdminBookingList(String franchiseId){
		ArrayList<UniqueBookingResponse> uniqueBookingList=new ArrayList<UniqueBookingResponse>();
		
		List<BookingResponse> uniqueBookingResponses=new ArrayList<BookingResponse>();
		List<BookingResponse> bookingResponses=null;
		try{
		RestTemplate restTemplate=new RestTemplate();
		restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
		BookingResponse[] bookingArray=restTemplate.postForObject(URL+"getallbookingsbyfranchiseid", franchiseId, BookingResponse[].class);
		bookingResponses=Arrays.asList(bookingArray);
		}catch(Exception e){
		
			bookingResponses=new ArrayList<BookingResponse>();
		}

		try{
			// collect one booking per distinct status id
			for(int i=0;i<bookingResponses.size();i++)
			{
				// This seeds the list with the first booking. The count below then finds that
				// booking once, so it is not added a second time.
				if(uniqueBookingResponses.isEmpty())
				{
					uniqueBookingResponses.add(bookingResponses.get(i));

				}
				// Counts how many kept bookings already have this status id. Zero means the status
				// is new, and this booking is kept as the representative whose status name labels
				// the group.
				int equalCount=0;
				for(int j=0;j<uniqueBookingResponses.size();j++)
				{
					// A null status id throws here. The outer catch then ends the work, and the
					// method returns whatever groups were added before the throw.
					if(bookingResponses.get(i).getStatusid().equals(uniqueBookingResponses.get(j).getStatusid()))
					{equalCount++;}
				}
				if(equalCount==0)
				{
					uniqueBookingResponses.add(bookingResponses.get(i));
				}

			}

			// group all bookings under their status
			for(int i=0;i<uniqueBookingResponses.size();i++)
			{
				// Second pass: for each representative, scans all bookings again and collects
				// those with the same status id, keeping their fetch order. This work grows with
				// the square of the number of bookings.
				List<BookingResponse> finallist=new ArrayList<BookingResponse>();
				for(int j=0;j<bookingResponses.size();j++)
				{
					if(uniqueBookingResponses.get(i).getStatusid().equals(bookingResponses.get(j).getStatusid()))
					{
						finallist.add(bookingResponses.get(j));
					}

				}
				UniqueBookingResponse uniqueBooking=new UniqueBookingResponse();
				uniqueBooking.setStatusid(uniqueBookingResponses.get(i).getStatusid());
				// The group's label comes from the status text of the first booking seen with that
				// id.
				uniqueBooking.setStatusname(uniqueBookingResponses.get(i).getStatus());
				uniqueBooking.setStatuswisebookingList(finallist);
				uniqueBookingList.add(uniqueBooking);


			}
		}catch(Exception e)
		{
			uniqueBookingResponses=new ArrayList<BookingResponse>();
		}
return uniqueBookingList;

	}
	
	
	/**
	 * Uses the same endpoint as getAllAdminBookingList but keeps only bookings whose status text
	 * is exactly "Pending". The constant comes first, so a null status simply fails the test.
	 */
	public List<BookingResponse> getAllPendingBookingByFranchiseId(String franchiseId){
		List<BookingResponse> bookingResponses=new ArrayList<BookingResponse>();
		try{
		RestTemplate restTemplate=new RestTemplate();
		restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
		BookingResponse[] bookingArray=restTemplate.postForObject(URL+"getallbookingsbyfranchiseid", franchiseId, BookingResponse[].class);
			for(BookingResponse booking:bookingArray){
				if("Pending".equals(booking.getStatus())){
					bookingResponses.add(booking);
				}
			}
		}catch(Exception e){
		
			// On failure the list holds one blank BookingResponse, so an empty list always means
			// success with no pending bookings.
			bookingResponses.add(new BookingResponse());
		}
		return bookingResponses;

	}
	public WebServiceResponse sendManualNotification(ManualNotificationRequest notificationRequest){
	    serviceResponseObj=new WebServiceResponse();
		RestTemplate restTemplate;
		try{
			restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			serviceResponseObj=restTemplate.postForObject(URL+"sendmanualnotification", notificationRequest, WebServiceResponse.class);
		}catch(Exception e){
		     serviceResponseObj.setStatus("failure from dao");
		     serviceResponseObj.setMessage("failure");
		}
	     return serviceResponseObj;
	}
	
	
    
	/**
	 * When the call throws, the fresh object has its cancelled, confirmed and pending counts set
	 * to zero and is returned.
	 */
	public BookingCountResponse bookingCountResponse(String franchiseId){
		RestTemplate restTemplate;
		BookingCountResponse bookingCountResponse=new BookingCountResponse();
		try{
			restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			bookingCountResponse=restTemplate.postForObject(URL+"bookingcount", franchiseId, BookingCountResponse.class);
		}catch(Exception e){
			e.printStackTrace();
			bookingCountResponse.setCancalledcount(0);
			bookingCountResponse.setConfirmedcount(0);
			bookingCountResponse.setPendingcount(0);
		}
		
		return bookingCountResponse;
	}

	/**
	 * Static method. The reply is returned as raw text, or null when the call fails.
	 */
	public static  String getPointstoredeem(String payload){
		String pointstoredeem=null;
		try{
			RestTemplate restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			pointstoredeem=restTemplate.postForObject(URL+"getpointstoredeem",payload,String.class);
		}catch(Exception e){
		}
		return pointstoredeem;
	}

	/**
	 * The payload string is sent unchanged. When the call fails, all three amounts on the returned
	 * object are 0.0.
	 */
	public RedeemPointResponse getpriceafterredeempoints(String payload){
		RedeemPointResponse redeemPointResponse=new RedeemPointResponse();
		try{
			RestTemplate restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			redeemPointResponse=restTemplate.postForObject(URL+"getpriceafterredeempoints", payload, RedeemPointResponse.class);
		}catch(Exception e){
			redeemPointResponse.setAmountByPoints(0.0);
			redeemPointResponse.setPriceAfterRedeemPoint(0.0);
			redeemPointResponse.setPriceBeforeRedeemPoint(0.0);
	}
		return redeemPointResponse;
	}

	/**
	 * Posts the payload to the redeempoints endpoint. A failure comes back as status "failure from
	 * dao".
	 */
	public WebServiceResponse getredeempoints(String payload){
		serviceResponseObj=new WebServiceResponse();
		try{
			RestTemplate restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			serviceResponseObj=restTemplate.postForObject(URL+"redeempoints",payload,WebServiceResponse.class);
		}catch(Exception e){
			serviceResponseObj.setStatus("failure from dao");
			serviceResponseObj.setMessage("");
	}
		return serviceResponseObj;
	}

	/**
	 * Static method. A failure returns a newly constructed FranchiseServiceResponse rather than
	 * null.
	 */
	public static FranchiseServiceResponse getallservicesbygender(FranchiseServiceReq franchiseServiceReq){
		FranchiseServiceResponse franchiseServiceResponse=null;
		try{
			RestTemplate restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			franchiseServiceResponse=restTemplate.postForObject(URL+"getallservicesbygender", franchiseServiceReq, FranchiseServiceResponse.class);
		}catch(Exception e){
			franchiseServiceResponse=new FranchiseServiceResponse();
		}
		return franchiseServiceResponse;
	}
	public WebServiceResponse addFranchiseServices(FranchiseServices franchiseServices){
		serviceResponseObj=new WebServiceResponse();
		try{
			RestTemplate restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			serviceResponseObj=restTemplate.postForObject(URL+"addfranchiseservices", franchiseServices, WebServiceResponse.class);
		}catch(Exception e){
			serviceResponseObj.setStatus("failure from dao");
			serviceResponseObj.setMessage("");
		}
		return serviceResponseObj;
	}

	
	/**
	 * Returns a boxed Boolean that is null when the call fails. Callers must therefore check for
	 * null before unboxing, and treat it as different from false.
	 */
	public Boolean getisloyaltypointenable(String franchiseId){
		Boolean isEnableLoyaltypoints = null;
		try{
			RestTemplate restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			isEnableLoyaltypoints=restTemplate.postForObject(URL+"getisloyaltypointenable",franchiseId,Boolean.class);
		}catch(Exception e){
			
		}
		return isEnableLoyaltypoints;
	}
	
	
	/**
	 * The whole UpdateFranchiseServiceReq is serialised to JSON as the body. A failure is reported
	 * only through the returned status.
	 */
	public WebServiceResponse updatefranchiseservices(UpdateFranchiseServiceReq updateFranchiseServiceReq){
		serviceResponseObj=new WebServiceResponse();
		try{
			RestTemplate restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			serviceResponseObj=restTemplate.postForObject(URL+"updatefranchiseservices", updateFranchiseServiceReq, WebServiceResponse.class);
		}catch(Exception e){
			serviceResponseObj.setStatus("failure from dao");
			serviceResponseObj.setMessage("");
		}
		return serviceResponseObj;
	}

	/**
	 * The GalleryImageRequest is sent as the JSON body. A failure comes back as status "failure
	 * from dao" with an empty message.
	 */
	public WebServiceResponse addfranchisegalleryimages(GalleryImageRequest request){
		serviceResponseObj=new WebServiceResponse();
		try{
			RestTemplate restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			serviceResponseObj=restTemplate.postForObject(URL+"addfranchisegalleryimages",request,WebServiceResponse.class);
		}catch(Exception e){
			serviceResponseObj.setStatus("failure from dao");
			serviceResponseObj.setMessage("");
	}
		return serviceResponseObj;
	}
	
	/**
	 * The image id is sent as the raw request body, in the same way the booking methods send their
	 * ids.
	 */
	public WebServiceResponse deletefranchisegalleryimages(String imageid){
		serviceResponseObj=new WebServiceResponse();
		try{
			RestTemplate restTemplate=new RestTemplate();
			restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
			serviceResponseObj=restTemplate.postForObject(URL+"deletefranchisegalleryimages",imageid,WebServiceResponse.class);
		}catch(Exception e){
			serviceResponseObj.setStatus("failure from dao");
			serviceResponseObj.setMessage("");
	}
		return serviceResponseObj;
	}

}
