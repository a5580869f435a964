/*
 * Robolectric tests that drive the app's school moments screens as a logged-in parent and check
 * both the views and the stub server's tables. Each test gets a fresh app process, permissions and
 * a login from setUp, then reaches its screen through moments(), open() or a direct intent.
 * Screens are started by hand from the intents the app fires, because Robolectric does not follow
 * them. The helpers pick(), publish() and row() stand in for the media picker, the publish flow
 * and scrolling a list. Tests that add posts remove them again in a finally block.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.DongTaiListBean;
import com.zaldelia.coursepatriarch.beans.DongTaiZanListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.service.MyService;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.PublishDynamicActivity;
import com.zaldelia.coursepatriarch.ui.activity.else_page.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import me.bzcoder.mediapicker.MediaPickerActivity;
import me.bzcoder.mediapicker.SmartMediaPicker;
import stubserver.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school moments: browse, read, like, comment, publish, mine, video. */
@RunWith(RobolectricTestRunner.class)
public class SchoolMomentsTest {
    /**
     * Stub server tables that the app's requests read and change. Most reads and writes below lock
     * on this object, so the test and the server's handling of a request do not touch a table at
     * the same time.
     */
    private final Data data = AppRunner.server().data();

    @Before
    public void setUp() throws Exception {
        // Order matters here: the new process comes first, then the permissions the screens check,
        // then the login whose parent account sees the 芭蕾启蒙一班 moments.
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
    }

    @Test
    public void browseMomentsFromSchoolHomeThenLikeAndUnlike() throws Exception {
        // moments() has already waited for the list to hold rows, so the adapter data below is
        // loaded.
        Activity news = moments().get();
        RecyclerView list = news.findViewById(R.id.school_news_body);
        List<DongTaiListBean.DataBean.RecordsBean> shown = ((BaseQuickAdapter) list.getAdapter()).getData();
        // newest first; the moment shown only to 钢琴初级二班 stays hidden from a parent of 芭蕾启蒙一班
        assertEquals(4, shown.size());
        assertEquals("钢琴初级二班课堂小视频。", shown.get(0).getWordDescription());
        // Row 0 is the video moment, so its play overlay is visible.
        assertTrue(row(list, 0).findViewById(R.id.iv_video_play).isShown());
        View row = row(list, 3);
        assertEquals("教师节快乐！感谢每一位老师的辛勤付出。", text(row, R.id.tv_dongtai_text));
        assertEquals("赵志强" + news.getString(R.string.dongtai_zan_name), text(row, R.id.tv_dianzan_name));

        // Row 3 is post 1. Liking it adds a postLikes row for parentId 1, which like(1) polls for.
        // The liker name then becomes 王晓梅, so the current parent's name is shown at the front.
        row.findViewById(R.id.ll_dongtai_like).performClick();
        assertTrue(AppRunner.await(() -> like(1) != null, 5000));
        // The row is fetched again after each click because a rebind can give the position a new
        // view.
        assertEquals("2", text(row(list, 3), R.id.tv_dongtai_like_num));
        assertEquals("王晓梅" + news.getString(R.string.dongtai_zan_name), text(row(list, 3), R.id.tv_dianzan_name));
        row(list, 3).findViewById(R.id.ll_dongtai_like).performClick();
        // A second tap removes the like row and the count drops back from 2 to 1.
        assertTrue(AppRunner.await(() -> like(1) == null, 5000));
        assertEquals("1", text(row(list, 3), R.id.tv_dongtai_like_num));
    }

