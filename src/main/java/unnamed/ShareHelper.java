/*
 * Shares a web page link through ShareSDK. shareLink opens the OnekeyShare platform picker and
 * tailors the parameters for each platform. showShareDialog inflates a dialog whose two buttons
 * share straight to Wechat friends or Wechat moments.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.R;
import android.support.v7.app.AlertDialog;

public final class ShareHelper {
    public static void shareLink(final String title, final String imageUrl, final String url){
        // The SDK is initialized on every call, before OnekeyShare is used.
        ShareSDK.initSDK(AppUtils.appContext);
        OnekeyShare shareManager = new OnekeyShare();
        shareManager.disableSSOWhenAuthorize();
        shareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback(){
            @Override
            public void onShare(Platform platform, Platform.ShareParams sp){
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(title);
                sp.setText(title);
                sp.setImageUrl(imageUrl);
                // QZone gets a title link, a site URL and the app name as site, and QQ gets only a
                // title link. Every other platform gets the url, plus the bundled default icon as
                // image data when imageUrl is not a valid string.
                if ("QZone".equals(platform.getName())) {
                    sp.setTitleUrl(url); // 标题的超链接
                    sp.setSiteUrl(url);
                    sp.setSite(AppUtils.appContext.getResources().getString(R.string.app_name));
                } else if ("QQ".equals(platform.getName())) {
                    sp.setTitleUrl(url); // 标题的超链接
                } else {
                    sp.setUrl(url);
                    if (!AppUtils.isValidString(imageUrl)) {
                        sp.setImageData(BitmapFactory.decodeResource(AppUtils.appContext.getResources(), com.meldezo.borker.R.mipmap.icon_def));
                    }
                }
            }
        });
        // Shown with the application context rather than an activity.
        shareManager.show(AppUtils.appContext);
    }

    public static void showShareDialog(final String title, final String imageUrl, final String url, Context context){
        ShareSDK.initSDK(context);
        // One ShareParams object serves both buttons and is filled only when a button is clicked.
        final Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        View contentView = LayoutInflater.from(context).inflate(com.meldezo.borker.R.layout.dialog_share, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog;
        builder.setView(contentView).setCancelable(true).setTitle("分享到：");
        // The dialog_share layout must contain the wechat_friend and friend_circle views, or the
        // setOnClickListener calls below fail.
        TextView wechatFriend = (TextView) contentView.findViewById(com.meldezo.borker.R.id.wechat_friend);
        TextView friendCircle = (TextView) contentView.findViewById(com.meldezo.borker.R.id.friend_circle);
        // The dialog is built before the listeners are attached so that each click handler can
        // dismiss it before sharing.
        dialog = builder.create();
        wechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareParams.setUrl(url);
                shareParams.setTitle(title);
                shareParams.setSiteUrl(url);
                shareParams.setImageUrl(imageUrl);

                ShareSDK.getPlatform(Wechat.NAME).share(shareParams);
            }
        });
        // 微信朋友圈
        friendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareParams.setTitle(title);
                shareParams.setUrl(url);
                shareParams.setSiteUrl(url);
                shareParams.setImageUrl(imageUrl);

                ShareSDK.getPlatform(WechatMoments.NAME).share(shareParams);
            }
        });
        dialog.show();
    }
}
