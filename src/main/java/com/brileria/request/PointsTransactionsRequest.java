/*
 * Looks up points transactions for a mobile number within a franchise. The JSON key is franchiseId
 * with a capital I, from getFranchiseId, so by default a lowercase franchiseid key is dropped as
 * unknown and the field stays null.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class PointsTransactionsRequest {
	
	private String mobilenumber;
	private String franchiseId;
	
	public PointsTransactionsRequest() {
		
	}

	public PointsTransactionsRequest(String mobilenumber, String franchiseId) {
		super();
		this.mobilenumber = mobilenumber;
		this.franchiseId = franchiseId;
	}

	public String getMobilenumber() {
		return mobilenumber;
	}

	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}

	public String getFranchiseId() {
		return franchiseId;
	}

	public void setFranchiseId(String franchiseId) {
		this.franchiseId = franchiseId;
	}
	

}
