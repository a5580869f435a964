/*
 * Binds the activity's two view fields by id from a root view and clears them on unbind. The
 * one-argument constructor uses the activity's decor view as that root.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassNoticeListActivity_ViewBinding implements Unbinder {
  private ClassNoticeListActivity target;

  @UiThread
  public ClassNoticeListActivity_ViewBinding(ClassNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassNoticeListActivity_ViewBinding(ClassNoticeListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.notice_list_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_notice_list_body, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassNoticeListActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer refers to the activity.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
