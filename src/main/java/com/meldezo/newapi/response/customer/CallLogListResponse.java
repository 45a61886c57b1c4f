/*
 * Adds an ArrayList of CallLog records to the paging fields of BaseNetPageResponse; it is null
 * until set and returned as stored.
 */
package com.meldezo.newapi.response.customer;

import com.meldezo.model.customer.CallLog;
import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.ArrayList;

public class CallLogListResponse extends BaseNetPageResponse {


    private ArrayList<CallLog> CallLogList;
    public ArrayList<CallLog> getCallLogList() {
        return CallLogList;
    }
    public void setCallLogList(ArrayList<CallLog> callLogList) {
        CallLogList = callLogList;
    }
}
