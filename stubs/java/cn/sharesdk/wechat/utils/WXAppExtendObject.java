// Stand-in for ShareSDK's WeChat classes (cn.sharesdk.wechat.utils.WXAppExtendObject), which no
// registry serves: app data carried in a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
