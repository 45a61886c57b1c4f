package com.meldezo.model.house;

/**
 * @Description: 房源类型
 */

public class HouseType {
    /**
     * 租赁
     */
    public static final int LEASE = 1;
    /**
     * 二手
     */
    public static final int TRADE = 2;
    /**
     * 新房
     */
    public static final int NEW = 3;
}
