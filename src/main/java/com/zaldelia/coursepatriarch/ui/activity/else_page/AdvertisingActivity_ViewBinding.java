/*
 * Binds AdvertisingActivity's image, skip button and spacer view fields by id, and clears them on
 * unbind.
 */
package com.zaldelia.coursepatriarch.ui.activity.else_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.advertising_act_img, "field 'imageView'", ImageView.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.activity_advertising_skip_btn, "field 'skipBtn'", AppCompatTextView.class);
    // The spacer is fetched as a plain View with no type check, unlike the other two fields.
    target.emptyView = Utils.findRequiredView(source, R.id.activity_advertising_empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second unbind throws. The stored target is dropped before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.skipBtn = null;
    target.emptyView = null;
  }
}
