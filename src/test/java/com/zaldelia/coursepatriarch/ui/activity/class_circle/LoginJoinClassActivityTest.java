/*
 * Robolectric tests of the class picker that a new parent reaches from the first-login profile:
 * classes toggled in the list are joined on confirm, and their names are stored with the user
 * info. The helper classes creates the parent, adds follows of schools 1 and 2 to the stub data,
 * logs in, opens the profile and then the picker, and waits for its four classes. The helper tap
 * finds a row by group name in the adapter data and clicks it.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.LoginAllClassListBean;
import com.zaldelia.coursepatriarch.ui.adapter.LoginJoinClassListAdapter;
import com.zaldelia.coursepatriarch.ui.activity.my.MyInfoLoginActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Data;

import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.click;
import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.newParent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginJoinClassActivityTest {
    /**
     * Application context used to build intents and to read the stored user info.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        app = RuntimeEnvironment.getApplication();
    }

    /** A new parent following schools 1 and 2 opens the class list from the first-login profile. */
    private Activity classes(String phone) throws Exception {
        JSONObject parent = newParent(phone, "123456");
        Data data = AppRunner.server().data();
        // Both follows are inserted while holding the data object's lock, so they go in as one
        // step for any other code that synchronizes on it.
        synchronized (data) {
            for (int school = 1; school <= 2; school++) {
                JSONObject follow = new JSONObject();
                follow.put("parentId", parent.getIntValue("id"));
                follow.put("mechanismId", school);
                data.insert("follows", follow);
            }
        }
        // The login comes after the follows are written and before the profile opens, so both
        // screens load as this parent.
        AppRunner.loginAs(phone, "123456");
        Activity profile = AppRunner.start(new Intent(app, MyInfoLoginActivity.class));
        click(profile, R.id.ctv_baji);
        Activity screen = AppRunner.start(AppRunner.nextStarted(profile, 5000));
        RecyclerView list = screen.findViewById(R.id.rlv_joinclass_body);
        // Four rows is the expected total for the two followed schools. The helper returns only
        // after they are there, so callers can tap rows by name.
        assertTrue(AppRunner.await(() -> list.getAdapter().getItemCount() == 4, 5000));
        return screen;
    }

    /** Scrolls the row of the class into view and taps it. */
    private static void tap(Activity screen, String groupName) {
        RecyclerView list = screen.findViewById(R.id.rlv_joinclass_body);
        List<LoginAllClassListBean.DataBean.ListBean> rows = ((LoginJoinClassListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getGroupName().equals(groupName)) {
                // Scrolling and idling once makes the list bind a view holder at i, which a row
                // off screen may lack; a name that matches no row leaves nothing clicked.
                list.scrollToPosition(i);
                AppRunner.idle(0);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
    }

    @Test
    public void pickedClassesAreJoinedAndStored() throws Exception {
        Activity screen = classes("13700000501");
        tap(screen, "钢琴初级二班");
        tap(screen, "自然拼读A班");
        click(screen, R.id.tv_joinclass_true);

        // Confirming finishes the screen after the join; the stored class names follow the tap
        // order, joined by commas.
        assertTrue(AppRunner.await(screen::isFinishing, 5000));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals("钢琴初级二班,自然拼读A班", SharedPreferenceUtils.getInstance(app).getUserInfo().getClassNames());
    }

    @Test
    public void onlyClassesLeftPickedAreJoined() throws Exception {
        Activity screen = classes("13700000502");
        // Confirming with nothing picked only shows a prompt toast and keeps the screen open.
        click(screen, R.id.tv_joinclass_true);
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());

        tap(screen, "芭蕾启蒙一班");
        tap(screen, "绘本阅读B班");
        // Tapping a class a second time unpicks it, so only the other class is joined. The check
        // reads this parent's links in the stub data and expects exactly one, to group 4.
        tap(screen, "芭蕾启蒙一班");
        click(screen, R.id.tv_joinclass_true);
        assertTrue(AppRunner.await(screen::isFinishing, 5000));
        JSONObject parent = AppRunner.server().data().find("parents", "phone", "13700000502");
        List<JSONObject> links = AppRunner.server().data().where("groupParents", l -> l.getIntValue("parentId") == parent.getIntValue("id"));
        assertEquals(1, links.size());
        assertEquals(4, links.get(0).getIntValue("groupId"));
    }
}
