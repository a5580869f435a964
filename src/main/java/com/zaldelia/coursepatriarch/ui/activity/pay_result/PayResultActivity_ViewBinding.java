/*
 * Connects PayResultActivity's bound fields and its click handler to the views under a root view,
 * and later releases them. The constructor looks up each id with required lookups, stores the
 * views in the activity's fields and attaches debouncing listeners. The listeners on the re-pay
 * and copy buttons both forward to handleClickEvent. unbind reverses this by nulling the fields
 * and detaching both listeners. It may be called only once per binding.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay_result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayResultActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the binding as already cleared.
     */
    private PayResultActivity target;

    /**
     * Keeps the re-pay and copy button views so unbind can remove the listeners set on them.
     */
    private View view2131296443;
    private View view2131296444;

    @UiThread
    public PayResultActivity_ViewBinding(PayResultActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes findRequiredViewAsType throw, naming the
        // field in the message.
        target.payFailLayout = Utils.findRequiredViewAsType(source, R.id.activity_pay_result_pay_fail_layout, "field 'payFailLayout'", LinearLayout.class);
        target.paySuccessLayout = Utils.findRequiredViewAsType(source, R.id.activity_pay_result_pay_success_layout, "field 'paySuccessLayout'", LinearLayout.class);
        target.coverImg = Utils.findRequiredViewAsType(source, R.id.activity_pay_result_course_img, "field 'coverImg'", CircleImageView.class);
        target.courseTitleText = Utils.findRequiredViewAsType(source, R.id.activity_pay_result_course_title_text, "field 'courseTitleText'", AppCompatTextView.class);
        target.courseIntroText = Utils.findRequiredViewAsType(source, R.id.activity_pay_result_course_intro_text, "field 'courseIntroText'", AppCompatTextView.class);
        target.payNumberText = Utils.findRequiredViewAsType(source, R.id.activity_pay_result_pay_number_text, "field 'payNumberText'", AppCompatTextView.class);
        target.payWayText = Utils.findRequiredViewAsType(source, R.id.activity_pay_result_pay_way_text, "field 'payWayText'", AppCompatTextView.class);
        target.payTimeText = Utils.findRequiredViewAsType(source, R.id.activity_pay_result_pay_time_text, "field 'payTimeText'", AppCompatTextView.class);
        target.payMoneyText = Utils.findRequiredViewAsType(source, R.id.activity_pay_result_pay_money_text, "field 'payMoneyText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.activity_pay_resule_re_pay_btn, "method 'handleClickEvent'");
        view2131296443 = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables itself,
        // so a double tap does not copy twice or finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_pay_result_copy_btn, "method 'handleClickEvent'");
        view2131296444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayResultActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payFailLayout = null;
        target.paySuccessLayout = null;
        target.coverImg = null;
        target.courseTitleText = null;
        target.courseIntroText = null;
        target.payNumberText = null;
        target.payWayText = null;
        target.payTimeText = null;
        target.payMoneyText = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
        view2131296444.setOnClickListener(null);
        view2131296444 = null;
    }
}
