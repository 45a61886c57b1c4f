/*
 * Serves a cached response from a subclass-defined store when one exists, and caches fresh
 * successful responses. doPost asks cacheFromDb first and skips the network call on a hit.
 * onSuccess writes to the cache only when the data did not come from it.
 */
package com.meldezo.api.request;

import android.content.Context;

import com.meldezo.api.annotation.IgnoreField;
import com.meldezo.api.response.BaseResponse;

public abstract class HasCacheRequest<T extends BaseResponse> extends HasTokenRequest<T> {

    @IgnoreField
    private boolean hasCache = false;

    public HasCacheRequest(Context context) {
        super(context);
    }

    @Override
    public void doPost() {
        T t = cacheFromDb();
        if(t==null){
            super.doPost();
        }else{
            hasCache = true;
            onSuccess(t);
        }
    }

    @Override
    public void onSuccess(T data) {
        if(!hasCache){
            cacheToDb(data);
        }
        super.onSuccess(data);
    }

    public abstract T cacheFromDb();
    public abstract void cacheToDb(T data);

}
