/*
 * Looks up TestActivity's six views by id in the given root, checks each one's type and stores it
 * in the matching field. Each lookup throws if the id is missing or the view has a different
 * class, and the error names the field. There are no listeners, so unbind only has to null those
 * fields.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // The decor view root covers the whole window, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reclerview, "field 'recyclerView'", RecyclerView.class);
    target.introInfoLayout = Utils.findRequiredViewAsType(source, R.id.activity_test_main_info_layout, "field 'introInfoLayout'", LinearLayout.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_test_title_bar_layout, "field 'titleBarLayout'", RelativeLayout.class);
    target.topPlayView = Utils.findRequiredViewAsType(source, R.id.activity_test_top_play_view, "field 'topPlayView'", ImageView.class);
    target.virtualLayout = Utils.findRequiredViewAsType(source, R.id.activity_test_virtual_layout, "field 'virtualLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_test_scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above instead of repeating the
    // clearing.
    this.target = null;

    target.recyclerView = null;
    target.introInfoLayout = null;
    target.titleBarLayout = null;
    target.topPlayView = null;
    target.virtualLayout = null;
    target.scrollView = null;
  }
}
