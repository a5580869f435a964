/*
 * Binds VersionUpdateDialog's four text views, for content, cancel, confirm and version number, to
 * views found by id under a root view. Each lookup is required, so a missing id or wrong view type
 * fails at bind time instead of later. The cancel and confirm ids are the same ones the dialog
 * looks up again to attach click handlers. Unbind nulls all four fields.
 */
package com.zaldelia.coursepatriarch.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
    private VersionUpdateDialog target;

    @UiThread
    public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target, View source) {
        this.target = target;

        target.mDialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content_text, "field 'mDialogContent'", AppCompatTextView.class);
        target.mDialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel_btn, "field 'mDialogCancel'", AppCompatTextView.class);
        target.mDialogCertain = Utils.findRequiredViewAsType(source, R.id.dialog_confirm_btn, "field 'mDialogCertain'", AppCompatTextView.class);
        target.newVersionCodeText = Utils.findRequiredViewAsType(source, R.id.dialog_new_version_code_text, "field 'newVersionCodeText'", AppCompatTextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        VersionUpdateDialog target = this.target;
        // Clearing target before nulling the fields lets unbind run only once. A repeated call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDialogContent = null;
        target.mDialogCancel = null;
        target.mDialogCertain = null;
        target.newVersionCodeText = null;
    }
}
