/*
 * Connects the content, hint, cancel and confirm text views of a TvOkAndCancelBtnDialog to its
 * fields when SimpleDialogFragment binds the view. They are set back to null when onDestroyView
 * unbinds.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class TvOkAndCancelBtnDialog_ViewBinding implements Unbinder {
  private TvOkAndCancelBtnDialog target;

  @UiThread
  public TvOkAndCancelBtnDialog_ViewBinding(TvOkAndCancelBtnDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is not found in source or the view is not an AppCompatTextView,
    // so the layout must hold all four ids.
    target.dialogContentText = Utils.findRequiredViewAsType(source, R.id.tv_ok_and_cancel_btn_dialog_content_text, "field 'dialogContentText'", AppCompatTextView.class);
    target.dialogHitText = Utils.findRequiredViewAsType(source, R.id.tv_ok_and_cancel_btn_dialog_hit_text, "field 'dialogHitText'", AppCompatTextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.tv_ok_and_cancel_btn_dialog_cancel_btn, "field 'cancelBtn'", AppCompatTextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.tv_ok_and_cancel_btn_dialog_confirm_btn, "field 'confirmBtn'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvOkAndCancelBtnDialog target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogContentText = null;
    target.dialogHitText = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
  }
}
