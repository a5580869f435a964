// Stand-in for the JPush client SDK (not served): keeps init, alias and stopped state (getAlias reads the alias
// back). No push server is reached: init answers the app's receivers with a REGISTRATION intent, and a sender
// (a test, in place of JPush's servers) delivers with pushNotification and pushMessage, which send the app's
// receivers the intents the SDK sends; a notification is shown and, when tapped, sends NOTIFICATION_OPENED.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public class JPushInterface {

    private static boolean inited;
    private static boolean debug;
    private static boolean stopped;
    private static String alias;
    private static int notificationId;

    public static void init(Context context) {
        inited = true;
        Bundle extras = new Bundle();
        extras.putString("cn.jpush.android.REGISTRATION_ID", getRegistrationID(context));
        send(context, "cn.jpush.android.intent.REGISTRATION", extras);
    }

    public static String getRegistrationID(Context context) {
        return inited ? Integer.toHexString(context.getPackageName().hashCode()) : "";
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

    /**
     * What JPush's servers do with a notification for the alias (null: every device): shows it and sends
     * NOTIFICATION_RECEIVED; tapping it sends NOTIFICATION_OPENED. Answers its id, 0 when it does not reach
     * this device (not inited, push stopped, another alias).
     */
    public static int pushNotification(Context context, String toAlias, String title, String alert, String extras) {
        if (!reaches(toAlias)) {
            return 0;
        }
        int id = ++notificationId;
        Bundle bundle = new Bundle();
        bundle.putInt("cn.jpush.android.NOTIFICATION_ID", id);
        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title);
        bundle.putString("cn.jpush.android.ALERT", alert);
        bundle.putString("cn.jpush.android.EXTRA", extras);
        PendingIntent open = PendingIntent.getBroadcast(context, id,
                intent(context, "cn.jpush.android.intent.NOTIFICATION_OPENED", bundle),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder notification;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("jpush", "JPush", NotificationManager.IMPORTANCE_DEFAULT));
            notification = new Notification.Builder(context, "jpush");
        } else {
            notification = new Notification.Builder(context);
        }
        manager.notify(id, notification.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title)
                .setContentText(alert).setContentIntent(open).setAutoCancel(true).build());
        send(context, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", bundle);
        return id;
    }

    /** What JPush's servers do with a custom message for the alias (null: every device): sends MESSAGE_RECEIVED. */
    public static boolean pushMessage(Context context, String toAlias, String message, String extras) {
        if (!reaches(toAlias)) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("cn.jpush.android.MESSAGE", message);
        bundle.putString("cn.jpush.android.EXTRA", extras);
        send(context, "cn.jpush.android.intent.MESSAGE_RECEIVED", bundle);
        return true;
    }

    private static boolean reaches(String toAlias) {
        return inited && !stopped && (toAlias == null || toAlias.equals(alias));
    }

    private static Intent intent(Context context, String action, Bundle extras) {
        return new Intent(action).addCategory(context.getPackageName()).setPackage(context.getPackageName()).putExtras(extras);
    }

    private static void send(Context context, String action, Bundle extras) {
        context.sendBroadcast(intent(context, action, extras));
    }

    private static void log(String msg) {
        if (debug) {
            Log.d("JPush", msg);
        }
    }
}
