/*
 * ViewPager whose swiping and animated page changes are both off until the setters turn them on.
 * With pageScroll false, onInterceptTouchEvent and onTouchEvent return false without reaching
 * ViewPager, so swipes are left to the child pages or to the parent. The one-argument
 * setCurrentItem jumps straight to the page unless pageScrollAnimal is true.
 */
package com.zaldelia.coursepatriarch.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 *
 * 是否可以滚动, 和切换页面是否动画效果
 */
public class NoScrollViewPager extends ViewPager {

    private boolean pageScroll=false;
    private boolean pageScrollAnimal =false;
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(pageScroll){
            return super.onTouchEvent(ev);
        }
        // Returning false leaves the event unconsumed, so it goes back up to the parent.
        return pageScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(pageScroll){
            return super.onInterceptTouchEvent(ev);
        }
        return pageScroll;
    }

    public void setCurrentItem(int item) {
        if(pageScrollAnimal){
            super.setCurrentItem(item);
        }else{
            super.setCurrentItem(item, false);
        }
    }

    /**
     * The two-argument form bypasses pageScrollAnimal and always uses the caller's smoothScroll
     * value.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
    public void setPageScroll(boolean pageScroll) {
        this.pageScroll = pageScroll;
    }
    public void setPageScrollAnimal(boolean pageScrollAnimal) {
        this.pageScrollAnimal = pageScrollAnimal;
    }
}
