/*
 * ViewPager whose swiping setSlide can switch off; when off, it neither intercepts nor handles
 * touches, so pages change only from code while children still receive events.
 */
package com.zaldelia.coursepatriarch.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 重写viewPager，能否滑动
 */
public class CusstomViewPager extends ViewPager {

    private boolean isSlide = true;

    public CusstomViewPager(Context context) {
        super(context);
    }

    public CusstomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        isSlide = slide;
    }


    // IllegalArgumentException from the pager is swallowed
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isSlide) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException ex) {
                // Reached only while sliding is on, so this returns true and the pager keeps the
                // gesture.
                return isSlide;
            }
        } else {
            return isSlide;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSlide) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
