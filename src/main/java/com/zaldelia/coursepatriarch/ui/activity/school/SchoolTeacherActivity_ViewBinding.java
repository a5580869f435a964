/*
 * Binds the teacher list screen's RecyclerView and SmartRefreshLayout into the activity's fields,
 * from its window or from a given root view, and sets both to null on unbind. initView
 * dereferences both fields, so they have to be bound first.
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

public class SchoolTeacherActivity_ViewBinding implements Unbinder {
  private SchoolTeacherActivity target;

  @UiThread
  public SchoolTeacherActivity_ViewBinding(SchoolTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolTeacherActivity_ViewBinding(SchoolTeacherActivity target, View source) {
    this.target = target;

    target.rlvSchoolTeacherList = Utils.findRequiredViewAsType(source, R.id.rlv_school_teacher_list, "field 'rlvSchoolTeacherList'", RecyclerView.class);
    target.srlSchoolTeacher = Utils.findRequiredViewAsType(source, R.id.srl_school_teacher, "field 'srlSchoolTeacher'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SchoolTeacherActivity target = this.target;
    // Unbinding twice throws, since the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvSchoolTeacherList = null;
    target.srlSchoolTeacher = null;
  }
}
