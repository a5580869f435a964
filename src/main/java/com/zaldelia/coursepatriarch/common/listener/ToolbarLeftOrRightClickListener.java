/*
 * Callback pair for a toolbar's left and right buttons; implementers handle each click separately.
 */
package com.zaldelia.coursepatriarch.common.listener;

/**
 * 标题栏左右按钮点击
 */
public interface ToolbarLeftOrRightClickListener {

    void onLeftClick();

    void onRightClick();
}
