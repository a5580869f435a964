/*
 * Connects an OrderPaymentActivity to its layout through ButterKnife. The constructor looks up
 * seventeen views under a root view and stores each in the activity's matching field. It also
 * attaches debounced click listeners to four of those views, all of which forward to the
 * activity's onViewClicked(View). The four clickable views are kept in this object as well, so
 * unbind can detach their listeners later. unbind clears the activity's view fields and those
 * listeners, and it works only once per binding.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class OrderPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. unbind sets it to null, and that null is the marker
   * that the bindings are already cleared.
   */
  private OrderPaymentActivity target;

  /**
   * These four fields keep the raw clickable views that have listeners. unbind needs them because
   * the activity's own fields are nulled first.
   */
  private View tvBuyCancelView;
  private View rlPayCenterWechatPayBtnView;
  private View rlPayCenterAliPayBtnView;
  private View tvPayTrueView;

  @UiThread
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaymentActivity_ViewBinding(final OrderPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class. The
    // quoted description goes into that error message.
    target.ivPayTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_title_icon, "field 'ivPayTitleIcon'", ImageView.class);
    target.tvPayTitleText = Utils.findRequiredViewAsType(source, R.id.tv_pay_title_text, "field 'tvPayTitleText'", TextView.class);
    target.llPayTitle = Utils.findRequiredViewAsType(source, R.id.ll_pay_title, "field 'llPayTitle'", LinearLayout.class);
    // Clickable views take two steps: findRequiredView, then castView. This keeps the untyped View
    // for the listener and the typed one for the activity field.
    view = Utils.findRequiredView(source, R.id.tv_buy_cancel, "field 'tvBuyCancel' and method 'onViewClicked'");
    target.tvBuyCancel = Utils.castView(view, R.id.tv_buy_cancel, "field 'tvBuyCancel'", TextView.class);
    tvBuyCancelView = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach the activity, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onViewClicked(View). The activity has to tell cancel,
        // WeChat, Alipay and confirm apart by the view passed in.
        target.onViewClicked(v);
      }
    });
    target.tvOrderDetailName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_name, "field 'tvOrderDetailName'", TextView.class);
    target.tvOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_num, "field 'tvOrderDetailNum'", TextView.class);
    target.tvOrderDetailLong = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_long, "field 'tvOrderDetailLong'", TextView.class);
    target.tvOrderDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_money, "field 'tvOrderDetailMoney'", TextView.class);
    target.tvOrderDetailMoneyTrue = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_money_true, "field 'tvOrderDetailMoneyTrue'", TextView.class);
    target.actvOrderDetailPayWayLabel = Utils.findRequiredViewAsType(source, R.id.actv_order_detail_pay_way_label, "field 'actvOrderDetailPayWayLabel'", AppCompatTextView.class);
    target.wechatPayCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_pay_center_wechat_pay_checkbox_btn, "field 'wechatPayCheckBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_center_wechat_pay_btn, "field 'rlPayCenterWechatPayBtn' and method 'onViewClicked'");
    target.rlPayCenterWechatPayBtn = Utils.castView(view, R.id.rl_pay_center_wechat_pay_btn, "field 'rlPayCenterWechatPayBtn'", RelativeLayout.class);
    rlPayCenterWechatPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aliPayCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_pay_center_ali_pay_checkbox_btn, "field 'aliPayCheckBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_center_ali_pay_btn, "field 'rlPayCenterAliPayBtn' and method 'onViewClicked'");
    target.rlPayCenterAliPayBtn = Utils.castView(view, R.id.rl_pay_center_ali_pay_btn, "field 'rlPayCenterAliPayBtn'", RelativeLayout.class);
    rlPayCenterAliPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_true, "field 'tvPayTrue' and method 'onViewClicked'");
    target.tvPayTrue = Utils.castView(view, R.id.tv_pay_true, "field 'tvPayTrue'", TextView.class);
    tvPayTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaymentActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so the binding counts as spent even if a
    // later line throws.
    this.target = null;

    // Nulling each bound field stops the activity from holding views of a layout that is being
    // torn down.
    target.ivPayTitleIcon = null;
    target.tvPayTitleText = null;
    target.llPayTitle = null;
    target.tvBuyCancel = null;
    target.tvOrderDetailName = null;
    target.tvOrderDetailNum = null;
    target.tvOrderDetailLong = null;
    target.tvOrderDetailMoney = null;
    target.tvOrderDetailMoneyTrue = null;
    target.actvOrderDetailPayWayLabel = null;
    target.wechatPayCheckBox = null;
    target.rlPayCenterWechatPayBtn = null;
    target.aliPayCheckBox = null;
    target.rlPayCenterAliPayBtn = null;
    target.tvPayTrue = null;
    target.tvMoney = null;
    target.tvTime = null;

    // Each listener captures target, so removing the listeners drops the views' path back to the
    // activity.
    tvBuyCancelView.setOnClickListener(null);
    tvBuyCancelView = null;
    rlPayCenterWechatPayBtnView.setOnClickListener(null);
    rlPayCenterWechatPayBtnView = null;
    rlPayCenterAliPayBtnView.setOnClickListener(null);
    rlPayCenterAliPayBtnView = null;
    tvPayTrueView.setOnClickListener(null);
    tvPayTrueView = null;
  }
}
