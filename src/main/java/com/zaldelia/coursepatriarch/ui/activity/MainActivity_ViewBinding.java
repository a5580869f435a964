/*
 * Connects nine fields of MainActivity to views in its layout and disconnects them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under the given root and casts the view to the field's type. The target is kept so that
 * unbind can null the same nine fields; unbind works once, and a second call throws.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.view.MainCustomBottomView;
import com.zaldelia.coursepatriarch.view.badgeview.BadgeView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view is not of the stated class, and
    // the quoted text names the field in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayoutMain, "field 'frameLayout'", FrameLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.mainCustomBottomView, "field 'bottomView'", MainCustomBottomView.class);
    target.bottomMenuLayout = Utils.findRequiredViewAsType(source, R.id.bootom_menu_layout, "field 'bottomMenuLayout'", LinearLayout.class);
    target.messagePointFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_activity_person_center_point_framen_layout, "field 'messagePointFrameLayout'", FrameLayout.class);
    target.messagePointText = Utils.findRequiredViewAsType(source, R.id.main_activity_person_center_point_text, "field 'messagePointText'", AppCompatTextView.class);
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.main_activity_person_center_point_badge_view, "field 'badgeView'", BadgeView.class);
    target.pointNumLayout = Utils.findRequiredViewAsType(source, R.id.main_activity_person_center_point_num_layout, "field 'pointNumLayout'", RelativeLayout.class);
    target.menu_live_course_layout = Utils.findRequiredViewAsType(source, R.id.menu_live_course_layout, "field 'menu_live_course_layout'", LinearLayout.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.activity_course_detail_comment_bottom_input_edit, "field 'commentEdit'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding drops its reference to the activity.
    this.target = null;

    target.frameLayout = null;
    target.bottomView = null;
    target.bottomMenuLayout = null;
    target.messagePointFrameLayout = null;
    target.messagePointText = null;
    target.badgeView = null;
    target.pointNumLayout = null;
    target.menu_live_course_layout = null;
    target.commentEdit = null;
  }
}
