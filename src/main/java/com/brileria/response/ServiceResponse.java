/*
 * Jackson model of one service as listed in the JSON: id, name, description, duration and gender,
 * the franchise name, three image strings and two prices. Strings are kept exactly as sent, so
 * duration carries no unit here, and unknown properties are ignored.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ServiceResponse {

	private String serviceid;
	private String servicename;
	private String description;
	private String duration;
	private String gender;
	private String franchisename;
	/**
	 * Three separate fields rather than a list; any of them is null when the JSON omits it.
	 */
	private String imageone;
	private String imagetwo;
	private String imagethree;
	/**
	 * Boxed Double, so a missing price reads as null rather than 0.0.
	 */
	private Double actualprice;
	/**
	 * Held alongside the actual price; this class does not choose which of the two applies.
	 */
	private Double actualofferprice;

	public ServiceResponse() {
	}

	public String getServiceid() {
		return serviceid;
	}

	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}

	public String getServicename() {
		return servicename;
	}

	public void setServicename(String servicename) {
		this.servicename = servicename;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getFranchisename() {
		return franchisename;
	}

	public void setFranchisename(String franchisename) {
		this.franchisename = franchisename;
	}

	public String getImageone() {
		return imageone;
	}

	public void setImageone(String imageone) {
		this.imageone = imageone;
	}

	public String getImagetwo() {
		return imagetwo;
	}

	public void setImagetwo(String imagetwo) {
		this.imagetwo = imagetwo;
	}

	public String getImagethree() {
		return imagethree;
	}

	public void setImagethree(String imagethree) {
		this.imagethree = imagethree;
	}

	public Double getActualprice() {
		return actualprice;
	}

	public void setActualprice(Double actualprice) {
		this.actualprice = actualprice;
	}

	public Double getActualofferprice() {
		return actualofferprice;
	}

	public void setActualofferprice(Double actualofferprice) {
		this.actualofferprice = actualofferprice;
	}
}
