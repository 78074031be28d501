/*
 * Joins one Styler to one Specialization, with a creation date and the Users object that created
 * the link. Each instance holds a single pairing, so a styler with several specializations needs
 * several instances.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StylishSkills {
	private String _id;  
	 /**
	  * Holds a full Styler object, not an id string; specializationid likewise holds a
	  * Specialization object.
	  */
	 private Styler stylishid;  
	 private Specialization specializationid;  
	 private Date createddate;
	 private Users createdby;
	
	 
	 /**
	  * The no-arg constructor is kept for deserialization because the five-argument constructor
	  * suppresses the implicit default.
	  */
	 public StylishSkills() {
		super();
	}

	public StylishSkills(String _id, Styler stylishid, Specialization specializationid, Date createddate,
			Users createdby) {
		super();
		this._id = _id;
		this.stylishid = stylishid;
		this.specializationid = specializationid;
		this.createddate = createddate;
		this.createdby = createdby;
	}

	public String getId() {
		return _id;
	}

	public void setId(String _id) {
		this._id = _id;
	}

	public Styler getStylishid() {
		return stylishid;
	}

	public void setStylishid(Styler stylishid) {
		this.stylishid = stylishid;
	}

	public Specialization getSpecializationid() {
		return specializationid;
	}

	public void setSpecializationid(Specialization specializationid) {
		this.specializationid = specializationid;
	}

	public Date getCreateddate() {
		return createddate;
	}

	public void setCreateddate(Date createddate) {
		this.createddate = createddate;
	}

	public Users getCreatedby() {
		return createdby;
	}

	public void setCreatedby(Users createdby) {
		this.createdby = createdby;
	}
	
	
}
