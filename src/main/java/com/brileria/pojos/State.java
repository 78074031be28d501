/*
 * Pairs a state id with its name, built through either constructor or the setters, with no
 * validation.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class State {
	private String _id;
	private String statename;

	/**
	 * The explicit no-arg constructor is kept because the two-argument one removes the implicit
	 * default.
	 */
	public State() {
		super();
	}

	public State(String _id, String statename) {
		super();
		this._id = _id;
		this.statename = statename;
	}

	public String getId() {
		return _id;
	}

	public void setId(String _id) {
		this._id = _id;
	}

	public String getStatename() {
		return statename;
	}

	public void setStatename(String statename) {
		this.statename = statename;
	}
}
