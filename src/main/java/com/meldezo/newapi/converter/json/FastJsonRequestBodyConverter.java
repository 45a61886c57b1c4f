/*
 * Serializes a request object to JSON with fastjson, passes the text through SignUtil.sign with a
 * fixed key, and sends the result as a UTF-8 JSON request body.
 */
package com.meldezo.newapi.converter.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.meldezo.api.utils.SignUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * JSON请求参数(签名后发送)
 */
final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    FastJsonRequestBodyConverter(SerializeConfig serializeConfig, SerializerFeature... serializerFeatures) {
        this.serializeConfig = serializeConfig;
        this.serializerFeatures = serializerFeatures;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        String json = null;
        // There are four branches because the config and the feature array may each be absent;
        // features is null only when a caller passes null explicitly, since an omitted varargs
        // list arrives as an empty array.
        if (serializeConfig != null) {
            if (serializerFeatures != null)
                json = JSON.toJSONString(value, serializeConfig, serializerFeatures);
            else
                json = JSON.toJSONString(value, serializeConfig);
        } else {
            if (serializerFeatures != null)
                json = JSON.toJSONString(value, serializerFeatures);
            else
                json = JSON.toJSONString(value);
        }
        // If signing returns null, the body is sent with zero bytes rather than failing.
        byte[] data = new byte[0];
        json = SignUtil.sign(json, "YOUR_SIGN_SECRET");
        if (json != null) {
            data = json.getBytes("UTF-8");
        }
        return RequestBody.create(MEDIA_TYPE, data);
    }
}
