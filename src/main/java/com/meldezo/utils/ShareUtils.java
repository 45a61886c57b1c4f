/*
 * Opens the ShareSDK one-key share panel in three variants: a link share with title, text, URL and
 * image; the same link share plus two extra panel buttons for a house listing; and a share of one
 * local image. Each method initialises ShareSDK, builds a fresh OnekeyShare, turns off SSO during
 * authorisation and copies its arguments in. It calls show(context) last, since the panel uses
 * what was set before it. The optional PlatformActionListener is attached only when non-null and
 * receives the SDK's result callbacks.
 */
package com.meldezo.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.chad.library.R;
import com.meldezo.message.model.House;
import com.meldezo.newapi.common.enums.HouseTypeEnum;
import com.meldezo.ui.housesouce.share.ShareHouseActivity;

/**
 * 第三方分享
 */
public class ShareUtils {

    /**
     *
     * @param title 请求标题
     * @param detail 分享文本
     * @param url 地址
     * @param imgUrl 图片地址
     * @param listener 监听
     */
    public static void toShare(final Context context, final String title, String detail, String url,String imgUrl, final PlatformActionListener listener) {

        // 初始化ShareSDK
        ShareSDK.initSDK(context);
        // A new OnekeyShare is built per call, so no settings carry over from one share to the
        // next.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // The share text is supplied through this callback when a platform is chosen, not set
            // on oks directly; every platform, SinaWeibo included, receives detail.
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setText(detail);
                } else {
                    paramsToShare.setText(detail);
                }
            }
        });
        // Without a listener the share still runs, just with no result callback.
        if(null != listener) {
            oks.setCallback(listener);
        }
        // url是分享内容的链接
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite(context.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        // The image is given as a URL here, unlike the image-only overload, which passes a local
        // path through setImagePath.
        oks.setImageUrl(imgUrl);

        // 启动分享GUI
        oks.show(context);
    }

    /**
     *
     * @param title 请求标题
     * @param detail 分享文本
     * @param url 地址
     * @param imgUrl 图片地址
     * @param house 房源
     * @param listener 监听
     */
    public static void toShare(final Context context, final String title, String detail, String url, String imgUrl,final House house, final PlatformActionListener listener) {

        // 初始化ShareSDK
        ShareSDK.initSDK(context);
        // Same setup as the first overload up to the image; this variant then adds two custom
        // buttons to the panel.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(url);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setText(detail);
                } else {
                    paramsToShare.setText(detail);
                }
            }
        });
        if(null != listener) {
            oks.setCallback(listener);
        }
        // url是分享内容的链接
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite(context.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        oks.setImageUrl(imgUrl);

        // The drawable is cast to BitmapDrawable to get the Bitmap that setCustomerLogo takes;
        // this holds only while share_weiliao resolves to a bitmap resource, otherwise the cast
        // throws ClassCastException.
        Bitmap weiliaoBitmap = ((BitmapDrawable)context.getResources().getDrawable(com.meldezo.borker.R.drawable.share_weiliao)).getBitmap();
        oks.setCustomerLogo(weiliaoBitmap, "微聊", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ShareHouseActivity for the captured house with the REHOUSE type code
                // instead of sharing through ShareSDK.
                ShareHouseActivity.start(context, house, HouseTypeEnum.REHOUSE.getCode());
            }
        });

        Bitmap linkBitmap = ((BitmapDrawable)context.getResources().getDrawable(com.meldezo.borker.R.drawable.share_linke)).getBitmap();
        oks.setCustomerLogo(linkBitmap, "链接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies url to the system clipboard under the label 房源链接, then confirms with a
                // short toast built on the application context.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("房源链接", url));
                Toast.makeText(context.getApplicationContext(), "房源链接已经复制成功！", Toast.LENGTH_SHORT).show();
            }
        });
        // 启动分享GUI
        oks.show(context);
    }
    /**
     *
     * @param imagePath 图片地址
     * @param listener 监听
     * @param sharecallback 分享内容自定义回调
     */
    public static void toShare(final Context context, final String imagePath, final PlatformActionListener listener,final ShareContentCustomizeCallback sharecallback) {

        // 初始化ShareSDK
        ShareSDK.initSDK(context);
        // Image-only share: nothing here sets a title, text or URL, so any such content has to
        // come from sharecallback.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 分享自定义文本
        if(null != sharecallback) {
            oks.setShareContentCustomizeCallback(sharecallback);
        }
        if(null != listener) {
            oks.setCallback(listener);
        }
        // imagePath is a path to a local file, not a URL.
        oks.setImagePath(imagePath);

        // 启动分享GUI
        oks.show(context);
    }

}
