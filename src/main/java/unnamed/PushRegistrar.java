/*
 * Starts the push SDK and registers the app with it in a single static call. init must run first;
 * the key and secret are then set on the cloud push service before register is called. The
 * registration result arrives through the given callback.
 */
package unnamed;

import android.content.Context;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * 推送初始化以及注册
 */
public class PushRegistrar {
    /**
     * 注册推送
     *
     * @param context           上下文
     * @param appKey            aliyunkey
     * @param appSecret         aliyunSecret
     * @param registerCallback  注册回调
     */
    public static void registerPush(Context context, String appKey, String appSecret, CommonCallback registerCallback) {
        PushServiceFactory.init(context);
        PushServiceFactory.getCloudPushService().setAppkey(appKey);
        PushServiceFactory.getCloudPushService().setAppSecret(appSecret);
        PushServiceFactory.getCloudPushService().register(context, registerCallback);
    }
}
