/*
 * Robolectric tests of the parent's class list: leaving a class after confirming in a popup, and
 * joining another class of the same school through the join screen, after which the list shows
 * both classes. Each test logs in as the same parent first. The class list activity is built
 * directly, and the join screen is started from the intent it fires.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyClassListActivityTest {
    /**
     * Initialised when the test instance is built, before setUp runs; the tests use it only to
     * check the stored parent-class links.
     */
    private final Data data = AppRunner.server().data();

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
    }

    private static String name(RecyclerView list, int row) {
        // Reads laid-out child views rather than adapter data, so the row must already be on
        // screen.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_class_name)).getText().toString();
    }

    @Test
    public void leavesAClassAfterConfirming() {
        Activity mine = Robolectric.buildActivity(MyClassListActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rlv_myclass_body);
        // The parent starts out in exactly one class.
        assertTrue(AppRunner.await(() -> list.getChildCount() == 1, 5000));
        assertEquals("芭蕾启蒙一班", name(list, 0));

        list.getChildAt(0).findViewById(R.id.iv_tuichu).performClick();
        // The confirmation is a popup window, found through the application's shadow as the latest
        // one shown. Its sure button removes the class, after which the stub data holds no link
        // for parent 1.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure).performClick();
        assertTrue(AppRunner.await(() -> list.getChildCount() == 0, 5000));
        assertTrue(data.where("groupParents", l -> l.getIntValue("parentId") == 1).isEmpty());
    }

    @Test
    public void joinsAnotherClassOfTheSchoolWhichThenShowsAmongMine() throws Exception {
        ActivityController<MyClassListActivity> mine = Robolectric.buildActivity(MyClassListActivity.class).setup();
        mine.get().findViewById(R.id.tv_myclass_join).performClick();
        Intent next = AppRunner.nextStarted(mine.get(), 2000);
        // The class list is paused before the join screen starts and resumed after it finishes, as
        // happens when one screen covers another; the list is checked only after the resume.
        mine.pause();
        Activity join = AppRunner.start(next);
        // Reached from the class list, the join screen hides its hint view and offers only the one
        // class of the school not yet joined.
        assertEquals(View.GONE, join.findViewById(R.id.cl_tishi).getVisibility());
        RecyclerView others = join.findViewById(R.id.rlv_joinclass_body);
        assertTrue(AppRunner.await(() -> others.getChildCount() == 1, 5000));
        assertEquals("钢琴初级二班", name(others, 0));
        assertEquals(View.VISIBLE, others.getChildAt(0).getVisibility());

        join.findViewById(R.id.tv_joinclass_true).performClick();
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        others.getChildAt(0).performClick();
        // Idling 1.2 seconds between picking and confirming lets queued work run before the second
        // confirm.
        AppRunner.idle(1200);
        join.findViewById(R.id.tv_joinclass_true).performClick();
        assertTrue(AppRunner.await(join::isFinishing, 5000));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());

        mine.resume();
        RecyclerView list = mine.get().findViewById(R.id.rlv_myclass_body);
        assertTrue(AppRunner.await(() -> list.getChildCount() == 2, 5000));
        assertEquals("钢琴初级二班", name(list, 1));
        // The newly joined class reports one parent, the one who just joined.
        assertEquals("1位家长", ((TextView) list.getChildAt(1).findViewById(R.id.tv_my_class_list_people)).getText().toString());
    }
}
