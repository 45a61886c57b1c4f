package com.meldezo.newapi.retrofit;

import com.meldezo.api.common.ApiMethod;
import com.meldezo.newapi.converter.file.FileUploadConverterFactory;
import com.meldezo.newapi.converter.json.FastJsonConverterFactory;
import com.meldezo.newapi.retrofit.interceptor.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The one Retrofit of the new layer: relative paths go to the .NET back end (ApiMethod.API_URL),
 * the Java platform's calls carry absolute URLs. Uploads take the file converters, every other
 * body and reply fastjson.
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiMethod.API_URL)
                .client(client)
                .addConverterFactory(FileUploadConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
