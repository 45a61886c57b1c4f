/*
 * Same shape as QueryRoomsRequest in the broker package, a single int sub-task id, but a separate
 * class used for the leader endpoint.
 */
package com.meldezo.newapi.request.leader;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 子任务房号请求（leader/queryRooms）
 */
public class QueryRoomsRequest extends BaseJavaRequest {
    private int subTaskId;

    public int getSubTaskId() {
        return subTaskId;
    }

    public void setSubTaskId(int subTaskId) {
        this.subTaskId = subTaskId;
    }
}
