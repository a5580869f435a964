/*
 * Binds CommonDialog's content, cancel and confirm text views by id, throwing at construction if
 * one is missing or not an AppCompatTextView. It sets no click listeners, since CommonDialog
 * attaches them itself. unbind nulls the three fields and may run once; a second call throws
 * IllegalStateException.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    target.mDialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content_text, "field 'mDialogContent'", AppCompatTextView.class);
    target.mDialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_btn, "field 'mDialogCancel'", AppCompatTextView.class);
    target.mDialogCertain = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_btn, "field 'mDialogCertain'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind fail the check above.
    this.target = null;

    target.mDialogContent = null;
    target.mDialogCancel = null;
    target.mDialogCertain = null;
  }
}
