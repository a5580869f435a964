/*
 * Binds and unbinds the recyclerView field of a ChooseClassPopupWindow. The constructor looks up
 * R.id.recyclerView in the source view and stores it on the target. unbind clears that field and
 * the binder's own reference.
 */
package com.zaldelia.coursepatriarch.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

/**
 * Generated ButterKnife binder for the popup's list.
 */
public class ChooseClassPopupWindow_ViewBinding implements Unbinder {
    private ChooseClassPopupWindow target;

    @UiThread
    public ChooseClassPopupWindow_ViewBinding(ChooseClassPopupWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing or the view is not a
        // RecyclerView, and names the field in its message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseClassPopupWindow target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
