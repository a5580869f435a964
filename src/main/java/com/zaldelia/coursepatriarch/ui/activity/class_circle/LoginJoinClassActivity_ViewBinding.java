/*
 * Fills LoginJoinClassActivity's view fields from a root view and sends taps on the join button to
 * onViewClicked. Without an explicit root, the activity's window decor view is used. Every lookup
 * is required, so a missing id or a wrong view type throws with the field's name. unbind nulls the
 * fields and removes the click listener, and it throws if called after target has already been
 * cleared.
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

public class LoginJoinClassActivity_ViewBinding implements Unbinder {
  private LoginJoinClassActivity target;

  /**
   * Held so that unbind can remove the listener from the button once the activity's fields have
   * been nulled.
   */
  private View tvJoinclassTrueView;

  @UiThread
  public LoginJoinClassActivity_ViewBinding(LoginJoinClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginJoinClassActivity_ViewBinding(final LoginJoinClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_joinclass_true, "field 'tvJoinclassTrue' and method 'onViewClicked'");
    target.tvJoinclassTrue = Utils.castView(view, R.id.tv_joinclass_true, "field 'tvJoinclassTrue'", TextView.class);
    tvJoinclassTrueView = view;
    // Debouncing ignores a click that follows another too closely, which keeps a double tap from
    // sending two join requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlvJoinclassBody = Utils.findRequiredViewAsType(source, R.id.rlv_joinclass_body, "field 'rlvJoinclassBody'", RecyclerView.class);
    target.joinclass_refresh_layout = Utils.findRequiredViewAsType(source, R.id.joinclass_refresh_layout, "field 'joinclass_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginJoinClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJoinclassTrue = null;
    target.rlvJoinclassBody = null;
    target.joinclass_refresh_layout = null;

    tvJoinclassTrueView.setOnClickListener(null);
    tvJoinclassTrueView = null;
  }
}
