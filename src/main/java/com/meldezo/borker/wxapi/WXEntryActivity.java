/*
 * Handles requests that WeChat delivers to the app. A get request with a message reopens the app
 * through its launch intent. A show request carrying an app-extend object displays that object's
 * extInfo as a short toast; any other media type is ignored.
 */
package com.meldezo.borker.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {

        if (msg != null) {
            Intent iLaunchMyself = getPackageManager()
                    .getLaunchIntentForPackage(getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject appExtendObject = (WXAppExtendObject) msg.mediaObject;
            Toast.makeText(this, appExtendObject.extInfo, Toast.LENGTH_SHORT).show();
        }
    }

}
