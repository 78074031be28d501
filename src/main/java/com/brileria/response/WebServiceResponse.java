/*
 * Carries a web service reply read from JSON: a status, a message, a sender id and one extra
 * string, each filled through the setters after the no-argument constructor.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply fields with no matching property here are skipped rather than failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class WebServiceResponse {

	private String status;
	private String message;
	private String extravariable;
	private String senderId;

	public WebServiceResponse() {
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getExtravariable() {
		return extravariable;
	}

	public void setExtravariable(String extravariable) {
		this.extravariable = extravariable;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}
}
