/*
 * Robolectric tests of ClassGroupFragment placed in MainActivity's frame after a login. They check
 * what the fragment shows from the stub server's tables and which screens and extras its taps
 * start. setUp gives every test a new AppRunner process, granted permissions, the server's data
 * and a bindable MyService. open() must run before any helper that reads main. The helpers read
 * texts, lists and rows. child() scrolls to a row and returns the row or one of its views, and
 * lesson() seeds class courses for group 1. One test also drives the player service's binder
 * directly to check the study report sent when playback is paused.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.liteav.demo.play.bean.PlayInfoBean;
import com.tencent.liteav.demo.play.service.MyService;
import com.tencent.rtmp.TXVodPlayer;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.ClassDynamicStateActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.MemberOfFamilyActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.PatriarchCourseActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.RankingListActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.AddBabyActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.JoinClassCricleActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older class-circle home: nothing in MainActivity shows it now, so it is hosted in MainActivity's tab frame. */
@RunWith(RobolectricTestRunner.class)
public class ClassGroupFragmentTest {
    /**
     * Application, used to build intents and to reach the shadow's popup windows.
     */
    private Application app;
    private Data data;
    /**
     * Host activity, set by open(); every view lookup goes through it.
     */
    private MainActivity main;
    /**
     * Player service made bindable; one test takes its binder to start a play session without a
     * video screen.
     */
    private MyService service;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        app = RuntimeEnvironment.getApplication();
        data = AppRunner.server().data();
        service = AppRunner.bindable(MyService.class);
    }

    private void open(String phone, String password) throws Exception {
        AppRunner.loginAs(phone, password);
        main = (MainActivity) AppRunner.start(new Intent(app, MainActivity.class));
        // commitNow attaches the fragment before returning, so its views can be looked up at once;
        // replace removes whatever MainActivity had put in the frame.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutMain, new ClassGroupFragment()).commitNow();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private static View child(RecyclerView list, int position, int id) {
        // Scrolling first makes the row lay out even when it starts off screen.
        list.scrollToPosition(position);
        // The wait is not asserted, so if the row never lays out within 3000 ms, the next line
        // throws NullPointerException instead.
        AppRunner.await(() -> list.findViewHolderForAdapterPosition(position) != null, 3000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row, which is how tests click a row itself.
        return id == 0 ? item : item.findViewById(id);
    }

    /**
     * Every seeded lesson belongs to group 1, with publishTime in the form "2099-01-01 19:00:00";
     * the inserted row is returned.
     */
    private JSONObject lesson(int courseId, String time) {
        JSONObject lesson = new JSONObject();
        lesson.put("groupId", 1);
        lesson.put("courseId", courseId);
        lesson.put("publishTime", time);
        return data.insert("classCourses", lesson);
    }

    @Test
    public void classHomeShowsTodaysUpdateTrailerCoursesAndDynamicsAndOpensThem() throws Exception {
        // Published now, course 7 belongs in today's updates; the 2099 course 3 belongs in the
        // trailer list.
        lesson(7, Data.now());
        lesson(3, "2099-01-01 19:00:00");
        open("13800000001", "123456");
        RecyclerView today = list(R.id.fragment_class_group_today_update_recycler_view);
        RecyclerView dynamics = list(R.id.fragment_class_group_class_dynamic_state_recycler_view);
        // Waits for three separate loads together, allowing 8000 ms for the first screen after
        // login.
        assertTrue(AppRunner.await(() -> today.getAdapter().getItemCount() == 1 && dynamics.getAdapter().getItemCount() > 0
                && list(R.id.fragment_class_group_audition_course_recycler_view).getAdapter().getItemCount() > 0, 8000));

        assertEquals("芭蕾启蒙一班", text(R.id.fragment_class_group_current_class_name_text));
        assertEquals("启航艺术培训学校", text(R.id.fragment_class_group_school_name_text));
        assertEquals(data.where("babies", b -> b.getIntValue("groupId") == 1).size() + "个宝贝　"
                + data.where("groupParents", l -> l.getIntValue("groupId") == 1).size() + "位家长", text(R.id.fragment_class_group_class_info_text));
        // A parent already in a class is not offered joining.
        assertEquals(View.GONE, main.findViewById(R.id.fragment_class_group_join_class_layout).getVisibility());
        assertEquals(data.find("courses", "id", 7).getString("title"),
                ((TextView) child(today, 0, R.id.my_study_list_item_name_text)).getText().toString());
        assertEquals(data.find("courses", "id", 3).getString("title"), ((TextView) child(
                list(R.id.fragment_class_group_course_foreshow_recycler_view), 0, R.id.my_study_list_item_name_text)).getText().toString());
        // a joined class shows only the newest three free courses
        assertEquals(3, list(R.id.fragment_class_group_audition_course_recycler_view).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_class_history_course_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_class_group_special_course_img).getVisibility());
        assertEquals(data.where("classDynamics", d -> d.getIntValue("groupId") == 1).size(), dynamics.getAdapter().getItemCount());
        assertEquals("回家练习基本站姿十分钟。", ((TextView) child(dynamics, 0, R.id.class_dynamic_state_image_list_item_content)).getText().toString());

        // Tapping today's lesson starts the video screen with the course id and the class's
        // mechanismId as strings.
        child(today, 0, 0).performClick();
        Intent course = AppRunner.nextStarted(main, 1000);
        assertEquals(SchoolVideoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("7", course.getStringExtra("courseId"));
        assertEquals("1", course.getStringExtra("mechanismId"));

        main.findViewById(R.id.fragment_class_group_special_course_img).performClick();
        Intent special = AppRunner.nextStarted(main, 1000);
        // The special course image starts a course with id "5" and courseType 3.
        assertEquals("5", special.getStringExtra("courseId"));
        assertEquals(3, special.getIntExtra("courseType", 0));

        main.findViewById(R.id.fragment_class_group_class_dynamic_look_more_btn).performClick();
        Intent more = AppRunner.nextStarted(main, 1000);
        assertEquals(ClassDynamicStateActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("1", more.getStringExtra("classId"));
    }

    @Test
    public void anotherClassShowsItsDetailsAndDynamicsAndPausingReportsTheStudyThere() throws Exception {
        JSONObject link = new JSONObject();
        link.put("groupId", 2);
        link.put("parentId", 1);
        link.put("createTime", "2024-01-01 00:00:00");
        // Links parent 1 to group 2 as well, so the class picker has a second row.
        data.insert("groupParents", link);
        // Takes the binder before the screen opens, so the play session below goes through the
        // same service.
        MyService.MyBinder binder = (MyService.MyBinder) service.onBind(null);
        open("13800000001", "123456");
        assertTrue(AppRunner.await(() -> text(R.id.fragment_class_group_current_class_name_text).equals("芭蕾启蒙一班"), 8000));
        main.findViewById(R.id.fragment_class_group_current_class_name_text).performClick();
        // Tapping the class name opens a popup window whose list holds the parent's classes.
        RecyclerView classes = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // Row 1 is the second class; picking it must reload the name and the dynamics.
        child(classes, 1, 0).performClick();
        RecyclerView dynamics = list(R.id.fragment_class_group_class_dynamic_state_recycler_view);
        assertTrue(AppRunner.await(() -> text(R.id.fragment_class_group_current_class_name_text).equals("钢琴初级二班")
                && dynamics.getAdapter().getItemCount() == 1, 5000));
        assertEquals("练习了C大调音阶。", ((TextView) child(dynamics, 0, R.id.class_dynamic_state_image_list_item_content)).getText().toString());

        TXVodPlayer player = new TXVodPlayer(app);
        // Starts a player on a stub-server video so that the binder has something playing.
        player.startPlay("http://127.0.0.1:8089/files/course-6.mp4");
        binder.setTXVodPlayer(player);
        binder.startTimer();
        PlayInfoBean info = new PlayInfoBean();
        info.courseId = 6;
        info.courseType = 1;
        info.courseDuration = 1800000;
        // Course 6 with courseType 1 is the study the pause is expected to report.
        binder.setPlayInfoBean(info);
        // Posts the play info on the default EventBus so the floating play button knows the
        // session.
        EventBus.getDefault().post(new BaseEvent<>(8, "REFRESH_PLAY_INFO", "2", info));
        // Lets the binder's timer run for a moment before pausing.
        AppRunner.idle(1200);
        main.findViewById(R.id.float_course_paly_btn).performClick();
        // Pausing from the floating button reports the study; the report is keyed by relatedId "6"
        // and carries mechanismId "1".
        assertTrue(AppRunner.await(() -> data.find("courseStudies", "relatedId", "6") != null, 5000));
        assertEquals("1", data.find("courseStudies", "relatedId", "6").getString("mechanismId"));
        // The same tap also stopped the player.
        assertFalse(player.isPlaying());
    }

    @Test
    public void aCommentFromTheClassHomeReachesTheServerAndTheCount() throws Exception {
        open("13800000001", "123456");
        RecyclerView dynamics = list(R.id.fragment_class_group_class_dynamic_state_recycler_view);
        assertTrue(AppRunner.await(() -> dynamics.getAdapter().getItemCount() == 2, 8000));
        // The second dynamic starts with a comment count of "4".
        assertEquals("4", ((TextView) child(dynamics, 1, R.id.class_dynamic_state_comment_num_text)).getText().toString());
        child(dynamics, 1, R.id.class_dynamic_state_comment_comment_btn).performClick();
        ((TextView) main.findViewById(R.id.activity_course_detail_comment_bottom_input_edit)).setText("谢谢老师！");
        // Sending posts the comment; the row's count then rises to "5", and the server stores it
        // as comment 5.
        main.findViewById(R.id.activity_course_detail_comment_bottom_sent_btn).performClick();
        assertTrue(AppRunner.await(() -> ((TextView) child(dynamics, 1, R.id.class_dynamic_state_comment_num_text)).getText().toString().equals("5"), 5000));
        assertEquals("谢谢老师！", data.find("dynamicComments", "id", 5).getString("content"));
        // After sending, the input bar is hidden again.
        assertEquals(View.GONE, main.findViewById(R.id.activity_course_detail_bottom_comment_input_root_layout).getVisibility());
    }

    @Test
    public void menuOpensFamilyNoticesRankingCourseListsAndTheBaby() throws Exception {
        open("13800000001", "123456");
        RecyclerView babies = list(R.id.fragment_class_group_baby_head_recycer_view);
        // Waits for the single baby avatar, which also shows the class data has loaded.
        assertTrue(AppRunner.await(() -> babies.getAdapter().getItemCount() == 1, 8000));
        main.findViewById(R.id.fragment_class_group_invite_family_btn).performClick();
        Intent family = AppRunner.nextStarted(main, 1000);
        assertEquals(MemberOfFamilyActivity.class.getName(), family.getComponent().getClassName());
        assertEquals("1", family.getStringExtra("classId"));
        assertEquals("1", family.getStringExtra("mechanismId"));
        // Lets the looper run between taps, so each click is handled before the next and
        // nextStarted returns that click's intent.
        AppRunner.idle(100);
        main.findViewById(R.id.fragment_class_group_class_nofify_btn).performClick();
        // The notice button starts a screen with pageType 1.
        assertEquals(1, AppRunner.nextStarted(main, 1000).getIntExtra("pageType", 0));
        AppRunner.idle(100);
        main.findViewById(R.id.fragment_class_group_class_rank_btn).performClick();
        Intent rank = AppRunner.nextStarted(main, 1000);
        assertEquals(RankingListActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("1", rank.getStringExtra("classId"));
        AppRunner.idle(100);
        main.findViewById(R.id.fragment_class_group_history_course_look_more_btn).performClick();
        Intent courses = AppRunner.nextStarted(main, 1000);
        assertEquals(PatriarchCourseActivity.class.getName(), courses.getComponent().getClassName());
        assertEquals(2, courses.getIntExtra("pageType", 0));
        AppRunner.idle(100);
        // Tapping the baby opens AddBabyActivity with isEdit set to true, to edit the baby.
        child(babies, 0, 0).performClick();
        Intent baby = AppRunner.nextStarted(main, 1000);
        assertEquals(AddBabyActivity.class.getName(), baby.getComponent().getClassName());
        assertTrue(baby.getBooleanExtra("isEdit", false));
    }

    @Test
    public void withoutAClassOnlyFreeCoursesShowAndJoiningIsOffered() throws Exception {
        // This parent has no class, so the page shows joining instead of class data.
        open("13800000002", "123456");
        RecyclerView free = list(R.id.fragment_class_group_audition_course_recycler_view);
        assertTrue(AppRunner.await(() -> free.getAdapter().getItemCount() > 0, 8000));
        // Without a class, every trial course is listed; the joined class above saw only three.
        assertEquals(data.where("courses", c -> c.getIntValue("audition") == 1).size(), free.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_class_group_join_class_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_class_dynamic_state_layout).getVisibility());

        main.findViewById(R.id.fragment_class_group_join_class_btn).performClick();
        Intent join = AppRunner.nextStarted(main, 1000);
        assertEquals(JoinClassCricleActivity.class.getName(), join.getComponent().getClassName());
        // The join screen is told which fragment started it through fromClassName.
        assertEquals("ClassGroupFragment", join.getStringExtra("fromClassName"));
    }
}
