/*
 * Generic paged response whose Templates list holds whatever element type T the caller chooses.
 */
package com.meldezo.api.response.house;

import com.meldezo.api.response.BasePageResponse;

import java.util.ArrayList;

public class TemplatesListResponse<T> extends BasePageResponse {
	private ArrayList<T> Templates;

	public ArrayList<T> getTemplates() {
		return Templates;
	}

	public void setTemplates(ArrayList<T> templates) {
		Templates = templates;
	}
}
