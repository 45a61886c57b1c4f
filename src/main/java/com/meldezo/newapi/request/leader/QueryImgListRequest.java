/*
 * Holds a sub-task id and a type as primitive ints on the Java-style base request, so both read as
 * 0 until set. Unlike the net requests, its fields use lower camel case names.
 */
package com.meldezo.newapi.request.leader;

import com.meldezo.newapi.base.BaseJavaRequest;

public class QueryImgListRequest extends BaseJavaRequest {
    private int subTaskId;
    private int type;

    public int getSubTaskId() {
        return subTaskId;
    }

    public void setSubTaskId(int subTaskId) {
        this.subTaskId = subTaskId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
