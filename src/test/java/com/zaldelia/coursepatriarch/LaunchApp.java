package com.zaldelia.coursepatriarch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, under Robolectric on the host, against the stand-in server:
 * MyApplication from the manifest, then the LAUNCHER activity (SplashActivity); prints each screen's
 * texts, writes target/screenshots/launch-N.png, and taps the views named in -Dapp.clicks (ids, comma
 * separated), following the screens they open.
 *   mvn -q test-compile exec:exec@run-app [-Dapp.clicks=tv_add_new_user]
 */
public final class LaunchApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launcher {
        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            AppRunner.newProcess();
            AppRunner.grantPermissions();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            String clicks = System.getProperty("app.clicks", "");
            String[] ids = clicks.isEmpty() ? new String[0] : clicks.split(",");
            Activity activity = AppRunner.start(intent);
            for (int step = 0; ; step++) {
                // the splash moves on by itself after its pause; other screens wait for their answers
                Intent next = AppRunner.nextStarted(activity, 3000);
                while (next != null) {
                    activity = AppRunner.start(next);
                    next = AppRunner.nextStarted(activity, 3000);
                }
                StringBuilder texts = new StringBuilder();
                AppRunner.dump(activity.getWindow().getDecorView(), texts);
                System.out.println("== " + activity.getClass().getName() + "\n" + texts);
                System.out.println("screenshot: " + AppRunner.screenshot(activity, "launch-" + step));
                if (step >= ids.length) {
                    return;
                }
                int id = activity.getResources().getIdentifier(ids[step], "id", app.getPackageName());
                View view = activity.findViewById(id);
                if (view == null) {
                    throw new AssertionError("no view " + ids[step] + " on " + activity.getClass().getSimpleName());
                }
                System.out.println("tap: " + ids[step]);
                view.performClick();
            }
        }
    }
}
