/*
 * Describes one customer booking as shown in a transaction list: booking and customer ids, service
 * and styler, status, feedback and applied flags, slot and dates, an attached offer, and prices.
 * Jackson maps it to JSON with one key per getter and ignores unknown keys when reading. Flags
 * such as isapplied and feedbackstatus, and all dates, are strings, so their values are whatever
 * the caller supplies, with no parsing here. Prices come in two forms, amount and offerAmount as
 * strings and actualprice, actualofferprice and paidAmount as boxed Doubles, and nothing converts
 * between them.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CustomerTransactionResponse 
{
  private String  bookingid;
  
  private String  bookingnumber;

  private String  customerid;
  
  private String  customername;
  
  private String  customermbno;
  
  /**
   * The service is keyed as "servicesid" here, while BookingResponse uses "serviceid", so clients
   * reading both shapes see different keys.
   */
  private String  servicesid;
  
  private String  servicesname;
  
  private String  stylerid;
  
  private String  stylername;
  
  private String  bookingtype;
  
  private String  statusid;
  
  private String  statusname;
  
  /**
   * isapplied is a String, not a boolean, so JSON shows it as a quoted value and any text the
   * caller sets is passed through.
   */
  private String  isapplied;
  
  private String  feedbackstatus;
  
  private String  createdon;
  
  private String  completedon;
  
  private String  slottime;
  
  /**
   * The offer fields from offerid through offerdescription are independent strings; a booking
   * without an offer leaves them null unless the caller sets them.
   */
  private String     offerid;
  
  private String  offertitle;
  
  private String  offerimage;
  
  private String  offerdescription;
  
  private String reason;
  
  private String amount;
  
  /**
   * offerAmount keeps the camel-case key "offerAmount", while the Double counterparts use
   * lowercase keys such as "actualofferprice".
   */
  private String offerAmount;
  
  private Double actualprice;
  
  private Double actualofferprice;
  
  /**
   * paidAmount is a Double here but a String in BookingResponse, so the same key carries a JSON
   * number in this response and a string in that one.
   */
  private Double paidAmount;
  
  /**
   * Jackson needs this empty constructor to build the object before calling the setters; every
   * field starts null.
   */
  public CustomerTransactionResponse() {
  }

  /**
   * Takes all 27 fields by position and assigns them with no checks; 24 are Strings and the last
   * three are Doubles, so two swapped Strings still compile and land in the wrong fields.
   */
  public CustomerTransactionResponse(String bookingid, String bookingnumber, String customerid, String customername,
      String customermbno, String servicesid, String servicesname, String stylerid, String stylername,
      String bookingtype, String statusid, String statusname, String isapplied, String feedbackstatus,
      String createdon, String completedon, String slottime, String offerid, String offertitle, String offerimage,
      String offerdescription,String reason,String amount,String offerAmount,Double actualprice,Double actualofferprice,Double paidAmount) {
    
    this.bookingid = bookingid;
    this.bookingnumber = bookingnumber;
    this.customerid = customerid;
    this.customername = customername;
    this.customermbno = customermbno;
    this.servicesid = servicesid;
    this.servicesname = servicesname;
    this.stylerid = stylerid;
    this.stylername = stylername;
    this.bookingtype = bookingtype;
    this.statusid = statusid;
    this.statusname = statusname;
    this.isapplied = isapplied;
    this.feedbackstatus = feedbackstatus;
    this.createdon = createdon;
    this.completedon = completedon;
    this.slottime = slottime;
    this.offerid = offerid;
    this.offertitle = offertitle;
    this.offerimage = offerimage;
    this.offerdescription = offerdescription;
    this.reason = reason;
    this.amount =amount;
    this.offerAmount = offerAmount;
    this.actualprice = actualprice;
    this.actualofferprice = actualofferprice;
    this.paidAmount = paidAmount; 
  }

  
  /**
   * Returns the boxed value, so a caller doing arithmetic has to handle null, which unboxing turns
   * into a NullPointerException.
   */
  public Double getPaidAmount() {
	return paidAmount;
}

