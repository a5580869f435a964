package com.zaldelia.coursepatriarch.view.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * TabLayout whose tabs expose their view, so a badge can be put on a tab.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public static class Tab extends TabLayout.Tab {

        public View getView() {
            return view;
        }
    }
}
