/*
 * Copies three views found by id in an activity layout into MyCommentActivity's tabLayout,
 * viewPager and rootLayout fields, and sets them back to null on unbind.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.view.CusstomViewPager;
import com.zaldelia.coursepatriarch.view.xtablayout.XTabLayout;

public class MyCommentActivity_ViewBinding implements Unbinder {
    private MyCommentActivity target;

    @UiThread
    public MyCommentActivity_ViewBinding(MyCommentActivity target) {
        // Without an explicit source view, the views are looked up in the window's decor view, so
        // the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the id is missing or the view is not of the given
        // class, naming the field in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.my_comment_tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_comment_view_pager, "field 'viewPager'", CusstomViewPager.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.activity_my_comment_root_layout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommentActivity target = this.target;
        // target is cleared before the fields, so a second unbind call fails here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.rootLayout = null;
    }
}
