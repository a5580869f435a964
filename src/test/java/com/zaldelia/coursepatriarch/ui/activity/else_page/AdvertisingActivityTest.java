package com.zaldelia.coursepatriarch.ui.activity.else_page;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
    private JSONObject advert;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
        app = RuntimeEnvironment.getApplication();
        Data data = AppRunner.server().data();
        data.table("adverts").remove(data.find("adverts", "id", 1));
        advert = data.find("adverts", "id", 2);
        advert.put("photo", data.fileUrl("summer.jpg"));
    }

    /** The first page of open-app adverts as the server answers it, in the page's extra. */
    private ActivityController<AdvertisingActivity> open() throws Exception {
        AdvertisingBean[] answer = new AdvertisingBean[1];
        Map<String, Object> map = new HashMap<>();
        map.put("current", 1);
        map.put("size", 1);
        map.put("type", 1);
        HuRequest.getInstance().getOpenAdApiList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                answer[0] = JSON.parseObject(response, AdvertisingBean.class);
            }
        });
        assertTrue(AppRunner.await(() -> answer[0] != null, 5000));
        return Robolectric.buildActivity(AdvertisingActivity.class,
                new Intent(app, AdvertisingActivity.class).putExtra("data", answer[0].getData())).setup();
    }

    @Test
    public void countdownShowsTheSecondsThenOpensMain() throws Exception {
        Activity page = open().get();
        TextView skip = page.findViewById(R.id.activity_advertising_skip_btn);
        AppRunner.idle(1100);
        assertEquals("1s 跳过", skip.getText().toString());
        Intent next = AppRunner.nextStarted(page, 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void tappingTheAdvertOpensItsPageHoldingTheCountdownThenSkipGoesOn() throws Exception {
        ActivityController<AdvertisingActivity> controller = open();
        Activity page = controller.get();
        page.findViewById(R.id.advertising_act_img).performClick();
        Intent web = AppRunner.nextStarted(page, 1000);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(6, web.getIntExtra("WEB_PAGE_TYPE", 0));
        assertEquals(advert.getString("url"), web.getStringExtra("advertUrl"));
        AppRunner.idle(3500);
        assertNull(shadowOf(page).getNextStartedActivity());

        // back from the advert's page, skip goes on to the main screen
        controller.pause().stop().restart().start().resume();
        page.findViewById(R.id.activity_advertising_skip_btn).performClick();
        assertEquals(MainActivity.class.getName(), AppRunner.nextStarted(page, 1000).getComponent().getClassName());
    }
}
