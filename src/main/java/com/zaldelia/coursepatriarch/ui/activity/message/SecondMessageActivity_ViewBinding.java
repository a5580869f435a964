/*
 * Binds the activity's refresh layout and message RecyclerView fields to their views by id, and
 * unbind nulls both again. Each lookup is required, so a missing or wrongly typed view fails at
 * bind time, and a second unbind throws because the target is already cleared.
 */
package com.zaldelia.coursepatriarch.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondMessageActivity_ViewBinding implements Unbinder {
  private SecondMessageActivity target;

  @UiThread
  public SecondMessageActivity_ViewBinding(SecondMessageActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondMessageActivity_ViewBinding(SecondMessageActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.second_message_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_second_message_body, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondMessageActivity target = this.target;
    // A null target means unbind already ran; calling it twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
