/*
 * Binds DownloadDialog's title text and progress ring by id, throwing at construction if either is
 * missing or of the wrong type. unbind clears both fields and the target reference, and can run
 * only once before it throws IllegalStateException.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.littlejie.circleprogress.CircleProgress;
import com.zaldelia.coursepatriarch.R;

public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  @UiThread
  public DownloadDialog_ViewBinding(DownloadDialog target, View source) {
    this.target = target;

    target.dialogTitleText = Utils.findRequiredViewAsType(source, R.id.download_dialog_content, "field 'dialogTitleText'", AppCompatTextView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'circleProgress'", CircleProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeated unbind fail the check above.
    this.target = null;

    target.dialogTitleText = null;
    target.circleProgress = null;
  }
}
