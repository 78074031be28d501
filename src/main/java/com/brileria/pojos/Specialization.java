/*
 * Holds a specialization id with a short and a long name, filled through the three-argument
 * constructor or the setters.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Specialization {

	private String _id;
	private String specializationshortname;
	private String specializationlongname;

	/**
	 * Needed for bean-style binding, because the three-argument constructor suppresses the
	 * implicit default; all three fields start null.
	 */
	public Specialization() {
		super();
	}

	public Specialization(String _id, String specializationshortname, String specializationlongname) {
		super();
		this._id = _id;
		this.specializationshortname = specializationshortname;
		this.specializationlongname = specializationlongname;
	}

	public String getId() {
		return _id;
	}

	public void setId(String _id) {
		this._id = _id;
	}

	/**
	 * There is no link or check between the short and long names, so either may be null or empty
	 * on its own.
	 */
	public String getSpecializationshortname() {
		return specializationshortname;
	}

	public void setSpecializationshortname(String specializationshortname) {
		this.specializationshortname = specializationshortname;
	}

	public String getSpecializationlongname() {
		return specializationlongname;
	}

	public void setSpecializationlongname(String specializationlongname) {
		this.specializationlongname = specializationlongname;
	}
}
