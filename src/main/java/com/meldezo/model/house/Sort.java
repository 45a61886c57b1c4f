package com.meldezo.model.house;

//排序
public class Sort {
    public static final int DECLINE = 1;//降序
    /**
     * RISE is DECLINE + 1, so 2. Sort codes start at 1, not 0.
     */
    public static final int RISE = DECLINE + 1;//升序
}
