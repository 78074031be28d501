/*
 * Pairs an identifier with a single status string and nothing else; Jackson can fill it through
 * the no-argument constructor and setters, and unknown JSON keys are ignored.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DbStatus {

	private String _id;
	private String dbstatus;
	
	public DbStatus() {
		super();
	}

	public DbStatus(String _id, String dbstatus) {
		super();
		this._id = _id;
		this.dbstatus = dbstatus;
	}

	public String getId() {
		return _id;
	}

	public void setId(String _id) {
		this._id = _id;
	}

	public String getDbstatus() {
		return dbstatus;
	}

	public void setDbstatus(String dbstatus) {
		this.dbstatus = dbstatus;
	}

	
	
}
