// Stand-in for SmartRefreshLayout 1.x (not served): the text header shown above the content while
// pulling down and refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setBackgroundColor(0xFFF2F2F2);
    }
}
