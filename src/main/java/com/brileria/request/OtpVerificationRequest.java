/*
 * Submits a one-time code to be checked against a customer mobile number and app id. Jackson binds
 * it and ignores unknown keys.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class OtpVerificationRequest {
	
	private String customermobilenumber;
	private String appid;
	/**
	 * Held as an Integer, so leading zeros are not kept (a code entered as 0123 ends up as 123),
	 * and an absent code leaves null.
	 */
	private Integer otp;
	
	public OtpVerificationRequest() {
		
	}

	public OtpVerificationRequest(String customermobilenumber, String appid, Integer otp) {
		super();
		this.customermobilenumber = customermobilenumber;
		this.appid = appid;
		this.otp = otp;
	}

	public String getCustomermobilenumber() {
		return customermobilenumber;
	}

	public void setCustomermobilenumber(String customermobilenumber) {
		this.customermobilenumber = customermobilenumber;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public Integer getOtp() {
		return otp;
	}

	public void setOtp(Integer otp) {
		this.otp = otp;
	}
}
