// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.charts.PieChart), which no registry
// serves: keeps its PieData and draws one slice per entry, its sweep in proportion to the entry's share of
// the total, with the centre hole and each slice's percentage (through the data's formatter) and label,
// inside the slice or, as the data set asks, outside it at the end of a value line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Description and legend are only held for their setters, and onDraw draws neither;
     * MPAndroidChart draws each of them when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private Highlight[] highlighted;
    /**
     * Stored only: this stub handles no touch, so taps neither highlight a slice nor rotate the
     * pie. MPAndroidChart does both by default.
     */
    private boolean highlightPerTapEnabled = true;
    private boolean rotationEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private final float[] extraOffsets = new float[4];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** Radius of the translucent circle around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    /** Room kept free around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Highlights these entries; null highlights none. */
    public void highlightValues(Highlight[] highs) {
        // Highlights are kept but never drawn, so every slice looks the same. MPAndroidChart
        // pushes a highlighted slice outwards by the data set's selection shift.
        this.highlighted = highs;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, no entries or a non-positive total, the view stays blank. MPAndroidChart
        // writes its no-data text in the middle when it has no data.
        if (data == null || data.getEntryCount() == 0 || data.getYValueSum() <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + extraOffsets[0] * density;
        float top = getPaddingTop() + extraOffsets[1] * density;
        float right = getWidth() - getPaddingRight() - extraOffsets[2] * density;
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3] * density;
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = data.getYValueSum();
        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < data.getEntryCount(); i++) {
            float sweep = data.getEntry(i).getValue() / sum * 360f;
            // Slice space is taken here as degrees cut from each sweep, capped at half of it. For
            // example, a 3 degree space on a 90 degree slice draws 87 degrees, starting 1.5
            // degrees in. MPAndroidChart measures the space in dp instead.
            float space = Math.min(data.getSliceSpace(), sweep / 2f);
            paint.setColor(data.getColor(i));
            canvas.drawArc(oval, angle + space / 2f, sweep - space, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        paint.setTextSize(data.getValueTextSize() * density);
        float lineHeight = paint.getTextSize() * 1.2f;
        float labelRadius = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.6f;
        PieDataSet dataSet = data.getDataSet();
        boolean valueOutside = dataSet.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean labelOutside = dataSet.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        angle = 270f;
        for (int i = 0; i < data.getEntryCount(); i++) {
            float value = data.getEntry(i).getValue();
            float sweep = value / sum * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            float percent = value / sum * 100f;
            String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(percent)
                    : String.valueOf(percent);
            String label = data.getEntry(i).getLabel();
            boolean hasLabel = label != null && !label.isEmpty();
            // Inside the slice: the value, with the label under it.
            paint.setTextAlign(Paint.Align.CENTER);
            float x = cx + labelRadius * cos;
            float y = cy + labelRadius * sin;
            if (!valueOutside) {
                paint.setColor(data.getValueTextColor());
                canvas.drawText(text, x, y, paint);
            }
            if (hasLabel && !labelOutside) {
                paint.setColor(entryLabelColor);
                canvas.drawText(label, x, valueOutside ? y : y + lineHeight, paint);
            }
            // Outside it: a line from the slice, the value and the label at its end. Part 1 starts at the
            // offset percentage of the ring (of the radius without a hole) and runs outwards, part 2 sideways;
            // their lengths are fractions of the ring's width.
            if (valueOutside || (hasLabel && labelOutside)) {
                float inner = drawHole ? radius * holeRadius / 100f : 0f;
                float ring = radius - inner;
                float start = inner + ring * dataSet.getValueLinePart1OffsetPercentage() / 100f;
                float bend = radius + ring * dataSet.getValueLinePart1Length();
                float x1 = cx + bend * cos;
                float y1 = cy + bend * sin;
                float side = cos >= 0 ? 1f : -1f;
                float x2 = x1 + side * ring * dataSet.getValueLinePart2Length();
                paint.setColor(dataSet.getValueLineColor());
                paint.setStrokeWidth(density);
                canvas.drawLine(cx + start * cos, cy + start * sin, x1, y1, paint);
                canvas.drawLine(x1, y1, x2, y1, paint);
                paint.setTextAlign(side > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float textX = x2 + side * 4f * density;
                boolean both = valueOutside && hasLabel && labelOutside;
                float textY = y1 + paint.getTextSize() / 3f - (both ? lineHeight / 2f : 0f);
                if (valueOutside) {
                    paint.setColor(data.getValueTextColor());
                    canvas.drawText(text, textX, textY, paint);
                    textY += lineHeight;
                }
                if (hasLabel && labelOutside) {
                    paint.setColor(entryLabelColor);
                    canvas.drawText(label, textX, textY, paint);
                }
            }
            angle += sweep;
        }
    }
}
