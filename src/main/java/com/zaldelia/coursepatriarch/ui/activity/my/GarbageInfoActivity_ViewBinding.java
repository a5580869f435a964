/*
 * Binds GarbageInfoActivity's five annotated view fields to views found by id, and clears those
 * fields again on unbind. One constructor looks the views up under the activity window's decor
 * view; the other looks them up under a given root view. The binding keeps a reference to the
 * target activity until unbind releases it.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.view.MyListView;

public class GarbageInfoActivity_ViewBinding implements Unbinder {
  private GarbageInfoActivity target;

  @UiThread
  public GarbageInfoActivity_ViewBinding(GarbageInfoActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageInfoActivity_ViewBinding(GarbageInfoActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the stated class; the quoted field name
    // appears in the error when either check fails.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.categoryKuaiTwo = Utils.findRequiredViewAsType(source, R.id.category_kuai_two, "field 'categoryKuaiTwo'", ImageView.class);
    target.mlvCategoryBody = Utils.findRequiredViewAsType(source, R.id.mlv_category_body, "field 'mlvCategoryBody'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarbageInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared means the activity is no longer held by
    // this binding.
    this.target = null;

    target.ivIcon = null;
    target.tvType = null;
    target.tvName = null;
    target.categoryKuaiTwo = null;
    target.mlvCategoryBody = null;
  }
}
