/*
 * Holds a styler's profile as nine Strings, including franchise id and name, creation date and
 * creator, for JSON reading or writing. Jackson uses the empty constructor and setters and skips
 * unknown properties; server code can set everything at once through the full constructor.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StylerResponse {
	
	/**
	 * Kept because the nine-argument constructor removes Java's implicit no-argument one, which
	 * Jackson needs.
	 */
	public StylerResponse() {
		
	}
	/**
	 * Every parameter is a String assigned in order, so swapping, for example, mobilenumber and
	 * address compiles and stores each in the other's field.
	 */
	public StylerResponse(String stylername, String mobilenumber, String address, String franchiseid,
			String franchisename, String stylerimage, String idproof,String createddate,String createdby) {
		super();
		this.stylername = stylername;
		this.mobilenumber = mobilenumber;
		this.address = address;
		this.franchiseid = franchiseid;
		this.franchisename = franchisename;
		this.stylerimage = stylerimage;
		this.idproof = idproof;
		this.createddate = createddate;
		this.createdby = createdby;
	}
	private String stylername;
	private String mobilenumber;
	private String address;
	private String franchiseid;
	private String franchisename;
	private String stylerimage;
	private String idproof;
	/**
	 * createddate and createdby are plain text, so no date parsing or user lookup happens here.
	 */
	private String createddate;
	private String createdby;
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
	public String getFranchiseid() {
		return franchiseid;
	}
	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}
	public String getFranchisename() {
		return franchisename;
	}
	public void setFranchisename(String franchisename) {
		this.franchisename = franchisename;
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
	public String getCreateddate() {
		return createddate;
	}
	public void setCreateddate(String createddate) {
		this.createddate = createddate;
	}
	public String getCreatedby() {
		return createdby;
	}
	public void setCreatedby(String createdby) {
		this.createdby = createdby;
	}
	
	

}
