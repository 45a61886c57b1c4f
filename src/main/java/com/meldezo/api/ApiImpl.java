/*
 * Runs the old layer's calls through the shared HttpEngine and hands back a reply of the caller's
 * expected type whether the call succeeds or fails. Each method gets the engine for the stored
 * Context and calls it. Any failure it catches is turned, through error, into a reply that Gson
 * fills from a two-field JSON object, so callers always read the outcome from ErrorCode and Msg.
 */
package com.meldezo.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldezo.api.common.ApiErrorException;
import com.meldezo.api.common.ApiMethod;
import com.meldezo.api.common.HttpCallBack;
import com.meldezo.api.request.BaseRequest;
import com.meldezo.api.request.UploadFileRequest;
import com.meldezo.api.response.BaseResponse;
import com.meldezo.api.utils.FormFile;
import com.meldezo.api.utils.HttpEngine;
import com.meldezo.utils.ErrorTipsUtils;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Api on HttpEngine. An ApiErrorException becomes a reply with its code and message; an I/O
 * failure one with 50003, the network-error code of the new layer.
 */
public class ApiImpl implements Api {

    /**
     * Kept only to reach HttpEngine.getInstance on every call; the Context passed in is held for
     * this object's lifetime.
     */
    private final Context context;

    public ApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public <T extends BaseResponse> T postObject(Type responseType, int tag, String method, boolean needLogin, BaseRequest request) {
        try {
            return HttpEngine.getInstance(context).post(method, request, needLogin, responseType);
        } catch (ApiErrorException e) {
            return error(responseType, e.getCode(), e.getMessage());
        } catch (IOException e) {
            return error(responseType, ErrorTipsUtils.CODE_NO_RESPONSE, "网络错误");
        }
    }

    @Override
    public <T extends BaseResponse> T getObject(Type responseType, int tag, String method, boolean needLogin, BaseRequest request) {
        try {
            // Unlike the POST and upload calls, which pass the bare method, this one puts
            // ApiMethod.API_URL in front itself before handing the URL to the engine; the two
            // booleans ahead of needLogin are fixed at true and false.
            return HttpEngine.getInstance(context).get(ApiMethod.API_URL + method, request, true, false, needLogin, responseType);
        } catch (ApiErrorException e) {
            return error(responseType, e.getCode(), e.getMessage());
        } catch (IOException e) {
            return error(responseType, ErrorTipsUtils.CODE_NO_RESPONSE, "网络错误");
        }
    }

    @Override
    public <T extends BaseResponse> T uploadFile(Type responseType, String method, boolean needLogin, UploadFileRequest request, FormFile[] files) {
        try {
            return HttpEngine.getInstance(context).postFiles(method, files, request, responseType, needLogin, false);
        } catch (ApiErrorException e) {
            return error(responseType, e.getCode(), e.getMessage());
        } catch (IOException e) {
            return error(responseType, ErrorTipsUtils.CODE_NO_RESPONSE, "网络错误");
        }
    }

    @Override
    public BaseResponse downloadFile(String url, String fileName, HttpCallBack callBack) {
        try {
            // Only ApiErrorException can surface here, since the engine's download declares no
            // IOException; a completed download is reported as ErrorCode 0 with an empty message.
            HttpEngine.getInstance(context).downloadFile(url, fileName, callBack);
            return new BaseResponse(0, "");
        } catch (ApiErrorException e) {
            return new BaseResponse(e.getCode(), e.getMessage());
        }
    }

    /**
     * The error as a reply of the expected type, so callbacks typed to it accept it.
     */
    private static <T extends BaseResponse> T error(Type responseType, int code, String msg) {
        // Only ErrorCode and Msg are set, so every other field of the reply keeps Gson's default
        // (null, 0 or false); the response type must map these two JSON keys, or they stay unset
        // as well.
        JsonObject reply = new JsonObject();
        reply.addProperty("ErrorCode", code);
        reply.addProperty("Msg", msg);
        return new Gson().fromJson(reply, responseType);
    }
}
