/*
 * Returns one page of customers: BaseNetPageResponse supplies the paging fields and CustomerList
 * holds the rows. Each row is a CustomerListBean of ids, level, remark text, a call start time and
 * a phone string. All members are plain accessors with no checks or conversions.
 */
package com.meldezo.newapi.response.customer;

import com.meldezo.newapi.base.BaseNetPageResponse;

import java.util.ArrayList;
import java.util.Date;

public class GetCustomerListResponse extends BaseNetPageResponse {


    /**
     * Null until setCustomerList is called.
     */
    private ArrayList<CustomerListBean> CustomerList;
    public ArrayList<CustomerListBean> getCustomerList() {
        return CustomerList;
    }
    public void setCustomerList(ArrayList<CustomerListBean> customerList) {
        CustomerList = customerList;
    }

    /**
     * Static nested row type, so it can be built without an outer instance; its int fields read 0
     * and its object fields null until set.
     */
    public static class CustomerListBean {

        private int CustomerId;
        private int RelationshipId;
        private int CustomerLevel;
        private String RemarkInfo;
        private String RemarkName;
        /**
         * Date is mutable and the getter returns the stored instance, so calling setTime on the
         * result changes this row.
         */
        private Date CurrentCallStartTime;
        private String Tel;

        public int getRelationshipId() {
            return RelationshipId;
        }

        public void setRelationshipId(int relationshipId) {
            RelationshipId = relationshipId;
        }

        public int getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(int customerId) {
            CustomerId = customerId;
        }

        public int getCustomerLevel() {
            return CustomerLevel;
        }

        public void setCustomerLevel(int customerLevel) {
            CustomerLevel = customerLevel;
        }

        public String getRemarkInfo() {
            return RemarkInfo;
        }

        public void setRemarkInfo(String remarkInfo) {
            RemarkInfo = remarkInfo;
        }

        public String getRemarkName() {
            return RemarkName;
        }

        public void setRemarkName(String remarkName) {
            RemarkName = remarkName;
        }

        public Date getCurrentCallStartTime() {
            return CurrentCallStartTime;
        }

        public void setCurrentCallStartTime(Date currentCallStartTime) {
            CurrentCallStartTime = currentCallStartTime;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String tel) {
            Tel = tel;
        }
    }
}
