/*
 * Looks up the activity's list and refresh-layout views by id and assigns them to its fields, and
 * clears those fields again on unbind. The one-argument constructor searches the activity window's
 * decor view.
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

public class LatestOffersListActivity_ViewBinding implements Unbinder {
  private LatestOffersListActivity target;

  @UiThread
  public LatestOffersListActivity_ViewBinding(LatestOffersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatestOffersListActivity_ViewBinding(LatestOffersListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing from the layout or the
    // view has another type.
    target.rlvLatestoffersBody = Utils.findRequiredViewAsType(source, R.id.rlv_latestoffers_body, "field 'rlvLatestoffersBody'", RecyclerView.class);
    target.myclassRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myclass_refresh_layout, "field 'myclassRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestOffersListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLatestoffersBody = null;
    target.myclassRefreshLayout = null;
  }
}
