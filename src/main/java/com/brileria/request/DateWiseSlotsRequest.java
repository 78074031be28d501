/*
 * Requests slots for a given date within one franchise. The date stays a raw string, and Jackson
 * fills date and franchiseid through their setters while ignoring unknown keys.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DateWiseSlotsRequest {

	private String serviceid;
	private String date;
	private String franchiseid;
	
	public DateWiseSlotsRequest() {
		
	}

	public DateWiseSlotsRequest(String date, String franchiseid) {
		super();		
		this.date = date;
		this.franchiseid = franchiseid;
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
	
}
