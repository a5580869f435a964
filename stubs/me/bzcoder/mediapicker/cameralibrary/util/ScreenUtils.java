// Stand-in for BzCoder's MediaPicker (not served): screen size.
package me.bzcoder.mediapicker.cameralibrary.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
