/*
 * Checks strings against a mobile-number pattern and throttles clicks with one timestamp shared by
 * every caller in the process.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串相关工具
 */
public class StringUtils {

    /**
     * Requires exactly 11 digits, starting with 1 and then 3 to 9: "13912345678" matches,
     * "12912345678" does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final long FAST_CLICK_TIME = 1000;
    private static long lastClickTime;

    /**
     * 是否为手机号
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * 一秒内的重复点击
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Only accepted clicks update lastClickTime. Taps within one second of the last accepted
        // click return true; zero means no click has been accepted yet.
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
