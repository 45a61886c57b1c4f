/*
 * Runs an API call on an AsyncTask and reports the result through overridable callbacks on the UI
 * thread. A subclass supplies method(), responseType() and needLogin(). doPost or doGet first
 * calls onLoading(0), then passes these values and the request to ApiImpl in the background. The
 * typed response is then routed to onSuccess or onError. params() maps this object's fields into a
 * TreeMap through Bean2MapUtils.
 */
package com.meldezo.api.request;

import android.content.Context;
import android.os.AsyncTask;

import com.meldezo.api.ApiImpl;
import com.meldezo.api.annotation.IgnoreField;
import com.meldezo.api.response.BaseResponse;
import com.meldezo.utils.Bean2MapUtils;
import com.meldezo.utils.Father2ChildUtils;

import java.lang.reflect.Type;
import java.util.TreeMap;

public abstract class BaseRequest<T extends BaseResponse> {

    @IgnoreField
    protected Context context;

    public BaseRequest(Context context) {
        this.context = context;
    }

    public Context context() {
        return context;
    }

    /**
     * Each call builds and executes a new AsyncTask, so under the platform's AsyncTask rules it
     * must be called from the UI thread.
     */
    public void doPost() {

        new AsyncTask<Void, Void, T>() {

            @Override
            protected void onPreExecute() {
                // onLoading(0) runs here on the UI thread, before the background work starts.
                onLoading(0);
            }

            @Override
            protected T doInBackground(Void... params) {
                ApiImpl api = new ApiImpl(context);
                // Passes the object returned by Father2ChildUtils.child2Father for this request,
                // cast to BaseRequest, whereas doGet passes this directly.
                return api.postObject(responseType(), 0, method(), needLogin(), (BaseRequest)(Father2ChildUtils.child2Father(BaseRequest.this, context)));
            }

            @Override
            protected void onPostExecute(T t) {
                // Error code 0 means success. Any other code goes to onError with the response's
                // message and the response itself. A null response is reported as code 30001 with
                // a fixed server-error message and null data.
                if (t != null) {
                    if (t.getErrorCode() == 0) {
                        onSuccess(t);
                    } else {
                        onError(t.getErrorCode(), t.getMsg(), t);
                    }
                } else {
                    onError(30001, "服务器返回错误", null);
                }
                super.onPostExecute(t);
            }
        }.execute();
    }

    /**
     * Follows the same flow as doPost, but calls ApiImpl.getObject and hands over this request
     * itself.
     */
    public void doGet() {

        new AsyncTask<Void, Void, T>() {

            @Override
            protected void onPreExecute() {
                onLoading(0);
            }

            @Override
            protected T doInBackground(Void... params) {
                ApiImpl api = new ApiImpl(context);
                return api.getObject(responseType(), 0, method(), needLogin(), BaseRequest.this);
            }

            @Override
            protected void onPostExecute(T t) {
                if (t != null) {
                    if (t.getErrorCode() == 0) {
                        onSuccess(t);
                    } else {
                        onError(t.getErrorCode(), t.getMsg(), t);
                    }
                } else {
                    onError(30001, "服务器返回错误", null);
                }
                super.onPostExecute(t);
            }
        }.execute();
    }

    /**
     * @return 请求方法名
     */
    public abstract String method();

    /**
     * @return Response的Type
     */
    public abstract Type responseType();

    /**
     * @return 是否需要登陆
     */
    public abstract boolean needLogin();

    /**
     * @return 请求参数Map
     */
    public TreeMap params() {
        // Unchecked cast: whatever Bean2MapUtils.getValue returns must be a TreeMap, or this
        // throws ClassCastException.
        return (TreeMap) Bean2MapUtils.getValue(this);
    }

    /**
     * 返回成功
     */
    public void onSuccess(T data) {

    }

    /**
     * 返回错误
     */
    public void onError(int errorType, String msg, T data){

    }

    /**
     * 正在请求
     */
    public void onLoading(int fraction){

    }

}
