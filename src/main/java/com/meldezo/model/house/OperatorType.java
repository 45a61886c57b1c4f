/*
 * Listing-operation codes from 0 to 5. ONLINE=3 and OFFLINE=2 here do not match ListType's
 * ONLINE=0, so an operation code cannot be used as a list filter.
 */
package com.meldezo.model.house;

public class OperatorType {
    /**
     * 刷新
     */
    public final static int REFRESH = 0;
    /**
     * 删除
     */
    public final static int DELETE = 1;
    /**
     * 下线
     */
    public final static int OFFLINE = 2;
    /**
     * 上线
     */
    public final static int ONLINE = 3;
    /**
     * 恢复
     */
    public final static int RECOVERY = 4;
    /**
     * 取消委托、取消合作
     */
    public final static int CANCELSUBREF = 5;
}
