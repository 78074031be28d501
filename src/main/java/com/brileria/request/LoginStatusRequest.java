/*
 * Asks about the login status of a mobile number for a given login user type. Both values are raw
 * strings, Jackson fills them through the setters, and unknown keys are ignored.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class LoginStatusRequest {
	private String loginusertype;
	private String mobilenumber;
	
	public LoginStatusRequest() {
		
	}

	public LoginStatusRequest(String loginusertype, String mobilenumber) {
		super();
		this.loginusertype = loginusertype;
		this.mobilenumber = mobilenumber;
	}

	public String getLoginusertype() {
		return loginusertype;
	}

	public void setLoginusertype(String loginusertype) {
		this.loginusertype = loginusertype;
	}

	public String getMobilenumber() {
		return mobilenumber;
	}

	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}
}
