/*
 * Connects FeatureDetailsActivity's bound fields and its toggle handler to the views under a root
 * view, and releases them on unbind. The constructor looks up every required id and assigns the
 * activity's fields. The expand icon and label each get a debouncing listener that calls
 * onViewClicked. unbind nulls all seven fields and detaches both listeners, and it throws if the
 * binding was already cleared.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class FeatureDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private FeatureDetailsActivity target;

    /**
     * The toggle icon and label views, kept so unbind can detach their click listeners.
     */
    private View view2131297091;
    private View view2131297926;

    @UiThread
    public FeatureDetailsActivity_ViewBinding(FeatureDetailsActivity target) {
        // Looks views up under the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeatureDetailsActivity_ViewBinding(final FeatureDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.ivFeatuerDetailsImage = Utils.findRequiredViewAsType(source, R.id.iv_featuer_details_image, "field 'ivFeatuerDetailsImage'", ImageView.class);
        target.tvFeatuerDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_featuer_details_name, "field 'tvFeatuerDetailsName'", AppCompatTextView.class);
        target.tvFeatuerDetailsText = Utils.findRequiredViewAsType(source, R.id.tv_featuer_details_text, "field 'tvFeatuerDetailsText'", AppCompatTextView.class);
        // The view is found once, cast to the field's type, and the same view then receives the
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_xiala_icon, "field 'ivXialaIcon' and method 'onViewClicked'");
        target.ivXialaIcon = Utils.castView(view, R.id.iv_xiala_icon, "field 'ivXialaIcon'", ImageView.class);
        view2131297091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiala_btn, "field 'tvXialaBtn' and method 'onViewClicked'");
        target.tvXialaBtn = Utils.castView(view, R.id.tv_xiala_btn, "field 'tvXialaBtn'", AppCompatTextView.class);
        view2131297926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A missing WebView or container id throws here, so the layout must declare both.
        target.wvFeatuerDetails = Utils.findRequiredViewAsType(source, R.id.wv_featuer_details, "field 'wvFeatuerDetails'", WebView.class);
        target.ll_featuer_details_jieshao = Utils.findRequiredViewAsType(source, R.id.ll_featuer_details_jieshao, "field 'll_featuer_details_jieshao'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeatureDetailsActivity target = this.target;
        // Calling unbind a second time throws rather than clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFeatuerDetailsImage = null;
        target.tvFeatuerDetailsName = null;
        target.tvFeatuerDetailsText = null;
        target.ivXialaIcon = null;
        target.tvXialaBtn = null;
        target.wvFeatuerDetails = null;
        target.ll_featuer_details_jieshao = null;

        // Detaching the listeners drops the views' references to the activity through the listener
        // objects.
        view2131297091.setOnClickListener(null);
        view2131297091 = null;
        view2131297926.setOnClickListener(null);
        view2131297926 = null;
    }
}
