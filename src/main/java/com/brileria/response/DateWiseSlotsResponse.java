/*
 * Jackson model of one time slot: a date and time as strings, and whether the slot is enabled.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DateWiseSlotsResponse {

	private String date;
	private String time;
	/**
	 * Boxed like the calendar flag, so a missing value is null rather than false.
	 */
	private Boolean enable;

	public DateWiseSlotsResponse() {
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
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
}
