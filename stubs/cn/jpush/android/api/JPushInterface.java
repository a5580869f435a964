// Stand-in for the JPush client SDK (not served): keeps init, alias and stopped state (getAlias reads the alias
// back); no push server is reached, so nothing arrives at the app's JPushService receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static boolean inited;
    private static boolean debug;
    private static boolean stopped;
    private static String alias;

    public static void init(Context context) {
        inited = true;
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        if (inited) {
            alias = newAlias;
            log("setAlias " + sequence + " " + newAlias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        if (inited) {
            alias = null;
            log("deleteAlias " + sequence);
        }
    }

    public static String getAlias(Context context) {
        return alias;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return !inited || stopped;
    }

    private static void log(String msg) {
        if (debug) {
            Log.d("JPush", msg);
        }
    }
}
