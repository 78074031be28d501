/*
 * Pairs a customer mobile number with a password to be saved. The password arrives as a plain
 * string and is held exactly as received, with no length or content checks here. Unknown JSON keys
 * are ignored.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SavePasswordRequest {
	
	private String customermobilenumber;
	private String password;

	public SavePasswordRequest() {
		
	}
	
	public SavePasswordRequest(String customermobilenumber, String password) {
		super();
		this.customermobilenumber = customermobilenumber;
		this.password = password;
	}

	public String getCustomermobilenumber() {
		return customermobilenumber;
	}

	public void setCustomermobilenumber(String customermobilenumber) {
		this.customermobilenumber = customermobilenumber;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
}
