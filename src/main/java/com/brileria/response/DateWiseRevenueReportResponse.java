/*
 * Carries one row of a date-wise revenue report between layers and out as JSON, with no logic
 * beyond storing and returning values. Jackson can build it through the no-argument constructor
 * and the setters, while server code can fill every field at once through the 18-argument
 * constructor. Each field is independent: branchName and branchname are separate properties with
 * separate accessors, as are serviceName and servicename, so writing one leaves the other
 * unchanged.
 */
package com.brileria.response;

import com.brileria.pojos.Status;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * ignoreUnknown makes Jackson drop JSON properties that match no setter instead of failing the
 * whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DateWiseRevenueReportResponse {

	
	/**
	 * Declaring another constructor removes Java's implicit default one, so this empty constructor
	 * is what lets Jackson and other reflection-based tools create a blank instance before calling
	 * setters.
	 */
	public DateWiseRevenueReportResponse() {
		
	}
	/**
	 * Assigns all 18 arguments by position; many neighbouring parameters share the type String or
	 * Date, so swapping two of them still compiles and silently stores a value in the wrong field,
	 * for example passing branchname where status belongs.
	 */
	public DateWiseRevenueReportResponse(String branchName, Date bookingdate, String serviceName, Integer totalSlots,
			String status, Date everydate, Status statusid, Date createdon, String stringbookingdates, Integer total,
			Integer count, Integer totaldata, String statusname, String date, String branchname, String servicename,
			String price, String cutmomerinfo) {
		super();
		this.branchName = branchName;
		this.bookingdate = bookingdate;
		this.serviceName = serviceName;
		this.totalSlots = totalSlots;
		this.status = status;
		this.everydate = everydate;
		this.statusid = statusid;
		this.createdon = createdon;
		this.stringbookingdates = stringbookingdates;
		this.total = total;
		this.count = count;
		this.totaldata = totaldata;
		this.statusname = statusname;
		this.date = date;
		this.branchname = branchname;
		this.servicename = servicename;
		this.price = price;
		this.cutmomerinfo = cutmomerinfo;
	}
	private String branchName;
	private Date bookingdate;
	private String serviceName;
	private Integer totalSlots;
	private String status;
	private Date everydate;
	/**
	 * statusid holds a Status object rather than text like status above, so its JSON form depends
	 * on how Jackson serializes Status.
	 */
	private Status statusid;
	private Date createdon;
	private String stringbookingdates;
	private Integer total;
	private Integer count;
	private Integer totaldata;
	private String statusname;
	/**
	 * date is a String, unlike the Date fields above, so its format is whatever the caller puts
	 * in; nothing here parses or validates it.
	 */
	private String date;
	private String branchname;
	private String servicename;
	private String price;
	private String cutmomerinfo;
	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public Date getBookingdate() {
		return bookingdate;
	}
	public void setBookingdate(Date bookingdate) {
		this.bookingdate = bookingdate;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public Integer getTotalSlots() {
		return totalSlots;
	}
	public void setTotalSlots(Integer totalSlots) {
		this.totalSlots = totalSlots;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Date getEverydate() {
		return everydate;
	}
	public void setEverydate(Date everydate) {
		this.everydate = everydate;
	}
	public Status getStatusid() {
		return statusid;
	}
	public void setStatusid(Status statusid) {
		this.statusid = statusid;
	}
	public Date getCreatedon() {
		return createdon;
	}
	public void setCreatedon(Date createdon) {
		this.createdon = createdon;
	}
	public String getStringbookingdates() {
		return stringbookingdates;
	}
	public void setStringbookingdates(String stringbookingdates) {
		this.stringbookingdates = stringbookingdates;
	}
	public Integer getTotal() {
		return total;
	}
	public void setTotal(Integer total) {
		this.total = total;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public Integer getTotaldata() {
		return totaldata;
	}
	public void setTotaldata(Integer totaldata) {
		this.totaldata = totaldata;
	}
	public String getStatusname() {
		return statusname;
	}
	public void setStatusname(String statusname) {
		this.statusname = statusname;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getBranchname() {
		return branchname;
	}
	public void setBranchname(String branchname) {
		this.branchname = branchname;
	}
	public String getServicename() {
		return servicename;
	}
	public void setServicename(String servicename) {
		this.servicename = servicename;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getCutmomerinfo() {
		return cutmomerinfo;
	}
	public void setCutmomerinfo(String cutmomerinfo) {
		this.cutmomerinfo = cutmomerinfo;
	}
	/**
	 * Lists every field in declaration order; null fields print as null, the Date fields use
	 * Date.toString, and statusid uses Status's own toString.
	 */
	@Override
	public String toString() {
		return "DateWiseRevenueReportResponse{" +
				"branchName=" + branchName +
				", bookingdate=" + bookingdate +
				", serviceName=" + serviceName +
				", totalSlots=" + totalSlots +
				", status=" + status +
				", everydate=" + everydate +
				", statusid=" + statusid +
				", createdon=" + createdon +
				", stringbookingdates=" + stringbookingdates +
				", total=" + total +
				", count=" + count +
				", totaldata=" + totaldata +
				", statusname=" + statusname +
				", date=" + date +
				", branchname=" + branchname +
				", servicename=" + servicename +
				", price=" + price +
				", cutmomerinfo=" + cutmomerinfo +
				'}';
	}
}
