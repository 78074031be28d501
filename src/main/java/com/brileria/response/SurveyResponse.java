/*
 * Carries one customer's survey answers and contact number as eight free-text properties for
 * Jackson mapping. An instance is filled either in one constructor call or through setters, and
 * read back through getters. No value is checked, parsed or normalised, so ratings, frequency and
 * the mobile number stay exactly as supplied, null included.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Incoming survey JSON with properties not declared here still maps, because unknown keys are
 * skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyResponse {

    /**
     * Each answer is a String rather than a number or enum, so rating scales are not enforced
     * here, and comparisons or averages must parse the text first.
     */
    private String experience;
    private String rangeOfServices;
    private String design;
    private  String ambience;
    private String staffFriendly;
    private String visitingFrequency;
    private String feedbackDescription;
    private String customerMobileNo;

    public SurveyResponse() {
    }

    /**
     * The parameter order puts customerMobileNo last, while its getter and setter come first in
     * the class. Callers must follow the constructor's order, since all eight parameters are
     * Strings and a swap compiles.
     */
    public SurveyResponse(String experience, String rangeOfServices, String design, String ambience, String staffFriendly, String visitingFrequency, String feedbackDescription, String customerMobileNo) {
        this.experience = experience;
        this.rangeOfServices = rangeOfServices;
        this.design = design;
        this.ambience = ambience;
        this.staffFriendly = staffFriendly;
        this.visitingFrequency = visitingFrequency;
        this.feedbackDescription = feedbackDescription;
        this.customerMobileNo = customerMobileNo;
    }

    public String getCustomerMobileNo() {
        return customerMobileNo;
    }

    public void setCustomerMobileNo(String customerMobileNo) {
        this.customerMobileNo = customerMobileNo;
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
}
