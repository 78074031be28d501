/*
 * Request body for a review of one booking: the booking id, free text and a rating.
 */
package com.brileria.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class FeedBackRequest {

	private String bookingid;
	private String description;
	/**
	 * A primitive int, so a rating that is never set is sent as 0.
	 */
	private int rating;

	public FeedBackRequest() {
	}

	public String getBookingid() {
		return bookingid;
	}

	public void setBookingid(String bookingid) {
		this.bookingid = bookingid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}
}
