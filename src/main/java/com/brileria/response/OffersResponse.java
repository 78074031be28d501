/*
 * Carries one offer's details as text for JSON, with its franchise id and name alongside, and has
 * no behaviour beyond getters and setters. Jackson builds it through the empty constructor and
 * setters, ignoring unknown properties; server code can instead fill all eleven fields through the
 * full constructor.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OffersResponse {

	/**
	 * Required for Jackson, since the declared full constructor removes Java's implicit
	 * no-argument one.
	 */
	public OffersResponse() {
	
	}
	
	/**
	 * All eleven parameters are Strings assigned in order, so a swapped pair such as enddate and
	 * createddate compiles and stores each date in the other's field.
	 */
	public OffersResponse(String offerid, String franchiseid, String franchisename, String title, String offerimage,
			String shortdescription, String longdescription, String enddate, String createddate, String createdbyid,
			String createdby) {
		super();
		this.offerid = offerid;
		this.franchiseid = franchiseid;
		this.franchisename = franchisename;
		this.title = title;
		this.offerimage = offerimage;
		this.shortdescription = shortdescription;
		this.longdescription = longdescription;
		this.enddate = enddate;
		this.createddate = createddate;
		this.createdbyid = createdbyid;
		this.createdby = createdby;
	}
	private String offerid;
	private String franchiseid;
	private String franchisename;
	private String title;
	private String offerimage;
	private String shortdescription;
	private String longdescription;
	/**
	 * enddate and createddate are stored as text, so comparing them as dates needs parsing
	 * elsewhere; string order matches date order only for formats written year first.
	 */
	private String enddate;
	private String createddate;
	private String createdbyid;
	private String createdby;
	public String getOfferid() {
		return offerid;
	}
	public void setOfferid(String offerid) {
		this.offerid = offerid;
	}
	public String getFranchiseid() {
		return franchiseid;
	}
	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}
	public String getFranchisename() {
		return franchisename;
	}
	public void setFranchisename(String franchisename) {
		this.franchisename = franchisename;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getOfferimage() {
		return offerimage;
	}
	public void setOfferimage(String offerimage) {
		this.offerimage = offerimage;
	}
	public String getShortdescription() {
		return shortdescription;
	}
	public void setShortdescription(String shortdescription) {
		this.shortdescription = shortdescription;
	}
	public String getLongdescription() {
		return longdescription;
	}
	public void setLongdescription(String longdescription) {
		this.longdescription = longdescription;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	public String getCreateddate() {
		return createddate;
	}
	public void setCreateddate(String createddate) {
		this.createddate = createddate;
	}
	public String getCreatedbyid() {
		return createdbyid;
	}
	public void setCreatedbyid(String createdbyid) {
		this.createdbyid = createdbyid;
	}
	public String getCreatedby() {
		return createdby;
	}
	public void setCreatedby(String createdby) {
		this.createdby = createdby;
	}
}
