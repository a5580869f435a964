/*
 * Robolectric tests for the screen shared by registration and password reset, opened from links on
 * the login screen. The screen is told which mode to run in by its layoutType extra: 1 for
 * registration, 0 for reset. Each test reaches the login screen through the launcher, opens the
 * form, fills it with a code taken from the stub server, and then logs in on the login screen to
 * check the result. Failing cases are checked through the latest toast and the stub server's
 * parents table.
 */
package com.zaldelia.coursepatriarch.ui.activity.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.my.MyInfoLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.click;
import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.dialogText;
import static com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterRetrieveActivityTest {
    private Application app;
    private Activity login;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        app = RuntimeEnvironment.getApplication();
        // Goes through the splash screen as a logged-out user would, so the login screen holds the
        // links used below.
        login = SecondLoginActivityTest.loginScreen(app);
    }

    /**
     * Taps a link on the login screen and checks the mode extra of the intent it fires before
     * starting it. Example: the registration link must send layoutType 1, and a missing extra
     * reads as -1, which fails the check.
     */
    private Activity open(int link, int layoutType) throws Exception {
        click(login, link);
        Intent next = AppRunner.nextStarted(login, 5000);
        assertEquals(layoutType, next.getIntExtra("layoutType", -1));
        return AppRunner.start(next);
    }

    /** Asks for a code, then sends it with the new password. */
    private void submit(Activity screen, String phone, String password) {
        // On this form the phone goes into cet_new_login_pass, and the code goes into
        // cet_new_login_phone.
        type(screen, R.id.cet_new_login_pass, phone);
        click(screen, R.id.atv_get_validate_code);
        TextView getCode = screen.findViewById(R.id.atv_get_validate_code);
        // The code exists on the stub server only once the countdown text shows, so it is read
        // after this wait.
        assertTrue(AppRunner.await(() -> getCode.getText().toString().endsWith(" 秒"), 5000));
        type(screen, R.id.cet_new_login_phone, AppRunner.server().data().codeFor(phone));
        type(screen, R.id.cet_new_login_new_pass, password);
        type(screen, R.id.cet_new_pass_again, password);
        click(screen, R.id.tv_login_true);
    }

    /**
     * Uses the login screen's field ids, where cet_new_login_phone takes the phone and
     * cet_new_login_pass the password.
     */
    private void logIn(String phone, String password) {
        type(login, R.id.cet_new_login_phone, phone);
        type(login, R.id.cet_new_login_pass, password);
        click(login, R.id.tv_login_true);
    }

    @Test
    public void registeredAccountLogsInToProfileCompletion() throws Exception {
        Activity screen = open(R.id.tv_add_new_user, 1);
        submit(screen, "13700000201", "pass201");
        assertTrue(AppRunner.await(screen::isFinishing, 5000));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        logIn("13700000201", "pass201");
        Intent next = AppRunner.nextStarted(login, 5000);
        // A brand-new account has no profile yet, so logging in leads to profile completion
        // instead of the main screen.
        assertEquals(MyInfoLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        SecondLoginActivityTest.newParent("13700000202", "old202");
        Activity screen = open(R.id.tv_login_forget_pass, 0);
        submit(screen, "13700000202", "new202");
        assertTrue(AppRunner.await(screen::isFinishing, 5000));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        logIn("13700000202", "old202");
        // After a reset the old password must be refused, with the message shown in the
        // login-result dialog and not as a toast.
        assertTrue(AppRunner.await(() -> "密码错误".equals(dialogText(login)), 5000));
        logIn("13700000202", "new202");
        assertTrue(AppRunner.await(() -> "登录成功".equals(dialogText(login)), 5000));
    }

    @Test
    public void registrationRefusesATakenPhoneMismatchAndWrongCode() throws Exception {
        Activity screen = open(R.id.tv_add_new_user, 1);
        type(screen, R.id.cet_new_login_pass, "13800000001");
        // Typing a phone already on the stub server raises the toast without any tap, so the
        // screen checks the number as it changes.
        assertTrue(AppRunner.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Clears the toast so the next assertion proves the tap raised it again, instead of seeing
        // the one left over from typing.
        ShadowToast.reset();
        click(screen, R.id.atv_get_validate_code);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.cet_new_login_pass, "13700000203");
        type(screen, R.id.cet_new_login_phone, "000000");
        type(screen, R.id.cet_new_login_new_pass, "pass203");
        type(screen, R.id.cet_new_pass_again, "pass204");
        click(screen, R.id.tv_login_true);
        // Mismatched passwords are refused on the device before any request, so no wait is needed
        // here.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.cet_new_pass_again, "pass203");
        click(screen, R.id.tv_login_true);
        // A wrong code is refused by the server: the form stays open and no parent row is created
        // for the phone.
        assertTrue(AppRunner.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(screen.isFinishing());
        assertNull(AppRunner.server().data().find("parents", "phone", "13700000203"));
    }

    @Test
    public void resetRefusesAnUnknownPhone() throws Exception {
        Activity screen = open(R.id.tv_login_forget_pass, 0);
        type(screen, R.id.cet_new_login_pass, "13799999999");
        click(screen, R.id.atv_get_validate_code);
        assertTrue(AppRunner.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The button keeps its initial label, so no countdown started for the unknown phone.
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.atv_get_validate_code)).getText().toString());
    }
}
