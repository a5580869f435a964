/*
 * Wraps ScreenUtils in an object: each getInstance call creates a new instance that holds the
 * given context, and both getters pass it to the static pixel-size methods.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.content.Context;

/**
 * 屏幕宽高，换算见 ScreenUtils
 */
public class ScreenSizeUtils {

    private final Context mContext;

    private ScreenSizeUtils(Context context) {
        mContext = context;
    }

    public static ScreenSizeUtils getInstance(Context context) {
        return new ScreenSizeUtils(context);
    }

    public int getScreenWidth() {
        return ScreenUtils.getScreenWidth(mContext);
    }

    public int getScreenHeight() {
        return ScreenUtils.getScreenHeight(mContext);
    }
}
