/*
 * Follows the same Retrofit callback flow as BaseCallBack, but for replies that extend
 * BaseJavaResponse. HTTP 200 bodies go through handleErrorCode, while other statuses and transport
 * errors go straight to onFail, and onEnd follows. Codes matched by ontLogin also post a
 * NotLoginEvent.
 */
package com.meldezo.newapi.retrofit;

import com.meldezo.newapi.base.BaseJavaResponse;
import com.meldezo.utils.ErrorTipsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.NotLoginEvent;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseJavaCallBack<T extends BaseJavaResponse> implements Callback<T> {

   public BaseJavaCallBack() {
      onStart();
   }

   public void onStart() {
   }

   public void onEnd() {
   }

   @Override
   public void onResponse(Call<T> call, Response<T> response) {

      if (response.raw().code() == 200) {
         if (response.body() != null) handleErrorCode(response.body());
         else onFail(30001, "服务器返回错误", null);

         onEnd();
      } else {
         // If reading the error body throws, onFailure reports the raw response instead and calls
         // onEnd itself.
         try {
            onFail(response.raw().code(), response.errorBody().string(), null);
            onEnd();
         } catch (Exception e) {
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
         }
         if (ontLogin(response.raw().code())) {
            EventBus.getDefault().post(new NotLoginEvent());
         }
      }
   }

   @Override
   public void onFailure(Call<T> call, Throwable t) {
      onFail(ErrorTipsUtils.CODE_NO_RESPONSE, t.getMessage(), null);
      onEnd();
   }

   private void handleErrorCode(T response) {
      int code = response.getErrorCode();

      // This rule is stricter than BaseCallBack's, so a body error code of 1 counts as a failure
      // here.
      if (code == 0) {
         onSuccess(response);
      } else {
         onFail(code, response.getMsg(), response);
         if (ontLogin(code)) {
            EventBus.getDefault().post(new NotLoginEvent());
         }
      }
   }

   public boolean ontLogin(int code) {
      return (code == 401
              || code == 400
              || code == 1001
              || code == 2001
              || code == 40001);
   }

   /**
    * basic is non-null only when the body arrived and its error code was not 0.
    */
   public abstract void onFail(int code, String msg, T basic);

   public abstract void onSuccess(T basic);
}
