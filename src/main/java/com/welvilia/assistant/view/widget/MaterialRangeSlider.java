/*
 * A custom View that keeps max and the chosen range as ints and maps them to x positions on a
 * track inset by the thumb radius from each padded side. onDraw paints the track, the chosen
 * segment, two thumbs and their labels from those ints. onTouchEvent picks a thumb on ACTION_DOWN,
 * then converts each move's x to a value and passes it to moveThumb, which keeps selectedMin at or
 * below selectedMax and calls the listener only when a value changes. setMax and setSelectedRange
 * clamp the values into 0..max without calling the listener.
 */
package com.welvilia.assistant.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with two thumbs that picks a range from 0 to max. Dragging a thumb moves the nearer
 * end of the range; the listener hears each new minimum or maximum. The chosen values are drawn
 * above the track.
 */
public class MaterialRangeSlider extends View {
    /**
     * Sizes are in dp and are multiplied by density wherever they are used.
     */
    private static final int THUMB_RADIUS_DP = 10;
    private static final int TRACK_HEIGHT_DP = 3;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private int max = 100;
    private int selectedMin = 0;
    private int selectedMax = 100;
    /** 0: no thumb is dragged, 1: the minimum's thumb, 2: the maximum's thumb. */
    private int dragging = 0;
    private RangeSliderListener rangeSliderListener;

    public interface RangeSliderListener {
        void onMaxChanged(int value);

        void onMinChanged(int value);
    }

    public MaterialRangeSlider(Context context) {
        this(context, null);
    }

    public MaterialRangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        trackPaint.setStrokeWidth(TRACK_HEIGHT_DP * density);
        rangePaint.setColor(Color.parseColor("#3F8CFF"));
        rangePaint.setStrokeWidth(TRACK_HEIGHT_DP * density);
        thumbPaint.setColor(Color.parseColor("#3F8CFF"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
    }

    public void setRangeSliderListener(RangeSliderListener listener) {
        this.rangeSliderListener = listener;
    }

    /** The top of the range; the chosen values are kept within it. */
    public void setMax(int max) {
        // Keeping max at 1 or more lets toX and toValue divide by it; setMax(0) stores 1. With max
        // 50, a range of 20..80 becomes 20..50, and 70..80 becomes 50..50.
        this.max = Math.max(1, max);
        selectedMax = Math.min(selectedMax, this.max);
        selectedMin = Math.min(selectedMin, selectedMax);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setSelectedRange(int min, int max) {
        // The minimum is clamped to 0..max and the maximum to selectedMin..max; with max 100,
        // setSelectedRange(60, 30) gives 60..60.
        selectedMin = Math.max(0, Math.min(min, this.max));
        selectedMax = Math.max(selectedMin, Math.min(max, this.max));
        invalidate();
    }

    public int getSelectedMin() {
        return selectedMin;
    }

    public int getSelectedMax() {
        return selectedMax;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the thumb diameter plus the text size plus 12dp; at density 2 that is 40 +
        // 24 + 24 = 88px, and resolveSize still honours the parent's spec.
        int height = (int) (2 * THUMB_RADIUS_DP * density + textPaint.getTextSize() + 12 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * The track is inset by the thumb radius so that a thumb at 0 or at max is drawn fully inside
     * the padding.
     */
    private float left() {
        return getPaddingLeft() + THUMB_RADIUS_DP * density;
    }

    private float right() {
        return getWidth() - getPaddingRight() - THUMB_RADIUS_DP * density;
    }

    private float trackY() {
        // The track sits one radius plus 2dp above the bottom padding, leaving the space above it
        // for the labels.
        return getHeight() - getPaddingBottom() - THUMB_RADIUS_DP * density - 2 * density;
    }

    private float toX(int value) {
        // Linear mapping: with left 20, right 220 and max 100, the value 25 maps to 20 + 200 * 25
        // / 100 = 70.
        return left() + (right() - left()) * value / max;
    }

    private int toValue(float x) {
        float width = right() - left();
        // Before layout, or when the view is narrower than two radii, there is no track width, so
        // 0 is returned.
        if (width <= 0) {
            return 0;
        }
        // Rounds to the nearest value and then clamps, so a touch beyond either end gives 0 or
        // max; with the numbers above, x 125 gives 105 * 100 / 200 = 52.5, which rounds to 53.
        int value = Math.round((x - left()) * max / width);
        return Math.max(0, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        float minX = toX(selectedMin);
        float maxX = toX(selectedMax);
        canvas.drawLine(left(), y, right(), y, trackPaint);
        canvas.drawLine(minX, y, maxX, y, rangePaint);
        float radius = THUMB_RADIUS_DP * density;
        canvas.drawCircle(minX, y, radius, thumbPaint);
        canvas.drawCircle(maxX, y, radius, thumbPaint);
        float textY = y - radius - 6 * density;
        String minText = String.valueOf(selectedMin);
        String maxText = String.valueOf(selectedMax);
        // Each label is centred on its thumb but shifted so the minimum's label does not start
        // left of 0 and the maximum's label does not run past the right edge.
        canvas.drawText(minText, Math.max(0, minX - textPaint.measureText(minText) / 2), textY, textPaint);
        canvas.drawText(maxText, Math.min(getWidth() - textPaint.measureText(maxText),
                maxX - textPaint.measureText(maxText) / 2), textY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled slider leaves the touch unconsumed.
        if (!isEnabled()) {
            return false;
        }
        int value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer to the touch is taken; on a tie the side of the touch decides.
                float toMin = Math.abs(event.getX() - toX(selectedMin));
                float toMax = Math.abs(event.getX() - toX(selectedMax));
                // A tie means both thumbs sit at the same spot; a touch below it takes the
                // minimum's thumb so the range can widen downward, otherwise the maximum's. With a
                // range of 50..50, a touch at 40 picks thumb 1.
                dragging = toMin < toMax || (toMin == toMax && value < selectedMin) ? 1 : 2;
                // Stops a scrolling parent from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps straight to the touch point on ACTION_DOWN.
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                // The final position is applied first; then dragging is cleared so that later
                // events do nothing in moveThumb until the next ACTION_DOWN.
                dragging = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(int value) {
        if (dragging == 1) {
            // The minimum cannot pass the maximum: with the maximum at 60, dragging to 75 stops at
            // 60.
            int newMin = Math.min(value, selectedMax);
            // Unchanged values skip both the listener call and the redraw, so a drag that stays on
            // one value reports it once.
            if (newMin != selectedMin) {
                selectedMin = newMin;
                if (rangeSliderListener != null) {
                    rangeSliderListener.onMinChanged(selectedMin);
                }
                invalidate();
            }
        } else if (dragging == 2) {
            // The mirror rule for the maximum: it cannot drop below selectedMin.
            int newMax = Math.max(value, selectedMin);
            if (newMax != selectedMax) {
                selectedMax = newMax;
                if (rangeSliderListener != null) {
                    rangeSliderListener.onMaxChanged(selectedMax);
                }
                invalidate();
            }
        }
    }
}
