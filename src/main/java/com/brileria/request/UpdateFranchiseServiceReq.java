/*
 * Updates one franchise service entry, named by franchiseServiceId and franchiseId, with new
 * loyalty points, a price and an offer price. Jackson fills the object through the setters and
 * skips unknown keys. Both id keys use a capital I, so by default a lowercase franchiseid is not
 * matched.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class UpdateFranchiseServiceReq {
		
		/**
		 * These are boxed types: any value left out of the payload is null rather than 0, so code
		 * that unboxes them must check first.
		 */
		private Integer loyaltypoints;
		/**
		 * Double is binary floating point, so decimal prices are approximations; 0.1 + 0.2 gives
		 * 0.30000000000000004, which matters if amounts are compared exactly.
		 */
		private Double actualprice;
		private Double actualofferprice;	
		private String franchiseServiceId;	
		private String franchiseId;

		public UpdateFranchiseServiceReq() {
			
		}
		
		public UpdateFranchiseServiceReq(Integer loyaltypoints, Double actualprice, Double actualofferprice,
				String franchiseServiceId, String franchiseId) {
			super();
			this.loyaltypoints = loyaltypoints;
			this.actualprice = actualprice;
			this.actualofferprice = actualofferprice;
			this.franchiseServiceId = franchiseServiceId;
			this.franchiseId = franchiseId;
		}

		public Integer getLoyaltypoints() {
			return loyaltypoints;
		}

		public void setLoyaltypoints(Integer loyaltypoints) {
			this.loyaltypoints = loyaltypoints;
		}

		public Double getActualprice() {
			return actualprice;
		}

		public void setActualprice(Double actualprice) {
			this.actualprice = actualprice;
		}

		public Double getActualofferprice() {
			return actualofferprice;
		}

		public void setActualofferprice(Double actualofferprice) {
			this.actualofferprice = actualofferprice;
		}
		
		public String getFranchiseServiceId() {
			return franchiseServiceId;
		}

		public void setFranchiseServiceId(String franchiseServiceId) {
			this.franchiseServiceId = franchiseServiceId;
		}

		public String getFranchiseId() {
			return franchiseId;
		}

		public void setFranchiseId(String franchiseId) {
			this.franchiseId = franchiseId;
		}		

}
