/*
 * Robolectric tests for the message centre and message detail screens, run logged in as a seeded
 * parent. The first test walks from the main screen's personal centre to the message list, checks
 * the two rows the stub server returns for this parent, then opens one row's detail and its study
 * link. The second test opens a detail screen directly with an id that belongs to another parent.
 */
package com.zaldelia.coursepatriarch.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SecondMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        // Every test runs as this seeded parent, so the list holds only their messages.
        AppRunner.loginAs("13800000001", "123456");
    }

    @Test
    public void messageCentreListsMyPushMessagesAndOpensOneToStudy() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_person_center_layout).performClick();
        // Gives the personal centre tab time to show before its message button is tapped.
        AppRunner.idle(500);
        main.findViewById(R.id.person_center_my_message_btn).performClick();
        Activity centre = AppRunner.start(AppRunner.nextStarted(main, 2000));
        RecyclerView rows = centre.findViewById(R.id.rlv_second_message_body);
        // Only this parent's messages are listed: exactly two rows.
        assertTrue(AppRunner.await(() -> rows.getChildCount() == 2, 5000));
        assertEquals("钢琴进阶课程更新了第二节", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2024-10-10 09:00:00", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent next = AppRunner.nextStarted(centre, 2000);
        // The first row carries message id 2 to the detail screen.
        assertEquals(2, next.getExtras().getInt("id"));
        Activity detail = AppRunner.start(next);
        assertTrue(AppRunner.await(() -> "钢琴进阶课程".equals(text(detail, R.id.tv_class_name)), 5000));
        assertEquals("钢琴进阶课程更新了第二节", text(detail, R.id.tv_class_text));
        assertEquals("共两节", text(detail, R.id.tv_class_long));
        detail.findViewById(R.id.tv_go_study).performClick();
        Intent study = AppRunner.nextStarted(detail, 2000);
        assertEquals(SchoolVideoActivity.class.getName(), study.getComponent().getClassName());
        // The study button opens the video screen for the message's package, passed as a string.
        assertEquals("3", study.getStringExtra("packageId"));
    }

    @Test
    public void anotherParentsMessageIsNotShown() throws Exception {
        // Message 3 belongs to another parent, so the detail screen shows the not-found toast
        // instead of content.
        AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("id", 3));
        assertTrue(AppRunner.await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
