// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.components.Description), which no
// registry serves: the chart's description text, here only switched on or off (the stand-in draws none).
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
