/*
 * Robolectric tests for the baby screens: the list, adding a baby to a class found by region and
 * school, and editing a baby's photo, name and emergency contact. Further tests cover joining a
 * class circle by the class teacher's phone and the sample list on TestActivity. Tests log in as
 * seeded parents and drive the screens through helpers that wait out tap debouncing and pick rows
 * from popup menus. Results are checked in the stub server's babies, babyParents and groupParents
 * tables.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyBabyDataBean;
import com.zaldelia.coursepatriarch.ui.activity.TestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BabiesTest {
    /**
     * Read when JUnit constructs the test instance, which happens before setUp runs.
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

    /** Taps a view bound with @OnClick, once the last tap's debounce is over. */
    private static void click(Activity screen, int id) {
        AppRunner.idle(100);
        screen.findViewById(id).performClick();
    }

    private static void toast(String message) {
        assertTrue(message, AppRunner.await(() -> message.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** Picks the row with the text from the menu popup that the last tap opened. */
    private static void pick(String name) {
        RecyclerView[] menu = new RecyclerView[1];
        assertTrue(AppRunner.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (menu[0] = ShadowDialog.getLatestDialog().findViewById(R.id.simple_menu_pop_dialog_recycer_view)) != null
                && menu[0].getChildCount() > 0, 5000));
        RecyclerView rows = menu[0];
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tvClassName)).getText().toString().equals(name)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void listsMyBabiesAndOpensOne() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        Activity list = open(MyBabyActivity.class);
        RecyclerView rows = list.findViewById(R.id.common_recycler_view);
        // This parent has exactly one baby in the stub data.
        assertTrue(AppRunner.await(() -> rows.getChildCount() == 1, 5000));
        assertEquals("王小雨", ((TextView) rows.getChildAt(0).findViewById(R.id.baby_list_item_name_text)).getText().toString());
        assertEquals("启航艺术培训学校芭蕾启蒙一班", ((TextView) rows.getChildAt(0).findViewById(R.id.baby_list_item_school_text)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent next = AppRunner.nextStarted(list, 2000);
        // Opening from the list puts the baby screen in edit mode.
        assertTrue(next.getBooleanExtra("isEdit", false));
        Activity baby = AppRunner.start(next);
        assertTrue(AppRunner.await(() -> "王小雨".equals(text(baby, R.id.activity_add_bady_baby_name_edit)), 5000));
        assertEquals("女", text(baby, R.id.activity_add_bady_your_name_edit));
        // The baby starts in one class circle.
        assertEquals(1, ((RecyclerView) baby.findViewById(R.id.add_baby_class_circle_recycer_view)).getAdapter().getItemCount());
    }

    @Test
    public void addsABabyIntoAClassFoundByRegionAndSchool() throws Exception {
        // This parent starts with no babies; the last assertion expects the list to show the new
        // one.
        AppRunner.loginAs("13800000002", "123456");
        Activity list = open(MyBabyActivity.class);
        RecyclerView rows = list.findViewById(R.id.common_recycler_view);
        AppRunner.idle(500);
        list.findViewById(R.id.mToolbarRightText).performClick();
        Activity add = AppRunner.start(AppRunner.nextStarted(list, 2000));

        click(add, R.id.activity_add_baby_join_class_circle_btn);
        // With an empty form, the nickname check is the first one to fail.
        assertEquals("请输入宝贝昵称", ShadowToast.getTextOfLatestToast());

        AppRunner.idle(500);
        click(add, R.id.activity_class_address_edit);
        // Confirms the region popup's default selection, which fills the address field.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_region_pop_dialog_confirm_btn).performClick();
        assertEquals("浙江省 杭州市 西湖区", text(add, R.id.activity_class_address_edit));
        ((TextView) add.findViewById(R.id.activity_class_school_edit)).setText("启航");
        click(add, R.id.activity_add_baby_search_school_btn);
        // The school list comes from searching the typed fragment within the chosen region; pick
        // fails if the school is not offered.
        pick("启航艺术培训学校");
        click(add, R.id.activity_add_baby_search_class_btn);
        pick("钢琴初级二班");
        ((TextView) add.findViewById(R.id.activity_add_bady_baby_name_edit)).setText("小明");
        ((TextView) add.findViewById(R.id.activity_class_teacher_phone_edit)).setText("13700000001");
        click(add, R.id.activity_add_baby_join_class_circle_btn);
        // This teacher phone does not match the chosen class, so the join is refused.
        toast("班主任手机号不正确");

        ((TextView) add.findViewById(R.id.activity_class_teacher_phone_edit)).setText("13700000002");
        click(add, R.id.activity_add_baby_join_class_circle_btn);
        assertTrue(AppRunner.await(add::isFinishing, 8000));
        JSONObject baby = data.find("babies", "babyName", "小明");
        // The new baby lands in the chosen class, group 2, linked to parent 2 with relationship 1.
        assertEquals(2, baby.getIntValue("groupId"));
        assertEquals(1, data.where("babyParents", b -> b.getIntValue("babyId") == baby.getIntValue("id")
                && b.getIntValue("parentId") == 2 && b.getIntValue("relationship") == 1).size());
        assertTrue(AppRunner.await(() -> rows.getChildCount() == 1, 5000));
    }

    @Test
    public void editsThePhotoNameAndEmergencyContact() throws Exception {
        // Makes parent 3 a guardian of baby 1. The steps below click position 2 and expect this
        // row to become the emergency contact.
        JSONObject other = new JSONObject();
        other.put("babyId", 1);
        other.put("parentId", 3);
        other.put("relationship", 1);
        data.insert("babyParents", other);
        AppRunner.loginAs("13800000001", "123456");
        Activity edit = editBaby1();
        TextView name = edit.findViewById(R.id.activity_add_bady_baby_name_edit);
        assertTrue(AppRunner.await(() -> "王小雨".equals(name.getText().toString()), 5000));

        java.io.File picture = java.io.File.createTempFile("baby", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Feeds this three-byte file to the gallery picker in place of a user's choice.
        cn.finalteam.rxgalleryfinal.RxGalleryFinal.setPickedFiles(java.util.Collections.singletonList(picture.getPath()));
        click(edit, R.id.activity_add_baby_avatar_img);
        // Leaves time for the picked photo to upload before saving.
        AppRunner.idle(2000);
        name.setText("王小雨儿");
        click(edit, R.id.activity_add_baby_save_btn);
        JSONObject baby = data.find("babies", "id", 1);
        assertTrue(AppRunner.await(() -> "王小雨儿".equals(baby.getString("babyName")), 5000));
        // After saving, the photo is a URL under the stub server's file address.
        assertTrue(baby.getString("photo").startsWith(data.fileUrl("")));

        android.widget.ListView guardians = edit.findViewById(R.id.add_baby_info_parent_recycer_view);
        assertTrue(AppRunner.await(() -> guardians.getCount() == 3, 5000));
        // Tapping the guardian at position 2 makes it the emergency contact. Its parentType turns
        // "2" in the list, and the emergency flag is set on the stub row inserted above.
        org.robolectric.Shadows.shadowOf(guardians).performItemClick(2);
        assertTrue(AppRunner.await(() -> "2".equals(((MyBabyDataBean.ClassParent) guardians.getItemAtPosition(2)).getParentType()), 5000));
        assertTrue(other.getBooleanValue("emergency"));
    }

    private Activity editBaby1() throws Exception {
        // Only the id is set; the screen loads the rest from the server in edit mode.
        MyBabyDataBean.DataBean bean = new MyBabyDataBean.DataBean();
        bean.setId(1);
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), AddBabyActivity.class)
                .putExtra("data", bean).putExtra("isEdit", true).putExtra("fromClassName", "MyBabyActivity"));
    }

    @Test
    public void addsTheBabyIntoAClassCircleByTheTeachersPhone() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        Activity edit = editBaby1();
        RecyclerView classes = edit.findViewById(R.id.add_baby_class_circle_recycer_view);
        assertTrue(AppRunner.await(() -> classes.getAdapter().getItemCount() == 1, 5000));
        click(edit, R.id.add_baby_class_circle_btn);
        Activity circle = AppRunner.start(AppRunner.nextStarted(edit, 2000));
        TextView phone = circle.findViewById(R.id.activity_join_class_circle_edit);

        click(circle, R.id.activity_join_class_circle_btn);
        // The phone checks run in order: empty, then malformed (seven digits here), then already
        // joined.
        assertEquals("请输入班主任手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("1370000");
        click(circle, R.id.activity_join_class_circle_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13700000001");
        click(circle, R.id.activity_join_class_circle_btn);
        // This teacher's class already holds the baby.
        toast("宝贝已在该班群");

        phone.setText("13700000003");
        click(circle, R.id.activity_join_class_circle_btn);
        assertTrue(AppRunner.await(circle::isFinishing, 8000));
        assertTrue(AppRunner.await(() -> classes.getAdapter().getItemCount() == 2, 5000));
        // Joining also links parent 1 to group 3.
        assertEquals(1, data.where("groupParents", l -> l.getIntValue("parentId") == 1 && l.getIntValue("groupId") == 3).size());
    }

    @Test
    public void testScreenListsItsSampleBabies() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        Activity test = open(TestActivity.class);
        RecyclerView rows = test.findViewById(R.id.reclerview);
        // The test screen's adapter holds ten items before anything loads from the server.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(AppRunner.await(() -> rows.getChildCount() > 0, 2000));
        rows.getChildAt(0).performClick();
        Intent next = AppRunner.nextStarted(test, 2000);
        // Tapping the first row passes its bean to the next screen as the data extra.
        assertEquals("易烊千玺", ((MyBabyDataBean.DataBean) next.getSerializableExtra("data")).getName());
    }
}
