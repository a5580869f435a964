/*
 * Clears InputMethodManager's references to the views of a given context using reflection. It
 * checks each of three named fields and nulls only those whose view belongs to that context. A
 * null context or a missing manager returns at once.
 */
package com.zaldelia.coursepatriarch.common.handle;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 解决 InputMethodManager 持有 Activity 造成的内存泄漏
 */
public class FixMemLeak {

    private static final String[] FIELDS = {"mCurRootView", "mServedView", "mNextServedView"};

    public static void fixLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : FIELDS) {
            try {
                // Any failure, such as the field not existing on this Android release, is caught
                // for that field alone, so the remaining names are still tried.
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object obj = field.get(imm);
                // 只清除属于此 Activity 的 View
                if (obj instanceof View && ((View) obj).getContext() == context) {
                    field.set(imm, null);
                }
            } catch (Throwable t) {
                // 该系统版本没有此字段
            }
        }
    }
}
