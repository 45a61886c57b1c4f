/*
 * Adapts Retrofit's Callback to two abstract hooks, onSuccess and onFail, for replies that extend
 * BaseNetResponse. onResponse sorts each reply first by its HTTP code and then by the body's error
 * code, and calls onEnd after most outcomes. onStart runs from the constructor. Codes listed in
 * ontLogin also post a NotLoginEvent on the EventBus.
 */
package com.meldezo.newapi.retrofit;

import com.meldezo.newapi.base.BaseNetResponse;
import com.meldezo.utils.ErrorTipsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.NotLoginEvent;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseCallBack<T extends BaseNetResponse> implements Callback<T> {

   /**
    * onStart runs during construction, before any subclass constructor body or field initializer,
    * so an override must not rely on subclass fields.
    */
   public BaseCallBack() {
      onStart();
   }

   public void onStart() {
   }

   public void onEnd() {
   }

   @Override
   public void onResponse(Call<T> call, Response<T> response) {

      if (response.raw().code() == 200) {
         // A 200 reply with no body becomes a failure with code 30001 and a null response.
         if (response.body() != null) handleErrorCode(response.body());
         else onFail(30001, "服务器返回错误", null);

         onEnd();
      } else {
         // On a non-200, onEnd runs after onFail, or through onFailure if building the error
         // message throws.
         try {
            onFail(response.raw().code(), response.errorBody().string(), null);
            onEnd();
         } catch (Exception e) {
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
         }
         // This check runs even when onFail threw, so an HTTP 401 or 400 still posts
         // NotLoginEvent.
         if (ontLogin(response.raw().code())) {
            EventBus.getDefault().post(new NotLoginEvent());
         }
      }
   }

   @Override
   public void onFailure(Call<T> call, Throwable t) {
      // Transport errors reach onFail with ErrorTipsUtils.CODE_NO_RESPONSE and the throwable's
      // message, which may be null.
      onFail(ErrorTipsUtils.CODE_NO_RESPONSE, t.getMessage(), null);
      onEnd();
   }

   private void handleErrorCode(T response) {
      int code = response.getErrorCode();

      if (response.getErrorCode() == 0 || response.getErrorCode() == 1) { // 0 和 1 都视为成功
         onSuccess(response);
      } else {
         onFail(response.getErrorCode(), response.getMsg(), response);
         if (ontLogin(response.getErrorCode())) {
            EventBus.getDefault().post(new NotLoginEvent());
         }
      }
   }

   /**
    * Applied both to HTTP status codes and to body error codes, so a 401 status and a body code of
    * 1001 both count as a lost login.
    */
   public boolean ontLogin(int code) {
      return (code == 401
              || code == 400
              || code == 1001
              || code == 2001
              || code == 40001);
   }

   /**
    * basic is the parsed body only when the failure came from its error code, and it is null for
    * HTTP and transport failures.
    */
   public abstract void onFail(int code, String msg, T basic);

   public abstract void onSuccess(T basic);
}
