/*
 * Drives the person-centre collection and comment screens against the stub server, signed in as
 * the parent that the data checks match by parentId 3. Each test taps through the real screens and
 * checks the rows shown and the intents those rows start. It then removes items and checks the
 * server's Data tables. fromMyCentre follows one person-centre entry from MainActivity to its
 * running screen. open taps a laid-out row and returns the intent it started. list finds a pager
 * page's recycler view once the page has a view, and insert seeds rows before a screen loads.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.article.ArticleDetailsActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.ClassDynamicStateActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.ui.fragment.CourseCommentFragment;
import com.zaldelia.coursepatriarch.ui.fragment.DynamicStateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCollectCommentsTest {
    private final Data data = AppRunner.server().data();

    @Before
    public void setUp() throws Exception {
        // Each test starts from a new process with permissions granted and 13800000003 logged in;
        // the parentId 3 checks depend on that account.
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000003", "654321");
    }

    /** The screen that the entry of my centre opens. */
    private static Activity fromMyCentre(int entry) throws Exception {
        Activity main = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.menu_person_center_layout).performClick();
        // The idle lets the person-centre page appear, since the entry is looked up in
        // MainActivity's own view hierarchy.
        AppRunner.idle(100);
        main.findViewById(entry).performClick();
        return AppRunner.start(AppRunner.nextStarted(main, 2000));
    }

    /**
     * row is a laid-out child index, not an adapter position, so it only reaches rows currently
     * attached to the list.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps the row once the list has laid out the last answer. */
    private static Intent open(Activity screen, RecyclerView list, int row) {
        AppRunner.idle(300);
        list.getChildAt(row).performClick();
        return AppRunner.nextStarted(screen, 2000);
    }

    @Test
    public void myCollectionsOpenAndAreRemoved() throws Exception {
        Activity collect = fromMyCentre(R.id.ll_my_center_collect);
        RecyclerView packages = collect.findViewById(R.id.rlv_class_body);
        RecyclerView articles = collect.findViewById(R.id.rlv_article_body);
        // The article list only needs its item in the adapter here; its rows are laid out after
        // the article tab is clicked below, where the wait turns to getChildCount.
        assertTrue(AppRunner.await(() -> packages.getChildCount() == 1 && articles.getAdapter().getItemCount() == 1, 5000));
        assertEquals("英语绘本试听", text(packages, 0, R.id.tv_class_name));
        Intent video = open(collect, packages, 0);
        assertEquals(SchoolVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("2", video.getStringExtra("packageId"));

        collect.findViewById(R.id.rl_my_collect_article).performClick();
        assertTrue(AppRunner.await(() -> articles.getChildCount() == 1, 2000));
        assertEquals("如何陪孩子养成练琴习惯", text(articles, 0, R.id.tv_class_name));
        // The extra key is spelled acticleId and read as an int with default 0, so a missing extra
        // fails as 0 rather than throwing.
        assertEquals(1, open(collect, articles, 0).getIntExtra("acticleId", 0));
        articles.getChildAt(0).findViewById(R.id.iv_follow).performClick();
        assertTrue(AppRunner.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()), 5000));
        packages.getChildAt(0).findViewById(R.id.iv_follow).performClick();
        // Both unfollows must have reached the server before the two collect tables hold no row
        // for parentId 3.
        assertTrue(AppRunner.await(() -> data.where("articleCollects", c -> c.getIntValue("parentId") == 3).isEmpty()
                && data.where("packageCollects", c -> c.getIntValue("parentId") == 3).isEmpty(), 5000));
    }

    @Test
    public void myCommentsOpenAndAreDeleted() throws Exception {
        Activity comments = fromMyCentre(R.id.ll_my_center_comment);
        RecyclerView videos = comments.findViewById(R.id.rlv_class_body);
        RecyclerView articles = comments.findViewById(R.id.rlv_article_body);
        assertTrue(AppRunner.await(() -> videos.getChildCount() == 2 && articles.getAdapter().getItemCount() == 1, 5000));
        assertEquals("孩子很喜欢，跟着练了一周。", text(videos, 0, R.id.tv_user_comment));
        assertEquals("芭蕾体验课", text(videos, 0, R.id.tv_article_title));
        assertEquals("1", open(comments, videos, 0).getStringExtra("packageId"));

        comments.findViewById(R.id.rl_my_comments_article).performClick();
        assertTrue(AppRunner.await(() -> articles.getChildCount() == 1, 2000));
        assertEquals("如何陪孩子养成练琴习惯", text(articles, 0, R.id.tv_article_title));
        assertEquals(ArticleDetailsActivity.class.getName(), open(comments, articles, 0).getComponent().getClassName());
        articles.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertTrue(AppRunner.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Row 1 of the video list is the comment with id 2; the closing check that one
        // packageComment of parentId 3 remains shows that only the tapped comment was deleted.
        videos.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        assertTrue(AppRunner.await(() -> data.where("articleComments", c -> c.getIntValue("parentId") == 3).isEmpty()
                && data.find("packageComments", "id", 2) == null, 5000));
        assertEquals(1, data.where("packageComments", c -> c.getIntValue("parentId") == 3).size());
    }

    /**
     * Parses the lenient JSON text, which has unquoted keys and single quotes, and returns the row
     * that Data.insert gives back, so callers can read its id.
     */
    private JSONObject insert(String table, String row) {
        return data.insert(table, JSON.parseObject(row));
    }

    /** The list of the view pager's page, once the pager has made it. */
    private static RecyclerView list(AppCompatActivity screen, Class<? extends Fragment> page) {
        Fragment[] found = new Fragment[1];
        // Both the fragment and its view are required, since the list is looked up inside the
        // fragment's view.
        assertTrue(AppRunner.await(() -> (found[0] = screen.getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().orElse(null)) != null && found[0].getView() != null, 2000));
        return found[0].getView().findViewById(R.id.common_recycler_view);
    }

    /** The older comment pages, as the older person centre opens them. */
    @Test
    public void olderCommentPagesListMyCourseAndDynamicComments() throws Exception {
        // Seeds two course comments by parentId 3, a plain one and a reply with toParentId 1, plus
        // one by parentId 1 that must not appear in this list.
        insert("courseComments", "{courseId:1,parentId:3,pid:0,toParentId:0,content:'示范很清楚。',createTime:'2024-05-06 19:30:00'}");
        insert("courseComments", "{courseId:2,parentId:3,pid:9,toParentId:1,content:'谢谢分享。',createTime:'2024-05-07 08:00:00'}");
        insert("courseComments", "{courseId:2,parentId:1,pid:0,toParentId:0,content:'不是我的。',createTime:'2024-05-07 09:00:00'}");
        // Two threads are seeded: parent 3's comment answered by parent 1, and parent 1's comment
        // answered by parent 3, each reply pointing at its target through relatedId filled from
        // the id insert returned.
        JSONObject mine = insert("dynamicComments", "{dynamicId:1,parentId:3,relatedId:0,content:'老师辛苦了！',createTime:'2024-10-15 12:00:00'}");
        insert("dynamicComments", "{dynamicId:1,parentId:1,relatedId:" + mine.get("id") + ",content:'同感。',createTime:'2024-10-15 13:00:00'}");
        JSONObject theirs = insert("dynamicComments", "{dynamicId:2,parentId:1,relatedId:0,content:'已完成作业。',createTime:'2024-10-22 19:00:00'}");
        insert("dynamicComments", "{dynamicId:2,parentId:3,relatedId:" + theirs.get("id") + ",content:'真棒。',createTime:'2024-10-22 20:00:00'}");

        AppCompatActivity screen = (AppCompatActivity) AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MyCommentActivity.class));
        RecyclerView courses = list(screen, CourseCommentFragment.class);
        assertTrue(AppRunner.await(() -> courses.getChildCount() == 2, 5000));
        // Rows run newest first, so the reply leads; a reply reads as mine to the other parent's
        // name, and a plain comment as 我 followed by its text.
        assertEquals("我回复晓梅妈妈: 谢谢分享。", text(courses, 0, R.id.my_course_comment_list_item_comment_text));
        assertEquals("我: 示范很清楚。", text(courses, 1, R.id.my_course_comment_list_item_comment_text));
        Intent course = open(screen, courses, 0);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("courseId"));

        ((TabLayout) screen.findViewById(R.id.my_comment_tab_layout)).getTabAt(1).select();
        RecyclerView reviews = list(screen, DynamicStateFragment.class);
        // Three rows are expected: my reply, the reply to my comment and my own comment, newest
        // first; parent 1's own plain comment is not listed.
        assertTrue(AppRunner.await(() -> reviews.getChildCount() == 3, 5000));
        assertEquals("我回复晓梅妈妈: 真棒。", text(reviews, 0, R.id.dynamic_state_list_item_comment_content_text));
        assertEquals("晓梅妈妈回复我: 同感。", text(reviews, 1, R.id.dynamic_state_list_item_comment_content_text));
        assertEquals("我: 老师辛苦了！", text(reviews, 2, R.id.dynamic_state_list_item_comment_content_text));
        reviews.getChildAt(2).findViewById(R.id.dynamic_state_list_item_delete_btn).performClick();
        Fragment page = screen.getSupportFragmentManager().getFragments().stream().filter(DynamicStateFragment.class::isInstance).findFirst().get();
        DialogFragment[] confirm = new DialogFragment[1];
        // The confirmation is a DialogFragment in the page's child fragment manager, and the wait
        // also needs its Dialog to exist before the confirm button can be found.
        assertTrue(AppRunner.await(() -> (confirm[0] = (DialogFragment) page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().orElse(null)) != null && confirm[0].getDialog() != null, 5000));
        confirm[0].getDialog().findViewById(R.id.tv_ok_and_cancel_btn_dialog_confirm_btn).performClick();
        // After confirming, the list drops to two rows and the server row whose id mine holds is
        // gone.
        assertTrue(AppRunner.await(() -> reviews.getAdapter().getItemCount() == 2, 5000));
        assertNull(data.find("dynamicComments", "id", mine.get("id")));
        // The idle lets the shrunken list lay out again before row 0 is tapped, which opens the
        // class dynamic screen.
        AppRunner.idle(300);
        reviews.getChildAt(0).findViewById(R.id.dynamic_state_list_item_main_content_layout).performClick();
        assertEquals(ClassDynamicStateActivity.class.getName(), AppRunner.nextStarted(screen, 2000).getComponent().getClassName());
    }
}
