/*
 * Jackson model holding only a city's id; any other JSON properties are ignored.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class City {

	private String _id;

	public City() {
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		this._id = id;
	}
}
