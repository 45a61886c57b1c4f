// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.components.Legend), which no registry
// serves: the chart's legend, here only switched on or off and placed inside or outside the chart area
// (the stand-in draws none).
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;
    private boolean drawInside;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the legend is drawn over the chart area instead of beside it. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
