/*
 * Carries one page of Subscribe entries plus two timestamps, with paging data inherited from
 * BaseNetPageResponse.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.house.Subscribe;
import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.ArrayList;

public class NewSubRefreshRecordResponse extends BaseNetPageResponse {

    /**
     Subscribes	    Subscribe列表
     CreateTime	认购刷新时间
     LastRefTime	最后刷新时间
     * */

    private ArrayList<Subscribe> Subscribes;
    /**
     * CreateTime and LastRefTime are plain strings with no date parsing, so comparing them as
     * strings orders them correctly only if both share a sortable format.
     */
    private String CreateTime;
    private String LastRefTime;

    public ArrayList<Subscribe> getSubscribes() {
        return Subscribes;
    }

    public void setSubscribes(ArrayList<Subscribe> subscribes) {
        Subscribes = subscribes;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getLastRefTime() {
        return LastRefTime;
    }

    public void setLastRefTime(String lastRefTime) {
        LastRefTime = lastRefTime;
    }
}
