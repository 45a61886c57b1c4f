/*
 * A plain holder for broker profile updates: phone, boards, buildings and title. Unlike the
 * request classes, it extends no base type.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.model.common.Board;
import com.meldezo.model.common.Building;

import java.util.ArrayList;

public class UpdateBrokerInfoParams {
    /**
     * Field names mix cases, with phone and brokerTitle next to Boards and Buildings; the lists
     * are typed as ArrayList, where UploadCertificateRequest uses List.
     */
    private String phone;
    //板块参数
    private ArrayList<Board> Boards;
    //楼盘参数
    private ArrayList<Building> Buildings;
    //经纪人title
    private String brokerTitle;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ArrayList<Board> getBoards() {
        return Boards;
    }

    public void setBoards(ArrayList<Board> boards) {
        Boards = boards;
    }

    public ArrayList<Building> getBuildings() {
        return Buildings;
    }

    public void setBuildings(ArrayList<Building> buildings) {
        Buildings = buildings;
    }

    public String getBrokerTitle() {
        return brokerTitle;
    }

    public void setBrokerTitle(String brokerTitle) {
        this.brokerTitle = brokerTitle;
    }
}
