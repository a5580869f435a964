/*
 * Assigns PatriarchCourseActivity's tab layout and custom view pager from the views with matching
 * ids, and clears both in unbind.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.view.CusstomViewPager;

public class PatriarchCourseActivity_ViewBinding implements Unbinder {
  private PatriarchCourseActivity target;

  @UiThread
  public PatriarchCourseActivity_ViewBinding(PatriarchCourseActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatriarchCourseActivity_ViewBinding(PatriarchCourseActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails the bind with an exception naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.common_view_pager, "field 'viewPager'", CusstomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatriarchCourseActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
