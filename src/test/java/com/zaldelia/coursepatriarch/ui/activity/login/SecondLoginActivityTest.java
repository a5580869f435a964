/*
 * Robolectric tests for the password and code login screen that the launcher opens when logged
 * out, plus static helpers that the other login tests reuse. Each test starts a new process,
 * clears the JPush alias and registers on the default EventBus, collecting the names of BaseEvents
 * posted while it runs. Tests seed parents in the stub server with newParent, fill the fields with
 * type and click, and read outcomes from three places. Those are the next started intent, the
 * stored login in SharedPreferenceUtils, and the SuccessLoginDialog's text read by dialogText.
 */
package com.zaldelia.coursepatriarch.ui.activity.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyInfoLoginActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecondLoginActivityTest {
    private Application app;
    /**
     * Names of every BaseEvent received while the test runs, in arrival order; filled by onEvent.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        app = RuntimeEnvironment.getApplication();
        // Deletes any alias left from earlier, so alias assertions only see what this test's login
        // set.
        JPushInterface.deleteAlias(app, 0);
        // Registers before the screen opens so events posted during login reach onEvent; tearDown
        // must unregister, or the static default bus would keep this instance subscribed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        events.add(event.getName());
    }

    /** The login screen as the launcher reaches it when logged out. */
    public static Activity loginScreen(Application app) throws Exception {
        // Launching the package starts the splash screen, and the next activity it starts is the
        // login screen.
        Activity splash = AppRunner.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return AppRunner.start(AppRunner.nextStarted(splash, 5000));
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A tap, then a frame: ButterKnife ignores a second tap within the same frame. */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppRunner.idle(0);
    }

    /**
     * Returns null while the dialog is missing or its view is not yet created; callers poll this
     * until it matches, so a null here means "not yet", not failure.
     */
    public static String dialogText(Activity screen) {
        Fragment dialog = ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag("SuccessLoginDialog");
        return dialog == null || dialog.getView() == null ? null
                : ((TextView) dialog.getView().findViewById(R.id.successText)).getText().toString();
    }

    /**
     * Inserts a parent into the stub server's parents table and returns the row. The name is built
     * from the phone's digits from index 7 onward, so "13700000302" gets "0302". A phone shorter
     * than seven characters throws. The recentTime of "0" is what sends a first login to profile
     * completion.
     */
    public static JSONObject newParent(String phone, String password) {
        JSONObject parent = new JSONObject();
        parent.put("phone", phone);
        parent.put("password", password);
        parent.put("parentName", "家长" + phone.substring(7));
        parent.put("recentTime", "0");
        parent.put("categoryId", 1);
        parent.put("token", "token-" + phone);
        Data data = AppRunner.server().data();
        // Holds the Data object's monitor during insert, so it doesn't interleave with other code
        // that synchronizes on the same object.
        synchronized (data) {
            return data.insert("parents", parent);
        }
    }

    private Intent login(Activity screen, String phone, String password) {
        type(screen, R.id.cet_new_login_phone, phone);
        type(screen, R.id.cet_new_login_pass, password);
        click(screen, R.id.tv_login_true);
        // Returns the intent the login screen starts next, waiting up to 5000 ms for it.
        return AppRunner.nextStarted(screen, 5000);
    }

    private void refused(Activity screen, String phone, String password, String message) {
        type(screen, R.id.cet_new_login_phone, phone);
        type(screen, R.id.cet_new_login_pass, password);
        click(screen, R.id.tv_login_true);
        // Refusals show in the result dialog, so the check polls dialogText instead of the toast.
        assertTrue(AppRunner.await(() -> message.equals(dialogText(screen)), 5000));
    }

    @Test
    public void passwordLoginStoresUserBindsAliasAndOpensMain() throws Exception {
        Activity screen = loginScreen(app);
        // This phone and password match a parent already in the stub server's data.
        Intent next = login(screen, "13800000001", "123456");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(app);
        assertTrue(prefs.getLogin());
        assertEquals("王晓梅", prefs.getUserInfo().getParentName());
        assertEquals("token-parent-1", prefs.getToken());
        // The seeded parent has id 1, so the alias is "1_1".
        assertEquals("1_1", JPushInterface.getAlias(app));
        // The login posts the event that starts chat registration.
        assertTrue(events.contains("HUAN_XIN_REGIST"));
    }

    @Test
    public void firstLoginOpensProfileCompletion() throws Exception {
        JSONObject parent = newParent("13700000101", "abc123");
        Activity screen = loginScreen(app);
        Intent next = login(screen, "13700000101", "abc123");

        assertEquals(MyInfoLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(parent.getIntValue("id") + "_1", JPushInterface.getAlias(app));
        // The stored copy keeps the "0" that routed this login to profile completion.
        assertEquals("0", SharedPreferenceUtils.getInstance(app).getUserInfo().getRecentTime());
        // parent is the row returned by insert, and the test expects the server to have changed
        // its recentTime during the login.
        assertFalse("0".equals(parent.getString("recentTime")));
    }

    @Test
    public void refusedLoginsShowTheirMessagesAndStayLoggedOut() throws Exception {
        Activity screen = loginScreen(app);
        // With both fields empty, the phone check fails first.
        click(screen, R.id.tv_login_true);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.cet_new_login_phone, "13800000001");
        // Five characters is below the 6 to 18 range, so the password is refused locally with a
        // toast.
        type(screen, R.id.cet_new_login_pass, "12345");
        click(screen, R.id.tv_login_true);
        assertEquals("密码长度为6-18位", ShadowToast.getTextOfLatestToast());

        refused(screen, "13800000001", "654321", "密码错误");
        refused(screen, "13899999999", "123456", "该手机号未注册");
        // None of the four refusals may leave a stored login behind.
        assertFalse(SharedPreferenceUtils.getInstance(app).getLogin());
    }

    @Test
    public void codeLoginCountsDownAndLogsInWithTheSentCode() throws Exception {
        Activity screen = loginScreen(app);
        // Switches the screen into code mode; there, cet_new_login_pass takes the code.
        click(screen, R.id.tv_login_jump_pass);
        type(screen, R.id.cet_new_login_phone, "13800000003");
        // Waits for the screen's phone check to come back before asking for a code. This wait's
        // result is not asserted; the countdown check below fails if the request never went out.
        AppRunner.await(() -> phoneKnown(screen), 5000);
        TextView getCode = screen.findViewById(R.id.atv_get_validate_code);
        click(screen, R.id.atv_get_validate_code);
        assertTrue(AppRunner.await(() -> getCode.getText().toString().endsWith(" 秒"), 5000));
        // The button stays disabled while the countdown runs.
        assertFalse(getCode.isEnabled());

        type(screen, R.id.cet_new_login_pass, AppRunner.server().data().codeFor("13800000003"));
        click(screen, R.id.tv_login_true);
        assertNotNull(AppRunner.nextStarted(screen, 5000));
        assertEquals("赵志强", SharedPreferenceUtils.getInstance(app).getUserInfo().getParentName());
    }

    @Test
    public void codeLoginRefusesUnknownPhoneAndWrongCode() throws Exception {
        Activity screen = loginScreen(app);
        click(screen, R.id.tv_login_jump_pass);
        type(screen, R.id.cet_new_login_phone, "13899999998");
        // Typing an unknown phone is enough to raise the toast.
        assertTrue(AppRunner.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ShadowToast.reset();
        click(screen, R.id.atv_get_validate_code);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // No code was issued on the stub server for the unknown phone.
        assertNull(AppRunner.server().data().codeFor("13899999998"));

        type(screen, R.id.cet_new_login_phone, "13800000001");
        type(screen, R.id.cet_new_login_pass, "000000");
        click(screen, R.id.tv_login_true);
        // With a known phone, a wrong code is refused by the server in the result dialog.
        assertTrue(AppRunner.await(() -> "验证码错误".equals(dialogText(screen)), 5000));
    }

    @Test
    public void agreementOpensInTheWebPageWithoutFetching() throws Exception {
        Activity screen = loginScreen(app);
        // The agreement overlay shows on first open and hides only once the user confirms.
        assertTrue(screen.findViewById(R.id.cl_xieyi_bg).isShown());
        click(screen, R.id.sure);
        assertFalse(screen.findViewById(R.id.cl_xieyi_bg).isShown());

        click(screen, R.id.ll_login_yinsi_xieyi);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The privacy link opens the common web screen in mode 4.
        assertEquals(4, next.getIntExtra("WEB_PAGE_TYPE", 0));
        Activity web = AppRunner.start(next);
        assertEquals(CommonWebActivity.class, web.getClass());
        StringBuilder texts = new StringBuilder();
        AppRunner.dump(web.getWindow().getDecorView(), texts);
        assertTrue(texts.toString().contains("用户协议和隐私政策"));
        // The page's title comes from the app's own text, and the WebView loads a fixed address.
        assertEquals("http://203.0.113.10:8085/", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Reads the screen's private phoneCunZai flag by reflection. If the field is renamed or
     * removed, it throws IllegalStateException instead of returning false.
     */
    private static boolean phoneKnown(Activity screen) {
        try {
            java.lang.reflect.Field known = SecondLoginActivity.class.getDeclaredField("phoneCunZai");
            known.setAccessible(true);
            return known.getBoolean(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
