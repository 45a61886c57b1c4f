/*
 * Paged request that narrows refresh records to one Integer house id and a time window given as
 * two java.util.Date values.
 */
package com.meldezo.newapi.request.houseinfo;

import com.meldezo.newapi.base.BaseNetPageRequest;

import java.util.Date;

public class NewSubRefreshRecordRequest extends BaseNetPageRequest {

    private Integer HouId;
    private Date StartTime;
    private Date EndTime;

    public Integer getHouId() {
        return HouId;
    }

    public void setHouId(Integer houId) {
        HouId = houId;
    }

    public Date getStartTime() {
        return StartTime;
    }

    /**
     * Date is mutable and stored by reference, so changing the passed Date later changes StartTime
     * too; no check here keeps StartTime before EndTime.
     */
    public void setStartTime(Date startTime) {
        StartTime = startTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }


}
