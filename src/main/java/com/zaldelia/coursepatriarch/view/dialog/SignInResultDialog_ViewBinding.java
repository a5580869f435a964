/*
 * Binds the score and sign-in-day text views of a SignInResultDialog to its fields, and sets them
 * back to null on unbind.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class SignInResultDialog_ViewBinding implements Unbinder {
  private SignInResultDialog target;

  @UiThread
  public SignInResultDialog_ViewBinding(SignInResultDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source or the view is not an AppCompatTextView;
    // the quoted field name goes into that error message.
    target.getScoreText = Utils.findRequiredViewAsType(source, R.id.sign_in_result_dialog_get_score_text, "field 'getScoreText'", AppCompatTextView.class);
    target.signInDayText = Utils.findRequiredViewAsType(source, R.id.sign_in_result_dialog_sign_in_day_text, "field 'signInDayText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInResultDialog target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getScoreText = null;
    target.signInDayText = null;
  }
}
