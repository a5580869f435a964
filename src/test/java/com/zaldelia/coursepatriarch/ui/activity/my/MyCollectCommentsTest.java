package com.zaldelia.coursepatriarch.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.article.ArticleDetailsActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCollectCommentsTest {
    private final Data data = AppRunner.server().data();

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000003", "654321");
    }

    /** The screen that the entry of my centre opens. */
    private static Activity fromMyCentre(int entry) throws Exception {
        Activity main = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.menu_person_center_layout).performClick();
        AppRunner.idle(100);
        main.findViewById(entry).performClick();
        return AppRunner.start(AppRunner.nextStarted(main, 2000));
    }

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
        assertTrue(AppRunner.await(() -> packages.getChildCount() == 1 && articles.getAdapter().getItemCount() == 1, 5000));
        assertEquals("英语绘本试听", text(packages, 0, R.id.tv_class_name));
        Intent video = open(collect, packages, 0);
        assertEquals(SchoolVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("2", video.getStringExtra("packageId"));

        collect.findViewById(R.id.rl_my_collect_article).performClick();
        assertTrue(AppRunner.await(() -> articles.getChildCount() == 1, 2000));
        assertEquals("如何陪孩子养成练琴习惯", text(articles, 0, R.id.tv_class_name));
        assertEquals(1, open(collect, articles, 0).getIntExtra("acticleId", 0));
        articles.getChildAt(0).findViewById(R.id.iv_follow).performClick();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        packages.getChildAt(0).findViewById(R.id.iv_follow).performClick();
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
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        videos.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        assertTrue(AppRunner.await(() -> data.where("articleComments", c -> c.getIntValue("parentId") == 3).isEmpty()
                && data.find("packageComments", "id", 2) == null, 5000));
        assertEquals(1, data.where("packageComments", c -> c.getIntValue("parentId") == 3).size());
    }
}
