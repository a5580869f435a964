/*
 * Connects a PayResultSecondActivity to its layout through ButterKnife. It fills the icon, text,
 * amount and confirm-button fields and sends debounced taps on the confirm button to
 * onViewClicked(). unbind nulls those fields and detaches the listener, and it may run only once.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class PayResultSecondActivity_ViewBinding implements Unbinder {
  private PayResultSecondActivity target;

  /**
   * Keeps the confirm button's raw view, so unbind can remove its listener after the activity's
   * tvTrue field is nulled.
   */
  private View tvTrueView;

  @UiThread
  public PayResultSecondActivity_ViewBinding(PayResultSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultSecondActivity_ViewBinding(final PayResultSecondActivity target, View source) {
    this.target = target;

    View view;
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tvPayText'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_true, "field 'tvTrue' and method 'onViewClicked'");
    target.tvTrue = Utils.castView(view, R.id.tv_true, "field 'tvTrue'", TextView.class);
    tvTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Taps go to the no-argument onViewClicked(), which branches on the activity's
        // isPaySuccess flag.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultSecondActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayIcon = null;
    target.tvPayText = null;
    target.tvMoney = null;
    target.tvTrue = null;

    // Removing the listener drops the view's reference to the activity captured in the listener.
    tvTrueView.setOnClickListener(null);
    tvTrueView = null;
  }
}
