/*
 * Holds one row of a date-wise booking summary as a plain Jackson-mapped bean. Values go in
 * through the all-arguments constructor or the setters and come back out through the getters and
 * toString. No field is computed from another, and each getter returns whatever was last stored,
 * including null. The class annotation makes JSON reading skip unknown keys, so a payload with
 * extra properties still maps onto the fields it does match.
 */
package com.brileria.response;

import com.brileria.pojos.Status;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * With ignoreUnknown set, Jackson drops an incoming key that has no matching property instead of
 * throwing. For example, a body carrying "foo":1 maps cleanly with foo discarded.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SummaryDateWiseResponse {
    /**
     * branchName and branchname, like serviceName and servicename, are separate fields with their
     * own getter and setter pairs. Jackson therefore exposes them as two distinct JSON properties,
     * and setting one leaves the other unchanged.
     */
    private String branchName;
    /**
     * The Date fields are stored and returned by reference. A caller that mutates a Date it passed
     * in or got back changes the value this object holds.
     */
    private Date bookingdate;
    private String serviceName;
    private Integer totalSlots;
    private String status;
    private Date everydate;
    private Status statusid;
    private Date createdon;
    /**
     * stringbookingdates and date are free text. Nothing here derives them from bookingdate or
     * everydate, so whoever fills the object must keep the text and Date forms consistent.
     */
    private String stringbookingdates;
    private Integer total;
    private Integer count;
    private Integer totaldata;
    private String statusname;
    private String date;
    private String branchname;
    private String servicename;
    private String price;
    private String cutmomerinfo;



    public SummaryDateWiseResponse() {
    }

    /**
     * Arguments are assigned purely by position, and many neighbours share a type: three Dates,
     * several Strings and three Integers. Swapping two of them, such as branchName and branchname,
     * still compiles but silently puts the values in the wrong fields.
     */
    public SummaryDateWiseResponse(String branchName, Date bookingdate, String serviceName, Integer totalSlots, String status, Date everydate, Status statusid, Date createdon, String stringbookingdates, Integer total, Integer count, Integer totaldata, String statusname, String date, String branchname, String servicename, String price, String cutmomerinfo) {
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
     * Concatenates every field in declaration order. A null field prints as "null", Date fields
     * print in Date.toString form, and statusid prints whatever Status.toString produces.
     */
    @Override
    public String toString() {
        return "SummaryDateWiseResponse{" +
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
