/*
 * Drives JoinClassCricleActivity through a teacher-phone lookup, the class menu dialog,
 * BabySelectActivity, the relation grid and the first-guardian option. It then checks the rows the
 * stub server stored in "babyParents", "groupParents" and "follows". setUp does not log in, so
 * each test must call open first, which logs in a given parent and sets the shared join field that
 * every other helper reads.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JoinClassCricleActivityTest {
    /**
     * Stub server tables, read after submitting to see what the join wrote.
     */
    private final Data data = AppRunner.server().data();
    /**
     * Null until open runs. Every helper except bindings dereferences it.
     */
    private Activity join;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
    }

    private void open(String phone, String password) throws Exception {
        AppRunner.loginAs(phone, password);
        // The activity is started with the fromClassName extra set.
        join = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), JoinClassCricleActivity.class)
                .putExtra("fromClassName", "SchoolGroupFragment"));
    }

    private String text(int id) {
        return ((TextView) join.findViewById(id)).getText().toString();
    }

    /** Taps a view bound with @OnClick, once the last tap's debounce is over. */
    private void click(int id) {
        AppRunner.idle(100);
        join.findViewById(id).performClick();
    }

    /**
     * Entering the phone does nothing by itself. The tap on the class field starts the lookup, or
     * shows the empty-phone toast when the field is blank.
     */
    private void lookUp(String teacherPhone) {
        ((TextView) join.findViewById(R.id.cet_teacher_phone)).setText(teacherPhone);
        click(R.id.tv_join_witch_class);
    }

    /** Picks the teacher's only class from the menu, then the class's only baby on BabySelectActivity. */
    private void pickClassAndBaby(String teacherPhone, String baby) throws Exception {
        lookUp(teacherPhone);
        // the menu, not the loading dialog of the request before it
        assertTrue(AppRunner.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.simple_menu_pop_dialog_recycer_view) != null, 5000));
        // Taken only once the wait above has seen the menu, so this is the class menu and not a
        // loading dialog.
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView classes = menu.findViewById(R.id.simple_menu_pop_dialog_recycer_view);
        assertTrue(AppRunner.await(() -> classes.getChildCount() == 1, 2000));
        classes.getChildAt(0).performClick();
        // Picking a class must close the menu at once, with no wait.
        assertFalse(menu.isShowing());

        click(R.id.ll_bound_baby);
        // The baby row opens BabySelectActivity, which is driven directly before control returns
        // to join.
        Activity babies = AppRunner.start(AppRunner.nextStarted(join, 2000));
        ListView list = babies.findViewById(R.id.lv_my_baby);
        assertTrue(AppRunner.await(() -> list.getCount() == 1, 5000));
        shadowOf(list).performItemClick(0);
        // The confirmation text is the second child of the list's parent, so this depends on the
        // layout's child order.
        TextView chosen = (TextView) ((ViewGroup) list.getParent()).getChildAt(1);
        // The pattern needs the baby's name, one space, then a whole number of years in escaped
        // parentheses, e.g. "name (5岁)".
        assertTrue(chosen.getText().toString().matches("您的宝贝：" + baby + " \\(\\d+岁\\)"));
        babies.findViewById(R.id.actv_baby_select).performClick();
        // Confirming must finish the picker and copy the name back into the join screen's
        // bound-baby field.
        assertTrue(babies.isFinishing());
        assertEquals(baby, text(R.id.tv_bound_baby));
    }

    private List<JSONObject> bindings(int parentId) {
        // All "babyParents" rows for one parent, in table order.
        return data.where("babyParents", b -> b.getIntValue("parentId") == parentId);
    }

    @Test
    public void bindsABabyAsItsFirstGuardianAndJoinsTheClassCircle() throws Exception {
        open("13800000002", "123456");
        pickClassAndBaby("13700000002", "李朵朵");
        assertEquals("钢琴初级二班", text(R.id.tv_join_witch_class));
        // A baby with no guardian yet is the only case where the first-guardian section turns
        // visible, and it is loaded asynchronously.
        assertTrue(AppRunner.await(() -> join.findViewById(R.id.ll_first_parent_body).getVisibility() == View.VISIBLE, 5000));

        // Grid position 1 ends up stored as relationship 2, as the assertions below check.
        shadowOf((GridView) join.findViewById(R.id.mgv_join_cricle)).performItemClick(1);
        click(R.id.ll_first_parent);
        click(R.id.actv_join_cricle);
        // Submitting waits up to 8000 ms for the screen to finish, which happens after the server
        // call.
        assertTrue(AppRunner.await(join::isFinishing, 8000));

        // Takes the first binding of parent 2, so this relies on parent 2 having no earlier
        // binding in the seed data.
        JSONObject binding = bindings(2).get(0);
        assertEquals(2, binding.getIntValue("babyId"));
        assertEquals(2, binding.getIntValue("relationship"));
        assertTrue(binding.getBooleanValue("isFirst"));
        // Joining also has to add the parent to group 2 and to follow mechanism 1, exactly once
        // each.
        assertEquals(1, data.where("groupParents", l -> l.getIntValue("parentId") == 2 && l.getIntValue("groupId") == 2).size());
        assertEquals(1, data.where("follows", f -> f.getIntValue("parentId") == 2 && f.getIntValue("mechanismId") == 1).size());
    }

    @Test
    public void aBabyWithAGuardianKeepsItsTakenRelationAndItsFirstGuardian() throws Exception {
        open("13800000003", "654321");
        pickClassAndBaby("13700000001", "王小雨");
        GridView relations = join.findViewById(R.id.mgv_join_cricle);
        // Grid position 1 is already held by this baby's guardian, so its taken marker shows and
        // the first-guardian section stays gone.
        assertTrue(AppRunner.await(() -> relations.getChildAt(1).findViewById(R.id.iv_join_cricle_already).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, join.findViewById(R.id.ll_first_parent_body).getVisibility());

        click(R.id.actv_join_cricle);
        // These validation toasts are checked without waiting because they appear on the tap
        // itself.
        assertEquals("请选择与宝贝的关系", ShadowToast.getTextOfLatestToast());
        shadowOf(relations).performItemClick(1);
        // Tapping a taken relation only shows a toast, so position 0 must still be chosen before
        // submitting.
        assertEquals("该关系已被其他家长占用", ShadowToast.getTextOfLatestToast());
        shadowOf(relations).performItemClick(0);
        click(R.id.actv_join_cricle);
        assertTrue(AppRunner.await(join::isFinishing, 8000));
        // Exactly one new row must link parent 3 to baby 1 as relationship 1 and not as first
        // guardian.
        assertEquals(1, bindings(3).stream().filter(b -> b.getIntValue("babyId") == 1
                && b.getIntValue("relationship") == 1 && !b.getBooleanValue("isFirst")).count());
    }

    @Test
    public void aNewLookUpDropsTheFirstGuardianChosenBefore() throws Exception {
        open("13800000002", "123456");
        pickClassAndBaby("13700000002", "李朵朵");
        assertTrue(AppRunner.await(() -> join.findViewById(R.id.ll_first_parent_body).getVisibility() == View.VISIBLE, 5000));
        // Marks first guardian for the first baby, then looks up a different teacher's class,
        // whose baby already has a guardian.
        click(R.id.ll_first_parent);

        pickClassAndBaby("13700000001", "王小雨");
        GridView relations = join.findViewById(R.id.mgv_join_cricle);
        assertTrue(AppRunner.await(() -> relations.getChildAt(1).findViewById(R.id.iv_join_cricle_already).getVisibility() == View.VISIBLE, 5000));
        shadowOf(relations).performItemClick(0);
        click(R.id.actv_join_cricle);
        assertTrue(AppRunner.await(join::isFinishing, 8000));
        // The saved binding for parent 2 is not first, so the earlier choice did not carry over to
        // the new lookup.
        assertFalse(bindings(2).get(0).getBooleanValue("isFirst"));
    }

    @Test
    public void teacherPhoneMessages() throws Exception {
        open("13800000002", "123456");
        click(R.id.actv_join_cricle);
        // Submitting before any class is chosen is rejected before any phone check.
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        lookUp("");
        assertEquals("请输入班主任手机号", ShadowToast.getTextOfLatestToast());
        lookUp("13799999999");
        // An unknown phone is only rejected after the server replies, so this toast is awaited
        // while the first two are not.
        assertTrue(AppRunner.await(() -> "未找到该班主任的班级".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
