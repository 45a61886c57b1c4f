/*
 * Carries one page of TradeHouseInfo entries, with paging data inherited from BaseNetPageResponse.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.trade.TradeHouseInfo;
import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.ArrayList;

public class NewTradeHouseListResponse extends BaseNetPageResponse {

    /**
     * List 房源列表
     */
    private ArrayList<TradeHouseInfo> List;

    /**
     * Returns the stored list itself, or null before setList runs.
     */
    public ArrayList<TradeHouseInfo> getList() {
        return List;
    }

    public void setList(ArrayList<TradeHouseInfo> list) {
        List = list;
    }
}
