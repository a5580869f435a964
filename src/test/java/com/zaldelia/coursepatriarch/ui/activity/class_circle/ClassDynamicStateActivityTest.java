/*
 * Exercises the class dynamics screen for class 1 of mechanism 1 as a signed-in parent: label tabs
 * that filter dynamics, likes, comments and replies, the picture viewer, video playback and
 * sharing. A tab layout and pager show 全部 plus one page per server label, and page() reaches a
 * page's list through the pager adapter. child() scrolls each row into place and waits for it
 * before any view in it is read. Results are checked against the server tables in data.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tencent.liteav.demo.play.service.MyService;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.else_page.VideoPlayActivity;
import com.zaldelia.coursepatriarch.view.dialog.ImageDialog;
import com.zaldelia.coursepatriarch.view.dialog.SharePopDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Class dynamics, opened with the extras ClassGroupFragment's 班级动态 button passes (see ClassGroupFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class ClassDynamicStateActivityTest {
    private Application app;
    private Data data;
    /**
     * Set by open() or directly by a test; page, send and the assertions all read it.
     */
    private ClassDynamicStateActivity screen;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
        app = RuntimeEnvironment.getApplication();
        data = AppRunner.server().data();
        AppRunner.bindable(MyService.class);
    }

    private void open() throws Exception {
        screen = (ClassDynamicStateActivity) AppRunner.start(new Intent(app, ClassDynamicStateActivity.class)
                .putExtra("classId", "1").putExtra("mechanismId", "1"));
        // page(0) stays null until the pager has an adapter and the first fragment has a view, so
        // the wait covers both loading steps, with up to 8 s.
        assertTrue(AppRunner.await(() -> page(0) != null && page(0).getAdapter().getItemCount() > 0, 8000));
    }

    /** The dynamics list of the pager's page. */
    private RecyclerView page(int index) {
        ViewPager pager = screen.findViewById(R.id.common_view_pager);
        if (pager.getAdapter() == null) {
            return null;
        }
        // instantiateItem returns the fragment for that position; its view stays null until the
        // fragment is created.
        View page = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
        return page == null ? null : page.findViewById(R.id.common_recycler_view);
    }

    private static View child(RecyclerView list, int position, int id) {
        // Scrolls so that a holder exists for the position. An id of 0 returns the whole row, and
        // any other id returns the view inside it.
        list.scrollToPosition(position);
        AppRunner.await(() -> list.findViewHolderForAdapterPosition(position) != null, 3000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) child(list, position, id)).getText().toString();
    }

    private void send(String text) {
        // Idles first so the input opened by the previous click is ready, then fills it and
        // presses send.
        AppRunner.idle(100);
        ((EditText) screen.findViewById(R.id.activity_course_detail_comment_bottom_input_edit)).setText(text);
        screen.findViewById(R.id.activity_course_detail_comment_bottom_sent_btn).performClick();
    }

    private List<JSONObject> comments() {
        // All comment rows of dynamic 1 in stored order. Four rows exist at the start, so the
        // comment and the reply added later are at indexes 4 and 5.
        return data.where("dynamicComments", c -> c.getIntValue("dynamicId") == 1);
    }

    @Test
    public void labelsFilterTheDynamicsAndALikeTogglesOnTheServer() throws Exception {
        open();
        TabLayout tabs = screen.findViewById(R.id.common_tab_layout);
        // One tab per server label, plus 全部 at index 0.
        assertEquals(data.table("dynamicLabels").size() + 1, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("作业", tabs.getTabAt(2).getText().toString());
        assertEquals(2, page(0).getAdapter().getItemCount());

        RecyclerView all = page(0);
        // Row 0 is dynamic 2. Liking it raises the count from 1 to 2 and stores one like from
        // parent 1.
        child(all, 0, R.id.class_dynamic_state_comment_collect_btn).performClick();
        assertTrue(AppRunner.await(() -> text(all, 0, R.id.class_dynamic_state_comment_collect_num_text).equals("2"), 5000));
        assertEquals("2人觉得很赞", text(all, 0, R.id.class_dynamic_state_list_item_like_text));
        assertEquals(1, data.where("dynamicLikes", l -> l.getIntValue("dynamicId") == 2 && l.getIntValue("parentId") == 1).size());
        // A second tap unlikes it: the count returns to 1 and no like rows remain for dynamic 2.
        child(all, 0, R.id.class_dynamic_state_comment_collect_btn).performClick();
        assertTrue(AppRunner.await(() -> text(all, 0, R.id.class_dynamic_state_comment_collect_num_text).equals("1"), 5000));
        assertTrue(data.where("dynamicLikes", l -> l.getIntValue("dynamicId") == 2).isEmpty());

        // The 作业 tab shows a single dynamic.
        tabs.getTabAt(2).select();
        RecyclerView homework = page(2);
        assertTrue(AppRunner.await(() -> homework != null && homework.getAdapter().getItemCount() == 1, 5000));
        assertEquals("回家练习基本站姿十分钟。", text(homework, 0, R.id.class_dynamic_state_image_list_item_content));

        // The pager detaches a page two tabs away and attaches it again on return.
        ViewPager pager = screen.findViewById(R.id.common_view_pager);
        android.support.v4.app.Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // commitNow runs each transaction at once, so the detach is complete before the attach.
        screen.getSupportFragmentManager().beginTransaction().detach(first).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(first).commitNow();
        tabs.getTabAt(0).select();
        // After reattaching, page 0 must show its two rows again.
        assertTrue(AppRunner.await(() -> page(0) != null && page(0).getAdapter().getItemCount() == 2, 5000));
    }

    @Test
    public void commentsExpandAndACommentAndAReplyGoInTheirPlaces() throws Exception {
        open();
        RecyclerView all = page(0);
        // Row 1 has four comments but shows three until it is expanded.
        RecyclerView comments = (RecyclerView) child(all, 1, R.id.class_dynamic_state_list_item_comment_recycer_view);
        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, child(all, 1, R.id.class_dynamic_state_comment_all_btn).getVisibility());
        // Expanding shows all four comments and changes the button text to 收起全部评论.
        child(all, 1, R.id.class_dynamic_state_comment_all_btn).performClick();
        assertTrue(AppRunner.await(() -> comments.getAdapter().getItemCount() == 4, 5000));
        assertEquals("收起全部评论", text(all, 1, R.id.class_dynamic_state_comment_all_text));

        child(all, 1, R.id.class_dynamic_state_comment_comment_btn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_course_detail_bottom_comment_input_root_layout).getVisibility());
        // Empty input is refused with a toast.
        send("");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        send("下周见！");
        // A plain comment becomes the fifth row with relatedId 0, and the count label reads 5.
        assertTrue(AppRunner.await(() -> comments().size() == 5, 5000));
        assertTrue(AppRunner.await(() -> text(all, 1, R.id.class_dynamic_state_comment_num_text).equals("5"), 3000));
        assertEquals(0, comments().get(4).getIntValue("relatedId"));

        // Tapping the first comment turns the next send into a reply, and the hint names the
        // person being answered.
        child(comments, 0, 0).performClick();
        assertEquals("回复晓梅妈妈", ((EditText) screen.findViewById(R.id.activity_course_detail_comment_bottom_input_edit)).getHint().toString());
        send("记得带舞鞋。");
        assertTrue(AppRunner.await(() -> comments().size() == 6, 5000));
        // The reply stores relatedId 1, unlike the plain comment's 0.
        assertEquals(1, comments().get(5).getIntValue("relatedId"));
        // the list is bound anew when the answer comes: look the comments up again until they show
        assertTrue(AppRunner.await(() -> ((RecyclerView) child(all, 1, R.id.class_dynamic_state_list_item_comment_recycer_view))
                .getAdapter().getItemCount() == 6, 5000));
        RecyclerView shown = (RecyclerView) child(all, 1, R.id.class_dynamic_state_list_item_comment_recycer_view);
        // The reply's text sits at position 1 of the rebound list.
        assertTrue(((TextView) child(shown, 1, R.id.comment_list_item_comment_content_text)).getText().toString().contains("记得带舞鞋。"));
    }

    @Test
    public void bigImagesPageTheVideoPlaysAndTheShareGoesOut() throws Exception {
        // Mounted external storage is needed for the saves to DCIM and Pictures.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        // A 40×60 JPEG encoded with ImageIO serves as both pictures; its byte size is compared
        // after saving.
        ImageIO.write(new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        // Length of the file URL prefix: data.store returns a full URL, and cutting this prefix
        // off leaves the relative path that picture holds.
        int files = data.fileUrl("").length();
        // Dynamic 2 gets its two pictures as a comma-separated list.
        data.find("classDynamics", "id", 2).put("picture", data.store("a.jpg", jpg.toByteArray()).substring(files)
                + "," + data.store("b.jpg", jpg.toByteArray()).substring(files));
        // A video dynamic in label 3 of group 1. It ends up at row 0 and moves dynamic 2 to row 1,
        // as the later taps assume.
        JSONObject video = new JSONObject();
        video.put("groupId", 1);
        video.put("labelId", 3);
        video.put("labelName", "活动");
        video.put("createTime", "2024-11-01 10:00:00");
        video.put("content", "汇报演出彩排。");
        video.put("name", "陈老师");
        video.put("video", "rehearsal.mp4");
        video.put("videoCover", "rehearsal.jpg");
        data.insert("classDynamics", video);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // An installed QQ package puts it into the share menu; menu entry 1 is used later.
        shadowOf(app.getPackageManager()).installPackage(qq);
        open();
        RecyclerView all = page(0);

        RecyclerView pictures = (RecyclerView) child(all, 1, R.id.class_dynamic_state_image_list_item_image_recycer_view);
        // Tapping the second picture opens the viewer on it, so the counter reads 2/2.
        child(pictures, 1, 0).performClick();
        AppRunner.idle(300);
        // The viewer is a dialog fragment, found among the screen's fragments after idling.
        ImageDialog big = (ImageDialog) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImageDialog).findFirst().orElse(null);
        assertEquals("2/2", ((TextView) big.getDialog().findViewById(R.id.image_dialog_current_page_text)).getText().toString());
        // the viewer downloads each picture from its address (native graphics, see robolectric.properties): it shows
        // without the spinner, and saving copies the download
        assertTrue(AppRunner.await(() -> big.getChildFragmentManager().getFragments().stream().allMatch(page ->
                page.getView().findViewById(R.id.simple_scale_img_load_img).getVisibility() == View.GONE), 5000));
        for (android.support.v4.app.Fragment page : big.getChildFragmentManager().getFragments()) {
            assertTrue(((SubsamplingScaleImageView) page.getView().findViewById(R.id.simple_image_dialog_image_scale_view)).hasImage());
            assertEquals(null, page.getView().findViewById(R.id.simple_scale_img_load_img).getAnimation());
        }
        // Saving writes the downloaded bytes to DCIM, so the first file there has the JPEG's size.
        big.getDialog().findViewById(R.id.image_dialog_download_btn).performClick();
        assertTrue(AppRunner.await(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals(jpg.size(), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles()[0].length());
        big.getDialog().findViewById(R.id.image_dialog_back_btn).performClick();

        // The video cover in row 0 starts VideoPlayActivity with the full file URL of
        // rehearsal.mp4.
        child(all, 0, R.id.class_dynamic_state_video_list_item_video_image).performClick();
        Intent play = AppRunner.nextStarted(screen, 1000);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(data.fileUrl("rehearsal.mp4"), play.getStringExtra("videoUrl"));

        // The share icon on the video row opens SharePopDialog, and entry 1 of its menu leads to
        // the 分享成功 toast.
        child(all, 0, R.id.iv_share).performClick();
        assertTrue(AppRunner.await(() -> ShadowDialog.getLatestDialog() instanceof SharePopDialog && ShadowDialog.getLatestDialog().isShowing(), 3000));
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_revycer_view);
        child(menu, 1, 0).performClick();
        assertTrue(AppRunner.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 3000));

        // On the picture row, share shows a popup whose download action copies the text and saves
        // the pictures.
        child(all, 1, R.id.iv_share).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_downlad_image).performClick();
        assertEquals("文字已复制，图片已保存到手机", ShadowToast.getTextOfLatestToast());
        // The folder path is the Pictures path with "test" appended directly, with no separator.
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "test");
        // each picture is saved there and handed to the gallery's scanner
        assertTrue(AppRunner.await(() -> shadowOf(app).getBroadcastIntents().stream()
                .filter(scan -> scan.getData() != null).map(scan -> new File(scan.getData().getPath()))
                .filter(picture -> picture.isFile() && picture.getParentFile().equals(gallery)).count() == 2, 5000));
    }

    @Test
    public void aClassTheParentIsNotInShowsTheServersRefusal() throws Exception {
        // The parent is not in class 2, so the server's refusal is toasted and page 0 stays empty.
        screen = (ClassDynamicStateActivity) AppRunner.start(new Intent(app, ClassDynamicStateActivity.class)
                .putExtra("classId", "2").putExtra("mechanismId", "1"));
        assertTrue(AppRunner.await(() -> "您不在该班级中".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(0, page(0).getAdapter().getItemCount());
    }
}
