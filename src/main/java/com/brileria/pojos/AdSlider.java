/*
 * Jackson model of one slider entry: an id and the image URL that the customer home loads. JSON
 * properties without a matching setter are ignored.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdSlider {

	private String _id;
	private String image;

	public AdSlider() {
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		this._id = id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
