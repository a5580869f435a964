/*
 * Robolectric tests of the parent's personal centre, checked against server data reached through
 * AppRunner.server(). The first test renames the logged-in parent on the server and opens the
 * centre tab. It then checks that the new name is shown and stored, clicks each entry through
 * opened to see which activity starts, and after a logout gets SecondLoginActivity instead. The
 * second test puts PersonCenterFragment into the main frame itself and checks the study figures,
 * the service-phone dial dialog and one class-centre item.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.SettingActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.activity.message.SecondMessageActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyBuyActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyCommentActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyCollectActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyCommentsActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyInfoActivity;
import com.zaldelia.coursepatriarch.ui.activity.other.LayoutEmptyActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zaldelia.coursepatriarch.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCenterFragmentTest {
    /**
     * The Robolectric application, used as the Context for intents and for SharedPreferenceUtils.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Clicks the view id in main and answers the class name of the next activity started within
     * 2000 ms. An intent with no component, such as the dial intent below, would make
     * getComponent() null and throw, so that click is checked by hand instead.
     */
    private static String opened(Activity main, int id) {
        // Lets queued main-thread work run first, so the view changed or reached by the previous
        // step is in place before the click.
        AppRunner.idle(100);
        main.findViewById(id).performClick();
        Intent next = AppRunner.nextStarted(main, 2000);
        return next.getComponent().getClassName();
    }

    @Test
    public void myCentreShowsMeFromTheServerAndOpensItsPages() throws Exception {
        AppRunner.loginAs("13800000002", "123456");
        // Changes the name in the server's row for this phone before MainActivity starts, so the
        // name checked below can only come from the server's answer.
        AppRunner.server().data().find("parents", "phone", "13800000002").put("parentName", "刘洋");
        Activity main = AppRunner.start(new Intent(app, MainActivity.class));
        main.findViewById(R.id.menu_person_center_layout).performClick();
        assertTrue(AppRunner.await(() -> "刘洋".equals(text(main, R.id.tv_my_name)), 5000));
        // The answer is expected to be kept in the stored user info as well as shown.
        assertEquals("刘洋", SharedPreferenceUtils.getInstance(app).getUserInfo().getParentName());
        // For this account the un-joined-class view is shown, and clicking it below leads to
        // MyInfoActivity.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_un_join_class).getVisibility());

        assertEquals(SecondMessageActivity.class.getName(), opened(main, R.id.person_center_my_message_btn));
        assertEquals(MyInfoActivity.class.getName(), opened(main, R.id.iv_un_join_class));
        assertEquals(MyCollectActivity.class.getName(), opened(main, R.id.ll_my_center_collect));
        assertEquals(MyBuyActivity.class.getName(), opened(main, R.id.ll_my_center_dingdan));
        assertEquals(MyCommentsActivity.class.getName(), opened(main, R.id.ll_my_center_comment));
        assertEquals(SettingActivity.class.getName(), opened(main, R.id.ll_my_center_setting));
        assertEquals(LayoutEmptyActivity.class.getName(), opened(main, R.id.ll_my_center_class));
        assertEquals(LayoutEmptyActivity.class.getName(), opened(main, R.id.ll_my_center_help));

        // Logs out in preferences while the centre stays open: the same collect entry must now
        // lead to SecondLoginActivity, so the login state is read at click time.
        SharedPreferenceUtils.getInstance(app).setLogin(false);
        assertEquals(SecondLoginActivity.class.getName(), opened(main, R.id.ll_my_center_collect));
    }

    /** The older person centre, shown in the main screen's frame as the older main screen did. */
    @Test
    public void olderPersonCentreShowsMyStudyAndDialsTheServicePhone() throws Exception {
        AppRunner.loginAs("13800000001", "123456");
        MainActivity main = (MainActivity) AppRunner.start(new Intent(app, MainActivity.class));
        PersonCenterFragment centre = PersonCenterFragment.newInstance(0, "");
        // commitNow runs the transaction at once, so the fragment's views are attached before the
        // waits below.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutMain, centre).commitNow();
        assertTrue(AppRunner.await(() -> "王晓梅".equals(text(main, R.id.fragment_person_center_name_text)), 5000));
        assertEquals("2", text(main, R.id.fragment_person_center_coursein_text));
        assertEquals("60", text(main, R.id.fragment_person_center_duration_text));
        assertEquals("3", text(main, R.id.fragment_person_center_study_star_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.person_center_my_message_point_framen_layout).getVisibility());

        RecyclerView services = main.findViewById(R.id.fragment_person_my_service_recycer_view);
        // Gives the list time to lay out. getChildAt counts laid-out child views, so index 3 is
        // the fourth visible service, which the test expects to be the service phone.
        AppRunner.idle(300);
        services.getChildAt(3).performClick();
        // A one-slot array, because the lambda below may only capture effectively final locals and
        // still has to hand back the dialog it finds.
        DialogFragment[] dialog = new DialogFragment[1];
        // Waits until a DialogFragment sits among the centre's child fragments and its Dialog has
        // been created, since getDialog() stays null before that.
        assertTrue(AppRunner.await(() -> (dialog[0] = (DialogFragment) centre.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().orElse(null)) != null && dialog[0].getDialog() != null, 5000));
        assertEquals("0571-86000000", ((TextView) dialog[0].getDialog().findViewById(R.id.tv_ok_and_cancel_btn_dialog_content_text)).getText().toString());
        // Confirming is expected to start an ACTION_DIAL intent carrying the same number as a tel:
        // URI.
        dialog[0].getDialog().findViewById(R.id.tv_ok_and_cancel_btn_dialog_confirm_btn).performClick();
        Intent call = AppRunner.nextStarted(main, 2000);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:0571-86000000"), call.getData());

        ((RecyclerView) main.findViewById(R.id.fragment_person_class_center_recycer_view)).getChildAt(3).performClick();
        assertEquals(MyCommentActivity.class.getName(), AppRunner.nextStarted(main, 2000).getComponent().getClassName());
    }
}
