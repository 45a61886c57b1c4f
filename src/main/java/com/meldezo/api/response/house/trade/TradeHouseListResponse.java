/*
 * Adds a list of TradeHouseInfo records to BasePageResponse; the setter keeps the caller's list
 * and the getter returns that same reference.
 */
package com.meldezo.api.response.house.trade;

import com.meldezo.api.response.BasePageResponse;
import com.meldezo.model.house.trade.TradeHouseInfo;

import java.util.List;

public class TradeHouseListResponse extends BasePageResponse {
	
   /** 列表 */
  private List<TradeHouseInfo> List;

  public List<TradeHouseInfo> getList() {
	return List;
  }

  public void setList(List<TradeHouseInfo> list) {
	List = list;
  }


}
