/*
 * Binds SelectSchoolActivity's list and refresh-layout fields by view id, and unbind clears them
 * again. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails with the quoted field name when a view is missing or has another type.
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

public class SelectSchoolActivity_ViewBinding implements Unbinder {
  private SelectSchoolActivity target;

  @UiThread
  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target, View source) {
    this.target = target;

    target.rlvSelectSchoolList = Utils.findRequiredViewAsType(source, R.id.rlv_select_school_list, "field 'rlvSelectSchoolList'", RecyclerView.class);
    target.srlSelectSchool = Utils.findRequiredViewAsType(source, R.id.srl_select_school, "field 'srlSelectSchool'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSchoolActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvSelectSchoolList = null;
    target.srlSelectSchool = null;
  }
}
