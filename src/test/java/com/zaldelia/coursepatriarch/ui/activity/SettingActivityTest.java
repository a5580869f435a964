/*
 * Drives the settings screen the way a user reaches it. Each test starts a new process with
 * permissions granted, signs in, taps the main screen's personal-centre tab and then its settings
 * entry, and launches the SettingActivity intent that this tap starts. Assertions check what the
 * screen shows and also the effects elsewhere: shared preferences, the push library's stopped
 * state, files in the cache directory, rows in the server tables held in data, the chat client's
 * connection and the player service. The settings helper keeps the main activity in main, which
 * the logout test later pauses and resumes.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.webkit.WebView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.CompoundButton;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.tencent.liteav.demo.play.service.MyService;
import com.tencent.rtmp.TXVodPlayer;
import com.umeng.socialize.UMShareAPI;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.dialog.LoadingDialog;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.view.dialog.IvTvSimpleDialog;
import com.zaldelia.coursepatriarch.view.dialog.TvOkAndCancelBtnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import stubserver.Data;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Server tables, read after each action to confirm what the screen sent; fetched again in
     * setUp because every test starts a new process first.
     */
    private Data data;
    /**
     * Assigned by each settings call, so after a second sign-in it refers to the newer main
     * activity.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        data = AppRunner.server().data();
    }

    @After
    public void tearDown() {
        // Clears the platform profile set by the WeChat test so it does not carry into the next
        // test.
        UMShareAPI.setPlatformInfo(null);
    }

    /** The settings screen as a logged-in user opens it: 个人中心 tab, then 设置. */
    private Activity settings(String phone, String password) throws Exception {
        AppRunner.loginAs(phone, password);
        main = AppRunner.start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.menu_person_center_layout).performClick();
        // The setting entry may not exist right after the tab click; clicking before it appears
        // would fail on a null view, hence the wait of up to 5 s.
        assertTrue(AppRunner.await(() -> main.findViewById(R.id.ll_my_center_setting) != null, 5000));
        main.findViewById(R.id.ll_my_center_setting).performClick();
        // The tap does not hand back an activity, so the started intent is captured, checked to
        // name SettingActivity, and launched here to give the test the live screen.
        Intent next = AppRunner.nextStarted(main, 3000);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return AppRunner.start(next);
    }

    private static void click(Activity screen, int id) {
        // Idles 100 ms before every click so work posted by the previous step has run first.
        AppRunner.idle(100);
        screen.findViewById(id).performClick();
    }

    /**
     * Returns the first added fragment of the given type found within 5 s; the type's simple name
     * is the assertion message, so a missing dialog names itself when the test fails. The
     * one-element array carries the match out of the lambda.
     */
    private static DialogFragment dialog(Activity screen, Class<?> type) {
        DialogFragment[] found = new DialogFragment[1];
        assertTrue(type.getSimpleName(), AppRunner.await(() -> {
            for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                // isAdded skips a dialog that is still listed but no longer attached.
                if (type.isInstance(fragment) && fragment.isAdded()) {
                    found[0] = (DialogFragment) fragment;
                    return true;
                }
            }
            return false;
        }, 5000));
        return found[0];
    }

    private static void confirm(Activity screen) {
        // Waits for the ok/cancel dialog through dialog() and presses its confirm button.
        dialog(screen, TvOkAndCancelBtnDialog.class).getView().findViewById(R.id.tv_ok_and_cancel_btn_dialog_confirm_btn).performClick();
    }

    @Test
    public void pushSwitchStopsAndResumesPush() throws Exception {
        Activity screen = settings("13800000001", "123456");
        CompoundButton push = screen.findViewById(R.id.settingReceivePush);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(app);
        // Push starts switched on for this account.
        assertTrue(push.isChecked());

        click(screen, R.id.settingReceivePush);
        assertFalse(push.isChecked());
        assertFalse(prefs.isReceivePushMsg());
        // Switching off changes both the stored preference and the push library's state.
        assertTrue(JPushInterface.isPushStopped(app));
        // back from another screen, the choice stands
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        assertFalse(push.isChecked());
        assertFalse(prefs.isReceivePushMsg());

        // Switching back on reverses all three: switch, preference and library.
        click(screen, R.id.settingReceivePush);
        assertTrue(push.isChecked());
        assertTrue(prefs.isReceivePushMsg());
        assertFalse(JPushInterface.isPushStopped(app));
    }

    @Test
    public void withNotificationsOffTheSwitchOpensTheSystemSettings() throws Exception {
        // Notifications are disabled before the screen is created, so the switch is drawn
        // unchecked.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Activity screen = settings("13800000001", "123456");
        assertFalse(((CompoundButton) screen.findViewById(R.id.settingReceivePush)).isChecked());
        click(screen, R.id.settingReceivePush);
        // With notifications off, the tap opens the system's app-notification settings for this
        // package instead of flipping the preference, which stays false.
        Intent system = AppRunner.nextStarted(screen, 1000);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(app.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(SharedPreferenceUtils.getInstance(app).isReceivePushMsg());
    }

    @Test
    public void clearsTheCache() throws Exception {
        // A 3072-byte file (3 KB) in the cache directory gives a nonzero size, so the label is
        // expected in KB before clearing.
        File cached = new File(app.getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3072]);
        Activity screen = settings("13800000001", "123456");
        assertTrue(text(screen, R.id.cache_size_text).endsWith("KB"));

        click(screen, R.id.clear_cache_btn);
        confirm(screen);
        // A loading dialog has to appear while the cache is cleared.
        dialog(screen, LoadingDialog.class);
        assertFalse(cached.exists());
        // Once cleared, the label reads 0M, a different unit from the KB shown before.
        assertTrue(AppRunner.await(() -> "0M".equals(text(screen, R.id.cache_size_text)), 5000));
        // A result dialog follows the clear.
        assertTrue(dialog(screen, IvTvSimpleDialog.class).isAdded());
    }

    @Test
    public void bindsAndUnbindsWeChat() throws Exception {
        // An installed package with the WeChat name lets the bind button go ahead.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-open-3");
        profile.put("name", "晓梅");
        profile.put("uid", "wx-union-1");
        // The profile the share SDK returns on authorisation; openid wx-open-3 leads the server to
        // refuse the bind.
        UMShareAPI.setPlatformInfo(profile);
        Activity screen = settings("13800000001", "123456");
        assertEquals("未绑定", text(screen, R.id.setting_bind_wechat_text));
        // that WeChat is another parent's
        click(screen, R.id.setting_bind_wechat_btn);
        assertTrue(AppRunner.await(() -> "绑定失败".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // With openid wx-open-1 the bind succeeds, and the label then shows the profile's name.
        profile.put("openid", "wx-open-1");
        UMShareAPI.setPlatformInfo(profile);
        click(screen, R.id.setting_bind_wechat_btn);
        assertTrue(AppRunner.await(() -> "晓梅".equals(text(screen, R.id.setting_bind_wechat_text)), 5000));
        // Parent row 1 now holds the openid and also the uid, stored as unionid.
        JSONObject parent = data.find("parents", "id", 1);
        assertEquals("wx-open-1", parent.getString("openId"));
        assertEquals("wx-union-1", parent.getString("unionid"));
        // a second tap on the same screen offers to unbind
        click(screen, R.id.setting_bind_wechat_btn);
        // The unbind prompt is a popup window rather than a dialog fragment, so it is found
        // through the application shadow.
        assertTrue(shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());

        // signed in again, the binding comes with the profile
        Activity again = settings("13800000001", "123456");
        assertEquals("晓梅", text(again, R.id.setting_bind_wechat_text));
        click(again, R.id.setting_bind_wechat_btn);
        // The popup's sure button confirms the unbind.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sure).performClick();
        assertTrue(AppRunner.await(() -> "未绑定".equals(text(again, R.id.setting_bind_wechat_text)), 5000));
        // Read from the row fetched earlier; the assertion relies on that row reflecting the later
        // server change.
        assertNull(parent.getString("openId"));
    }

    @Test
    public void logsOutToTheLoginScreen() throws Exception {
        // a course playing in the main page's player service
        MyService.MyBinder player = (MyService.MyBinder) AppRunner.bindable(MyService.class).onBind(null);
        // Playback starts before settings open, so the test can see logout stop it.
        player.setTXVodPlayer(new TXVodPlayer(app));
        player.getTxVodPlayer().startPlay(data.fileUrl("course.mp4"));
        Activity screen = settings("13800000001", "123456");
        // Reaching settings leaves playback running.
        assertTrue(player.isPlaying());
        assertEquals("13800000001", text(screen, R.id.setting_bind_phone_text));
        // An alias is set here so its removal on logout can be checked.
        JPushInterface.setAlias(app, 1, "1_1");
        assertTrue(AppRunner.await(() -> EMClient.getInstance().isConnected(), 5000));
        // Row count before logout; logout must add exactly one row.
        int logouts = data.table("logouts").size();

        click(screen, R.id.exit_login_btn);
        confirm(screen);
        Intent login = AppRunner.nextStarted(screen, 1000);
        // Logout opens SecondLoginActivity marked as coming from SettingActivity, and finishes the
        // settings screen.
        assertEquals(SecondLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("SettingActivity", login.getStringExtra("fromClass"));
        assertTrue(screen.isFinishing());
        assertNull(JPushInterface.getAlias(app));
        assertFalse(EMClient.getInstance().isConnected());
        assertFalse(player.isPlaying());
        // The logout request completes asynchronously, hence the wait.
        assertTrue(AppRunner.await(() -> data.table("logouts").size() == logouts + 1, 5000));
        // the login screen's back arrow brings the main screen back on 个人中心
        Activity back = AppRunner.start(login);
        back.findViewById(R.id.returnBtn).performClick();
        assertTrue(back.isFinishing());
        // Pausing and resuming main stands in for returning to it; the setting entry must then be
        // visible, meaning the personal-centre tab is showing.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppRunner.idle(100);
        assertTrue(main.findViewById(R.id.ll_my_center_setting).isShown());

        // After logout, a fresh launch from the launcher goes to login and not to the main screen.
        Activity splash = AppRunner.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(SecondLoginActivity.class.getName(), AppRunner.nextStarted(splash, 5000).getComponent().getClassName());
    }

    @Test
    public void opensAboutUsAndAgreementPages() throws Exception {
        Activity screen = settings("13800000001", "123456");
        click(screen, R.id.abous_we_btn);
        Intent about = AppRunner.nextStarted(screen, 1000);
        assertEquals(CommonWebActivity.class.getName(), about.getComponent().getClassName());
        // WEB_PAGE_TYPE 1 selects about-us; the default 0 would mean the extra is missing.
        assertEquals(1, about.getIntExtra("WEB_PAGE_TYPE", 0));
        WebView page = AppRunner.start(about).findViewById(R.id.webView);
        // The web screen loads a bundled asset page with a route and query parameters.
        assertEquals("file:///android_asset/dist/index.html#/course_about?phoneType=0&type=2&appSourceType=1",
                shadowOf(page).getLastLoadedUrl());
        click(screen, R.id.privacy_agreement_btn);
        // The privacy and user agreements both open page type 4.
        assertEquals(4, AppRunner.nextStarted(screen, 1000).getIntExtra("WEB_PAGE_TYPE", 0));
        click(screen, R.id.user_agreement_explain_btn);
        assertEquals(4, AppRunner.nextStarted(screen, 1000).getIntExtra("WEB_PAGE_TYPE", 0));
    }
}
