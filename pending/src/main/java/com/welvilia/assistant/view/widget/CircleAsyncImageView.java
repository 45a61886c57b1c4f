package com.welvilia.assistant.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import unnamed.ts;
import unnamed.vh;
import unnamed.xm;

/**
 * Loads images cropped to a circle.
 */
public class CircleAsyncImageView extends AsyncImageView {

    /**
     * Center-crops the source to a square of its shorter side, then paints it as a circle on a
     * bitmap of that size; outWidth and outHeight are not used.
     */
    static class CircleTransformation extends xm {

        CircleTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap a(vh pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (toTransform == null) {
                return null;
            }

            // Example: a 400x300 source gives size 300, x 50 and y 0, keeping the middle 300x300.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

            // A new bitmap is allocated only when pool.a returns null.
            Bitmap result = pool.a(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            return result;
        }

        @Override
        public String a() {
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
        ts.b(context).a(url)
            .a(new xm[]{new CircleTransformation(context)})
            .a(getPlaceHolderImage())
            .b(getErrorImage()).a(0.3f).a(listener).a(this);
    }


}
