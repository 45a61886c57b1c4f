/*
 * Holds the numeric values for a lease. Price, area and rent-way are boxed Float fields that read
 * null until set, while the primitive int id reads 0 until set.
 */
package com.meldezo.model.common.version;

public class LeaseVersion {
    private int id;
    private Float Price;// 租金价格
    private Float Area;// 面积
    private Float Rentway;// 出租方式

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public Float getRentway() {
        return Rentway;
    }

    public void setRentway(Float rentway) {
        Rentway = rentway;
    }
}
