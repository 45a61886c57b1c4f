/*
 * Adds fixed headers to every outgoing OkHttp request, namely a JSON content type, the app
 * version, the platform, a device id from DeviceUtil and a user id from LoginPrefs. It then passes
 * the rebuilt request down the chain.
 */
package com.meldezo.newapi.retrofit.interceptor;

import com.meldezo.utils.DeviceUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.LoginPrefs;

public class HeaderInterceptor implements Interceptor {

   private final static String APPVER = "App-Ver";
   private final static String APPPLATFORM = "App-Platform";
   private final static String DEVICE_ID = "Device-Id";
   private final static String U_ID = "U-Id";


   @Override
   public Response intercept(Chain chain) throws IOException {
      Request originalRequest = chain.request();
      // addHeader appends rather than replaces, so a request that already sets one of these names
      // sends both values. The device and user ids are read on every request, so a change of login
      // applies to the next call.
      Request.Builder requestBuilder = originalRequest.newBuilder()
         .addHeader("Content-Type", "application/json;charset=UTF-8")
         .addHeader(APPVER, "2.5")
         .addHeader(APPPLATFORM, "android_jjr")
         .addHeader(DEVICE_ID, DeviceUtil.getIMEI())
         .addHeader(U_ID, LoginPrefs.getCustId());
      return chain.proceed(requestBuilder.build());
   }
}
