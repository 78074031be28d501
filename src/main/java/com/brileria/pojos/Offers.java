/*
 * Describes a promotional offer for a franchise: display text and an image, a window given by
 * startdate and enddate, an offer string, two Services references named buyone and getone, a
 * regular-customer flag, and creation audit fields. The class stores values only. Nothing here
 * checks that startdate precedes enddate or that buyone and getone are both set, and nothing
 * decides whether an offer is active.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Extra JSON keys are ignored on read, so the payload may carry more fields than this class
 * declares.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Offers {
	private String _id;
    private Franchise franchiseid;  
    private String title;
    private String offerimage;
    private String shortdescription;
    private String longdescription;
    private Date startdate;
    private Date enddate;
    private String offer;
    private Services buyone;
    private Services getone;
    /**
     * A boxed Boolean that stays null when not supplied, so callers testing it must handle null
     * before unboxing.
     */
    private Boolean forregularcustomers;
    private Date createddate;  
    private Users createdby; 
	/**
	 * All fourteen values are stored exactly as passed; none is copied or validated, so the Date
	 * arguments stay shared with the caller.
	 */
	public Offers(String _id, Franchise franchiseid, String title, String offerimage, String shortdescription,
			String longdescription, Date startdate, Date enddate, String offer, Services buyone, Services getone,
			Boolean forregularcustomers, Date createddate, Users createdby) {
		super();
		this._id = _id;
		this.franchiseid = franchiseid;
		this.title = title;
		this.offerimage = offerimage;
		this.shortdescription = shortdescription;
		this.longdescription = longdescription;
		this.startdate = startdate;
		this.enddate = enddate;
		this.offer = offer;
		this.buyone = buyone;
		this.getone = getone;
		this.forregularcustomers = forregularcustomers;
		this.createddate = createddate;
		this.createdby = createdby;
	}
	

	/**
	 * The body is empty, yet the constructor is required: declaring the full constructor removes
	 * Java's implicit no-arg one, which bean-style binding needs. All fields start null.
	 */
	public Offers() {
		
	}


	public String getId() {
		return _id;
	}
	public void setId(String _id) {
		this._id = _id;
	}
	public Franchise getFranchiseid() {
		return franchiseid;
	}
	public void setFranchiseid(Franchise franchiseid) {
		this.franchiseid = franchiseid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getOfferimage() {
		return offerimage;
	}
	public void setOfferimage(String offerimage) {
		this.offerimage = offerimage;
	}
	public String getShortdescription() {
		return shortdescription;
	}
	public void setShortdescription(String shortdescription) {
		this.shortdescription = shortdescription;
	}
	public String getLongdescription() {
		return longdescription;
	}
	public void setLongdescription(String longdescription) {
		this.longdescription = longdescription;
	}
	/**
	 * Returns the stored Date itself; together with getEnddate it forms the raw window, and no
	 * comparison against the current time happens here.
	 */
	public Date getStartdate() {
		return startdate;
	}
	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}
	public Date getEnddate() {
		return enddate;
	}
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}
	public String getOffer() {
		return offer;
	}
	public void setOffer(String offer) {
		this.offer = offer;
	}
	public Services getBuyone() {
		return buyone;
	}
	public void setBuyone(Services buyone) {
		this.buyone = buyone;
	}
	public Services getGetone() {
		return getone;
	}
	public void setGetone(Services getone) {
		this.getone = getone;
	}
	public Boolean getForregularcustomers() {
		return forregularcustomers;
	}
	public void setForregularcustomers(Boolean forregularcustomers) {
		this.forregularcustomers = forregularcustomers;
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
    
}
