/*
 * Binds PaymentClassActivity's layout views into its fields and wires their clicks. Each required
 * view is looked up by id in the source view, which is the window's decor view by default, cast to
 * the field's type and stored on the activity. Four of the views also get debouncing click
 * listeners that forward to onViewClicked, and references to those four are kept in this object.
 * unbind reverses everything: it nulls every bound field, detaches the four listeners, and may run
 * only once, since a second call throws IllegalStateException.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelia.coursepatriarch.R;

public class PaymentClassActivity_ViewBinding implements Unbinder {
  private PaymentClassActivity target;

  /**
   * The four views below received click listeners and are kept only so unbind can detach them.
   */
  private View view2131296714;

  private View view2131297483;

  private View view2131297482;

  private View view2131297741;

  @UiThread
  public PaymentClassActivity_ViewBinding(PaymentClassActivity target) {
    // The one-argument form binds against the whole window by using its decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentClassActivity_ViewBinding(final PaymentClassActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in ButterKnife's error when a required view is missing from
    // the layout or has a different type.
    target.tvDressName = Utils.findRequiredViewAsType(source, R.id.tv_dress_name, "field 'tvDressName'", TextView.class);
    target.tvClassDress = Utils.findRequiredViewAsType(source, R.id.tv_class_dress, "field 'tvClassDress'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View can be
    // stored for unbind and given a listener; the text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ctl_dress_layout, "field 'ctlDressLayout' and method 'onViewClicked'");
    target.ctlDressLayout = Utils.castView(view, R.id.ctl_dress_layout, "field 'ctlDressLayout'", ConstraintLayout.class);
    view2131296714 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClassIcon = Utils.findRequiredViewAsType(source, R.id.iv_class_icon, "field 'ivClassIcon'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.activityPayCenterPayWayLabel = Utils.findRequiredViewAsType(source, R.id.activity_pay_center_pay_way_label, "field 'activityPayCenterPayWayLabel'", AppCompatTextView.class);
    target.wechatPayCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_pay_center_wechat_pay_checkbox_btn, "field 'wechatPayCheckBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_center_wechat_pay_btn, "field 'rlPayCenterWechatPayBtn' and method 'onViewClicked'");
    target.rlPayCenterWechatPayBtn = Utils.castView(view, R.id.rl_pay_center_wechat_pay_btn, "field 'rlPayCenterWechatPayBtn'", RelativeLayout.class);
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliPayCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_pay_center_ali_pay_checkbox_btn, "field 'aliPayCheckBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_center_ali_pay_btn, "field 'rlPayCenterAliPayBtn' and method 'onViewClicked'");
    target.rlPayCenterAliPayBtn = Utils.castView(view, R.id.rl_pay_center_ali_pay_btn, "field 'rlPayCenterAliPayBtn'", RelativeLayout.class);
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSchoolVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_school_video_price, "field 'tvSchoolVideoPrice'", TextView.class);
    target.tvVideoGanxingquText = Utils.findRequiredViewAsType(source, R.id.tv_video_ganxingqu_text, "field 'tvVideoGanxingquText'", TextView.class);
    target.llVideoGanxingqu = Utils.findRequiredViewAsType(source, R.id.ll_video_ganxingqu, "field 'llVideoGanxingqu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activitySchoolVideoBuyBottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_school_video_buy_bottom_layout, "field 'activitySchoolVideoBuyBottomLayout'", LinearLayout.class);
    target.rlv_long_time = Utils.findRequiredViewAsType(source, R.id.rlv_long_time, "field 'rlv_long_time'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else makes a second unbind fail fast instead of touching
    // fields that are already null.
    PaymentClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvDressName = null;
    target.tvClassDress = null;
    target.ctlDressLayout = null;
    target.ivClassIcon = null;
    target.tvClassName = null;
    target.activityPayCenterPayWayLabel = null;
    target.wechatPayCheckBox = null;
    target.rlPayCenterWechatPayBtn = null;
    target.aliPayCheckBox = null;
    target.rlPayCenterAliPayBtn = null;
    target.tvSchoolVideoPrice = null;
    target.tvVideoGanxingquText = null;
    target.llVideoGanxingqu = null;
    target.tvBuy = null;
    target.activitySchoolVideoBuyBottomLayout = null;
    target.rlv_long_time = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners that capture target.
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
  }
}
