/*
 * Carries options for fetching messages: a customer id and Cid, an unread-only flag, a From value,
 * a BeforeId, a list of ids to ignore, a set-read flag, and Pi and Ps. All fields are boxed or
 * references and start as null. It extends the plain base request rather than the paged one, so Pi
 * and Ps are its own Integer fields.
 */
package com.meldezo.newapi.request.message;

import com.meldezo.newapi.base.BaseNetRequest;

import java.util.List;

public class GetMsgRequest extends BaseNetRequest {
    private Long CustId;//用户id
    private String Cid;
    private Boolean IsOnlyUnread;
    private String From;
    private Long BeforeId;
    private List<Long> IgnoreIds;
    private Boolean IsSetRead;//是否设置已读取
    private Integer Pi;
    private Integer Ps;

    public Long getCustId() {
        return CustId;
    }

    public void setCustId(Long custId) {
        CustId = custId;
    }

    public String getCid() {
        return Cid;
    }

    public void setCid(String cid) {
        Cid = cid;
    }

    /**
     * Boolean getters such as this one return null when unset, so a caller that unboxes the result
     * must check for null first.
     */
    public Boolean getIsOnlyUnread() {
        return IsOnlyUnread;
    }

    public void setIsOnlyUnread(Boolean isOnlyUnread) {
        IsOnlyUnread = isOnlyUnread;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        From = from;
    }

    public Long getBeforeId() {
        return BeforeId;
    }

    public void setBeforeId(Long beforeId) {
        BeforeId = beforeId;
    }

    public List<Long> getIgnoreIds() {
        return IgnoreIds;
    }

    /**
     * Stores the given list reference rather than a copy, so a caller's later additions or
     * removals show up in this request.
     */
    public void setIgnoreIds(List<Long> ignoreIds) {
        IgnoreIds = ignoreIds;
    }

    public Boolean getIsSetRead() {
        return IsSetRead;
    }

    public void setIsSetRead(Boolean isSetRead) {
        IsSetRead = isSetRead;
    }

    public Integer getPi() {
        return Pi;
    }

    public void setPi(Integer pi) {
        Pi = pi;
    }

    public Integer getPs() {
        return Ps;
    }

    /**
     * Any Integer is kept as given, including null, zero or negative values.
     */
    public void setPs(Integer ps) {
        Ps = ps;
    }
}
