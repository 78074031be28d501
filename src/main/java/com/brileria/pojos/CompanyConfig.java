/*
 * Holds one company-wide settings record as plain mutable state: a name and address, paired path
 * and URL strings for several image categories and for a certificate, three integer reward
 * settings and an app version string. Jackson can build it through the no-argument constructor and
 * setters. Nothing here validates or links the values, and each path/URL pair is set and read
 * independently.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * ignoreUnknown makes Jackson skip any JSON key that has no matching property instead of throwing,
 * so removing a field here silently drops that key from parsed data rather than breaking reads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyConfig {
	/**
	 * The identifier is read and written through getId and setId, whose names differ from the
	 * field's underscore name.
	 */
	private String _id;
	private String companyname;
	private String address;
	/**
	 * Each image category keeps a path and a URL as two separate strings; no code here derives one
	 * from the other, so updating one does not change its partner.
	 */
	private String franchiseimagepath;
	private String franchiseimageurl;
	private String serviceimagepath;
	private String serviceimageurl;
	private String offerimagepath;
	private String offerimageurl;
	private String galleryimagepath;
	private String galleryimageurl;
	private String customerimagepath;
	private String customerimageurl;
	private String stylerimagepath;
	private String stylerimageurl;
	private String styleridproofimagepath;
	private String styleridproofimageurl;
	/**
	 * These three reward settings are boxed Integers, so they stay null when never set or absent
	 * from the input; unboxing them into int arithmetic without a null check throws
	 * NullPointerException.
	 */
	private Integer appinstall;
	private Integer apprefer;
	private Integer pointsperrupee;
	private String certificatepath;
	private String certificateurl;
	/**
	 * appVersion is kept as free text; no parsing or ordering of versions happens here.
	 */
	private String appVersion;
	
	
	/**
	 * Used when Jackson or other code fills the object through setters; every field starts null.
	 */
	public CompanyConfig() {
		super();
	}
	/**
	 * Arguments are assigned purely by position, and most are Strings, so swapping two of them
	 * compiles but stores each value in the wrong field; callers must keep this exact order.
	 */
	public CompanyConfig(String _id, String companyname, String address, String franchiseimagepath,
			String franchiseimageurl, String serviceimagepath, String serviceimageurl, String offerimagepath,
			String offerimageurl, String galleryimagepath, String galleryimageurl, String customerimagepath,
			String customerimageurl, String stylerimagepath, String stylerimageurl, String styleridproofimagepath,
			String styleridproofimageurl, Integer appinstall, Integer apprefer, Integer pointsperrupee,
			String certificatepath, String certificateurl, String appVersion) {
		super();
		this._id = _id;
		this.companyname = companyname;
		this.address = address;
		this.franchiseimagepath = franchiseimagepath;
		this.franchiseimageurl = franchiseimageurl;
		this.serviceimagepath = serviceimagepath;
		this.serviceimageurl = serviceimageurl;
		this.offerimagepath = offerimagepath;
		this.offerimageurl = offerimageurl;
		this.galleryimagepath = galleryimagepath;
		this.galleryimageurl = galleryimageurl;
		this.customerimagepath = customerimagepath;
		this.customerimageurl = customerimageurl;
		this.stylerimagepath = stylerimagepath;
		this.stylerimageurl = stylerimageurl;
		this.styleridproofimagepath = styleridproofimagepath;
		this.styleridproofimageurl = styleridproofimageurl;
		this.appinstall = appinstall;
		this.apprefer = apprefer;
		this.pointsperrupee = pointsperrupee;
		this.certificatepath = certificatepath;
		this.certificateurl = certificateurl;
		this.appVersion = appVersion;
	}
	public String getId() {
		return _id;
	}
	public void setId(String _id) {
		this._id = _id;
	}
	public String getCompanyname() {
		return companyname;
	}
	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getFranchiseimagepath() {
		return franchiseimagepath;
	}
	public void setFranchiseimagepath(String franchiseimagepath) {
		this.franchiseimagepath = franchiseimagepath;
	}
	public String getFranchiseimageurl() {
		return franchiseimageurl;
	}
	public void setFranchiseimageurl(String franchiseimageurl) {
		this.franchiseimageurl = franchiseimageurl;
	}
	public String getServiceimagepath() {
		return serviceimagepath;
	}
	public void setServiceimagepath(String serviceimagepath) {
		this.serviceimagepath = serviceimagepath;
	}
	public String getServiceimageurl() {
		return serviceimageurl;
	}
	public void setServiceimageurl(String serviceimageurl) {
		this.serviceimageurl = serviceimageurl;
	}
	public String getOfferimagepath() {
		return offerimagepath;
	}
	public void setOfferimagepath(String offerimagepath) {
		this.offerimagepath = offerimagepath;
	}
	public String getOfferimageurl() {
		return offerimageurl;
	}
	public void setOfferimageurl(String offerimageurl) {
		this.offerimageurl = offerimageurl;
	}
	public String getGalleryimagepath() {
		return galleryimagepath;
	}
	public void setGalleryimagepath(String galleryimagepath) {
		this.galleryimagepath = galleryimagepath;
	}
	public String getGalleryimageurl() {
		return galleryimageurl;
	}
	public void setGalleryimageurl(String galleryimageurl) {
		this.galleryimageurl = galleryimageurl;
	}
	public String getCustomerimagepath() {
		return customerimagepath;
	}
	public void setCustomerimagepath(String customerimagepath) {
		this.customerimagepath = customerimagepath;
	}
	public String getCustomerimageurl() {
		return customerimageurl;
	}
	public void setCustomerimageurl(String customerimageurl) {
		this.customerimageurl = customerimageurl;
	}
	public String getStylerimagepath() {
		return stylerimagepath;
	}
	public void setStylerimagepath(String stylerimagepath) {
		this.stylerimagepath = stylerimagepath;
	}
	public String getStylerimageurl() {
		return stylerimageurl;
	}
	public void setStylerimageurl(String stylerimageurl) {
		this.stylerimageurl = stylerimageurl;
	}
	public String getStyleridproofimagepath() {
		return styleridproofimagepath;
	}
	public void setStyleridproofimagepath(String styleridproofimagepath) {
		this.styleridproofimagepath = styleridproofimagepath;
	}
	public String getStyleridproofimageurl() {
		return styleridproofimageurl;
	}
	public void setStyleridproofimageurl(String styleridproofimageurl) {
		this.styleridproofimageurl = styleridproofimageurl;
	}
	public Integer getAppinstall() {
		return appinstall;
	}
	public void setAppinstall(Integer appinstall) {
		this.appinstall = appinstall;
	}
	public Integer getApprefer() {
		return apprefer;
	}
	public void setApprefer(Integer apprefer) {
		this.apprefer = apprefer;
	}
	/**
	 * Being an Integer, this rate holds only whole numbers, so a rate such as 0.5 cannot be
	 * represented, unlike the Double pointsPerRupee in ConfigureReferalPoints.
	 */
	public Integer getPointsperrupee() {
		return pointsperrupee;
	}
	public void setPointsperrupee(Integer pointsperrupee) {
		this.pointsperrupee = pointsperrupee;
	}
	public String getCertificatepath() {
		return certificatepath;
	}
	public void setCertificatepath(String certificatepath) {
		this.certificatepath = certificatepath;
	}
	public String getCertificateurl() {
		return certificateurl;
	}
	public void setCertificateurl(String certificateurl) {
		this.certificateurl = certificateurl;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	
	
	
}
