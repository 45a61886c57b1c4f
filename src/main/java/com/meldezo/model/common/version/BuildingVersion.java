package com.meldezo.model.common.version;

/**
 * HouseType and Price are boxed Floats, null until set.
 */
public class BuildingVersion {

    private Float HouseType;// 楼盘类型
    private Float Price;// 价格

    public Float getHouseType() {
        return HouseType;
    }

    public void setHouseType(Float houseType) {
        HouseType = houseType;
    }

    public Float getPrice() {
        return Price;
    }

    public void setPrice(Float price) {
        Price = price;
    }
}
