/*
 * Wires the latest-offers screen's views to SchoolLatestOffersActivity. The constructor looks up
 * each required view under a root view, casts it to the field's type and stores it on the
 * activity. Three of those views also get a debouncing click listener that forwards to the
 * activity's onViewClicked, and they are kept here as well so unbind can detach them. unbind
 * clears every field the constructor set and may run only once per binding object.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

/**
 * 最新优惠
 */

public class SchoolLatestOffersActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private SchoolLatestOffersActivity target;

    /**
     * These three views carry the click listeners; they are held only so unbind can remove those
     * listeners again.
     */
    private View view2131297091;
    private View view2131296541;
    private View view2131297192;

    @UiThread
    public SchoolLatestOffersActivity_ViewBinding(SchoolLatestOffersActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required-view lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolLatestOffersActivity_ViewBinding(final SchoolLatestOffersActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView call throws if the id is absent from the layout, and the typed
        // variants also throw when the found view has a different class; the quoted text names the
        // field in that error message.
        target.atvLatesOffersIntroText = Utils.findRequiredViewAsType(source, R.id.atv_lates_offers_intro_text, "field 'atvLatesOffersIntroText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_xiala_icon, "field 'ivXialaIcon' and method 'onViewClicked'");
        target.ivXialaIcon = Utils.castView(view, R.id.iv_xiala_icon, "field 'ivXialaIcon'", ImageView.class);
        view2131297091 = view;
        // Debouncing listener, so rapid repeated taps collapse; all three listeners call the same
        // activity method and pass in the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.atv_lates_offers_intro_expand_btn, "field 'atvLatesOffersIntroExpandBtn' and method 'onViewClicked'");
        target.atvLatesOffersIntroExpandBtn = Utils.castView(view, R.id.atv_lates_offers_intro_expand_btn, "field 'atvLatesOffersIntroExpandBtn'", AppCompatTextView.class);
        view2131296541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivGryLine = Utils.findRequiredView(source, R.id.iv_gry_line, "field 'ivGryLine'");
        target.detailWebView = Utils.findRequiredViewAsType(source, R.id.wb_lates_offers_detail_webview, "field 'detailWebView'", WebView.class);
        target.svLatestOffersBody = Utils.findRequiredViewAsType(source, R.id.sv_latest_offers_body, "field 'svLatestOffersBody'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.ll_latest_offers_true, "field 'llLatestOffersTrue' and method 'onViewClicked'");
        target.llLatestOffersTrue = Utils.castView(view, R.id.ll_latest_offers_true, "field 'llLatestOffersTrue'", LinearLayout.class);
        view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_latest_offers_body = Utils.findRequiredViewAsType(source, R.id.ll_latest_offers_body, "field 'll_latest_offers_body'", LinearLayout.class);
        target.ivLatestOffersPic = Utils.findRequiredViewAsType(source, R.id.iv_latest_offers_pic, "field 'ivLatestOffersPic'", ImageView.class);
        target.tvLatestOffersName = Utils.findRequiredViewAsType(source, R.id.tv_latest_offers_name, "field 'tvLatestOffersName'", TextView.class);
        target.tv_like_true = Utils.findRequiredViewAsType(source, R.id.tv_like_true, "field 'tv_like_true'", TextView.class);
        target.iv_text_pic = Utils.findRequiredViewAsType(source, R.id.iv_text_pic, "field 'iv_text_pic'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SchoolLatestOffersActivity target = this.target;
        if (target == null) {
            // A second unbind lands here because the first one already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.atvLatesOffersIntroText = null;
        target.ivXialaIcon = null;
        target.atvLatesOffersIntroExpandBtn = null;
        target.ivGryLine = null;
        target.detailWebView = null;
        target.svLatestOffersBody = null;
        target.llLatestOffersTrue = null;
        target.ll_latest_offers_body = null;
        target.ivLatestOffersPic = null;
        target.tvLatestOffersName = null;
        target.tv_like_true = null;
        target.iv_text_pic = null;

        // Detaching the listeners drops the activity reference each anonymous listener captured,
        // so the views no longer keep the activity reachable through them.
        view2131297091.setOnClickListener(null);
        view2131297091 = null;
        view2131296541.setOnClickListener(null);
        view2131296541 = null;
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
    }
}
