/*
 * Request body naming a branch by franchise id, a service and a date, plus a current flag. The
 * date is a plain string, so its format is up to the caller.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CalenderDataRequest {

	private String franchiseid;
	private String serviceid;
	private String date;
	/**
	 * A primitive, so it is false when never set. Its getter is getCurrent, so Jackson names the
	 * property current.
	 */
	private boolean current;

	public CalenderDataRequest() {
	}

	public String getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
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

	public boolean getCurrent() {
		return current;
	}

	public void setCurrent(boolean current) {
		this.current = current;
	}
}
