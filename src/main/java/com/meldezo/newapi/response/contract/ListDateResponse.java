/*
 * The property is named lists, so only a reply key of that name fills it; a reply without that key
 * leaves it null.
 */
package com.meldezo.newapi.response.contract;

import com.meldezo.newapi.base.BaseJavaResponse;
import java.util.List;

/**
 * 有成交的日期（contract/listDate），作为 listContractData 的 contractDate
 */
public class ListDateResponse extends BaseJavaResponse {
    private List<String> lists;

    public List<String> getLists() {
        return lists;
    }

    public void setLists(List<String> lists) {
        this.lists = lists;
    }
}
