/*
 * Wraps a list of image entries, each pairing a URL for showing the picture with the key the image
 * is known by. The outer list is null when the reply omits it, and either string is null when its
 * own field is absent.
 */
package com.meldezo.newapi.response.broker;

import com.meldezo.newapi.base.BaseJavaResponse;

import java.util.List;

/**
 * 子任务某类图片（broker/queryImgList）：每项一张图的 URL 和 key。
 */
public class QueryImgListResponse extends BaseJavaResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String imgUrl;
        private String imgKey;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgKey() {
            return imgKey;
        }

        public void setImgKey(String imgKey) {
            this.imgKey = imgKey;
        }
    }
}
