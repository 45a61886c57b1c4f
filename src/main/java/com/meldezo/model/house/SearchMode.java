package com.meldezo.model.house;

//房源搜索模式
public class SearchMode {
    public static final int NORMAL = 0;//常规
    /**
     * REQ is defined as NORMAL + 1, so it equals 1 and moves if NORMAL is renumbered.
     */
    public static final int REQ = NORMAL + 1;//求组
}
