/*
 * Asks for a count scoped by franchise id and user type. Both are raw strings with no checks, and
 * Jackson drops any extra JSON keys while reading it.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CountRequest {
	private String franchiseid;
	private String usertype;
	
	public CountRequest() {
		
	}

	public CountRequest(String franchiseid, String usertype) {
		this.franchiseid = franchiseid;
		this.usertype = usertype;
	}

	public String getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}

	public String getUsertype() {
		return usertype;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}
	
}
