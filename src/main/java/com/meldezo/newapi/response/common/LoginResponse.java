/*
 * Holds the customer fields returned on login: id and type, names, photo, city, phone, store and
 * group ids, and a leader flag. Every member is a plain accessor with no logic.
 */
package com.meldezo.newapi.response.common;

import com.meldezo.newapi.base.BaseNetResponse;

/**
 * 登陆实体
 */

public class LoginResponse extends BaseNetResponse{


    /**
     * CustId : 6
     * CustType : 2
     * CustName :
     * ObjectName :
     * Photo :
     * CityDomain : gz
     * CityName : 深圳
     * Tel :
     * IsLeader : true
     * StoreId : 11
     * StoreName : 罗湖
     * ShopGroupId : 6
     */

    private Long CustId;
    /**
     * CustId and CustType are boxed, so either may be null, and assigning one to a long or int
     * throws a NullPointerException when it is null.
     */
    private Integer CustType;
    private String CustName;
    private String ObjectName;
    private String Photo;
    private String CityDomain;
    private String CityName;
    private String Tel;
    /**
     * Primitive, so it reads false when never set; getIsLeader returns it under a get name rather
     * than an is name.
     */
    private boolean IsLeader;
    /**
     * StoreId and ShopGroupId are strings although the sample shows 11 and 6, so compare them with
     * equals; the string "11" never equals the number 11.
     */
    private String StoreId;
    private String StoreName;
    private String ShopGroupId;

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }
    /**
     * Returns the boxed value itself, null included.
     */
    public Long getCustId() {
        return CustId;
    }

    public void setCustId(Long CustId) {
        this.CustId = CustId;
    }

    public Integer getCustType() {
        return CustType;
    }

    public void setCustType(Integer CustType) {
        this.CustType = CustType;
    }

    public String getObjectName() {
        return ObjectName;
    }

    public void setObjectName(String ObjectName) {
        this.ObjectName = ObjectName;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getCityDomain() {
        return CityDomain;
    }

    public void setCityDomain(String CityDomain) {
        this.CityDomain = CityDomain;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public boolean getIsLeader() {
        return IsLeader;
    }

    public void setIsLeader(boolean IsLeader) {
        this.IsLeader = IsLeader;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getShopGroupId() {
        return ShopGroupId;
    }

    public void setShopGroupId(String ShopGroupId) {
        this.ShopGroupId = ShopGroupId;
    }
}
