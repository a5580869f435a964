/*
 * Reports whether the device has a connected network by asking the system connectivity service for
 * the active network on each call. getInstance builds a new object every time.
 */
package com.zaldelia.coursepatriarch.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkMyUtil {

    private final Context mContext;

    private NetworkMyUtil(Context context) {
        // Only the application context is kept, so the object does not hold on to an Activity that
        // is passed in.
        mContext = context.getApplicationContext();
    }

    public static NetworkMyUtil getInstance(Context context) {
        return new NetworkMyUtil(context);
    }

    public boolean isHaveNetWork() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // A missing active network and a network that is not yet connected both count as no
        // network.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