    @Test
    public void openMomentLikeSeeLikersCommentWithEmojiAndDeleteIt() throws Exception {
        Activity news = moments().get();
        // Row 1 is post 3. Its detail screen loads the post, its likes and its comments, and the
        // comment title counts the one seeded comment.
        row(news.findViewById(R.id.school_news_body), 1).performClick();
        Activity detail = AppRunner.start(AppRunner.nextStarted(news, 3000));
        assertTrue(AppRunner.await(() -> text(detail, R.id.tv_comment_title).equals("评论 1"), 5000));
        assertEquals("小雨回家一直在练新学的动作，谢谢陈老师！", text(detail, R.id.tv_dongtai_text));
        assertEquals("晓梅妈妈", text(detail, R.id.tv_user_name));

        detail.findViewById(R.id.ll_dongtai_like).performClick();
        // The detail like also works on post 3, whose seeded like count of 1 becomes 2.
        assertTrue(AppRunner.await(() -> like(3) != null, 5000));
        assertEquals("赞 2", text(detail, R.id.tv_zan_title));
        // The pause gives the like request time to settle. The refresh then reloads the likers,
        // and tapping the 赞 title switches the lower list to them.
        AppRunner.idle(1000);
        ((SmartRefreshLayout) detail.findViewById(R.id.school_news_refresh_layout)).autoRefresh();
        detail.findViewById(R.id.tv_zan_title).performClick();
        BaseQuickAdapter likers = (BaseQuickAdapter) ((RecyclerView) detail.findViewById(R.id.school_znas_body)).getAdapter();
        assertTrue(AppRunner.await(() -> likers.getItemCount() == 2, 5000));
        // The new liker is listed first, ahead of the one seeded like.
        assertEquals("王晓梅", ((DongTaiZanListBean.DataBean.RecordsBean) likers.getData().get(0)).getLikeUserName());

        // Tapping the comment count opens the bottom input. The cursor is moved to the end so that
        // an emoji lands after the typed text.
        detail.findViewById(R.id.ll_comment_num).performClick();
        AppRunner.idle(100);
        EditText edit = detail.findViewById(R.id.activity_course_detail_comment_bottom_input_edit);
        edit.setText("几点上课？");
        edit.setSelection(edit.length());
        // Opens the emoji panel. Its ViewPager's first child is the first page grid, and item 0 is
        // the emoji that gets appended.
        detail.findViewById(R.id.iv_comment_small_pic).performClick();
        AppRunner.idle(100);
        GridView emojis = (GridView) ((ViewPager) detail.findViewById(R.id.emoji_viewpage)).getChildAt(0);
        emojis.performItemClick(null, 0, 0);
        AppRunner.idle(100);
        String emoji = (String) emojis.getItemAtPosition(0);
        assertEquals("几点上课？" + emoji, edit.getText().toString());
        detail.findViewById(R.id.tv_send_true).performClick();
        RecyclerView comments = detail.findViewById(R.id.school_comment_body);
        // Sending adds the comment to the list, so the row count goes from 1 to 2 and the title
        // reads 评论 2.
        assertTrue(AppRunner.await(() -> comments.getAdapter().getItemCount() == 2, 5000));
        assertEquals("评论 2", text(detail, R.id.tv_comment_title));
        JSONObject mine = comment("几点上课？" + emoji);
        assertNotNull(mine);

        // The list is switched back to comments. Only the current parent's own comment, now at row
        // 0, shows a delete icon.
        detail.findViewById(R.id.tv_comment_title).performClick();
        View delete = row(comments, 0).findViewById(R.id.iv_delete);
        assertTrue(delete.isShown());
        assertFalse(row(comments, 1).findViewById(R.id.iv_delete).isShown());
        delete.performClick();
        assertTrue(AppRunner.await(() -> comment(mine.getString("content")) == null, 5000));
        assertTrue(AppRunner.await(() -> text(detail, R.id.tv_comment_title).equals("评论 1"), 5000));
        // The like is undone so post 3 keeps its seeded single like for the other tests.
        detail.findViewById(R.id.ll_dongtai_like).performClick();
        assertTrue(AppRunner.await(() -> like(3) == null, 5000));
    }

