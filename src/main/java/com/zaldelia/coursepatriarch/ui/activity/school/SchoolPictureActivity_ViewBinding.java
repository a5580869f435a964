/*
 * Looks up the picture grid and its refresh layout by id and assigns them to
 * SchoolPictureActivity's fields, which initView then configures. unbind() sets both fields back
 * to null, and it can do so only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolPictureActivity_ViewBinding implements Unbinder {
  private SchoolPictureActivity target;

  /**
   * Uses the decor view as its root, so it works only after the activity's layout is set.
   */
  @UiThread
  public SchoolPictureActivity_ViewBinding(SchoolPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolPictureActivity_ViewBinding(SchoolPictureActivity target, View source) {
    this.target = target;

    target.rlvSchoolPictureList = Utils.findRequiredViewAsType(source, R.id.rlv_school_picture_list, "field 'rlvSchoolPictureList'", RecyclerView.class);
    target.srlSchoolPicture = Utils.findRequiredViewAsType(source, R.id.srl_school_picture, "field 'srlSchoolPicture'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolPictureActivity target = this.target;
    // A null target means unbind() has already run, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvSchoolPictureList = null;
    target.srlSchoolPicture = null;
  }
}
