package com.meldezo.model.common;

/**
 * <pre>
 *     desc   :操作类型
 * </pre>
 */

public class Operator {
    /**
     * 免费注册 获取验证码用到此值
     */
    public static final int Reg = 0;
    /**
     * 找回密码 获取验证码用到此值
     */
    public static final int FindPwd = 1;
    /**
     * 求租求购收藏房源用到此值
     */
    public static final int HouseSave = 2;
    /**
     * 求租求购找房用到此值
     */
    public static final int AskHouse = 3;
    /**
     * 登录时用到此值
     */
    public static final int Login = 4;
}
