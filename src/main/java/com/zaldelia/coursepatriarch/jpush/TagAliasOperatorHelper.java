/*
 * Singleton around JPush that sets or deletes the push alias, each call with a new sequence
 * number, and stops or resumes push delivery. Every call passes the application context.
 */
package com.zaldelia.coursepatriarch.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名绑定与推送开关，每次别名操作使用新的序号
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private static TagAliasOperatorHelper instance;
    /**
     * Incremented inside the instance lock after each alias call, so no two alias requests carry
     * the same number.
     */
    private int sequence = 1;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public synchronized void bindingAlias(Context context, String alias) {
        Logger.i(TAG, "bind alias: " + alias);
        // Post-increment sends the current value: the first call sends 1 and the next sends 2.
        JPushInterface.setAlias(context.getApplicationContext(), sequence++, alias);
    }

    public synchronized void unbindAlias(Context context, String userId) {
        Logger.i(TAG, "unbind alias of user: " + userId);
        // Deletion takes only a sequence number, not an alias.
        JPushInterface.deleteAlias(context.getApplicationContext(), sequence++);
    }

    public void stopPush(Context context) {
        JPushInterface.stopPush(context.getApplicationContext());
    }

    public void resumePush(Context context) {
        JPushInterface.resumePush(context.getApplicationContext());
    }
}
