/*
 * Holds one chart axis's settings for LeafLineChart: the tick labels, the axis and text colors,
 * and whether grid lines and labels are drawn. Setters return the Axis so calls can be chained.
 * Grid lines are off and labels on unless changed.
 */
package com.zaldelia.coursepatriarch.view.polylinechart.bean;

import android.graphics.Color;

import java.util.List;

/**
 * 坐标轴：刻度标签均匀分布在轴上，hasLines 时每个刻度画一条网格线
 */
public class Axis {
    /**
     * Kept as passed; null or empty gives no ticks, only the axis line itself.
     */
    private List<AxisValue> values;
    private int axisColor = Color.GRAY;
    private int textColor = Color.DKGRAY;
    private boolean hasLines;
    private boolean showText = true;

    public Axis(List<AxisValue> values) {
        this.values = values;
    }

    public List<AxisValue> getValues() {
        return values;
    }

    public int getAxisColor() {
        return axisColor;
    }

    public Axis setAxisColor(int axisColor) {
        this.axisColor = axisColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public boolean isHasLines() {
        return hasLines;
    }

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean isShowText() {
        return showText;
    }

    public Axis setShowText(boolean showText) {
        this.showText = showText;
        return this;
    }
}
