/*
 * Binder that finds the list and refresh-layout views by id under a root view, stores them in the
 * activity's package-visible fields, and sets those fields back to null on unbind. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolClassActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind is detected.
     */
    private SchoolClassActivity target;

    @UiThread
    public SchoolClassActivity_ViewBinding(SchoolClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolClassActivity_ViewBinding(SchoolClassActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type; the quoted field
        // name goes into that error message.
        target.rlvSchoolClassList = Utils.findRequiredViewAsType(source, R.id.rlv_school_class_list, "field 'rlvSchoolClassList'", RecyclerView.class);
        target.srlSchoolClass = Utils.findRequiredViewAsType(source, R.id.srl_school_class, "field 'srlSchoolClass'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolClassActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvSchoolClassList = null;
        target.srlSchoolClass = null;
    }
}