    @Test
    public void emptyCommentShowsItsMessageAndSendsNothing() throws Exception {
        // Opened straight on post 3 with the postId extra the detail screen reads.
        Activity detail = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), SchoolNewsDetailsActivity.class)
                .putExtra("postId", 3));
        assertTrue(AppRunner.await(() -> text(detail, R.id.tv_comment_title).equals("评论 1"), 5000));
        detail.findViewById(R.id.ll_comment_num).performClick();
        AppRunner.idle(100);
        // Sending with the input empty only shows a toast.
        detail.findViewById(R.id.tv_send_true).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The wait gives any stray request time to arrive before the comment table is counted.
        AppRunner.idle(500);
        synchronized (data) {
            assertEquals(1, data.where("postComments", c -> c.getIntValue("postId") == 3).size());
        }
    }

    @Test
    public void publishPhotosToAChosenClassThenSeeThemInTheList() throws Exception {
        ActivityController<Activity> news = moments();
        // The write icon opens the publish screen. The controller is kept so publish() can later
        // pause, stop and destroy it.
        ActivityController<Activity> publish = open(news.get(), R.id.iv_write_dongtai);
        publish.get().findViewById(R.id.tv_kejian_class).performClick();
        // The visible-to chooser opens as a popup window, so its content is found through the
        // application shadow.
        View see = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView classes = see.findViewById(R.id.rlv_cansee_body);
        // The parent's one class is the only row. Selecting it and confirming with the toolbar
        // button makes the moment visible to that class alone.
        assertTrue(AppRunner.await(() -> classes.getAdapter().getItemCount() == 1, 5000));
        assertEquals("芭蕾启蒙一班", text(row(classes, 0), R.id.iv_canse_all_title));
        row(classes, 0).performClick();
        see.findViewById(R.id.mToolbarRightText).performClick();

        // The photo files are written to the app cache dir so the picker result points at real
        // readable files.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        byte[] first = "first photo".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(dir, "a.png").toPath(), first);
        Files.write(new File(dir, "b.jpg").toPath(), "second photo".getBytes(StandardCharsets.UTF_8));
        pick(publish.get(), new File(dir, "a.png").getPath(), new File(dir, "b.jpg").getPath());
        JSONObject post = publish(publish, "周末的舞蹈小课堂");
        try {
            // dataType 1 marks a photo moment. visibleType 2 with visibleGroups "1" means it is
            // shown only to the chosen class.
            assertEquals(1, post.getIntValue("dataType"));
            assertEquals(2, post.getIntValue("visibleType"));
            assertEquals("1", post.getString("visibleGroups"));
            String[] urls = post.getString("dataUrl").split(",");
            assertEquals(2, urls.length);
            // Fetching the uploaded URL shows that the stub storage holds the exact picked bytes.
            // Here the second URL serves a.png's content.
            assertArrayEquals(first, fetch(urls[1]));

            // Pausing and resuming the moments screen makes it reload, so the list grows from 4 to
            // 5 rows with the new moment on top.
            news.pause().resume();
            RecyclerView list = news.get().findViewById(R.id.school_news_body);
            assertTrue(AppRunner.await(() -> list.getAdapter().getItemCount() == 5, 5000));
            assertEquals("周末的舞蹈小课堂", text(row(list, 0), R.id.tv_dongtai_text));
            assertEquals(2, ((RecyclerView) row(list, 0).findViewById(R.id.rlv_dongtai_pic_body)).getAdapter().getItemCount());
        } finally {
            synchronized (data) {
                // Removing the post puts the posts table back to its seeded rows for later tests.
                data.table("posts").remove(post);
            }
        }
    }

    @Test
    public void publishCompressedVideoThroughOssThenPreviewAndPlayIt() throws Exception {
        ActivityController<Activity> news = moments();
        ActivityController<Activity> publish = open(news.get(), R.id.iv_write_dongtai);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dance.mp4");
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            file.write("dance".getBytes(StandardCharsets.UTF_8));
            // setLength grows the file to 51 MB without writing every byte. Only the first five
            // bytes hold content.
            file.setLength(51L << 20); // over the 50 MB above which the app compresses
        }
        // Registers a frame at time 1 for this path, so the shadow metadata retriever returns a
        // bitmap when the app reads the video.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        pick(publish.get(), video.getPath());
        RecyclerView media = publish.get().findViewById(R.id.photoRecyclerView);
        // The wait is long because the video goes through a longer upload path. The two items are
        // the uploaded video and the trailing add cell.
        assertTrue(AppRunner.await(() -> media.getAdapter().getItemCount() == 2, 20000));
        String url = (String) ((BaseQuickAdapter) media.getAdapter()).getData().get(0);
        assertTrue(url, url.startsWith("http://oss.media.example/Video_"));
        byte[] stored = fetch(url);
        // The stored object has the full 51L << 20 = 53477376 bytes and starts with the written
        // "dance".
        assertEquals(51L << 20, stored.length);
        assertEquals("dance", new String(stored, 0, 5, StandardCharsets.UTF_8));
        // Tapping the play icon on the uploaded cell starts VideoPlayActivity with the uploaded
        // URL as its videoUrl extra.
        row(media, 0).findViewById(R.id.ivUploadPlay).performClick();
        Intent preview = shadowOf(publish.get()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(url, preview.getStringExtra("videoUrl"));

        JSONObject post = publish(publish, "舞蹈汇报演出视频");
        try {
            // dataType 2 marks a video moment. No class was chosen in this test, so visibleType is
            // 1.
            assertEquals(2, post.getIntValue("dataType"));
            assertEquals(url, post.getString("dataUrl"));
            assertEquals(1, post.getIntValue("visibleType"));
            // The post also carries a preview image URL, and the stub storage serves something
            // non-empty there.
            assertTrue(fetch(post.getString("videoSimpleShowUrl")).length > 0);
            news.pause().resume();
            RecyclerView list = news.get().findViewById(R.id.school_news_body);
            List<DongTaiListBean.DataBean.RecordsBean> shown = ((BaseQuickAdapter) list.getAdapter()).getData();
            assertTrue(AppRunner.await(() -> shown.get(0).getWordDescription().equals("舞蹈汇报演出视频"), 5000));
            row(list, 0).performClick();
            Activity detail = AppRunner.start(AppRunner.nextStarted(news.get(), 3000));
            SuperPlayerView player = detail.findViewById(R.id.superVodPlayerView);
            // The detail screen of a video moment shows the player and starts playing the posted
            // URL.
            assertTrue(AppRunner.await(() -> player.isShown() && player.getPlayState() == SuperPlayerConst.PLAYSTATE_PLAY, 5000));
        } finally {
            synchronized (data) {
                data.table("posts").remove(post);
            }
        }
    }

    @Test
    public void emptyMomentShowsItsMessageAndPublishesNothing() throws Exception {
        Activity publish = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class));
        // The size is taken before the tap so that any insert would show up as a difference.
        int before = data.table("posts").size();
        publish.findViewById(R.id.mToolbarRightText).performClick();
        assertEquals("请输入动态内容或选择图片", ShadowToast.getTextOfLatestToast());
        AppRunner.idle(500);
        // The screen stays open because publishing was refused.
        assertFalse(publish.isFinishing());
        assertEquals(before, data.table("posts").size());
    }

    @Test
    public void myMomentsShowTheirClassesAndOneIsDeleted() throws Exception {
        JSONObject mine = new JSONObject();
        // The seeded post 3 is copied, and its text, class-only visibility and a current
        // createTime are replaced so it sorts first in the parent's own list.
        mine.putAll(data.find("posts", "id", 3));
        mine.put("wordDescription", "只给一班看的练习视频");
        mine.put("visibleType", 2);
        mine.put("visibleGroups", "1");
        mine.put("createTime", Data.now());
        synchronized (data) {
            data.insert("posts", mine);
        }
        // The user avatar on the moments screen opens the parent's own moments: the copy plus the
        // seeded post 3.
        Activity my = open(moments().get(), R.id.civ_user_head).get();
        RecyclerView list = my.findViewById(R.id.school_news_body);
        assertTrue(AppRunner.await(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("只给一班看的练习视频", text(row(list, 0), R.id.tv_dongtai_text));
        // In this list, tv_dianzan_name shows who may see the moment: the class name for
        // class-only visibility and 公开 for public.
        assertEquals("芭蕾启蒙一班", text(row(list, 0), R.id.tv_dianzan_name));
        assertEquals("公开", text(row(list, 1), R.id.tv_dianzan_name));

        // Deleting the first row removes it from the list, and the server no longer finds the post
        // under the copy's id.
        row(list, 0).findViewById(R.id.ll_dongtai_delete).performClick();
        assertTrue(AppRunner.await(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("小雨回家一直在练新学的动作，谢谢陈老师！", text(row(list, 0), R.id.tv_dongtai_text));
        synchronized (data) {
            assertNull(data.find("posts", "id", mine.get("id")));
        }
    }

    @Test
    public void interactionsOnMyMomentsListLikesAndCommentsOfOthers() throws Exception {
        Activity my = open(moments().get(), R.id.civ_user_head).get();
        // This entry switches the screen to its message list: other parents' comments and likes on
        // the current parent's moments.
        my.findViewById(R.id.rl_my_collect_article).performClick();
        RecyclerView news = my.findViewById(R.id.school_xiaoxi_body);
        assertTrue(news.isShown());
        assertTrue(AppRunner.await(() -> news.getAdapter().getItemCount() == 2, 5000));
        assertEquals("小雨真棒！", text(row(news, 0), R.id.tv_dongtai_text));
        // A like shows as the liker's name plus the people_give_zan string, with the name again in
        // the user field.
        assertEquals("赵志强" + my.getString(R.string.people_give_zan), text(row(news, 1), R.id.tv_dongtai_text));
        assertEquals("赵志强", text(row(news, 1), R.id.tv_user_name));
    }

    @Test
    public void videoPlaysFullScreenWithThePlayService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The screen plays the URL from its videoUrl extra as soon as it starts.
        Activity play = AppRunner.start(new Intent(app, VideoPlayActivity.class).putExtra("videoUrl", "http://oss.media.example/lesson.mp4"));
        SuperPlayerView player = play.findViewById(R.id.activity_video_play_super_layer_view);
        assertEquals(SuperPlayerConst.PLAYSTATE_PLAY, player.getPlayState());
        // Starting playback also starts MyService, which is the next service the application
        // shadow records.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        player.findViewById(R.id.iv_fullscreen).performClick();
        assertEquals(SuperPlayerConst.PLAYMODE_FULLSCREEN, player.getPlayMode());
        // Going full screen also asks for landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
    }

    @Test
    public void aDeletedMomentShowsTheServersMessage() throws Exception {
        // Post 999 is not in the posts table, so the server answers with its own message, which
        // the screen shows as a toast.
        Activity detail = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), SchoolNewsDetailsActivity.class).putExtra("postId", 999));
        assertTrue(AppRunner.await(() -> "动态不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // a like has nothing to act on
        int likes = data.table("postLikes").size();
        // The tap is made after the failed load. The like count before and after shows that no
        // like is stored.
        detail.findViewById(R.id.ll_dongtai_like).performClick();
        AppRunner.idle(300);
        assertEquals(likes, data.table("postLikes").size());
    }

    /** From the launcher to the school home, then its "more" moments link. */
    private ActivityController<Activity> moments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent starts the splash screen, whose next started intent leads to the
        // main screen.
        Activity splash = AppRunner.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity main = AppRunner.start(AppRunner.nextStarted(splash, 5000));
        View more = main.findViewById(R.id.tv_dongtai_more);
        // The "more" link is only shown once the school home has loaded, so the click waits for
        // it.
        assertTrue(AppRunner.await(more::isShown, 5000));
        ActivityController<Activity> news = open(main, R.id.tv_dongtai_more);
        assertEquals(SchoolNewsActivity.class, news.get().getClass());
        RecyclerView list = news.get().findViewById(R.id.school_news_body);
        // Returning only once the list has rows lets the tests read adapter data right away.
        assertTrue(AppRunner.await(() -> list.getAdapter().getItemCount() > 0, 5000));
        return news;
    }

    /** Taps the view and starts the screen it opens, as Android does. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Intent next = AppRunner.nextStarted(from, 3000);
        // The component name is turned back into a class so any target screen can be built.
        // setup() takes it through create, start and resume.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
    }

    /** The user picks the files in the media picker that the add cell opens; the screen gets its result. */
    private static void pick(Activity screen, String... paths) {
        // The stubbed picker hands back these paths instead of asking the user.
        SmartMediaPicker.setPickedFiles(Arrays.asList(paths));
        RecyclerView photos = screen.findViewById(R.id.photoRecyclerView);
        // The add cell is always the last item of the media list, so its position is the item
        // count minus one.
        row(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.ivPhoto).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, request).setup().get();
        // The picker is run with the request intent, and its result is fed back to the screen
        // under that request, which delivers it to the screen's result handling.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Publishes with the text, waiting first for the uploads' spinner to close; returns the new moment. */
    private JSONObject publish(ActivityController<Activity> publish, String words) {
        FragmentActivity screen = (FragmentActivity) publish.get();
        // The loading dialog covers the uploads, so publishing waits for it to go away, for up to
        // 20 seconds.
        assertTrue(AppRunner.await(() -> screen.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null, 20000));
        ((EditText) screen.findViewById(R.id.etDynamicContent)).setText(words);
        screen.findViewById(R.id.mToolbarRightText).performClick();
        // A successful publish finishes the screen and shows 发布成功.
        assertTrue(AppRunner.await(screen::isFinishing, 5000));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The screen is destroyed so the finished activity does not outlive the test.
        publish.pause().stop().destroy();
        synchronized (data) {
            // The new moment is looked up by its text. The result is null if the server stored
            // none.
            return data.find("posts", "wordDescription", words);
        }
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body served at the URL into memory.
            return in.readAllBytes();
        }
    }

    /**
     * Returns the first like on the given post from parentId 1, or null if there is none. Tests
     * poll this to wait for a like or an unlike to reach the server.
     */
    private JSONObject like(int postId) {
        synchronized (data) {
            return data.where("postLikes", l -> l.getIntValue("postId") == postId && l.getIntValue("parentId") == 1)
                    .stream().findFirst().orElse(null);
        }
    }

    /**
     * Returns the comment with exactly this text, or null once it is deleted.
     */
    private JSONObject comment(String content) {
        synchronized (data) {
            return data.find("postComments", "content", content);
        }
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first and letting the main looper run for 100 ms makes sure the position has a
        // laid-out holder. The assertion fails if it still has none.
        list.scrollToPosition(position);
        AppRunner.idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
