/*
 * Carries a referral: a customer number, the referring customer's code, the app id and the
 * franchise id. Jackson derives the JSON keys from the accessors, so they must be customerNo and
 * referingCustomerCode in exactly that spelling and case. A key spelled referringCustomerCode
 * would be dropped by ignoreUnknown and leave the field null.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ReferAndEarnRequest {
	private String customerNo;
	private String referingCustomerCode;
	private String appid;
	private String franchiseid;

	public ReferAndEarnRequest() {
		
	}
	
	public ReferAndEarnRequest(String customerNo, String referingCustomerCode, String appid, String franchiseid) {
		super();
		this.customerNo = customerNo;
		this.referingCustomerCode = referingCustomerCode;
		this.appid = appid;
		this.franchiseid = franchiseid;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}

	public String getReferingCustomerCode() {
		return referingCustomerCode;
	}

	public void setReferingCustomerCode(String referingCustomerCode) {
		this.referingCustomerCode = referingCustomerCode;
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
