/*
 * Records one device registration: a mobile number and gender, a device token, maker, app id and
 * MAC id, a creation date and a franchise id kept as a plain string. Every field is a nullable
 * reference with a getter and setter and no checks, and unknown JSON keys are ignored on read.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerDevices {
	private String _id;
	private String mobilenumber;
	private String gender;
	private String devicetoken;
	private String devicemaker;
	private String appid;
	private String macid;
	/**
	 * The Date is stored and returned as the same instance, so mutating the object returned by
	 * getCreateddate also changes this record.
	 */
	private Date createddate;
	/**
	 * The franchise is kept as an id string rather than a Franchise object, unlike the
	 * referral-point types, so getting its details needs a separate lookup.
	 */
	private String franchiseid;
	
	public CustomerDevices() {
		super();
	}


	public CustomerDevices(String _id, String mobilenumber, String gender, String devicetoken, String devicemaker,
			String appid, String macid, Date createddate, String franchiseid) {
		super();
		this._id = _id;
		this.mobilenumber = mobilenumber;
		this.gender = gender;
		this.devicetoken = devicetoken;
		this.devicemaker = devicemaker;
		this.appid = appid;
		this.macid = macid;
		this.createddate = createddate;
		this.franchiseid = franchiseid;
	}


	public String getId() {
		return _id;
	}

	public void setId(String _id) {
		this._id = _id;
	}

	public String getMobilenumber() {
		return mobilenumber;
	}

	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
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

	public String getMacid() {
		return macid;
	}

	public void setMacid(String macid) {
		this.macid = macid;
	}

	public Date getCreateddate() {
		return createddate;
	}

	public void setCreateddate(Date createddate) {
		this.createddate = createddate;
	}

	public String getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}
	
	
}
