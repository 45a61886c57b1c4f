/*
 * Holds one broker's service description: a primitive int id that reads 0 until set, the broker id
 * as text, and the content text. It is Serializable because all of its fields are.
 */
package com.meldezo.model.house.trade;

import java.io.Serializable;

public class ServiceIntroductionInfo implements Serializable {
    private int Id;

    private String BrokerId;

    private String ServiceContent;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(String brokerId) {
        BrokerId = brokerId;
    }

    public String getServiceContent() {
        return ServiceContent;
    }

    public void setServiceContent(String serviceContent) {
        ServiceContent = serviceContent;
    }
}
