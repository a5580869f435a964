/*
 * An AppBarLayout behavior that can be switched off: while noScroll is set it declines every
 * nested scroll, so the bar does not follow scrolling content; otherwise it defers to the stock
 * behavior.
 */
package com.zaldelia.coursepatriarch.view.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 不能滚动的behavior
 */

public class NoScrollBehavior extends AppBarLayout.Behavior {
    /**
     * Read only when a nested scroll starts, so a change takes effect from the next gesture.
     */
    public boolean noScroll = false;

    public NoScrollBehavior() {
    }

    public NoScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isNoScroll() {
        return noScroll;
    }

    public void setNoScroll(boolean flag) {
        noScroll = flag;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return !noScroll ? super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type) : false;
    }

}
