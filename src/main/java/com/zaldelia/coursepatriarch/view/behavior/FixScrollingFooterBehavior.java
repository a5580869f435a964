/*
 * Keeps a scrolling child's bottom padding equal to how far its AppBarLayout header can still
 * collapse. The inherited ScrollingViewBehavior first offsets the child below the bar, then each
 * dependency change recomputes the padding and applies it only when it differs.
 */
package com.zaldelia.coursepatriarch.view.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * Set from the first dependency seen and reused on every later call.
     */
    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
        super();
    }

    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }

        boolean changed = super.onDependentViewChanged(parent, child, dependency);
        int newBottomPadding = calculateBottomPadding(appBarLayout);
        boolean bottomPaddingChange = newBottomPadding != child.getPaddingBottom();
        //底部padding随AppBarLayout的位置变化而更新
        if (bottomPaddingChange) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), newBottomPadding);
            child.requestLayout();
        }

        // True if the base offset moved or the padding was rewritten.
        return bottomPaddingChange || changed;
    }

    //AppBarLayout头部的滑动范围 + AppBarLayout头部当前距父容器顶部的距离
    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        // Top runs from 0 to minus the scroll range as the bar collapses, e.g. range 200: expanded
        // 200 + 0 = 200, half collapsed 200 - 100 = 100, collapsed 0.
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
