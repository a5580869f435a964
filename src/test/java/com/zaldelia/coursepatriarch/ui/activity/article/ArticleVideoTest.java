/*
 * Exercises the main screen's article and video tab and the screens it opens: the newest and
 * selected course packages, the article centre with its label pages, and article details with
 * comments, emoji input and collecting. Every test runs in a new process, signed in as the same
 * parent. tab() returns only once the selected-articles list has rows. Screens are opened by
 * tapping a view and launching the intent that tap starts. Results are checked on screen and in
 * the server tables, which rowsOf filters by article and parent id.
 */
package com.zaldelia.coursepatriarch.ui.activity.article;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.ui.fragment.ArticleListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleVideoTest {
    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
    }

    /** The main screen on its article and video tab, once the selected articles have arrived. */
    private static Activity tab() throws Exception {
        Activity main = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.menu_live_course_layout).performClick();
        // Both conditions are needed because the list view can exist before its rows arrive.
        assertTrue(AppRunner.await(() -> main.findViewById(R.id.rlv_article_video_wenzhang_body) != null
                && rows(main.findViewById(R.id.rlv_article_video_wenzhang_body)) > 0, 5000));
        return main;
    }

    private static Activity tap(Activity activity, int id) throws Exception {
        // Clicks the view and launches the activity that click started within 3 s.
        activity.findViewById(id).performClick();
        return AppRunner.start(AppRunner.nextStarted(activity, 3000));
    }

    private static Intent tapRow(Activity activity, RecyclerView list, int position) {
        // A row's holder is null until it is laid out, so the wait comes before the click; the
        // started intent is returned without being launched.
        assertTrue(AppRunner.await(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppRunner.nextStarted(activity, 3000);
    }

    private static int rows(RecyclerView list) {
        // Counts every item in the adapter, including rows not yet laid out.
        return list.getAdapter().getItemCount();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Each item is converted to JSON with fastjson, so one helper covers articles (name) and
        // course packages (packageName) without knowing their classes.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            JSONObject row = (JSONObject) JSON.toJSON(item);
            names.add(row.containsKey("name") ? row.getString("name") : row.getString("packageName"));
        }
        return names;
    }

    private static Activity article(int id) throws Exception {
        // The screen reads the id under the key acticleId. The wait needs both a filled title and
        // the bracket in the comment count, meaning the article and its comments have both loaded.
        Activity details = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity.class).putExtra("acticleId", id));
        assertTrue(AppRunner.await(() -> text(details, R.id.tv_article_title).length() > 0
                && text(details, R.id.tv_all_comment_num).contains("("), 5000));
        return details;
    }

    private static List<JSONObject> rowsOf(String table, int articleId, int parentId) {
        // Server rows for one article and one parent; rowsOf("readArticles", 1, 1) gives parent
        // 1's reads of article 1.
        return AppRunner.server().data().where(table, r -> r.getIntValue("articleId") == articleId && r.getIntValue("parentId") == parentId);
    }

    private static int icon(Activity details) {
        // The resource id the follow icon's drawable was created from, which tells the collected
        // state from the uncollected one.
        return shadowOf(((ImageView) details.findViewById(R.id.iv_follow_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabShowsCatalogBannerNewestThreeAndSelectedArticlesAndOpensThem() throws Exception {
        Activity main = tab();
        assertEquals(List.of("暑期儿童安全提示：这些事项要牢记", "少儿英语启蒙的常见误区", "如何陪孩子养成练琴习惯"),
                names(main.findViewById(R.id.rlv_article_video_wenzhang_body)));
        // the newest packages come in their own answer
        assertTrue(AppRunner.await(() -> "儿童情绪管理".equals(text(main, R.id.tv_article_video_one_name)), 5000));
        assertEquals("认识情绪：生气了怎么办", text(main, R.id.tv_article_video_one_jianjie));
        // The time shows as 更新于 followed by month-day and hour:minute.
        assertEquals("更新于06-05 20:00", text(main, R.id.tv_article_video_one_time));
        assertEquals("钢琴进阶课程", text(main, R.id.tv_article_video_two_name));
        assertEquals("亲子阅读指导", text(main, R.id.tv_article_video_three_name));
        assertEquals("课程即将更新", text(main, R.id.tv_article_video_three_jianjie));
        // the two selected packages with lessons, each shown four times as the screen does for short lists
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.mzbv_article_video_selected_class_banner)).getChildAt(0);
        assertTrue(AppRunner.await(() -> banner.getChildCount() > 0, 5000));
        // Two packages times four copies gives 8 pages.
        assertEquals(8, banner.getAdapter().getCount());

        // The first banner page opens package 3.
        banner.getChildAt(0).performClick();
        Intent course = AppRunner.nextStarted(main, 3000);
        assertEquals(SchoolVideoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("3", course.getStringExtra("packageId"));
        // The first newest entry opens package 5 and also passes that id as courseId.
        main.findViewById(R.id.cl_article_video_one).performClick();
        course = AppRunner.nextStarted(main, 3000);
        assertEquals("5", course.getStringExtra("packageId"));
        assertEquals("5", course.getStringExtra("courseId"));
        // Row 1 of the selected articles opens article 5.
        Intent read = tapRow(main, main.findViewById(R.id.rlv_article_video_wenzhang_body), 1);
        assertEquals(ArticleDetailsActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(5, read.getIntExtra("acticleId", 0));
    }

    @Test
    public void allNewestAndAllSelectedCoursesListAndOpenPackages() throws Exception {
        Activity main = tab();
        Activity newest = tap(main, R.id.ll_article_video_newest_class_title);
        RecyclerView list = newest.findViewById(R.id.rlv_second_class_list);
        // The newest-packages screen lists all five packages.
        assertTrue(AppRunner.await(() -> rows(list) == 5, 5000));
        // Row 2 is the third package, package 4, and its courseId comes through as an empty string
        // rather than absent.
        Intent course = tapRow(newest, list, 2);
        assertEquals(List.of("儿童情绪管理", "钢琴进阶课程", "亲子阅读指导", "芭蕾体验课", "英语绘本试听"), names(list));
        assertEquals("4", course.getStringExtra("packageId"));
        assertEquals("", course.getStringExtra("courseId"));

        // The tap is on main again; the newest screen was never closed.
        Activity selected = tap(main, R.id.rl_article_video_selected_class_title);
        RecyclerView all = selected.findViewById(R.id.rlv_second_class_list);
        // Three packages are listed here, against the banner's two distinct ones.
        assertTrue(AppRunner.await(() -> rows(all) == 3, 5000));
        course = tapRow(selected, all, 0);
        assertEquals(List.of("亲子阅读指导", "钢琴进阶课程", "芭蕾体验课"), names(all));
        assertEquals(SchoolVideoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("4", course.getStringExtra("packageId"));
    }

    @Test
    public void articleCentreListsEachLabelAndOpensArticle() throws Exception {
        FragmentActivity centre = (FragmentActivity) tap(tab(), R.id.ll_article_video_wenzhang_title);
        TabLayout tabs = centre.findViewById(R.id.xtl_title);
        // Four label tabs, with 热点 at index 2; selecting it moves the pager to the same index.
        assertEquals(4, tabs.getTabCount());
        assertEquals("热点", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        ViewPager pager = centre.findViewById(R.id.vp_article_body);
        assertEquals(2, pager.getCurrentItem());
        // the pages by label: 全部 "", 育儿 "1", 热点 "2", 综合 "3"
        RecyclerView[] lists = new RecyclerView[4];
        assertTrue(AppRunner.await(() -> {
            for (Fragment page : centre.getSupportFragmentManager().getFragments()) {
                if (page instanceof ArticleListFragment) {
                    String label = page.getArguments().getString("labelId");
                    lists[label.isEmpty() ? 0 : Integer.parseInt(label)] = page.getView().findViewById(R.id.rlv_article_body);
                }
            }
            // Waits until every page has a view with at least one row.
            return Arrays.stream(lists).allMatch(l -> l != null && rows(l) > 0);
        }, 5000));
        // 全部 holds six articles, and each label page holds two.
        assertEquals(6, rows(lists[0]));
        assertEquals(List.of("幼儿舞蹈启蒙的三个误区", "如何陪孩子养成练琴习惯"), names(lists[1]));
        assertEquals(List.of("暑期儿童安全提示：这些事项要牢记", "课外兴趣班怎么选"), names(lists[2]));
        assertEquals(List.of("少儿英语启蒙的常见误区", "带孩子看演出前要做的准备"), names(lists[3]));

        // Row 1 of 热点 opens article 4.
        Intent read = tapRow(centre, lists[2], 1);
        // only selected articles carry the badge
        assertTrue(AppRunner.await(() -> lists[2].findViewHolderForAdapterPosition(1) != null, 3000));
        // Row 0 is a selected article and shows the badge; row 1 does not.
        assertEquals(View.VISIBLE, lists[2].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_article_jingxuan).getVisibility());
        assertEquals(View.GONE, lists[2].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_article_jingxuan).getVisibility());
        assertEquals(4, read.getIntExtra("acticleId", 0));
    }

    @Test
    public void readingShowsArticleAndCommentsAndCountsForLearningData() throws Exception {
        Activity details = article(1);
        assertEquals("如何陪孩子养成练琴习惯", text(details, R.id.tv_article_title));
        assertEquals("启航教研组", text(details, R.id.tv_article_author));
        assertEquals("2024-04-20", text(details, R.id.tv_author_time));
        // The expected count comes from the server rows for article 1, so the test follows the
        // data.
        int comments = AppRunner.server().data().where("articleComments", c -> c.getIntValue("articleId") == 1).size();
        assertEquals("全部评论(" + comments + ")", text(details, R.id.tv_all_comment_num));
        WebView web = details.findViewById(R.id.wv_author_detail_webview);
        // The first load is the bundled page. The body is pushed in only after onPageFinished,
        // which the test calls by hand because no page really loads.
        assertEquals("file:///android_asset/dist/index.html#/course_text", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        AppRunner.idle(200);
        // The body goes to setData as a JSON-quoted string, with "/" escaped as "\/".
        assertEquals("javascript:setData( \"<p>每天固定时间练琴，从15分钟开始，逐步延长。<\\/p>\")", shadowOf(web).getLastLoadedUrl());
        // Opening the article recorded a read by parent 1 with the title and today's date.
        JSONObject read = rowsOf("readArticles", 1, 1).get(0);
        assertEquals("如何陪孩子养成练琴习惯", read.getString("articleTitle"));
        assertTrue(read.getString("readTime").startsWith(java.time.LocalDate.now().toString()));
    }

    @Test
    public void commentWithEmojiIsPostedAndListedFirst() throws Exception {
        Activity details = article(6);
        int before = rowsOf("articleComments", 6, 1).size();
        // the keyboard opens as the user taps the input, then the emoji button shows the panel
        ((ArticleDetailsActivity) details).showKeybordCallback();
        details.findViewById(R.id.iv_comment_small_pic).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_emoji).getVisibility());
        ViewPager pages = details.findViewById(R.id.emoji_viewpage);
        assertTrue(AppRunner.await(() -> pages.getChildCount() > 0, 3000));
        ((GridView) pages.getChildAt(0)).performItemClick(null, 14, 0);
        AppRunner.idle(100);
        EditText edit = details.findViewById(R.id.activity_course_detail_comment_bottom_input_edit);
        // The text is inserted at position 0, in front of the emoji, which gives 看完很有收获[点赞].
        edit.getText().insert(0, "看完很有收获");
        details.findViewById(R.id.tv_send_true).performClick();

        RecyclerView list = details.findViewById(R.id.rl_author_body);
        // The new comment shows at position 0, although it is the last stored row for this article
        // and parent.
        assertTrue(AppRunner.await(() -> rows(list) == before + 1 && list.findViewHolderForAdapterPosition(0) != null, 5000));
        assertEquals("看完很有收获[点赞]", rowsOf("articleComments", 6, 1).get(before).getString("content"));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row carries the signed-in parent's display name.
        assertEquals("晓梅妈妈", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("看完很有收获[点赞]", ((TextView) row.findViewById(R.id.tv_user_comment)).getText().toString());
        assertEquals("全部评论(" + (before + 1) + ")", text(details, R.id.tv_all_comment_num));
        // the input folds back and is emptied
        assertEquals("", edit.getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.rl_send_and_small).getVisibility());
    }

    @Test
    public void blankCommentIsRefusedAndUnknownArticleToasts() throws Exception {
        Activity details = article(2);
        EditText edit = details.findViewById(R.id.activity_course_detail_comment_bottom_input_edit);
        // Empty input is refused with a toast.
        details.findViewById(R.id.tv_send_true).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Resetting the toast makes the next check wait for a new toast rather than match the old
        // one.
        ShadowToast.reset();
        AppRunner.idle(100);
        // Whitespace-only text counts as blank.
        edit.setText("   ");
        details.findViewById(R.id.tv_send_true).performClick();
        assertTrue(AppRunner.await(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Neither attempt stored a comment.
        assertTrue(rowsOf("articleComments", 2, 1).isEmpty());

        // An id with no matching article leads to the 文章不存在 toast.
        AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity.class).putExtra("acticleId", 99));
        assertTrue(AppRunner.await(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void collectIsAddedShownOnReopeningAndRemoved() throws Exception {
        Activity details = article(5);
        // Article 5 is not collected at first.
        assertEquals(R.mipmap.video_follow_false, icon(details));
        details.findViewById(R.id.ll_follow).performClick();
        assertTrue(AppRunner.await(() -> icon(details) == R.mipmap.video_follow_true, 5000));
        // Collecting stores one row for article 5 and parent 1.
        assertEquals(1, rowsOf("articleCollects", 5, 1).size());

        // A second details screen reads the collected state back from the server.
        Activity again = article(5);
        assertEquals(R.mipmap.video_follow_true, icon(again));
        again.findViewById(R.id.ll_follow).performClick();
        assertTrue(AppRunner.await(() -> icon(again) == R.mipmap.video_follow_false, 5000));
        assertTrue(rowsOf("articleCollects", 5, 1).isEmpty());
    }
}
