/*
 * Response carrying a single int subtask count on top of BaseJavaResponse.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseJavaResponse;

public class QuerySubTaskListCountResponse extends BaseJavaResponse {

    /**
     * Reads 0 when not set.
     */
    private int subTaskCount;

    public int getSubTaskCount() {
        return subTaskCount;
    }

    public void setSubTaskCount(int subTaskCount) {
        this.subTaskCount = subTaskCount;
    }
}
