/*
 * Holds one line of a revenue summary, a status with customer count, service count and amount, all
 * kept as Strings for JSON.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RevenueReport {

	
	public RevenueReport() {
		
	}
	/**
	 * Counts and amount arrive already formatted as text, so nothing here can add or compare them
	 * numerically; the four String parameters are matched by position only.
	 */
	public RevenueReport(String status, String noofcustomers, String noofservices, String amount) {
		super();
		this.status = status;
		this.noofcustomers = noofcustomers;
		this.noofservices = noofservices;
		this.amount = amount;
	}
	private String status;
	private String noofcustomers;
	private String noofservices;
	private String amount;
	
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getNoofcustomers() {
		return noofcustomers;
	}
	public void setNoofcustomers(String noofcustomers) {
		this.noofcustomers = noofcustomers;
	}
	public String getNoofservices() {
		return noofservices;
	}
	public void setNoofservices(String noofservices) {
		this.noofservices = noofservices;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	
}
