/*
 * Binds IvTvCvDialog's view fields. The constructor looks up each required view by id in source,
 * checks it has the expected type and assigns it to the matching package-private field of target.
 * unbind nulls those fields and the stored target. Calling unbind a second time throws, because
 * target is then already null.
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

public class IvTvCvDialog_ViewBinding implements Unbinder {
  private IvTvCvDialog target;

  @UiThread
  public IvTvCvDialog_ViewBinding(IvTvCvDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the field name in
    // quotes identifies the field in that error.
    target.topImg = Utils.findRequiredViewAsType(source, R.id.dialog_top_img, "field 'topImg'", ImageView.class);
    target.mDialogTitleText = Utils.findRequiredViewAsType(source, R.id.dialog_title_text, "field 'mDialogTitleText'", AppCompatTextView.class);
    target.mDialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content_text, "field 'mDialogContent'", AppCompatTextView.class);
    target.mDialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_btn, "field 'mDialogCancel'", AppCompatTextView.class);
    target.mDialogCertain = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_btn, "field 'mDialogCertain'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IvTvCvDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImg = null;
    target.mDialogTitleText = null;
    target.mDialogContent = null;
    target.mDialogCancel = null;
    target.mDialogCertain = null;
  }
}
