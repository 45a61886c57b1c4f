package com.meldezo.newapi.common.enums;

/**
 * @Description 上传文件的业务类型
 */
public enum BizEnum {

    /**
     * 房源图片
     */
    HOUSE_IMAGE,

    /**
     * 楼盘图片
     */
    ESTATE_IMAGE
}
