/*
 * Forwards info and error log calls unchanged to the jpush Logger.
 */
package com.zaldelia.coursepatriarch.utils;

import com.zaldelia.coursepatriarch.jpush.Logger;

/**
 * 日志工具类，交给 jpush.Logger 输出
 */
public class FeiLogUtil {

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }
}
