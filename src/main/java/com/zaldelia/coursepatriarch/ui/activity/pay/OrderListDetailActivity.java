/*
 * Shows one order's details, fetched by the order id passed in the bundle, and lets the user go on
 * to pay it. initView reads the id and initData requests the detail. A 200 reply with data is
 * stored in detailBean and changeUi fills the views from it. For an order waiting for payment, the
 * server's remaining time drives a MyCountDownTimer that rewrites the status line every second.
 * When the timer runs out it shows the unpaid status and hides the pay button; onDestroy cancels
 * the timer.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.OrderListDetailBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderListDetailActivity extends BaseActivity{
    @BindView(R.id.iv_video_pic)
    ImageView ivVideoPic;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.ll_video_info)
    LinearLayout llVideoInfo;
    @BindView(R.id.tv_order_detail_num)
    TextView tvOrderDetailNum;
    @BindView(R.id.tv_order_detail_long)
    TextView tvOrderDetailLong;
    @BindView(R.id.tv_order_detail_money)
    TextView tvOrderDetailMoney;
    @BindView(R.id.tv_order_detail_money_true)
    TextView tvOrderDetailMoneyTrue;
    @BindView(R.id.tv_order_detail_pay_time)
    TextView tvOrderDetailPayTime;
    @BindView(R.id.tv_order_detail_zhuangtai)
    TextView tvOrderDetailZhuangtai;
    @BindView(R.id.tv_order_detail_kefu_name)
    TextView tvOrderDetailKefuName;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.tv_order_detail_kefu)
    TextView tvOrderDetailKefu;
    @BindView(R.id.tv_order_detail_pay_type)
    TextView tvOrderDetailPayType;
    @BindView(R.id.tv_order_detail_go_pay)
    TextView tvOrderDetailGoPay;
    private HuRequest huRequest;
    private String orderId;
    /**
     * Set only from a 200 reply with non-null data; changeUi reads it without further null checks.
     */
    private OrderListDetailBean.DataBean detailBean;
    /**
     * Created only for orders in state 3 and null otherwise, which onDestroy checks.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_list_detail);
    }

    @Override
    public void initView() {
        try {
            huRequest = new HuRequest();

            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.my_buy), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            // Sent as "id" in the detail request and passed on unchanged to OrderPaymentActivity.
            orderId = getBundleValueString("orderId");

        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            getOrderDetail();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_video_info, R.id.tv_order_detail_go_pay, R.id.iv_call_phone})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                // Only the pay button acts: the video row does nothing, and iv_call_phone, though
                // listed above, matches no case.
                case R.id.ll_video_info:
                    break;
                case R.id.tv_order_detail_go_pay:
                    Bundle bundle  = new Bundle();
                    bundle.putString("orderId",orderId);
                    showActivity(OrderPaymentActivity.class,bundle);
                    break;
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        Map<String, Object> typeMap = new HashMap<>();
        typeMap.put("id", orderId);
        huRequest.getOrderDetail(typeMap, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    // An empty body and a null parse both give the failure toast, and a non-200
                    // code shows the server message; any exception, including a bad time string
                    // reaching countDownTimer, is logged.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    OrderListDetailBean orderListDetailBean = JSON.parseObject(s, OrderListDetailBean.class);
                    if (orderListDetailBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (200 == orderListDetailBean.getCode()) {
                        detailBean = orderListDetailBean.getData();
                        if (detailBean != null)
                            changeUi();
                    } else {
                        ToastUtils.longToast(orderListDetailBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    private void changeUi() {
        // Each label is a prefix string resource followed by the raw value from the reply.
        Glide.with(this).load(detailBean.getPackageCover()).into(ivVideoPic);
        tvVideoName.setText(getResources().getString(R.string.order_detail_name) + detailBean.getPackageName());
        tvOrderDetailNum.setText(getResources().getString(R.string.order_detail_num) + detailBean.getOrderCode());

        // A buy unit of exactly "1200个月" is shown as "永久"; any other value is shown as sent.
        if ("1200个月".equals(detailBean.getBuyUnit())) {
            tvOrderDetailLong.setText(getResources().getString(R.string.order_detail_long) + "永久");
        } else {
            tvOrderDetailLong.setText(getResources().getString(R.string.order_detail_long) + detailBean.getBuyUnit());
        }

        tvOrderDetailMoney.setText(getResources().getString(R.string.order_detail_money) + detailBean.getPrice());
        tvOrderDetailMoneyTrue.setText(getResources().getString(R.string.order_detail_money_true) + detailBean.getRealPrice());
        tvOrderDetailPayTime.setText(getResources().getString(R.string.order_detail_pay_time) + detailBean.getPayTime());

        // Pay types "2" and "3" pick one of two payment-name resources; any other value leaves the
        // layout's text in place.
        if ("2".equals(detailBean.getPayType())) {
            tvOrderDetailPayType.setText(getResources().getString(R.string.order_detail_pay_type) + getResources().getString(R.string.pay_wx));
        } else if ("3".equals(detailBean.getPayType())) {
            tvOrderDetailPayType.setText(getResources().getString(R.string.order_detail_pay_type) + getResources().getString(R.string.pay_alipay));
        }


        // State 1 hides the pay button and state 2 also hides the pay time. State 3 hides the pay
        // time, shows the remaining time as sent, then starts the countdown. Other states leave
        // these views unchanged.
        if (1 == detailBean.getState()) {
            tvOrderDetailZhuangtai.setText(getResources().getString(R.string.order_detail_zhuangtai) + getResources().getString(R.string.already_paid));
            tvOrderDetailGoPay.setVisibility(View.GONE);
        } else if (2 == detailBean.getState()) {
            tvOrderDetailZhuangtai.setText(getResources().getString(R.string.order_detail_zhuangtai) + getResources().getString(R.string.unalready_paid));
            tvOrderDetailGoPay.setVisibility(View.GONE);
            tvOrderDetailPayTime.setVisibility(View.GONE);
        } else if (3 == detailBean.getState()) {
            tvOrderDetailPayTime.setVisibility(View.GONE);
            tvOrderDetailZhuangtai.setText(getResources().getString(R.string.order_detail_zhuangtai) + String.format(getResources().getString(R.string.buy_to_paid), detailBean.getPayRemainderTime()));
            countDownTimer(detailBean.getPayRemainderTime());
        }

        tvOrderDetailKefuName.setText(detailBean.getBusinessUser() + " (" + detailBean.getBusinessPhone() + ") ");

    }

    // 倒计时
    private void countDownTimer(String time) {
        // Accepts either plain seconds or minutes:seconds and converts to whole seconds: "5:30"
        // gives 5 × 60 + 30 = 330 seconds and a 330000 ms timer, and "90" gives 90 seconds. Only
        // the first two parts are read, and a non-numeric part throws NumberFormatException.
        String timeArray[] = time.split(":");
        long timeL = 0;
        if (1 == timeArray.length) {
            // A single "0" shows the unpaid status and hides the pay button directly, leaving
            // timeL at 0.
            if ("0".equals(timeArray[0])) {
                tvOrderDetailZhuangtai.setText(getResources().getString(R.string.order_detail_zhuangtai) + getResources().getString(R.string.unalready_paid));
                tvOrderDetailGoPay.setVisibility(View.GONE);
            } else {
                timeL = Long.valueOf(time);
            }

        } else {
            timeL = Long.valueOf(timeArray[0]) * 60 + Long.valueOf(timeArray[1]);
        }
        // Ticks once per second (1000 ms) over timeL seconds.
        myCountDownTimer = new MyCountDownTimer(timeL * 1000, 1000);
        myCountDownTimer.start();
    }

    /**
     * An inner, non-static class, so it writes straight to the activity's views and must be
     * cancelled before those views go away.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining milliseconds into truncated minutes and seconds: 330000 gives 5
            // and 30, shown as "5:30"; 65000 gives 1 and 5, shown as "1:5" because seconds are not
            // zero-padded.
            long minutes = millisUntilFinished / (1 * 60 * 1000);
            long seconds = (millisUntilFinished - 1 * 60 * 1000 * minutes) / 1000;
            tvOrderDetailZhuangtai.setText(getResources().getString(R.string.order_detail_zhuangtai)
                    + String.format(getResources().getString(R.string.buy_to_paid), minutes + ":" + seconds));
        }

        @Override
        public void onFinish() {
            // When time runs out the order is shown as unpaid and the pay button is hidden, as for
            // state 2.
            tvOrderDetailZhuangtai.setText(getResources().getString(R.string.order_detail_zhuangtai) + getResources().getString(R.string.unalready_paid));
            tvOrderDetailGoPay.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls after the activity is destroyed.
        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();
        }
    }
}
