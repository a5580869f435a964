/*
 * Exercises the feedback screen, which each test's setUp starts after logging in. One test
 * attaches a picture through the gallery picker, types text, and checks the counters, the upload
 * and the stored feedback row. The other submits nothing and checks that the screen refuses it
 * with a toast and stores nothing.
 */
package com.zaldelia.coursepatriarch.ui.activity.else_page;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feedback screen is opened only by the old PersonCenterFragment, so it is started as that does. */
@RunWith(RobolectricTestRunner.class)
public class OpinionFeedbackActivityTest {
    private final Data data = AppRunner.server().data();
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
        screen = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), OpinionFeedbackActivity.class));
    }

    /**
     * Both tests submit through here, so the same 100 ms pause comes before every confirm tap.
     */
    private void submit() {
        AppRunner.idle(100);
        screen.findViewById(R.id.activity_opinion_feedback_confirm_btn).performClick();
    }

    @Test
    public void sendsFeedbackWithAPhoto() throws Exception {
        RecyclerView photos = screen.findViewById(R.id.activity_opinion_feedback_imgs_recycer_view);
        AppRunner.idle(200);
        // With no photos, the only cell is the add cell, which counts 0 of 3.
        assertEquals("0/3", ((TextView) photos.getChildAt(0).findViewById(R.id.photo_item_img_num_text)).getText().toString());
        File picture = File.createTempFile("feedback", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The picker returns this 3-byte file when the add cell is tapped, without any gallery UI.
        RxGalleryFinal.setPickedFiles(Collections.singletonList(picture.getPath()));
        photos.getChildAt(0).findViewById(R.id.photo_item_add_image).performClick();
        // There are then two items: the picked picture, and the add cell after it, whose counter
        // moves to 1/3.
        assertTrue(AppRunner.await(() -> photos.getAdapter().getItemCount() == 2 && photos.getChildCount() == 2, 8000));
        assertEquals("1/3", ((TextView) photos.getChildAt(1).findViewById(R.id.photo_item_img_num_text)).getText().toString());

        ((TextView) screen.findViewById(R.id.activity_opinion_feedback_edit)).setText("希望增加周末的课程");
        // The typed text is 9 characters, out of a limit of 500.
        assertEquals("9/500", ((TextView) screen.findViewById(R.id.activity_opinion_feedback_text_num_text)).getText().toString());
        submit();
        assertTrue(AppRunner.await(screen::isFinishing, 8000));
        JSONObject feedback = data.find("feedbacks", "content", "希望增加周末的课程");
        assertEquals(1, feedback.getIntValue("parentId"));
        String image = feedback.getString("images");
        // images must hold a URL under the test server's file path and contain no comma, so a
        // single image URL was stored.
        assertTrue(image, image.startsWith(data.fileUrl("")) && !image.contains(","));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        submit();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // No feedback row exists at all after the refused submit.
        assertEquals(0, data.table("feedbacks").size());
    }
}
