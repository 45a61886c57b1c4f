/*
 * Holds one row of a sub-task list: estate, sub-estate, building and unit names, a distribution
 * date, and an integer id, status and lock count. The four name getters return an empty string
 * whenever StringUtils.isEmpty reports the stored value empty, while distributeDate comes back
 * unchanged. Status and lock count stay raw ints in the fields and are turned into enums only on
 * demand by findSubTaskStatusEnum and findLockStatusEnum.
 */
package com.meldezo.model.leader;

import com.meldezo.newapi.common.enums.LockStatusEnum;
import com.meldezo.newapi.common.enums.SubTaskStatusEnum;
import com.meldezo.utils.StringUtils;

public class QuerySubTaskListItem {
	private String estateName;
	private String subEstateName;
	private String buildingName;
	private String unitName;
	private String distributeDate;
	private int subTaskId;
	private int subTaskStatus;
	private int lockCount;

	public String getBuildingName() {
		// The field itself is not modified, and the empty-string substitution happens again on
		// every read.
		return StringUtils.isEmpty(buildingName) ? "" : buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getDistributeDate() {
		// Unlike the name getters, this applies no substitution, so callers get exactly what was
		// set.
		return distributeDate;
	}

	public void setDistributeDate(String distributeDate) {
		this.distributeDate = distributeDate;
	}

	public String getEstateName() {
		return StringUtils.isEmpty(estateName) ? "" : estateName;
	}

	public void setEstateName(String estateName) {
		this.estateName = estateName;
	}

	public int getLockCount() {
		return lockCount;
	}

	/**
	 * Looks up LockStatusEnum on each call, so the result reflects the latest setLockCount value.
	 */
	public LockStatusEnum findLockStatusEnum() {
		return LockStatusEnum.find(getLockCount());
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

	public int getSubTaskId() {
		return subTaskId;
	}

	public void setSubTaskId(int subTaskId) {
		this.subTaskId = subTaskId;
	}

	public int getSubTaskStatus() {
		return subTaskStatus;
	}

	/**
	 * Same on-demand lookup as findLockStatusEnum, passing the raw status through
	 * getSubTaskStatus.
	 */
	public SubTaskStatusEnum findSubTaskStatusEnum() {
		return SubTaskStatusEnum.find(getSubTaskStatus());
	}

	public void setSubTaskStatus(int subTaskStatus) {
		this.subTaskStatus = subTaskStatus;
	}

	public String getUnitName() {
		return StringUtils.isEmpty(unitName) ? "" : unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

}
