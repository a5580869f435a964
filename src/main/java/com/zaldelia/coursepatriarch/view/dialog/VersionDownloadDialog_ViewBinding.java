/*
 * Binds VersionDownloadDialog's title text and progress bar to views found by id under a root
 * view, and releases them again. The constructor fills both fields at once. Unbind nulls them,
 * which is why the dialog's progress callback checks the bar for null.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class VersionDownloadDialog_ViewBinding implements Unbinder {
    private VersionDownloadDialog target;

    @UiThread
    public VersionDownloadDialog_ViewBinding(VersionDownloadDialog target, View source) {
        this.target = target;

        target.dialogTitleText = Utils.findRequiredViewAsType(source, R.id.version_download_dialog_content,"field 'dialogTitleText'",AppCompatTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.horizontal_progress_bar, "field 'progressBar'", ProgressBar.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        VersionDownloadDialog target = this.target;
        // Clearing target first makes unbind a one-shot operation. A second call throws instead of
        // silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTitleText = null;
        target.progressBar = null;
    }
}
