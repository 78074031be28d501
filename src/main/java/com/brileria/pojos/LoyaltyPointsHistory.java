/*
 * Records a points amount tied to one customer and one booking; the class only stores these values
 * and never adds, subtracts or validates points.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class LoyaltyPointsHistory {
	    private String _id;  
	    private Customers customerobj;  
	    private Bookings bookingobj;
	    private Integer points;
	    
	/**
	 * The explicit no-arg constructor is kept for deserialization, since the four-argument one
	 * would otherwise replace the implicit default.
	 */
	public LoyaltyPointsHistory() {
		super();
	}
	
	public LoyaltyPointsHistory(String _id, Customers customerobj, Bookings bookingobj, Integer points) {
		super();
		this._id = _id;
		this.customerobj = customerobj;
		this.bookingobj = bookingobj;
		this.points = points;
	}
	
	public String getId() {
		return _id;
	}
	public void setId(String _id) {
		this._id = _id;
	}
	public Customers getCustomerobj() {
		return customerobj;
	}
	/**
	 * The parameter is named customerid but takes a whole Customers object, which is stored as
	 * customerobj; setBookingobj likewise takes a Bookings object.
	 */
	public void setCustomerobj(Customers customerid) {
		this.customerobj = customerid;
	}
	public Bookings getBookingobj() {
		return bookingobj;
	}
	public void setBookingobj(Bookings bookingid) {
		this.bookingobj = bookingid;
	}
	public Integer getPoints() {
		return points;
	}
	public void setPoints(Integer points) {
		this.points = points;
	}
	    
	    
}
