/*
 * Connects the fragment's four bound view fields to views found by id in the given root view, and
 * clears them again on unbind. Each view is looked up as required and with its expected class, so
 * a missing id or a wrong type fails when the binding is made. unbind can run only once.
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

public class ClassDynamicStateFragment_ViewBinding implements Unbinder{
  private ClassDynamicStateFragment target;

  @UiThread
  public ClassDynamicStateFragment_ViewBinding(ClassDynamicStateFragment target, View source) {
    this.target = target;

    // Each lookup names the field so that a failure message says which binding broke.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'emptyView'", FrameLayout.class);
    target.listBottomEmptyView = Utils.findRequiredViewAsType(source, R.id.recycler_view_bottom_empty_layout, "field 'listBottomEmptyView'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDynamicStateFragment target = this.target;
    // target is set to null below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to the views.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.listBottomEmptyView = null;
  }
}
