/*
 * Holds one record linking a Franchise to a Services entry, with a slot count, a loyalty-points
 * flag and amount, and four price figures. Callers build it either through the no-arg constructor
 * followed by setters, or all at once through the full constructor. No method derives or checks
 * one field from another, so nothing here keeps price, offerprice and their actual variants
 * consistent.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unrecognised JSON properties are skipped during deserialization instead of raising an error, so
 * payloads may carry extra keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FranchiseServices {
	 private String _id;  
	 private Franchise franchiseid;
	 private Services servicesid;  
	 private Integer noofslots;  
	 /**
	  * This field is a primitive, so an instance made by the no-arg constructor, or read from JSON
	  * that lacks this key, holds false rather than null; the boxed fields below stay null in that
	  * case.
	  */
	 private boolean isloyaltypoints;
	 private Integer loyaltypoints;
	 private  Double price;
	 private  Double actualprice;
	 private  Double offerprice;
	 private  Double actualofferprice;
	 
	 
	/**
	 * Needed for bean-style binding, because declaring the full constructor removes the implicit
	 * no-arg one; object fields start null and isloyaltypoints starts false.
	 */
	public FranchiseServices() {
		super();
	}
	/**
	 * Arguments are stored as given, with no null or range checks, and the id argument goes into
	 * _id.
	 */
	public FranchiseServices(String id, Franchise franchiseid, Services servicesid, Integer noofslots,
			boolean isloyaltypoints, Integer loyaltypoints, Double price, Double actualprice, Double offerprice,
			Double actualofferprice) {
		super();
		_id = id;
		this.franchiseid = franchiseid;
		this.servicesid = servicesid;
		this.noofslots = noofslots;
		this.isloyaltypoints = isloyaltypoints;
		this.loyaltypoints = loyaltypoints;
		this.price = price;
		this.actualprice = actualprice;
		this.offerprice = offerprice;
		this.actualofferprice = actualofferprice;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public Double getOfferprice() {
		return offerprice;
	}
	public void setOfferprice(Double offerprice) {
		this.offerprice = offerprice;
	}
	public String getId() {
		return _id;
	}
	public void setId(String id) {
		this._id = id;
	}
	public Franchise getFranchiseid() {
		return franchiseid;
	}
	public void setFranchiseid(Franchise franchiseid) {
		this.franchiseid = franchiseid;
	}
	public Services getServicesid() {
		return servicesid;
	}
	public void setServicesid(Services servicesid) {
		this.servicesid = servicesid;
	}
	public Integer getNoofslots() {
		return noofslots;
	}
	public void setNoofslots(Integer noofslots) {
		this.noofslots = noofslots;
	}
	/**
	 * Under default bean naming, both this is-prefixed getter and setIsloyaltypoints map to the
	 * property isloyaltypoints.
	 */
	public boolean isIsloyaltypoints() {
		return isloyaltypoints;
	}
	public void setIsloyaltypoints(boolean isloyaltypoints) {
		this.isloyaltypoints = isloyaltypoints;
	}
	public Integer getLoyaltypoints() {
		return loyaltypoints;
	}
	public void setLoyaltypoints(Integer loyaltypoints) {
		this.loyaltypoints = loyaltypoints;
	}
	public Double getActualprice() {
		return actualprice;
	}
	public void setActualprice(Double actualprice) {
		this.actualprice = actualprice;
	}
	public Double getActualofferprice() {
		return actualofferprice;
	}
	public void setActualofferprice(Double actualofferprice) {
		this.actualofferprice = actualofferprice;
	}
	 
}
