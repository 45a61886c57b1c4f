/*
 * Turns an UploadNetFileRequest into a multipart body by handing its fields and files to
 * FormParts.build. Every file part is sent as an octet stream. convert casts its value, so any
 * other request type throws ClassCastException.
 */
package com.meldezo.newapi.converter.file;

import com.alibaba.fastjson.serializer.SerializeConfig;
import com.meldezo.newapi.request.common.UploadNetFileRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * .NET上传: the request's fields and files as a multipart form, the files as octet streams.
 */
final class FileUploadNetRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Parsed once and shared by every conversion. Each file part gets this type whatever the file
     * holds, unlike the Java-platform converter, which takes the type from the request.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private final SerializeConfig config;

    FileUploadNetRequestBodyConverter(SerializeConfig config) {
        this.config = config;
    }

    @Override
    public RequestBody convert(T value) {
        UploadNetFileRequest request = (UploadNetFileRequest) value;
        return FormParts.build(request, request.getFiles(), FILE_TYPE, config);
    }
}
