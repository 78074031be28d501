/*
 * Holds five string details of a logged-in user for Jackson to write as JSON. Each getter name
 * sets its key, so getLoginusertype appears as "loginusertype", and unknown keys are skipped when
 * one is read back.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class AdminLoginResponse {
  
  private String   loginuserid;
  
  private String   loginusername;


  private String   loginusermobilenumber;


  private String   loginuseremailid;

  private String   loginusertype;


  /**
   * Kept for Jackson, which builds the object empty and then fills it through the setters.
   */
  public AdminLoginResponse() {
  }

  /**
   * All arguments are strings and are assigned by position, so swapping two of them at a call site
   * still compiles and puts values under the wrong keys.
   */
  public AdminLoginResponse(String loginuserid, String loginusername, String loginusermobilenumber, String loginuseremailid, String loginusertype) {
    this.loginuserid = loginuserid;
    this.loginusername = loginusername;
    this.loginusermobilenumber = loginusermobilenumber;
    this.loginuseremailid = loginuseremailid;
    this.loginusertype = loginusertype;
  }

  public String getLoginuserid() {
    return loginuserid;
  }

  public void setLoginuserid(String loginuserid) {
    this.loginuserid = loginuserid;
  }

  public String getLoginusername() {
    return loginusername;
  }

  public void setLoginusername(String loginusername) {
    this.loginusername = loginusername;
  }

  public String getLoginusermobilenumber() {
    return loginusermobilenumber;
  }

  public void setLoginusermobilenumber(String loginusermobilenumber) {
    this.loginusermobilenumber = loginusermobilenumber;
  }

  public String getLoginuseremailid() {
    return loginuseremailid;
  }

  public void setLoginuseremailid(String loginuseremailid) {
    this.loginuseremailid = loginuseremailid;
  }

  public String getLoginusertype() {
    return loginusertype;
  }

  public void setLoginusertype(String loginusertype) {
    this.loginusertype = loginusertype;
  }
}
