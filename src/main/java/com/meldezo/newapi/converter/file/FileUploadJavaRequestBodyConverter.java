package com.meldezo.newapi.converter.file;

import com.alibaba.fastjson.serializer.SerializeConfig;
import com.meldezo.newapi.request.common.UploadJavaFileRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 图片服务器上传: the request's fields and files as a multipart form; the files go with the
 * request's content type.
 */
final class FileUploadJavaRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private final SerializeConfig config;

    FileUploadJavaRequestBodyConverter(SerializeConfig config) {
        this.config = config;
    }

    @Override
    public RequestBody convert(T value) {
        UploadJavaFileRequest request = (UploadJavaFileRequest) value;
        MediaType fileType = MediaType.parse(request.getContentType() != null
                ? request.getContentType().getContentType() : "application/octet-stream");
        return FormParts.build(request, request.getFiles(), fileType, config);
    }
}
