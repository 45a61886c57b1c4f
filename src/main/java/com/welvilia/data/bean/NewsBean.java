/*
 * Holds one page of news results: a total count, a totalMap string and a list of ResultListBean
 * entries. Each entry is a flat set of properties for one news item, covering sender, receiver,
 * category, flags and timestamps. The class only stores and returns values and does no fetching,
 * filtering or validation. Any consistency between fields is up to whoever fills the setters.
 */
package com.welvilia.data.bean;

import java.util.List;

public class NewsBean {

    /**
     * Stored and returned as a single String; nothing here parses it.
     */
    private String totalMap;
    /**
     * Nothing ties this to resultList, so a bean holding 10 entries may report any totalCount;
     * with no setter call it stays 0.
     */
    private int totalCount;
    /**
     * Null until setResultList is called, so callers iterating getResultList() must handle null as
     * well as an empty list.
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

    /**
     * Returns the same reference that was stored, not a copy, so changes made through it are seen
     * by this bean.
     */
    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * One news entry. Primitive fields read as 0 or false when never set and String fields read as
     * null, so an absent numeric id looks like 0 rather than missing.
     */
    public static class ResultListBean {

        /**
         * content and contentStr are separate fields; setting one leaves the other unchanged.
         */
        private String content;
        private boolean deleted;
        private boolean read;
        private boolean top;
        /**
         * sendDate and createdTime are raw longs, while createdTimeStr, updatedTime and
         * updatedTimeStr are text; no conversion between the numeric and string forms happens
         * here.
         */
        private long sendDate;
        private String createdUserId;
        private int newsId;
        private String source;
        private String updatedTimeStr;
        private String updatedUserId;
        private String createdUserUuid;
        private int receiverDeptId;
        private String contentStr;
        private int sendEmpId;
        private String receiverDeptName;
        private String updatedUserUuid;
        private int receiverId;
        private String sendDeptName;
        private String titleColor;
        private String newsCategoryId;
        private String newsCategoryName;
        private int sendDeptId;
        private String title;
        private String createdTimeStr;
        private long createdTime;
        private String sendEmpName;
        private String updatedTime;
        /**
         * Kept as plain text beside the time fields; no method in this class applies it to any of
         * them.
         */
        private String dateFormat;
        /**
         * deletedTime and deletedUserId are independent of the deleted flag, and setDeleted
         * neither clears nor fills them.
         */
        private String deletedTime;
        private String deletedUserId;

        public String getDeletedTime() {
            return deletedTime;
        }

        public void setDeletedTime(String deletedTime) {
            this.deletedTime = deletedTime;
        }

        public String getNewsCategoryId() {
            return newsCategoryId;
        }

        public void setNewsCategoryId(String newsCategoryId) {
            this.newsCategoryId = newsCategoryId;
        }

        public String getNewsCategoryName() {
            return newsCategoryName;
        }

        public void setNewsCategoryName(String newsCategoryName) {
            this.newsCategoryName = newsCategoryName;
        }

        public String getCreatedTimeStr() {
            return createdTimeStr;
        }

        public void setCreatedTimeStr(String createdTimeStr) {
            this.createdTimeStr = createdTimeStr;
        }

        public int getSendDeptId() {
            return sendDeptId;
        }

        public void setSendDeptId(int sendDeptId) {
            this.sendDeptId = sendDeptId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReceiverDeptName() {
            return receiverDeptName;
        }

        public void setReceiverDeptName(String receiverDeptName) {
            this.receiverDeptName = receiverDeptName;
        }

        public int getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(int receiverId) {
            this.receiverId = receiverId;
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

        public String getDateFormat() {
            return dateFormat;
        }

        public void setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
        }

        public int getReceiverDeptId() {
            return receiverDeptId;
        }

        public void setReceiverDeptId(int receiverDeptId) {
            this.receiverDeptId = receiverDeptId;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getSendDeptName() {
            return sendDeptName;
        }

        public void setSendDeptName(String sendDeptName) {
            this.sendDeptName = sendDeptName;
        }

        /**
         * top, read and deleted are plain flags with no interplay: setTop(true), for example,
         * changes no other field.
         */
        public boolean isTop() {
            return top;
        }

        public void setTop(boolean top) {
            this.top = top;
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

        public int getSendEmpId() {
            return sendEmpId;
        }

        public void setSendEmpId(int sendEmpId) {
            this.sendEmpId = sendEmpId;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getSendDate() {
            return sendDate;
        }

        public void setSendDate(long sendDate) {
            this.sendDate = sendDate;
        }

        public String getCreatedUserId() {
            return createdUserId;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        /**
         * Reads 0 when never set, which the bean cannot tell apart from an explicit id of 0.
         */
        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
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

        public String getContentStr() {
            return contentStr;
        }

        public void setContentStr(String contentStr) {
            this.contentStr = contentStr;
        }

        public String getDeletedUserId() {
            return deletedUserId;
        }

        public void setDeletedUserId(String deletedUserId) {
            this.deletedUserId = deletedUserId;
        }

        public String getSendEmpName() {
            return sendEmpName;
        }

        public void setSendEmpName(String sendEmpName) {
            this.sendEmpName = sendEmpName;
        }
    }
}
