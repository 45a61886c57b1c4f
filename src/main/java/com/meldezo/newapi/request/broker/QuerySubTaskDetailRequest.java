/*
 * Names one sub-task by an int id, sent with the inherited fields; an unset id stays at the int
 * default 0.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 子任务详情请求（broker/querySubTaskDetail）
 */
public class QuerySubTaskDetailRequest extends BaseJavaRequest {
    private int subTaskId;

    public int getSubTaskId() {
        return subTaskId;
    }

    public void setSubTaskId(int subTaskId) {
        this.subTaskId = subTaskId;
    }
}
