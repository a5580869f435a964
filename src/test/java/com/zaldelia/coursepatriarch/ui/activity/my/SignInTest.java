/*
 * Runs the daily sign-in and score-record screens against the stub server's data store. Each test
 * starts a fresh app process and logs in as a fixture parent. afterStreak inserts past sign-in
 * rows before login, so the screen loads with a given streak. The tests check both the screen and
 * the store: the awarded points, the calendar mark, the award list and the integral rows. Two
 * screens of the same activity show the difference between the local "already signed" check and
 * the server's refusal.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.SignInAwardBean;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import stubserver.Data;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * This is the server's live store. The tests read from it and insert into it, and the app sees
     * the same rows through its requests.
     */
    private final Data data = AppRunner.server().data();

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
    }

    private static Activity open(Class<? extends Activity> screen) throws Exception {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void click(Activity screen, int id) {
        // The 100 ms idle lets pending main-thread work run before the tap, so the button acts on
        // the latest loaded state.
        AppRunner.idle(100);
        screen.findViewById(id).performClick();
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty string is returned when no dialog is showing instead of throwing. This lets
        // await keep polling until the result dialog appears.
        return dialog == null || !dialog.isShowing() ? "" : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void toast(String message) {
        // The expected message doubles as the assertion's failure text, so a timeout names the
        // toast that never came.
        assertTrue(message, AppRunner.await(() -> message.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @SuppressWarnings("unchecked")
    private static List<SignInAwardBean> awards(Activity screen) {
        // This returns the adapter's data list, whose beans carry the claimable flag the award
        // tests read.
        return ((BaseQuickAdapter<SignInAwardBean, ?>) ((RecyclerView) screen.findViewById(R.id.sign_in_recycer_view)).getAdapter()).getData();
    }

    @Test
    public void signsInTodayAndSeesTheReward() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        Activity other = open(SignInActivity.class);
        // A second screen is opened while the first stays alive. It keeps the pre-sign-in state,
        // which is used later to reach the server's own refusal.
        Activity screen = open(SignInActivity.class);
        assertTrue(AppRunner.await(() -> "25".equals(text(screen, R.id.activity_sign_in_get_score_text)), 5000));
        assertEquals("连续签到0天", text(screen, R.id.activity_sign_in_continuous_day_text));
        assertEquals("立即签到", text(screen, R.id.activity_sign_in_btn));

        click(screen, R.id.sign_in_score_rule_btn);
        Intent rules = AppRunner.nextStarted(screen, 2000);
        assertEquals(7, rules.getIntExtra("WEB_PAGE_TYPE", 0));
        Activity web = AppRunner.start(rules);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().contains("#/course_about?phoneType="));

        click(screen, R.id.activity_sign_in_btn);
        // The first day of a streak earns 5 points, so the total goes from 25 to 30, as the screen
        // and the stored user info show below.
        assertTrue(AppRunner.await(() -> "获得5积分".equals(dialogText(R.id.sign_in_result_dialog_get_score_text)), 5000));
        assertEquals("已连续签到1天", dialogText(R.id.sign_in_result_dialog_sign_in_day_text));
        assertTrue(AppRunner.await(() -> "已签到".equals(text(screen, R.id.activity_sign_in_btn)), 8000));
        assertEquals("30", text(screen, R.id.activity_sign_in_get_score_text));
        assertEquals("连续签到1天", text(screen, R.id.activity_sign_in_continuous_day_text));
        assertEquals(30, SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getIntegral());
        LocalDate today = LocalDate.now();
        // Exactly one signRecords row must exist for parent 1 with today's ISO date.
        assertEquals(1, data.where("signRecords", s -> s.getIntValue("parentId") == 1 && s.getString("signDate").equals(today.toString())).size());
        // The calendar keeps its marked days in a private map named schemes, so reflection opens
        // it for reading.
        java.lang.reflect.Field marks = CalendarView.class.getDeclaredField("schemes");
        marks.setAccessible(true);
        // The key is the date as an eight-digit number of year, month and day: year·10000 +
        // month·100 + day.
        String key = String.valueOf(today.getYear() * 10000 + today.getMonthValue() * 100 + today.getDayOfMonth());
        assertTrue(AppRunner.await(() -> {
            try {
                Map<?, ?> shown = (Map<?, ?>) marks.get(screen.findViewById(R.id.calendar_dialog_calendar_view));
                return shown != null && shown.containsKey(key);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }, 5000));

        click(screen, R.id.activity_sign_in_btn);
        // The same screen now shows "signed in", so the second tap is refused locally and the
        // toast is there at once without waiting.
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        click(other, R.id.activity_sign_in_btn);
        // The stale screen still offers sign-in, so its tap reaches the server, which sends back
        // the "already signed today" message.
        toast("今天已经签过到了，明天再来吧");
        // The single sign-in added one integral row. The two refused taps must add none.
        assertEquals(6, data.where("integralRecords", i -> i.getIntValue("parentId") == 1).size());
    }

    /** The sign-in screen of parent 3, who signed in on each of the days before today. */
    private Activity afterStreak(int days) throws Exception {
        // With i from 1 to days, the rows cover yesterday back to `days` days ago; for example, 6
        // gives the six days before today. The rows are inserted before login, so the first load
        // already counts the streak.
        for (int i = 1; i <= days; i++) {
            JSONObject sign = new JSONObject();
            sign.put("parentId", 3);
            sign.put("signDate", LocalDate.now().minusDays(i).toString());
            data.insert("signRecords", sign);
        }
        AppRunner.loginAs("13800000003", "654321");
        Activity screen = open(SignInActivity.class);
        assertTrue(AppRunner.await(() -> ("连续签到" + days + "天").equals(text(screen, R.id.activity_sign_in_continuous_day_text)), 5000));
        return screen;
    }

    @Test
    public void theSeventhDayInARowAddsTheBonusAndUnlocksTheFirstAward() throws Exception {
        Activity screen = afterStreak(6);
        // Before the seventh day there are three awards, and the first is not yet claimable.
        assertEquals(3, awards(screen).size());
        assertFalse(awards(screen).get(0).isCanGet());

        click(screen, R.id.activity_sign_in_btn);
        // The seventh day in a row earns 25 points in one step, as the daily amount plus the
        // bonus. The award list then unlocks only its first entry.
        assertTrue(AppRunner.await(() -> "获得25积分".equals(dialogText(R.id.sign_in_result_dialog_get_score_text)), 5000));
        assertEquals("已连续签到7天", dialogText(R.id.sign_in_result_dialog_sign_in_day_text));
        assertTrue(AppRunner.await(() -> "30".equals(text(screen, R.id.activity_sign_in_get_score_text)), 8000));
        assertTrue(awards(screen).get(0).isCanGet());
        assertFalse(awards(screen).get(1).isCanGet());
    }

    @Test
    public void aStreakPastFifteenDaysEarnsTheThirdDailyAmount() throws Exception {
        // Seventeen earlier days make today the eighteenth, which earns 10 points.
        Activity screen = afterStreak(17);
        click(screen, R.id.activity_sign_in_btn);
        assertTrue(AppRunner.await(() -> "获得10积分".equals(dialogText(R.id.sign_in_result_dialog_get_score_text)), 5000));
    }

    @Test
    public void seesTheScoreRecord() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreRecordActivity.class);
        // as the person center passes the stored score
        intent.putExtra("totalScore", SharedPreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).getUserInfo().getIntegral());
        Activity screen = AppRunner.start(intent);
        // The total comes from the totalScore extra, which holds the stored integral of 25.
        assertEquals("25", text(screen, R.id.activity_score_record_total_score_text));
        RecyclerView rows = screen.findViewById(R.id.score_record_recycer_view);
        // The test needs five items and at least two laid-out children, because it reads
        // getChildAt(0) and getChildAt(1).
        assertTrue(AppRunner.await(() -> rows.getAdapter().getItemCount() == 5 && rows.getChildCount() > 1, 5000));
        TextView score = rows.getChildAt(0).findViewById(R.id.score_list_item_score_text);
        // Spent points show with a minus sign and earned points with a plus.
        assertEquals("-10", score.getText().toString());
        assertEquals("兑换课程优惠", ((TextView) rows.getChildAt(0).findViewById(R.id.score_list_item_name_text)).getText().toString());
        assertEquals("+20", ((TextView) rows.getChildAt(1).findViewById(R.id.score_list_item_score_text)).getText().toString());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.activity_score_record_empty_view).getVisibility());
    }

    @Test
    public void anEmptyScoreRecordShowsTheEmptyView() throws Exception {
        AppRunner.loginAs("13800000002", "123456");
        Activity screen = open(ScoreRecordActivity.class);
        // No totalScore extra is passed here, and the total reads "0".
        assertEquals("0", text(screen, R.id.activity_score_record_total_score_text));
        assertTrue(AppRunner.await(() -> screen.findViewById(R.id.activity_score_record_empty_view).getVisibility() == android.view.View.VISIBLE, 5000));
    }
}
