/*
 * Creates banner image views and loads a remote image into them with the xUtils image loader.
 * getImageView inflates the banner layout as an ImageView, tags it with its url and passes it to
 * showmap. showmap binds the image asynchronously with memory caching and a fade-in.
 */
package com.meldezo.widget.view.viewpager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.meldezo.borker.R;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ViewFactory {



/**
 * 获取ImageView视图的同时加载显示url
 */
public static ImageView getImageView(Context context, String url, int defaultLoadImage, int errImage) {
    ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_banner, null);
    imageView.setTag(url);
    showmap(url, imageView, context, defaultLoadImage, errImage);
    return imageView;
}

public static void showmap(String url, ImageView imageView, Context context, int defaultLoadImage, int errImage) {
    ImageOptions.Builder builder = new ImageOptions.Builder();
    builder.setUseMemCache(true).setCircular(false)
            .setIgnoreGif(false).setFadeIn(true);
    // A resource id of 0 means no loading placeholder, and the same rule holds for the failure
    // image below.
    if (defaultLoadImage != 0) {
        builder.setLoadingDrawableId(defaultLoadImage);
    }
    if (errImage != 0) {
        builder.setFailureDrawableId(errImage);
    }

    ImageOptions options = builder.build();
    // The callback only logs each outcome, and the loader itself puts the image into the view.
    x.image().bind(imageView, url, options, new Callback.CommonCallback<Drawable>() {

        @Override
        public void onSuccess(Drawable result) {
            LogUtil.e("下载成功");
        }

        @Override
        public void onFinished() {
            LogUtil.e("下载完成");
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            LogUtil.e("下载出错，" + ex.getMessage());
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            LogUtil.e("下载取消");
        }
    });
}
}
