/*
 * Binds AdvertDialog's topIcon to its ImageView by id, throwing at construction if the view is
 * absent or of another type. unbind clears the field once; a second call throws
 * IllegalStateException.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class AdvertDialog_ViewBinding implements Unbinder {
  private AdvertDialog target;

  @UiThread
  public AdvertDialog_ViewBinding(AdvertDialog target, View source) {
    this.target = target;

    target.topIcon = Utils.findRequiredViewAsType(source, R.id.advert_dialog_top_icon, "field 'topIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.topIcon = null;
  }
}
