// Stand-in for the Umeng share SDK (not served): a platform counts as installed when its app's package is on the
// device; getPlatformInfo answers with the profile set through setPlatformInfo (keys such as openid, uid, name,
// iconurl, gender) and refuses through onError while none is set. Answers arrive on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> platformInfo;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public static void setPlatformInfo(Map<String, String> info) {
        platformInfo = info == null ? null : new HashMap<>(info);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> info = platformInfo;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable("授权失败"));
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(info));
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // answers are posted by getPlatformInfo itself; no platform app hands a result back here
    }
}
