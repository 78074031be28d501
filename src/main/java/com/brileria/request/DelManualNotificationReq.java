/*
 * Identifies a manually sent notification to delete by its notification id, together with a
 * customer mobile number and a franchise id. All three are strings that Jackson reads through the
 * setters. Keys not present stay null, and extra keys are ignored.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DelManualNotificationReq {
	private String notificationid;
	private String customermobile;
	private String franchiseid;
	
	public DelManualNotificationReq() {
		
	}

	public DelManualNotificationReq(String notificationid, String customermobile, String franchiseid) {
		super();
		this.notificationid = notificationid;
		this.customermobile = customermobile;
		this.franchiseid = franchiseid;
	}

	public String getNotificationid() {
		return notificationid;
	}

	public void setNotificationid(String notificationid) {
		this.notificationid = notificationid;
	}

	public String getCustomermobile() {
		return customermobile;
	}

	public void setCustomermobile(String customermobile) {
		this.customermobile = customermobile;
	}

	public String getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}
}
