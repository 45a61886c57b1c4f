/*
 * Lists avatar review states, each pairing an integer code with a display text; find turns a
 * stored code back into its constant.
 */
package com.meldezo.newapi.common.enums;

/**
 * 头像审核状态
 */
public enum AvatarStatusEnum {

    /**
     * 资料未提交
     */
    NotSubmit(-1,"(个人资料待完善)"),

    /**
     * 审核中
     */
    Checking(0,"(头像审核中)"),

    /**
     * 审核成功
     */
    Checked(1,""),

    /**
     * 审核失败
     */
    Failed(2,"(头像审核失败)");

    private int code;

    /**
     * Display text shown in parentheses; empty for Checked.
     */
    private String value;

    AvatarStatusEnum(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Linear scan over values(); an unmatched code such as 5 returns null, so the result needs a
     * null check before getValue.
     */
    public static AvatarStatusEnum find(int code){
        for (AvatarStatusEnum ase : AvatarStatusEnum.values())
        {
            if(ase.getCode() == code)
            {
                return ase;
            }
        }
        return null;
    }
}
