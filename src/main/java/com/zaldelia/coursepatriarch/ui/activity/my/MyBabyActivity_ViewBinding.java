/*
 * Binds MyBabyActivity's refresh layout, recycler view and empty view by id under a root view, and
 * unbind nulls them again. The one-argument constructor uses the window's decor view as that root.
 * Each lookup is required, so any missing id fails binding.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBabyActivity_ViewBinding implements Unbinder {
  private MyBabyActivity target;

  @UiThread
  public MyBabyActivity_ViewBinding(MyBabyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBabyActivity_ViewBinding(MyBabyActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'emptyView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBabyActivity target = this.target;
    // Throws on a second unbind, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
