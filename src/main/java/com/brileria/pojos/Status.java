/*
 * Pairs a status id with a status name; values are stored as given, with no checks.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Status {
	private String _id;
	private String statusname;
	
	/**
	 * Required for no-arg instantiation, since declaring the two-argument constructor removes the
	 * implicit default.
	 */
	public Status() {
		super();
	}
	
	public Status(String _id, String statusname) {
		super();
		this._id = _id;
		this.statusname = statusname;
	}
	
	public String getId() {
		return _id;
	}
	
	public void setId(String _id) {
		this._id = _id;
	}
	
	public String getStatusname() {
		return statusname;
	}
	
	public void setStatusname(String statusname) {
		this.statusname = statusname;
	}

}
