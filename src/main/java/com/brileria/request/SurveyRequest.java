/*
 * Collects one customer's feedback survey: answers on experience, range of services, design,
 * ambience, staff friendliness and visiting frequency, a free-text description, and the customer
 * mobile number. Every answer is a String, so ratings are not held to any scale here; a value such
 * as "5" and one such as "good" both bind without error. Jackson fills the object through the
 * setters and ignores unknown keys, so a misspelt key leaves its answer null rather than failing
 * the read.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SurveyRequest {

	private String experience;	
	private String rangeOfServices;
	private String design;
	private String ambience;
	private String staffFriendly;
	private String visitingFrequency;
	private String feedbackDescription;
	private String customermobilenumber;

	public SurveyRequest() {
		
	}
	
	/**
	 * All eight arguments are strings, so passing two in the wrong order compiles and stores the
	 * answers under the wrong questions. The order follows the field declarations.
	 */
	public SurveyRequest(String experience, String rangeOfServices, String design, String ambience, String staffFriendly,
			String visitingFrequency, String feedbackDescription, String customermobilenumber) {
		super();
		this.experience = experience;
		this.rangeOfServices = rangeOfServices;
		this.design = design;
		this.ambience = ambience;
		this.staffFriendly = staffFriendly;
		this.visitingFrequency = visitingFrequency;
		this.feedbackDescription = feedbackDescription;
		this.customermobilenumber = customermobilenumber;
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

	public String getCustomermobilenumber() {
		return customermobilenumber;
	}

	public void setCustomermobilenumber(String customermobilenumber) {
		this.customermobilenumber = customermobilenumber;
	}
	
	
}
