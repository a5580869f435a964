/*
 * Connects MemberOfFamilyActivity's three view fields and its invite button to the views under the
 * given root, and undoes this in unbind. The constructor looks up each view by id and fails with
 * an error naming the field or method if the view is absent. It keeps the button so that unbind
 * can remove the button's click listener. unbind may run only once, because a second call throws.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberOfFamilyActivity_ViewBinding implements Unbinder {
  private MemberOfFamilyActivity target;

  private View view2131296423;

  @UiThread
  public MemberOfFamilyActivity_ViewBinding(MemberOfFamilyActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberOfFamilyActivity_ViewBinding(final MemberOfFamilyActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'emptyView'", FrameLayout.class);
    // The button is held in view2131296423 only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.activity_member_of_family_invite_join_btn, "method 'handleClickEvent'");
    view2131296423 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before handleClickEvent receives the
    // view.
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
    MemberOfFamilyActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;

    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
