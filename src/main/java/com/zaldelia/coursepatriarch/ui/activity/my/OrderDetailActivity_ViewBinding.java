/*
 * Connects OrderDetailActivity to its layout. It finds each annotated view in a source view tree
 * and stores it in the matching field of the activity. It sends clicks on the copy button and the
 * go-study button to handleClickEvent. unbind undoes all of this.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Holds the copy button so that unbind can detach its listener.
   */
  private View view2131297362;

  /**
   * Holds the go-study button for the same reason.
   */
  private View view2131297369;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the source tree or the view has
    // a different type. The quoted field name is used only in that error message.
    target.orderStateText = Utils.findRequiredViewAsType(source, R.id.order_detail_order_state_text, "field 'orderStateText'", AppCompatTextView.class);
    target.orderNumberText = Utils.findRequiredViewAsType(source, R.id.order_detail_order_number_text, "field 'orderNumberText'", AppCompatTextView.class);
    target.createTimeText = Utils.findRequiredViewAsType(source, R.id.order_detail_create_time_text, "field 'createTimeText'", AppCompatTextView.class);
    target.payWayText = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_way_text, "field 'payWayText'", AppCompatTextView.class);
    target.payTimeText = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_time_text, "field 'payTimeText'", AppCompatTextView.class);
    target.payNumberText = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_number_text, "field 'payNumberText'", AppCompatTextView.class);
    target.orderNumberLayout = Utils.findRequiredViewAsType(source, R.id.order_list_item_order_number_layout, "field 'orderNumberLayout'", LinearLayout.class);
    target.productInfoLabel = Utils.findRequiredViewAsType(source, R.id.order_list_item_product_info_label, "field 'productInfoLabel'", AppCompatTextView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.order_list_item_product_img, "field 'productImg'", CircleImageView.class);
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.order_list_item_product_name_text, "field 'productNameText'", AppCompatTextView.class);
    target.productPriceText = Utils.findRequiredViewAsType(source, R.id.order_list_item_product_price_text, "field 'productPriceText'", AppCompatTextView.class);
    target.statisticsText = Utils.findRequiredViewAsType(source, R.id.order_list_item_statistics_text, "field 'statisticsText'", AppCompatTextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.order_list_item_money_text, "field 'moneyText'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_copy_btn, "method 'handleClickEvent'");
    view2131297362 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap copies or navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_list_item_go_study_btn, "method 'handleClickEvent'");
    view2131297369 = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the fields, so this binding stops holding the activity.
    this.target = null;

    target.orderStateText = null;
    target.orderNumberText = null;
    target.createTimeText = null;
    target.payWayText = null;
    target.payTimeText = null;
    target.payNumberText = null;
    target.orderNumberLayout = null;
    target.productInfoLabel = null;
    target.productImg = null;
    target.productNameText = null;
    target.productPriceText = null;
    target.statisticsText = null;
    target.moneyText = null;

    // Detaches the click listeners, which refer to target, and drops the button references.
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
  }
}
