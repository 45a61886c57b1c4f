package com.meldezo.model.common;

/**
 * <pre>
 *     desc   :客户类型
 * </pre>
 */

public class CustType {
    /**
     * 个人
     */
    public static final int Personal = 1;
    /**
     * 经纪人
     */
    public static final int Broker = 2;
    /**
     * 中介公司
     */
    public static final int AgentCompany = 3;
    /**
     * 合作公司（合作店）
     */
    public static final int AgentFriend = 4;
    /**
     * 公司自营门店
     */
    public static final int AgentStore = 5;
    /**
     * 公司自营门店员工
     */
    public static final int CompanyDistrict = 7;
}
