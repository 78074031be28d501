/*
 * Carries one gallery image for a franchise: a title, the image itself as a single string, and its
 * file extension. Without ignoreUnknown, tolerance of extra JSON keys is left to the mapper
 * configuration.
 */
package com.brileria.request;

public class GalleryImageRequest {
	/**
	 * The JSON key is franchiseId with a capital I, taken from getFranchiseId, unlike the
	 * lowercase franchiseid used by most other requests; Jackson matches keys case-sensitively by
	 * default.
	 */
	private String franchiseId;
	private String title;
	private String galleryImage;
	private String imageextension;

	public GalleryImageRequest() {

	}

	public GalleryImageRequest(String franchiseId, String title, String galleryImage,String imageextension) {
		super();
		this.franchiseId = franchiseId;
		this.title = title;
		this.galleryImage = galleryImage;
		this.imageextension = imageextension;
	}

	public String getImageextension() {
		return imageextension;
	}

	public void setImageextension(String imageextension) {
		this.imageextension = imageextension;
	}

	public String getFranchiseId() {
		return franchiseId;
	}

	public void setFranchiseId(String franchiseId) {
		this.franchiseId = franchiseId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
		
	public String getGalleryImage() {
		return galleryImage;
	}

	public void setGalleryImage(String galleryImage) {
		this.galleryImage = galleryImage;
	}

}
