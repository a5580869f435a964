/*
 * Tests MyInfoLoginActivity, the profile form a newly created parent fills in, and holds the UI
 * helpers that MyInfoActivityTest imports. profile creates and logs in a fresh parent for each
 * phone and waits for the region list. field reads private fields by reflection, and pickAvatar
 * feeds a file through the media picker's result. pickBirthday sets the date dialog's wheels,
 * scroll drags a region wheel, and collect gathers views of one type from a view tree. The tests
 * save a full profile and reload it, refuse a save without a name or a birthday, and cancel
 * without saving.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.carbswang.android.numberpickerview.library.NumberPickerView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.bzcoder.mediapicker.MediaPickerActivity;
import me.bzcoder.mediapicker.SmartMediaPicker;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.click;
import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.newParent;
import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyInfoLoginActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        app = RuntimeEnvironment.getApplication();
    }

    /** The screen as SecondLoginActivity opens it after a first login, once its region list has come. */
    private Activity profile(String phone) throws Exception {
        // Each test uses its own phone, so the parent created here starts with the default
        // profile; the first test expects the default name 家长 followed by the phone's last four
        // digits.
        newParent(phone, "123456");
        AppRunner.loginAs(phone, "123456");
        Activity screen = AppRunner.start(new Intent(app, MyInfoLoginActivity.class));
        assertTrue(AppRunner.await(() -> !((List<?>) field(screen, "addressDatas")).isEmpty(), 5000));
        return screen;
    }

    static Object field(Activity screen, String name) {
        try {
            // getDeclaredField looks only at the activity's own class, so a field declared in a
            // superclass is not found; reflection failures become IllegalStateException so callers
            // need no checked exceptions.
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void pickAvatar(Activity screen, File picture) {
        // The path is set before the click so that the picker the avatar click starts hands back
        // this file.
        SmartMediaPicker.setPickedFiles(Collections.singletonList(picture.getPath()));
        click(screen, R.id.activity_my_info_header_img);
        // Taking the started intent, running MediaPickerActivity with it and passing its result
        // code and data back to the screen plays out the startActivityForResult round trip.
        Intent request = shadowOf(screen).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, request).setup().get();
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void pickBirthday(Activity screen, int... yearMonthDay) {
        click(screen, R.id.activity_my_birth_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected depth first, so the year, month and day values are applied to the
        // NumberPickers in the order they appear in the dialog's layout.
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < yearMonthDay.length; i++) {
            NumberPicker wheel = wheels.get(i);
            // The value-change listener is called directly, with the wheel's current value as the
            // old one; the wheel's own value is left as it is.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), yearMonthDay[i]);
        }
        List<TextView> buttons = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, buttons);
        // The confirm button is found by its text 确定, and get throws NoSuchElementException if no
        // TextView shows it.
        buttons.stream().filter(b -> "确定".contentEquals(b.getText())).findFirst().get().performClick();
    }

    /** A finger dragged up over a wheel of the region picker, one row per step. */
    static void scroll(Dialog dialog, int id, int rows) {
        NumberPickerView wheel = dialog.findViewById(id);
        // One row is 40 dp converted to pixels; at density 1.0 a one-row drag goes from y 300 to
        // 260, and a two-row drag to 220.
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300 - rows * row, 0));
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        // A view of the wanted type is added and not searched further, so matches nested inside a
        // match are skipped.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void completedProfileIsSavedAndComesBackFromDetailSelf() throws Exception {
        Activity screen = profile("13700000401");
        assertEquals("家长0401", text(screen, R.id.activity_my_info_name_text));
        assertEquals("选择班级", text(screen, R.id.ctv_baji));

        File picture = new File(app.getCacheDir(), "avatar.jpg");
        Files.write(picture.toPath(), "avatar-401".getBytes(StandardCharsets.UTF_8));
        pickAvatar(screen, picture);
        assertTrue(AppRunner.await(() -> String.valueOf(((UserInfoBean.DataBean) field(screen, "userInfo")).getPhoto()).startsWith("http"), 5000));
        // back from another screen, the picked photo stays
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);

        pickBirthday(screen, 1990, 6, 15);
        // Month and day are zero padded, so 6 and 15 show as 06 and 15.
        assertEquals("1990-06-15", text(screen, R.id.activity_my_birth_text));
        click(screen, R.id.my_info_localtion_btn);
        Dialog region = ShadowDialog.getLatestDialog();
        scroll(region, R.id.big_region_picker_view, 1);
        scroll(region, R.id.city_picker_view, 1);
        region.findViewById(R.id.select_region_pop_dialog_confirm_btn).performClick();
        assertEquals("江苏省 南京市 玄武区", text(screen, R.id.my_info_localtion_text));

        type(screen, R.id.activity_my_info_name_text, "李静");
        click(screen, R.id.iv_my_info_man);
        click(screen, R.id.my_info_save_btn);
        // Saving starts MainActivity and finishes the form, and the chosen city is kept in the
        // stored user info.
        Intent next = AppRunner.nextStarted(screen, 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("南京市", SharedPreferenceUtils.getInstance(app).getUserInfo().getCityVal());

        JSONObject saved = AppRunner.server().data().find("parents", "phone", "13700000401");
        // The photo bytes saved on the server still match the picked file, so the earlier pause
        // and resume did not lose it.
        assertArrayEquals("avatar-401".getBytes(StandardCharsets.UTF_8), new URL(saved.getString("photo")).openStream().readAllBytes());
        // Clearing the stored user info makes the reopened form fill itself from the server, which
        // the following checks of name, birthday, region and sex rely on.
        SharedPreferenceUtils.getInstance(app).setUserInfo(null);
        Activity again = AppRunner.start(new Intent(app, MyInfoLoginActivity.class));
        assertTrue(AppRunner.await(() -> "李静".equals(text(again, R.id.activity_my_info_name_text)), 5000));
        assertEquals("1990-06-15", text(again, R.id.activity_my_birth_text));
        assertEquals("江苏省 南京市 玄武区", text(again, R.id.my_info_localtion_text));
        assertTrue(again.findViewById(R.id.iv_my_info_man_select).isShown());
    }

    @Test
    public void saveNeedsANameAndABirthday() throws Exception {
        Activity screen = profile("13700000402");
        type(screen, R.id.activity_my_info_name_text, "");
        click(screen, R.id.my_info_save_btn);
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.activity_my_info_name_text, "张三");
        click(screen, R.id.my_info_save_btn);
        // With a name but no birthday the save stops at the next check; the server keeps the
        // default name and the form stays open.
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        assertEquals("家长0402", AppRunner.server().data().find("parents", "phone", "13700000402").getString("parentName"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void cancelOpensMainWithoutSaving() throws Exception {
        Activity screen = profile("13700000403");
        type(screen, R.id.activity_my_info_name_text, "王五");
        click(screen, R.id.my_info_cancle_save_btn);
        // Cancel starts MainActivity right away, so the next started activity is read without
        // waiting, and the typed name never reaches the server.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("家长0403", AppRunner.server().data().find("parents", "phone", "13700000403").getString("parentName"));
    }
}
