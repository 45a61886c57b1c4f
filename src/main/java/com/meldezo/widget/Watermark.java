/*
 * Draws a text string repeatedly across the view in rotated rows, and draws nothing when the text
 * is empty.
 */
package com.meldezo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meldezo.borker.R;

/**
 * 水印
 */
public class Watermark extends View {

    private String cont;

    public Watermark(Context context) {
        super(context);
    }

    public Watermark(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * A non-empty value, or clearing a shown one, requests a redraw.
     */
    public void display(String cont) {
        String old = this.cont;
        this.cont = cont;
        if (!TextUtils.isEmpty(cont) || !TextUtils.isEmpty(old)) {
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(cont)) {
            // Padding the size by 100 px and rotating -30 degrees about the bottom-left corner
            // lets the tilted rows still cover the view's corners.
            int w = this.getMeasuredWidth() + 100;
            int h = this.getMeasuredHeight() + 100;
            canvas.rotate(-30, 0, h);
            Paint paint = new Paint();
            paint.setTextSize(getResources().getDimension(R.dimen.text_size_16));
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setColor(getResources().getColor(R.color.color_000000_5));
            float ct = paint.measureText(cont);

            float xwi = ct + getResources().getDimension(R.dimen.dp_26);

            float yhe = getResources().getDimension(R.dimen.dp_88);

            float xPos = -ct;

            float yPos = -10;

            int c = 0;

            // Strings are spaced by the text width plus dp_26 along a row. Once x reaches w + ct,
            // the next row starts yhe lower at x = 0, and even rows shift 200 px right; for
            // example, row 2 sits at y = 2 × yhe starting at x = 200. Rows stop once y reaches h +
            // yhe.
            while (yPos < h + yhe) {
                if (xPos >= w + ct) {
                    c++;
                    yPos = (c) * yhe;
                    xPos = 0;
                    if (c % 2 == 0) {
                        xPos += 200;
                    }
                }
                canvas.drawText(cont, xPos, yPos, paint);
                xPos = xPos + xwi;
            }
        }
    }

}
