/*
 * Adds a keyword and an optional broker query type to the paging fields of BaseNetPageRequest;
 * both stay null until set.
 */
package com.meldezo.newapi.request.broker;

import com.meldezo.newapi.base.BaseNetPageRequest;

public class QueryTipsModel extends BaseNetPageRequest {

    private String Keyword;
    private Integer BrokerQueryType;

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public Integer getBrokerQueryType() {
        return BrokerQueryType;
    }

    public void setBrokerQueryType(Integer brokerQueryType) {
        BrokerQueryType = brokerQueryType;
    }
}
