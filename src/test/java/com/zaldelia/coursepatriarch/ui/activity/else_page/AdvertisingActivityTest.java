/*
 * Tests the splash advert page, started with a page of adverts fetched from the test server
 * through the app's own request class. setUp logs in, removes advert 1 so that the one-item page
 * holds advert 2, and points that advert's photo at a served file. adverts() sends the same
 * request the main screen sends and blocks until the observer has parsed the answer. open() puts
 * that answer in the "data" extra and takes the page through setup. The tests cover the countdown
 * reaching the main screen, a tap on the picture that opens the web page while the countdown
 * holds, and the main screen's advert dialog.
 */
package com.zaldelia.coursepatriarch.ui.activity.else_page;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.beans.AdvertisingBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.view.dialog.AdvertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash advert page: nothing in the app starts it, so it is started with the adverts page its "data" extra holds. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingActivityTest {
    private Application app;
    /**
     * Row 2 of the adverts table; tests compare its url with the extras of the web pages that
     * open.
     */
    private JSONObject advert;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
        app = RuntimeEnvironment.getApplication();
        Data data = AppRunner.server().data();
        // With advert 1 removed, advert 2 is the one the one-item page returns.
        data.table("adverts").remove(data.find("adverts", "id", 1));
        advert = data.find("adverts", "id", 2);
        // The photo points at a file that the test server serves.
        advert.put("photo", data.fileUrl("summer.jpg"));
    }

    /** The first page of open-app adverts as the server answers it, in the page's extra. */
    private ActivityController<AdvertisingActivity> open() throws Exception {
        // setup() takes the page through create, start and resume. The controller is returned so
        // that a test can drive the page's lifecycle later.
        return Robolectric.buildActivity(AdvertisingActivity.class,
                new Intent(app, AdvertisingActivity.class).putExtra("data", adverts())).setup();
    }

    /** What MainActivity's getOpenAppAdver asks for. */
    private AdvertisingBean.SubDataBean adverts() {
        // A one-element array, because the anonymous observer cannot assign a local; it stores the
        // parsed answer here.
        AdvertisingBean[] answer = new AdvertisingBean[1];
        Map<String, Object> map = new HashMap<>();
        map.put("current", 1);
        map.put("size", 1);
        map.put("type", 1);
        // Only onNext is overridden, so any outcome other than a parsed answer leaves answer[0]
        // null, and the wait below fails after 5000 ms.
        HuRequest.getInstance().getOpenAdApiList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                answer[0] = JSON.parseObject(response, AdvertisingBean.class);
            }
        });
        assertTrue(AppRunner.await(() -> answer[0] != null, 5000));
        // getData() is the page itself: open() passes it as the extra, and the dialog test takes
        // its first item.
        return answer[0].getData();
    }

    @Test
    public void countdownShowsTheSecondsThenOpensMain() throws Exception {
        Activity page = open().get();
        TextView skip = page.findViewById(R.id.activity_advertising_skip_btn);
        // 1100 ms into the countdown, the skip label reads one second left.
        AppRunner.idle(1100);
        assertEquals("1s 跳过", skip.getText().toString());
        // MainActivity must then start within 3000 ms, and the page finishes itself.
        Intent next = AppRunner.nextStarted(page, 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void tappingTheAdvertOpensItsPageHoldingTheCountdownThenSkipGoesOn() throws Exception {
        ActivityController<AdvertisingActivity> controller = open();
        Activity page = controller.get();
        // Tapping the picture opens the advert's web page as type 6, with the url in advertUrl.
        page.findViewById(R.id.advertising_act_img).performClick();
        Intent web = AppRunner.nextStarted(page, 1000);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(6, web.getIntExtra("WEB_PAGE_TYPE", 0));
        assertEquals(advert.getString("url"), web.getStringExtra("advertUrl"));
        // Nothing else starts in the next 3500 ms, so the countdown did not run on into
        // MainActivity while the web page was open.
        AppRunner.idle(3500);
        assertNull(shadowOf(page).getNextStartedActivity());

        // back from the advert's page, skip goes on to the main screen
        controller.pause().stop().restart().start().resume();
        page.findViewById(R.id.activity_advertising_skip_btn).performClick();
        assertEquals(MainActivity.class.getName(), AppRunner.nextStarted(page, 1000).getComponent().getClassName());
    }

    /** MainActivity shows this dialog only over the older class circle, which no tab shows now: shown as its showAdvertDialog does. */
    @Test
    public void mainScreensAdvertDialogOpensTheAdvertsPage() throws Exception {
        MainActivity main = (MainActivity) AppRunner.start(new Intent(app, MainActivity.class));
        // The first advert of the page, shown as the main screen's dialog.
        main.showAdvertDialog(adverts().getList().get(0));
        AppRunner.idle(300);
        // The dialog fragment is looked up by the tag AdvertDialog's simple name.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(AdvertDialog.class.getSimpleName());
        dialog.getDialog().findViewById(R.id.advert_dialog_top_icon).performClick();
        Intent web = AppRunner.nextStarted(main, 1000);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // From the dialog, the web page opens as type 2 with the url in WEB_PAGE_LINK, unlike the
        // splash page's type 6 and advertUrl.
        assertEquals(2, web.getIntExtra("WEB_PAGE_TYPE", 0));
        assertEquals(advert.getString("url"), web.getStringExtra("WEB_PAGE_LINK"));
        AppRunner.idle(300);
        // After the tap, the dialog's fragment is gone.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(AdvertDialog.class.getSimpleName()));
    }
}
