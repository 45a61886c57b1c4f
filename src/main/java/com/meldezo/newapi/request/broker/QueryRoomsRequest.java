/*
 * Sends only a sub-task id with the inherited fields; as an int it stays 0 if never set, and
 * nothing here rejects that.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 楼栋房号请求（broker/queryRooms、broker/queryAllRooms）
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
