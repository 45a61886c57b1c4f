// Stand-in for ShareSDK's WeChat classes (cn.sharesdk.wechat.utils.WechatHandlerActivity), which no
// registry serves: the activity WeChat calls back; there is no WeChat here, so it is never called.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
