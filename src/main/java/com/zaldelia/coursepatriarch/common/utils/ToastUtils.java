/*
 * Shows toasts from any thread using the application context. One static Toast is kept so that
 * each new message cancels the one on screen. The int overloads resolve a string resource first,
 * and all four entry points go through show.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zaldelia.coursepatriarch.common.base.BaseApplication;

/**
 * Toast 工具，新的提示替换正在显示的提示
 */
public class ToastUtils {

    private static Toast mToast;

    public static void shortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void shortToast(int resId) {
        show(BaseApplication.getInstance().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void longToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void longToast(int resId) {
        show(BaseApplication.getInstance().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        // Null or empty text is dropped and nothing is shown.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Calls made off the main thread repost themselves to the main looper, so mToast is read
        // and written only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg, duration);
                }
            });
            return;
        }
        // Cancelling the previous toast makes a new message replace it at once instead of waiting
        // in the queue.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(BaseApplication.getInstance(), msg, duration);
        mToast.show();
    }
}
