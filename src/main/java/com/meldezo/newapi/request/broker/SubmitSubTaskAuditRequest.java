/*
 * Submits a broker's sub-task for audit, naming it by an int sub-task id and an int user id. Both
 * default to 0 if their setters are never called.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 子任务提交审核请求（broker/submitSubTaskAudit）
 */
public class SubmitSubTaskAuditRequest extends BaseJavaRequest {
    private int subTaskId;
    private int userId;

    public int getSubTaskId() {
        return subTaskId;
    }

    public void setSubTaskId(int subTaskId) {
        this.subTaskId = subTaskId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
