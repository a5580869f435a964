/*
 * Robolectric tests for the login screen reached by direct intent: phone-plus-code login, WeChat
 * login and binding, and what happens to the login-result dialog when the screen goes to the
 * background or rotates. Each test starts a fresh app process and opens LoginActivity in setUp.
 * Tests then drive the screen through the shared type and click helpers. Results are checked
 * against the stub server's data, the stored login, the JPush alias and the chat client's
 * connection.
 */
package com.zaldelia.coursepatriarch.ui.activity.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMShareAPI;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.view.dialog.SuccessLoginDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.click;
import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Application app;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        // Runs before the login screen starts, so each test begins with fresh app state and
        // granted permissions.
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        app = RuntimeEnvironment.getApplication();
        // Logs the chat client out first, so the isConnected check in the phone-code test can only
        // pass through this test's own login.
        EMClient.getInstance().logout(true);
        screen = AppRunner.start(new Intent(app, LoginActivity.class));
    }

    @After
    public void tearDown() {
        // Clears the faked WeChat profile, so a later test's WeChat tap meets no profile unless it
        // sets one again.
        UMShareAPI.setPlatformInfo(null);
    }

    /**
     * Asks for a code, then logs in with the code the stub server stored for that phone. The code
     * can only be read once the button shows its countdown text ending in " 秒", which shows the
     * request went through.
     */
    private void codeLogin(String phone) {
        type(screen, R.id.loginUserName, phone);
        click(screen, R.id.get_validate_code_btn);
        TextView getCode = screen.findViewById(R.id.get_validate_code_btn);
        assertTrue(AppRunner.await(() -> getCode.getText().toString().endsWith(" 秒"), 5000));
        type(screen, R.id.loginUserPwd, AppRunner.server().data().codeFor(phone));
        click(screen, R.id.loginBtn);
    }

    /**
     * Registers a package under WeChat's package name with the shadow package manager, so the
     * screen's installed-app check passes.
     */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /**
     * Installs WeChat and fakes the profile the share SDK hands back, holding only openid, a name
     * and an empty icon URL. It then taps the WeChat button, so the openid decides which account,
     * if any, the login finds.
     */
    private void weChat(String openId) {
        installWeChat();
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", openId);
        profile.put("name", "微信用户");
        profile.put("iconurl", "");
        UMShareAPI.setPlatformInfo(profile);
        click(screen, R.id.activity_login_weixin_btn);
    }

    private String loggedInPhone() {
        return SharedPreferenceUtils.getInstance(app).getLoginBean().getPhone();
    }

    @Test
    public void phoneCodeLoginSignsInAndCloses() {
        // Seeds a parent row; the row returned by insert carries the id the alias check needs.
        int id = SecondLoginActivityTest.newParent("13700000302", "pass302").getIntValue("id");
        codeLogin("13700000302");
        assertTrue(AppRunner.await(screen::isFinishing, 5000));
        assertEquals("13700000302", loggedInPhone());
        // The push alias is the parent id followed by "_1"; a parent with id 42 gets "42_1".
        assertEquals(id + "_1", JPushInterface.getAlias(app));
        assertTrue(AppRunner.await(() -> EMClient.getInstance().isConnected(), 5000));
    }

    /** A new parent opens the login screen and logs in with a code; waits for the result dialog. */
    private ActivityController<LoginActivity> newParentLogsIn(String phone) {
        SecondLoginActivityTest.newParent(phone, "pass" + phone);
        // Built through a controller instead of AppRunner.start, so the callers can pause, stop or
        // rotate the activity afterwards. It replaces screen so that codeLogin types into this
        // instance.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup();
        screen = controller.get();
        codeLogin(phone);
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        // The login is complete only once the result dialog is in the fragment manager under its
        // class's simple name.
        assertTrue(AppRunner.await(() -> fragments.findFragmentByTag(SuccessLoginDialog.class.getSimpleName()) != null, 5000));
        return controller;
    }

    @Test
    public void loginResultLandingInTheBackgroundStillCloses() {
        ActivityController<LoginActivity> controller = newParentLogsIn("13700000303");
        // Sends the activity to the background after the dialog is up. It must still finish on its
        // own.
        controller.pause().saveInstanceState(new Bundle()).stop();
        assertTrue(AppRunner.await(screen::isFinishing, 5000));
    }

    @Test
    public void loginResultTurnedWithTheScreenIsNotLeftOpen() {
        ActivityController<LoginActivity> controller = newParentLogsIn("13700000304");
        Configuration turned = new Configuration(app.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Rotation recreates the activity, so controller.get() afterwards returns the new
        // instance, and the old dialog must not come back in it.
        controller.configurationChange(turned);
        AppRunner.idle(100);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(SuccessLoginDialog.class.getSimpleName()));
    }

    @Test
    public void weChatLoginFindsTheBoundAccount() {
        // This openid is bound in the stub data to the seeded parent whose phone is checked below.
        weChat("wx-open-3");
        assertTrue(AppRunner.await(screen::isFinishing, 5000));
        assertEquals("13800000003", loggedInPhone());
    }

    @Test
    public void unboundWeChatIsBoundByTheNextPhoneLogin() {
        SecondLoginActivityTest.newParent("13700000301", "pass301");
        // An openid no parent has: the screen should hide the third-party login block and stay
        // logged out, waiting for a phone login.
        weChat("wx-new-301");
        assertTrue(AppRunner.await(() -> !screen.findViewById(R.id.activity_login_three_login_layout).isShown(), 5000));
        assertFalse(SharedPreferenceUtils.getInstance(app).getLogin());

        codeLogin("13700000301");
        assertTrue(AppRunner.await(screen::isFinishing, 5000));
        // The next phone login writes the pending openid onto that parent's row.
        assertEquals("wx-new-301", AppRunner.server().data().find("parents", "phone", "13700000301").getString("openId"));
    }

    @Test
    public void weChatLoginNeedsTheAppAndAnAuthorisation() {
        // With no WeChat package installed, the tap only raises a toast.
        click(screen, R.id.activity_login_weixin_btn);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        installWeChat();
        // With the app installed but no profile set, the authorisation step fails and shows the
        // failure toast.
        click(screen, R.id.activity_login_weixin_btn);
        assertTrue(AppRunner.await(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
