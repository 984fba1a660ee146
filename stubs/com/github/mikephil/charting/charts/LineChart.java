/*
 * Plain stand-in for MPAndroidChart's LineChart (a renderer): draws its data set's entries as a plain
 * line, one x index a step, with a dot at each point, and the description; the axes' settings are kept.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * This one extends View directly. MPAndroidChart's LineChart also draws axes, grid lines, labels
 * and a legend, and takes touch gestures.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String description = "";
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** No animation here: the chart is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float margin = paint.getTextSize() * 2;
        float left = margin, right = getWidth() - margin, top = margin, bottom = getHeight() - margin;
        paint.setColor(Color.DKGRAY);
        canvas.drawText(description, right - paint.measureText(description), getHeight() - 4, paint);
        LineDataSet set = data == null ? null : data.getDataSetByIndex(0);
        // With no data only the description shows here, while MPAndroidChart draws its no-data
        // text instead.
        if (set == null || set.getYVals().isEmpty() || right <= left || bottom <= top) {
            return;
        }
        List<Entry> entries = set.getYVals();
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            min = Math.min(min, entry.getVal());
            max = Math.max(max, entry.getVal());
        }
        float range = max > min ? max - min : 1;
        float step = (right - left) / Math.max(1, data.getXVals().size() - 1);
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = left + entries.get(i).getXIndex() * step;
            float y = bottom - (entries.get(i).getVal() - min) / range * (bottom - top);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, 6, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
