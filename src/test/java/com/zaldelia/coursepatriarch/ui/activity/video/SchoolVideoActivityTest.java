/*
 * Robolectric tests that drive SchoolVideoActivity against AppRunner's stub server. They check
 * both what the screen shows and which rows the server's Data tables gain: study records, watch
 * progress, points, comments, collects and orders. setUp starts every test from a new AppRunner
 * process with permissions granted and MyService made bindable. tearDown destroys that service and
 * clears the static media duration so it does not carry into the next test. The helpers build and
 * open the screen with its callers' extras, wait for its catalog, and read its state back. The
 * tests then click through the screen and await server-side or UI results with time limits.
 */
package com.zaldelia.coursepatriarch.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.service.MyService;
import com.tencent.rtmp.TXVodPlayer;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.CatalogListBean;
import com.zaldelia.coursepatriarch.beans.VideoCommentListBean;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.adapter.MyVideoCommentAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolVideoCatalogAdapter;
import com.zaldelia.coursepatriarch.view.dialog.SharePopDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Data;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchoolVideoActivityTest {
    /**
     * Stub server tables, read to see what the screen sent and written to seed extra courses or a
     * paid order.
     */
    private Data data;
    /**
     * Player service made bindable for the test; its binder is read to see whether playback runs,
     * and tearDown destroys it.
     */
    private MyService service;

    @Before
    public void setUp() throws Exception {
        // Comes before the permission grant and the server lookup, so both act on the process this
        // test runs in.
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        data = AppRunner.server().data();
        service = AppRunner.bindable(MyService.class);
    }

    @After
    public void tearDown() {
        service.onDestroy();
        // Undoes the 1800 set by the first test, so later tests start with a zero media duration.
        TXVodPlayer.setMediaDuration(0);
    }

    /** The package's screen with the extras its callers (course lists, learning data, collects) pass. */
    private static ActivityController<SchoolVideoActivity> screenOf(int packageId) {
        // The package id goes in twice, as packageId and as specialColumnId, both as strings; for
        // example, screenOf(3) puts "3" in each, with empty mechanismId and courseId and
        // courseType 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolVideoActivity.class)
                .putExtra("isCourseForeshow", false).putExtra("courseType", 2).putExtra("isAudio", false)
                .putExtra("mechanismId", "").putExtra("specialColumnId", "" + packageId).putExtra("courseId", "")
                .putExtra("packageId", "" + packageId);
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // views exist when the controller is returned.
        return Robolectric.buildActivity(SchoolVideoActivity.class, intent).setup();
    }

    /** Opens the package and waits for its catalog. */
    private static SchoolVideoActivity open(int packageId) throws Exception {
        SchoolVideoActivity screen = screenOf(packageId).get();
        // A non-empty course name is taken as the sign that the package's detail has arrived;
        // after 5000 ms the test fails here.
        assertTrue(AppRunner.await(() -> text(screen, R.id.activity_course_detail_course_name_text).length() > 0, 5000));
        return screen;
    }

    /** Shows the catalog tab and waits for its rows. */
    private static RecyclerView catalog(Activity screen, int rows) {
        // Tapping the layout switches to the catalog tab, which is what makes the list load its
        // rows.
        screen.findViewById(R.id.activity_school_video_catalog_layout).performClick();
        RecyclerView list = screen.findViewById(R.id.rlv_school_catalog_list);
        // Waits until the row at position rows - 1 has a view holder, so at least that many rows
        // are laid out; catalog(screen, 3) waits for position 2.
        assertTrue(AppRunner.await(() -> list.findViewHolderForAdapterPosition(rows - 1) != null, 5000));
        return list;
    }

    /** Scrolls to the end of the screen and pulls up, as a user does to load more. */
    private static void pullUpAtTheEnd(Activity screen) {
        // the answers to earlier requests are shown first, so that the end stays where it is
        AppRunner.await(() -> AppRunner.server().quietMillis() > 300, 3000);
        // Gives the main looper time to apply the last answers after the server has been quiet for
        // 300 ms; the wait before this one is not asserted, so a busy server only delays the pull
        // by up to 3000 ms.
        AppRunner.idle(100);
        // Scrolling to Integer.MAX_VALUE puts the scroll view at its bottom whatever its height,
        // which is where the refresh layout treats a pull as load-more.
        screen.findViewById(R.id.activity_course_detail_scroll_view).scrollTo(0, Integer.MAX_VALUE);
        AppRunner.pull(screen.findViewById(R.id.activity_course_detail_refresh_layout), 500, 100);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than laid-out rows, so titles off screen are included;
        // the cast fails for any adapter other than SchoolVideoCatalogAdapter.
        for (CatalogListBean.DataBean.CourseBean course : ((SchoolVideoCatalogAdapter) list.getAdapter()).getData()) {
            titles.add(course.getTitle());
        }
        return titles;
    }

    private static int playState(Activity screen) {
        // Tests wait for 1 after a playable lesson is tapped and expect 0 when a locked lesson is
        // tapped.
        return ((SuperPlayerView) screen.findViewById(R.id.superVodPlayerView)).getPlayState();
    }

    private static int icon(Activity screen) {
        // Gives the resource id the icon's drawable was built from, so it can be compared with the
        // follow mipmaps.
        return shadowOf(((ImageView) screen.findViewById(R.id.iv_follow_icon)).getDrawable()).getCreatedFromResId();
    }

    /** How many dialogs have shown the text. */
    private static long shown(String text) {
        // Counts over every dialog shown so far in the test, not only visible ones; dialogs
        // without the content view are skipped, so the points dialog is counted exactly.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.iv_tv_simple_dialog_content) != null
                && text.equals(((TextView) d.findViewById(R.id.iv_tv_simple_dialog_content)).getText().toString())).count();
    }

    private JSONObject newest(String table, int parentId) {
        List<JSONObject> rows = data.where(table, row -> row.getIntValue("parentId") == parentId);
        // Takes the last matching row in table order as the newest; with no match, rows.get(-1)
        // throws IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    @Test
    public void catalogSortsAndLessonPlaysInServiceAndStudyIsReported() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        // With 1800 as the duration, a seek to 900 is half the lesson, which is why the watched
        // progress below is 50.
        TXVodPlayer.setMediaDuration(1800);
        SchoolVideoActivity screen = open(1);
        RecyclerView list = catalog(screen, 3);
        assertEquals("共3节", text(screen, R.id.tv_list_tishi_title_three));
        // Reverses the catalog; the label then offers the other order, "正序".
        screen.findViewById(R.id.tv_daoxu_text).performClick();
        // Waits for the reversed data and for the first row's view holder, since that row is
        // tapped next.
        assertTrue(AppRunner.await(() -> titles(list).get(0).startsWith("芭蕾基础第3课") && list.findViewHolderForAdapterPosition(0) != null, 5000));
        assertEquals(Arrays.asList("芭蕾基础第3课：小跳与转圈", "芭蕾基础第2课：擦地与蹲", "芭蕾基础第1课：站姿与手位"), titles(list));
        assertEquals("正序", text(screen, R.id.tv_daoxu_text));

        // After the reversal, row 0 is the third lesson, which is the course the study record
        // below names as 6.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyService.MyBinder binder = (MyService.MyBinder) service.onBind(null);
        assertTrue(AppRunner.await(binder::isPlaying, 3000));
        ((SuperPlayerView) screen.findViewById(R.id.superVodPlayerView)).getmVodController().seekTo(900);
        // Lets the player run for a second after the seek so that the reported time is past 900.
        AppRunner.idle(1000);
        // Leaving through the back button is what makes the screen report the study.
        screen.findViewById(R.id.activity_course_detail_back_btn).performClick();
        assertTrue(AppRunner.await(screen::isFinishing, 5000));
        JSONObject record = newest("studyRecords", 1);
        assertEquals(6, record.getIntValue("courseId"));
        // Played time lies in the range 900 to 904: the seek point plus the short run before
        // leaving.
        assertTrue(record.getIntValue("playedTime") >= 900 && record.getIntValue("playedTime") < 905);
        // Progress 50 follows from 900 played of 1800: 900 / 1800 = 50 percent.
        assertEquals(50, data.where("watchedVideos", w -> w.getIntValue("parentId") == 1 && w.getIntValue("courseId") == 6).get(0).getIntValue("progress"));
        // the next visit opens on the lesson watched last; played to its end, it earns its points once
        SchoolVideoActivity again = open(1);
        assertEquals("芭蕾基础第3课：小跳与转圈", text(again, R.id.tv_class_name));
        // Counts point records before the second play, so exactly one new record can be checked.
        int records = data.table("integralRecords").size();
        again.findViewById(R.id.iv_play).performClick();
        assertTrue(AppRunner.await(() -> playState(again) == 1, 3000));
        ((SuperPlayerView) again.findViewById(R.id.superVodPlayerView)).getmVodController().seekTo(1799);
        assertTrue(AppRunner.await(() -> shown("恭喜获得10积分") == 1, 5000));
        // Waits another 1.5 s so that a second points dialog or record, if one followed, would be
        // counted below.
        AppRunner.idle(1500);
        assertEquals(1, shown("恭喜获得10积分"));
        assertEquals(records + 1, data.table("integralRecords").size());
        assertEquals(6, newest("integralRecords", 1).getIntValue("relatedId"));
    }

    @Test
    public void catalogTabLoadsItsNextPageAndLeavingLetsGoOfThePlayer() throws Exception {
        for (int i = 1; i <= 10; i++) {
            // Ten more playable trial courses in package 2 are enough to need a second page in the
            // catalog.
            data.insert("courses", JSONObject.parseObject("{packageId:2,title:'加课" + i + "',form:2,audition:1,url:'course-4.mp4',duration:600}"));
        }
        ActivityController<SchoolVideoActivity> controller = screenOf(2);
        SchoolVideoActivity screen = controller.get();
        RecyclerView list = catalog(screen, 10);
        pullUpAtTheEnd(screen);
        // Position 10 is the eleventh row, which exists only once the next page has loaded.
        assertTrue(AppRunner.await(() -> list.findViewHolderForAdapterPosition(10) != null, 5000));

        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        assertTrue(AppRunner.await(() -> playState(screen) == 1, 3000));
        // While the lesson plays, the application holds exactly one bound service connection.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        // Tears the activity down through pause, stop and destroy; after that, no bound connection
        // may remain.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void paidPackagePlaysOnlyItsTrialLessonUntilBought() throws Exception {
        AppRunner.loginAs("13800000003", "654321");
        SchoolVideoActivity screen = open(3);
        RecyclerView list = catalog(screen, 2);
        // Row 1 is the package's non-trial lesson; tapping it must leave the player stopped and
        // show the lock, the price and the buy button.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRunner.idle(300);
        assertEquals(0, playState(screen));
        assertTrue(screen.findViewById(R.id.iv_class_no_power).isShown());
        assertEquals("299/12个月", text(screen, R.id.tv_school_video_price));
        assertTrue(screen.findViewById(R.id.tv_buy).isShown());
        // Row 0 is the trial lesson, which plays without a purchase.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppRunner.await(() -> playState(screen) == 1, 3000));

        // only a test pays: a paid order opens every lesson
        JSONObject order = data.insert("orders", JSONObject.parseObject("{parentId:3,packageId:3,state:1}"));
        // The finally block removes the inserted order even when an assertion fails.
        try {
            SchoolVideoActivity bought = open(3);
            // A new visit is needed because the order is read when the screen loads the package,
            // not while it is open.
            catalog(bought, 2).findViewHolderForAdapterPosition(1).itemView.performClick();
            assertTrue(AppRunner.await(() -> playState(bought) == 1, 3000));
            assertTrue(!bought.findViewById(R.id.iv_class_no_power).isShown());
            assertTrue(!bought.findViewById(R.id.tv_buy).isShown());
        } finally {
            data.table("orders").remove(order);
        }
    }

    @Test
    public void postedCommentIsListedFirst() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        SchoolVideoActivity screen = open(2);
        // Counts the package's comments on the server, so the list can be checked against the same
        // number.
        int before = data.where("packageComments", c -> c.getIntValue("packageId") == 2).size();
        RecyclerView list = screen.findViewById(R.id.activity_course_detail_bottom_comment_recycer_view);
        MyVideoCommentAdapter comments = (MyVideoCommentAdapter) list.getAdapter();
        // Waits for the first load to show every existing comment before posting, so the +1 below
        // is the new one.
        assertTrue(AppRunner.await(() -> comments.getItemCount() == before, 5000));
        ((EditText) screen.findViewById(R.id.activity_course_detail_comment_bottom_input_edit)).setText("讲得很清楚");
        // the soft keyboard opens (Robolectric shows none) with the send button
        screen.showKeybordCallback();
        screen.findViewById(R.id.tv_send_true).performClick();
        assertTrue(AppRunner.await(() -> comments.getItemCount() == before + 1, 5000));
        // The new comment is first in the adapter's data, with the logged-in parent's client name.
        VideoCommentListBean.DataBean.ListBean first = comments.getData().get(0);
        assertEquals("讲得很清楚", first.getContent());
        assertEquals("晓梅妈妈", first.getClientName());
        assertEquals("全部评论(" + (before + 1) + ")", text(screen, R.id.actv_comment_num));
        // On the server, the comment is stored under parent 1.
        assertEquals("讲得很清楚", newest("packageComments", 1).getString("content"));
    }

    @Test
    public void guestIsSentToLoginAndRefusedAndEmptyCommentIsNotSent() throws Exception {
        SchoolVideoActivity screen = open(2);
        // Counts all package comments, so any comment sent by a guest would show up as a change.
        int before = data.table("packageComments").size();
        screen.findViewById(R.id.ll_follow).performClick();
        // Tapping the follow layout as a guest starts the login screen.
        assertEquals(SecondLoginActivity.class.getName(), AppRunner.nextStarted(screen, 3000).getComponent().getClassName());
        // Tapping the icon itself only toasts, with no screen started.
        screen.findViewById(R.id.iv_follow_icon).performClick();
        assertTrue(AppRunner.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 5000));

        screen.showKeybordCallback();
        screen.findViewById(R.id.tv_send_true).performClick();
        // An empty input is refused with a toast before anything is sent.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.activity_course_detail_comment_bottom_input_edit)).setText("好课");
        // Lets the text change be handled before send is tapped.
        AppRunner.idle(100);
        screen.findViewById(R.id.tv_send_true).performClick();
        // With text entered, a guest is still refused, and the table size stays the same.
        assertTrue(AppRunner.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(before, data.table("packageComments").size());
    }

    @Test
    public void collectAndUncollectShowInNextVisit() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        SchoolVideoActivity screen = open(3);
        screen.findViewById(R.id.iv_follow_icon).performClick();
        // Tapping the icon collects the package, and the icon switches to the true mipmap once the
        // server answers.
        assertTrue(AppRunner.await(() -> icon(screen) == R.mipmap.video_follow_true, 5000));
        assertEquals(3, newest("packageCollects", 1).getIntValue("packageId"));

        SchoolVideoActivity again = open(3);
        assertEquals(R.mipmap.video_follow_true, icon(again));
        // The text beside the icon also toggles the collect, here back off.
        again.findViewById(R.id.tv_follow_text).performClick();
        assertTrue(AppRunner.await(() -> icon(again) == R.mipmap.video_follow_false, 5000));
        // No collects remain for parent 1 at all, not just none for package 3.
        assertTrue(data.where("packageCollects", c -> c.getIntValue("parentId") == 1).isEmpty());
    }

    /** Taps share and the dialog's item. */
    private static void share(Activity screen, int item) {
        screen.findViewById(R.id.activity_course_detail_share_btn).performClick();
        // Waits until the latest dialog is a showing SharePopDialog, since the share menu lives
        // inside that dialog.
        assertTrue(AppRunner.await(() -> ShadowDialog.getLatestDialog() instanceof SharePopDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_revycer_view);
        // Waits for the menu item's view holder before clicking, because the dialog's list lays
        // out after it shows.
        assertTrue(AppRunner.await(() -> menu.findViewHolderForAdapterPosition(item) != null, 3000));
        menu.findViewHolderForAdapterPosition(item).itemView.performClick();
    }

    @Test
    public void sharesCourseToAppOnThePhone() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers only this package with the shadow package manager, so the share targets see
        // just that app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        SchoolVideoActivity screen = open(1);
        share(screen, 0);
        // Item 0 reports that its client is not installed.
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        share(screen, 2);
        // Item 2 ends with the success toast.
        assertTrue(AppRunner.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    @Test
    public void promotionAndScoreRuleOpenTheirPages() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        SchoolVideoActivity screen = open(1);
        // The banner's first child is taken as its ViewPager; the pages appear only after the
        // promotions load.
        ViewPager banner = (ViewPager) ((ViewGroup) screen.findViewById(R.id.mzbv_activities_selected_banner)).getChildAt(0);
        assertTrue(AppRunner.await(() -> banner.getChildCount() > 0, 5000));
        banner.getChildAt(0).performClick();
        Activity offer = AppRunner.start(AppRunner.nextStarted(screen, 3000));
        // The offer screen is started from the captured intent and must show the promotion's name.
        assertTrue(AppRunner.await(() -> text(offer, R.id.tv_latest_offers_name).equals("秋季芭蕾体验课"), 5000));

        screen.findViewById(R.id.activity_course_detail_score_rule_hit).performClick();
        Intent rule = AppRunner.nextStarted(screen, 3000);
        assertEquals(CommonWebActivity.class.getName(), rule.getComponent().getClassName());
        Activity web = AppRunner.start(rule);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The rule page loads a bundled asset page with type=3 among its query parameters.
        assertTrue(url, url.startsWith("file:///android_asset/dist/index.html#/course_about?") && url.contains("&type=3&"));
    }
}
