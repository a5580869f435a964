/*
 * Binds the four views of the shared refresh list layout onto a MyStudyActivity's fields, looking
 * up each one by id and failing if it is missing or has the wrong type. No listeners are attached,
 * so unbind only nulls the fields, and a second call to it throws.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyStudyActivity_ViewBinding implements Unbinder {
  private MyStudyActivity target;

  /**
   * Searches the window's decor view, so the activity's content view has to be set first.
   */
  @UiThread
  public MyStudyActivity_ViewBinding(MyStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudyActivity_ViewBinding(MyStudyActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'emptyView'", FrameLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.empty_view_no_data_text, "field 'noDataText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudyActivity target = this.target;
    // A null target means unbind has already run; throwing here limits the clearing to a single
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.noDataText = null;
  }
}
