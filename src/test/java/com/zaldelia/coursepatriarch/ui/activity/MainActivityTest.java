/*
 * Drives MainActivity end to end under Robolectric, against server data that the tests read and
 * edit through AppRunner.server(). launch signs in, starts the launcher activity and builds
 * MainActivity from the intent the splash starts, so every test begins from the real start-up
 * path. The tests cover switching tabs by clicks, new intents and EventBus events; the chat
 * sign-in and visit record; and the version update from the offer dialog, through a FileDownloader
 * download, to the install intent. Tests that change server rows (removing or forcing the newest
 * version) undo the change in finally blocks, so later tests see the original rows.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.activity.patriarch_course.PatriarchCourseWebActivity;
import com.zaldelia.coursepatriarch.ui.fragment.FollowSchoolFragment;
import com.zaldelia.coursepatriarch.ui.fragment.MyCenterFragment;
import com.zaldelia.coursepatriarch.ui.fragment.SchoolGroupFragment;
import com.zaldelia.coursepatriarch.ui.fragment.SecondArticleVideoFragment;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.view.dialog.AdvertDialog;
import com.zaldelia.coursepatriarch.view.dialog.VersionDownloadDialog;
import com.zaldelia.coursepatriarch.view.dialog.VersionUpdateDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        app = RuntimeEnvironment.getApplication();
        // Chat is signed out and the downloader unbound here, so a connection left over from an
        // earlier test cannot make isConnected or isServiceConnected true too early.
        EMClient.getInstance().logout(false);
        FileDownloader.getImpl().unBindService();
        // a device's shared storage: public folders on it, and room to spare
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // 1000 total, free and available blocks are registered for the storage root.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
    }

    @Test
    public void tabsShowTheirPagesAndTheStoreOpensSignedIn() throws Exception {
        MainActivity main = launch("13800000001", "123456").get();
        assertEquals(SchoolGroupFragment.class, shown(main));
        assertEquals("班级圈", title(main));
        main.findViewById(R.id.menu_live_course_layout).performClick();
        assertEquals(SecondArticleVideoFragment.class, shown(main));
        main.findViewById(R.id.menu_person_center_layout).performClick();
        assertEquals(MyCenterFragment.class, shown(main));
        assertEquals("个人中心", title(main));
        main.findViewById(R.id.class_group_layout).performClick();
        assertEquals(SchoolGroupFragment.class, shown(main));

        // The course tab starts a separate activity instead of swapping a fragment, so the class
        // circle page stays shown underneath.
        main.findViewById(R.id.menu_patriarch_course_layout).performClick();
        Intent next = AppRunner.nextStarted(main, 1000);
        assertEquals(PatriarchCourseWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SchoolGroupFragment.class, shown(main));
        Activity store = AppRunner.start(next);
        WebView browser = store.findViewById(R.id.fragment_patriarch_course_view);
        // The store page loads asynchronously; the test waits up to 5 s for a URL before it reads
        // the cookie.
        assertTrue(AppRunner.await(() -> shadowOf(browser).getLastLoadedUrl() != null, 5000));
        String url = shadowOf(browser).getLastLoadedUrl();
        JSONArray logins = AppRunner.server().data().table("storeLogins");
        // The newest storeLogins row is the sign-in the store just made; its access_token must
        // match the cookie set for the loaded URL, and parentId 1 is expected for account
        // 13800000001.
        JSONObject login = logins.getJSONObject(logins.size() - 1);
        assertEquals(1, login.getIntValue("parentId"));
        assertEquals("open_cookie_parent=" + login.getString("access_token"), CookieManager.getInstance().getCookie(url));
        assertTrue(url.endsWith("/files/youzan-store.html"));
    }

    @Test
    public void withoutSchoolFollowSchoolShowsAndLoggedOutStoreTabAsksToLogIn() throws Exception {
        MainActivity main = launch("13800000002", "123456").get();
        assertEquals(FollowSchoolFragment.class, shown(main));
        assertEquals("班级圈", title(main));

        // The login flag is cleared only after MainActivity is up, so only the store tab's check
        // sees the signed-out state.
        SharedPreferenceUtils.getInstance(app).setLogin(false);
        main.findViewById(R.id.menu_patriarch_course_layout).performClick();
        assertEquals(SecondLoginActivity.class.getName(), AppRunner.nextStarted(main, 1000).getComponent().getClassName());
    }

    @Test
    public void intentFromMessagesAndEventsSwitchTabs() throws Exception {
        ActivityController<MainActivity> controller = launch("13800000001", "123456");
        MainActivity main = controller.get();
        // Pause, newIntent and resume deliver the intent the way Android delivers it to a running
        // activity; tabPosition 3 with isHandPosition is expected to select the personal centre.
        controller.pause().newIntent(new Intent(app, MainActivity.class).putExtra("fromClass", "MyMessageActivity")
                .putExtra("tabPosition", 3).putExtra("isHandPosition", true)).resume();
        assertEquals(MyCenterFragment.class, shown(main));

        EventBus.getDefault().post(new BaseEvent<>(10, "TO_LIVE_LIST_PAGE", "", null));
        assertEquals(SecondArticleVideoFragment.class, shown(main));
        // This switch is delayed: right after the post the live page is still shown, and the class
        // circle appears only after 800 ms of idling.
        EventBus.getDefault().post(new BaseEvent<>(21, "TO_CLASSCRICLE_FRAGMENT", "", null));
        assertEquals(SecondArticleVideoFragment.class, shown(main));
        AppRunner.idle(800);
        assertEquals(SchoolGroupFragment.class, shown(main));
        EventBus.getDefault().post(new BaseEvent<>(11, "TO_PATRIARCH_COURSE_FRAGMENT", "", null));
        assertEquals(PatriarchCourseWebActivity.class.getName(), AppRunner.nextStarted(main, 1000).getComponent().getClassName());
        EventBus.getDefault().post(new BaseEvent<>(9, "FINISH_MAIN_ACTIVITY", "", null));
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainSignsIntoChatAndRecordsTheVisit() throws Exception {
        // The table is read live, so its size can be polled; before marks the index where the new
        // row will land.
        JSONArray records = AppRunner.server().data().table("activityRecords");
        int before = records.size();
        launch("13800000003", "654321");
        // The chat connection and the new visit row are awaited together, up to 5 s.
        assertTrue(AppRunner.await(() -> EMClient.getInstance().isConnected() && records.size() == before + 1, 5000));
        JSONObject record = records.getJSONObject(before);
        assertEquals(3, record.getIntValue("parentId"));
        assertEquals(2, record.getIntValue("mechanismId"));
        assertEquals("3", record.getString("groupIds"));
        assertEquals("android", record.getString("platformType"));
    }

    @Test
    public void startOffersTheNewVersionAndInstallsTheDownload() throws Exception {
        // Wi-Fi is set before launch; the next test shows that a download started off Wi-Fi is
        // refused.
        onWifi(app);
        MainActivity main = launch("13800000001", "123456").get();
        DialogFragment offer = dialog(main, VersionUpdateDialog.class);
        assertEquals("发现新版本 v1.2.5", text(offer, R.id.dialog_new_version_code_text));
        assertEquals("1.新增学习数据统计\n2.优化视频播放体验", text(offer, R.id.dialog_content_text));
        // A non-forced offer keeps its cancel button visible.
        assertEquals(View.VISIBLE, offer.getDialog().findViewById(R.id.dialog_cancel_btn).getVisibility());

        update(offer);
        assertEquals("正在下载…", text(dialog(main, VersionDownloadDialog.class), R.id.version_download_dialog_content));
        File apk = downloaded();
        assertEquals("stand-in package 1.2.5", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // what a device reads from a package signed with the app's key
        Signature key = new Signature("3082");
        // The installed package and the archive at the downloaded path get the same signature, so
        // they compare equal. downloaded() does not run the main looper, so both are in place
        // before the wait for the install intent below.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{key};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        Intent install = AppRunner.nextStarted(main, 5000);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded file by name.
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
    }

    @Test
    public void downloadOffWifiOrNotSignedAsTheAppIsRefusedAndOfferedAgain() throws Exception {
        MainActivity main = launch("13800000001", "123456").get();
        // Without onWifi the first attempt fails with a toast, and nothing is written to
        // Downloads.
        update(dialog(main, VersionUpdateDialog.class));
        assertTrue(AppRunner.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list().length);

        // On Wi-Fi the file lands, but no signatures are set, so it is refused too: the offer is
        // shown again and no install screen starts.
        onWifi(app);
        ShadowToast.reset();
        update(dialog(main, VersionUpdateDialog.class));
        assertTrue(AppRunner.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNotNull(downloaded());
        assertNotNull(dialog(main, VersionUpdateDialog.class));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void downloadGoesOnWhileTheScreenIsAwayOrTurned() throws Exception {
        onWifi(app);
        ActivityController<MainActivity> controller = launch("13800000001", "123456");
        update(dialog(controller.get(), VersionUpdateDialog.class));
        dialog(controller.get(), VersionDownloadDialog.class);
        // The current configuration is copied with only the orientation turned; after the change,
        // the progress dialog is expected to be gone while the download still reports its result.
        Configuration turned = new Configuration(app.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        AppRunner.idle(500);
        assertNull(find(controller.get(), VersionDownloadDialog.class));
        // the download is checked when it lands (this one is not signed as the app)
        assertTrue(AppRunner.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()), 5000));

        ShadowToast.reset();
        update(dialog(controller.get(), VersionUpdateDialog.class));
        dialog(controller.get(), VersionDownloadDialog.class);
        // Pause, save state and stop imitate leaving the app mid-download; the failure toast still
        // arrives while the screen is stopped, and no progress dialog is back after the return.
        controller.pause().saveInstanceState(new Bundle()).stop();
        assertTrue(AppRunner.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        controller.start().resume();
        assertNull(find(controller.get(), VersionDownloadDialog.class));
    }

    @Test
    public void currentVersionShowsNoOfferButTheDaysAdvertOnTheClassCircle() throws Exception {
        Data data = AppRunner.server().data();
        JSONObject newest = data.find("versions", "androidVersion", "1.2.5");
        // With 1.2.5 removed, no newer version is offered; the finally block puts the row back.
        data.table("versions").remove(newest);
        try {
            MainActivity main = launch("13800000001", "123456").get();
            // Two seconds of idling give the version check and the advert time to run before their
            // absence or presence is asserted.
            AppRunner.idle(2000);
            assertNull(find(main, VersionUpdateDialog.class));
            assertFalse(SharedPreferenceUtils.getInstance(app).getOpenAppDateTime().isEmpty());
            assertNotNull(find(main, AdvertDialog.class));
        } finally {
            data.table("versions").add(newest);
        }
    }

    @Test
    public void forcedUpdateCannotBeDeclined() throws Exception {
        JSONObject newest = AppRunner.server().data().find("versions", "androidVersion", "1.2.5");
        // forceUpdate 1 is expected to hide cancel and make the dialog not cancelable; it is reset
        // to 0 in finally.
        newest.put("forceUpdate", 1);
        try {
            DialogFragment forced = dialog(launch("13800000001", "123456").get(), VersionUpdateDialog.class);
            assertEquals(View.GONE, forced.getDialog().findViewById(R.id.dialog_cancel_btn).getVisibility());
            assertFalse(forced.isCancelable());
        } finally {
            newest.put("forceUpdate", 0);
        }
    }

    @Test
    public void settingsButtonOffersTheUpdateNeverForced() throws Exception {
        MainActivity main = launch("13800000001", "123456").get();
        // The start-up offer is declined first, so any offer found later comes from the settings
        // button.
        dialog(main, VersionUpdateDialog.class).getDialog().findViewById(R.id.dialog_cancel_btn).performClick();
        AppRunner.idle(100);
        assertNull(find(main, VersionUpdateDialog.class));
        main.findViewById(R.id.menu_person_center_layout).performClick();
        AppRunner.idle(500);
        main.findViewById(R.id.ll_my_center_setting).performClick();
        Intent next = AppRunner.nextStarted(main, 1000);

        JSONObject newest = AppRunner.server().data().find("versions", "androidVersion", "1.2.5");
        // The row is forced only after start-up, so the offer below comes from the settings check;
        // it must still show cancel despite forceUpdate 1.
        newest.put("forceUpdate", 1);
        try {
            FragmentActivity settings = (FragmentActivity) AppRunner.start(next);
            AppRunner.idle(1500);
            assertEquals("当前版本 V1.2.2", ((TextView) settings.findViewById(R.id.current_version_code_text)).getText().toString());
            settings.findViewById(R.id.version_update_btn).performClick();
            DialogFragment offer = dialog(settings, VersionUpdateDialog.class);
            assertEquals("发现新版本 v1.2.5", text(offer, R.id.dialog_new_version_code_text));
            assertEquals(View.VISIBLE, offer.getDialog().findViewById(R.id.dialog_cancel_btn).getVisibility());
        } finally {
            newest.put("forceUpdate", 0);
        }
    }

    private ActivityController<MainActivity> launch(String phone, String password) throws Exception {
        AppRunner.loginAs(phone, password);
        Activity splash = AppRunner.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // MainActivity is built from the intent the splash started (awaited up to 5 s), so it
        // receives the same extras as it would in the app; setup brings it to resumed and visible.
        return Robolectric.buildActivity(MainActivity.class, AppRunner.nextStarted(splash, 5000)).setup();
    }

    private static Class<?> shown(MainActivity main) {
        // Idling 100 ms lets pending fragment transactions commit before visibility is checked.
        AppRunner.idle(100);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only the fragment in the main container counts; the result is null when none of them
            // is visible.
            if (fragment.getId() == R.id.frameLayoutMain && fragment.isVisible()) {
                return fragment.getClass();
            }
        }
        return null;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.mToolbarTitle)).getText().toString();
    }

    private static DialogFragment dialog(FragmentActivity activity, Class<?> type) {
        // Polls up to 5 s; if the dialog never appears, the result is null.
        AppRunner.await(() -> find(activity, type) != null, 5000);
        return find(activity, type);
    }

    private static DialogFragment find(FragmentActivity activity, Class<?> type) {
        // Dialogs are looked up by a tag equal to their class's simple name.
        Fragment found = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // A fragment that is being removed counts as absent, so a dialog that is being dismissed
        // is not returned.
        return found != null && found.isAdded() && !found.isRemoving() ? (DialogFragment) found : null;
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    private static void onWifi(Context context) {
        // A connected, available TYPE_WIFI network with subtype 0 becomes the active one.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Taps 立即更新 and runs FileDownloader's service as Android does for the app's startService. */
    private void update(DialogFragment updateDialog) throws Exception {
        updateDialog.getDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        // If the downloader service is already bound, the tap alone starts the download.
        if (FileDownloader.getImpl().isServiceConnected()) {
            return;
        }
        String service = FileDownloadService.SharedMainProcessService.class.getName();
        // Otherwise the test waits up to 5 s for the app's startService request to show up among
        // the started services.
        AppRunner.await(() -> shadowOf(app).getAllStartedServices().stream().anyMatch(i -> service.equals(i.getComponent().getClassName())), 5000);
        Intent intent;
        // The whole started-service queue is drained, and only the downloader's intent is built
        // and started (flags 0, start id 1), so no stale requests remain for later reads.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service.equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    /** Waits, without running the main looper, for the download to land in Downloads. */
    private static File downloaded() throws InterruptedException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // 250 tries with 20 ms between them give about 5 s; names ending in ".temp" are treated as
        // unfinished, and null is returned when nothing finished lands or the folder cannot be
        // listed.
        for (int i = 0; i < 250; i++) {
            File[] done = dir.listFiles((d, name) -> !name.endsWith(".temp"));
            if (done != null && done.length > 0) {
                return done[0];
            }
            Thread.sleep(20);
        }
        return null;
    }
}
