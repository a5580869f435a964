package com.zaldelia.coursepatriarch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Measures every row so the list takes its full height inside a scrolling parent, like MyGridView.
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
