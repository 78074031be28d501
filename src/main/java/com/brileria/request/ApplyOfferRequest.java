/*
 * Pairs a booking id with an offer id so that an offer can be applied to that booking. Both are
 * strings bound by Jackson, and unknown JSON keys are ignored.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ApplyOfferRequest {
	
	private String bookingid;
	private String offerid;
	
	public ApplyOfferRequest() {
		
	}

	public ApplyOfferRequest(String bookingid, String offerid) {
		super();
		this.bookingid = bookingid;
		this.offerid = offerid;
	}

	public String getBookingid() {
		return bookingid;
	}

	public void setBookingid(String bookingid) {
		this.bookingid = bookingid;
	}

	public String getOfferid() {
		return offerid;
	}

	public void setOfferid(String offerid) {
		this.offerid = offerid;
	}
}
