/*
 * Adds a Regions list with package access, so code in the same package can read or replace it
 * without the accessors.
 */
package com.meldezo.newapi.response.common;

import com.meldezo.model.common.Region;
import com.meldezo.newapi.base.BaseNetResponse;

import java.util.List;

// 获取全部行政区域record类
public class GetRegionsResponse extends BaseNetResponse {

    List<Region> Regions;

    public List<Region> getRegions() {
        return Regions;
    }

    public void setRegions(List<Region> Regions) {
        this.Regions = Regions;
    }

}
