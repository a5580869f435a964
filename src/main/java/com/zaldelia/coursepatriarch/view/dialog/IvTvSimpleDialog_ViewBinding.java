/*
 * Connects the three view fields of IvTvSimpleDialog to views found by id under the given root
 * view, and sets them back to null on unbind.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class IvTvSimpleDialog_ViewBinding implements Unbinder {
  private IvTvSimpleDialog target;

  @UiThread
  public IvTvSimpleDialog_ViewBinding(IvTvSimpleDialog target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and of this class, and the field name string
    // appears in the error when the lookup fails.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.iv_tv_simple_dialog_root_layout, "field 'rootLayout'", LinearLayout.class);
    target.dialogTitleText = Utils.findRequiredViewAsType(source, R.id.iv_tv_simple_dialog_content, "field 'dialogTitleText'", AppCompatTextView.class);
    target.alertIcon = Utils.findRequiredViewAsType(source, R.id.iv_tv_simple_left_icon, "field 'alertIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IvTvSimpleDialog target = this.target;
    // A binding can be cleared only once: target is set to null first, so a second unbind throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.dialogTitleText = null;
    target.alertIcon = null;
  }
}
