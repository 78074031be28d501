/*
 * Describes one mobile app entry tied to a Franchise: its name and unique id, iOS certificate
 * location and password, Android server key, FCM URL and app version, a Facebook URL and a sender
 * id. Jackson fills it through the no-argument constructor and the setters, and skips unknown JSON
 * properties. Code holding all the values can use the all-argument constructor instead. No
 * accessor validates or transforms a value; each one stores or returns its field as is, null
 * included.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Apps {
	
	private String _id;
	private String appname;
	/**
	 * Despite its name, this holds a whole Franchise object rather than an id string.
	 */
	private Franchise franchiseid;
	private String appuniqueid;
	private String certificateurl;
	private String certificatepath;
	private String iospassword;
	private String androidserverkey;
	private String androidfcmurl;
	private String facebookUrl;
	private String senderId;
	private String androidAppVersion;
	
	
	/**
	 * Jackson uses this constructor to create the object, then fills it through the setters.
	 */
	public Apps(){
		super();
	}

	/**
	 * Eleven of these arguments are Strings. Swapping two of them still compiles, so callers must
	 * follow this exact order, which ends with androidAppVersion.
	 */
	public Apps(String id, String appname, Franchise franchiseid,
			String appuniqueid, String certificateurl, String certificatepath,
			String iospassword, String androidserverkey, String androidfcmurl,
			String facebookUrl, String senderId, String androidAppVersion) {
		super();
		this._id = id;
		this.appname = appname;
		this.franchiseid = franchiseid;
		this.appuniqueid = appuniqueid;
		this.certificateurl = certificateurl;
		this.certificatepath = certificatepath;
		this.iospassword = iospassword;
		this.androidserverkey = androidserverkey;
		this.androidfcmurl = androidfcmurl;
		this.facebookUrl = facebookUrl;
		this.senderId = senderId;
		this.androidAppVersion = androidAppVersion;
	}

	public String getAndroidAppVersion() {
		return androidAppVersion;
	}

	public void setAndroidAppVersion(String androidAppVersion) {
		this.androidAppVersion = androidAppVersion;
	}

	/**
	 * Under Jackson's default bean naming, these accessors for the private _id field name the JSON
	 * property id.
	 */
	public String getId() {
		return _id;
	}

	public void setId(String id) {
		this._id = id;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	/**
	 * Returns the shared Franchise reference, so changes made through it are seen by every holder
	 * of this object.
	 */
	public Franchise getFranchiseid() {
		return franchiseid;
	}

	public void setFranchiseid(Franchise franchiseid) {
		this.franchiseid = franchiseid;
	}

	public String getAppuniqueid() {
		return appuniqueid;
	}

	public void setAppuniqueid(String appuniqueid) {
		this.appuniqueid = appuniqueid;
	}

	public String getCertificateurl() {
		return certificateurl;
	}

	public void setCertificateurl(String certificateurl) {
		this.certificateurl = certificateurl;
	}

	public String getCertificatepath() {
		return certificatepath;
	}

	public void setCertificatepath(String certificatepath) {
		this.certificatepath = certificatepath;
	}

	public String getIospassword() {
		return iospassword;
	}

	public void setIospassword(String iospassword) {
		this.iospassword = iospassword;
	}

	public String getAndroidserverkey() {
		return androidserverkey;
	}

	public void setAndroidserverkey(String androidserverkey) {
		this.androidserverkey = androidserverkey;
	}

	public String getAndroidfcmurl() {
		return androidfcmurl;
	}

	public void setAndroidfcmurl(String androidfcmurl) {
		this.androidfcmurl = androidfcmurl;
	}

	public String getFacebookUrl() {
		return facebookUrl;
	}

	public void setFacebookUrl(String facebookUrl) {
		this.facebookUrl = facebookUrl;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

}
