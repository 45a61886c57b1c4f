/*
 * Loads a URL or drawable resource into this image view through Glide, with placeholder and error
 * drawables and, for URLs, an optional rounded-corner transformation. The fluent setters return
 * the view so calls can be chained. The request is built from the current fields when loading
 * starts, so the setters must run before setImageUrl. URL loads go through the overridable
 * loadUrl, which lets subclasses change how a URL is requested; the resource overload builds its
 * own request.
 */
package com.welvilia.assistant.view.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.meldezo.borker.R;

import java.util.Locale;

import unnamed.LogUtils;
import unnamed.ScreenUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

public class AsyncImageView extends AppCompatImageView {
    protected GlideLogListener listener;
    protected Context context;
    private int placeholderImage = R.mipmap.ic_default_no_photo;
    private int errorImage = R.mipmap.ic_house_list_loading_error;
    /**
     * Built once per view in the constructor with a 4 dp value and reused for every rounded load;
     * it is applied only while roundEnabled is true.
     */
    private RoundTransformer roundTransformer;
    private boolean roundEnabled = false;

    /**
     * Sets the flag and both drawables first and calls setImageUrl last, because that call starts
     * the request and reads the values set before it.
     */
    public static void loadImage(AsyncImageView imageView, boolean isRoundEnable, int errorImage,
                                 int palceImage, String url) {
        imageView
            .setRoundEnabled(isRoundEnable)
            .setErrorImage(errorImage)
            .setPlaceHolderImage(palceImage)
            .setImageUrl(url);

    }

    public int getPlaceHolderImage() {
        return placeholderImage;
    }

    public AsyncImageView setPlaceHolderImage(int placeholderImage) {
        this.placeholderImage = placeholderImage;
        return this;
    }

    public int getErrorImage() {
        return errorImage;
    }

    public AsyncImageView setErrorImage(int errorImage) {
        this.errorImage = errorImage;
        return this;
    }

    public AsyncImageView setRoundEnabled(boolean enabled) {
        roundEnabled = enabled;
        return this;
    }

    public AsyncImageView(Context context) {
        this(context, null);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here; the stored context is later used for Glide.with and for
     * the activity-state check.
     */
    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        listener = new GlideLogListener();
        roundTransformer = new RoundTransformer(this.context, ScreenUtils.INSTANCE.dpToPx(4), 1);
    }

    protected void loadUrl(String url) {
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        // isDestroyed does not exist below API 17, so the version test short-circuits before it is
        // called; from 17 on, a destroyed activity gets no request.
        AppCompatActivity ac = (AppCompatActivity) context;
        if (Build.VERSION.SDK_INT < 17 || !ac.isDestroyed()) {
            if (Build.VERSION.SDK_INT < 17 || !ac.isDestroyed()) {
                DrawableRequestBuilder<String> build = Glide.with(context).load(url)
                    .placeholder(getPlaceHolderImage())
                    .error(getErrorImage());
                if (roundEnabled) {
                    build.bitmapTransform(new Transformation[]{roundTransformer});
                }

                build.into(this);
            }
        }
    }

    public void setImageUrl(String url) {
        loadUrl(url);
    }

    /**
     * Unlike the URL path, this skips the activity check and never applies the round
     * transformation.
     */
    public void setImageUrl(int resource) {
        Glide.with(context).load(resource)
            .placeholder(getPlaceHolderImage())
            .error(getErrorImage())
            .into(this);
    }

    public static class GlideLogListener implements RequestListener<Object, GlideDrawable> {
        /**
         * Returning false when a target is present lets Glide go on to show the error drawable;
         * with no target the failure is reported as handled.
         */
        @Override
        public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
            if (target != null) {
                LogUtils.logException("GLIDE", String.format(Locale.ROOT, "onException(%s, %s, %s, %s)", e, model, target, isFirstResource), e);
                return false;
            }
            return true;
        }

        /**
         * Logs each successful load and returns false so Glide still sets the drawable on the
         * target.
         */
        @Override
        public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            LogUtils.logInfo("GLIDE", String.format(Locale.ROOT, "onResourceReady(%s, %s, %s, %s, %s)", resource, model, target, isFromMemoryCache, isFirstResource));
            return false;
        }
    }


}
