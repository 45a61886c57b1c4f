/*
 * Groups the phone numbers offered for a return call. It holds plain lists of cell and telephone
 * numbers plus a list of BusinessPhoneListBean entries. Each entry is a BottomSheetItem subclass
 * whose title is its business phone.
 */
package com.welvilia.data.bean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BottomSheetItem;

/**
 * 回访参数 list
 */

public class ReturnCallList {

    private List<String> cellPhoneList;
    private List<String> telPhoneList;
    /**
     * Starts as an empty ArrayList, so getBusinessPhoneList() is non-null unless
     * setBusinessPhoneList(null) is called; cellPhoneList and telPhoneList have no initializer and
     * start null.
     */
    private List<BusinessPhoneListBean> businessPhoneList = new ArrayList<>();

    public List<BusinessPhoneListBean> getBusinessPhoneList() {
        return businessPhoneList;
    }

    public void setBusinessPhoneList(List<BusinessPhoneListBean> businessPhoneList) {
        this.businessPhoneList = businessPhoneList;
    }

    public List<String> getTelPhoneList() {
        return telPhoneList;
    }

    public void setTelPhoneList(List<String> telPhoneList) {
        this.telPhoneList = telPhoneList;
    }

    public List<String> getCellPhoneList() {
        return cellPhoneList;
    }

    public void setCellPhoneList(List<String> cellPhoneList) {
        this.cellPhoneList = cellPhoneList;
    }

    public static class BusinessPhoneListBean extends BottomSheetItem {

        private String cusPhone;
        private String businessPhone;
        private int employeeId;
        private String empPhone;


        /**
         * Boxed Long, so it is null when never set, unlike the 0L default in ReturnCallParams.
         */
        private Long bcId;

        /**
         * Passes null to the base constructor and leaves businessPhone null.
         */
        public BusinessPhoneListBean() {
            super(null);
        }

        public BusinessPhoneListBean(String businessPhone) {
            super(businessPhone);
            this.businessPhone = businessPhone;
        }

        public int getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(int employeeId) {
            this.employeeId = employeeId;
        }

        public String getCusPhone() {
            return cusPhone;
        }

        public void setCusPhone(String cusPhone) {
            this.cusPhone = cusPhone;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }

        public Long getBcId() {
            return bcId;
        }

        public void setBcId(Long bcId) {
            this.bcId = bcId;
        }

        public String getEmpPhone() {
            return empPhone;
        }

        public void setEmpPhone(String empPhone) {
            this.empPhone = empPhone;
        }

        /**
         * Returns the current field rather than the constructor argument, so a later
         * setBusinessPhone changes the title. A bean built with the no-arg constructor has a null
         * title until that setter runs.
         */
        @Override
        public String getTitle() {
            return businessPhone;
        }
    }

}
