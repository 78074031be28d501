/*
 * Collects one booking's identifiers, service, styler, slot, customer, pricing and status as a
 * flat bean that Jackson turns into JSON, one key per getter. Most values are strings, including
 * amount, offerAmount and paidAmount, while actualamount and actualofferamount are Double, and
 * nothing converts between the two forms. Several pairs hold overlapping kinds of data under
 * different keys, such as bookingnumber and bookingno, servicename and servicesname, status and
 * statusname, customermbno and customermobilenumber; nothing here links them, so each is set on
 * its own. Unknown keys are ignored when a booking is read back from JSON.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class BookingResponse {
  
  private String  bookingid;
  
  private String  bookingnumber;

  private String  serviceid;
  
  private String  servicename;
  
  private String  stylerid;
  
  private String  stylername;
  
  /**
   * This and the other date and time values (slottime, createdon, completedon, stringbookingdates)
   * are plain strings; no parsing or format check happens here, so their layout is whatever the
   * caller passed in.
   */
  private String  slotdateandtime;
  
  private String  customermbno;
  
  private String  customergender;
  
  private String  bookingtype;
  
  /**
   * Amounts here are strings, so a value like "499.00" is written as a JSON string, not a number;
   * actualamount below holds the numeric form.
   */
  private String  amount;
  
  /**
   * The camel-case name yields the JSON key "offerAmount", unlike the all-lowercase keys of most
   * other fields.
   */
  private String  offerAmount;
  
  private String  statusid;
  
  private String  status;
  
  private String  completedon;
  
  private String  reason;
  
  private String  createdon;
  
  /**
   * Boxed Double, so it can be null; code that unboxes it into a double has to handle that case or
   * it gets a NullPointerException.
   */
  private Double  actualamount;
  
  private Double  actualofferamount;
  
  private String  stringbookingdates;
  
  private String  slottime;
  
  private String  statusname;
  
  private String  servicesname;
  
  private String  customermobilenumber;
  
  private String  bookingno;
  
  private String remarks;
  
  /**
   * paidAmount is a String here, while CustomerTransactionResponse holds paidAmount as a Double.
   */
  private String paidAmount;
  
  /**
   * Jackson needs this no-argument constructor to build an instance before applying setters; every
   * field starts null.
   */
  public BookingResponse() {
  }

  /**
   * All 27 arguments are assigned in order with no checks; since 25 of them are Strings, two
   * swapped arguments still compile and land silently in the wrong fields, so match positions to
   * this signature when calling.
   */
  public BookingResponse(String bookingid, String bookingnumber, String serviceid, String servicename,
      String stylerid, String stylername, String slotdateandtime, String customermbno, String customergender,
      String bookingtype, String amount, String offerAmount, String statusid, String status, String completedon,
      String reason, String createdon, Double actualamount, Double actualofferamount, String stringbookingdates,
      String slottime, String statusname, String servicesname, String customermobilenumber, String bookingno,
      String remarks,String paidAmount) {
    this.bookingid = bookingid;
    this.bookingnumber = bookingnumber;
    this.serviceid = serviceid;
    this.servicename = servicename;
    this.stylerid = stylerid;
    this.stylername = stylername;
    this.slotdateandtime = slotdateandtime;
    this.customermbno = customermbno;
    this.customergender = customergender;
    this.bookingtype = bookingtype;
    this.amount = amount;
    this.offerAmount = offerAmount;
    this.statusid = statusid;
    this.status = status;
    this.completedon = completedon;
    this.reason = reason;
    this.createdon = createdon;
    this.actualamount = actualamount;
    this.actualofferamount = actualofferamount;
    this.stringbookingdates = stringbookingdates;
    this.slottime = slottime;
    this.statusname = statusname;
    this.servicesname = servicesname;
    this.customermobilenumber = customermobilenumber;
    this.bookingno = bookingno;
    this.remarks = remarks;
    this.paidAmount = paidAmount; 
  }

  public String getPaidAmount() {
	return paidAmount;
}

public void setPaidAmount(String paidAmount) {
	this.paidAmount = paidAmount;
}

public String getRemarks() {
	return remarks;
}

public void setRemarks(String remarks) {
	this.remarks = remarks;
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

  public String getServiceid() {
    return serviceid;
  }

  public void setServiceid(String serviceid) {
    this.serviceid = serviceid;
  }
  
  public String getServicename() {
    return servicename;
  }
  
  public void setServicename(String servicename) {
    this.servicename = servicename;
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

  public String getSlotdateandtime() {
    return slotdateandtime;
  }

  public void setSlotdateandtime(String slotdateandtime) {
    this.slotdateandtime = slotdateandtime;
  }

  public String getCustomermbno() {
    return customermbno;
  }

  public void setCustomermbno(String customermbno) {
    this.customermbno = customermbno;
  }

  public String getCustomergender() {
    return customergender;
  }

  public void setCustomergender(String customergender) {
    this.customergender = customergender;
  }

  public String getBookingtype() {
    return bookingtype;
  }

  public void setBookingtype(String bookingtype) {
    this.bookingtype = bookingtype;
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

  public String getStatusid() {
    return statusid;
  }

  public void setStatusid(String statusid) {
    this.statusid = statusid;
  }
  
  public String getStatus() {
    return status;
  }
  
  public void setStatus(String status) {
    this.status = status;
  }

  public String getCompletedon() {
    return completedon;
  }

  public void setCompletedon(String completedon) {
    this.completedon = completedon;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public String getCreatedon() {
    return createdon;
  }

  public void setCreatedon(String createdon) {
    this.createdon = createdon;
  }

  public Double getActualamount() {
    return actualamount;
  }

  public void setActualamount(Double actualamount) {
    this.actualamount = actualamount;
  }

  public Double getActualofferamount() {
    return actualofferamount;
  }

  public void setActualofferamount(Double actualofferamount) {
    this.actualofferamount = actualofferamount;
  }

  public String getStringbookingdates() {
    return stringbookingdates;
  }

  public void setStringbookingdates(String stringbookingdates) {
    this.stringbookingdates = stringbookingdates;
  }
  
  public String getSlottime() {
    return slottime;
  }
  
  public void setSlottime(String slottime) {
    this.slottime = slottime;
  }
  
  public String getStatusname() {
    return statusname;
  }
  
  public void setStatusname(String statusname) {
    this.statusname = statusname;
  }
  
  public String getServicesname() {
    return servicesname;
  }
  
  public void setServicesname(String servicesname) {
    this.servicesname = servicesname;
  }
  
  public String getCustomermobilenumber() {
    return customermobilenumber;
  }
  
  public void setCustomermobilenumber(String customermobilenumber) {
    this.customermobilenumber = customermobilenumber;
  }
  
  /**
   * getBookingno gives the key "bookingno", separate from "bookingnumber" from getBookingnumber; a
   * client reading one key does not see a value set only in the other.
   */
  public String getBookingno() {
    return bookingno;
  }
  
  public void setBookingno(String bookingno) {
    this.bookingno = bookingno;
  }
 
}
