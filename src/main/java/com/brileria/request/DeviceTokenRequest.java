/*
 * Registers a device for a customer: mac id, mobile number, device token, device maker, app id and
 * franchise id. The property names match TokenRefresh, so a JSON payload binds to either class.
 * The constructors take the values in a different order, though, so positional calls cannot be
 * swapped between the two.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DeviceTokenRequest {
	
	private String macid;
	private String mobilenumber;
	private String devicetoken;
	private String devicemaker;
	private String appid;
	private String franchiseid;
	
	public DeviceTokenRequest() {
		
	}

	/**
	 * The argument order starts with macid, while TokenRefresh's constructor starts with
	 * mobilenumber; every argument is a String, so a mix-up still compiles.
	 */
	public DeviceTokenRequest(String macid, String mobilenumber, String devicetoken, String devicemaker,String appid, String franchiseid) {
		super();
		this.macid = macid;
		this.mobilenumber = mobilenumber;
		this.devicetoken = devicetoken;
		this.devicemaker = devicemaker;
		this.appid = appid;
		this.franchiseid = franchiseid;
	}

	public String getMacid() {
		return macid;
	}

	public void setMacid(String macid) {
		this.macid = macid;
	}

	public String getMobilenumber() {
		return mobilenumber;
	}

	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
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
