/*
 * Supplies Retrofit with fastjson converters for file uploads. Responses declared as
 * UploadFileResponse or a subclass are parsed with the parser settings held here. Request bodies
 * are chosen by request class: UploadJavaFileRequest types are written with camel-case property
 * names and UploadCertificateRequest types with Pascal-case names. Every other type gets null, so
 * Retrofit falls through to its next converter factory.
 */
package com.meldezo.newapi.converter.file;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.meldezo.newapi.request.broker.UploadCertificateRequest;
import com.meldezo.newapi.request.common.UploadJavaFileRequest;
import com.meldezo.newapi.response.UploadFileResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 文件上传转换工厂
 */
public class FileUploadConverterFactory extends Converter.Factory {
    /**
     * Every response converter this factory builds shares this object, which is fastjson's global
     * parser config, so changes made to it elsewhere also affect these parses.
     */
    private ParserConfig mParserConfig = ParserConfig.getGlobalInstance();
    private int featureValues = JSON.DEFAULT_PARSER_FEATURE;

    public static FileUploadConverterFactory create() {
        return new FileUploadConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof Class && UploadFileResponse.class.isAssignableFrom((Class<?>) type))
            return new FileUploadJavaResponseBodyConverter<>(type, mParserConfig, featureValues);
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Converter<?, RequestBody> converter = null;
        // Generic types such as List<X> are not plain Classes, so they are refused here.
        if (!(type instanceof Class)) return null;
        if (UploadJavaFileRequest.class.isAssignableFrom((Class<?>) type)) {
            // Each converter gets its own SerializeConfig, so its naming strategy holds for its
            // request type alone.
            SerializeConfig config = new SerializeConfig();
            config.propertyNamingStrategy = PropertyNamingStrategy.CamelCase;//属性名使用驼峰式命名
            converter = new FileUploadJavaRequestBodyConverter(config);
        } else if (UploadCertificateRequest.class.isAssignableFrom((Class<?>) type)) {
            SerializeConfig config = new SerializeConfig();
            config.propertyNamingStrategy = PropertyNamingStrategy.PascalCase;//属性名使用首字母大写命名
            converter = new FileUploadNetRequestBodyConverter(config);
        }
        return converter;
    }
}
