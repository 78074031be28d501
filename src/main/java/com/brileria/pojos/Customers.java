/*
 * Jackson model of a customer: id, mobile number, gender, image, points, referral code and ppr.
 * Unknown JSON properties are ignored.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Customers {

	private String _id;
	private String mobilenumber;
	private String gender;
	private String image;
	/**
	 * Boxed, so a missing value stays null. The customer home saves points only when this and ppr
	 * are both non-null.
	 */
	private Integer points;
	private String referalcode;
	/**
	 * A Double that the customer home truncates with intValue before storing, e.g. 1.9 is stored
	 * as "1".
	 */
	private Double ppr;

	public Customers() {
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		this._id = id;
	}

	public String getMobilenumber() {
		return mobilenumber;
	}

	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public Integer getPoints() {
		return points;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public String getReferalcode() {
		return referalcode;
	}

	public void setReferalcode(String referalcode) {
		this.referalcode = referalcode;
	}

	public Double getPpr() {
		return ppr;
	}

	public void setPpr(Double ppr) {
		this.ppr = ppr;
	}
}
