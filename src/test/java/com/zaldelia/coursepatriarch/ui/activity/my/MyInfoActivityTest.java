/*
 * Tests MyInfoActivity and BindPhoneActivity signed in as 13800000001, the parent with id 1 on the
 * stub server. One test edits the profile from the person centre and saves it. Another joins a
 * class from the profile and checks it on resume. A third changes the bound phone through an
 * old-phone step and a new-phone step. Typing and clicking come from SecondLoginActivityTest,
 * while field, pickAvatar and scroll come from MyInfoLoginActivityTest. Results are checked both
 * in the server's parents table and in the user info that SharedPreferenceUtils keeps.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.click;
import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.type;
import static com.zaldelia.coursepatriarch.ui.activity.my.MyInfoLoginActivityTest.field;
import static com.zaldelia.coursepatriarch.ui.activity.my.MyInfoLoginActivityTest.pickAvatar;
import static com.zaldelia.coursepatriarch.ui.activity.my.MyInfoLoginActivityTest.scroll;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        app = RuntimeEnvironment.getApplication();
        AppRunner.loginAs("13800000001", "123456");
    }

    @Test
    public void editsMyProfileFromMyCentre() throws Exception {
        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.menu_person_center_layout).performClick();
        AppRunner.idle(100);
        main.findViewById(R.id.tv_my_center_ziliao_text).performClick();
        Activity info = AppRunner.start(AppRunner.nextStarted(main, 2000));
        assertEquals("王晓梅", text(info, R.id.activity_my_info_name_text));
        assertEquals("芭蕾启蒙一班", text(info, R.id.ctv_baji));
        assertEquals("1988-03-12", text(info, R.id.activity_my_birth_text));
        // The region list, read by reflection from the private field, has to be loaded before the
        // location dialog is used.
        assertTrue(AppRunner.await(() -> !((List<?>) field(info, "addressDatas")).isEmpty(), 5000));

        type(info, R.id.activity_my_info_name_text, "");
        click(info, R.id.my_info_save_btn);
        // An emptied name is refused on save with this toast, which is read right after the click
        // with no wait.
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());

        File picture = new File(app.getCacheDir(), "me.jpg");
        // These known bytes are compared at the end with what the saved photo URL serves, which
        // shows the upload carried this file.
        Files.write(picture.toPath(), "me-1".getBytes(StandardCharsets.UTF_8));
        pickAvatar(info, picture);
        // The photo in userInfo becomes an http URL once the upload answers, so this wait puts the
        // upload before the save.
        assertTrue(AppRunner.await(() -> String.valueOf(((UserInfoBean.DataBean) field(info, "userInfo")).getPhoto()).startsWith("http"), 5000));
        click(info, R.id.my_info_localtion_btn);
        Dialog region = ShadowDialog.getLatestDialog();
        // Moving the province wheel and then the city wheel one row each yields 江苏省 南京市 玄武区 from
        // the stub's region data, while the area wheel stays on its first row.
        scroll(region, R.id.big_region_picker_view, 1);
        scroll(region, R.id.city_picker_view, 1);
        region.findViewById(R.id.select_region_pop_dialog_confirm_btn).performClick();
        assertEquals("江苏省 南京市 玄武区", text(info, R.id.my_info_localtion_text));
        type(info, R.id.activity_my_info_name_text, "王小梅");
        click(info, R.id.iv_my_info_man);
        click(info, R.id.my_info_save_btn);

        // A successful save finishes the screen, so waiting on isFinishing waits for the save's
        // server answer.
        assertTrue(AppRunner.await(info::isFinishing, 5000));
        JSONObject saved = AppRunner.server().data().find("parents", "phone", "13800000001");
        assertEquals("王小梅", saved.getString("parentName"));
        // The man icon is stored as sex 1.
        assertEquals(1, saved.getIntValue("sex"));
        assertEquals("江苏省 南京市 玄武区", saved.getString("provinceVal") + " " + saved.getString("cityVal") + " " + saved.getString("areaVal"));
        assertArrayEquals("me-1".getBytes(StandardCharsets.UTF_8), new URL(saved.getString("photo")).openStream().readAllBytes());
        assertEquals("南京市", SharedPreferenceUtils.getInstance(app).getUserInfo().getCityVal());
        // MainActivity, still running underneath, shows the new name once it refreshes, hence a
        // wait instead of a direct read.
        assertTrue(AppRunner.await(() -> "王小梅".equals(text(main, R.id.tv_my_name)), 3000));
    }

    @Test
    public void joinedClassShowsOnReturn() throws Exception {
        // Built with Robolectric directly so the controller can later pause and resume this same
        // instance.
        ActivityController<MyInfoActivity> controller = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity info = controller.get();
        click(info, R.id.ctv_baji);
        Activity join = AppRunner.start(AppRunner.nextStarted(info, 2000));
        RecyclerView list = join.findViewById(R.id.rlv_joinclass_body);
        assertTrue(AppRunner.await(() -> list.getChildCount() == 1, 5000));
        assertEquals("钢琴初级二班(启航艺术培训学校)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_class_name)).getText().toString());
        // The row is selected first and then confirmed with tv_joinclass_true, which finishes the
        // join screen.
        list.getChildAt(0).performClick();
        click(join, R.id.tv_joinclass_true);
        assertTrue(AppRunner.await(join::isFinishing, 5000));
        // Pausing and resuming stand in for returning from the join screen; the class text then
        // lists the old and the joined class, separated by a comma.
        controller.pause().resume();
        assertEquals("芭蕾启蒙一班,钢琴初级二班", text(info, R.id.ctv_baji));
    }

    /** Types the phone, asks for a code and types the code that the server sent to it. */
    private static void phoneAndCode(Activity screen, String phone) {
        type(screen, R.id.original_phone_edit, phone);
        click(screen, R.id.get_validate_code_btn);
        // codeFor stays null until the server has sent a code to this phone, so the wait puts the
        // request before the typing.
        assertTrue(AppRunner.await(() -> AppRunner.server().data().codeFor(phone) != null, 5000));
        type(screen, R.id.validate_code_edit, AppRunner.server().data().codeFor(phone));
    }

    @Test
    public void changesTheBoundPhoneInTwoSteps() throws Exception {
        Activity old = AppRunner.start(new Intent(app, BindPhoneActivity.class));
        type(old, R.id.original_phone_edit, "13800000002");
        type(old, R.id.validate_code_edit, "1234");
        click(old, R.id.bind_phone_next_btn);
        // A phone other than the logged-in account's fails the first step with this toast.
        assertTrue(AppRunner.await(() -> "原手机号不正确".equals(ShadowToast.getTextOfLatestToast()), 5000));
        phoneAndCode(old, "13800000001");
        click(old, R.id.bind_phone_next_btn);
        // Passing the first step starts the confirm page, flagged by isBindConfirmPage, and
        // finishes the old-phone screen.
        Intent next = AppRunner.nextStarted(old, 5000);
        assertTrue(next.getBooleanExtra("isBindConfirmPage", false));
        assertTrue(old.isFinishing());

        Activity confirm = AppRunner.start(next);
        assertEquals("新手机号", text(confirm, R.id.original_phone_label));
        type(confirm, R.id.original_phone_edit, "13800000003");
        click(confirm, R.id.get_validate_code_btn);
        // 13800000003 belongs to an existing account, so asking for a code for it is refused.
        assertTrue(AppRunner.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 5000));
        phoneAndCode(confirm, "13900000001");
        click(confirm, R.id.bind_phone_next_btn);
        assertTrue(AppRunner.await(confirm::isFinishing, 5000));
        // The new phone is written both to parent 1 on the server and to the locally stored user
        // info.
        assertEquals("13900000001", AppRunner.server().data().find("parents", "id", 1).getString("phone"));
        assertEquals("13900000001", SharedPreferenceUtils.getInstance(app).getUserInfo().getPhone());
    }
}
