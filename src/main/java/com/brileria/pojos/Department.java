/*
 * Holds a department as an identifier and a name string, with plain getters and setters and no
 * checks, so either value may be null; unknown JSON keys are ignored when Jackson reads it.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Department {
	private String _id;
	private String departmentname;
	
	public Department() {
		super();
	}

	public Department(String _id, String departmentname) {
		super();
		this._id = _id;
		this.departmentname = departmentname;
	}

	public String getId() {
		return _id;
	}

	public void setId(String _id) {
		this._id = _id;
	}

	public String getDepartmentname() {
		return departmentname;
	}

	public void setDepartmentname(String departmentname) {
		this.departmentname = departmentname;
	}
	
	

}
