/*
 * WebView that decides on each touch whether its grandparent may intercept the gesture.
 * onOverScrolled records whether the last scroll was clamped at a horizontal edge. onTouchEvent
 * lets the grandparent take single-finger moves only after such a clamp, so a horizontal swipe
 * passes on at the page's edge, while multi-finger gestures stay in the WebView.
 */
package com.zaldelia.coursepatriarch.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ExtendedWebView extends WebView{
    private boolean isScrollX = false;

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Needs at least two ancestor levels; a null grandparent throws here.
        if (MotionEventCompat.getPointerCount(ev) == 1) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isScrollX = false;
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // isScrollX is reset on ACTION_DOWN and set by onOverScrolled, so interception
                    // opens only after a move has hit the horizontal limit.
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(!isScrollX);
                    break;
                // Up, cancel and any other action give the gesture back to the grandparent.
                default:
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } else {
            this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.isScrollX = clampedX;
    }
}
