/*
 * Requests slots for a service on a date within a franchise, with a flag for the current date.
 * Jackson fills the object through the setters and drops unknown keys.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SlotRequest {
	
	private String serviceid;
	private String date;
	private String franchiseid;
	/**
	 * Boxed Boolean with three states: true, false, and null when the key is missing. Unboxing a
	 * null throws NullPointerException, so test it with Boolean.TRUE.equals or a null check.
	 */
	private Boolean currentdate;
	
	public SlotRequest() {
		
	}

	public SlotRequest(String serviceid, String date, String franchiseid, Boolean currentdate) {
		super();
		this.serviceid = serviceid;	
		this.date = date;
		this.franchiseid = franchiseid;
		this.currentdate = currentdate;
	}

	public String getServiceid() {
		return serviceid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}

	public Boolean getCurrentdate() {
		return currentdate;
	}

	public void setCurrentdate(Boolean currentdate) {
		this.currentdate = currentdate;
	}
	
}
