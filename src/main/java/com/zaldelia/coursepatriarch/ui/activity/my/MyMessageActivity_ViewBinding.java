/*
 * Binds the views of the message screen onto a MyMessageActivity's fields and wires three
 * clickable rows to its onViewClicked handler. The constructor looks up each view by id under the
 * given root and fails if one is missing or has the wrong type. unbind undoes this: it nulls every
 * field, detaches the three listeners and can run only once per binding.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks this binding as already cleared.
   */
  private MyMessageActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the typed fields on the target, such as
   * llClass, are nulled separately.
   */
  private View llClassView;
  private View llTimeView;
  private View llTypeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_message_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_message_recycer_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'emptyView'", FrameLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.empty_view_no_data_text, "field 'noDataText'", AppCompatTextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivClassIcon = Utils.findRequiredViewAsType(source, R.id.iv_class_icon, "field 'ivClassIcon'", ImageView.class);
    // Looked up as a plain View first so that the same reference can be cast into the field and
    // also keep the listener for later removal.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
    target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    llClassView = view;
    // All three rows call the same onViewClicked and pass the clicked row, so the activity must
    // tell them apart by that view. The debouncing listener drops further clicks until a reset
    // posted to the view's queue has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
    target.ivTimeIcon = Utils.findRequiredViewAsType(source, R.id.iv_time_icon, "field 'ivTimeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'ivTypeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llClassTitle = Utils.findRequiredViewAsType(source, R.id.ll_class_title, "field 'llClassTitle'", LinearLayout.class);
    target.iv_pop_empty = Utils.findRequiredViewAsType(source, R.id.iv_pop_empty, "field 'iv_pop_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // A second call finds target null and throws here; clearing it on the next line is what makes
    // that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.noDataText = null;
    target.tvClassName = null;
    target.ivClassIcon = null;
    target.llClass = null;
    target.tvTimeName = null;
    target.ivTimeIcon = null;
    target.llTime = null;
    target.tvTypeName = null;
    target.ivTypeIcon = null;
    target.llType = null;
    target.llClassTitle = null;
    target.iv_pop_empty = null;

    // Listeners are removed from the stored views because each anonymous listener holds the
    // activity, and the views could otherwise keep it reachable.
    llClassView.setOnClickListener(null);
    llClassView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
