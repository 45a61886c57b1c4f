/*
 * Mutable query holder. Every filter is a nullable String with a plain getter and setter, and
 * pageNum is its only numeric state. A caller resets pageNum with setPageNum and moves on with
 * addPage, so one object can be sent again for each following page.
 */
package com.welvilia.data.bean;

/**
 * 带看客源列表查询参数（customer/list 的请求体），也是房源列表查询参数 PropertySubmitBean 的基类：
 * 带看关联页用同一个 RelationSubmitParams 查客源和房源，查客源时把它当作 TouristsSubmitBean 发出。
 * pageNum 从 1 开始。
 */
public class TouristsSubmitBean {

    /**
     * Starts at 1 for a first-page request. Nothing here keeps it at 1 or above, so setPageNum(0)
     * or a negative value is sent exactly as given.
     */
    private int pageNum = 1;
    private String keyword;
    private String trade;
    private String tradeStatus;
    private String districtId;
    private String deptId;
    private String empId;
    private String searchType;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * 下一页
     */
    public void addPage() {
        // Increments in place, so two calls from the default 1 give 3. The other filters stay as
        // set, and the next request repeats the same search one page further on.
        pageNum++;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
