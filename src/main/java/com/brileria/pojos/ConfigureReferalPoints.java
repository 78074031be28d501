/*
 * Holds one set of referral-point settings: whole-number points for app install and for app refer,
 * a fractional points-per-rupee rate and the Franchise it belongs to. All fields are boxed or
 * object references, so any can be null, and Jackson ignores unknown JSON keys when reading it.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigureReferalPoints {
	private String _id;
	private Integer pointForAppInstall;
	private Integer pointForAppRefer;
	private Double pointsPerRupee;
	/**
	 * The Franchise is held by reference, not copied, so changes made to it through
	 * getFranchiseobj are seen by every holder of that same instance.
	 */
	private Franchise franchiseobj;
	public ConfigureReferalPoints() {
		super();
	}
	public ConfigureReferalPoints(String _id, Integer pointForAppInstall, Integer pointForAppRefer, Double pointsPerRupee,
			Franchise franchiseobj) {
		super();
		this._id = _id;
		this.pointForAppInstall = pointForAppInstall;
		this.pointForAppRefer = pointForAppRefer;
		this.pointsPerRupee = pointsPerRupee;
		this.franchiseobj = franchiseobj;
	}
	public String getId() {
		return _id;
	}
	public void setId(String _id) {
		this._id = _id;
	}
	public Integer getPointForAppInstall() {
		return pointForAppInstall;
	}
	public void setPointForAppInstall(Integer pointForAppInstall) {
		this.pointForAppInstall = pointForAppInstall;
	}
	public Integer getPointForAppRefer() {
		return pointForAppRefer;
	}
	public void setPointForAppRefer(Integer pointForAppRefer) {
		this.pointForAppRefer = pointForAppRefer;
	}
	public Double getPointsPerRupee() {
		return pointsPerRupee;
	}
	public void setPointsPerRupee(Double pointsPerRupee) {
		this.pointsPerRupee = pointsPerRupee;
	}
	public Franchise getFranchiseobj() {
		return franchiseobj;
	}
	public void setFranchiseobj(Franchise franchiseobj) {
		this.franchiseobj = franchiseobj;
	}
	
	
	
}
