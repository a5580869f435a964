/*
 * Shows the payment details of one order and starts its payment. initView creates the request and
 * pay helpers and reads orderId from the launching bundle. initData then requests the payment
 * detail, and on success the labels are filled and a countdown starts from the remaining pay time.
 * The pay button sends the order code to the server and hands the returned data to the WeChat pay
 * helper, while the PayCompleteListener methods open the result page. payDetailBean, set by the
 * detail request, is shared by the click handler, changeUi, goToPay and toPayResultPage.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.GoToPaySecondBean;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.beans.PayDetailBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.PopWindowUtil;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.utils.pay.PayCompleteListener;
import com.zaldelia.coursepatriarch.utils.pay.PayResult;
import com.zaldelia.coursepatriarch.utils.pay.PayUtils;
import com.zaldelia.coursepatriarch.wxapi.WXPayEntryActivity;
import com.zaldelia.coursepatriarch.wxapi.WXPayUtils;

import java.util.HashMap;
import java.util.Map;

//订单支付页面
public class OrderPaymentActivity extends BaseActivity implements PayCompleteListener {

    @BindView(R.id.iv_pay_title_icon)
    ImageView ivPayTitleIcon;
    @BindView(R.id.tv_pay_title_text)
    TextView tvPayTitleText;
    @BindView(R.id.ll_pay_title)
    LinearLayout llPayTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.actv_order_detail_pay_way_label)
    AppCompatTextView actvOrderDetailPayWayLabel;
    @BindView(R.id.activity_pay_center_wechat_pay_checkbox_btn)
    AppCompatCheckBox wechatPayCheckBox;
    @BindView(R.id.rl_pay_center_wechat_pay_btn)
    RelativeLayout rlPayCenterWechatPayBtn;
    @BindView(R.id.activity_pay_center_ali_pay_checkbox_btn)
    AppCompatCheckBox aliPayCheckBox;
    @BindView(R.id.rl_pay_center_ali_pay_btn)
    RelativeLayout rlPayCenterAliPayBtn;
    @BindView(R.id.tv_buy_cancel)
    TextView tvBuyCancel;
    @BindView(R.id.tv_pay_true)
    TextView tvPayTrue;
    @BindView(R.id.tv_order_detail_name)
    TextView tvOrderDetailName;
    @BindView(R.id.tv_order_detail_num)
    TextView tvOrderDetailNum;
    @BindView(R.id.tv_order_detail_long)
    TextView tvOrderDetailLong;
    @BindView(R.id.tv_order_detail_money)
    TextView tvOrderDetailMoney;
    @BindView(R.id.tv_order_detail_money_true)
    TextView tvOrderDetailMoneyTrue;
    private WXPayUtils wxPayUtils;
    /**
     * Receives this activity as its PayCompleteListener; onResume passes it any stored WeChat pay
     * callback.
     */
    private PayUtils mPayUtils ;

    private HuRequest huRequest;

    /**
     * Read from the "orderId" bundle extra in initView and sent as "orderid" in both the detail
     * and the cancel requests.
     */
    private String orderId;

    /**
     * Starts at 1 to match the WeChat checkbox; only the two payment rows change it.
     */
    private int payType = 1;//1微信，2支付宝

    /**
     * Created on each successful detail load and cancelled in onDestroy so its ticks stop updating
     * the views of a destroyed activity.
     */
    private MyCountDownTimer myCountDownTimer;//计时器

    /**
     * Null until the detail request succeeds with data. The pay button does nothing while it is
     * null, and changeUi, goToPay and the success branch of toPayResultPage read it without
     * checks.
     */
    private PayDetailBean.DataBean payDetailBean;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_payment);
    }

    @Override
    public void initView() {
        // Any exception is only logged, so a failure part-way leaves the later fields null;
        // onResume checks mPayUtils before using it.
        try {
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.order_dingdan_title), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            orderId = getBundleValueString("orderId");

            wxPayUtils = new WXPayUtils(OrderPaymentActivity.this);

            mPayUtils = new PayUtils(OrderPaymentActivity.this, this);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            // Depends on initView having created huRequest; if it did not, the resulting exception
            // is only logged and no detail loads.
            getPayDetail();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @OnClick({R.id.rl_pay_center_wechat_pay_btn, R.id.rl_pay_center_ali_pay_btn,
            R.id.tv_buy_cancel, R.id.tv_pay_true})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                // The two rows act as a radio pair: each click checks one box, unchecks the other
                // and sets payType to 1 or 2.
                case R.id.rl_pay_center_wechat_pay_btn:
                    wechatPayCheckBox.setChecked(true);
                    aliPayCheckBox.setChecked(false);
                    payType = 1;
                    break;
                case R.id.rl_pay_center_ali_pay_btn:
                    wechatPayCheckBox.setChecked(false);
                    aliPayCheckBox.setChecked(true);
                    payType = 2;
                    break;
                case R.id.tv_buy_cancel:
                    // Only shows the cancel popup; this handler sends no request itself.
                    PopWindowUtil.initOrderCancelWindow(OrderPaymentActivity.this, rlPayCenterAliPayBtn);
                    break;
                case R.id.tv_pay_true:
                    // Until the detail has loaded there is no order code, so a tap is ignored
                    // instead of sending a request.
                    if (payDetailBean != null) {
                        goToPay(payDetailBean.getOrderCode());//去购买
                    }
                    break;

            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * 付款详情
     */
    private void getPayDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", orderId);
        // onNext receives the raw JSON string; empty text and a null parse both show the generic
        // failure toast.
        huRequest.getPayDetail(map, new BaseObserver<String>() {
            @Override
            public void onNext(String bean) {
                try {
                    if (TextUtils.isEmpty(bean)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    PayDetailBean payDetailEntity = JSON.parseObject(bean, PayDetailBean.class);

                    if (payDetailEntity == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    // Only code 200 counts as success; any other code shows the server's message.
                    // A success with null data changes nothing, so the pay button stays inert.
                    if (payDetailEntity.getCode() == 200) {
                        payDetailBean = payDetailEntity.getData();
                        if (payDetailBean != null) {
                            // Price and package id are copied into static fields of
                            // WXPayEntryActivity before the screen is updated.
                            WXPayEntryActivity.money = payDetailBean.getPrice() + "";
                            WXPayEntryActivity.packageId = payDetailBean.getPackageid();
                            changeUi();
                        }
                    } else {
                        String message = payDetailEntity.getMessage();
                        ToastUtils.longToast(message);
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 取消购买
     */
    public void cancelPayOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", orderId);
        // Handles the response the same way as getPayDetail; on code 200 a short toast confirms
        // the cancel and the activity finishes.
        huRequest.cancelPayOrder(map, new BaseObserver<String>() {
            @Override
            public void onNext(String bean) {
                try {
                    if (TextUtils.isEmpty(bean)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    IsOkBean isOkEntity = JSON.parseObject(bean, IsOkBean.class);

                    if (isOkEntity == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (isOkEntity.getCode() == 200) {
                        Toast.makeText(OrderPaymentActivity.this, getResources().
                                getString(R.string.cancel_success), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        String message = isOkEntity.getMessage();
                        ToastUtils.longToast(message);
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Requires payDetailBean to be non-null. Values are appended in their string form to localized
     * label texts.
     */
    private void changeUi() {

        tvMoney.setText(payDetailBean.getPrice() + "");
        // The raw remaining time is shown first; the timer's first tick replaces it with computed
        // minutes and seconds.
        tvTime.setText(getResources().getString(R.string.order_detail_time) +
                payDetailBean.getPayRemainderTime());//剩余支付时间 00:00
        tvOrderDetailName.setText(getResources().getString(R.string.order_detail_class_name) +
                payDetailBean.getPackageName());//订单课程
        tvOrderDetailNum.setText(getResources().getString(R.string.order_detail_num) +
                payDetailBean.getOrderCode());//订单编号
        // A buy unit of exactly "1200个月" is shown as the fixed suffix "/永久"; any other value is
        // appended as it stands.
        if ("1200个月".equals(payDetailBean.getBuyUnit())) {
            tvOrderDetailLong.setText(getResources().getString(R.string.order_detail_long) + "/永久");
        } else {
            tvOrderDetailLong.setText(getResources().getString(R.string.order_detail_long) +
                    payDetailBean.getBuyUnit());//购买时长
        }
        tvOrderDetailMoney.setText(getResources().getString(R.string.order_detail_money) +
                payDetailBean.getPrice());//课程金额
        tvOrderDetailMoneyTrue.setText(getResources().getString(R.string.order_detail_daifu_money) +
                payDetailBean.getRealPrice());//待付款
        //后台返回的剩余时间（分:秒），用于倒计时
        countDownTimer(payDetailBean.getPayRemainderTime());


    }

    /**
     * 倒计时
     *
     * @param time 剩余时间，"分:秒" 或秒数
     */
    @SuppressLint("NewApi")
    private void countDownTimer(String time) {

        // A value without ':' is read as seconds, with "0" meaning already expired. Otherwise only
        // the first two parts count, as minutes and seconds; for example "2:30" gives 2 * 60 + 30
        // = 150 seconds.
        String[] arr = time.split(":");
        Long tinterval;
        if (1 == arr.length) {
            if ("0".equals(arr[0])) {
                // For "0" the expired text is shown and a zero-length timer is started, which
                // CountDownTimer finishes at once, so onFinish disables the pay button.
                tvTime.setText(getResources().getString(R.string.unalready_paid));
                tinterval = 0l;
            }else{
                tinterval = Long.valueOf(time);
            } 
        } else {
            tinterval = Long.valueOf(arr[0]) * 60 + Long.valueOf(arr[1]);
        }

        // Seconds become milliseconds with one tick per second; 150 seconds gives a 150000 ms
        // timer.
        myCountDownTimer = new MyCountDownTimer(tinterval * 1000, 1000);
        myCountDownTimer.start();
    }

    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    需要倒计时的时间
         * @param countDownInterval 时间间隔
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 149500 ms left gives 149 seconds, so min = 2 and sec = 149 - 120 = 29,
            // shown as "2:29". Seconds are not zero-padded, so 125 seconds shows as "2:5".
            long min = millisUntilFinished / 1000 / 60;
            long sec = millisUntilFinished / 1000 - 60 * min;
            tvTime.setText(getResources().getString(R.string.order_detail_time) +
                    min + ":" + sec);
        }

        @Override
        public void onFinish() {
            String wading = getResources().getString(R.string.unalready_paid);
            tvTime.setText(wading);
            // When time runs out the pay button is greyed and disabled, so the order can no longer
            // be paid from this screen.
            tvPayTrue.setBackground(getResources().getDrawable(R.drawable.bg_cccccc_4dp_circle));
            tvPayTrue.setEnabled(false);
            tvPayTrue.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the detail never loaded, because only countDownTimer creates it.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void goToPay(String orderCode) {
        Map<String, Object> map = new HashMap<>();
        // Sends the order code, the package name as subject and the fixed type "APP". Reading the
        // package name relies on payDetailBean being loaded, which onViewClicked checks first.
        map.put("orderCode", orderCode);
        map.put("subject", payDetailBean.getPackageName());
        map.put("type", "APP");
        huRequest.goToPay(map, new BaseObserver<String>() {
            @Override
            public void onNext(String bean) {
                if (TextUtils.isEmpty(bean)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                GoToPaySecondBean goToPaySecondEntity = JSON.parseObject(bean, GoToPaySecondBean.class);

                if (goToPaySecondEntity == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                // On code 200 the returned data goes to the WeChat helper, and an exception thrown
                // there is only logged; any other code shows the server's message.
                if (goToPaySecondEntity.getCode() == 200) {
                    try {
                        GoToPaySecondBean.DataBean goToPaySecondData = goToPaySecondEntity.getData();
                        wxPayUtils.WXPaySecond(goToPaySecondData);
                    } catch (Exception e) {
                        FeiLogUtil.i("fei", e.toString());
                    }

                } else {
                    String message = goToPaySecondEntity.getMessage();
                    ToastUtils.longToast(message);
                }
            }
        });
    }

    @Override
    public void PaySuccess(int payWay) {
        // Success passes "1"; failure and cancel both pass "0" and lead to the same failure page.
        toPayResultPage("1");//支付成功页面
    }

    @Override
    public void PayFailure(int payWay, PayResult result) {
        toPayResultPage("0");//支付失败页面
    }

    @Override
    public void PayCancel(int payWay, PayResult result) {
        toPayResultPage("0");//支付失败页面
    }

    @Override
    public void PayValidate(int payWay, String msg) {

    }

    /**
     * 跳转到支付结果页面
     *
     * @param result 0 fail 1 success
     */
    public void toPayResultPage(String result) {
        try {
            // Pauses the calling thread for one second before launching the result page; an
            // interrupt only ends the pause early.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }

        Intent intent = new Intent(OrderPaymentActivity.this, PayResultSecondActivity.class);
        Bundle bundle = new Bundle();
        boolean isPaySuccess = false;
        // Only exactly "1" counts as success; null, empty or any other value gives the failure
        // page.
        if (!TextUtils.isEmpty(result) && "1".equals(result)) {
            isPaySuccess = true;
        }
        bundle.putBoolean("isPaySuccess", isPaySuccess);
        if (isPaySuccess) {
            // Money and package id are added only on success and are read from payDetailBean,
            // which must be loaded by then.
            bundle.putString("money", payDetailBean.getPrice() + "");
            bundle.putString("packageId", payDetailBean.getPackageid());
        }
        // This activity is not finished here, so it stays behind the result page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onResume() {
        super.onResume();

        // A stored WeChat pay callback is cleared before use, so each stored value reaches wxCode
        // once even if the activity resumes again.
        String callback = SharedPreferenceUtils.getInstance(OrderPaymentActivity.this).getWXPayCallback();
        if (TextUtils.isEmpty(callback)) {
            return;
        } else {
            SharedPreferenceUtils.getInstance(OrderPaymentActivity.this).setWXPayCallback("");
        }

        // mPayUtils is null if initView failed before creating it.
        if (mPayUtils != null) {
            mPayUtils.wxCode(callback);
        }

    }
}
