/*
 * Carries one broker follow entry: customer and record identifiers, a numeric house type, a title,
 * a description, a see count, the broker's name, phone and picture, and a creation time. Every
 * field is set and read through unchecked accessors, so null strings and zero ints pass through
 * exactly as given. HouseFollowResultBean holds a list of these entries as one page of results.
 */
package com.meldezo.newapi.response.houseinfo.bean;

import java.io.Serializable;

public class HouseFollowBrokerBean implements Serializable {
    private String CustId;
    private String ErpId;

    /**
     * A plain int code; no value is checked or mapped to a meaning here.
     */
    private int HouseType;
    private String Title;
    private String Description;
    private int SeeCount;
    private String BrokerName;
    private String Tel;
    private String Pic;
    /**
     * Kept as text; nothing here parses or validates the time format.
     */
    private String CreateTime;

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public String getErpId() {
        return ErpId;
    }

    public void setErpId(String erpId) {
        ErpId = erpId;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int houseType) {
        HouseType = houseType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getSeeCount() {
        return SeeCount;
    }

    public void setSeeCount(int seeCount) {
        SeeCount = seeCount;
    }

    public String getBrokerName() {
        return BrokerName;
    }

    public void setBrokerName(String brokerName) {
        BrokerName = brokerName;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
