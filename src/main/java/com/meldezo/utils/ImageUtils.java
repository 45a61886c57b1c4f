package com.meldezo.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a picture (URL or local path) into an ImageView with Glide.
 */
public class ImageUtils {

    private static final String ASSETS = "assets://";

    /** Loads url, showing the placeholder while loading and the error image on failure (0 for none). */
    public static void showImg(String url, ImageView imageView, Context context, int placeholder, int error,
                               ImageView.ScaleType scaleType) {
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        DrawableRequestBuilder<String> request = Glide.with(context).load(glideUrl(url));
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        request.into(imageView);
    }

    /** As above, with a default image from the assets ("assets://name.png") for loading and failure. */
    public static void showImg(String url, ImageView imageView, Context context, String defaultImage,
                               ImageView.ScaleType scaleType) {
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        DrawableRequestBuilder<String> request = Glide.with(context).load(glideUrl(url));
        Drawable fallback = assetDrawable(context, defaultImage);
        if (fallback != null) {
            request = request.placeholder(fallback).error(fallback);
        }
        request.into(imageView);
    }

    /** A chat picture: the image and its bubble mask are sized width x height, then the image is loaded. */
    public static void showImg(String url, ImageView imageView, View maskView, Context context, int placeholder,
                               int error, ImageView.ScaleType scaleType, int width, int height) {
        resize(imageView, width, height);
        if (maskView != null) {
            resize(maskView, width, height);
        }
        showImg(url, imageView, context, placeholder, error, scaleType);
    }

    /** Glide reads the assets under file:///android_asset/, the callers name them assets://name. */
    private static String glideUrl(String url) {
        return url != null && url.startsWith(ASSETS) ? "file:///android_asset/" + url.substring(ASSETS.length()) : url;
    }

    private static void resize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    private static Drawable assetDrawable(Context context, String name) {
        if (name == null) {
            return null;
        }
        String path = name.startsWith(ASSETS) ? name.substring(ASSETS.length()) : name;
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            return Drawable.createFromStream(in, path);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
