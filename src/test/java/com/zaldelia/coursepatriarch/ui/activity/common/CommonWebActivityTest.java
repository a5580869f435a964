/*
 * Robolectric tests of the web screen, which maps a page type and an optional objectId to a route
 * in the bundled web pages, and of its link handling. page starts the screen with those extras and
 * returns its WebView, and loaded reads the last URL the shadow recorded as loaded.
 */
package com.zaldelia.coursepatriarch.ui.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page types that no screen reachable from the start opens (3 from nothing, 5 from the old
 * PersonCenterFragment, 9 and 10 from push messages and the old message list), started with the extras
 * their callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {
    /**
     * Base of every expected URL: the bundled index page, followed by a hash route.
     */
    private static final String PAGES = "file:///android_asset/dist/index.html#/";

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
    }

    private static WebView page(int type, String objectId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class).putExtra("WEB_PAGE_TYPE", type);
        // objectId is added only when given, because types 3 and 5 take none.
        if (objectId != null) {
            intent.putExtra("objectId", objectId);
        }
        return AppRunner.start(intent).findViewById(R.id.webView);
    }

    private static String loaded(int type, String objectId) throws Exception {
        return shadowOf(page(type, objectId)).getLastLoadedUrl();
    }

    @Test
    public void eachTypeLoadsItsPage() throws Exception {
        // Each type maps to a route and a query. objectId becomes articleId for type 9 and
        // informId for type 10, and every URL carries phoneType=0 and appSourceType=1.
        assertEquals(PAGES + "course_about?phoneType=0&type=1&appSourceType=1", loaded(3, null));
        assertEquals(PAGES + "course_centerlist?phoneType=0&appSourceType=1", loaded(5, null));
        assertEquals(PAGES + "course_about?phoneType=0&articleId=12&type=6&appSourceType=1", loaded(9, "12"));
        assertEquals(PAGES + "course_inform?phoneType=0&informId=7&appSourceType=1", loaded(10, "7"));
    }

    @Test
    public void linksStayOnThePageAndAReturnLinkCloses() throws Exception {
        WebView web = page(9, "12");
        Activity screen = (Activity) web.getContext();
        String shown = shadowOf(web).getLastLoadedUrl();
        // The client claims other links by returning true, and the last loaded URL stays the same,
        // so the page does not navigate. A route with action=return finishes the activity instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/more"));
        assertEquals(shown, shadowOf(web).getLastLoadedUrl());
        assertFalse(screen.isFinishing());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGES + "course_about?action=return");
        assertTrue(screen.isFinishing());
    }
}
