/*
 * Response carrying a single template as a title string and a content string, both null until
 * their setters run.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BaseResponse;

public class GetTemplateResponse extends BaseResponse {
	private String Title;
	private String Content;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

}
