/*
 * Carries a leader's verdict on one sub-task: who audits (userId), which sub-task, the status code
 * and, on rejection, a reason.
 */
package com.meldezo.newapi.request.leader;

import com.meldezo.newapi.base.BaseJavaRequest;

/**
 * 子任务审核请求（leader/subTaskAudit）：status 1 通过，0 驳回并带 refuseReason
 */
public class SubTaskAuditRequest extends BaseJavaRequest {
    private int userId;
    private int subTaskId;
    /**
     * Nothing here ties status to refuseReason, and status defaults to 0, which by the class
     * comment means rejection, so an approval must set 1 explicitly.
     */
    private int status;
    private String refuseReason;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSubTaskId() {
        return subTaskId;
    }

    public void setSubTaskId(int subTaskId) {
        this.subTaskId = subTaskId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}
