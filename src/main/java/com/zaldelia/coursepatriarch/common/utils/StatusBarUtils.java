/*
 * Adjusts an Activity's status bar. One method switches dark status-bar icons on API 23 and up.
 * The other lays content out under the status bar and sets its color on API 21 and up. Both read
 * the decor view's current system UI flags and change only their own bits, so calling one does not
 * undo the other.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtils {

    /**
     * @param isLight true 状态栏字体及图标为黑色
     */
    public static void StatusBarLightMode(Activity activity, boolean isLight) {
        // The light status bar flag is available only from Android M, so older versions return
        // with the bar unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (isLight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing just this bit keeps every other flag, including the layout flags set by
            // setColor.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 内容延伸到状态栏下
     *
     * @param color     needColor 为 true 时状态栏的颜色
     * @param alpha     该颜色的透明度 0-255
     * @param needColor false 时状态栏透明
     */
    public static void setColor(Activity activity, int color, int alpha, boolean needColor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only once the translucent flag is cleared and the window
        // draws its own system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The alpha replaces the color's own alpha. For example, 0xFF2196F3 with alpha 128 becomes
        // 0x802196F3.
        window.setStatusBarColor(needColor ? ColorUtils.setAlphaComponent(color, alpha) : Color.TRANSPARENT);
    }
}
