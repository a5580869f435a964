/*
 * Binds SchoolNewsActivity's layout views to its fields. The constructor finds each required view
 * under a root view, casts it and stores it on the activity. The user avatar and the write button
 * also get debouncing click listeners that forward to onViewClicked. unbind reverses this exactly
 * once: it nulls the fields, detaches both listeners and throws if called again.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 学校动态页面
 */

public class SchoolNewsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks this binding as already cleared.
     */
    private SchoolNewsActivity target;

    /**
     * The two views holding click listeners, kept only so unbind can detach them.
     */
    private View view2131296632;
    private View view2131297090;

    @UiThread
    public SchoolNewsActivity_ViewBinding(SchoolNewsActivity target) {
        // The decor view is the lookup root, so the activity's setContentView must have run first
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolNewsActivity_ViewBinding(final SchoolNewsActivity target, View source) {
        this.target = target;

        View view;
        target.ivSchoolIcon = Utils.findRequiredViewAsType(source, R.id.iv_school_icon, "field 'ivSchoolIcon'", ImageView.class);
        target.tvEmptyLine = Utils.findRequiredViewAsType(source, R.id.tv_empty_line, "field 'tvEmptyLine'", TextView.class);
        target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view is not a CircleImageView; the quoted text names the field in that message.
        view = Utils.findRequiredView(source, R.id.civ_user_head, "field 'civUserHead' and method 'onViewClicked'");
        target.civUserHead = Utils.castView(view, R.id.civ_user_head, "field 'civUserHead'", CircleImageView.class);
        view2131296632 = view;
        // Debouncing listener, so rapid repeat taps collapse; both listeners call the same
        // onViewClicked, which switches on the tapped view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.clHeadItem = Utils.findRequiredViewAsType(source, R.id.cl_head_item, "field 'clHeadItem'", ConstraintLayout.class);
        target.schoolNewsBody = Utils.findRequiredViewAsType(source, R.id.school_news_body, "field 'schoolNewsBody'", RecyclerView.class);
        target.schoolNewsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.school_news_refresh_layout, "field 'schoolNewsRefreshLayout'", SmartRefreshLayout.class);
        target.commonEmptyView = Utils.findRequiredViewAsType(source, R.id.common_empty_view, "field 'commonEmptyView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_write_dongtai, "field 'iv_write_dongtai' and method 'onViewClicked'");
        target.iv_write_dongtai = Utils.castView(view, R.id.iv_write_dongtai, "field 'iv_write_dongtai'", ImageView.class);
        view2131297090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SchoolNewsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivSchoolIcon = null;
        target.tvEmptyLine = null;
        target.ivHeadBg = null;
        target.civUserHead = null;
        target.clHeadItem = null;
        target.schoolNewsBody = null;
        target.schoolNewsRefreshLayout = null;
        target.commonEmptyView = null;
        target.iv_write_dongtai = null;
        target.tv_user_name = null;

        // Removing the listeners releases the activity reference each one captured.
        view2131296632.setOnClickListener(null);
        view2131296632 = null;
        view2131297090.setOnClickListener(null);
        view2131297090 = null;
    }
}
