/*
 * Looks up the activity's Youzan browser view and video container frame by id under a root view,
 * stores them in the activity's fields, and clears those fields again on unbind.
 */
package com.zaldelia.coursepatriarch.ui.activity.patriarch_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public class PatriarchCourseWebActivity_ViewBinding implements Unbinder {
  private PatriarchCourseWebActivity target;

  @UiThread
  public PatriarchCourseWebActivity_ViewBinding(PatriarchCourseWebActivity target) {
    // Takes the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatriarchCourseWebActivity_ViewBinding(PatriarchCourseWebActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent or of another type, naming the field in the
    // message.
    target.youzanBrowser = Utils.findRequiredViewAsType(source, R.id.fragment_patriarch_course_view, "field 'youzanBrowser'", YouzanBrowser.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatriarchCourseWebActivity target = this.target;
    // Since target is nulled below, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youzanBrowser = null;
    target.mFrameLayout = null;
  }
}
