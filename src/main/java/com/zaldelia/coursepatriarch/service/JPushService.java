/*
 * Receives JPush broadcasts, logs their extras and branches on the intent action. The extras JSON
 * is parsed into PushMessageBean before branching, and when a notification is opened, jumpActivity
 * uses it to start a screen chosen by the message type. Each screen is started with
 * FLAG_ACTIVITY_NEW_TASK because the start comes from a receiver context rather than an activity.
 */
package com.zaldelia.coursepatriarch.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.beans.PushMessageBean;
import com.zaldelia.coursepatriarch.jpush.Logger;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.message.SecondMessageActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.OrderDetailActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushService extends BroadcastReceiver {
    private final String TAG = getClass().getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, such as from a missing extras bundle or malformed extra JSON, is printed
        // here and the broadcast is dropped.
        try {
            Bundle bundle = intent.getExtras();
            Logger.d("fei", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            handlePushData(context, extras, intent, bundle);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void handlePushData(Context context, String extras, Intent intent, Bundle bundle) {
        // Parsed for every action before branching, so bad extra JSON aborts even actions that
        // never use the bean.
        PushMessageBean pushMessageBean = JSON.parseObject(extras, PushMessageBean.class);
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // getInt gives 0 when the id extra is absent.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            handleReceiveNotification(context, pushMessageBean);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
            //打开自定义的Activity
            jumpActivity(context, pushMessageBean);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 推送跳转
     * @param pushMessageBean
     */
    private void jumpActivity(Context context, PushMessageBean pushMessageBean){
        // Types other than 5, 6, 8 and 11 open nothing.
        if (pushMessageBean == null){
            return;
        }
        switch (pushMessageBean.getType()){
            case 5:
                //跳转直播列表
                toLiveListPage(context);
                break;
            case 6:
                //文章详情
                toArticleWebPage(context, pushMessageBean.getMessageId());
                break;
            case 8:
                //课程中心
                toCourseDetail(context, pushMessageBean.getContent() + "");
                break;
            case 11:
                //订单详情页面
                Intent integralIntent = new Intent(context, CommonWebActivity.class);
                Bundle integralBundle = new Bundle();
                integralBundle.putInt("WEB_PAGE_TYPE", 10);
                integralBundle.putString("objectId", pushMessageBean.getMessageId() + "");
                integralIntent.putExtras(integralBundle);
                integralIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(integralIntent);
                break;
        }
    }

    private void toCourseDetail(Context context, String courseId) {
        Intent intent = new Intent(context, SecondMessageActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void toArticleWebPage(Context context, String id) {
        Intent articleIntent = new Intent(context, CommonWebActivity.class);
        Bundle articleBundle = new Bundle();
        // Page type 9 with the id in objectId tells CommonWebActivity which article to show.
        articleBundle.putInt("WEB_PAGE_TYPE", 9);
        articleBundle.putString("objectId", id);
        articleIntent.putExtras(articleBundle);
        articleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(articleIntent);
    }

    private void toCommonWebPage(Context context, String url){
        Intent intent = new Intent(context, CommonWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("WEB_PAGE_TYPE", 2);
        bundle.putString("WEB_PAGE_LINK", url);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void toOrderDetailPage(Context context, String orderId) {
        Intent orderIntent = new Intent(context, OrderDetailActivity.class);
        Bundle orderBundle = new Bundle();
        orderBundle.putString("orderId", orderId);
        orderIntent.putExtras(orderBundle);
        orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(orderIntent);
    }

    private void toLiveListPage(Context context) {
        Intent mediaIntent = new Intent(context, MainActivity.class);
        Bundle bundle = new Bundle();
        // Opens MainActivity on tab index 2.
        bundle.putInt("tabPosition", 2);
        mediaIntent.putExtras(bundle);
        mediaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mediaIntent);
    }

    // 打印所有的 intent extra 数据
    protected String printBundle(Bundle bundle) {
        // Builds one line per extra, each starting with a newline, for the log in onReceive.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Int and boolean extras are read with typed getters, since getString returns null for
            // a value of another type.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and skipped, and the loop moves to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key becomes its own line; for EXTRA {"type":6} the line
                    // is key:cn.jpush.android.EXTRA, value: [type - 6].
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // On bad JSON nothing is appended for EXTRA and the error is logged; the
                    // remaining keys still print.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void handleReceiveNotification(Context context, PushMessageBean pushMessageBean) {
    }
}
