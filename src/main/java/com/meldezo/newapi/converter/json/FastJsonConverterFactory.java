package com.meldezo.newapi.converter.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.meldezo.newapi.converter.file.FileUploadJavaResponseBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Request bodies as signed fastjson JSON, replies parsed with fastjson (keys matched without regard
 * to case, so PascalCase .NET replies fill the beans). Request keys come from the getters.
 */
public class FastJsonConverterFactory extends Converter.Factory {
    /**
     * Its own config, as each FileUploadConverterFactory converter has one, so no naming strategy
     * set elsewhere changes the keys of JSON bodies.
     */
    private final SerializeConfig serializeConfig = new SerializeConfig();
    private final ParserConfig parserConfig = ParserConfig.getGlobalInstance();
    private final int featureValues = JSON.DEFAULT_PARSER_FEATURE;

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FileUploadJavaResponseBodyConverter<>(type, parserConfig, featureValues);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter<>(serializeConfig, new SerializerFeature[0]);
    }
}
