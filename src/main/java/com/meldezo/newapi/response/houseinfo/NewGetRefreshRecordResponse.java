/*
 * Carries one page of Record entries, with paging data inherited from BaseNetPageResponse.
 */
package com.meldezo.newapi.response.houseinfo;

import com.meldezo.model.refresh.Record;
import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.List;

/**
 * 刷新列表
 */
public class NewGetRefreshRecordResponse extends BaseNetPageResponse {
    /**
     * Null until setRecords runs; getRecords then returns that same list.
     */
    private List<Record> Records;

    public List<Record> getRecords() {
        return Records;
    }

    public void setRecords(List<Record> records) {
        Records = records;
    }
}
