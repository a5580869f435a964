/*
 * Static helpers for dp-to-pixel conversion and screen width, app meta-data, device and version
 * info, time and number formatting, the clipboard and the soft keyboard. The size helpers delegate
 * to ScreenUtils. dp2px uses the BaseApplication instance, so it needs Application.onCreate to
 * have run first.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.common.base.BaseApplication;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.UUID;

/**
 * 通用工具
 */
public class CommonUtil {

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtils.dip2px(context, dpValue);
    }

    public static int dp2px(float dpValue) {
        return ScreenUtils.dip2px(BaseApplication.getInstance(), dpValue);
    }

    public static int getScreenWidthPixels(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    /**
     * 读取 application 的 meta-data，没有时返回空串
     */
    public static String getApplicationMetaValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns "" both when the app has no meta-data bundle and when the name is missing,
            // so callers cannot tell absence from an empty value.
            return info.metaData != null ? info.metaData.getString(name, "") : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 品牌_型号，如 Xiaomi_MI 9
     */
    public static String getPhoneBrandAndModel() {
        return Build.BRAND + "_" + Build.MODEL;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is empty, the method returns a random UUID with its dashes removed, 32
        // hex characters. That value is not stored, so each such call gives a different id.
        return TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString().replace("-", "") : androidId;
    }

    /**
     * 文字在 textView 中的显示宽度
     */
    public static float getTextViewLength(TextView textView, String text) {
        return textView.getPaint().measureText(text == null ? "" : text);
    }

    /**
     * 秒数转为 时:分:秒
     */
    public static String getTime(int second) {
        // Example: 3725 gives 01:02:05. Hours are not wrapped, so 90000 gives 25:00:00.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double handleDoubleValue(double value, int scale) {
        // valueOf goes through the double's decimal string, so 2.675 at scale 2 gives 2.68.
        // HALF_UP rounds away from zero, so -2.5 at scale 0 gives -3.0.
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When no view has focus, the decor view still supplies a window token, so the
            // keyboard can be hidden anyway.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(Activity activity, EditText editText) {
        // Focusability is set before requestFocus because an unfocusable view ignores the request.
        // The activity must not be null here.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
