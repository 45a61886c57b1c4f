package com.meldezo.model.house;

/**
 * 一行名称加代码：计算器的年限和还款明细列表的行，以及本地 sort 表（列 Name、Code）的一行。
 */
public class CustomInfo {
    private String Name;
    /**
     * Boxed: a row read back without a code stays null.
     */
    private Integer Code;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }
}
