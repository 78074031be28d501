/*
 * Represents a single booking: the customer and creating user, the franchise service, styler, any
 * offer, a status, points, slot, type, booking number, three dates, remarks and the amount paid.
 * It is a plain Jackson-mapped object: Jackson creates it with the no-argument constructor, sets
 * each property through its setter and skips unknown JSON properties. Related records such as
 * Customers, Styler and Status are held as whole objects, even where the field name ends in id. No
 * accessor checks or derives anything.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Bookings {
	private String _id;
	private Customers customerid;
	private FranchiseServices fsObj;
	private Styler stylerid;
	private Offers offerObj;
	/**
	 * Points and paidAmount are wrapper types, so either can be null, and arithmetic on an unset
	 * one unboxes null and throws NullPointerException.
	 */
	private Integer points;
	private String slottime;
	private String bookingtype;
	private String bookingno;
	private Status statusid;
	private Users createdby;
	private Date createdon;
	private Date bookingdate;
	/**
	 * This String is kept beside bookingdate, and neither setter updates the other, so code that
	 * changes the booking date must set this field too if the two are to agree.
	 */
	private String stringbookingdates;
	private Date completedon;
	private String remarks;
	private Double paidAmount;
	
	
	public Bookings() {
		super();
	}


	/**
	 * There are seventeen arguments, with six Strings and three Dates among them, and two of the
	 * Dates are adjacent. Swapping two values of the same type still compiles, so callers must
	 * keep this exact order.
	 */
	public Bookings(String id, Customers customerid, FranchiseServices fsObj,
			Styler stylerid, Offers offerObj,
			Integer points, String slottime, String bookingtype,
			String bookingno, Status statusid, Users createdby,
			Date createdon, Date bookingdate, String stringbookingdates,
			Date completedon, String remarks, Double paidAmount) {
		super();
		this._id = id;
		this.customerid = customerid;
		this.fsObj = fsObj;
		this.stylerid = stylerid;
		this.offerObj = offerObj;
		this.points = points;
		this.slottime = slottime;
		this.bookingtype = bookingtype;
		this.bookingno = bookingno;
		this.statusid = statusid;
		this.createdby = createdby;
		this.createdon = createdon;
		this.bookingdate = bookingdate;
		this.stringbookingdates = stringbookingdates;
		this.completedon = completedon;
		this.remarks = remarks;
		this.paidAmount = paidAmount;
	}


	public String getId() {
		return _id;
	}


	public void setId(String id) {
		this._id = id;
	}


	public Customers getCustomerid() {
		return customerid;
	}


	public void setCustomerid(Customers customerid) {
		this.customerid = customerid;
	}


	public FranchiseServices getFsObj() {
		return fsObj;
	}


	public void setFsObj(FranchiseServices fsObj) {
		this.fsObj = fsObj;
	}


	public Styler getStylerid() {
		return stylerid;
	}


	public void setStylerid(Styler stylerid) {
		this.stylerid = stylerid;
	}


	public Offers getOfferObj() {
		return offerObj;
	}


	public void setOfferObj(Offers offerObj) {
		this.offerObj = offerObj;
	}


	public Integer getPoints() {
		return points;
	}


	public void setPoints(Integer points) {
		this.points = points;
	}


	public String getSlottime() {
		return slottime;
	}


	public void setSlottime(String slottime) {
		this.slottime = slottime;
	}


	public String getBookingtype() {
		return bookingtype;
	}


	public void setBookingtype(String bookingtype) {
		this.bookingtype = bookingtype;
	}


	public String getBookingno() {
		return bookingno;
	}


	public void setBookingno(String bookingno) {
		this.bookingno = bookingno;
	}


	public Status getStatusid() {
		return statusid;
	}


	public void setStatusid(Status statusid) {
		this.statusid = statusid;
	}


	public Users getCreatedby() {
		return createdby;
	}


	public void setCreatedby(Users createdby) {
		this.createdby = createdby;
	}


	public Date getCreatedon() {
		return createdon;
	}


	public void setCreatedon(Date createdon) {
		this.createdon = createdon;
	}


	public Date getBookingdate() {
		return bookingdate;
	}


	public void setBookingdate(Date bookingdate) {
		this.bookingdate = bookingdate;
	}


	public String getStringbookingdates() {
		return stringbookingdates;
	}


	public void setStringbookingdates(String stringbookingdates) {
		this.stringbookingdates = stringbookingdates;
	}


	/**
	 * Returns the stored Date itself, not a copy, so mutating it also changes this booking's
	 * completion time.
	 */
	public Date getCompletedon() {
		return completedon;
	}


	public void setCompletedon(Date completedon) {
		this.completedon = completedon;
	}


	public String getRemarks() {
		return remarks;
	}


	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}


	public Double getPaidAmount() {
		return paidAmount;
	}


	public void setPaidAmount(Double paidAmount) {
		this.paidAmount = paidAmount;
	}
	

}
