/*
 * Three int codes for the data import cleaning type, with None as 0.
 */
package com.meldezo.api.common;

/**
 * 数据导入清洗类型:
 * 
 */
public class SystemClearType {
     public static final int None = 0;// 正常
     public static final int Text = 1;// 文字型清洗
     public static final int PublishReq = 2;// 图片型清洗
}
