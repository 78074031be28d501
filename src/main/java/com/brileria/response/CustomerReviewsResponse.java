/*
 * Holds one review tied to a booking, namely the customer's mobile number, booking number, service
 * name, comment text and an Integer rating, as a bean for Jackson with unknown keys ignored.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CustomerReviewsResponse {
  
  private String   customermobilenumber;
  
  private String   bookingno;
  
  private String   servicename;
  
  private String   comment;
  
  /**
   * Boxed Integer with no range check here, so any value, or null, is stored and sent as given.
   */
  private Integer   rating;
  
  public CustomerReviewsResponse() {
  }

  /**
   * Four String parameters come before the rating, so swapping, say, bookingno and servicename
   * still compiles and stores each under the other's key.
   */
  public CustomerReviewsResponse(String customermobilenumber, String bookingno, String servicename, String comment, Integer rating) {
    this.customermobilenumber = customermobilenumber;
    this.bookingno = bookingno;
    this.servicename = servicename;
    this.comment = comment;
    this.rating = rating;
  }

  public String getCustomermobilenumber() {
    return customermobilenumber;
  }

  public void setCustomermobilenumber(String customermobilenumber) {
    this.customermobilenumber = customermobilenumber;
  }

  public String getBookingno() {
    return bookingno;
  }

  public void setBookingno(String bookingno) {
    this.bookingno = bookingno;
  }

  public String getServicename() {
    return servicename;
  }

  public void setServicename(String servicename) {
    this.servicename = servicename;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public Integer getRating() {
    return rating;
  }

  public void setRating(Integer rating) {
    this.rating = rating;
  }
}
