/*
 * Carries a label, a remark and a phone number, along with a customer id and a Cid. All five
 * fields are reference types and start as null.
 */
package com.meldezo.newapi.request.message;

import com.meldezo.newapi.base.BaseNetRequest;

public class CustomerRemarkRequest extends BaseNetRequest{
    private String Label;//标签
    private String Remark;//备注
    private String Phone;//手机号码
    private Long CustId;//经纪人ID
    private String Cid;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPhone() {
        return Phone;
    }

    /**
     * The phone number is stored exactly as given, with no format check or trimming here.
     */
    public void setPhone(String phone) {
        Phone = phone;
    }

    public Long getCustId() {
        return CustId;
    }

    /**
     * Any Long is kept as given, including null.
     */
    public void setCustId(Long custId) {
        CustId = custId;
    }

    public String getCid() {
        return Cid;
    }

    public void setCid(String cid) {
        Cid = cid;
    }
}
