package com.meldezo.newapi.action;

import com.meldezo.newapi.request.common.UploadJavaFileRequest;
import com.meldezo.newapi.response.UploadFileResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description :封装图片上传接口
 */

public interface UploadAction {
    /**
     * 上传图片到图片服务器上
     *
     * @param request
     */
    @POST("http://imgserver.example/uploadFile.action")
    Call<UploadFileResponse> uploadFile(@Body UploadJavaFileRequest request);

}
