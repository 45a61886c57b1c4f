package com.meldezo.newapi.common.constant;

/**
 * 全局常量
 */
public class Constants {

}
