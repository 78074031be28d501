/*
 * Names the booking to cancel by its booking number and carries a free-text remark. Both are
 * strings; missing keys leave them null and unknown keys are ignored.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CancelBookingRequest {
	
	private String bookingnumber;
	private String remark;
	
	public CancelBookingRequest() {
		
	}

	public CancelBookingRequest(String bookingnumber,String remark) {
		super();
		this.bookingnumber = bookingnumber;
		this.remark = remark;
	}

	public String getBookingnumber() {
		return bookingnumber;
	}

	public void setBookingnumber(String bookingnumber) {
		this.bookingnumber = bookingnumber;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
}
