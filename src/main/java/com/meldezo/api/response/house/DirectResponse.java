/*
 * Response wrapping a list of Direct entries under the DirectSection field.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BaseResponse;
import com.meldezo.model.house.Direct;

import java.util.ArrayList;

//朝向响应
public class DirectResponse extends BaseResponse {
	/**
	 * An explicit serial version keeps Java serialization compatible when the class is recompiled.
	 */
	private static final long serialVersionUID = -3796248096403466202L;
	ArrayList<Direct> DirectSection;

	public ArrayList<Direct> getDirectSection() {
		return DirectSection;
	}

	public void setDirectSection(ArrayList<Direct> directSection) {
		DirectSection = directSection;
	}
}
