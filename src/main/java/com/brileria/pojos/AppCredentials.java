/*
 * Carries one app's name, app id, Firebase key and Firebase URL as a plain Jackson-mapped object
 * with no logic, and each setter stores its argument unchanged.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppCredentials {
	private String _id;
	private String appname;
	private String appid;
	private String firebasekey;
	private String firebaseurl;
	
	public AppCredentials(){
		super();
	}
	public AppCredentials(String id, String appname, String appid, String firebasekey, String firebaseurl) {
		super();
		this._id = id;
		this.appname = appname;
		this.appid = appid;
		this.firebasekey = firebasekey;
		this.firebaseurl = firebaseurl;
	}
	/**
	 * Exposes the private _id field, and under Jackson's default bean naming these accessors name
	 * the JSON property id, not _id.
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
	public String getAppid() {
		return appid;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public String getFirebasekey() {
		return firebasekey;
	}
	public void setFirebasekey(String firebasekey) {
		this.firebasekey = firebasekey;
	}
	public String getFirebaseurl() {
		return firebaseurl;
	}
	public void setFirebaseurl(String firebaseurl) {
		this.firebaseurl = firebaseurl;
	}

}
