/*
 * Gson exclusion strategy that drops any field annotated with IgnoreField and never skips whole
 * classes; HttpEngine's constructor registers it.
 */
package com.meldezo.api.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.meldezo.api.annotation.IgnoreField;

public class JsonKit implements ExclusionStrategy {

	@Override
	public boolean shouldSkipField(FieldAttributes attributes) {
		if (attributes.getAnnotation(IgnoreField.class) != null) {
			return true;
		}
		return false;
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}

}
