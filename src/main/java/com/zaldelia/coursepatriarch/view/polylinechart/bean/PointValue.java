/*
 * Holds a chart point's position and label. LeafLineChart measures x from the plot's left edge and
 * y up from its bottom, so 0 to 1 spans the plot, and values outside that range are not clamped.
 */
package com.zaldelia.coursepatriarch.view.polylinechart.bean;

/**
 * x、y 为 0..1 的相对位置，label 显示在点上方
 */
public class PointValue {
    private float x;
    private float y;
    private String label;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
