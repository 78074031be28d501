/*
 * Carries one appointment slot read from JSON: a time, a date, a service id and an enable flag,
 * filled through the setters after the no-argument constructor builds an empty object.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SlotResponse {

	private String time;
	/**
	 * Boxed, so it is null when the JSON leaves it out.
	 */
	private Boolean enable;
	private String serviceid;
	private String date;

	public SlotResponse() {
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public String getServiceid() {
		return serviceid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
