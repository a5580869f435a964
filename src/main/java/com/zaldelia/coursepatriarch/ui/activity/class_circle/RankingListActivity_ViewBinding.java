/*
 * Binds the activity's view fields by id and routes clicks on the time button and the back button
 * to handleClickEvent. unbind later nulls those fields and detaches both listeners. The
 * constructor must run before any bound field is used, and unbind may run only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.view.CustomOrderSelectView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingListActivity_ViewBinding implements Unbinder {
    /**
     * It becomes null after unbind, which is how a second unbind is detected.
     */
    private RankingListActivity target;

    /**
     * Keeps the views that have click listeners so that unbind can detach them.
     */
    private View view2131296459;
    private View view2131297432;

    @UiThread
    public RankingListActivity_ViewBinding(RankingListActivity target) {
        // Looks up views from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingListActivity_ViewBinding(final RankingListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description when the view is missing or has
        // the wrong type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_rank_list_smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_rank_list_recycer_view, "field 'recyclerView'", RecyclerView.class);
        target.btnGroup = Utils.findRequiredViewAsType(source, R.id.rank_list_top_btn_group, "field 'btnGroup'", CustomOrderSelectView.class);
        // The time button is looked up once and used both for the field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.activity_rank_list_time_btn, "field 'timeBtn' and method 'handleClickEvent'");
        target.timeBtn = Utils.castView(view, R.id.activity_rank_list_time_btn, "field 'timeBtn'", AppCompatTextView.class);
        view2131296459 = view;
        // DebouncingOnClickListener ignores quick repeat clicks, so a double tap opens only one
        // picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClickEvent(clicked);
            }
        });
        target.rankValueText = Utils.findRequiredViewAsType(source, R.id.activity_rank_list_rank_value_text, "field 'rankValueText'", AppCompatTextView.class);
        target.topOneNameText = Utils.findRequiredViewAsType(source, R.id.activity_rank_list_top_one_name_text, "field 'topOneNameText'", AppCompatTextView.class);
        target.topOneTimeText = Utils.findRequiredViewAsType(source, R.id.activity_rank_list_top_one_study_time_text, "field 'topOneTimeText'", AppCompatTextView.class);
        target.topOneHeaderImg = Utils.findRequiredViewAsType(source, R.id.activity_rank_list_top_one_header_img, "field 'topOneHeaderImg'", CircleImageView.class);
        target.topOneLayout = Utils.findRequiredViewAsType(source, R.id.activity_rank_list_top_one_layout, "field 'topOneLayout'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.activity_study_rank_empty_view, "field 'emptyView'", FrameLayout.class);
        // The back button is bound only for its click and not stored in a field.
        view = Utils.findRequiredView(source, R.id.rank_list_back_btn, "method 'handleClickEvent'");
        view2131297432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClickEvent(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingListActivity target = this.target;
        // Calling unbind a second time throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to its views.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.btnGroup = null;
        target.timeBtn = null;
        target.rankValueText = null;
        target.topOneNameText = null;
        target.topOneTimeText = null;
        target.topOneHeaderImg = null;
        target.topOneLayout = null;
        target.emptyView = null;

        // Removing the listeners drops their references to target.
        view2131296459.setOnClickListener(null);
        view2131296459 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
    }
}
