/*
 * Reports a price before and after redeeming points and the amount covered by points, as three
 * nullable Doubles set by the constructor or by Jackson.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RedeemPointResponse {

	
	public RedeemPointResponse() {
		
	}
	/**
	 * Stores the three values as given without computing any of them from the others; built with
	 * 500.0, 100.0 and 400.0, the getters return exactly those numbers.
	 */
	public RedeemPointResponse(Double priceBeforeRedeemPoint, Double amountByPoints, Double priceAfterRedeemPoint) {
		super();
		this.priceBeforeRedeemPoint = priceBeforeRedeemPoint;
		this.amountByPoints = amountByPoints;
		this.priceAfterRedeemPoint = priceAfterRedeemPoint;
	}
	private Double priceBeforeRedeemPoint;
	private Double amountByPoints;
	private Double priceAfterRedeemPoint;
	
	
	public Double getAmountByPoints() {
		return amountByPoints;
	}
	public void setAmountByPoints(Double amountByPoints) {
		this.amountByPoints = amountByPoints;
	}
	public Double getPriceBeforeRedeemPoint() {
		return priceBeforeRedeemPoint;
	}
	public void setPriceBeforeRedeemPoint(Double priceBeforeRedeemPoint) {
		this.priceBeforeRedeemPoint = priceBeforeRedeemPoint;
	}
	public Double getPriceAfterRedeemPoint() {
		return priceAfterRedeemPoint;
	}
	public void setPriceAfterRedeemPoint(Double priceAfterRedeemPoint) {
		this.priceAfterRedeemPoint = priceAfterRedeemPoint;
	}
	
	
}
