/*
 * Wraps a page of SendHouse entries as Trades, together with ExpireDate, DisplayDate, TotalCount,
 * TotalPage, ErrorCode and Msg. It mirrors LeaseList field for field and differs only in the
 * list's name.
 */
package com.meldezo.message.model;

import java.util.List;

/**
 * 交易列表
 */
public class TradeList {
	/**
	 * The constructor and setTrades store the caller's list itself, and getTrades returns it, so
	 * every holder sees the same mutations. It is null after the no-arg constructor.
	 */
	private List<SendHouse> Trades;
	private int ExpireDate;
	private int DisplayDate;
	private int TotalCount;
	private int TotalPage;
	private int ErrorCode;
	private String Msg;

	public TradeList() {
	}

	/**
	 * Arguments follow field declaration order, so the five int values after the list can be
	 * transposed without a compile error.
	 */
	public TradeList(List<SendHouse> trades, int expireDate, int displayDate,
			int totalCount, int totalPage, int errorCode, String msg) {
		super();
		Trades = trades;
		ExpireDate = expireDate;
		DisplayDate = displayDate;
		TotalCount = totalCount;
		TotalPage = totalPage;
		ErrorCode = errorCode;
		Msg = msg;
	}

	public List<SendHouse> getTrades() {
		return Trades;
	}

	public void setTrades(List<SendHouse> trades) {
		Trades = trades;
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
