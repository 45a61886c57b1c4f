/*
 * Models one page of a message-list response: a total count, a totals value kept as raw text, and
 * a list of ResultListBean entries. Each entry holds sender, receiver, department and audit fields
 * plus flags for read and deleted state. Every member is a plain accessor with no checks, so each
 * field is null, zero or false until set.
 */
package com.welvilia.data.bean;

import java.util.List;

public class EmailBean {

    /**
     * Set independently of resultList; nothing here ties it to the list size.
     */
    private int totalCount;
    /**
     * Held as a raw String; nothing in this class parses it into a map.
     */
    private String totalMap;
    /**
     * Null until setResultList is called, so callers must check it before iterating.
     */
    private List<ResultListBean> resultList;

    public String getTotalMap() {
        return totalMap;
    }

    public void setTotalMap(String totalMap) {
        this.totalMap = totalMap;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list are visible
     * through getResultList.
     */
    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Declared static, so it can be instantiated without an enclosing EmailBean.
     */
    public static class ResultListBean {

        private String deptName;
        private String employeeName;
        private String positionName;
        /**
         * attachedList and replyList are single Strings here, not collections; any structure
         * inside them is left to callers.
         */
        private String attachedList;
        private String deletedTime;
        private String createdTimeStr;
        /**
         * sendDate and createdTime are longs while deletedTime and updatedTime are Strings; the
         * Str fields are stored as given and not derived from the longs.
         */
        private long sendDate;
        /**
         * sendEmployeeId and createdUserId are ints, while empId, updatedUserId, deletedUserId and
         * deletedByEmployeeId are Strings, so comparing values across the two kinds needs a
         * conversion.
         */
        private int sendEmployeeId;
        private String messageType;
        /**
         * businessId, businessType and businessNo are all Strings with no validation; a null in
         * any of them is returned as is.
         */
        private String businessId;
        private String businessType;
        private String businessNo;
        private String contents;
        private String title;
        /**
         * sort is a String, so any ordering by it is textual unless callers convert it.
         */
        private String sort;
        /**
         * receiverName, empName and employeeName are three separate fields; no accessor falls back
         * from one to another.
         */
        private String receiverName;
        private String empName;
        private String empId;
        private String mrid;
        private String updatedTimeStr;
        private String updatedTime;
        private String updatedUserId;
        private String updatedUserUuid;
        /**
         * createdUserId and createdUserUuid are stored independently; nothing keeps the id and the
         * uuid consistent.
         */
        private long createdTime;
        private int createdUserId;
        private String createdUserUuid;
        /**
         * deleted is a plain flag; deletedTime, deletedUserId and deletedByEmployeeId are set on
         * their own and not kept in step with it.
         */
        private boolean deleted;
        private String deletedByEmployeeId;
        private String deletedUserId;
        private String replyList;
        private String messageUuid;
        private int messageId;
        /**
         * Defaults to false; the isRead and setRead pair exposes it as the read property.
         */
        private boolean read;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getDeletedTime() {
            return deletedTime;
        }

        public void setDeletedTime(String deletedTime) {
            this.deletedTime = deletedTime;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getCreatedTimeStr() {
            return createdTimeStr;
        }

        public void setCreatedTimeStr(String createdTimeStr) {
            this.createdTimeStr = createdTimeStr;
        }

        public String getAttachedList() {
            return attachedList;
        }

        public void setAttachedList(String attachedList) {
            this.attachedList = attachedList;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getMrid() {
            return mrid;
        }

        public void setMrid(String mrid) {
            this.mrid = mrid;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBusinessNo() {
            return businessNo;
        }

        public void setBusinessNo(String businessNo) {
            this.businessNo = businessNo;
        }

        public String getUpdatedUserUuid() {
            return updatedUserUuid;
        }

        public void setUpdatedUserUuid(String updatedUserUuid) {
            this.updatedUserUuid = updatedUserUuid;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getCreatedUserUuid() {
            return createdUserUuid;
        }

        public void setCreatedUserUuid(String createdUserUuid) {
            this.createdUserUuid = createdUserUuid;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public int getSendEmployeeId() {
            return sendEmployeeId;
        }

        public void setSendEmployeeId(int sendEmployeeId) {
            this.sendEmployeeId = sendEmployeeId;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        /**
         * Returns the raw long; any date formatting happens outside this class.
         */
        public long getSendDate() {
            return sendDate;
        }

        public void setSendDate(long sendDate) {
            this.sendDate = sendDate;
        }

        public int getCreatedUserId() {
            return createdUserId;
        }

        public void setCreatedUserId(int createdUserId) {
            this.createdUserId = createdUserId;
        }

        public String getReplyList() {
            return replyList;
        }

        public void setReplyList(String replyList) {
            this.replyList = replyList;
        }

        public String getUpdatedTimeStr() {
            return updatedTimeStr;
        }

        public void setUpdatedTimeStr(String updatedTimeStr) {
            this.updatedTimeStr = updatedTimeStr;
        }

        public String getUpdatedUserId() {
            return updatedUserId;
        }

        public void setUpdatedUserId(String updatedUserId) {
            this.updatedUserId = updatedUserId;
        }

        public String getMessageUuid() {
            return messageUuid;
        }

        public void setMessageUuid(String messageUuid) {
            this.messageUuid = messageUuid;
        }

        /**
         * deletedUserId and deletedByEmployeeId are distinct fields with distinct accessors;
         * setting one leaves the other unchanged.
         */
        public String getDeletedUserId() {
            return deletedUserId;
        }

        public void setDeletedUserId(String deletedUserId) {
            this.deletedUserId = deletedUserId;
        }

        /**
         * messageId is an int key beside the String messageUuid; the two are set separately, and
         * nothing checks that they refer to the same message.
         */
        public int getMessageId() {
            return messageId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public String getDeletedByEmployeeId() {
            return deletedByEmployeeId;
        }

        public void setDeletedByEmployeeId(String deletedByEmployeeId) {
            this.deletedByEmployeeId = deletedByEmployeeId;
        }
    }
}
