/*
 * Finds the four views CourseCommentFragment marks with BindView in its inflated layout and
 * assigns them to its fields. unbind clears the same fields and may run only once per binding.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseCommentFragment_ViewBinding implements Unbinder {
    private CourseCommentFragment target;
    @UiThread
    public CourseCommentFragment_ViewBinding(CourseCommentFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception that names the field if the id is missing or
        // the view has a different type.
        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.common_refresh_layout,"field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.common_recycler_view,"field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source,
                R.id.common_empty_view,"field 'emptyView'", FrameLayout.class);
        target.noDataText = Utils.findRequiredViewAsType(source,
                R.id.empty_view_no_data_text,"field 'noDataText'", AppCompatTextView.class);

    }
    @Override
    @CallSuper
    public void unbind() {
        CourseCommentFragment target = this.target;
        // A second unbind fails here, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields lets the fragment drop its view references once the view is gone.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.noDataText = null;
    }
}
