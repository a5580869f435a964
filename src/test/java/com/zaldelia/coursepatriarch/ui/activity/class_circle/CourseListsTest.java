/*
 * Robolectric tests that drive the school course screens against a stub server: the course list by
 * tab and page type, search with its stored search history, and the class ranking for a picked
 * month. Before each test, setUp resets the process, grants permissions, keeps the stub server's
 * data and logs in one parent. The helpers work as a chain: courses opens a list screen, shown
 * waits until its rows are laid out, and titles reads the course titles from the adapter. This
 * lets the assertions compare whole ordered lists of titles rather than single views.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.ui.adapter.MyStudyListAdapter;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {
    /**
     * Live data of the stub server; a test inserts rows here before opening a screen so the server
     * answers with them.
     */
    private Data data;

    @Before
    public void setUp() throws Exception {
        // The reset and permissions come before the login, so the session is set up in the fresh
        // process.
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        data = AppRunner.server().data();
        AppRunner.loginAs("13800000001", "123456");
    }

    /** The school home's course list (toCourseListPage) of school 1. */
    private static Activity courses(int pageType) throws Exception {
        // pageType selects the list the screen shows: the tests use 1 (four courses), 2 (the three
        // lessons published to the class) and 3 (all five lessons, with tabs and a search button).
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), PatriarchCourseActivity.class)
                .putExtra("mechanismId", "1").putExtra("pageType", pageType));
    }

    /**
     * Titles come from the adapter's data rather than from views, so rows not yet laid out still
     * count and the order is the adapter's order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (MyStudyBean.DataBean course : ((MyStudyListAdapter) list.getAdapter()).getData()) {
            titles.add(course.getTitle());
        }
        return titles;
    }

    /**
     * Waits up to five seconds for three things at once: the view exists, its adapter holds
     * exactly rows items, and row 0 has a view holder. The last condition means the list has been
     * laid out and row 0 can be clicked, which a matching count alone does not prove.
     */
    private static RecyclerView shown(Activity screen, int id, int rows) {
        assertTrue(AppRunner.await(() -> screen.findViewById(id) != null && ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount() == rows
                && ((RecyclerView) screen.findViewById(id)).findViewHolderForAdapterPosition(0) != null, 5000));
        return screen.findViewById(id);
    }

    @Test
    public void browsesByTypeAndAnExpiredCourseAsksToRenewFirst() throws Exception {
        // Page type 3 shows tabs; tab index 2 is expected to be the advanced piano course, and the
        // first list holds all five lessons, in descending lesson order within each course.
        Activity screen = courses(3);
        TabLayout tabs = screen.findViewById(R.id.common_tab_layout);
        assertTrue(AppRunner.await(() -> tabs.getTabCount() == 3, 5000));
        assertEquals("钢琴进阶课程", tabs.getTabAt(2).getText().toString());
        RecyclerView all = shown(screen, R.id.common_recycler_view, 5);
        assertEquals(Arrays.asList("钢琴进阶第2课：踏板的使用", "钢琴进阶第1课：音阶与琶音", "芭蕾基础第3课：小跳与转圈",
                "芭蕾基础第2课：擦地与蹲", "芭蕾基础第1课：站姿与手位"), titles(all));

        // a lesson of the unbought paid package has expired
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the expired lesson shows a dialog instead of opening the course. Its cancel
        // button still starts the course screen with courseId 7 and isCourseOverdue true, so
        // cancelling here means viewing the course anyway.
        assertTrue(AppRunner.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog renew = ShadowDialog.getLatestDialog();
        assertEquals("课程已过期", ((TextView) renew.findViewById(R.id.tv_ok_and_cancel_btn_dialog_content_text)).getText().toString());
        renew.findViewById(R.id.tv_ok_and_cancel_btn_dialog_cancel_btn).performClick();
        Intent course = AppRunner.nextStarted(screen, 3000);
        assertEquals("7", course.getStringExtra("courseId"));
        assertTrue(course.getBooleanExtra("isCourseOverdue", false));
        // its trial lesson opens at once
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 opens straight away with no dialog: the next started intent targets the detail
        // screen for course 3 with the overdue flag false.
        course = AppRunner.nextStarted(screen, 3000);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("3", course.getStringExtra("courseId"));
        assertFalse(course.getBooleanExtra("isCourseOverdue", false));

        // Selecting tab 1 and idling lets the view pager build that page. Each page has its own
        // common_recycler_view, so the list is taken from the pager's second child; findViewById
        // on the whole screen would return the first match in the tree.
        tabs.getTabAt(1).select();
        AppRunner.idle(300);
        RecyclerView ballet = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.common_view_pager)).getChildAt(1).findViewById(R.id.common_recycler_view);
        assertTrue(AppRunner.await(() -> ballet.getAdapter().getItemCount() == 3, 5000));
    }

    @Test
    public void freeAndStudiedListsAndSearchWithHistory() throws Exception {
        // Page type 1 lists four courses; only the count is checked.
        assertEquals(4, shown(courses(1), R.id.common_recycler_view, 4).getAdapter().getItemCount());
        // the lessons published to the parent's class
        assertEquals(Arrays.asList("芭蕾基础第3课：小跳与转圈", "芭蕾基础第2课：擦地与蹲", "芭蕾基础第1课：站姿与手位"),
                titles(shown(courses(2), R.id.common_recycler_view, 3)));

        Activity screen = courses(3);
        screen.findViewById(R.id.mToolbarRightText).performClick();
        // Robolectric records started intents without launching them, so the search screen is
        // started by hand from the recorded intent.
        Activity search = AppRunner.start(AppRunner.nextStarted(screen, 3000));
        TextView edit = search.findViewById(R.id.activity_search_edit);
        edit.setText("芭蕾");
        search.findViewById(R.id.activity_search_btn).performClick();
        assertEquals(3, shown(search, R.id.activity_search_recycer_view, 3).getAdapter().getItemCount());
        edit.setText("踏板");
        // Idling between the new text and the search lets pending work from the text change run
        // first.
        AppRunner.idle(100);
        search.findViewById(R.id.activity_search_btn).performClick();
        assertEquals(Arrays.asList("钢琴进阶第2课：踏板的使用"), titles(shown(search, R.id.activity_search_recycer_view, 1)));
        // History is kept most recent first: searching the first word and then the second puts the
        // second word at the front.
        assertEquals(Arrays.asList("踏板", "芭蕾"), SharedPreferenceUtils.getInstance(search).getSearchHistory());

        // the history shows when the text is cleared; a tap searches it again
        edit.setText("");
        RecyclerView history = search.findViewById(R.id.activity_search_history_recycer_view);
        assertTrue(AppRunner.await(() -> history.findViewHolderForAdapterPosition(1) != null, 3000));
        // Clearing the text shows the history. Tapping position 1, the older entry, reruns that
        // search with three results and moves the word to the front, so the stored order flips.
        history.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(3, shown(search, R.id.activity_search_recycer_view, 3).getAdapter().getItemCount());
        assertEquals(Arrays.asList("芭蕾", "踏板"), SharedPreferenceUtils.getInstance(search).getSearchHistory());
    }

    /** Turns a wheel of the date picker as a finger does. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    @Test
    public void classRankingOfThePickedMonth() throws Exception {
        // another parent in the class
        data.insert("groupParents", JSONObject.parseObject("{groupId:1,parentId:3,createTime:'2024-04-01 10:00:00'}"));
        Activity screen = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), RankingListActivity.class).putExtra("classId", "1"));
        RecyclerView list = shown(screen, R.id.activity_rank_list_recycer_view, 2);
        screen.findViewById(R.id.activity_rank_list_time_btn).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // the picker's bar (取消, 确定) over its wheels (year, month)
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        turn((NumberPicker) wheels.getChildAt(0), 2024);
        turn((NumberPicker) wheels.getChildAt(1), 5);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Confirming labels the button as the year, a dot and a two-digit month, so 2024 and 5
        // give 2024.05. The wait needs both that label and the top entry's minutes to match.
        assertTrue(AppRunner.await(() -> "2024.05".equals(((TextView) screen.findViewById(R.id.activity_rank_list_time_btn)).getText().toString())
                && "60分钟".equals(((TextView) screen.findViewById(R.id.activity_rank_list_top_one_study_time_text)).getText().toString()), 5000));
        assertEquals("1", ((TextView) screen.findViewById(R.id.activity_rank_list_rank_value_text)).getText().toString());
        assertTrue(AppRunner.await(() -> list.findViewHolderForAdapterPosition(1) != null, 3000));
        assertEquals("0分钟", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rank_list_item_time_text)).getText().toString());
    }

    @Test
    public void rankingOfAnUnknownClassShowsTheServerMessage() throws Exception {
        // Class 9 has no record, so the server's error message appears as a toast and the screen
        // shows its empty view.
        Activity screen = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), RankingListActivity.class).putExtra("classId", "9"));
        assertTrue(AppRunner.await(() -> "班级不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(screen.findViewById(R.id.activity_study_rank_empty_view).isShown());
    }
}
