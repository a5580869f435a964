/*
 * Connects ConfirmOrderActivity's annotated view fields and its pay-button handler to views found
 * under a root view, and undoes the connection in unbind. Every lookup is required, so a missing
 * view or one of the wrong type makes construction throw. unbind may be called only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.live_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View view2131296692;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the activity window's decor view as the root, so every view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // The message strings name the field or method being bound, so a failed lookup reports which
    // one was missing.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.payPriceText = Utils.findRequiredViewAsType(source, R.id.common_pay_bottom_pay_price_text, "field 'payPriceText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.common_pay_bottom_pay_btn, "method 'handleClickEvent'");
    view2131296692 = view;
    // The debouncing listener drops rapid repeated taps before it calls handleClickEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then set to null, so a second unbind call hits the null check and
    // throws.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.payPriceText = null;

    // Removing the listener stops the button from keeping the activity alive through the anonymous
    // listener, which captures target.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}
