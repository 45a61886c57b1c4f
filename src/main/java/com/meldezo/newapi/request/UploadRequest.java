/*
 * Carries the business type, content type and optional group name for an upload; the static
 * instance methods build it and default the content type to JPEG wherever none is passed.
 */
package com.meldezo.newapi.request;

import com.meldezo.newapi.common.enums.BizEnum;
import com.meldezo.newapi.common.enums.ContentTypeEnum;

public class UploadRequest {
    private BizEnum bizType;
    private ContentTypeEnum contentType;
    private String groupName;

    public UploadRequest(BizEnum bizType, ContentTypeEnum contentType, String groupName) {
        this.bizType = bizType;
        this.contentType = contentType;
        this.groupName = groupName;
    }

    /**
     * Leaves groupName null.
     */
    public UploadRequest(BizEnum bizType, ContentTypeEnum contentType) {
        this.bizType = bizType;
        this.contentType = contentType;
    }

    /**
     * Replaces only null fields and keeps any value already set; neither the constructors nor the
     * factories call it, so a caller must, which for instance turns a request built with a null
     * content type into a JPEG one.
     */
    public void setDefaultProperties() {
        if (contentType == null)
            contentType = ContentTypeEnum.JPEG;
        if (bizType == null)
            bizType = BizEnum.HOUSE_IMAGE;
    }

    public BizEnum getBizType() {
        return bizType;
    }

    public void setBizType(BizEnum bizType) {
        this.bizType = bizType;
    }

    public ContentTypeEnum getContentType() {
        return contentType;
    }

    public void setContentType(ContentTypeEnum contentType) {
        this.contentType = contentType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Deprecated
    public static UploadRequest instance(BizEnum bizType) {
        return new UploadRequest(bizType, ContentTypeEnum.JPEG);
    }

    public static UploadRequest instance(BizEnum bizType, ContentTypeEnum contentType) {
        return new UploadRequest(bizType, contentType);
    }

    /**
     * For example, instance(type, "g") yields JPEG with group g; passing a bare null as the second
     * argument does not compile, because it matches both this overload and the ContentTypeEnum
     * one.
     */
    public static UploadRequest instance(BizEnum bizType,String groupName) {
        return new UploadRequest(bizType, ContentTypeEnum.JPEG,groupName);
    }

    public static UploadRequest instance(BizEnum bizType, ContentTypeEnum contentType,String groupName) {
        return new UploadRequest(bizType, contentType,groupName);
    }
}
