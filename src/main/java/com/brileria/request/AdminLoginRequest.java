/*
 * Carries an admin sign-in: username and password plus the device token, device maker, app id and
 * franchise id of the device in use. It is a plain Jackson-bound holder with no validation.
 * Unknown JSON keys are ignored, and any field left out of the payload stays null.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class AdminLoginRequest {
	
	private String username;
	private String password;
	private String devicetoken;
	private String devicemaker;
	private String appid;
	private String franchiseid;
	
	/**
	 * Jackson uses this constructor before calling the setters; the explicit super() adds nothing
	 * beyond the implicit call.
	 */
	public AdminLoginRequest() {
		super();
	}

	
	/**
	 * All six arguments are Strings, so passing two in the wrong order still compiles and stores
	 * values in the wrong fields.
	 */
	public AdminLoginRequest(String username, String password, String devicetoken, String devicemaker, String appid,
			String franchiseid) {
		super();
		this.username = username;
		this.password = password;
		this.devicetoken = devicetoken;
		this.devicemaker = devicemaker;
		this.appid = appid;
		this.franchiseid = franchiseid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	public String getDevicetoken() {
		return devicetoken;
	}

	public void setDevicetoken(String devicetoken) {
		this.devicetoken = devicetoken;
	}

	public String getDevicemaker() {
		return devicemaker;
	}

	public void setDevicemaker(String devicemaker) {
		this.devicemaker = devicemaker;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}	
	
	public String getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}	
	
}
