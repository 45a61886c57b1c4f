/*
 * Declares a single callback, processing, taking a current value and maxSize.
 */
package com.meldezo.api.common;

public interface HttpCallBack {
	void processing(int current, int maxSize);
}
