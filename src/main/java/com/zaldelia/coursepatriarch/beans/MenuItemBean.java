/*
 * Standalone tree node for a menu entry, holding an id, name, label, value string, an int icon, a
 * red-point flag and a list of child MenuItemBean nodes. It does not extend BaseBean.
 */
package com.zaldelia.coursepatriarch.beans;

import java.util.List;

public class MenuItemBean {

    private int id;
    private String name;
    private String label;
    private String value;
    /**
     * Stored as an int, so it holds whatever integer the caller sets.
     */
    private int icon;
    private boolean showRedPoint;
    /**
     * Children are of the same type and so form a tree. A leaf may hold null here rather than an
     * empty list, so traversal must check for null.
     */
    private List<MenuItemBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public List<MenuItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<MenuItemBean> children) {
        this.children = children;
    }
}
