/*
 * Int codes for publish type: SELL is 0, RENT is 1.
 */
package com.meldezo.model.publish;

public class PublishType {
    public final static int SELL = 0;
    public final static int RENT = 1;
}
