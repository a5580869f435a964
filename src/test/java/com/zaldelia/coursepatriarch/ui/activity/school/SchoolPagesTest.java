/*
 * Robolectric tests of the school pages opened from the main screen: profile, teachers, album,
 * featured and trial classes, activity offers and interest. Each test starts a fresh logged-in
 * process in setUp. The helpers tap() and tapRow() click a view or a list row and return the
 * screen or intent that the click starts. Expected names and counts come from the stub server's
 * seeded data for the parent's school. One test stops the stub server to make a page load fail and
 * then starts it listening again.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;
import stubserver.StubServer;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolPagesTest {
    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
    }

    private static Activity main() throws Exception {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Taps the view once it is shown and returns the screen that it opens. */
    private static Activity tap(Activity activity, int id) throws Exception {
        // The view may appear only after the main screen has loaded, so the click waits for it.
        assertTrue(AppRunner.await(() -> activity.findViewById(id) != null, 5000));
        activity.findViewById(id).performClick();
        return AppRunner.start(AppRunner.nextStarted(activity, 3000));
    }

    /** Waits for the list to hold rows and taps the row at the position; returns the intent it starts. */
    private static Intent tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Waits until the row at this position is laid out, not just until the list has items,
        // before clicking it.
        assertTrue(AppRunner.await(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppRunner.nextStarted(activity, 3000);
    }

    /** Opens an activity's detail and waits for it to arrive. */
    private static Activity offer(Intent intent) throws Exception {
        Activity offer = AppRunner.start(intent);
        // A non-empty activity name shows that the detail screen has loaded its data.
        assertTrue(AppRunner.await(() -> text(offer, R.id.tv_latest_offers_name).length() > 0, 5000));
        return offer;
    }

    private static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void profileShowsSchoolAlbumAndFirstFourTeachers() throws Exception {
        Activity profile = tap(main(), R.id.ll_fragment_school_group_pic);
        // The banner widget wraps a ViewPager as its first child, which holds the album pages.
        ViewPager album = (ViewPager) ((ViewGroup) profile.findViewById(R.id.fragment_class_group_history_course_banner)).getChildAt(0);
        // The name, album and teacher list load separately, so the wait covers all three.
        assertTrue(AppRunner.await(() -> text(profile, R.id.tv_user_name).length() > 0 && album.getAdapter() != null
                && rows(profile, R.id.rl_school_teacher_list) > 0, 5000));
        assertEquals("启航艺术培训学校", text(profile, R.id.tv_user_name));
        assertEquals("杭州市西湖区文三路88号", text(profile, R.id.tv_school_dress_text));
        assertEquals(4, rows(profile, R.id.rl_school_teacher_list));
        // the school's three pictures, shown twice as the screen does for short albums
        assertEquals(6, album.getAdapter().getCount());
    }

    @Test
    public void teacherListOpensTeacher() throws Exception {
        Activity teachers = tap(main(), R.id.ll_fragment_school_group_teacher);
        // Row 1 opens the second teacher's detail, 刘洋. The teacher list itself has 5 teachers
        // while the profile shows only 4.
        Activity teacher = AppRunner.start(tapRow(teachers, R.id.rlv_school_teacher_list, 1));
        assertEquals(5, rows(teachers, R.id.rlv_school_teacher_list));
        assertEquals("刘洋", text(teacher, R.id.tv_name));
        assertEquals("天秤座", text(teacher, R.id.tv_xingzuo));
        assertEquals("钢琴初级二班班主任，擅长儿童钢琴启蒙。", text(teacher, R.id.tv_text));
    }

    @Test
    public void albumOpensPicture() throws Exception {
        // The album list is reached through the profile screen's "more" link.
        Activity album = tap(tap(main(), R.id.ll_fragment_school_group_pic), R.id.tv_school_fengcai_more);
        Activity picture = AppRunner.start(tapRow(album, R.id.rlv_school_picture_list, 1));
        assertEquals(3, rows(album, R.id.rlv_school_picture_list));
        assertEquals("芭蕾教室一角", text(picture, R.id.tv_text));
    }

    @Test
    public void featuredClassOpensDetailWithItsPage() throws Exception {
        Activity classes = tap(main(), R.id.ll_fragment_school_group_class);
        Activity detail = AppRunner.start(tapRow(classes, R.id.rlv_school_class_list, 1));
        assertEquals(2, rows(classes, R.id.rlv_school_class_list));
        assertEquals("钢琴启蒙", text(detail, R.id.tv_featuer_details_name));
        WebView web = detail.findViewById(R.id.wv_featuer_details);
        // The class detail loads a bundled web page.
        assertEquals("file:///android_asset/dist/index.html#/course_text", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView does not run the page, so the test reports the load as finished
        // itself, which is what makes the screen push its content.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        AppRunner.idle(200);
        // The course text is sent through a javascript setData call, with "</p>" escaped as
        // "<\/p>" inside the string.
        assertEquals("javascript:setData( \"<p>使用《小汤普森》教材，每课时45分钟。<\\/p>\")", shadowOf(web).getLastLoadedUrl());
    }

    /** Scrolls the list to its end and pulls up, as a user does to load more. */
    private static void pullUp(Activity activity, int listId, int layoutId) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRunner.idle(300);
        // Pulls the refresh layout up from the end of the list to ask for the next page.
        AppRunner.pull(activity.findViewById(layoutId), 500, 100);
    }

    @Test
    public void featuredClassesLoadTheNextPageAfterALoadThatFailed() throws Exception {
        Data data = AppRunner.server().data();
        for (int i = 0; i < 10; i++) {
            // 10 courses are added to the 2 seeded ones, for 12 in all. The first page shows 10,
            // which leaves 2 for the next page.
            data.insert("mechanCourses", JSONObject.parseObject("{mechanismId:1,courseName:'少儿芭蕾'}"));
        }
        Activity classes = tap(main(), R.id.ll_fragment_school_group_class);
        assertTrue(AppRunner.await(() -> rows(classes, R.id.rlv_school_class_list) == 10, 5000));
        // With the server stopped, the load-more request fails, and the wait lets that failure
        // reach the screen.
        AppRunner.server().stop();
        try {
            pullUp(classes, R.id.rlv_school_class_list, R.id.srl_school_class);
            AppRunner.idle(1500);
        } finally {
            // Listening again in the finally block keeps later tests from running without a server
            // even if the pull throws.
            AppRunner.server().listen(StubServer.PORT);
        }
        pullUp(classes, R.id.rlv_school_class_list, R.id.srl_school_class);
        // After a failed page, the next pull still loads page 2, which brings the list to 12 rows.
        assertTrue(AppRunner.await(() -> rows(classes, R.id.rlv_school_class_list) == 12, 5000));
    }

    @Test
    public void trialClassesListDemoLessonsAndOpenVideo() throws Exception {
        // no screen opens the trial list ("shiting"); started with the extra it reads
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolClassActivity.class).putExtra("classType", "shiting");
        Activity classes = AppRunner.start(intent);
        // A trial row opens the video screen with the row's package id as a string extra.
        Intent video = tapRow(classes, R.id.rlv_school_class_list, 1);
        assertEquals(2, rows(classes, R.id.rlv_school_class_list));
        assertEquals(SchoolVideoActivity.class.getName(), video.getComponent().getClassName());
        // Row 1 carries packageId "2".
        assertEquals("2", video.getStringExtra("packageId"));
    }

    @Test
    public void activityListAndHomeBannerOpenActivity() throws Exception {
        Activity main = main();
        Activity list = tap(main, R.id.ll_fragment_school_group_huodong);
        Activity offer = offer(tapRow(list, R.id.rlv_latestoffers_body, 1));
        assertEquals(2, rows(list, R.id.rlv_latestoffers_body));
        assertEquals("钢琴考级冲刺班", text(offer, R.id.tv_latest_offers_name));

        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.fragment_class_group_huodong_banner)).getChildAt(0);
        assertTrue(AppRunner.await(() -> banner.getChildCount() > 0, 5000));
        // The first banner page opens the activity with id 1, passed as an int extra.
        banner.getChildAt(0).performClick();
        assertEquals(1, AppRunner.nextStarted(main, 3000).getIntExtra("id", 0));
    }

    @Test
    public void interestIsAddedAndCancelledAndShowsInNextDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolLatestOffersActivity.class).putExtra("id", 1);
        Activity offer = offer(intent);
        assertEquals("我感兴趣", text(offer, R.id.tv_like_true));
        offer.findViewById(R.id.ll_latest_offers_true).performClick();
        assertTrue(AppRunner.await(() -> text(offer, R.id.tv_like_true).equals("已感兴趣"), 5000));
        // Adding interest stores one interests row for parentId 1.
        assertEquals(1, AppRunner.server().data().where("interests", i -> i.getIntValue("parentId") == 1).size());

        // A second detail screen opened with the same intent reads the interest back from the
        // server.
        Activity again = offer(intent);
        assertEquals("已感兴趣", text(again, R.id.tv_like_true));
        again.findViewById(R.id.ll_latest_offers_true).performClick();
        assertTrue(AppRunner.await(() -> text(again, R.id.tv_like_true).equals("我感兴趣"), 5000));
        // Cancelling removes the interest row again, so the interests table for parentId 1 is left
        // empty.
        assertTrue(AppRunner.server().data().where("interests", i -> i.getIntValue("parentId") == 1).isEmpty());
    }

    @Test
    public void otherSchoolShowsItsOwnActivitiesAndSeededInterest() throws Exception {
        // This login replaces the one from setUp, so the pages show the other parent's school,
        // whose single activity already has a seeded interest.
        AppRunner.loginAs("13800000003", "654321");
        Activity list = tap(main(), R.id.ll_fragment_school_group_huodong);
        Activity offer = offer(tapRow(list, R.id.rlv_latestoffers_body, 0));
        assertEquals(1, rows(list, R.id.rlv_latestoffers_body));
        assertEquals("已感兴趣", text(offer, R.id.tv_like_true));
        assertEquals("外教口语周末营", text(offer, R.id.tv_latest_offers_name));
    }

    @Test
    public void unknownActivityToastsServerMessage() throws Exception {
        // No id extra is given, so the server's 活动不存在 message is shown as a toast.
        AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), SchoolLatestOffersActivity.class));
        assertTrue(AppRunner.await(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
