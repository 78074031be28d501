/*
 * Describes one numbered time slot with an id, a start and end time and a slot number, filled by
 * Jackson or by direct construction.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NumberSlot {

	public NumberSlot() {
		
	}
	public NumberSlot(String id, Date starttime, Date enndtime, int slot) {
		super();
		this._id = id;
		this.starttime = starttime;
		this.enndtime = enndtime;
		this.slot = slot;
	}
	/**
	 * Jackson sees this private field through getId and setId, so the JSON property is id rather
	 * than _id.
	 */
	private String _id;
	private Date starttime;
	private Date enndtime;
	/**
	 * A primitive int, so an object from the empty constructor reports slot 0 rather than null.
	 */
	private int slot;
	public String getId() {
		return _id;
	}
	public void setId(String id) {
		this._id = id;
	}
	public Date getStarttime() {
		return starttime;
	}
	public void setStarttime(Date starttime) {
		this.starttime = starttime;
	}
	public Date getEnndtime() {
		return enndtime;
	}
	public void setEnndtime(Date enndtime) {
		this.enndtime = enndtime;
	}
	public int getSlot() {
		return slot;
	}
	public void setSlot(int slot) {
		this.slot = slot;
	}
	
	
}
