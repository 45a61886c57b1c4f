// Stand-in for ShareSDK's WeChat classes (cn.sharesdk.wechat.utils.WXMediaMessage), which no registry
// serves: a message WeChat hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
