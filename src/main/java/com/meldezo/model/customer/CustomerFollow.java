/*
 * Holds one follow-up note that a broker wrote about a customer, with audit fields for who created
 * and last changed it and when, plus broker and store name strings. Each field is declared next to
 * its accessors. formatCreateTime is the only method that derives a value: it renders CreateTime
 * as text.
 */
package com.meldezo.model.customer;

import java.util.Date;
import java.util.Locale;

public class CustomerFollow
{
    /**
     * int
     * 主键Id
     */
    private int Id;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * int
     * 所属客户Id
     */
    private int CustomerId;

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    /**
     * int
     * 所属经纪人Id
     */
    private int BrokerId;

    public int getBrokerId() {
        return BrokerId;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    /**
     * string
     * 跟进记录
     */
    private String Description;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * int
     * 创建人
     */
    private int Creator;

    public int getCreator() {
        return Creator;
    }

    public void setCreator(int creator) {
        Creator = creator;
    }

    /**
     * datetime
     * 创建时间
     */
    private Date CreateTime;

    public Date getCreateTime() {
        return CreateTime;
    }

    /**
     * Every %1$ conversion reuses the single Date argument, which gives a four-digit year followed
     * by a zero-padded two-digit month, day, 24-hour hour and minute, in the form yyyy-MM-dd
     * HH:mm. A null CreateTime returns null instead of failing. The Date is rendered in the JVM
     * default time zone.
     */
    public String formatCreateTime() {
        return getCreateTime() != null ? String.format(Locale.CHINA, "%1$tY-%1$tm-%1$td %1$tH:%1$tM", getCreateTime()) : null;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    /**
     * int
     * 修改者
     */
    private int Modifier;

    public int getModifier() {
        return Modifier;
    }

    public void setModifier(int modifier) {
        Modifier = modifier;
    }

    /**
     * datetime
     * 最后修改时间
     */
    private Date LastModifiedTime;

    public Date getLastModifiedTime() {
        return LastModifiedTime;
    }

    public void setLastModifiedTime(Date lastModifiedTime) {
        LastModifiedTime = lastModifiedTime;
    }

    /**
     * These names are held alongside BrokerId, and nothing in this class keeps them in step with
     * that id.
     */
    private String BrokerName;
    private String StoreName;

    public String getBrokerName() {
        return BrokerName;
    }

    public void setBrokerName(String brokerName) {
        BrokerName = brokerName;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }
}
