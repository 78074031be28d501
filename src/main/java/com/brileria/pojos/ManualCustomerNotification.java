/*
 * Ties one ManualNotification to a customer and a franchise, and tracks whether it was delivered
 * and when. Fields are set either all at once through the six-argument constructor or one by one
 * through setters. There are no checks between fields; for example, nothing requires a
 * notification date to be present only when isnotified is true.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManualCustomerNotification {
	
	private String _id;
	private Customers customerObj;
	private ManualNotification mnObj;
	private Franchise franchiseObj;
	/**
	 * A boxed Boolean, so it can be null as well as true or false; unboxing a null into a boolean
	 * throws NullPointerException.
	 */
	private Boolean	 isnotified;
	private Date notificationdate;
	
	
	public ManualCustomerNotification() {
		super();
	}


	public ManualCustomerNotification(String _id, Customers customerObj, ManualNotification mnObj,
			Franchise franchiseObj, Boolean isnotified, Date notificationdate) {
		super();
		this._id = _id;
		this.customerObj = customerObj;
		this.mnObj = mnObj;
		this.franchiseObj = franchiseObj;
		this.isnotified = isnotified;
		this.notificationdate = notificationdate;
	}


	public String getId() {
		return _id;
	}


	public void setId(String _id) {
		this._id = _id;
	}


	public Customers getCustomerObj() {
		return customerObj;
	}


	public void setCustomerObj(Customers customerObj) {
		this.customerObj = customerObj;
	}


	public ManualNotification getMnObj() {
		return mnObj;
	}


	public void setMnObj(ManualNotification mnObj) {
		this.mnObj = mnObj;
	}


	public Franchise getFranchiseObj() {
		return franchiseObj;
	}


	public void setFranchiseObj(Franchise franchiseObj) {
		this.franchiseObj = franchiseObj;
	}


	public Boolean getIsnotified() {
		return isnotified;
	}


	public void setIsnotified(Boolean isnotified) {
		this.isnotified = isnotified;
	}


	/**
	 * Returns the stored Date instance itself, so a caller that mutates it changes this record
	 * too.
	 */
	public Date getNotificationdate() {
		return notificationdate;
	}


	public void setNotificationdate(Date notificationdate) {
		this.notificationdate = notificationdate;
	}

	
}
