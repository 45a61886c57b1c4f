/*
 * Two int codes for list kinds: LIST_GRAB is 0, LIST_HAS_GRAB is 1.
 */
package com.meldezo.model.publish;

public class PublishListType {
    public final static int LIST_GRAB = 0;
    public final static int LIST_HAS_GRAB = 1;

}
