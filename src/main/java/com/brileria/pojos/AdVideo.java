/*
 * Jackson model of one ad video: an id and the video URL the start screen plays. Extra JSON
 * properties are ignored when reading.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdVideo {

	private String _id;
	private String video;

	public AdVideo() {
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		this._id = id;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}
}
