package com.meldezo.newapi.request.common;

import com.meldezo.api.utils.FormFile;
import com.meldezo.newapi.common.enums.BizEnum;
import com.meldezo.newapi.common.enums.ContentTypeEnum;

import java.io.Serializable;

/**
 * 上传文件到图片服务器（uploadFile.action）: the business type, the files' content type, the group
 * on the server and the files. Sent as a multipart form by FileUploadJavaRequestBodyConverter.
 */
public class UploadJavaFileRequest implements Serializable {
    private BizEnum bizType;
    private ContentTypeEnum contentType;
    private String groupName;
    private FormFile[] files;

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

    public FormFile[] getFiles() {
        return files;
    }

    public void setFiles(FormFile[] files) {
        this.files = files;
    }
}
