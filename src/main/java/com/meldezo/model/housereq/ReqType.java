/*
 * Three compile-time int constants: REQ_BUY is 0, REQ_RENT is 1 and REQ_ALL is 2.
 */
package com.meldezo.model.housereq;

public class ReqType {
    public static final int REQ_BUY = 0;
    public static final int REQ_RENT = 1;
    public static final int REQ_ALL = 2;
}
