/*
 * Runs the payment flow for WeChat and Alipay. getPayInfo asks the server for an order,
 * handleResult starts the matching SDK payment, and the PayUtils callbacks on this object open the
 * result screen. Some state set in one step is read later: orderId comes from the order reply and
 * reaches the result screen only on success. onResume must be called from the host's resume so
 * that a WeChat result stored in preferences is forwarded to PayUtils.
 */
package com.zaldelia.coursepatriarch.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.pay_result.PayResultActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;
import com.zaldelia.coursepatriarch.utils.pay.PayCompleteListener;
import com.zaldelia.coursepatriarch.utils.pay.PayResult;
import com.zaldelia.coursepatriarch.utils.pay.PayUtils;
import com.zaldelia.coursepatriarch.wxapi.WXPayUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付相关操作
 */
public class PayModule implements PayCompleteListener {

    private Activity context;
    private PayUtils mPayUtils;
    private WXPayUtils wxPayUtils;
    private HuRequest huRequest;
    private String currentPayWayName;
    private String payMoney;
    private int payWay;
    private String orderId;
    private String cover, title, intro;
    private MyPayModuleListener listener;

    public PayModule(Activity context, MyPayModuleListener listener) {
        this.context = context;
        wxPayUtils = new WXPayUtils(context);
        // PayUtils reports results back through this object's PayCompleteListener methods.
        mPayUtils = new PayUtils(context, this);
        huRequest = HuRequest.getInstance();
        this.listener = listener;
    }

    public interface MyPayModuleListener {
        void jumpToPaySuccessPage(int payWay);
    }

    public void getPayInfo(String userId, String liveType, String liveId,
                            String payMoney, int which, String priceType, String cover,
                            String title, String intro) {
        this.cover = cover;
        this.title = title;
        this.intro = intro;
        this.payMoney = payMoney;

        Map<String, Object> params = new HashMap<>();
        params.put("userId", (TextUtils.isEmpty(userId)) ? "" : userId);
        params.put("liveType", liveType);
        params.put("liveId", liveId);
        params.put("payMoney", (TextUtils.isEmpty(payMoney)) ? "" : payMoney);
        params.put("priceType", priceType);
        // which 0 selects WeChat with payStyle "2", and which 1 selects Alipay with payStyle "1";
        // any other value sends no request.
        if (which == 0) {
            currentPayWayName = "微信";
            params.put("payStyle", "2");//微信支付
            getWxPayInfo(params);
        } else if (which == 1) {
            currentPayWayName = "支付宝";
            params.put("payStyle", "1");//支付宝支付
            getAliPayInfo(params);
        }
    }

    private void getWxPayInfo(Map<String, Object> params) {
        huRequest.getPayParentOrder(params, new BaseObserver<String>(context, true) {
            @Override
            public void onNext(String s) {
                handleResult(s, 0);
            }
        });
    }

    private void getAliPayInfo(Map<String, Object> params) {
        huRequest.getPayParentOrder(params, new BaseObserver<String>(context, true) {

            @Override
            public void onNext(String s) {
                handleResult(s, 1);
            }
        });
    }

    /**
     * payWay here is 0 for WeChat and 1 for Alipay, as set by the two request methods.
     */
    private void handleResult(String s, int payWay) {
        if (TextUtils.isEmpty(s)) {
            ToastUtils.longToast(context.getResources().getString(R.string.get_data_fail));
            return;
        }
        String code = HtmlRequestUtils.getValueByKeyNew(s, "code");
        String errorMsg = HtmlRequestUtils.getValueByKeyNew(s, "message");
        if (!TextUtils.isEmpty(code) && code.equals("200")) {
            // The order reply is nested: its data object holds the payment parameters under "data"
            // and the order id under "code".
            String data = HtmlRequestUtils.getValueByKeyNew(s, "data");
            String payInfo = HtmlRequestUtils.getValueByKeyNew(data, "data");
            orderId = HtmlRequestUtils.getValueByKeyNew(data, "code");
            try {
                if (payWay == 0) {
                    // WeChat needs the parameters as a parsed JSON object, and its client must be
                    // installed before the call; Alipay receives the raw string. Parsing and SDK
                    // errors are caught and printed with no toast.
                    JSONObject object = JSON.parseObject(payInfo);
                    if (!WXPayUtils.isWeixinAvilible(context)) {
                        ToastUtils.longToast("未安装微信客户端,请使用其他支付方式");
                        return;
                    }
                    wxPayUtils.WXPay(object);
                } else if (payWay == 1) {
                    mPayUtils.alipay(payInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Uses the server message when there is one, otherwise a generic pay-info error
            // string.
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.longToast(errorMsg);
            } else {
                ToastUtils.longToast(context.getResources().getString(R.string.get_pay_info_fail));
            }
        }
    }

    @Override
    public void PaySuccess(int payWay) {
        toPayResultPage("1");
    }

    @Override
    public void PayFailure(int payWay, PayResult result) {
        toPayResultPage("0");
    }

    @Override
    public void PayValidate(int payWay, String result) {

    }

    @Override
    public void PayCancel(int payWay, PayResult result) {
        toPayResultPage("0");
    }

    /**
     * Waits one second on the calling thread before starting PayResultActivity. Only "1" counts as
     * success; null, empty or any other state means failure. The order id is added only on
     * success, as an empty string if none was stored.
     */
    public void toPayResultPage(String payState) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        Intent intent = new Intent(context, PayResultActivity.class);
        Bundle bundle = new Bundle();
        boolean isPaySuccess = false;
        if (!TextUtils.isEmpty(payState)) {
            if ("1".equals(payState)) {
                isPaySuccess = true;
            }
        }
        bundle.putBoolean("isPaySuccess", isPaySuccess);
        if (isPaySuccess) {
            bundle.putString("orderId", (TextUtils.isEmpty(orderId)) ? "" : orderId);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void onResume() {
        //在支付页面根据微信返回的CODE判断支付结果
        String code = SharedPreferenceUtils.getInstance(context).getWXPayCallback();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Clearing the stored code before forwarding it means each stored WeChat result is handled
        // at most once, even if onResume runs again.
        SharedPreferenceUtils.getInstance(context).setWXPayCallback("");
        if (mPayUtils != null) {
            mPayUtils.wxCode(code);
        }
    }
    
    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }
}
