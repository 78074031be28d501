/*
 * Holds a franchise's details as flat values for JSON output or input, with no logic of its own.
 * Jackson can build it with the empty constructor and setters, ignoring unknown properties, or
 * server code can use the 14-argument constructor that assigns every field in order. Apart from
 * the two coordinates every field is a String, including the ids and createddate, so formatting
 * and parsing stay with the code that fills it.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FranchiseResponse {

	/**
	 * Needed because the full constructor suppresses Java's implicit default one; Jackson uses
	 * this to start from an empty object.
	 */
	public FranchiseResponse() {
		
	}
	/**
	 * Twelve of the fourteen parameters are Strings, so the compiler cannot catch two swapped text
	 * arguments; only latlog and longitude are typed as Double.
	 */
	public FranchiseResponse(String franchiseid, String franchisename, String franchiseimage, String mobilenumber,
			String franchisetiming, String landline, String cityid, String address, Double latlog, Double longitude,
			String facebookUrl, String createddate, String createdbyid, String createdby) {
		super();
		this.franchiseid = franchiseid;
		this.franchisename = franchisename;
		this.franchiseimage = franchiseimage;
		this.mobilenumber = mobilenumber;
		this.franchisetiming = franchisetiming;
		this.landline = landline;
		this.cityid = cityid;
		this.address = address;
		this.latlog = latlog;
		this.longitude = longitude;
		this.facebookUrl = facebookUrl;
		this.createddate = createddate;
		this.createdbyid = createdbyid;
		this.createdby = createdby;
	}
	private String franchiseid;
	private String franchisename;
	private String franchiseimage;
	private String mobilenumber;
	private String franchisetiming;
	private String landline;
	private String cityid;
	private String address;
	/**
	 * latlog and longitude are Double wrappers, so they can be null when unset; callers unboxing
	 * them to double must check first or get a NullPointerException.
	 */
	private Double latlog;
	private Double longitude;
	private String facebookUrl;
	/**
	 * createddate is plain text rather than a Date, so it is copied as a string to and from JSON
	 * with no conversion.
	 */
	private String createddate;
	private String createdbyid;
	private String createdby;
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
	public String getFranchiseimage() {
		return franchiseimage;
	}
	public void setFranchiseimage(String franchiseimage) {
		this.franchiseimage = franchiseimage;
	}
	public String getMobilenumber() {
		return mobilenumber;
	}
	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}
	public String getFranchisetiming() {
		return franchisetiming;
	}
	public void setFranchisetiming(String franchisetiming) {
		this.franchisetiming = franchisetiming;
	}
	public String getLandline() {
		return landline;
	}
	public void setLandline(String landline) {
		this.landline = landline;
	}
	public String getCityid() {
		return cityid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public Double getLatlog() {
		return latlog;
	}
	public void setLatlog(Double latlog) {
		this.latlog = latlog;
	}
	public Double getLongitude() {
		return longitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	public String getFacebookUrl() {
		return facebookUrl;
	}
	public void setFacebookUrl(String facebookUrl) {
		this.facebookUrl = facebookUrl;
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
