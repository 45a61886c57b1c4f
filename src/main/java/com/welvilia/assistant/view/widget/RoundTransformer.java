/*
 * Glide bitmap transformation: transform paints the source through a clamped BitmapShader into an
 * ARGB_8888 bitmap, and only the inset rounded rectangle receives pixels. getId puts radius and
 * margin into the key Glide caches results under.
 */
package com.welvilia.assistant.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of a loaded image: the bitmap is painted inset by margin pixels on each side,
 * as a rectangle whose corners have the given radius in pixels.
 */
public class RoundTransformer extends BitmapTransformation {
    private final int radius;
    private final int margin;

    public RoundTransformer(Context context, int radius, int margin) {
        super(context);
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The output keeps the source's size rather than outWidth by outHeight. A pooled bitmap of
        // that size and config is reused when there is one, and a new one is created otherwise.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The shader has no matrix, so pixels land 1:1. For a 100x80 source with margin 4 and
        // radius 10, the rectangle runs from (4,4) to (96,76), and the outer 4-pixel band is not
        // painted.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Transformers with a different radius or margin get different ids, so they never share a
        // cached result.
        return getClass().getName() + "(radius=" + radius + ", margin=" + margin + ")";
    }
}
