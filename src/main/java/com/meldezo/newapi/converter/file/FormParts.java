package com.meldezo.newapi.converter.file;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.meldezo.api.utils.FormFile;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart form of an upload: one text part per non-null property of the request,
 * named as the converter's fastjson config names it (the factory sets its naming strategy), then
 * one part per file.
 */
final class FormParts {

    private static final PropertyFilter NO_FILES = (object, name, value) -> !(value instanceof FormFile[]);

    private FormParts() {
    }

    static RequestBody build(Object request, FormFile[] files, MediaType fileType, SerializeConfig config) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        JSONObject fields = JSON.parseObject(JSON.toJSONString(request, config, NO_FILES));
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            if (field.getValue() != null) {
                form.addFormDataPart(field.getKey(), String.valueOf(field.getValue()));
            }
        }
        if (files != null) {
            for (FormFile file : files) {
                RequestBody content = file.getInStream() != null
                        ? RequestBody.create(fileType, file.getFile())
                        : RequestBody.create(fileType, file.getData());
                form.addFormDataPart(file.getParameterName(), file.getFilname(), content);
                file.releaseInputStream();
            }
        }
        return form.build();
    }
}
