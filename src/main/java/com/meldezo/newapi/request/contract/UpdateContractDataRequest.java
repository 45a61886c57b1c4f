/*
 * Holds the fields of one contract record update on top of BaseJavaRequest, using boxed Integers
 * so that any number left unset stays null.
 */
package com.meldezo.newapi.request.contract;

import com.meldezo.newapi.base.BaseJavaRequest;

public class UpdateContractDataRequest extends BaseJavaRequest {
    private Integer houseGrade; //交易级别
    private String houseNo; //房源编号
    private Integer id; //记录id
    /**
     * The only field with an initializer: it starts at 0 rather than null, so an update built
     * without setLookTimes still carries a number.
     */
    private Integer lookTimes = 0; //最新一次的看房次数
    private Integer missReasonId; //输单原因
    /**
     * Stored as given, whatever missReasonId holds; no check here ties the two together.
     */
    private String reasonMsg; //如果为其他的原因信息
    private String storeId; //查询的门店
    /**
     * A plain String like contractDate in ListContractDataRequest; no parsing or format check
     * happens here.
     */
    private String takeDate; //提交日期

    public Integer getHouseGrade() {
        return houseGrade;
    }

    public void setHouseGrade(Integer houseGrade) {
        this.houseGrade = houseGrade;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMissReasonId() {
        return missReasonId;
    }

    public void setMissReasonId(Integer missReasonId) {
        this.missReasonId = missReasonId;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }

    public Integer getLookTimes() {
        return lookTimes;
    }

    public void setLookTimes(Integer lookTimes) {
        this.lookTimes = lookTimes;
    }
}
