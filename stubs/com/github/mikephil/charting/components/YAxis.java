/* Stand-in for MPAndroidChart's YAxis: whether the axis and its labels are drawn. */
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
