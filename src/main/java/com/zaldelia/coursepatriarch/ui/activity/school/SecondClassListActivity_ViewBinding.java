/*
 * Binds the course list screen's RecyclerView and SmartRefreshLayout into
 * SecondClassListActivity's fields, by default from its window's decor view or else from a given
 * root view, and sets both to null on unbind.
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

public class SecondClassListActivity_ViewBinding implements Unbinder {
  private SecondClassListActivity target;

  @UiThread
  public SecondClassListActivity_ViewBinding(SecondClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondClassListActivity_ViewBinding(SecondClassListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws at once, naming the field in the message.
    target.rlvSecondClassList = Utils.findRequiredViewAsType(source, R.id.rlv_second_class_list, "field 'rlvSecondClassList'", RecyclerView.class);
    target.srl_second_class = Utils.findRequiredViewAsType(source, R.id.srl_second_class, "field 'srl_second_class'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SecondClassListActivity target = this.target;
    // The target reference is dropped before the fields are cleared, so a repeated unbind throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvSecondClassList = null;
    target.srl_second_class = null;
  }
}
