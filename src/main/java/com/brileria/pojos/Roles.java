/*
 * Holds a role identifier and its name, set through either constructor or the setters.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Roles {
	private String _id;
	private String rolename;

	/**
	 * Keeps a no-arg path for deserialization, since the two-argument constructor removes the
	 * implicit default.
	 */
	public Roles() {
		super();
	}

	public Roles(String _id, String rolename) {
		super();
		this._id = _id;
		this.rolename = rolename;
	}

	public String getId() {
		return _id;
	}

	public void setId(String _id) {
		this._id = _id;
	}

	public String getRolename() {
		return rolename;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}
}
