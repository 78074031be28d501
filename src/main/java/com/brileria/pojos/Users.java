/*
 * Jackson model holding only a user's id; any other JSON properties are ignored.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Users {

	private String _id;

	public Users() {
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		this._id = id;
	}
}
