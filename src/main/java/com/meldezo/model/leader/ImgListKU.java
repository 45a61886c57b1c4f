package com.meldezo.model.leader;

import java.io.Serializable;

/**
 * One stored photo as queryImgList returns it: its image key and its URL.
 */
public class ImgListKU implements Serializable {
	private String imgKey;
	private String imgUrl;

	public String getImgKey() {
		return imgKey;
	}

	public void setImgKey(String imgKey) {
		this.imgKey = imgKey;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
