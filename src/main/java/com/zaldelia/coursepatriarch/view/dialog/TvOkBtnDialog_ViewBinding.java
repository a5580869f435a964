/*
 * Binds the message text and confirm button of a TvOkBtnDialog to its fields, and clears them on
 * unbind.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class TvOkBtnDialog_ViewBinding implements Unbinder {
  private TvOkBtnDialog target;

  @UiThread
  public TvOkBtnDialog_ViewBinding(TvOkBtnDialog target, View source) {
    this.target = target;

    // Throws if either id is not found in source or the view is not an AppCompatTextView.
    target.dialogContentText = Utils.findRequiredViewAsType(source, R.id.tv_ok_btn_dialog_content_text, "field 'dialogContentText'", AppCompatTextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.tv_ok_btn_dialog_confirm_btn, "field 'confirmBtn'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvOkBtnDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogContentText = null;
    target.confirmBtn = null;
  }
}