public void setPaidAmount(Double paidAmount) {
	this.paidAmount = paidAmount;
}

public String getBookingid() {
    return bookingid;
  }

  public void setBookingid(String bookingid) {
    this.bookingid = bookingid;
  }

  public String getBookingnumber() {
    return bookingnumber;
  }

  public void setBookingnumber(String bookingnumber) {
    this.bookingnumber = bookingnumber;
  }

  public String getCustomerid() {
    return customerid;
  }

  public void setCustomerid(String customerid) {
    this.customerid = customerid;
  }

  public String getCustomername() {
    return customername;
  }

  public void setCustomername(String customername) {
    this.customername = customername;
  }

  public String getCustomermbno() {
    return customermbno;
  }

  public void setCustomermbno(String customermbno) {
    this.customermbno = customermbno;
  }

  public String getServicesid() {
    return servicesid;
  }

  public void setServicesid(String servicesid) {
    this.servicesid = servicesid;
  }

  public String getServicesname() {
    return servicesname;
  }

  public void setServicesname(String servicesname) {
    this.servicesname = servicesname;
  }

  public String getStylerid() {
    return stylerid;
  }

  public void setStylerid(String stylerid) {
    this.stylerid = stylerid;
  }

  public String getStylername() {
    return stylername;
  }

  public void setStylername(String stylername) {
    this.stylername = stylername;
  }

  public String getBookingtype() {
    return bookingtype;
  }

  public void setBookingtype(String bookingtype) {
    this.bookingtype = bookingtype;
  }

  public String getStatusid() {
    return statusid;
  }

  public void setStatusid(String statusid) {
    this.statusid = statusid;
  }

  public String getStatusname() {
    return statusname;
  }

  public void setStatusname(String statusname) {
    this.statusname = statusname;
  }

  public String getIsapplied() {
    return isapplied;
  }

  public void setIsapplied(String isapplied) {
    this.isapplied = isapplied;
  }

  public String getFeedbackstatus() {
    return feedbackstatus;
  }

  public void setFeedbackstatus(String feedbackstatus) {
    this.feedbackstatus = feedbackstatus;
  }

  public String getCreatedon() {
    return createdon;
  }

  public void setCreatedon(String createdon) {
    this.createdon = createdon;
  }

  public String getCompletedon() {
    return completedon;
  }

  public void setCompletedon(String completedon) {
    this.completedon = completedon;
  }

  public String getSlottime() {
    return slottime;
  }

  public void setSlottime(String slottime) {
    this.slottime = slottime;
  }

  public String getOfferid() {
    return offerid;
  }

  public void setOfferid(String offerid) {
    this.offerid = offerid;
  }

  public String getOffertitle() {
    return offertitle;
  }

  public void setOffertitle(String offertitle) {
    this.offertitle = offertitle;
  }

  public String getOfferimage() {
    return offerimage;
  }

  public void setOfferimage(String offerimage) {
    this.offerimage = offerimage;
  }

  public String getOfferdescription() {
    return offerdescription;
  }

  public void setOfferdescription(String offerdescription) {
    this.offerdescription = offerdescription;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public String getOfferAmount() {
    return offerAmount;
  }

  public void setOfferAmount(String offerAmount) {
    this.offerAmount = offerAmount;
  }

  public Double getActualprice() {
    return actualprice;
  }

  public void setActualprice(Double actualprice) {
    this.actualprice = actualprice;
  }

  /**
   * Boxed like actualprice, so an unset offer price is null, not 0.0, and any arithmetic on the
   * two needs both checked first.
   */
  public Double getActualofferprice() {
    return actualofferprice;
  }

  public void setActualofferprice(Double actualofferprice) {
    this.actualofferprice = actualofferprice;
  }

}
