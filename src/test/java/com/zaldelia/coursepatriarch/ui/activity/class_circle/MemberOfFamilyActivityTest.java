/*
 * Robolectric test of the family members screen for class 1 at school 1. It waits for the member
 * list loaded for the logged-in parent, then opens the invite share dialog and shares to the first
 * platform. setUp resets the process, grants permissions and logs in before the test, so the list
 * reflects that parent.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import com.zaldelia.coursepatriarch.AppRunner;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MemberOfFamilyBean;
import com.zaldelia.coursepatriarch.ui.adapter.MemberOfFamilyAdapter;
import com.zaldelia.coursepatriarch.view.dialog.SharePopDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberOfFamilyActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppRunner.newProcess();
        AppRunner.grantPermissions();
        AppRunner.loginAs("13800000001", "123456");
    }

    @Test
    public void showsTheFamilyAndSharesTheInviteToWeChat() throws Exception {
        // The package is installed in Robolectric's package manager before the screen starts, so a
        // lookup for that app finds it; the share dialog is then expected to list two platforms.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        Activity family = AppRunner.start(new Intent(app, MemberOfFamilyActivity.class)
                .putExtra("mechanismId", "1").putExtra("classId", "1"));
        RecyclerView list = family.findViewById(R.id.common_recycler_view);
        List<MemberOfFamilyBean.DataBean> members = ((MemberOfFamilyAdapter) list.getAdapter()).getData();
        // The wait needs seven members with member 1 marked as joined. Member 1 is the logged-in
        // parent, while member 0 has not joined.
        assertTrue(AppRunner.await(() -> members.size() == 7 && members.get(1).isJoin(), 5000));
        assertEquals("王晓梅", members.get(1).getName());
        assertEquals("13800000001", members.get(1).getPhone());
        assertFalse(members.get(0).isJoin());

        family.findViewById(R.id.activity_member_of_family_invite_join_btn).performClick();
        assertTrue(AppRunner.await(() -> ShadowDialog.getLatestDialog() instanceof SharePopDialog, 5000));
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_revycer_view);
        assertTrue(AppRunner.await(() -> platforms.getChildCount() == 2, 2000));
        // Tapping the first platform's row is expected to end in a success toast.
        platforms.getChildAt(0).performClick();
        assertTrue(AppRunner.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 2000));
    }
}
