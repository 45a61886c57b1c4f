/*
 * Overrides URL loading so each image is center-cropped to a square and drawn as a circle. A
 * thumbnail at 30% is requested first, and the inherited logging listener is attached. This path
 * ignores the inherited round flag and the activity-state check.
 */
package com.welvilia.assistant.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads images cropped to a circle.
 */
public class CircleAsyncImageView extends AsyncImageView {

    static class CircleTransformation extends BitmapTransformation {

        CircleTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (toTransform == null) {
                return null;
            }

            // Center-crops to the shorter side: a 200x100 bitmap gives size 100, x 50 and y 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

            // A new bitmap is allocated only when pool.get returns null.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The cropped square is painted through a shader, so only the circle of radius size/2
            // centered in the square is drawn into the result.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            return result;
        }

        /**
         * Glide uses this id in its cache key; the class name is the same for every instance, so
         * all circle crops share one key component.
         */
        @Override
        public String getId() {
            return getClass().getName();
        }
    }

    public CircleAsyncImageView(Context context) {
        this(context, null);
    }

    public CircleAsyncImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void loadUrl(String url) {
        // thumbnail(0.3f) requests a copy at 30% of the target size, which shows until the full
        // image arrives.
        Glide.with(context).load(url)
            .transform(new BitmapTransformation[]{new CircleTransformation(context)})
            .placeholder(getPlaceHolderImage())
            .error(getErrorImage()).thumbnail(0.3f).listener(listener).into(this);
    }


}
