/*
 * Two compile-time int constants: ADD is 0 and REMOVE is 1.
 */
package com.meldezo.model.message;

public class AttentionOperateType {
	public static final int ADD = 0;
	public static final int REMOVE = 1;
}
