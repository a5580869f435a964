/*
 * Connects MyClassListActivity's join TextView, RecyclerView and SmartRefreshLayout fields to the
 * views under the given root, and clears them in unbind. The join view is looked up once, cast to
 * TextView for its field, and given the click listener that calls onViewClicked. A reference to it
 * is kept so that unbind can remove that listener. A missing or wrongly typed view fails at bind
 * time with a message naming the field, and unbind throws if called twice.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyClassListActivity_ViewBinding implements Unbinder {
  private MyClassListActivity target;

  private View view2131297844;

  @UiThread
  public MyClassListActivity_ViewBinding(MyClassListActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassListActivity_ViewBinding(final MyClassListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_myclass_join, "field 'tvMyclassJoin' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, so one lookup serves both the field and
    // the click binding.
    target.tvMyclassJoin = Utils.castView(view, R.id.tv_myclass_join, "field 'tvMyclassJoin'", TextView.class);
    view2131297844 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlvMyclassBody = Utils.findRequiredViewAsType(source, R.id.rlv_myclass_body, "field 'rlvMyclassBody'", RecyclerView.class);
    target.myclassRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myclass_refresh_layout, "field 'myclassRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassListActivity target = this.target;
    // target is cleared before the fields, so a second unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyclassJoin = null;
    target.rlvMyclassBody = null;
    target.myclassRefreshLayout = null;

    // Detaching the listener drops its reference to the activity.
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
  }
}
