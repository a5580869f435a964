/*
 * Connects the four view fields of DynamicStateFragment to views in the given layout and clears
 * them again on unbind. The constructor looks up each id as a required view of the expected type,
 * so a layout that lacks one of them fails at bind time. unbind nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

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

public class DynamicStateFragment_ViewBinding implements Unbinder {
  private DynamicStateFragment target;

  @UiThread
  public DynamicStateFragment_ViewBinding(DynamicStateFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'emptyView'", FrameLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.empty_view_no_data_text, "field 'noDataText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicStateFragment target = this.target;
    // target doubles as the bound flag; it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.noDataText = null;
  }
}
