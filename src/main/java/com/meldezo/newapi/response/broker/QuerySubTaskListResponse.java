/*
 * Holds one page of a broker's building-dictionary sub-tasks as ListBean rows read from the reply.
 * Each row locates its sub-task from estate through sub-estate and building down to unit, and adds
 * when it was handed out, its status and a lock count. The outer list has no default, so a reply
 * without list leaves it null.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseJavaResponse;

import java.util.List;

/**
 * 经纪人的楼盘字典子任务列表（broker/querySubTaskList）。
 */
public class QuerySubTaskListResponse extends BaseJavaResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int subTaskId;
        private String estateName;
        private String subEstateName;
        private String buildingName;
        private String unitName;
        /**
         * The distribution date arrives and stays a string; no parsing or format is applied here,
         * so any formatting happens where it is shown.
         */
        private String distributeDate;
        /**
         * Status is a bare int code with no constants defined in this class; an absent value
         * leaves 0.
         */
        private int subTaskStatus;
        /**
         * An int with no meaning attached in this class; a missing field leaves 0, which callers
         * cannot tell apart from a real zero.
         */
        private int lockCount;

        public int getSubTaskId() {
            return subTaskId;
        }

        public void setSubTaskId(int subTaskId) {
            this.subTaskId = subTaskId;
        }

        public String getEstateName() {
            return estateName;
        }

        public void setEstateName(String estateName) {
            this.estateName = estateName;
        }

        public String getSubEstateName() {
            return subEstateName;
        }

        public void setSubEstateName(String subEstateName) {
            this.subEstateName = subEstateName;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getDistributeDate() {
            return distributeDate;
        }

        public void setDistributeDate(String distributeDate) {
            this.distributeDate = distributeDate;
        }

        public int getSubTaskStatus() {
            return subTaskStatus;
        }

        public void setSubTaskStatus(int subTaskStatus) {
            this.subTaskStatus = subTaskStatus;
        }

        public int getLockCount() {
            return lockCount;
        }

        public void setLockCount(int lockCount) {
            this.lockCount = lockCount;
        }
    }
}
