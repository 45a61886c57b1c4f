/*
 * Holds numeric values for a new-build house and is referenced by HouseVersion.getNew. Every value
 * field, including the delivery date and the status, is a boxed Float that reads null until set;
 * only id is a primitive int, which reads 0 until set.
 */
package com.meldezo.model.common.version;

public class NewVersion {
    private int id;
    private Float Price;// 价格
    private Float Area;// 面积
    private Float DeliveryDate;// 交房时间
    private Float NewStatus;// 新房状态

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

    public Float getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(Float deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public Float getNewStatus() {
        return NewStatus;
    }

    public void setNewStatus(Float newStatus) {
        NewStatus = newStatus;
    }
}
