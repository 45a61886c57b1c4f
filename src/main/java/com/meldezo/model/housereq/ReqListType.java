/*
 * Two compile-time int constants: LIST_GRAB is 0 and LIST_HAS_GRAB is 1.
 */
package com.meldezo.model.housereq;

public class ReqListType {
	public static final int LIST_GRAB = 0;
	public static final int LIST_HAS_GRAB = 1;
}
