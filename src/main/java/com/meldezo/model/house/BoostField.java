/*
 * Defines private integer codes NONE=0, TRADE=1, LEASE=2 and ALL=3, where ALL equals TRADE|LEASE.
 */
package com.meldezo.model.house;

public class BoostField {
    /**
     * 无
     */
    private static final int NONE = 0;
    /**
     * 买卖
     */
    private static final int TRADE = 1;
    /**
     * 租赁
     */
    private static final int LEASE = 2;
    /**
     * 全部
     */
    private static final int ALL = 3;
}
