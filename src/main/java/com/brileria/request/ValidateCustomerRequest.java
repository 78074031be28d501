/*
 * Carries five string fields describing a customer's mobile number and the calling app and device,
 * and can be read from JSON by Jackson through the no-argument constructor and setters; JSON keys
 * that match no setter are skipped instead of raising an error.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ValidateCustomerRequest {
	
	private String  mobilenumber;

private String  appid;

private String  devicetoken;

private String  devicemaker;
	
	private String macid;

	
		/**
		 * Jackson needs this empty constructor to create the object before it calls the setters,
		 * so every field stays null until its key is present in the input.
		 */
		public ValidateCustomerRequest() {
			
			}

		public ValidateCustomerRequest(String mobilenumber, String appid, String devicetoken, String devicemaker,
				String macid) {
			
			this.mobilenumber = mobilenumber;
			this.appid = appid;
			this.devicetoken = devicetoken;
			this.devicemaker = devicemaker;
			this.macid = macid;
		}

		public String getMobilenumber() {
			return mobilenumber;
		}

		public void setMobilenumber(String mobilenumber) {
			this.mobilenumber = mobilenumber;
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

		public String getDevicemaker() {
			return devicemaker;
		}

		public void setDevicemaker(String devicemaker) {
			this.devicemaker = devicemaker;
		}

		public String getMacid() {
			return macid;
		}

		public void setMacid(String macid) {
			this.macid = macid;
		}

		
		}
