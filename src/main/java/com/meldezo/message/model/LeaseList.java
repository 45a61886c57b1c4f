/*
 * Wraps a page of SendHouse entries with ExpireDate, DisplayDate, TotalCount, TotalPage, ErrorCode
 * and Msg fields. Its fields match TradeList one for one, except that the list is named Leases, so
 * code reading either can treat the two the same way.
 */
package com.meldezo.message.model;

import java.util.List;

/**
 * 出租列表
 */
public class LeaseList {
	/**
	 * Stored by reference: the constructor and setLeases keep the caller's list, and getLeases
	 * hands back that same object, so changes made through either side are shared. It is null
	 * until set.
	 */
	private List<SendHouse> Leases;
	private int ExpireDate;
	private int DisplayDate;
	private int TotalCount;
	private int TotalPage;
	private int ErrorCode;
	private String Msg;

	public LeaseList() {
	}

	public LeaseList(List<SendHouse> leases, int expireDate, int displayDate,
			int totalCount, int totalPage, int errorCode, String msg) {
		super();
		Leases = leases;
		ExpireDate = expireDate;
		DisplayDate = displayDate;
		TotalCount = totalCount;
		TotalPage = totalPage;
		ErrorCode = errorCode;
		Msg = msg;
	}

	public List<SendHouse> getLeases() {
		return Leases;
	}

	public void setLeases(List<SendHouse> leases) {
		Leases = leases;
	}

	public int getExpireDate() {
		return ExpireDate;
	}

	public void setExpireDate(int expireDate) {
		ExpireDate = expireDate;
	}

	public int getDisplayDate() {
		return DisplayDate;
	}

	public void setDisplayDate(int displayDate) {
		DisplayDate = displayDate;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

	public int getTotalPage() {
		return TotalPage;
	}

	public void setTotalPage(int totalPage) {
		TotalPage = totalPage;
	}

	public int getErrorCode() {
		return ErrorCode;
	}

	public void setErrorCode(int errorCode) {
		ErrorCode = errorCode;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

}
