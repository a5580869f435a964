/*
 * Binds PatriarchRankActivity's refresh layout, list and empty view fields to views looked up by
 * id, and sets them back to null on unbind.
 */
package com.zaldelia.coursepatriarch.ui.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatriarchRankActivity_ViewBinding implements Unbinder {
  private PatriarchRankActivity target;

  @UiThread
  public PatriarchRankActivity_ViewBinding(PatriarchRankActivity target) {
    // Uses the activity window's decor view as the root to search, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatriarchRankActivity_ViewBinding(PatriarchRankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_patriarch_rank_refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_patriarch_rank_recycer_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.activity_patriarch_rank_empty_view, "field 'emptyView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatriarchRankActivity target = this.target;
    // A second unbind is rejected. The target is cleared first, so the activity is no longer
    // referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
