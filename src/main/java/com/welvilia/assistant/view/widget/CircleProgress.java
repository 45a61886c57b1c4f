/*
 * Draws a circular progress indicator: a full track ring, a progress arc whose length follows
 * progressRatio, and the value as a whole-number percentage in the center. The constructor reads
 * XML attributes, builds the paints from them, then calls setValue, which animates progressRatio
 * from 0 to the target. Each animation frame updates progressRatio and value and invalidates the
 * view. onSizeChanged derives the center, radius, arc bounds and text baseline that onDraw relies
 * on, so drawing needs a layout pass first.
 */
package com.welvilia.assistant.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.meldezo.borker.R;

import unnamed.ScreenUtils;

public class CircleProgress extends View {

    private static final String TAG = CircleProgress.class.getSimpleName();

    private Context context;

    private float value;
    private float maxValue;

    private boolean antiAlias;

    private int precision;
    private String format;

    private int gradientColors[] = new int[]{0xFFFFFF00, 0xFFFFFF00, 0xFFFFFF00};

    private int defaultSize;

    private float textY;
    private int textColor;
    private float textSize;

    private long animTime;
    private float progressStrokeWidth;
    private float startAngle;
    private float sweepAngle;
    private int trackColor;
    private float trackWidth;

    private Point center;
    private float radius;
    /**
     * Fraction of sweepAngle to draw, written only by the animator; 0.5 with a 360 sweep draws a
     * half circle.
     */
    private float progressRatio;
    private RectF arcBounds;

    private ValueAnimator animator;

    private TextPaint textPaint;
    private Paint trackPaint;
    private Paint progressPaint;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Used by measureSize when the parent does not fix the size.
        defaultSize = ScreenUtils.INSTANCE.dpToPx(150);
        animator = new ValueAnimator();
        arcBounds = new RectF();
        center = new Point();

        readAttributes(attrs);
        initPaints();

        // Animates from zero up to the value read from XML, which defaults to 50 of 100.
        setValue(this.value);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        antiAlias = typedArray.getBoolean(R.styleable.CircleProgressBar_antiAlias, true);
        value = typedArray.getFloat(R.styleable.CircleProgressBar_progressValue, 50);
        maxValue = typedArray.getFloat(R.styleable.CircleProgressBar_maxValue, 100);
        precision = typedArray.getInt(R.styleable.CircleProgressBar_precision, 0);
        format = buildFormat(this.precision);

        textColor = typedArray.getColor(R.styleable.CircleProgressBar_valueColor, Color.BLACK);
        // getDimension already returns pixels, so the 15 fallbacks here are raw pixels, not dp.
        textSize = typedArray.getDimension(R.styleable.CircleProgressBar_valueSize, 15);
        progressStrokeWidth = typedArray.getDimension(R.styleable.CircleProgressBar_arcWidth, 15);
        startAngle = typedArray.getFloat(R.styleable.CircleProgressBar_startAngle, 270);
        sweepAngle = typedArray.getFloat(R.styleable.CircleProgressBar_sweepAngle, 360);
        trackColor = typedArray.getColor(R.styleable.CircleProgressBar_bgArcColor, Color.WHITE);
        trackWidth = typedArray.getDimension(R.styleable.CircleProgressBar_bgArcWidth, 15);
        animTime = typedArray.getInt(R.styleable.CircleProgressBar_animTime, 1000);
        typedArray.recycle();

    }

    private void initPaints() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(antiAlias);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.CENTER);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(antiAlias);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // The progress color comes from the colorPrimary resource, not from an attribute.
        progressPaint.setColor(getResources().getColor(R.color.colorPrimary));

        trackPaint = new Paint();
        trackPaint.setAntiAlias(antiAlias);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = measureSize(widthMeasureSpec, defaultSize);
        int height = measureSize(heightMeasureSpec, defaultSize);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The wider of the two strokes is reserved on each side so that neither ring is clipped.
        // With a 300x300 view, no padding and 15 px strokes, the radius is (300 - 30) / 2 = 135
        // and the center is 150. The bounds then run from 7.5 to 292.5, so the 15 px stroke
        // reaches exactly 0 and 300.
        float strokeWidth = Math.max(progressStrokeWidth, trackWidth);
        radius = Math.min(w - getPaddingLeft() - getPaddingRight() - ((int) strokeWidth) * 2, h - getPaddingTop() - getPaddingBottom() - ((int) strokeWidth) * 2) / 2;
        center.x = w / 2;
        center.y = h / 2;

        arcBounds.left = center.x - radius - strokeWidth / 2;
        arcBounds.top = center.y - radius - strokeWidth / 2;
        arcBounds.right = center.x + radius + strokeWidth / 2;
        arcBounds.bottom = center.y + radius + strokeWidth / 2;

        // Adding half the text height to the center places the baseline so the digits sit
        // vertically centered.
        textY = center.y + halfTextHeight(textPaint);
    }

    private float halfTextHeight(Paint textPaint) {
        return textHeight(textPaint) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawValueText(canvas);
        drawProgress(canvas);
    }

    private void drawValueText(Canvas canvas) {
        // value/maxValue is cut to a whole percent, so 33.7 of 100 shows 33%.
        canvas.drawText(((int) (value / maxValue * 100)) + "%", center.x, textY, this.textPaint);
    }

    private void drawProgress(Canvas canvas) {
        canvas.save();
        float currentSweepAngle = sweepAngle * progressRatio;

        // Rotating by startAngle and then starting at -90 puts the arc start at startAngle - 90
        // degrees; with the default 270 that is 180, the left side. The track is always a full
        // ring, whatever sweepAngle is.
        canvas.rotate(startAngle, center.x, center.y);
        canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
        canvas.drawArc(arcBounds, -90, currentSweepAngle, false, progressPaint);
        canvas.restore();
    }

    public float getValue() {
        return value;
    }

    /**
     * Only values above maxValue are clamped, and a maxValue of 0 makes the ratio infinite or NaN.
     * The animation always restarts from 0, not from the current ratio.
     */
    public void setValue(float value) {
        if (value > maxValue) {
            value = maxValue;
        }

        float fromRatio = this.progressRatio;
        float toRatio = value / maxValue;

        animateTo(0, toRatio, this.animTime);
    }

    private void animateTo(float fromRatio, float toRatio, long animTime) {
        // Cancelling first keeps an older animator from writing progressRatio after the new one
        // starts.
        animator.cancel();
        animator = ValueAnimator.ofFloat(fromRatio, toRatio);
        animator.setDuration(animTime);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressRatio = (Float) animation.getAnimatedValue();
                // value is rewritten on every frame, so getValue returns the interpolated value
                // while the animation runs.
                value = progressRatio * maxValue;
                invalidate();
            }
        });
        animator.start();
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * Only stores the limit; nothing is redrawn until the next setValue or invalidate.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
        this.format = buildFormat(precision);
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    public long getAnimTime() {
        return animTime;
    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public static float textHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // ascent is negative, so this is the ascent's size minus the descent: an ascent of -28 and
        // a descent of 7 give 21.
        return Math.abs(fontMetrics.ascent) - fontMetrics.descent;
    }

    /**
     * EXACTLY uses the given size, AT_MOST caps the default at that size, and UNSPECIFIED keeps
     * the default: AT_MOST 400 with a default of 450 gives 400.
     */
    public static int measureSize(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int size = defaultSize;
        if (specMode == MeasureSpec.EXACTLY) {
            size = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            size = Math.min(defaultSize, specSize);
        }

        return size;
    }

    /**
     * Precision 2 gives "%.2f".
     */
    public static String buildFormat(int precision) {
        return "%." + precision + "f";
    }

}
