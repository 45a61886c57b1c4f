/*
 * Nests the returned key one level down under data, so readers go through getData().getKey(); when
 * the reply has no data object getData() is null and must be checked first.
 */
package com.meldezo.newapi.response;

import com.meldezo.newapi.base.BaseJavaResponse;

/**
 * 图片服务器的上传结果（uploadFile.action），由 fastjson 读入：data.key 是图片的 key，之后放进
 * ImgInfo.imgKey 随 submitSubTask / submitPicture 提交。
 */
public class UploadFileResponse extends BaseJavaResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
