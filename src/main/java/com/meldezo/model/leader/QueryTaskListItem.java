/*
 * Holds one row of a task list: estate and sub-estate names, submitted and total task counts, a
 * distribution date, and an integer id, status and lock count. It implements Serializable so
 * instances can pass through Java serialization, and every field is a String or int. Name getters
 * apply the same empty-string substitution as the sub-task item, and findTaskStatusEnum maps the
 * raw status on demand.
 */
package com.meldezo.model.leader;

import com.meldezo.newapi.common.enums.TaskStatusEnum;
import com.meldezo.utils.StringUtils;

import java.io.Serializable;

public class QueryTaskListItem implements Serializable {
	private String estateName;
	private String subEstateName;
	/**
	 * Set independently of taskCount, and this class never checks that the submitted count stays
	 * within the total.
	 */
	private int submitTaskCount;
	private int taskCount;
	private String distributeDate;
	private int taskId;
	private int taskStatus;
	private int lockCount;

	public String getDistributeDate() {
		return distributeDate;
	}

	public void setDistributeDate(String distributeDate) {
		this.distributeDate = distributeDate;
	}

	/**
	 * Returns an empty string when StringUtils.isEmpty reports the name empty, leaving the field
	 * unchanged.
	 */
	public String getEstateName() {
		return StringUtils.isEmpty(estateName) ? "" : estateName;
	}

	public void setEstateName(String estateName) {
		this.estateName = estateName;
	}

	public int getLockCount() {
		return lockCount;
	}

	public void setLockCount(int lockCount) {
		this.lockCount = lockCount;
	}

	public String getSubEstateName() {
		return StringUtils.isEmpty(subEstateName) ? "" : subEstateName;
	}

	public void setSubEstateName(String subEstateName) {
		this.subEstateName = subEstateName;
	}

	public int getTaskCount() {
		return taskCount;
	}

	public void setTaskCount(int taskCount) {
		this.taskCount = taskCount;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public int getTaskStatus() {
		return taskStatus;
	}

	/**
	 * Resolved through TaskStatusEnum.find on every call rather than stored.
	 */
	public TaskStatusEnum findTaskStatusEnum() {
		return TaskStatusEnum.find(getTaskStatus());
	}

	public void setTaskStatus(int taskStatus) {
		this.taskStatus = taskStatus;
	}

	public int getSubmitTaskCount() {
		return submitTaskCount;
	}

	public void setSubmitTaskCount(int submitTaskCount) {
		this.submitTaskCount = submitTaskCount;
	}

}
