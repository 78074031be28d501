/*
 * Ties a notification to a Franchise and a Bookings record and tracks it through a status string,
 * a reason, three dates (created, notified by admin, notified to customer) and a Boolean flag. The
 * fields are set independently, so nothing here keeps the flag and the dates consistent; unknown
 * JSON keys are ignored on read.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerNotification {
	private String _id;
	private Franchise franchiseObj;
	private Bookings bookingObj;
	/**
	 * status is free text with no fixed set of values enforced here, so a misspelt value is stored
	 * as given.
	 */
	private String status;
	private Date createddate;
	private Date notifiedbyadmindate;
	private Date notifiedtocustomerdate;
	/**
	 * notifiedtocustomer is a boxed Boolean with three states: true, false, and null when never
	 * set; using it as an if condition without a null check throws NullPointerException.
	 */
	private Boolean notifiedtocustomer;
	private String reason;
	public CustomerNotification() {
		super();
	}
	/**
	 * Arguments are positional and the three Date parameters sit side by side, so passing them in
	 * another order compiles but swaps the stored dates.
	 */
	public CustomerNotification(String _id, Franchise franchiseObj, Bookings bookingObj, String status,
			Date createddate, Date notifiedbyadmindate, Date notifiedtocustomerdate, Boolean notifiedtocustomer,
			String reason) {
		super();
		this._id = _id;
		this.franchiseObj = franchiseObj;
		this.bookingObj = bookingObj;
		this.status = status;
		this.createddate = createddate;
		this.notifiedbyadmindate = notifiedbyadmindate;
		this.notifiedtocustomerdate = notifiedtocustomerdate;
		this.notifiedtocustomer = notifiedtocustomer;
		this.reason = reason;
	}
	public String getId() {
		return _id;
	}
	public void setId(String _id) {
		this._id = _id;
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
	public Date getCreateddate() {
		return createddate;
	}
	public void setCreateddate(Date createddate) {
		this.createddate = createddate;
	}
	public Date getNotifiedbyadmindate() {
		return notifiedbyadmindate;
	}
	public void setNotifiedbyadmindate(Date notifiedbyadmindate) {
		this.notifiedbyadmindate = notifiedbyadmindate;
	}
	public Date getNotifiedtocustomerdate() {
		return notifiedtocustomerdate;
	}
	public void setNotifiedtocustomerdate(Date notifiedtocustomerdate) {
		this.notifiedtocustomerdate = notifiedtocustomerdate;
	}
	public Boolean getNotifiedtocustomer() {
		return notifiedtocustomer;
	}
	public void setNotifiedtocustomer(Boolean notifiedtocustomer) {
		this.notifiedtocustomer = notifiedtocustomer;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	
	
}
