/*
 * Draws a red oval badge with white, centered text, either inflated from a layout or wrapped
 * around an existing view. The target-wrapping constructor swaps the target in its parent for a
 * FrameLayout that holds the target and the badge, pinned top-right, and starts hidden until show.
 * Padding sets the oval's size, and onMeasure turns an empty badge into a square dot.
 */
package com.zaldelia.coursepatriarch.view.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 提醒小圆点（可带数字）。在布局中直接使用，或用 BadgeView(context, target) 盖在 target 的右上角，
 * 此时默认隐藏，调用 show() 显示
 */
public class BadgeView extends TextView {
    /**
     * A single drawable serves as the background, so setBadgeBackgroundColor recolors it in place
     * without calling setBackground again.
     */
    private GradientDrawable background = new GradientDrawable();

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackground(background);
        // 3 dp of padding on each side, so an empty badge measures 6 dp square, for example 18 px
        // at density 3.
        setOvalShape(3);
    }

    public BadgeView(Context context, View target) {
        this(context, (AttributeSet) null);
        setVisibility(GONE);
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target that has no parent gets no wrapper. The badge is then never added to the view
        // tree, and setBadgeMargin finds no FrameLayout params and does nothing.
        if (parent == null) {
            return;
        }
        // The index and layout params are read before the target is removed, so the wrapper takes
        // the target's exact slot and size in the parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(context);
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setBadgeMargin(int marginDp) {
        setBadgeMargin(marginDp, marginDp);
    }

    /**
     * 与 target 右上角的水平、垂直距离（dp），只对盖在 target 上的角标有效
     */
    public void setBadgeMargin(int horizontalDp, int verticalDp) {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            // Margins count from the top-right corner the badge is pinned to: the top margin moves
            // it down and the right margin moves it left, each converted from dp to px.
            params.setMargins(0, dp(verticalDp), dp(horizontalDp), 0);
            setLayoutParams(params);
        }
    }

    /**
     * 椭圆背景，文字四周留 paddingDp 的边，无文字时是直径 2 * paddingDp 的圆点
     */
    public void setOvalShape(int paddingDp) {
        int padding = dp(paddingDp);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With text, normal TextView measuring sizes the oval around the text plus its padding.
        if (getText().length() > 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Without text, left plus right padding is used for both width and height, so the dot is
        // round; resolveSize lets the parent's spec shrink it.
        int size = getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    private int dp(int value) {
        // Rounds dp times screen density; for example 3 dp at density 2.75 is 8.25, which rounds
        // to 8 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
