/*
 * Binds the teacher phone field of AddClassCircleActivity and sends debounced taps on the join
 * button to its handleClickEvnet; unbind undoes both and throws if it is called twice.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;

/**
 * 我的 添加班级圈
 */
public class AddClassCircleActivity_ViewBinding implements Unbinder {
  private AddClassCircleActivity target;

  /**
   * The join button's view, held only so unbind can remove its listener.
   */
  private View view2131296389;

  @UiThread
  public AddClassCircleActivity_ViewBinding(AddClassCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for both ids; a missing view or a view of the wrong type throws here.
   */
  @UiThread
  public AddClassCircleActivity_ViewBinding(final AddClassCircleActivity target,
      View source) {
    this.target = target;

    View view;
    target.classTeacherEdit = Utils.findRequiredViewAsType(source, R.id.activity_join_class_circle_edit, "field 'classTeacherEdit'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_join_class_circle_btn, "method 'handleClickEvnet'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvnet(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is nulled first, and the listener is then detached through the saved view.
    target.classTeacherEdit = null;

    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
