/*
 * Holds one series for LeafLineChart: its points and the styles for the stroke, points, fill and
 * labels. The defaults give a 2 dp blue straight line with 3 dp blue points, no fill and no
 * labels. Setters return the Line so calls can be chained.
 */
package com.zaldelia.coursepatriarch.view.polylinechart.bean;

import android.graphics.Color;

import java.util.List;

/**
 * 一条折线；宽度、点半径单位为 dp，cubic 时画平滑曲线，fill 时填充线下区域
 */
public class Line {
    /**
     * Null or empty makes LeafLineChart skip the line. Points are joined in list order, not sorted
     * by x.
     */
    private List<PointValue> values;
    private int lineColor = Color.BLUE;
    /**
     * Multiplied by screen density when drawn, so 2 at density 3 gives a 6 px stroke.
     */
    private int lineWidth = 2;
    private int pointColor = Color.BLUE;
    /**
     * Also spaces the labels, which sit radius plus 4 dp above each point even when points are
     * hidden.
     */
    private int pointRadius = 3;
    private boolean cubic;
    private boolean hasPoints = true;
    private boolean fill;
    /**
     * The fill is drawn before the stroke and points, so they stay on top, but an opaque color
     * covers the grid lines beneath.
     */
    private int fillColor = Color.LTGRAY;
    private boolean hasLabels;
    private int labelColor = Color.DKGRAY;

    public Line(List<PointValue> values) {
        this.values = values;
    }

    public List<PointValue> getValues() {
        return values;
    }

    public int getLineColor() {
        return lineColor;
    }

    public Line setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public Line setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public int getPointColor() {
        return pointColor;
    }

    public Line setPointColor(int pointColor) {
        this.pointColor = pointColor;
        return this;
    }

    public int getPointRadius() {
        return pointRadius;
    }

    public Line setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        return this;
    }

    public boolean isCubic() {
        return cubic;
    }

    public Line setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public boolean isHasPoints() {
        return hasPoints;
    }

    public Line setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    public boolean isFill() {
        return fill;
    }

    public Line setFill(boolean fill) {
        this.fill = fill;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    public Line setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public boolean isHasLabels() {
        return hasLabels;
    }

    public Line setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public Line setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        return this;
    }
}
