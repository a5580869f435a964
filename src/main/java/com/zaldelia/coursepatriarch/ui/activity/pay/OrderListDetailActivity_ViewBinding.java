/*
 * Looks up each widget field of an OrderListDetailActivity in a view tree and stores it on the
 * activity. It also attaches debounced click listeners to three of those views, all of which
 * forward to the activity's onViewClicked. The constructor does all lookups and wiring. unbind
 * undoes them by nulling the activity fields, detaching the listeners and dropping its own
 * references, and it may run only once. The three view fields are kept only so unbind can find the
 * views that received listeners.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class OrderListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof of an earlier call.
   */
  private OrderListDetailActivity target;

  /**
   * Kept, like the two fields below, only so unbind can remove the click listener it set on this
   * view.
   */
  private View view2131297232;

  private View view2131296953;

  private View view2131297854;

  @UiThread
  public OrderListDetailActivity_ViewBinding(OrderListDetailActivity target) {
    // Uses the window's decor view as root, so every bound id must already be in the activity's
    // layout; call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListDetailActivity_ViewBinding(final OrderListDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type, so a layout mismatch fails at bind time.
    target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    // A clickable view is fetched once, cast into its field, kept for unbind, then given a
    // listener; the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_video_info, "field 'llVideoInfo' and method 'onViewClicked'");
    target.llVideoInfo = Utils.castView(view, R.id.ll_video_info, "field 'llVideoInfo'", LinearLayout.class);
    view2131297232 = view;
    // The debouncing listener ignores clicks that follow too quickly, so a double tap reaches
    // onViewClicked once; the activity tells the three sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_num, "field 'tvOrderDetailNum'", TextView.class);
    target.tvOrderDetailLong = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_long, "field 'tvOrderDetailLong'", TextView.class);
    target.tvOrderDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_money, "field 'tvOrderDetailMoney'", TextView.class);
    target.tvOrderDetailMoneyTrue = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_money_true, "field 'tvOrderDetailMoneyTrue'", TextView.class);
    target.tvOrderDetailPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_time, "field 'tvOrderDetailPayTime'", TextView.class);
    target.tvOrderDetailPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_type, "field 'tvOrderDetailPayType'", TextView.class);
    target.tvOrderDetailZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_zhuangtai, "field 'tvOrderDetailZhuangtai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_detail_go_pay, "field 'tvOrderDetailGoPay' and method 'onViewClicked'");
    target.tvOrderDetailGoPay = Utils.castView(view, R.id.tv_order_detail_go_pay, "field 'tvOrderDetailGoPay'", TextView.class);
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderDetailKefu = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_kefu, "field 'tvOrderDetailKefu'", TextView.class);
    target.tvOrderDetailKefuName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_kefu_name, "field 'tvOrderDetailKefuName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onViewClicked'");
    target.ivCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListDetailActivity target = this.target;
    // A second call throws here before anything is touched, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches a repeat call even if a later step
    // throws.
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not touch them.
    target.ivVideoPic = null;
    target.tvVideoName = null;
    target.llVideoInfo = null;
    target.tvOrderDetailNum = null;
    target.tvOrderDetailLong = null;
    target.tvOrderDetailMoney = null;
    target.tvOrderDetailMoneyTrue = null;
    target.tvOrderDetailPayTime = null;
    target.tvOrderDetailPayType = null;
    target.tvOrderDetailZhuangtai = null;
    target.tvOrderDetailGoPay = null;
    target.tvOrderDetailKefu = null;
    target.tvOrderDetailKefuName = null;
    target.ivCallPhone = null;

    // The kept references are used because the activity's own fields were nulled just above.
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
  }
}
