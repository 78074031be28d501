/*
 * Jackson model of one gallery item: an image string and a title. Properties not mapped here are
 * ignored.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class GalleryResponse {

	private String image;
	private String title;

	public GalleryResponse() {
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
