/*
 * Holds numeric values for a resale trade and is referenced by HouseVersion.getTrade: age, price
 * and area are boxed Float fields that stay null until set, next to a primitive int id.
 */
package com.meldezo.model.common.version;

public class TradeVersion {

    private int id;
    private Float Age;// 房龄
    private Float Price;// 价格
    private Float Area;// 面积


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Float getAge() {
        return Age;
    }

    public void setAge(Float age) {
        Age = age;
    }

    public Float getPrice() {
        return Price;
    }

    public void setPrice(Float price) {
        Price = price;
    }

    public Float getArea() {
        return Area;
    }

    public void setArea(Float area) {
        Area = area;
    }
}
