package com.zaldelia.coursepatriarch.view.polylinechart.bean;

/**
 * Holds one tick label; LeafLineChart draws a null label as empty text.
 */
public class AxisValue {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
