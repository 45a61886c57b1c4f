package com.meldezo.model.leader;

import java.io.Serializable;

/**
 * One photo of a task: its group type, the local path or URL it shows, the key the image server
 * gave it on upload (empty until uploaded) and where it was taken. Passed between screens as a
 * Serializable extra and sent in the imgList of submitSubTask / submitPicture.
 */
public class ImgInfo implements Serializable {
	private int type;
	private String path;
	private String imgKey;
	private String latitude;
	private String longitude;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getImgKey() {
		return imgKey;
	}

	public void setImgKey(String imgKey) {
		this.imgKey = imgKey;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
