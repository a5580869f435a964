/*
 * Covers following, switching, unfollowing and picking schools, on a stub server whose parents and
 * follows tables change during the tests. setUp copies those two tables and tearDown writes the
 * copies back, so each test starts from the same rows. The tests reach a school by phone search or
 * by a scanned code, where CaptureActivity hands back preset text. They then check the result
 * page, the follows rows, the stored user info and what the main screen shows afterwards.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.OrganizationBean;
import com.zaldelia.coursepatriarch.beans.SelectSchoolListBean;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.OrganizationActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.followSchoolPhoneActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Data;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FollowSchoolTest {
    /**
     * These are the tables the tests change and must restore.
     */
    private static final String[] TABLES = {"parents", "follows"};
    private final JSONArray[] saved = new JSONArray[TABLES.length];
    private Data data;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        data = AppRunner.server().data();
        for (int i = 0; i < TABLES.length; i++) {
            // The JSON round trip makes a separate copy, so later server edits to the live rows
            // leave the snapshot unchanged.
            saved[i] = JSON.parseArray(data.table(TABLES[i]).toJSONString());
        }
        // The toast is cleared here, so a test never reads one left over from setup or from an
        // earlier test.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        // The preset scan text is cleared, so no later test scans a leftover code.
        CaptureActivity.setScannedText(null);
        // Clearing and refilling happen under the data object's monitor, as one step for any code
        // that locks the same object.
        synchronized (data) {
            for (int i = 0; i < TABLES.length; i++) {
                data.table(TABLES[i]).clear();
                data.table(TABLES[i]).addAll(saved[i]);
            }
        }
    }

    private Activity startMain(String phone, String password) throws Exception {
        AppRunner.loginAs(phone, password);
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private Activity click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        Intent next = AppRunner.nextStarted(activity, 5000);
        // This returns null when no screen starts within 5 seconds, which lets callers assert that
        // nothing opened.
        return next == null ? null : AppRunner.start(next);
    }

    /** Taps the view and returns the toast it brings, checking that no screen opens. */
    private static String toastOf(Activity activity, int id) {
        // The reset makes the wait below see only the toast this tap brings.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        AppRunner.await(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        // The idle gives a late navigation time to happen before the test asserts that none did.
        AppRunner.idle(100);
        assertNull(shadowOf(activity).getNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    private Activity openFollowPage() throws Exception {
        // Parent 2 follows no school, so the main screen offers the follow entry that opens the
        // follow page.
        return click(startMain("13800000002", "123456"), R.id.iv_follow_school_true);
    }

    private static boolean shows(Activity activity, int id, String text) {
        return AppRunner.await(() -> text.equals(text(activity, id)), 5000);
    }

    /** What the scanner stand-in hands back for the text, as Android returns it to followSchoolPhoneActivity. */
    private Activity scan(Activity follow, String code) throws Exception {
        // The text is set before the tap, so the capture screen built below returns it as its
        // result.
        CaptureActivity.setScannedText(code);
        follow.findViewById(R.id.tv_sao).performClick();
        Intent scanIntent = AppRunner.nextStarted(follow, 1000);
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scanIntent).setup().get();
        // The capture screen's result code and intent are delivered back to the follow page by
        // hand.
        shadowOf(follow).receiveResult(scanIntent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Intent next = AppRunner.nextStarted(follow, 1000);
        return next == null ? null : AppRunner.start(next);
    }

    private List<JSONObject> follows(int parentId) {
        return data.where("follows", f -> f.getIntValue("parentId") == parentId);
    }

    private static View row(Activity activity, int id, int position) {
        AppRunner.idle(100);
        // The short idle lets the list bind its rows before the holder is read.
        return ((RecyclerView) activity.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T> List<T> rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // The callers hold this list and poll it, so they see the adapter's later changes to the
        // same list object.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    @Test
    public void findsTheSchoolBoundToMyPhoneAndFollowsIt() throws Exception {
        Activity follow = openFollowPage();
        ((EditText) follow.findViewById(R.id.et_phone_num)).setText("13800000002");
        Activity result = click(follow, R.id.tv_school_follow);
        assertTrue(shows(result, R.id.tv_name_text, "启航艺术培训学校"));
        assertEquals("杭州市西湖区文三路88号", text(result, R.id.tv_dress_text));

        Activity home = click(result, R.id.tv_school_follow);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = follows(2).get(0);
        // A follow made by phone search is stored with way 2 and the searched phone.
        assertEquals(1, row.getIntValue("mechanismId"));
        assertEquals(2, row.getIntValue("way"));
        assertEquals("13800000002", row.getString("byPhone"));
        assertTrue(shows(home, R.id.tv_school_name, "启航艺术培训学校"));
        // The count includes the new follower.
        assertEquals("3位家长关注", text(home, R.id.tv_people_num));
    }

    @Test
    public void phoneSearchRefusals() throws Exception {
        AppRunner.loginAs("13800000003", "654321");
        Activity follow = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), followSchoolPhoneActivity.class));
        EditText phone = follow.findViewById(R.id.et_phone_num);
        phone.setText("1380000");
        // A number that is too short is refused before any search.
        assertEquals("请输入正确的手机号", toastOf(follow, R.id.tv_school_follow));
        phone.setText("13700000000");
        assertEquals("该手机号未绑定任何学校", toastOf(follow, R.id.tv_school_follow));

        phone.setText("13800000003");
        Activity result = click(follow, R.id.tv_school_follow);
        assertTrue(shows(result, R.id.tv_name_text, "晨星英语培训中心"));
        // Parent 3 already follows this school, so the follow tap is refused and the follow count
        // stays at 2.
        assertEquals("您已关注该学校", toastOf(result, R.id.tv_school_follow));
        assertEquals(2, follows(3).size());
    }

    @Test
    public void scansASchoolCodeAndFollowsIt() throws Exception {
        // The code holds an id, name, address and phone, separated by semicolons.
        Activity result = scan(openFollowPage(), "3;小树苗美术学堂;杭州市拱墅区湖墅南路36号;0571-80000003");
        assertTrue(shows(result, R.id.tv_jianjie_text, "创意绘画、书法与手工课程。"));
        assertEquals("小树苗美术学堂", text(result, R.id.tv_name_text));

        Activity home = click(result, R.id.tv_school_follow);
        assertEquals(MainActivity.class, home.getClass());
        JSONObject row = follows(2).get(0);
        assertEquals(3, row.getIntValue("mechanismId"));
        // A scanned follow is stored with way 1 and the phone from the code. It also makes that
        // school the current one in the stored user info.
        assertEquals(1, row.getIntValue("way"));
        assertEquals("0571-80000003", row.getString("byPhone"));
        assertEquals(3, SharedPreferenceUtils.getInstance(result).getUserInfo().getMechanismId());
    }

    @Test
    public void unknownCodes() throws Exception {
        Activity follow = openFollowPage();
        // Text that does not split into those fields opens no screen and only toasts.
        assertNull(scan(follow, "http://example.com/not-a-school"));
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());

        // A well-formed code with an unknown id still opens the result page. The server's answer
        // then toasts that the school does not exist, and following fails the same way.
        Activity result = scan(follow, "99;无此学校;无;13800000099");
        assertTrue(AppRunner.await(() -> "学校不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("学校不存在", toastOf(result, R.id.tv_school_follow));
        assertTrue(follows(2).isEmpty());
    }

    @Test
    public void switchesAndUnfollowsSchools() throws Exception {
        Activity main = startMain("13800000003", "654321");
        assertTrue(shows(main, R.id.tv_school_name, "晨星英语培训中心"));
        Activity select = click(main, R.id.tv_school_more);
        List<SelectSchoolListBean.DataBean> schools = rows(select, R.id.rlv_select_school_list);
        assertTrue(AppRunner.await(() -> schools.size() == 2, 5000));
        assertEquals("晨星英语培训中心", schools.get(0).getMechanismName());
        // The current school comes first in the list and is the selected one.
        assertTrue(schools.get(0).isSelect());

        row(select, R.id.rlv_select_school_list, 1).performClick();
        // After the switch the list is reloaded with the new current school first. The server
        // records it as the parent's mechanismId, and the main screen's title follows.
        assertTrue(AppRunner.await(() -> "启航艺术培训学校".equals(schools.get(0).getMechanismName()), 5000));
        assertTrue(schools.get(0).isSelect());
        assertEquals(1, data.find("parents", "id", 3).getIntValue("mechanismId"));
        assertTrue(shows(main, R.id.tv_school_name, "启航艺术培训学校"));

        // Row 1 now holds the school that was current before, so unfollowing it leaves only the
        // new current school.
        row(select, R.id.rlv_select_school_list, 1).findViewById(R.id.tv_school_follow).performClick();
        assertTrue(AppRunner.await(() -> schools.size() == 1, 5000));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(1, follows(3).size());
        assertEquals(1, follows(3).get(0).getIntValue("mechanismId"));

        Activity add = click(select, R.id.mToolbarRightText);
        assertEquals(followSchoolPhoneActivity.class, add.getClass());
    }

    private Activity pickOrganization(Activity main, int position) throws Exception {
        // The organization entry sits in the top bar, which SchoolGroupFragment shows only once a
        // class answer arrives (after an organization is picked), so the test opens it as the entry does.
        Activity organizations = AppRunner.start(new Intent(main, OrganizationActivity.class));
        List<OrganizationBean.DataBean> rows = rows(organizations, R.id.common_recycler_view);
        assertTrue(AppRunner.await(() -> rows.size() == 2, 5000));
        row(organizations, R.id.common_recycler_view, position).performClick();
        // Picking a row finishes the organization screen at once.
        assertTrue(organizations.isFinishing());
        return organizations;
    }

    @Test
    public void changesTheOrganization() throws Exception {
        Activity main = startMain("13800000003", "654321");
        assertTrue(shows(main, R.id.tv_school_name, "晨星英语培训中心"));
        pickOrganization(main, 1);
        // Picking the second organization shows its class, its counts and the top bar.
        assertTrue(shows(main, R.id.fragment_class_group_current_class_name_text, "自然拼读A班"));
        assertEquals("晨星英语培训中心", text(main, R.id.fragment_class_group_organization_name_text));
        assertEquals("1个宝贝　1位家长", text(main, R.id.fragment_class_group_class_info_text));
        View topBar = main.findViewById(R.id.fragment_class_group_top_bar_layout);
        assertEquals(View.VISIBLE, topBar.getVisibility());

        pickOrganization(main, 0);
        assertEquals("启航艺术培训学校", text(main, R.id.fragment_class_group_school_name_text));
        // The first organization shows only its school name, and the top bar goes hidden.
        assertTrue(AppRunner.await(() -> topBar.getVisibility() == View.GONE, 5000));
    }

    @Test
    public void opensTheOrganizationIntro() throws Exception {
        Activity main = startMain("13800000003", "654321");
        pickOrganization(main, 1);
        assertTrue(AppRunner.await(() -> main.findViewById(R.id.fragment_class_group_top_bar_layout).getVisibility() == View.VISIBLE, 5000));
        Activity web = click(main, R.id.fragment_class_group_organization_name_container);
        assertEquals(CommonWebActivity.class, web.getClass());
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The intro page is a web page whose URL carries the picked organization's id 2. Matching
        // "mechanismId=2&" with the trailing & keeps it from also matching a longer id that starts
        // with 2.
        assertTrue(url, url.contains("#/school_intro?") && url.contains("mechanismId=2&"));
    }
}
