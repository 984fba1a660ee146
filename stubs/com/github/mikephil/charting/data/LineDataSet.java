/* Stand-in for MPAndroidChart's LineDataSet: the entries of one line, its label and how it is drawn. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    private final List<Entry> yVals;
    private final String label;
    private int color = Color.BLUE;
    private int circleColor = Color.BLUE;
    private int fillColor = Color.BLUE;
    private boolean drawCubic;
    private boolean drawFilled;

    public LineDataSet(List<Entry> yVals, String label) {
        // Null stays null here; MPAndroidChart swaps in an empty list and computes the y minimum
        // and maximum.
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setDrawCubic(boolean drawCubic) {
        this.drawCubic = drawCubic;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }
}
