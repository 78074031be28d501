/*
 * Jackson model of one calendar day for a service: the day, date, month-and-year and starting-from
 * strings, the service id and an enable flag.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CalenderDataResponse {

	private String day;
	/**
	 * Boxed, so it reads as null when the JSON omits it, and unboxing that null throws a
	 * NullPointerException.
	 */
	private Boolean enable;
	private String date;
	private String serviceid;
	private String monthandyear;
	private String startingfrom;

	public CalenderDataResponse() {
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getServiceid() {
		return serviceid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getMonthandyear() {
		return monthandyear;
	}

	public void setMonthandyear(String monthandyear) {
		this.monthandyear = monthandyear;
	}

	public String getStartingfrom() {
		return startingfrom;
	}

	public void setStartingfrom(String startingfrom) {
		this.startingfrom = startingfrom;
	}
}
