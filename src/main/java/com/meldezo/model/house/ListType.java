/*
 * List-filter codes from 0 to 4. ALL=1 here differs from BoostField's ALL=3, so the two code sets
 * are not interchangeable.
 */
package com.meldezo.model.house;

public class ListType {
    /**
     * 在线
     */
    public static final int ONLINE = 0;
    /**
     * 所有
     */
    public static final int ALL = 1;
    /**
     * 下线
     */
    public static final int OFFLINE = 2;
    /**
     * 删除
     */
    public static final int DELETED = 3;
    /**
     * 我的跟推
     */
    public static final int HOUSEFOLLOW = 4;
}
