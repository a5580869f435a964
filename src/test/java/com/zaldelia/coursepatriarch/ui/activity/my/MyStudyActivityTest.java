/*
 * Checks the "my study" and "my collects" lists, both shown by MyStudyActivity and chosen by the
 * pageType extra. The test logs in and reads the study list, which starts with one older course.
 * It then opens a course page, collects the course and leaves. Reopening shows that course as a
 * new top row labelled today, with the older row below it. The collects list then holds only that
 * course, and tapping it starts CourseDetailActivity with its id.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tencent.liteav.demo.play.service.MyService;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.view.CusstomProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyStudyActivityTest {

    /** My study (pageType 0) or my collects (1), as the old personal center opens them. */
    private static RecyclerView open(int pageType, int rows) throws Exception {
        Activity screen = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MyStudyActivity.class).putExtra("pageType", pageType));
        RecyclerView list = screen.findViewById(R.id.common_recycler_view);
        // The wait needs both the row count and a bound holder at position 0, because text() reads
        // views from laid-out rows. A count alone could pass before layout, and the lookup would
        // then return null.
        assertTrue(AppRunner.await(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(0) != null, 5000));
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        // The cast and lookup throw if the row is not laid out or the id is not a TextView.
        // Callers go through open() first, which waits for that layout.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void studiedAndCollectedCoursesShowNewestFirstAndOpen() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
        // The bound service is kept so that its onDestroy can be called when the test ends.
        MyService service = AppRunner.bindable(MyService.class);
        // Before the course visit there are two rows, and the first is labelled "earlier".
        RecyclerView studies = open(0, 2);
        assertEquals("更早", text(studies, 0, R.id.my_study_list_item_label));
        assertEquals("芭蕾基础第1课：站姿与手位", text(studies, 0, R.id.my_study_list_item_name_text));
        CusstomProgressBar progress = studies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.my_study_list_item_progress);
        assertEquals("83.0%", progress.getPercentageText().getText().toString());

        // today: a course collected and left
        Activity course = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("courseType", 1).putExtra("isAudio", false).putExtra("courseId", "2").putExtra("mechanismId", "1"));
        // The collect button is tapped only after the course name shows, so the tap acts on a
        // loaded course page.
        assertTrue(AppRunner.await(() -> "芭蕾基础第2课：擦地与蹲".equals(((TextView) course.findViewById(R.id.activity_course_detail_course_name_text)).getText().toString()), 5000));
        course.findViewById(R.id.activity_course_detail_course_collect_btn).performClick();
        assertTrue(AppRunner.await(() -> "取消收藏".equals(((TextView) course.findViewById(R.id.activity_course_detail_course_collect_text)).getText().toString()), 5000));
        AppRunner.idle(100);
        course.findViewById(R.id.activity_course_detail_back_btn).performClick();
        assertTrue(AppRunner.await(course::isFinishing, 5000));

        // The row count rises from two to three. The visited course becomes row 0 under the
        // "today" label, and the earlier entry moves to row 1.
        studies = open(0, 3);
        assertEquals("今天", text(studies, 0, R.id.my_study_list_item_label));
        assertEquals("芭蕾基础第2课：擦地与蹲", text(studies, 0, R.id.my_study_list_item_name_text));
        assertEquals("更早", text(studies, 1, R.id.my_study_list_item_label));
        RecyclerView collects = open(1, 1);
        assertEquals("芭蕾基础第2课：擦地与蹲", text(collects, 0, R.id.my_study_list_item_name_text));
        collects.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click is made on a row inside the list, so the started intent is read from the
        // activity that hosts the list.
        Intent next = AppRunner.nextStarted((Activity) collects.getContext(), 3000);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("courseId"));
        service.onDestroy();
    }
}
