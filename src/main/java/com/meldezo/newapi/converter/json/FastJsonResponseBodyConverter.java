package com.meldezo.newapi.converter.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * JSON响应解析: the whole body parsed into the declared type with fastjson.
 */
final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;
    private final ParserConfig config;
    private final int featureValues;

    FastJsonResponseBodyConverter(Type type, ParserConfig config, int featureValues) {
        this.type = type;
        this.config = config;
        this.featureValues = featureValues;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return JSON.parseObject(value.string(), type, config, featureValues, new Feature[0]);
        } finally {
            value.close();
        }
    }
}
