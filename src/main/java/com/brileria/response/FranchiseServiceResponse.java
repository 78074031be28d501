/*
 * Groups a loyalty flag, a list of Services and a Franchise into one JSON-ready object, built
 * either empty for Jackson or all at once by the three-argument constructor.
 */
package com.brileria.response;

import com.brileria.pojos.Franchise;
import com.brileria.pojos.Services;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FranchiseServiceResponse {

	public FranchiseServiceResponse(){

	}
    private Boolean loyaltyPointsEnable;

	
	private List<Services> services;
	
	private Franchise franchiseObj;
	
	/**
	 * Stores the list reference as given, so later changes to the caller's list show up here; a
	 * null Boolean means the flag was never set.
	 */
	public FranchiseServiceResponse(Boolean loyaltyPointsEnable,List<Services> services,Franchise franchiseObj) {
		this.loyaltyPointsEnable=loyaltyPointsEnable;
		this.services=services;
		this.franchiseObj=franchiseObj;
	}


	public Franchise getFranchiseObj() {
		return franchiseObj;
	}
	public void setFranchiseObj(Franchise franchiseObj) {
		this.franchiseObj = franchiseObj;
	}
	
	
	public Boolean getLoyaltyPointsEnable() {
		return loyaltyPointsEnable;
	}

	public void setLoyaltyPointsEnable(Boolean loyaltyPointsEnable) {
		this.loyaltyPointsEnable = loyaltyPointsEnable;
	}

	public List<Services> getServices() {
		return services;
	}

	public void setServices(List<Services> services) {
		this.services = services;
	}
	
	
}
