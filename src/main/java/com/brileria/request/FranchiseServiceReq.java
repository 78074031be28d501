/*
 * Selects a franchise's services by gender and franchise id. The class has no ignoreUnknown
 * annotation, so whether extra JSON keys fail the read depends on the mapper's own settings.
 */
package com.brileria.request;

public class FranchiseServiceReq {
	private String gender;
	private String franchiseid;
	
	public FranchiseServiceReq() {
		
	}

	public FranchiseServiceReq(String gender, String franchiseid) {
		super();
		this.gender = gender;
		this.franchiseid = franchiseid;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}
	
}
