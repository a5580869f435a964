package com.zaldelia.coursepatriarch;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowChoreographer;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.constants.HttpConstants;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.StringUtils;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric as a user would: the stand-in server, granted permissions, the looper. */
public final class AppRunner {
    private static StubServer server;

    private AppRunner() {
    }

    /** The stand-in server, started once for the JVM; each newProcess puts its data back to the seed. */
    public static synchronized StubServer server() {
        try {
            if (server == null) {
                server = StubServer.start();
            }
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new app process in a test: the app keeps its preferences in a singleton made from the first
     * Application it sees, so each test starts it anew on the test's Application.
     */
    public static void newProcess() throws ReflectiveOperationException, InterruptedException {
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException e) {
            // their screens are gone
        }
        // Frames wait for the clock as on a device: some screens relayout on every frame (their global
        // layout listeners change views), which would otherwise keep idle() running frames forever.
        ShadowChoreographer.setPaused(true);
        java.lang.reflect.Field prefs = SharedPreferenceUtils.class
                .getDeclaredField("sharedPreferenceUtils");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // ButterKnife's click debouncer is re-enabled by a post that a test's end can drop
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        server().data().reset();
        // the fast-click guard keeps a time of a previous test's clock
        java.lang.reflect.Field fastClick = StringUtils.class.getDeclaredField("lastClickTime");
        fastClick.setAccessible(true);
        fastClick.set(null, 0L);
        // the device's HTTP proxy setting: other hosts (the OSS storage the app uploads videos to) go to the stand-in
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(StubServer.PORT));
        // what SplashActivity.initHttpConstants sets at every launch, for tests that start a later screen
        Application app = RuntimeEnvironment.getApplication();
        HttpConstants.BASE_URL = CommonUtil.getApplicationMetaValue(app, "ENVIRONMENT")
                + CommonUtil.getApplicationMetaValue(app, "PRODUCT_NAME");
    }

    /**
     * Robolectric runs this (META-INF/services) before it clears the main looper for the next test: the answers
     * that a previous test's screens still wait for land now, so none arrives while the next test's app is made.
     */
    public static final class Quiet implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            long end = System.currentTimeMillis() + 10000;
            while (server != null && server.quietMillis() < 300 && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /**
     * Logs in on the stand-in server and stores the answer as SecondLoginActivity does after a login,
     * for tests of screens that a logged-in user reaches.
     */
    public static UserInfoBean.DataBean loginAs(String phone, String password) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORT + StubServer.PREFIX
                + "base/api/v1/parent/YtkBaseParent/loginParent").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("phone=" + phone + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        UserInfoBean.DataBean data = JSON.parseObject(answer, UserInfoBean.class).getData();
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        prefs.setUserInfo(data);
        prefs.setLogin(true);
        prefs.setLoginInfo(JSON.toJSONString(data));
        return data;
    }

    /** What a user does at the permission prompts: allows every permission the manifest asks for. */
    public static void grantPermissions() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    /** Creates the service as Android does on its first bind, and answers each bindService for it with its binder. */
    public static <T extends Service> T bindable(Class<T> cls) {
        T service = Robolectric.setupService(cls);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, cls),
                new ComponentName(app, cls), service.onBind(null));
        return service;
    }

    /** Lets time pass on the main looper while the background requests run, until the condition holds. */
    public static boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static void idle(long millis) {
        await(() -> false, millis);
    }

    /** Drags a finger down the view from fromY to toY and lifts it, as a user pulls to refresh (down) or to load more (up). */
    public static void pull(View layout, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, fromY}, {MotionEvent.ACTION_MOVE, (fromY + toY) / 2}, {MotionEvent.ACTION_MOVE, toY}, {MotionEvent.ACTION_UP, toY}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
    }

    /** What the screen's text view shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts an activity as Android does for the intent, and returns it created, started and resumed. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the activity to start another one, and returns that intent (null if none). */
    public static Intent nextStarted(Activity activity, long millis) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    public static void dump(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView text = (TextView) v;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("  ").append(v.getClass().getSimpleName()).append(": ").append(shown).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screenshots/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screenshots");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
