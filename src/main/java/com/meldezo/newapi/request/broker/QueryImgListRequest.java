/*
 * Holds a sub-task id and a type code on top of BaseJavaRequest; both are ints, so an unset value
 * reads as 0.
 */
package com.meldezo.newapi.request.broker;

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
