/*
 * Fills JoinMyClassActivity's view fields from a root view and sends taps on the join button to
 * onViewClicked. The constructor that takes only the activity uses the window's decor view as the
 * root. Each lookup is required, so a missing id or a wrong view type stops binding with an
 * exception that names the field. unbind clears every bound field and the click listener; a second
 * call throws, because target is already null by then.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JoinMyClassActivity_ViewBinding implements Unbinder {
  private JoinMyClassActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's fields have been
   * cleared.
   */
  private View tvJoinclassTrueView;

  @UiThread
  public JoinMyClassActivity_ViewBinding(JoinMyClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinMyClassActivity_ViewBinding(final JoinMyClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_joinclass_true, "field 'tvJoinclassTrue' and method 'onViewClicked'");
    target.tvJoinclassTrue = Utils.castView(view, R.id.tv_joinclass_true, "field 'tvJoinclassTrue'", TextView.class);
    tvJoinclassTrueView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not send the join request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivTishiIcon = Utils.findRequiredViewAsType(source, R.id.iv_tishi_icon, "field 'ivTishiIcon'", ImageView.class);
    target.clTishi = Utils.findRequiredViewAsType(source, R.id.cl_tishi, "field 'clTishi'", ConstraintLayout.class);
    target.rlvJoinclassBody = Utils.findRequiredViewAsType(source, R.id.rlv_joinclass_body, "field 'rlvJoinclassBody'", RecyclerView.class);
    target.joinclass_refresh_layout = Utils.findRequiredViewAsType(source, R.id.joinclass_refresh_layout, "field 'joinclass_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMyClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJoinclassTrue = null;
    target.ivTishiIcon = null;
    target.clTishi = null;
    target.rlvJoinclassBody = null;
    target.joinclass_refresh_layout = null;

    tvJoinclassTrueView.setOnClickListener(null);
    tvJoinclassTrueView = null;
  }
}
