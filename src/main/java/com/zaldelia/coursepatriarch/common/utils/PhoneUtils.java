/*
 * Opens the system dialer with a number filled in, without placing the call, and shows a short
 * toast when no app handles the dial intent.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 电话相关
 */
public class PhoneUtils {

    /**
     * 打开拨号界面并填入号码
     */
    public static void callPhone(Activity activity, String phone) {
        // A null activity or an empty number does nothing, so callers need no checks of their own.
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.shortToast("无法拨打电话");
        }
    }
}
