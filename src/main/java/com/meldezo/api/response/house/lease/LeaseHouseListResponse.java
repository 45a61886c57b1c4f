/*
 * Adds a LeaseHouseInfo list to BasePageResponse; the setter keeps the caller's list reference and
 * the getter hands back that same reference.
 */
package com.meldezo.api.response.house.lease;

import com.meldezo.api.response.BasePageResponse;
import com.meldezo.model.house.lease.LeaseHouseInfo;

import java.util.List;

public class LeaseHouseListResponse extends BasePageResponse {
	
  private List<LeaseHouseInfo> List;

  public List<LeaseHouseInfo> getList() {
    return List;
  }

  public void setList(List<LeaseHouseInfo> list) {
    List = list;
  }


}
