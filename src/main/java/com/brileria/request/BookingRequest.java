/*
 * Carries a new booking: customer mobile number, service id, date, slot time, offer id, points and
 * franchise id. Date and slot time stay raw strings here, so their format is only checked by
 * whatever code parses them. Jackson fills the object through the setters and skips unknown keys.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class BookingRequest {
	
	private String customermbno;
	private String servicesid;
	private String date;
	private String slottime;
	private String offerid;
	/**
	 * Boxed Integer: a payload without points leaves it null rather than zero, so callers that
	 * unbox it must check first.
	 */
	private Integer points;
	private String franchiseid;
	
	public BookingRequest() {
	}

	public BookingRequest(String customermbno, String servicesid, String date, String slottime, String offerid,
			Integer points, String franchiseid) {
		super();
		this.customermbno = customermbno;
		this.servicesid = servicesid;
		this.date = date;
		this.slottime = slottime;
		this.offerid = offerid;
		this.points = points;
		this.franchiseid = franchiseid;
	}

	public String getCustomermbno() {
		return customermbno;
	}

	public void setCustomermbno(String customermbno) {
		this.customermbno = customermbno;
	}

	public String getServicesid() {
		return servicesid;
	}

	public void setServicesid(String servicesid) {
		this.servicesid = servicesid;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getSlottime() {
		return slottime;
	}

	public void setSlottime(String slottime) {
		this.slottime = slottime;
	}

	public String getOfferid() {
		return offerid;
	}

	public void setOfferid(String offerid) {
		this.offerid = offerid;
	}

	public Integer getPoints() {
		return points;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public String getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}

}
