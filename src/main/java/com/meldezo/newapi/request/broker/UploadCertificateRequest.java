/*
 * Extends UploadNetFileRequest with platform, signature, city and customer fields plus optional
 * profile fields. The converter factory serializes this type with Pascal-case names, so a getter
 * such as getBrokerTitle is written as BrokerTitle and getPhone as Phone, whatever the field's own
 * capitalization.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.model.common.Board;
import com.meldezo.model.common.Building;
import com.meldezo.newapi.request.common.UploadNetFileRequest;

import java.util.List;

/**
 * 用于上传执业/资格认证
 */
public class UploadCertificateRequest extends UploadNetFileRequest {
    /**
     * Sign is stored as given; nothing in this class computes it.
     */
    private String Platform;
    private String Sign;
    private String City;
    private String CustId;

    //===============更新个人信息可能需要的属性=============//
    private int Type;
    private String phone;
    //板块参数
    private List<Board> Boards;
    //楼盘参数
    private List<Building> Buildings;
    //经纪人title
    private String brokerTitle;

    /**
     * Type is an int, so it reads 0 when never set; the lists and strings read null instead.
     */
    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getCustId() {
        return CustId;
    }

    public void setCustId(String custId) {
        CustId = custId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The setters keep the caller's list rather than copying it.
     */
    public List<Board> getBoards() {
        return Boards;
    }

    public void setBoards(List<Board> boards) {
        Boards = boards;
    }

    public List<Building> getBuildings() {
        return Buildings;
    }

    public void setBuildings(List<Building> buildings) {
        Buildings = buildings;
    }

    public String getBrokerTitle() {
        return brokerTitle;
    }

    public void setBrokerTitle(String brokerTitle) {
        this.brokerTitle = brokerTitle;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }
}
