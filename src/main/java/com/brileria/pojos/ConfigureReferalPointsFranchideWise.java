/*
 * Carries the same five fields with the same types as ConfigureReferalPoints: an id, install and
 * refer points, a Double points-per-rupee rate and a Franchise reference. The two classes share no
 * supertype, so neither can be passed where the other is expected, and converting between them
 * means copying each field.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigureReferalPointsFranchideWise {
	private String _id;
	private Integer pointForAppInstall;
	private Integer pointForAppRefer;
	/**
	 * Double allows fractional rates, for example 0.5 points per rupee, and stays null when unset,
	 * so unboxing it needs a null check first.
	 */
	private Double pointsPerRupee;
	private Franchise franchiseobj;
	public ConfigureReferalPointsFranchideWise() {
		super();
	}
	public ConfigureReferalPointsFranchideWise(String _id, Integer pointForAppInstall, Integer pointForAppRefer,
			Double pointsPerRupee, Franchise franchiseobj) {
		super();
		this._id = _id;
		this.pointForAppInstall = pointForAppInstall;
		this.pointForAppRefer = pointForAppRefer;
		this.pointsPerRupee = pointsPerRupee;
		this.franchiseobj = franchiseobj;
	}
	public Double getPointsPerRupee() {
		return pointsPerRupee;
	}
	public void setPointsPerRupee(Double pointsPerRupee) {
		this.pointsPerRupee = pointsPerRupee;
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
	public Franchise getFranchiseobj() {
		return franchiseobj;
	}
	public void setFranchiseobj(Franchise franchiseobj) {
		this.franchiseobj = franchiseobj;
	}
	
	
	
}
