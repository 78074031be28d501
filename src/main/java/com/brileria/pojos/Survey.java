/*
 * Holds one customer's feedback for a franchise: a creation date, six answer fields kept as free
 * strings, a free-text description, and references to the Customers and Franchise objects. Every
 * value is stored as given through the eleven-argument constructor or the setters. The class does
 * not parse, score or restrict the answer strings, so any text, null or empty value is accepted.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Survey {
	private	String _id;
    private Date createddate;
    /**
     * A String rather than a number or enum, so no range is enforced; comparing or averaging
     * answers needs parsing by the caller.
     */
    private String experience;
    private String rangeOfServices;
    private String design;
    private String ambience;
    private String staffFriendly;
    private String visitingFrequency;
    private String feedbackDescription;
    private Customers customerObj;
    private Franchise franchiseid;
    
    /**
     * Needed for no-arg creation during deserialization, since the eleven-argument constructor
     * removes the implicit default; all fields start null.
     */
    public Survey() {
		super();
	}

	/**
	 * Eight of the eleven parameters are Strings in a fixed order, so passing two of them swapped
	 * compiles without error and stores answers under the wrong fields.
	 */
	public Survey(String _id, Date createddate, String experience, String rangeOfServices, String design,
			String ambience, String staffFriendly, String visitingFrequency, String feedbackDescription,
			Customers customerObj, Franchise franchiseid) {
		super();
		this._id = _id;
		this.createddate = createddate;
		this.experience = experience;
		this.rangeOfServices = rangeOfServices;
		this.design = design;
		this.ambience = ambience;
		this.staffFriendly = staffFriendly;
		this.visitingFrequency = visitingFrequency;
		this.feedbackDescription = feedbackDescription;
		this.customerObj = customerObj;
		this.franchiseid = franchiseid;
	}

	public String getId() {
		return _id;
	}

	public void setId(String _id) {
		this._id = _id;
	}

	public Date getCreateddate() {
		return createddate;
	}

	public void setCreateddate(Date createddate) {
		this.createddate = createddate;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getRangeOfServices() {
		return rangeOfServices;
	}

	public void setRangeOfServices(String rangeOfServices) {
		this.rangeOfServices = rangeOfServices;
	}

	public String getDesign() {
		return design;
	}

	public void setDesign(String design) {
		this.design = design;
	}

	public String getAmbience() {
		return ambience;
	}

	public void setAmbience(String ambience) {
		this.ambience = ambience;
	}

	public String getStaffFriendly() {
		return staffFriendly;
	}

	public void setStaffFriendly(String staffFriendly) {
		this.staffFriendly = staffFriendly;
	}

	public String getVisitingFrequency() {
		return visitingFrequency;
	}

	public void setVisitingFrequency(String visitingFrequency) {
		this.visitingFrequency = visitingFrequency;
	}

	public String getFeedbackDescription() {
		return feedbackDescription;
	}

	public void setFeedbackDescription(String feedbackDescription) {
		this.feedbackDescription = feedbackDescription;
	}

	public Customers getCustomerObj() {
		return customerObj;
	}

	public void setCustomerObj(Customers customerObj) {
		this.customerObj = customerObj;
	}

	/**
	 * Returns the Franchise object itself, not an id string.
	 */
	public Franchise getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(Franchise franchiseid) {
		this.franchiseid = franchiseid;
	}

}
