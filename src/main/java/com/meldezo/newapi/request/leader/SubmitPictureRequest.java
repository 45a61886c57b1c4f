/*
 * Submits pictures for a task together with the leader's int user id and an address string. Each
 * ImgInfo in imgList carries an image key from an earlier upload. Both int ids stay 0 if unset.
 */
package com.meldezo.newapi.request.leader;

import com.meldezo.newapi.base.BaseJavaRequest;
import com.meldezo.model.leader.ImgInfo;

import java.util.List;

/**
 * 任务图片提交请求（leader/submitPicture）
 */
public class SubmitPictureRequest extends BaseJavaRequest {
    private int userId;
    private String address;
    private int taskId;
    /**
     * Kept by reference, not copied, so the caller's later edits to the list show through
     * getImgList.
     */
    private List<ImgInfo> imgList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public List<ImgInfo> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgInfo> imgList) {
        this.imgList = imgList;
    }
}
