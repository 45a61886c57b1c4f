/*
 * Holds one sub-task id on the Java-style base request; the id is a boxed Integer, so it stays
 * null until set.
 */
package com.meldezo.newapi.request.leader;

import com.meldezo.newapi.base.BaseJavaRequest;

public class QuerySubTaskDetailRequest extends BaseJavaRequest {
    private Integer subTaskId;

    public Integer getSubTaskId() {
        return subTaskId;
    }

    public void setSubTaskId(Integer subTaskId) {
        this.subTaskId = subTaskId;
    }
}
