/*
 * Adds a list of NewHouseInfo records, under the property name News, to BaseHouseListResponse; the
 * list reference is stored and returned unchanged.
 */
package com.meldezo.api.response.house.newhouse;

import com.meldezo.api.response.house.BaseHouseListResponse;
import com.meldezo.model.house.newhouse.NewHouseInfo;

import java.util.List;

public class NewHouseListResponse extends BaseHouseListResponse {
	
  private List<NewHouseInfo> News;

  public List<NewHouseInfo> getNews() {
    return News;
  }

  public void setNews(List<NewHouseInfo> list) {
    News = list;
  }
}
