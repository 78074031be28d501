/*
 * Carries the device details sent when a token is re-registered: mobile number, device maker, app
 * id, device token, mac id and franchise id, all plain strings with no checks. Jackson builds it
 * through the no-argument constructor and the setters. ignoreUnknown makes extra JSON keys get
 * dropped instead of failing the read.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TokenRefresh {
	
	private String mobilenumber;
	private String devicemaker;
	private String appid;
	private String devicetoken;
	private String macid;
	private String franchiseid;
	
	/**
	 * Jackson needs this constructor: it creates the object empty and then fills each field
	 * through its setter, so any key absent from the JSON leaves that field null.
	 */
	public TokenRefresh() {
		
	}
	
	public TokenRefresh(String mobilenumber, String devicemaker, String appid, String devicetoken, String macid, String franchiseid) {
		this.mobilenumber = mobilenumber;
		this.devicemaker = devicemaker;
		this.appid = appid;
		this.devicetoken = devicetoken;
		this.macid = macid;
		this.franchiseid = franchiseid;
	}

	public String getMobilenumber() {
		return mobilenumber;
	}

	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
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

	

	

	public String getDevicetoken() {
		return devicetoken;
	}

	public void setDevicetoken(String devicetoken) {
		this.devicetoken = devicetoken;
	}

	public String getMacid() {
		return macid;
	}

	public void setMacid(String macid) {
		this.macid = macid;
	}
	
	public String getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}

	
}
