package com.meldezo.newapi.response;

import com.meldezo.newapi.base.BaseJavaResponse;

/**
 * Reply of the image server (uploadFile.action): the stored file's key under data.
 */
public class UploadFileResponse extends BaseJavaResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
