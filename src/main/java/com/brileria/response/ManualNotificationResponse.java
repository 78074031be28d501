/*
 * Jackson model of a notification as it is read back: its id, title, description and date. Each is
 * a plain string, so the date keeps whatever format the JSON carries.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ManualNotificationResponse {

	private String notificationid;
	private String title;
	private String description;
	private String date;

	public ManualNotificationResponse() {
	}

	public String getNotificationid() {
		return notificationid;
	}

	public void setNotificationid(String notificationid) {
		this.notificationid = notificationid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
