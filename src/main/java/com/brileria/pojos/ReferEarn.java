/*
 * Links two Customers objects, held as fromCustomerReferalCode and toCustomerMobileNumber, to a
 * franchise, with a creation date and a used flag.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReferEarn {
	/**
	 * No constructor is declared, so Java supplies the implicit no-arg one, and every field starts
	 * null except used.
	 */
	private String _id;  
    private Date createDate;
    private Franchise franchiseObj;
    private Customers fromCustomerReferalCode;
    private Customers toCustomerMobileNumber;
    /**
     * A primitive boolean, so it starts false; under default bean naming, isUsed and setUsed
     * expose it as the property used.
     */
    private boolean used;

	public String getId() {
		return _id;
	}

	public void setId(String _id) {
		this._id = _id;
	}

	/**
	 * Returns a whole Customers object, not a string; toCustomerMobileNumber likewise holds a
	 * Customers object.
	 */
	public Customers getFromCustomerReferalCode() {
		return fromCustomerReferalCode;
	}

	public void setFromCustomerReferalCode(Customers fromCustomerReferalCode) {
		this.fromCustomerReferalCode = fromCustomerReferalCode;
	}

	public Customers getToCustomerMobileNumber() {
		return toCustomerMobileNumber;
	}

	public void setToCustomerMobileNumber(Customers toCustomerMobileNumber) {
		this.toCustomerMobileNumber = toCustomerMobileNumber;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public boolean isUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}

	public Franchise getFranchiseObj() {
		return franchiseObj;
	}

	public void setFranchiseObj(Franchise franchiseObj) {
		this.franchiseObj = franchiseObj;
	}
    
}
