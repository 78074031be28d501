/*
 * Carries a special offer's text fields, its franchise id and a showOnMobie flag, for Jackson to
 * read or write or for the full constructor to fill at once, with no logic of its own.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecialOffersResponse {

	/**
	 * Jackson needs this empty constructor because declaring the eight-argument one removes Java's
	 * implicit default.
	 */
	public SpecialOffersResponse() {
		
	}
	/**
	 * The first seven parameters are Strings assigned by position, so the compiler catches a
	 * misplaced Boolean but not two swapped Strings such as offerExpiryDate and createdate.
	 */
	public SpecialOffersResponse(String offerid, String offerTitle, String description, String offerimageurl,
			String offerExpiryDate, String createdate, String franchiseid,Boolean showOnMobie) {
		super();
		this.offerid = offerid;
		this.offerTitle = offerTitle;
		this.description = description;
		this.offerimageurl = offerimageurl;
		this.offerExpiryDate = offerExpiryDate;
		this.createdate = createdate;
		this.franchiseid = franchiseid;
		this.showOnMobie = showOnMobie;
	}
	private String offerid;
	private String offerTitle;
	private String description;
	private String offerimageurl;
	private String offerExpiryDate;
	private String createdate;
	private String franchiseid;
	/**
	 * A Boolean wrapper: null means unset, and unboxing it in a condition without a null check
	 * throws NullPointerException.
	 */
	private Boolean showOnMobie;
	public String getOfferid() {
		return offerid;
	}
	public void setOfferid(String offerid) {
		this.offerid = offerid;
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
	public String getOfferExpiryDate() {
		return offerExpiryDate;
	}
	public void setOfferExpiryDate(String offerExpiryDate) {
		this.offerExpiryDate = offerExpiryDate;
	}
	public String getCreatedate() {
		return createdate;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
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
