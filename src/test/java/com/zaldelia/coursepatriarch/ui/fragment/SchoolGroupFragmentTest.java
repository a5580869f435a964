/*
 * Robolectric tests of the school-group home in MainActivity, checked against the server's Data
 * tables for mechanism 1 and parent 1, the logged-in account. setUp logs in, prepares MyService,
 * starts MainActivity and waits for the first load. Helpers read views and work out the expected
 * text from the tables, so the checks follow the data rather than fixed strings. Tests that insert
 * rows remove them in finally. The tests cover the refresh, choosing a school and a class, likes,
 * the notice list and a video notice, the floating course player and the screen-off lock screen.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.activity.LockScreenActivity;
import com.tencent.liteav.demo.play.bean.PlayInfoBean;
import com.tencent.liteav.demo.play.service.MyService;
import com.tencent.rtmp.TXVodPlayer;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.ClassNoticDetailsActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.ClassNoticeListActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.OrganizationActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolGroupFragmentTest {
    private Application app;
    /**
     * The server's tables. Tests read them to work out the expected text, and insert or remove
     * rows to steer the server's answers.
     */
    private Data data;
    /**
     * Set up through AppRunner.bindable before MainActivity starts; the floating-player test takes
     * its binder from it.
     */
    private MyService service;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
        app = RuntimeEnvironment.getApplication();
        data = AppRunner.server().data();
        service = AppRunner.bindable(MyService.class);
        main = AppRunner.start(new Intent(app, MainActivity.class));
        // Each test starts only once the moments list, the notice line and the school name have
        // all been filled, waiting up to 8000 ms.
        assertTrue(AppRunner.await(() -> moments().getItemCount() > 0 && text(R.id.tv_notice_text).length() > 0
                && text(R.id.tv_school_name).length() > 0, 8000));
    }

    private RecyclerView.Adapter<?> moments() {
        return ((RecyclerView) main.findViewById(R.id.elv_school_group_dongtai)).getAdapter();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Answers the view with the given id inside the list item at an adapter position, or the item
     * view itself when id is 0. The wait's result is not checked, so a holder still missing after
     * 3000 ms throws a NullPointerException on itemView.
     */
    private static View child(RecyclerView list, int position, int id) {
        AppRunner.await(() -> list.findViewHolderForAdapterPosition(position) != null, 3000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private void pullToRefresh() {
        // the answers to earlier requests land first, so that none of them comes after this refresh's
        AppRunner.await(() -> AppRunner.server().quietMillis() > 300, 3000);
        AppRunner.pull(main.findViewById(R.id.fragment_class_group_refresh_layout), 100, 500);
    }

    /**
     * Rows of a table for mechanism 1, newest first, found by comparing createTime as text. This
     * matches time order for the fixed yyyy-MM-dd HH:mm:ss form: "2099-01-01 09:00:00" sorts
     * before "2024-01-01 00:00:00".
     */
    private List<JSONObject> newest(String table) {
        List<JSONObject> rows = data.where(table, row -> row.getIntValue("mechanismId") == 1);
        rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return rows;
    }

    private String classInfo(int groupId) {
        return data.where("babies", b -> b.getIntValue("groupId") == groupId).size() + "个宝贝　"
                + data.where("groupParents", l -> l.getIntValue("groupId") == groupId).size() + "位家长";
    }

    /**
     * Counts mechanism 1's notices that have no noticeReads row for parent 1, scanning noticeReads
     * once for each notice.
     */
    private int unread() {
        return data.where("notices", n -> n.getIntValue("mechanismId") == 1
                && data.where("noticeReads", r -> r.getIntValue("noticeId") == n.getIntValue("id") && r.getIntValue("parentId") == 1).isEmpty()).size();
    }

    @Test
    public void homeShowsSchoolMomentsActivitiesNoticeAndRefreshes() {
        assertEquals("启航艺术培训学校", text(R.id.tv_school_name));
        assertEquals(data.where("follows", f -> f.getIntValue("mechanismId") == 1).size() + "位家长关注", text(R.id.tv_people_num));
        assertEquals(3, moments().getItemCount());
        assertEquals(newest("posts").get(0).getString("wordDescription"),
                ((TextView) child(main.findViewById(R.id.elv_school_group_dongtai), 0, R.id.tv_dongtai_text)).getText().toString());
        assertTrue(shown(R.id.fragment_class_dynamic_state_layout_two));
        assertTrue(shown(R.id.fragment_class_group_second_line));
        assertFalse(shown(R.id.ll_fragment_school_group_more));
        assertEquals(newest("notices").get(0).getString("noticeTitle"), text(R.id.tv_notice_text));
        // The unread line is rebuilt from the same tables, so it follows whatever reads the server
        // holds.
        assertEquals("还有" + unread() + "条通知未读，快去看看吧", text(R.id.tv_tongzhi_num));

        JSONObject notice = new JSONObject();
        notice.put("mechanismId", 1);
        notice.put("noticeTitle", "期末展演安排");
        notice.put("createTeacherName", "陈老师");
        // A createTime far after the others makes this row first in newest("notices"). After the
        // refresh it should replace the notice line and raise the unread count by one.
        notice.put("createTime", "2099-01-01 09:00:00");
        data.insert("notices", notice);
        try {
            pullToRefresh();
            assertTrue(AppRunner.await(() -> text(R.id.tv_notice_text).equals("期末展演安排"), 5000));
            assertEquals("还有" + unread() + "条通知未读，快去看看吧", text(R.id.tv_tongzhi_num));
        } finally {
            // Removed in finally even when a check fails, so the other tests see the table as
            // seeded.
            data.table("notices").remove(notice);
        }
    }

    @Test
    public void choosingTheSchoolThenAClassShowsItsDetailsAndBadges() throws Exception {
        JSONObject link = new JSONObject();
        // Also links parent 1 to group 2, so the class popup below has two classes to offer.
        link.put("groupId", 2);
        link.put("parentId", 1);
        link.put("createTime", "2024-01-01 00:00:00");
        data.insert("groupParents", link);
        try {
            // the home's school bar that opens OrganizationActivity shows only after this choice: started as Android does
            Activity organizations = AppRunner.start(new Intent(app, OrganizationActivity.class));
            RecyclerView schools = organizations.findViewById(R.id.common_recycler_view);
            assertTrue(AppRunner.await(() -> schools.getAdapter().getItemCount() > 0, 5000));
            child(schools, 0, 0).performClick();
            assertTrue(AppRunner.await(() -> text(R.id.fragment_class_group_current_class_name_text).equals("芭蕾启蒙一班"), 5000));
            assertEquals(classInfo(1), text(R.id.fragment_class_group_class_info_text));
            // isShown needs every ancestor to be visible too, while shown looks only at the view's
            // own visibility.
            assertTrue(AppRunner.await(() -> main.findViewById(R.id.fragment_class_group_class_message_point_badge_view).isShown()
                    && shown(R.id.class_dynamic_state_menu_point_view) && shown(R.id.fragment_class_dynamic_state_layout), 5000));
            // the unread messages' count on the main screen's person-centre tab
            assertEquals("1", ((TextView) main.findViewById(R.id.main_activity_person_center_point_text)).getText().toString());

            main.findViewById(R.id.fragment_class_group_current_class_name_text).performClick();
            // Clicking the class name opens a PopupWindow, and Robolectric's shadow application
            // keeps the latest one shown.
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            RecyclerView classes = popup.getContentView().findViewById(R.id.recyclerView);
            assertEquals(2, classes.getAdapter().getItemCount());
            child(classes, 1, 0).performClick();
            assertTrue(AppRunner.await(() -> text(R.id.fragment_class_group_current_class_name_text).equals("钢琴初级二班"), 5000));
            assertEquals(classInfo(2), text(R.id.fragment_class_group_class_info_text));
            // The chosen class is stored by id as the string "2", and the popup is expected to
            // close after the choice.
            assertEquals("2", SharedPreferenceUtils.getInstance(app).getCurrentClassId());
            assertFalse(popup.isShowing());
        } finally {
            data.table("groupParents").remove(link);
        }
    }

    @Test
    public void likeAndUnlikeAMomentChangeTheCountInTheNextAnswer() {
        RecyclerView list = main.findViewById(R.id.elv_school_group_dongtai);
        int post = newest("posts").get(0).getIntValue("id");
        assertEquals("0", ((TextView) child(list, 0, R.id.tv_dongtai_like_num)).getText().toString());
        child(list, 0, R.id.ll_dongtai_like).performClick();
        // The like reaches the server as one postLikes row for this post and parent 1.
        assertTrue(AppRunner.await(() -> data.where("postLikes", l -> l.getIntValue("postId") == post && l.getIntValue("parentId") == 1).size() == 1, 5000));

        // The count on screen is checked only after a refresh, because it comes from the server's
        // next answer.
        pullToRefresh();
        // After the refresh the count is 1 and the likers' names begin with the logged-in parent's
        // name.
        assertTrue(AppRunner.await(() -> ((TextView) child(list, 0, R.id.tv_dongtai_like_num)).getText().toString().equals("1")
                && ((TextView) child(list, 0, R.id.tv_dianzan_name)).getText().toString().startsWith("王晓梅"), 5000));

        // A second click on the liked post unlikes it, leaving no postLikes row for the post.
        child(list, 0, R.id.ll_dongtai_like).performClick();
        assertTrue(AppRunner.await(() -> data.where("postLikes", l -> l.getIntValue("postId") == post).isEmpty(), 5000));
        pullToRefresh();
        assertTrue(AppRunner.await(() -> ((TextView) child(list, 0, R.id.tv_dongtai_like_num)).getText().toString().equals("0"), 5000));
    }

    @Test
    public void aLikeTheServerAlreadyHoldsIsRefusedWithItsMessage() {
        // A like the server already holds, so the click is refused and the server's message is
        // shown as a toast.
        JSONObject like = new JSONObject();
        like.put("postId", newest("posts").get(0).getIntValue("id"));
        like.put("parentId", 1);
        like.put("createTime", "2024-11-03 08:00:00");
        data.insert("postLikes", like);
        try {
            child(main.findViewById(R.id.elv_school_group_dongtai), 0, R.id.ll_dongtai_like).performClick();
            assertTrue(AppRunner.await(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()), 5000));
        } finally {
            data.table("postLikes").remove(like);
        }
    }

    @Test
    public void noticeListOpensAVideoNoticeAndMarksItRead() throws Exception {
        main.findViewById(R.id.tv_more).performClick();
        Intent next = AppRunner.nextStarted(main, 3000);
        assertEquals(ClassNoticeListActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records started activities, so the test starts the list screen itself
        // from the recorded intent.
        Activity notices = AppRunner.start(next);
        RecyclerView list = notices.findViewById(R.id.rlv_notice_list_body);
        // The list counts as full once it holds as many rows as mechanism 1 has notices.
        assertTrue(AppRunner.await(() -> list.getAdapter().getItemCount() == newest("notices").size(), 5000));
        JSONObject notice = newest("notices").get(0);
        assertEquals(notice.getString("noticeTitle"), ((TextView) child(list, 0, R.id.tv_title)).getText().toString());

        child(list, 0, 0).performClick();
        next = AppRunner.nextStarted(notices, 3000);
        assertEquals(ClassNoticDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the chosen notice's id in the noticeId extra.
        assertEquals(notice.getIntValue("id"), next.getIntExtra("noticeId", 0));
        // Built through a controller instead of AppRunner.start, so the test can later drive
        // pause, stop and destroy itself.
        ActivityController<?> screen = Robolectric.buildActivity(ClassNoticDetailsActivity.class, next).setup();
        Activity detail = screen.get();
        assertTrue(AppRunner.await(() -> ((TextView) detail.findViewById(R.id.tv_text)).getText().toString().equals(notice.getString("noticeContent")), 5000));
        assertEquals(notice.getString("noticeTitle"), ((TextView) detail.findViewById(R.id.tv_details_title)).getText().toString());
        SuperPlayerView player = detail.findViewById(R.id.superVodPlayerView);
        // The video is expected to be playing once the detail is shown, with the picture area
        // visible.
        assertEquals(SuperPlayerConst.PLAYSTATE_PLAY, player.getPlayState());
        assertTrue(detail.findViewById(R.id.cl_pic_body).getVisibility() == View.VISIBLE);
        // Opening the detail records one read of this notice for parent 1.
        assertEquals(1, data.where("noticeReads", r -> r.getIntValue("noticeId") == notice.getIntValue("id") && r.getIntValue("parentId") == 1).size());
        // leaving the notice stops its video
        screen.pause().stop().destroy();
        assertEquals(0, player.getPlayState());
    }

    @Test
    public void aNoticeDetailWithoutIdShowsTheServerMessage() throws Exception {
        // Started with no noticeId extra, so the server's error text is expected as a toast.
        AppRunner.start(new Intent(app, ClassNoticDetailsActivity.class));
        assertTrue(AppRunner.await(() -> "通知不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void floatingPlayerPausesReportsResumesOpensTheCourseAndCloses() throws Exception {
        // Sets up the floating player by hand: a TXVodPlayer started on course 7's file, handed to
        // the MyService binder together with the timer and the play info.
        MyService.MyBinder binder = (MyService.MyBinder) service.onBind(null);
        TXVodPlayer player = new TXVodPlayer(app);
        player.startPlay("http://127.0.0.1:8089/files/course-7.mp3");
        binder.setTXVodPlayer(player);
        binder.startTimer();
        PlayInfoBean info = new PlayInfoBean();
        info.courseId = 7;
        info.courseName = "亲子沟通的三个技巧";
        info.currentPosition = "03:25";
        info.duration = "12:00";
        info.courseType = 1;
        info.lectureWay = 1;
        // 720000 ms is 720 s, the same 12:00 given in duration.
        info.courseDuration = 720000;
        binder.setPlayInfoBean(info);
        // what a course screen posts each second while it plays
        EventBus.getDefault().post(new BaseEvent<>(8, "REFRESH_PLAY_INFO", "2", info));
        // The bar shows once the event arrives, with its time as position/duration, here
        // "03:25/12:00".
        assertTrue(shown(R.id.fragment_class_group_top_masking_Layout));
        assertEquals("03:25/12:00", text(R.id.float_course_time_text));
        // Lets the binder's timer run for over two seconds, so the pause below has play time to
        // report.
        AppRunner.idle(2200);

        // Pausing stops the player and should report the study to the server as a courseStudies
        // row for parent 1 with relatedId "7".
        main.findViewById(R.id.float_course_paly_btn).performClick();
        assertFalse(player.isPlaying());
        assertTrue(AppRunner.await(() -> !data.where("courseStudies", s -> s.getIntValue("parentId") == 1 && "7".equals(s.getString("relatedId"))).isEmpty(), 5000));
        // Once the study is reported, the binder's running total is expected to be back at 0.
        assertTrue(AppRunner.await(() -> binder.getCurrentPlayDurationTotal() == 0, 3000));
        List<JSONObject> studies = data.where("courseStudies", s -> "7".equals(s.getString("relatedId")));
        assertTrue(studies.get(0).getIntValue("hours") >= 1);
        // The report rows are removed so the other tests see the seeded table.
        data.table("courseStudies").removeAll(studies);

        main.findViewById(R.id.float_course_paly_btn).performClick();
        assertTrue(player.isPlaying());
        AppRunner.idle(100);

        // Tapping the bar opens the course, passing its id as the string "7", the current position
        // as the time to resume from, and the audio flag.
        main.findViewById(R.id.fragment_class_group_top_masking_Layout).performClick();
        Intent course = AppRunner.nextStarted(main, 3000);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("7", course.getStringExtra("courseId"));
        assertEquals("03:25", course.getStringExtra("action_video_time"));
        assertTrue(course.getBooleanExtra("isAudio", false));

        // Closing drops the binder's player and hides the bar.
        main.findViewById(R.id.float_course_play_close_btn).performClick();
        assertNull(binder.getTxVodPlayer());
        assertTrue(AppRunner.await(() -> !shown(R.id.fragment_class_group_top_masking_Layout), 3000));

        // Turning the screen off is expected to start LockScreenActivity, which the test then
        // starts so that its creation also runs.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppRunner.idle(100);
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
        AppRunner.start(lock);
    }
}
