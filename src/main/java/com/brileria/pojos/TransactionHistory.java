/*
 * Holds one points transaction: an id, the date it happened, the points amount and the related
 * Bookings object, read and written by Jackson through the getters and setters.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TransactionHistory {
	    /**
	     * The field is named _id but the accessors are getId and setId, so with Jackson's default
	     * detection the JSON property is id, not _id.
	     */
	    private String _id;
	    private Date transactionDate;
	    /**
	     * Boxed Integer, so it stays null when the key is absent; code that unboxes it must allow
	     * for that.
	     */
	    private Integer points;
	    private Bookings bookingObj;
	
	    public TransactionHistory() {	    	
	    }

		public TransactionHistory(String id, Date transactionDate, Integer points, Bookings bookingObj) {
			this._id = id;
			this.transactionDate = transactionDate;
			this.points = points;
			this.bookingObj = bookingObj;
		}
		
		public String getId() {
			return _id;
		}

		public void setId(String id) {
			this._id = id;
		}

		public Date getTransactionDate() {
			return transactionDate;
		}

		public void setTransactionDate(Date transactionDate) {
			this.transactionDate = transactionDate;
		}
		
		public Integer getPoints() {
			return points;
		}

		public void setPoints(Integer points) {
			this.points = points;
		}

		public Bookings getBookingObj() {
			return bookingObj;
		}

		public void setBookingObj(Bookings bookingObj) {
			this.bookingObj = bookingObj;
		}

		
}
