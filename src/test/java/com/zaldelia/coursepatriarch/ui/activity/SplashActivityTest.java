/*
 * Launches the app through the package manager's launch intent and checks where the splash screen
 * sends the user. When signed out, it shows the version label, stores the city from the location
 * result and opens the login screen. When signed in, it opens the main screen. The location
 * library is given a fixed result before launch, and that result is cleared after each test.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        app = RuntimeEnvironment.getApplication();
        AppRunner.grantPermissions();
    }

    @After
    public void tearDown() {
        // Removes the fixed location so it does not reach other tests.
        LocationClient.setFix(null);
    }

    private Activity launch() throws Exception {
        // Starts whatever activity the manifest declares as the launcher entry.
        return AppRunner.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void loggedOutLaunchShowsVersionSavesFixAndOpensLogin() throws Exception {
        // The fixed result the location client reports; only its city is checked afterwards.
        LocationClient.setFix(new BDLocation("江苏省南京市玄武区中山路1号", "中国", "江苏省", "南京市", "玄武区", "中山路"));
        Activity splash = launch();
        TextView version = splash.findViewById(R.id.activity_splash_version_text);
        // The label is the current month in yyyy-MM form followed by " V1.2.2", so the expected
        // text is built from the clock in the same way.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()) + " V1.2.2", version.getText().toString());

        Intent next = AppRunner.nextStarted(splash, 5000);
        assertNotNull(next);
        assertEquals(SecondLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashActivity", next.getStringExtra("fromClass"));
        // The default is true, so this check fails both when the extra is absent and when it is
        // true.
        assertFalse(next.getBooleanExtra("isBindPhone", true));
        assertTrue(splash.isFinishing());
        // The location is stored in preferences as JSON.
        String location = SharedPreferenceUtils.getInstance(app).getLocationDatas();
        assertEquals("南京市", JSON.parseObject(location).getString("city"));
    }

    @Test
    public void loggedInLaunchOpensMain() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        Activity splash = launch();

        Intent next = AppRunner.nextStarted(splash, 5000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Launching the started intent checks that the main screen can be created for a signed-in
        // user.
        assertNotNull(AppRunner.start(next));
    }
}
