/*
 * Each draw reads the square from CameraManager's framing rectangle, so the finder always outlines
 * the same area the decoder reads. It then asks for a redraw of just that square 20 ms later,
 * which moves the sweep line forward, while drawViewfinder asks for a redraw of the whole view.
 * Nothing is drawn until CameraManager.init has run.
 */
package com.meldezo.utils.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.meldezo.utils.zxing.camera.CameraManager;

/**
 * Drawn over the camera picture: the screen dimmed outside the square the code is read from, the
 * square's corners, and a line that sweeps down it while scanning.
 */
public class ViewfinderView extends View {

    /**
     * Time between two steps of the sweep line, so about fifty redraws a second.
     */
    private static final long FRAME_DELAY_MS = 20L;
    /**
     * ARGB: black with an alpha byte of 0x60, so about three eighths opaque.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF00C853;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * How far the sweep line sits below the square's top; it is kept between draws and stays below
     * the square's height.
     */
    private int lineOffset;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the finder anew. */
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraManager manager = CameraManager.get();
        if (manager == null) {
            return;
        }
        Rect frame = manager.getFramingRect();
        int width = getWidth();
        int height = getHeight();

        paint.setColor(MASK_COLOR);
        // Four bands around the square: full-width strips above and below it, and side strips only
        // as tall as the square, so no area is dimmed twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // Each corner is two bars, one across and one down, each corner long and thickness wide; a
        // 600 px square gives 60 px arms that are 7 px thick, and thickness is never under 2 px.
        int corner = frame.width() / 10;
        int thickness = Math.max(frame.width() / 80, 2);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thickness, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thickness, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thickness, paint);
        canvas.drawRect(frame.right - thickness, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thickness, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thickness, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thickness, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thickness, frame.bottom - corner, frame.right, frame.bottom, paint);

        // The step is a hundredth of the square's height, at least 1 px, and wraps back to the
        // top; a 600 px square moves 6 px per draw and is crossed in 100 draws, about two seconds.
        lineOffset = (lineOffset + Math.max(frame.height() / 100, 1)) % frame.height();
        paint.setColor(Color.argb(0xC0, 0x00, 0xC8, 0x53));
        canvas.drawRect(frame.left + thickness, frame.top + lineOffset, frame.right - thickness,
                frame.top + lineOffset + thickness, paint);

        // Invalidating only the square's bounds spares the dimmed bands on each step; because this
        // runs inside onDraw, the loop goes on for as long as the view keeps drawing.
        postInvalidateDelayed(FRAME_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
