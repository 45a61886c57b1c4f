/*
 * Wraps one page of HouseFollowBrokerBean entries together with a total count, a total page count,
 * an error code and a message. The accessors only store and return values. getHouseBrokers returns
 * null if the list was never set. Nothing here checks that TotalPage agrees with TotalCount or
 * with the list size.
 */
package com.meldezo.newapi.response.houseinfo.bean;

import java.io.Serializable;
import java.util.List;

public class HouseFollowResultBean implements Serializable {
    private List<HouseFollowBrokerBean> HouseBrokers;
    private int TotalCount;
    private int TotalPage;
    private int ErrorCode;
    private String Msg;

    public List<HouseFollowBrokerBean> getHouseBrokers() {
        return HouseBrokers;
    }

    public void setHouseBrokers(List<HouseFollowBrokerBean> houseBrokers) {
        HouseBrokers = houseBrokers;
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
