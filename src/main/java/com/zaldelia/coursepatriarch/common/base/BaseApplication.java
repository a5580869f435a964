/*
 * Exposes the running Application as a static instance set in onCreate. getInstance returns null
 * before then, which matters for RetrofitFactory's interceptor and CommonUtil.dp2px.
 */
package com.zaldelia.coursepatriarch.common.base;

import android.app.Application;

/**
 * 基类 Application
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
