/*
 * Returns the app's version name by delegating to CommonUtil.getVersionName, which yields an empty
 * string if the package lookup fails.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.content.Context;

/**
 * 版本名，见 CommonUtil.getVersionName
 */
public class APKVersionCodeUtils {

    public static String getVerName(Context context) {
        return CommonUtil.getVersionName(context);
    }
}
