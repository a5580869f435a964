/*
 * Small display helpers: converting dp to px, and reading the system status bar height.
 */
package com.zaldelia.coursepatriarch.utils;

import android.content.Context;

public class Lerist {

    public static int dip2px(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 状态栏高度（px），系统没有该尺寸时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name; an id of 0 means it is not defined.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
