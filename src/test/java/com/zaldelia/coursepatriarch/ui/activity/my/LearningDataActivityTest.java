/*
 * Seeds the stub server with parent 1's study and reading records at offsets from the current
 * time, then opens the learning-data screen the way a user does: launcher, splash, main, then the
 * school tab's entry. Tests compare its week and month totals, the chart's internal lines and
 * axes, read by reflection, and its lists, then follow the more-links and list taps to the Intents
 * they start. setUp clears parent 1's earlier rows in all three tables before seeding, so every
 * expected figure comes only from the rows seeded here. It logs in last, after the seed is in
 * place.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.ui.activity.article.ArticleDetailsActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.view.polylinechart.bean.Axis;
import com.zaldelia.coursepatriarch.view.polylinechart.bean.Line;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import stubserver.Data;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LearningDataActivityTest {
    /**
     * Fetched in setUp after the new process starts, unlike the other tests, which fetch it at
     * construction.
     */
    private Data data;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        data = AppRunner.server().data();
        // Rows are cast to JSONObject so that only parent 1's old rows go, and other parents' data
        // stays.
        for (String table : new String[]{"studyRecords", "watchedVideos", "readArticles"}) {
            data.table(table).removeIf(row -> ((JSONObject) row).getIntValue("parentId") == 1);
        }
        // Seconds per record: 1800 today and 3600 two days ago give the week's 5400 s, i.e. 1.5
        // hours. The 7200 ten days ago counts only in the month, giving 12600 s, i.e. 3.5 hours.
        // Parent 3's row must never count.
        studied(1, 0, 1, 1, "站姿与手位", 1800);
        studied(1, 2, 2, 4, "绘本共读", 3600);
        studied(1, 10, 1, 2, "擦地与蹲", 7200);
        studied(3, 0, 2, 4, "绘本共读", 3600);
        // Read 0, 3 and 20 days ago: two articles fall in the week and all three in the month.
        read(0, 1, "练琴习惯");
        read(3, 2, "舞蹈误区");
        read(20, 3, "睡前故事");
        AppRunner.loginAs("13800000001", "123456");
    }

    private static String daysAgo(int days) {
        // Keeps the current time of day, so a record "2 days ago" lands exactly two calendar days
        // back.
        return LocalDateTime.now().minusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private void studied(int parent, int days, int packageId, int courseId, String title, int seconds) {
        // fastjson parses this loose syntax with unquoted keys and single quotes. progress is
        // seconds/72, the percentage of the 7200 s duration: 1800/72 = 25, shown later as 25%
        // learned.
        String row = String.format("{parentId:%d,packageId:%d,courseId:%d,title:'%s',packageCover:'',cover:'',"
                + "duration:7200,playedTime:%d,progress:%d,studyTime:'%s'}", parent, packageId, courseId, title, seconds, seconds / 72, daysAgo(days));
        data.insert("studyRecords", JSON.parseObject(row));
        // The same row goes into both tables, so the summary and the video list see the same
        // lessons.
        data.insert("watchedVideos", JSON.parseObject(row));
    }

    private void read(int days, int articleId, String title) {
        // Always parent 1. createArticleTime is fixed, and the article list shows its date part,
        // not readTime.
        data.insert("readArticles", JSON.parseObject(String.format("{parentId:1,articleId:%d,articleTitle:'%s',coverUrl:'',"
                + "chosen:0,commentCount:1,createArticleTime:'2024-04-20 09:00:00',readTime:'%s'}", articleId, title, daysAgo(days))));
    }

    /** From the launcher: the school home of the class-circle tab, then its learning data entry. */
    private Activity openLearningData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = AppRunner.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The splash hands over to the main screen within 5000 ms. The entry is then awaited
        // because the school tab's fragment fills in after start.
        Activity main = AppRunner.start(AppRunner.nextStarted(splash, 5000));
        assertTrue(AppRunner.await(() -> main.findViewById(R.id.ll_fragment_school_group_da_ka) != null, 5000));
        main.findViewById(R.id.ll_fragment_school_group_da_ka).performClick();
        return AppRunner.start(AppRunner.nextStarted(main, 5000));
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Waits for the list to show count rows, and returns the text of a row's view. */
    private static String row(Activity activity, int list, int count, int position, int id) {
        RecyclerView view = activity.findViewById(list);
        // Waits until the adapter reports count items and the last position has a bound holder, so
        // reads at smaller positions find their rows laid out.
        assertTrue(AppRunner.await(() -> view.getAdapter().getItemCount() == count
                && view.findViewHolderForAdapterPosition(count - 1) != null, 5000));
        return ((TextView) view.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static Intent clickItem(Activity activity, int id, int position) {
        ((RecyclerView) activity.findViewById(id)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the Intent the tap started, waited for up to 3000 ms, without starting it.
        return AppRunner.nextStarted(activity, 3000);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void weekChartCountsThisWeeksStudyOnly() throws Exception {
        Activity screen = openLearningData();
        // The week view is the default. Only the two records within seven days count, giving 1.5
        // hours and 2 lessons, plus 2 articles.
        assertTrue(AppRunner.await(() -> text(screen, R.id.tv_huoyue_parent).equals("1.5小时"), 5000));
        assertEquals("2节", text(screen, R.id.tv_huoyue_minite));
        assertEquals("2篇", text(screen, R.id.tv_huoyue_hour));

        Object chart = screen.findViewById(R.id.leaf_chart);
        // The chart keeps its data in the private fields "lines", "axisX" and "axisY", so renaming
        // them breaks these reads.
        List<Line> lines = (List<Line>) field(chart, "lines");
        assertEquals(7, lines.get(0).getValues().size());
        // One point per day, oldest first: index 6 is today with 1800 s, i.e. 30.0 minutes, and
        // index 4 is two days back with 60.0.
        assertEquals("60.0", lines.get(0).getValues().get(4).getLabel());
        assertEquals("30.0", lines.get(0).getValues().get(6).getLabel());
        assertEquals(LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM-dd")),
                ((Axis) field(chart, "axisX")).getValues().get(6).getLabel());
        assertEquals("80", ((Axis) field(chart, "axisY")).getValues().get(5).getLabel());

        // Rows are newest first: position 0 is today's lesson, and article position 1 is the one
        // read three days ago.
        assertEquals("站姿与手位", row(screen, R.id.rlv_learn_data_body, 2, 0, R.id.tv_class_name));
        assertEquals("已学习25%", row(screen, R.id.rlv_learn_data_body, 2, 0, R.id.tv_class_time));
        assertEquals("舞蹈误区", row(screen, R.id.rlv_learn_wenzhang_data_body, 2, 1, R.id.tv_article_name));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void monthVideosListAndReopenOne() throws Exception {
        Activity screen = openLearningData();
        assertTrue(AppRunner.await(() -> text(screen, R.id.tv_huoyue_parent).equals("1.5小时"), 5000));
        screen.findViewById(R.id.rl_learn_data_month).performClick();
        // Switching to month adds the ten-day-old lesson and the twenty-day-old article.
        assertTrue(AppRunner.await(() -> text(screen, R.id.tv_huoyue_parent).equals("3.5小时"), 5000));
        assertEquals("3节", text(screen, R.id.tv_huoyue_minite));
        assertEquals("3篇", text(screen, R.id.tv_huoyue_hour));
        Object chart = screen.findViewById(R.id.leaf_chart);
        // The month chart has 30 daily points, against the week's 7.
        assertEquals(30, ((List<Line>) field(chart, "lines")).get(0).getValues().size());
        assertEquals("140", ((Axis) field(chart, "axisY")).getValues().get(5).getLabel());

        screen.findViewById(R.id.tv_course_learning_more).performClick();
        Intent more = AppRunner.nextStarted(screen, 3000);
        // The more-link passes the period as the string extra "type", with this spelling for
        // month.
        assertEquals("mouth", more.getStringExtra("type"));
        Activity videos = AppRunner.start(more);
        // Three month lessons, newest first, so position 2 is the ten-day-old one.
        assertEquals("擦地与蹲", row(videos, R.id.rlv_learn_video_data_body, 3, 2, R.id.tv_class_name));

        Intent course = clickItem(videos, R.id.rlv_learn_video_data_body, 2);
        assertEquals(SchoolVideoActivity.class.getName(), course.getComponent().getClassName());
        // The package id arrives as a String extra, though it was seeded as a number.
        assertEquals("1", course.getStringExtra("packageId"));
    }

    @Test
    public void weekVideosListLeavesOutOlderLessons() throws Exception {
        Activity screen = openLearningData();
        screen.findViewById(R.id.tv_course_learning_more).performClick();
        Activity videos = AppRunner.start(AppRunner.nextStarted(screen, 3000));
        // The week list has two rows only, so the ten-day-old lesson is left out and position 1 is
        // the package-2 lesson from two days ago.
        assertEquals("绘本共读", row(videos, R.id.rlv_learn_video_data_body, 2, 1, R.id.tv_class_name));
        assertEquals("2", clickItem(videos, R.id.rlv_learn_video_data_body, 1).getStringExtra("packageId"));
    }

    @Test
    public void allReadArticlesAndReopenOne() throws Exception {
        Activity screen = openLearningData();
        screen.findViewById(R.id.tv_article_learning_more).performClick();
        Activity articles = AppRunner.start(AppRunner.nextStarted(screen, 3000));
        // The all-articles list ignores the week limit, so the twenty-day-old article is at
        // position 2, and its time is the date part of its create time.
        assertEquals("睡前故事", row(articles, R.id.rlv_learn_wenzhang_data_body, 3, 2, R.id.tv_article_name));
        assertEquals("2024-04-20", row(articles, R.id.rlv_learn_wenzhang_data_body, 3, 2, R.id.tv_article_time));

        Intent article = clickItem(articles, R.id.rlv_learn_wenzhang_data_body, 2);
        assertEquals(ArticleDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The key is spelled "acticleId" and carries an int, with 0 when it is missing.
        assertEquals(3, article.getIntExtra("acticleId", 0));
    }

    @Test
    public void refusedMonthKeepsWeekAndShowsMessage() throws Exception {
        Activity screen = openLearningData();
        assertTrue(AppRunner.await(() -> text(screen, R.id.tv_huoyue_parent).equals("1.5小时"), 5000));
        // Overwrites the saved login with a token the stub server refuses, so the next request
        // fails while the screen stays open.
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        UserInfoBean.DataBean user = prefs.getUserInfo();
        user.setToken("expired");
        prefs.setLoginInfo(JSON.toJSONString(user));
        screen.findViewById(R.id.rl_learn_data_month).performClick();
        assertTrue(AppRunner.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The failed month request must leave the week totals as they were.
        assertEquals("1.5小时", text(screen, R.id.tv_huoyue_parent));
    }
}
