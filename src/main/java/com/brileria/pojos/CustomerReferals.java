/*
 * Records one referral between a from customer and a to customer, the points credited to each
 * side, a creation date and a Status object. The two point fields are separate Integers that can
 * differ or be null, and nothing here totals or checks them; unknown JSON keys are ignored on
 * read.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerReferals {
	private String _id;
	private Customers fromcustomerObj;
	private Customers tocustomerObj;
	/**
	 * Each side's points are boxed, so an unset value is null rather than 0; for example, adding
	 * fromcustomerpoints of 10 to a null tocustomerpoints by unboxing throws NullPointerException.
	 */
	private Integer fromcustomerpoints;
	private Integer tocustomerpoints;
	private Date createddate;
	/**
	 * statusObj references a Status object rather than a string code.
	 */
	private Status statusObj;
	
	public CustomerReferals() {
		super();
	}

	public CustomerReferals(String _id, Customers fromcustomerObj, Customers tocustomerObj, Integer fromcustomerpoints,
			Integer tocustomerpoints, Date createddate, Status statusObj) {
		super();
		this._id = _id;
		this.fromcustomerObj = fromcustomerObj;
		this.tocustomerObj = tocustomerObj;
		this.fromcustomerpoints = fromcustomerpoints;
		this.tocustomerpoints = tocustomerpoints;
		this.createddate = createddate;
		this.statusObj = statusObj;
	}

	public String getId() {
		return _id;
	}

	public void setId(String _id) {
		this._id = _id;
	}

	public Customers getFromcustomerObj() {
		return fromcustomerObj;
	}

	public void setFromcustomerObj(Customers fromcustomerObj) {
		this.fromcustomerObj = fromcustomerObj;
	}

	public Customers getTocustomerObj() {
		return tocustomerObj;
	}

	public void setTocustomerObj(Customers tocustomerObj) {
		this.tocustomerObj = tocustomerObj;
	}

	public Integer getFromcustomerpoints() {
		return fromcustomerpoints;
	}

	public void setFromcustomerpoints(Integer fromcustomerpoints) {
		this.fromcustomerpoints = fromcustomerpoints;
	}

	public Integer getTocustomerpoints() {
		return tocustomerpoints;
	}

	public void setTocustomerpoints(Integer tocustomerpoints) {
		this.tocustomerpoints = tocustomerpoints;
	}

	public Date getCreateddate() {
		return createddate;
	}

	public void setCreateddate(Date createddate) {
		this.createddate = createddate;
	}

	public Status getStatusObj() {
		return statusObj;
	}

	public void setStatusObj(Status statusObj) {
		this.statusObj = statusObj;
	}
	
	
}
