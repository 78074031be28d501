/*
 * Stores one code sent to a customer together with the message text, send and expiry dates, and
 * whether and when it was validated. The validated flag and validateddate have separate setters,
 * so marking a code validated means calling both; nothing here compares expirydate with the
 * current time.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerOtps {
	private String _id;
	/**
	 * customerObj holds a full Customers object rather than an id.
	 */
	private Customers customerObj;
	/**
	 * The code is a String, so leading zeros survive: "0427" keeps four characters, whereas
	 * parsing it to an int would give 427.
	 */
	private String otp;
	private String message;
	private Date sentdate;
	private Date expirydate;
	private Boolean validated;
	private Date validateddate;
	
	public CustomerOtps() {
		super();
	}

	public CustomerOtps(String _id, Customers customerObj, String otp, String message, Date sentdate, Date expirydate,
			Boolean validated, Date validateddate) {
		super();
		this._id = _id;
		this.customerObj = customerObj;
		this.otp = otp;
		this.message = message;
		this.sentdate = sentdate;
		this.expirydate = expirydate;
		this.validated = validated;
		this.validateddate = validateddate;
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

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Date getSentdate() {
		return sentdate;
	}

	public void setSentdate(Date sentdate) {
		this.sentdate = sentdate;
	}

	public Date getExpirydate() {
		return expirydate;
	}

	public void setExpirydate(Date expirydate) {
		this.expirydate = expirydate;
	}

	public Boolean getValidated() {
		return validated;
	}

	public void setValidated(Boolean validated) {
		this.validated = validated;
	}

	public Date getValidateddate() {
		return validateddate;
	}

	public void setValidateddate(Date validateddate) {
		this.validateddate = validateddate;
	}


	
	
}
