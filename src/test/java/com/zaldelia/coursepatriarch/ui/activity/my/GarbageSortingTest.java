/*
 * Robolectric tests that drive the garbage-sorting assistant and the screens its entries open,
 * against the stub server whose Data tables are read back. Every test starts a fresh app process,
 * grants permissions and logs in the same parent in setUp before touching any screen.
 * fromAssistant opens the assistant, taps one entry and starts the Intent that tap fired. The
 * other helpers flatten the history RecyclerView and the requirements ListView into plain strings,
 * which are compared with texts seeded on the stub server.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.GarbageRecomBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GarbageSortingTest {
    /**
     * Stub server data, which the search test queries to confirm that deletions reached the
     * "garbageSearches" table.
     */
    private final Data data = AppRunner.server().data();

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
    }

    /**
     * Casts straight to TextView, so an id that names another kind of view fails with a
     * ClassCastException rather than an assertion.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Looks through the whole window through the decor view, so ids inside fragments or included
     * layouts are found as well.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Runs the looper for 100 ms before each tap so that taps in quick succession stay apart.
     */
    private static void click(Activity screen, int id) {
        AppRunner.idle(100);
        screen.findViewById(id).performClick();
    }

    private static void toast(String message) {
        // Polls the latest toast for up to 5000 ms and uses the expected text as the failure
        // message, so a failed wait names the missing toast.
        assertTrue(message, AppRunner.await(() -> message.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** Opens the assistant and taps one of its entries; answers the screen that the entry starts. */
    private static Activity fromAssistant(int entry) throws Exception {
        Activity assistant = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), CategoryAssistantActivity.class));
        click(assistant, entry);
        // Waits up to 2000 ms for the Intent the tap started, then brings that activity up and
        // returns it in place of the assistant.
        return AppRunner.start(AppRunner.nextStarted(assistant, 2000));
    }

    /**
     * Reads only the rows attached as children, in display order, joined by single spaces and
     * trimmed. Two rows "a" and "b" give "a b", and an empty list gives "".
     */
    private static String history(RecyclerView rows) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.append(text(rows.getChildAt(i), R.id.search_history_list_item_keyword_text)).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Walks the adapter items rather than the views, so rows that are not laid out still count.
     * Each content is followed by ';', so three items give "x;y;z;" with a trailing semicolon, as
     * the expected literals have.
     */
    private static String requirements(Activity screen) {
        ListView list = screen.findViewById(R.id.mlv_category_body);
        StringBuilder contents = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            contents.append(((GarbageRecomBean.DataBean.GarbageContentListBean) list.getAdapter().getItem(i)).getContent()).append(';');
        }
        return contents.toString();
    }

    @Test
    public void searchesAnItemSeesItsCategoryAndClearsTheHistory() throws Exception {
        Activity search = fromAssistant(R.id.cl_category_search);
        RecyclerView history = search.findViewById(R.id.activity_search_history_recycer_view);
        // The seeded history holds exactly two keywords in this order before any search.
        assertTrue(AppRunner.await(() -> "果皮 塑料瓶".equals(history(history)), 5000));

        ((TextView) search.findViewById(R.id.activity_search_edit)).setText("电池");
        click(search, R.id.activity_search_btn);
        RecyclerView results = search.findViewById(R.id.activity_search_recycer_view);
        // The keyword matches two items, and the exact match comes first.
        assertTrue(AppRunner.await(() -> results.getChildCount() == 2, 5000));
        assertEquals("电池", text(results.getChildAt(0), R.id.tv_name));
        assertEquals("有害垃圾", text(results.getChildAt(0), R.id.iv_type_text));
        assertEquals("纽扣电池", text(results.getChildAt(1), R.id.tv_name));

        results.getChildAt(0).performClick();
        // The category type travels as an int extra, and 0 is what a missing extra reads as.
        Intent next = AppRunner.nextStarted(search, 2000);
        assertEquals(3, next.getIntExtra("categoryType", 0));
        Activity info = AppRunner.start(next);
        assertEquals("电池", text(info, R.id.tv_name));
        assertEquals("有害垃圾", text(info, R.id.tv_type));
        assertTrue(AppRunner.await(() -> "投放时请注意轻放;易破损的请连带包装或包裹后轻放;易挥发的请密封后投放;".equals(requirements(info)), 5000));

        ((TextView) search.findViewById(R.id.activity_search_edit)).setText("火星石");
        click(search, R.id.activity_search_btn);
        toast("暂未收录“火星石”的分类");

        click(search, R.id.activity_search_close_btn);
        // Searched keywords join the history newest first, ahead of the two seeded ones, including
        // the keyword that found nothing.
        assertTrue(AppRunner.await(() -> "火星石 电池 果皮 塑料瓶".equals(history(history)), 5000));
        // Row 1 is the found keyword. Its delete button must show a toast, remove the server row
        // and shrink the list, and each of these is awaited in turn.
        history.getChildAt(1).findViewById(R.id.search_history_list_item_delete_btn).performClick();
        toast("删除成功");
        assertTrue(AppRunner.await(() -> data.find("garbageSearches", "searchName", "电池") == null, 5000));
        assertTrue(AppRunner.await(() -> "火星石 果皮 塑料瓶".equals(history(history)), 5000));

        click(search, R.id.activity_search_delete_all_btn);
        // Clearing everything must leave no "garbageSearches" rows with parentId 1.
        assertTrue(AppRunner.await(() -> data.where("garbageSearches", s -> s.getIntValue("parentId") == 1).isEmpty(), 5000));
        // Gives the RecyclerView 500 ms to drop its rows before the direct count check.
        AppRunner.idle(500);
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void browsesACategory() throws Exception {
        // The category screen fills fixed slots: three in the first row, then a second row, where
        // an empty second slot shows that only one item is there.
        Activity category = fromAssistant(R.id.ll_category_youhai);
        assertTrue(AppRunner.await(() -> "电池".equals(text(category, R.id.tv_category_one_text)), 5000));
        assertEquals("过期药品", text(category, R.id.tv_category_two_text));
        assertEquals("荧光灯管", text(category, R.id.tv_category_three_text));
        assertEquals("纽扣电池", text(category, R.id.tv_second_one_text));
        assertEquals("", text(category, R.id.tv_second_two_text));
        // Read without waiting, since the slot texts awaited above come from the same load. The
        // list is the same as on the info screen in the search test.
        assertEquals("投放时请注意轻放;易破损的请连带包装或包裹后轻放;易挥发的请密封后投放;", requirements(category));

        click(category, R.id.ll_category_first_two);
        // Tapping the second first-row slot opens the info screen for that item.
        Activity info = AppRunner.start(AppRunner.nextStarted(category, 2000));
        assertEquals("过期药品", text(info, R.id.tv_name));
        assertEquals("有害垃圾", text(info, R.id.tv_type));
    }

    @Test
    public void seesTheSortingGuideAndTheKnowledgePage() throws Exception {
        Activity guide = fromAssistant(R.id.ll_category_fenlei);
        StringBuilder texts = new StringBuilder();
        // dump gathers the texts of the whole view tree into the builder, so the heading is found
        // wherever it sits in the layout.
        AppRunner.dump(guide.getWindow().getDecorView(), texts);
        assertTrue(texts.toString().contains("分类口诀"));
        ImageView image = guide.findViewById(R.id.iv_image);
        // The guide image loads asynchronously, so its drawable is awaited rather than checked at
        // once.
        assertTrue(AppRunner.await(() -> image.getDrawable() != null, 5000));

        Activity knowledge = fromAssistant(R.id.ll_category_zhishi);
        // The builder is emptied before reuse so the check sees only the knowledge page's texts.
        texts.setLength(0);
        AppRunner.dump(knowledge.getWindow().getDecorView(), texts);
        assertTrue(texts.toString().contains("分类知识"));
        ImageView picture = knowledge.findViewById(R.id.iv_image);
        assertTrue(AppRunner.await(() -> picture.getDrawable() != null, 5000));
    }
}
