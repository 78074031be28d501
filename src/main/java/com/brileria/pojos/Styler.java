/*
 * Describes a styler belonging to a franchise: name, mobile number, address, image and id-proof
 * strings, plus a creation date and the Users object recorded as creator. Instances come from the
 * nine-argument constructor, or from the no-arg constructor followed by setters. No field is
 * validated, so the formats of mobilenumber and of the image and proof strings are whatever the
 * caller supplied.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Styler {
	private String _id;
	private String stylername;
	private String mobilenumber;
	private String address;
	private String stylerimage;
	/**
	 * A plain String that is stored and returned unchanged; no masking or encoding happens here.
	 */
	private String idproof;
	private Date createddate;
	private Users createdby;
	private Franchise franchiseid;
	
	
	public Styler() {
		super();
	}
	
	/**
	 * Arguments are stored in parameter order without copies, so the createddate Date is shared
	 * with the caller.
	 */
	public Styler(String _id, String stylername, String mobilenumber, String address, String stylerimage,
			String idproof, Date createddate, Users createdby, Franchise franchiseid) {
		super();
		this._id = _id;
		this.stylername = stylername;
		this.mobilenumber = mobilenumber;
		this.address = address;
		this.stylerimage = stylerimage;
		this.idproof = idproof;
		this.createddate = createddate;
		this.createdby = createdby;
		this.franchiseid = franchiseid;
	}
	
	public String getId() {
		return _id;
	}
	
	public void setId(String _id) {
		this._id = _id;
	}
	
	public String getStylername() {
		return stylername;
	}
	
	public void setStylername(String stylername) {
		this.stylername = stylername;
	}
	
	public String getMobilenumber() {
		return mobilenumber;
	}
	
	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getStylerimage() {
		return stylerimage;
	}
	
	public void setStylerimage(String stylerimage) {
		this.stylerimage = stylerimage;
	}
	
	public String getIdproof() {
		return idproof;
	}
	
	public void setIdproof(String idproof) {
		this.idproof = idproof;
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
	
	/**
	 * Returns a full Franchise object, not an id string.
	 */
	public Franchise getFranchiseid() {
		return franchiseid;
	}
	
	public void setFranchiseid(Franchise franchiseid) {
		this.franchiseid = franchiseid;
	}

}
