/*
 * Adds one Integer tag filter, stored as given, on top of the inherited house list criteria and
 * their null normalisation.
 */
package com.meldezo.newapi.request.houseinfo;

/**
 * @Description:二手房房源列表Request
 */

public class NewTradeHouseListRequest extends NewGetHouseListRequest {

    /**
     * 房源标签
     */
    private Integer TradeTag;


    public Integer getTradeTag() {
        return TradeTag;
    }

    public void setTradeTag(Integer tradeTag) {
        TradeTag = tradeTag;
    }


}
