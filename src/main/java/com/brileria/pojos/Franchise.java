/*
 * Describes one franchise: name, image, contact numbers, opening and closing times, week-off
 * values, a City and address, coordinates, creation date and creating Users, an hour value and a
 * loyalty-point switch. It mixes primitive and boxed fields, which changes what an absent value
 * looks like: lat, longtude and hour read 0 while the rest read null. ConfigureReferalPoints and
 * CustomerNotification hold a Franchise by reference, so holders sharing one instance see each
 * other's changes.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Franchise {
	private String _id;
	private String franchisename;
	private String franchiseimage;
	private String mobilenumber;
	/**
	 * Start and end times are full Date objects, and the getters return the same instance they
	 * hold, so changing a returned Date alters this franchise.
	 */
	private Date franchisestarttime;
	private Date franchiseendtime;
	private String landline;
	/**
	 * weekoffday and weekOff are two separate strings with independent setters; setting one does
	 * not update the other.
	 */
	private String weekoffday;
	private City cityid;
	private String address;
	/**
	 * As primitive doubles, a missing latitude or longitude reads 0.0, which is also a real
	 * coordinate, so 0.0 cannot be told apart from unset.
	 */
	private double lat;
	private double longtude;
	private Date createddate;
	private Users createdby;
	private String weekOff;
	/**
	 * hour is a primitive int, so it defaults to 0 when not supplied rather than null.
	 */
	private int hour;
	/**
	 * isLoyaltyPointServiceEnable is a boxed Boolean that is null when unset, so it must be
	 * null-checked before use as a condition.
	 */
	private Boolean isLoyaltyPointServiceEnable;
	public Franchise() {
		super();
	}
	
	
	public Franchise(String _id, String franchisename, String franchiseimage, String mobilenumber,
			Date franchisestarttime, Date franchiseendtime, String landline, String weekoffday, City cityid,
			String address, double lat, double longtude, Date createddate, Users createdby, String weekOff, int hour,
			Boolean isLoyaltyPointServiceEnable) {
		super();
		this._id = _id;
		this.franchisename = franchisename;
		this.franchiseimage = franchiseimage;
		this.mobilenumber = mobilenumber;
		this.franchisestarttime = franchisestarttime;
		this.franchiseendtime = franchiseendtime;
		this.landline = landline;
		this.weekoffday = weekoffday;
		this.cityid = cityid;
		this.address = address;
		this.lat = lat;
		this.longtude = longtude;
		this.createddate = createddate;
		this.createdby = createdby;
		this.weekOff = weekOff;
		this.hour = hour;
		this.isLoyaltyPointServiceEnable = isLoyaltyPointServiceEnable;
	}
	public Boolean getIsLoyaltyPointServiceEnable() {
		return isLoyaltyPointServiceEnable;
	}
	public void setIsLoyaltyPointServiceEnable(Boolean isLoyaltyPointServiceEnable) {
		this.isLoyaltyPointServiceEnable = isLoyaltyPointServiceEnable;
	}
	public String getId() {
		return _id;
	}
	public void setId(String _id) {
		this._id = _id;
	}
	public String getFranchisename() {
		return franchisename;
	}
	public void setFranchisename(String franchisename) {
		this.franchisename = franchisename;
	}
	public String getFranchiseimage() {
		return franchiseimage;
	}
	public void setFranchiseimage(String franchiseimage) {
		this.franchiseimage = franchiseimage;
	}
	public String getMobilenumber() {
		return mobilenumber;
	}
	public void setMobilenumber(String mobilenumber) {
		this.mobilenumber = mobilenumber;
	}
	public Date getFranchisestarttime() {
		return franchisestarttime;
	}
	public void setFranchisestarttime(Date franchisestarttime) {
		this.franchisestarttime = franchisestarttime;
	}
	public Date getFranchiseendtime() {
		return franchiseendtime;
	}
	public void setFranchiseendtime(Date franchiseendtime) {
		this.franchiseendtime = franchiseendtime;
	}
	public String getLandline() {
		return landline;
	}
	public void setLandline(String landline) {
		this.landline = landline;
	}
	public String getWeekoffday() {
		return weekoffday;
	}
	public void setWeekoffday(String weekoffday) {
		this.weekoffday = weekoffday;
	}
	public City getCityid() {
		return cityid;
	}
	public void setCityid(City cityid) {
		this.cityid = cityid;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public double getLat() {
		return lat;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public double getLongtude() {
		return longtude;
	}
	public void setLongtude(double longtude) {
		this.longtude = longtude;
	}
	public Date getCreateddate() {
		return createddate;
	}
	public void setCreateddate(Date createddate) {
		this.createddate = createddate;
	}
	public Users getCreatedby() {
		return createdby;
	}
	public void setCreatedby(Users createdby) {
		this.createdby = createdby;
	}
	public String getWeekOff() {
		return weekOff;
	}
	public void setWeekOff(String weekOff) {
		this.weekOff = weekOff;
	}
	public int getHour() {
		return hour;
	}
	public void setHour(int hour) {
		this.hour = hour;
	}
	
	
}
