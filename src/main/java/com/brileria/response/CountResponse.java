/*
 * Holds a set of entity totals plus a franchise id and an _id string, for Jackson to read or write
 * as JSON. The totals are boxed Integers, so one not supplied stays null rather than zero.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CountResponse {
  
  /**
   * The field is reached only through getId and setId, so under Jackson's default visibility it is
   * read and written under the key "id", not "_id"; the leading underscore does not reach the
   * JSON.
   */
  private String _id;
  
  private Integer noofservices;
  
  private Integer nooffranchise;
  
  private Integer noofoffers;
  
  private Integer noofusers;
  
  private Integer noofstylers;
  
  private Integer noofcustomers;
  
  private Integer nooffranchiseservices;
  
  private String franchiseid;

  /**
   * Jackson uses this empty constructor and then the setters; all fields start null.
   */
  public CountResponse() {
  }
  
  /**
   * Sets every field except _id, which stays null until setId is called; the arguments are seven
   * Integers and a String in a fixed order, so swapped counts still compile.
   */
  public CountResponse(Integer noofservices, Integer nooffranchise, Integer noofoffers, Integer noofusers,
      Integer noofstylers, Integer noofcustomers, Integer nooffranchiseservices, String franchiseid) {
    this.noofservices = noofservices;
    this.nooffranchise = nooffranchise;
    this.noofoffers = noofoffers;
    this.noofusers = noofusers;
    this.noofstylers = noofstylers;
    this.noofcustomers = noofcustomers;
    this.nooffranchiseservices = nooffranchiseservices;
    this.franchiseid = franchiseid;
  }

  public String getId() {
    return _id;
  }

  public void setId(String id) {
    this._id = id;
  }

  public Integer getNoofservices() {
    return noofservices;
  }

  public void setNoofservices(Integer noofservices) {
    this.noofservices = noofservices;
  }

  public Integer getNooffranchise() {
    return nooffranchise;
  }

  public void setNooffranchise(Integer nooffranchise) {
    this.nooffranchise = nooffranchise;
  }

  public Integer getNoofoffers() {
    return noofoffers;
  }

  public void setNoofoffers(Integer noofoffers) {
    this.noofoffers = noofoffers;
  }

  public Integer getNoofusers() {
    return noofusers;
  }

  public void setNoofusers(Integer noofusers) {
    this.noofusers = noofusers;
  }

  public Integer getNoofstylers() {
    return noofstylers;
  }

  public void setNoofstylers(Integer noofstylers) {
    this.noofstylers = noofstylers;
  }

  public Integer getNoofcustomers() {
    return noofcustomers;
  }

  public void setNoofcustomers(Integer noofcustomers) {
    this.noofcustomers = noofcustomers;
  }

  public Integer getNooffranchiseservices() {
    return nooffranchiseservices;
  }

  public void setNooffranchiseservices(Integer nooffranchiseservices) {
    this.nooffranchiseservices = nooffranchiseservices;
  }

  public String getFranchiseid() {
    return franchiseid;
  }

  public void setFranchiseid(String franchiseid) {
    this.franchiseid = franchiseid;
  }
}
