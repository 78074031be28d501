/*
 * Holds three booking totals as boxed Integers, so a count left unset is null rather than zero and
 * is written as null under Jackson's default settings.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class BookingCountResponse {
  
  private Integer   pendingcount;                       
  
  private Integer   confirmedcount;
  
  /**
   * The JSON key is "cancalledcount" because Jackson takes it from getCancalledcount, so renaming
   * the getter changes the key that clients read. Unboxing a null count into an int throws
   * NullPointerException.
   */
  private Integer   cancalledcount;

  public BookingCountResponse() {
  }

  public BookingCountResponse(Integer pendingcount, Integer confirmedcount, Integer cancalledcount) {
    this.pendingcount = pendingcount;
    this.confirmedcount = confirmedcount;
    this.cancalledcount = cancalledcount;
  }

  public Integer getPendingcount() {
    return pendingcount;
  }

  public void setPendingcount(Integer pendingcount) {
    this.pendingcount = pendingcount;
  }

  public Integer getConfirmedcount() {
    return confirmedcount;
  }

  public void setConfirmedcount(Integer confirmedcount) {
    this.confirmedcount = confirmedcount;
  }

  public Integer getCancalledcount() {
    return cancalledcount;
  }

  public void setCancalledcount(Integer cancalledcount) {
    this.cancalledcount = cancalledcount;
  }
}
