// Stand-in for Alibaba Cloud push (com.alibaba.sdk.android.push.CloudPushService), which no registry
// serves: registration reaches no server; it succeeds on the main thread with the device id of the
// setting standin.push.deviceId (standin.StandInSettings).
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.StandInSettings;

public class CloudPushService {
    private String appKey;
    private String appSecret;
    private String deviceId;

    public void setAppkey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void register(Context context, final CommonCallback callback) {
        deviceId = StandInSettings.pushDeviceId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(deviceId);
                }
            }
        });
    }

    /** The registered device id; null before register. */
    public String getDeviceId() {
        return deviceId;
    }
}
