/*
 * Binds IvTvDialog's text and icon fields by looking each one up by id in source, with a type
 * check. unbind clears those fields and the stored target, and it throws if called a second time.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class IvTvDialog_ViewBinding implements Unbinder {
  private IvTvDialog target;

  @UiThread
  public IvTvDialog_ViewBinding(IvTvDialog target, View source) {
    this.target = target;

    target.dialogTitleText = Utils.findRequiredViewAsType(source, R.id.dialog_content_text, "field 'dialogTitleText'", AppCompatTextView.class);
    target.alertIcon = Utils.findRequiredViewAsType(source, R.id.dialog_top_img, "field 'alertIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IvTvDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleText = null;
    target.alertIcon = null;
  }
}
