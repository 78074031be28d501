/*
 * Holds one notification record tying a customer, a franchise and a booking to a status string,
 * three timestamps and a flag, so Jackson can read it from JSON or write it to JSON. Jackson
 * builds it with the no-argument constructor and then calls the setters. Code that has every value
 * at hand can use the all-argument constructor instead. No method checks or derives anything: each
 * setter stores its argument as given, null included, and each getter returns the stored
 * reference.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Properties in incoming JSON that match no setter are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdminNotification {

	private String _id;
	private Customers customerObj;
	private Franchise franchiseObj;
	private Bookings bookingObj;
	private String status;
	private Date createddate;
	private Date notifiedbycustomerdate;
	private Date notifiedtoadmindate;
	/**
	 * This is a Boolean wrapper, so it is null until set, and using it in an if or with ! then
	 * unboxes null and throws NullPointerException.
	 */
	private Boolean notifiedtoadmin;

	public AdminNotification() {
		super();
	}

	public AdminNotification(String id, Customers customerObj,
			Franchise franchiseObj, Bookings bookingObj, String status,
			Date createddate, Date notifiedbycustomerdate,
			Date notifiedtoadmindate, Boolean notifiedtoadmin) {
		super();
		this._id = id;
		this.customerObj = customerObj;
		this.franchiseObj = franchiseObj;
		this.bookingObj = bookingObj;
		this.status = status;
		this.createddate = createddate;
		this.notifiedbycustomerdate = notifiedbycustomerdate;
		this.notifiedtoadmindate = notifiedtoadmindate;
		this.notifiedtoadmin = notifiedtoadmin;
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		this._id = id;
	}

	public Customers getCustomerObj() {
		return customerObj;
	}

	public void setCustomerObj(Customers customerObj) {
		this.customerObj = customerObj;
	}

	public Franchise getFranchiseObj() {
		return franchiseObj;
	}

	public void setFranchiseObj(Franchise franchiseObj) {
		this.franchiseObj = franchiseObj;
	}

	public Bookings getBookingObj() {
		return bookingObj;
	}

	public void setBookingObj(Bookings bookingObj) {
		this.bookingObj = bookingObj;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the stored Date itself, not a copy, so mutating it also changes this record.
	 */
	public Date getCreateddate() {
		return createddate;
	}

	public void setCreateddate(Date createddate) {
		this.createddate = createddate;
	}

	public Date getNotifiedbycustomerdate() {
		return notifiedbycustomerdate;
	}

	public void setNotifiedbycustomerdate(Date notifiedbycustomerdate) {
		this.notifiedbycustomerdate = notifiedbycustomerdate;
	}

	public Date getNotifiedtoadmindate() {
		return notifiedtoadmindate;
	}

	public void setNotifiedtoadmindate(Date notifiedtoadmindate) {
		this.notifiedtoadmindate = notifiedtoadmindate;
	}

	public Boolean getNotifiedtoadmin() {
		return notifiedtoadmin;
	}

	public void setNotifiedtoadmin(Boolean notifiedtoadmin) {
		this.notifiedtoadmin = notifiedtoadmin;
	}

}
