/*
 * Holds one row of a summary report as a Jackson-mapped bean with the same property set as the
 * date-wise summary row. Values are filled positionally by the constructor or individually by
 * setters, then read back by getters or flattened by toString. No method validates or derives
 * anything, so the object reflects exactly what the code that built it supplied. Unknown keys in
 * incoming JSON are ignored rather than rejected.
 */
package com.brileria.response;

import com.brileria.pojos.Status;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Because of ignoreUnknown, a request or upstream payload may carry extra properties without
 * Jackson failing the whole mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SummaryReportResponse {
    /**
     * The camel-case and all-lowercase name fields, branchName/branchname and
     * serviceName/servicename, are independent. Each pair becomes two JSON properties, and a
     * reader must pick the one the producer actually filled.
     */
    private String branchName;
    private Date bookingdate;
    private String serviceName;
    private Integer totalSlots;
    private String status;
    private Date everydate;
    /**
     * statusid keeps the whole Status object, while status and statusname keep plain text. The two
     * forms are never synchronised here.
     */
    private Status statusid;
    private Date createdon;
    private String stringbookingdates;
    /**
     * total, count and totaldata are boxed Integers that stay null until set. Unboxing a null one
     * into an int, for example by adding it to another count, throws NullPointerException.
     */
    private Integer total;
    private Integer count;
    private Integer totaldata;
    private String statusname;
    private String date;
    private String branchname;
    private String servicename;
    /**
     * price is held as a String, so any arithmetic on it needs parsing by the caller, and text
     * that is not a number will fail there.
     */
    private String price;
    private String cutmomerinfo;
    private String createdondate;



    public SummaryReportResponse() {
    }

    /**
     * Fields are matched by argument position only. Since many adjacent parameters share String,
     * Date or Integer types, a reordered call compiles and stores values under the wrong names.
     */
    public SummaryReportResponse(String branchName, Date bookingdate, String serviceName, Integer totalSlots, String status, Date everydate, Status statusid, Date createdon, String stringbookingdates, Integer total, Integer count, Integer totaldata, String statusname, String date, String branchname, String servicename, String price, String cutmomerinfo) {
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
     * Builds a single-line dump of the fields in declaration order. Nulls appear as "null", and
     * statusid is rendered through Status.toString.
     */
    @Override
    public String toString() {
        return "SummaryReportResponse{" +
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
