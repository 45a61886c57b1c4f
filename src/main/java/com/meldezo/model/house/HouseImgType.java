package com.meldezo.model.house;

/**
 * @Description: 房源图片类型
 */

public class HouseImgType {
    /**
     * 房源图片
     */
    public static final int IMG_TYPE_HOUSE = 0;
    /**
     * 房间图片
     */
    public static final int IMG_TYPE_ROOM = 1;
}
