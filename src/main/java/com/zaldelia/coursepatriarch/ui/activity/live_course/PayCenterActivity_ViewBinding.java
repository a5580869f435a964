/*
 * Connects a PayCenterActivity to its payment views and later releases them. The constructor finds
 * each required view under a root view, stores it in the activity's fields, and sends clicks on
 * the WeChat, Alipay and pay buttons to handleClickEvent. The three clickable views are also kept
 * here so that unbind can remove their listeners. unbind works once per binding, and a second call
 * throws.
 */
package com.zaldelia.coursepatriarch.ui.activity.live_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class PayCenterActivity_ViewBinding implements Unbinder {
  private PayCenterActivity target;

  private View wechatPayBtnView;

  private View aliPayBtnView;

  private View payBtnView;

  @UiThread
  public PayCenterActivity_ViewBinding(PayCenterActivity target) {
    // The window's decor view is used as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCenterActivity_ViewBinding(final PayCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.activity_pay_center_wechat_pay_btn, "field 'wechatPayBtn' and method 'handleClickEvent'");
    target.wechatPayBtn = Utils.castView(view, R.id.activity_pay_center_wechat_pay_btn, "field 'wechatPayBtn'", RelativeLayout.class);
    // The raw view is kept so unbind can detach its listener after the activity field is cleared.
    wechatPayBtnView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap reaches handleClickEvent
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_pay_center_ali_pay_btn, "field 'aliPayBtn' and method 'handleClickEvent'");
    target.aliPayBtn = Utils.castView(view, R.id.activity_pay_center_ali_pay_btn, "field 'aliPayBtn'", RelativeLayout.class);
    aliPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClickEvent(clickedView);
      }
    });
    target.wechatPayCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_pay_center_wechat_pay_checkbox_btn, "field 'wechatPayCheckBox'", AppCompatCheckBox.class);
    target.aliPayCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_pay_center_ali_pay_checkbox_btn, "field 'aliPayCheckBox'", AppCompatCheckBox.class);
    target.payPriceText = Utils.findRequiredViewAsType(source, R.id.common_pay_bottom_pay_price_text, "field 'payPriceText'", AppCompatTextView.class);
    // The pay button has no activity field; it is bound only for clicks and is held only in
    // payBtnView.
    view = Utils.findRequiredView(source, R.id.common_pay_bottom_pay_btn, "method 'handleClickEvent'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleClickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCenterActivity target = this.target;
    // Since target is nulled right after, a repeated unbind fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechatPayBtn = null;
    target.aliPayBtn = null;
    target.wechatPayCheckBox = null;
    target.aliPayCheckBox = null;
    target.payPriceText = null;

    // Removing listeners stops these views from keeping the activity reachable through the
    // anonymous click handlers.
    wechatPayBtnView.setOnClickListener(null);
    wechatPayBtnView = null;
    aliPayBtnView.setOnClickListener(null);
    aliPayBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
