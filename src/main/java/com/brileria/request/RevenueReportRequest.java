/*
 * Request body for a revenue report on one branch over a date range. The from and to dates are
 * plain strings, so their format is set by the caller and is not checked here.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class RevenueReportRequest {

	private String franchiseid;
	private String fromdate;
	private String todate;

	public RevenueReportRequest() {
	}

	public String getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}

	public String getFromdate() {
		return fromdate;
	}

	public void setFromdate(String fromdate) {
		this.fromdate = fromdate;
	}

	public String getTodate() {
		return todate;
	}

	public void setTodate(String todate) {
		this.todate = todate;
	}
}
