/*
 * Pairs a sender id string with a Customers object, which Jackson serializes under the key
 * "customersObj".
 */
package com.brileria.response;

import com.brileria.pojos.Customers;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CustomerIdResponse {
  
  private String   senderId;
  
  /**
   * The constructor and setter store the given reference as is, so later changes to that Customers
   * object show up through the getter.
   */
  private Customers customersObj;
  
  public CustomerIdResponse() {
  }

  public CustomerIdResponse(String senderId, Customers customersObj) {
    this.senderId = senderId;
    this.customersObj = customersObj;
  }

  public String getSenderId() {
    return senderId;
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  public Customers getCustomersObj() {
    return customersObj;
  }

  public void setCustomersObj(Customers customersObj) {
    this.customersObj = customersObj;
  }
}
