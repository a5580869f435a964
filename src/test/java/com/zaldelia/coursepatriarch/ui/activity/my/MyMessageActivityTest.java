/*
 * Tests MyMessageActivity in its two modes, chosen by the pageType extra, signed in as
 * 13800000001, whose rows the data checks match as parentId 1. open starts a mode and waits for
 * the list. row and tap address rows by laid-out index, and popup returns the content of the
 * latest PopupWindow after asserting that it shows. The tests open messages and notices and filter
 * notices by class and read state. They also check that reading is recorded in the server's
 * userMessages and noticeReads tables and shown on the row.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.message.NoticeInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {
    private final Data data = AppRunner.server().data();

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
    }

    /** The list as PersonCenterFragment (pageType 0, my messages) or ClassGroupFragment (1, class notices) opens it. */
    private static Activity open(int pageType, int rows) throws Exception {
        Activity list = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class)
                .putExtra("pageType", pageType));
        // The wait needs the exact row count and at least one laid-out child, so the row reads
        // that follow find views to read.
        assertTrue(AppRunner.await(() -> rows(list).getAdapter().getItemCount() == rows && rows(list).getChildCount() > 0, 5000));
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.my_message_recycer_view);
    }

    private static String row(Activity list, int index, int id) {
        return ((TextView) rows(list).getChildAt(index).findViewById(id)).getText().toString();
    }

    private static void tap(Activity list, int index) {
        // The click targets the row's main content layout rather than the row view itself.
        rows(list).getChildAt(index).findViewById(R.id.message_list_item_main_content_layout).performClick();
    }

    private static View popup() {
        // The popup is taken from the application's shadow as the latest window, so it must be the
        // one the preceding click opened.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    @Test
    public void myMessagesOpenByTypeMarkingTheUnreadRead() throws Exception {
        Activity list = open(0, 2);
        assertEquals("直播课即将开始", row(list, 0, R.id.tvMessageTitle));
        assertEquals("今晚19:30钢琴公开课直播，记得准时观看。", row(list, 0, R.id.tvMessageText));
        assertEquals("未读", row(list, 0, R.id.tvUnreadPersonCount));
        assertEquals("已读", row(list, 1, R.id.tvUnreadPersonCount));

        tap(list, 1);
        Intent article = AppRunner.nextStarted(list, 2000);
        assertEquals(CommonWebActivity.class.getName(), article.getComponent().getClassName());
        // The already read message opens CommonWebActivity with page type 9 and its objectId
        // passed as a string.
        assertEquals(9, article.getIntExtra("WEB_PAGE_TYPE", 0));
        assertEquals("1", article.getStringExtra("objectId"));

        tap(list, 0);
        Intent main = AppRunner.nextStarted(list, 5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Tapping the unread message sends MainActivity to tab 2 with the source class named,
        // marks message 1 read on the server, updates the row label and finishes the list.
        assertEquals(2, main.getIntExtra("tabPosition", 0));
        assertEquals("MyMessageActivity", main.getStringExtra("fromClass"));
        assertEquals(1, data.find("userMessages", "id", 1).getIntValue("isRead"));
        assertEquals("已读", row(list, 0, R.id.tvUnreadPersonCount));
        assertTrue(list.isFinishing());
    }

    @Test
    public void classNoticesFilterByClassAndReadState() throws Exception {
        JSONObject link = new JSONObject();
        link.put("groupId", 3);
        link.put("parentId", 1);
        // Linking parent 1 to group 3 adds a notice, so this test expects four where the next
        // test, without the link, expects three.
        data.insert("groupParents", link);
        Activity list = open(1, 4);

        list.findViewById(R.id.ll_class).performClick();
        ListView classes = popup().findViewById(R.id.mlv_class_name);
        assertEquals(2, classes.getAdapter().getCount());
        TextView first = classes.getAdapter().getView(0, null, classes).findViewById(R.id.tv_text);
        assertEquals("芭蕾启蒙一班(启航艺术培训学校)", first.getText().toString());
        // An item click with a null view picks the first class; the label takes its name and the
        // notices shrink to the three of that class.
        classes.performItemClick(null, 0, 0);
        assertEquals("芭蕾启蒙一班(启航艺术培训学校)", ((TextView) list.findViewById(R.id.tv_class_name)).getText().toString());
        assertTrue(AppRunner.await(() -> rows(list).getAdapter().getItemCount() == 3, 5000));
        assertEquals("芭蕾课堂展示视频", row(list, 0, R.id.tvMessageTitle));

        list.findViewById(R.id.ll_type).performClick();
        // The third option of the type popup is the unread filter, which leaves two notices.
        popup().findViewById(R.id.tv_text_three).performClick();
        assertEquals("未读", ((TextView) list.findViewById(R.id.tv_type_name)).getText().toString());
        assertTrue(AppRunner.await(() -> rows(list).getAdapter().getItemCount() == 2, 5000));
        assertEquals("期中汇报演出照片", row(list, 1, R.id.tvMessageTitle));
    }

    @Test
    public void aClassNoticeOpensReadWithItsPictures() throws Exception {
        Activity list = open(1, 3);
        assertEquals("期中汇报演出照片", row(list, 1, R.id.tvMessageTitle));
        tap(list, 1);
        Intent next = AppRunner.nextStarted(list, 5000);
        assertEquals("2", next.getStringExtra("objectId"));
        // Tapping notice 2 records a noticeReads row for it and parent 1, and the row label turns
        // to 已读.
        assertFalse(data.where("noticeReads", r -> r.getIntValue("noticeId") == 2 && r.getIntValue("parentId") == 1).isEmpty());
        assertEquals("已读", row(list, 1, R.id.tvUnreadPersonCount));

        Activity notice = AppRunner.start(next);
        TextView title = notice.findViewById(R.id.tv_title);
        // The notice screen loads after it starts, so the title is awaited; the body, teacher name
        // and two pictures are read once it is there.
        assertTrue(AppRunner.await(() -> "期中汇报演出照片".equals(title.getText().toString()), 5000));
        assertEquals("演出照片已整理好，请家长查看。", ((TextView) notice.findViewById(R.id.tv_text)).getText().toString());
        assertEquals("刘老师", ((TextView) notice.findViewById(R.id.tvClassFamilyHead)).getText().toString());
        assertEquals(2, ((RecyclerView) notice.findViewById(R.id.ml_notic_images)).getAdapter().getItemCount());
    }

    @Test
    public void aMissingNoticeSaysSo() throws Exception {
        // objectId 99 names no notice, and the screen reports that with a toast.
        AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), NoticeInfoActivity.class).putExtra("objectId", "99"));
        assertTrue(AppRunner.await(() -> "通知不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
