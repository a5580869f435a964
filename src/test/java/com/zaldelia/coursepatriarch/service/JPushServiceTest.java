/*
 * Checks how the app handles push traffic under Robolectric: each test starts a fresh process
 * signed in as one account, resumes push, then injects notifications or custom messages through
 * JPushInterface and checks what follows. tapNotification posts a notification carrying the given
 * JSON extras, fires its content intent as a tap would, and polls for the activity it starts. The
 * first test uses it to tie each extras "type" to a screen and its intent extras. The second test
 * reads the lines logged under the "JPushService" tag to see that the registration ID and a custom
 * message reached the receiver.
 */
package com.zaldelia.coursepatriarch.service;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.message.SecondMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JPushServiceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
        app = RuntimeEnvironment.getApplication();
        JPushInterface.resumePush(app);
    }

    /** A notification with the extras arrives and the user taps it: the screen it opens, null if none. */
    private Intent tapNotification(String extras) throws Exception {
        // The returned id is the key for looking the notification up in the shadow
        // NotificationManager, whose contentIntent is then sent the way a tap sends it.
        int id = JPushInterface.pushNotification(app, null, "家长课堂", "您有一条新消息", extras);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).getNotification(id).contentIntent.send();
        // A one-element array lets the lambda store each polled intent, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Polls for up to 1000 ms; when nothing starts, next[0] keeps the last null poll, and that
        // null is what the type 7 check relies on.
        AppRunner.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 1000);
        return next[0];
    }

    @Test
    public void openedNotificationsOpenTheScreensTheirTypesName() throws Exception {
        Intent live = tapNotification("{\"type\":5}");
        assertEquals(MainActivity.class.getName(), live.getComponent().getClassName());
        // The default of 0 makes a missing tabPosition extra fail here rather than pass.
        assertEquals(2, live.getIntExtra("tabPosition", 0));
        // The messageId from the extras is expected back as the objectId extra; type 6 maps to web
        // page type 9 and type 11 to type 10.
        Intent article = tapNotification("{\"type\":6,\"messageId\":\"1\"}");
        assertEquals(CommonWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(9, article.getIntExtra("WEB_PAGE_TYPE", 0));
        assertEquals("1", article.getStringExtra("objectId"));
        Intent order = tapNotification("{\"type\":11,\"messageId\":\"2\"}");
        assertEquals(10, order.getIntExtra("WEB_PAGE_TYPE", 0));
        assertEquals("2", order.getStringExtra("objectId"));
        assertNull(tapNotification("{\"type\":7}"));

        Intent messages = tapNotification("{\"type\":8,\"content\":\"3\"}");
        assertEquals(SecondMessageActivity.class.getName(), messages.getComponent().getClassName());
        Activity centre = AppRunner.start(messages);
        RecyclerView rows = centre.findViewById(R.id.rlv_second_message_body);
        // The list fills asynchronously, so the row count is polled for up to 5 s rather than read
        // once.
        assertTrue(AppRunner.await(() -> rows.getChildCount() == 2, 5000));
    }

    @Test
    public void registrationAndCustomMessagesReachTheReceiver() {
        assertTrue(JPushInterface.pushMessage(app, null, "课程有更新", "{}"));
        // Gives the receiver 200 ms to handle the message and write its log lines before they are
        // read.
        AppRunner.idle(200);
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushService")) {
            logged.append(item.msg).append('\n');
        }
        // The whole log is the failure message, so a miss shows what was logged; the registration
        // line must carry the ID that JPushInterface reports now.
        assertTrue(logged.toString(), logged.indexOf("接收Registration Id : " + JPushInterface.getRegistrationID(app)) >= 0);
        assertTrue(logged.toString(), logged.indexOf("接收到推送下来的自定义消息: 课程有更新") >= 0);
    }
}
