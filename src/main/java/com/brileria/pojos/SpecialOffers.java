/*
 * Carries a titled offer with a description, an image URL string, expiry and creation dates, a
 * franchise reference and a showOnMobie flag. Unlike Offers, it holds the franchise as a plain
 * String rather than a Franchise object, and it has no Services links. The class stores values
 * only and decides nothing about expiry.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SpecialOffers {
	private String _id;  
	private String offerTitle;  
	private String description;
	private String offerimageurl;
	/**
	 * Stored as given; nothing here compares it to the current time, so an expired offer stays in
	 * the object until some caller filters it out.
	 */
	private Date offerExpiryDate;
	private Date createdate;
	private String franchiseid;
	/**
	 * A boxed Boolean that stays null when not provided; unboxing null throws
	 * NullPointerException.
	 */
	private Boolean showOnMobie;
	
	public SpecialOffers() {
		super();
	}
	public SpecialOffers(String _id, String offerTitle, String description, String offerimageurl, Date offerExpiryDate,
			Date createdate, String franchiseid, Boolean showOnMobie) {
		super();
		this._id = _id;
		this.offerTitle = offerTitle;
		this.description = description;
		this.offerimageurl = offerimageurl;
		this.offerExpiryDate = offerExpiryDate;
		this.createdate = createdate;
		this.franchiseid = franchiseid;
		this.showOnMobie = showOnMobie;
	}
	public String getId() {
		return _id;
	}
	public void setId(String _id) {
		this._id = _id;
	}
	public String getOfferTitle() {
		return offerTitle;
	}
	public void setOfferTitle(String offerTitle) {
		this.offerTitle = offerTitle;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getOfferimageurl() {
		return offerimageurl;
	}
	public void setOfferimageurl(String offerimageurl) {
		this.offerimageurl = offerimageurl;
	}
	public Date getOfferExpiryDate() {
		return offerExpiryDate;
	}
	public void setOfferExpiryDate(Date offerExpiryDate) {
		this.offerExpiryDate = offerExpiryDate;
	}
	public Date getCreatedate() {
		return createdate;
	}
	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}
	/**
	 * Returns the franchise id text exactly as stored, with no lookup of the franchise itself.
	 */
	public String getFranchiseid() {
		return franchiseid;
	}
	public void setFranchiseid(String franchiseid) {
		this.franchiseid = franchiseid;
	}
	public Boolean getShowOnMobie() {
		return showOnMobie;
	}
	public void setShowOnMobie(Boolean showOnMobie) {
		this.showOnMobie = showOnMobie;
	}
}
