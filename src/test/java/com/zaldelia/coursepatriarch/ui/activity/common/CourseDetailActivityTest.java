/*
 * Drives the course detail screen end to end under Robolectric against the app's test server, then
 * reads that server's Data tables to check what the screen sent. It covers resuming playback from
 * a passed time, points and study time on finishing, the study-star list and its ranking, comments
 * with replies and likes, collecting and sharing, and a guest being sent to login. setUp gives
 * each test a new process with permissions granted and binds the player service. tearDown destroys
 * that service and sets the player's static media duration back to 0, so the 120 s length set by
 * the playback test cannot carry into another test. The open helpers start the screen with the
 * extras for course 1 and return only once its name has loaded.
 */
package com.zaldelia.coursepatriarch.ui.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.service.MyService;
import com.tencent.rtmp.TXVodPlayer;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.adapter.CourseCommentAdapter;
import com.zaldelia.coursepatriarch.view.dialog.SharePopDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Data;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {
    /**
     * The server's tables: tests read them to see what the screen wrote, and edit rows in them to
     * set up a case.
     */
    private Data data;
    /**
     * The player service bound in setUp; tests call onBind(null) on it for the binder whose
     * isPlaying shows that sound or video runs, and tearDown calls onDestroy on it.
     */
    private MyService service;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        data = AppRunner.server().data();
        service = AppRunner.bindable(MyService.class);
    }

    @After
    public void tearDown() {
        service.onDestroy();
        TXVodPlayer.setMediaDuration(0);
    }

    /** Opens course 1 with the extras the school home's floating player passes; waits for its detail. */
    private static Activity open(String time) throws Exception {
        // Passes audio false, the video form that the playback and comment tests use.
        return open(time, false);
    }

    /**
     * time is the resume point as minutes:seconds, e.g. "01:30" is 90 s, or "" for none; audio
     * true gives the sound-only form checked in the collect test. The wait of up to 5000 ms on the
     * course name means every caller's later lookups run against a loaded detail, and the
     * assertion fails the test if the detail never arrives.
     */
    private static Activity open(String time, boolean audio) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("isCourseForeshow", false).putExtra("courseType", 1).putExtra("isAudio", audio)
                .putExtra("courseId", "1").putExtra("mechanismId", "1").putExtra("action_video_time", time);
        Activity screen = AppRunner.start(intent);
        assertTrue(AppRunner.await(() -> "芭蕾基础第1课：站姿与手位".equals(text(screen, R.id.activity_course_detail_course_name_text)), 5000));
        return screen;
    }

    /**
     * Rows of the given table whose parentId is 1, the parent that the logged-in tests act as.
     */
    private List<JSONObject> mine(String table) {
        return data.where(table, row -> row.getIntValue("parentId") == 1);
    }

    @Test
    public void playsResumesAtTheKeptPositionReportsStudyAndEarnsPointsAtTheEnd() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        // The course lasts 120 s for this test: the points check seeks to second 119, and the
        // study share below divides by 120.
        TXVodPlayer.setMediaDuration(120);
        Activity screen = open("01:30");
        assertEquals("芭蕾体验课", text(screen, R.id.activity_course_detail_relation_text));
        assertEquals("机构：启航艺术培训学校", text(screen, R.id.activity_course_detail_organization_text));
        MyService.MyBinder binder = (MyService.MyBinder) service.onBind(null);
        SuperPlayerView player = screen.findViewById(R.id.superVodPlayerView);
        // The screen resumes at "01:30", which is 90 s. Reaching a position of at least 92 within
        // 3000 ms shows that playback runs and that it started from the kept point rather than
        // from 0.
        assertTrue(AppRunner.await(() -> binder.isPlaying() && player.getmVodController().getCurrentPlaybackTime() >= 92, 3000));
        // the study stars of the course: the longest studied first
        RecyclerView stars = screen.findViewById(R.id.activity_course_detail_study_star_recycler_view);
        // Two stars are listed before the points are earned; the count is checked again after the
        // refresh.
        assertTrue(AppRunner.await(() -> stars.getAdapter().getItemCount() == 2, 3000));

        // played to the end: 10 points, once
        int records = mine("integralRecords").size();
        // records is counted first so the index of the new row is known; 119 is one second before
        // the 120 s end, so playing on reaches the end and sends the award.
        player.getmVodController().seekTo(119);
        assertTrue(AppRunner.await(() -> mine("integralRecords").size() == records + 1, 5000));
        // The new record sits at index records, the end of the list, and its number is 10.
        assertEquals(10, mine("integralRecords").get(records).getIntValue("number"));
        // Gives the award dialog time to show before the fragments are searched.
        AppRunner.idle(300);
        boolean shown = false;
        // Each dialog fragment's window text is dumped into its own builder and searched for the
        // award message. shown is OR-ed across fragments, so any one showing dialog satisfies the
        // check, and a fragment without a dialog only adds an empty builder.
        for (Fragment f : ((AppCompatActivity) screen).getSupportFragmentManager().getFragments()) {
            StringBuilder texts = new StringBuilder();
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                AppRunner.dump(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
            }
            shown |= texts.toString().contains("恭喜获得10积分");
        }
        assertTrue(shown);
        // the study stars are asked for again and replaced, not added to
        assertTrue(AppRunner.await(() -> stars.findViewHolderForAdapterPosition(0) != null && "10积分".equals(((TextView) stars
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.study_star_list_item_score_text)).getText().toString()), 5000));
        // Still 2 after the refresh: appending the new answer to the old list would have made it
        // larger.
        assertEquals(2, stars.getAdapter().getItemCount());

        // The study row for parent 1 and course 1 (relatedId); get(0) throws if the screen never
        // created it.
        JSONObject study = data.where("courseStudies", s -> s.getIntValue("parentId") == 1 && s.getIntValue("relatedId") == 1).get(0);
        study.put("speedProgress", 0); // the server keeps the best share sent
        // Leaving through the back button is what sends this visit's study report.
        screen.findViewById(R.id.activity_course_detail_back_btn).performClick();
        assertTrue(AppRunner.await(screen::isFinishing, 5000));
        // hours must grow past 1500 when the screen is left. The expected share is (hours − 1500)
        // / 120.0 passed through handleDoubleValue with 2, and it is compared with a delta of 0,
        // so the stored value must match that result exactly; e.g. hours 1560 gives 60 / 120.0 =
        // 0.5 before that call. study.toString() is the failure message, so a failure shows the
        // whole row.
        assertTrue(study.toString(), study.getIntValue("hours") > 1500);
        // the share of the 120 s course that was played
        assertEquals(study.toString(), CommonUtil.handleDoubleValue((study.getIntValue("hours") - 1500) / 120.0, 2), study.getDoubleValue("speedProgress"), 0);

        // the next visit's study stars show the points, and the more button opens the course's ranking
        screen = open("");
        // A second screen for the same course, opened without a resume time; its star list is
        // loaded for this visit.
        RecyclerView next = screen.findViewById(R.id.activity_course_detail_study_star_recycler_view);
        assertTrue(AppRunner.await(() -> next.findViewHolderForAdapterPosition(0) != null, 3000));
        // The first star now shows the 10 points earned above.
        assertEquals("10积分", ((TextView) next.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.study_star_list_item_score_text)).getText().toString());
        screen.findViewById(R.id.activity_course_detail_look_more_btn).performClick();
        // The more button's intent is taken from the second screen and started here, since
        // Robolectric does not launch activities on its own.
        Activity rank = AppRunner.start(AppRunner.nextStarted(screen, 3000));
        RecyclerView list = rank.findViewById(R.id.activity_patriarch_rank_recycer_view);
        // Waiting for position 1 makes sure both ranking rows are bound before either is read.
        assertTrue(AppRunner.await(() -> list.findViewHolderForAdapterPosition(1) != null, 5000));
        assertEquals("晓梅妈妈", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rank_list_item_name_text)).getText().toString());
        assertEquals("乐乐爸爸", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rank_list_item_name_text)).getText().toString());
        // The first row's score is 10, the same as the points earned earlier in this test.
        assertEquals("10", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rank_list_item_score_text)).getText().toString());
    }

    /**
     * Reads the nested reply list inside the first comment row. That row must be bound, or
     * findViewHolderForAdapterPosition returns null and this throws, so callers wait for it first.
     */
    private static int replies(RecyclerView comments) {
        RecyclerView replies = comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_list_item_reply_recycer_view);
        return replies.getAdapter().getItemCount();
    }

    @Test
    public void commentsRepliesLikesAndExpandsReplies() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        Activity screen = open("");
        // The comment label switches the lower panel to the comment list.
        screen.findViewById(R.id.activity_course_detail_course_comment_label).performClick();
        RecyclerView list = screen.findViewById(R.id.activity_course_detail_bottom_comment_recycer_view);
        CourseCommentAdapter comments = (CourseCommentAdapter) list.getAdapter();
        // One top-level comment is expected, and its row must be bound before replies() can read
        // it.
        assertTrue(AppRunner.await(() -> comments.getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null, 5000));
        // Gives the first comment's replies time to load into its nested list before they are
        // counted.
        AppRunner.idle(500);
        assertEquals(2, replies(list));
        // the replies' rows hold the same ids: the comment's own button follows its replies
        ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_list_item_reply_container)).getChildAt(1).performClick();
        assertTrue(AppRunner.await(() -> replies(list) == 3, 5000));

        // The like icon of the first comment. The test sees the like take effect when the icon's
        // drawable changes to icon_dz2, and the server must then hold exactly one like row for
        // parent 1 on comment 1.
        ImageView like = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_list_item_like_btn);
        like.performClick();
        assertTrue(AppRunner.await(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.mipmap.icon_dz2, 5000));
        assertEquals(1, data.where("courseCommentLikes", l -> l.getIntValue("parentId") == 1 && l.getIntValue("commentId") == 1).size());

        // The input is still empty here, so tapping send only shows a toast.
        screen.findViewById(R.id.activity_course_detail_comment_bottom_sent_btn).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // a tap on the comment's author replies to it
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_list_item_root_layout).performClick();
        // Tapping the author put the input into reply mode, and its hint now names the comment's
        // author.
        EditText input = screen.findViewById(R.id.activity_course_detail_comment_bottom_input_edit);
        assertEquals("回复家长0002", input.getHint().toString());
        input.setText("谢谢分享");
        // A pause after setText before the send tap, as the other tests here also do.
        AppRunner.idle(100);
        screen.findViewById(R.id.activity_course_detail_comment_bottom_sent_btn).performClick();
        // The comment's number becomes 4: the 3 replies shown after the expansion plus this one.
        assertTrue(AppRunner.await(() -> comments.getData().get(0).getNumber() == 4, 5000));
        // The newest of parent 1's comment rows is taken as the reply just sent. Its pid ties it
        // to comment 1, and its toParentId to parent 2, the author named in the hint.
        JSONObject reply = mine("courseComments").get(mine("courseComments").size() - 1);
        assertEquals("谢谢分享", reply.getString("content"));
        assertEquals(1, reply.getIntValue("pid"));
        assertEquals(2, reply.getIntValue("toParentId"));
    }

    @Test
    public void collectsUncollectsAndShares() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        // A package record is installed in Robolectric's package manager before the screen opens,
        // so the app finds that package present when the share menu is used at the end.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // the course's sound on the audio screen
        Activity screen = open("", true);
        // The audio form must start playing within 3000 ms, and the course name shows on the
        // floating course bar.
        MyService.MyBinder binder = (MyService.MyBinder) service.onBind(null);
        assertTrue(AppRunner.await(binder::isPlaying, 3000));
        assertEquals("芭蕾基础第1课：站姿与手位", text(screen, R.id.float_course_name_text));
        screen.findViewById(R.id.activity_course_detail_course_collect_btn).performClick();
        // The collect label changes to the uncollect text once the server holds the row.
        assertTrue(AppRunner.await(() -> "取消收藏".equals(text(screen, R.id.activity_course_detail_course_collect_text)), 5000));
        // That row's relatedId is course 1.
        assertEquals(1, mine("courseCollects").get(0).getIntValue("relatedId"));
        // A second screen opened for the same course reads the collected state from the server;
        // the first screen stays in use below.
        assertEquals("取消收藏", text(open(""), R.id.activity_course_detail_course_collect_text));
        screen.findViewById(R.id.activity_course_detail_course_collect_btn).performClick();
        // A second tap on the first screen uncollects: the label returns, and parent 1 has no
        // collect rows left.
        assertTrue(AppRunner.await(() -> "收藏".equals(text(screen, R.id.activity_course_detail_course_collect_text)), 5000));
        assertTrue(mine("courseCollects").isEmpty());

        screen.findViewById(R.id.activity_course_detail_share_btn).performClick();
        // The share tap must show a SharePopDialog within 5000 ms.
        assertTrue(AppRunner.await(() -> ShadowDialog.getLatestDialog() instanceof SharePopDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_revycer_view);
        // Item 2 of the share menu must be bound before it is tapped; its share ends in the
        // success toast.
        assertTrue(AppRunner.await(() -> menu.findViewHolderForAdapterPosition(2) != null, 3000));
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(AppRunner.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    @Test
    public void aGuestSeesTheCoverAndIsSentToLoginToCommentOrCollect() throws Exception {
        // No login here: the screen opens as a guest.
        Activity screen = open("");
        AppRunner.idle(300);
        // After 300 ms the cover image is still shown.
        assertTrue(screen.findViewById(R.id.activity_course_detail_cover_img).isShown());
        assertEquals(0, ((SuperPlayerView) screen.findViewById(R.id.superVodPlayerView)).getPlayState());
        screen.findViewById(R.id.activity_course_detail_course_collect_btn).performClick();
        // Collecting as a guest starts the login screen instead, within 3000 ms.
        assertEquals(SecondLoginActivity.class.getName(), AppRunner.nextStarted(screen, 3000).getComponent().getClassName());
        ((EditText) screen.findViewById(R.id.activity_course_detail_comment_bottom_input_edit)).setText("好课");
        AppRunner.idle(100);
        // Text is set first, so the send tap reaches the login check rather than the empty-content
        // toast.
        screen.findViewById(R.id.activity_course_detail_comment_bottom_sent_btn).performClick();
        assertEquals(SecondLoginActivity.class.getName(), AppRunner.nextStarted(screen, 3000).getComponent().getClassName());
        // Neither tap wrote a collect row, for any parent.
        assertTrue(data.table("courseCollects").isEmpty());
    }
}
