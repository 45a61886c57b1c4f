// Stand-in for Alibaba Cloud push (com.alibaba.sdk.android.push.CommonCallback), which no registry serves.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
