package com.meldezo.api;

import com.meldezo.api.common.HttpCallBack;
import com.meldezo.api.request.BaseRequest;
import com.meldezo.api.request.UploadFileRequest;
import com.meldezo.api.response.BaseResponse;
import com.meldezo.api.utils.FormFile;

import java.lang.reflect.Type;

/**
 * The old layer's calls to the .NET back end. Each returns the reply parsed into the response
 * type; a failure comes back as a reply of that type carrying the error's code and message, so
 * the caller never sees an exception. Run them off the main thread.
 */
public interface Api {

    /**
     * JSON POST of the request's parameters to ApiMethod.API_URL + method. The int is passed as 0
     * by every caller and is not read.
     */
    <T extends BaseResponse> T postObject(Type responseType, int tag, String method, boolean needLogin, BaseRequest request);

    /**
     * GET of ApiMethod.API_URL + method.
     */
    <T extends BaseResponse> T getObject(Type responseType, int tag, String method, boolean needLogin, BaseRequest request);

    /**
     * Multipart POST of the files and the request's parameters to ApiMethod.API_URL + method.
     */
    <T extends BaseResponse> T uploadFile(Type responseType, String method, boolean needLogin, UploadFileRequest request, FormFile[] files);

    /**
     * Saves the file at the absolute url as fileName; ErrorCode 0 when done.
     */
    BaseResponse downloadFile(String url, String fileName, HttpCallBack callBack);
}
