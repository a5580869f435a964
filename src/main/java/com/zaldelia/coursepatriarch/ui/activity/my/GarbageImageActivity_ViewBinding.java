/*
 * Binds the activity's ImageView field to the view with id iv_image, and unbind clears it again.
 * The lookup is required, so a missing or wrongly typed view fails at bind time, and a second
 * unbind throws.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class GarbageImageActivity_ViewBinding implements Unbinder {
  private GarbageImageActivity target;

  @UiThread
  public GarbageImageActivity_ViewBinding(GarbageImageActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageImageActivity_ViewBinding(GarbageImageActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarbageImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
