/*
 * Turns Alipay checkout results, and WeChat result codes supplied by the caller, into calls on a
 * PayCompleteListener. alipay runs the blocking SDK call on a new thread and moves the result map
 * to the main thread. It then wraps the map in a Message with SDK_PAY_FLAG for mHandler, which
 * checks the status and calls success or failure. wxCode maps the WeChat codes straight to the
 * same helpers. The listener may be null, and every callback helper checks for that first.
 */
package com.zaldelia.coursepatriarch.utils.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * 支付工具类
 */
public class PayUtils {

    /**
     * Holds the runtime simple name of the class, used as the log tag in wxCode.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * PayTask is later built with this Activity, so it must stay valid until payment returns.
     */
    public PayUtils(Activity mContext, PayCompleteListener listener) {
        this.mContext = mContext;
        mPayCompleteListener = listener;
    }

    /***************************************去支付*****start******************************************/

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private PayCompleteListener mPayCompleteListener;

    /**
     * A Handler built without a Looper binds to the constructing thread's Looper, so PayUtils must
     * be created on a thread that has one, usually the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw result map that payV2 emitted in alipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */

                    String resultMemo = payResult.getMemo();
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        success(PayType.ALIPAY);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        failure(PayType.ALIPAY);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.shortToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.shortToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private Activity mContext;

    /**
     * 支付宝支付
     */
    public void alipay(final String orderInfo) {
        // payV2 blocks until the user finishes, so it runs on a fresh thread from
        // Schedulers.newThread().
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(result);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(obj -> {
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = obj;
            mHandler.sendMessage(msg);
        });
    }

    /**
     * 微信支付结果
     */
    public void wxCode(String code) {
        // code must not be null, because switching on a null String throws NullPointerException.
        // Codes other than "0", "-1" and "-2" are ignored with no callback.
        switch (code) {
            case "0":
                success(PayType.WECHAT);
                break;
            case "-1":
                Log.e(TAG, "微信支付异常：" + code);
                failure(PayType.WECHAT);
                break;
            case "-2":
                Log.e(TAG, "微信取消支付" + code);
                cancel(PayType.WECHAT);
                break;
            default:
                break;
        }
    }

    /**
     * 支付成功
     */
    private void success(int payType) {
        if (mPayCompleteListener != null) {
            mPayCompleteListener.PaySuccess(payType);
        }
    }

    /**
     * Passes null as the PayResult, so PayFailure implementations must accept null tips.
     */
    private void failure(int payType) {
        if (mPayCompleteListener != null) {
            mPayCompleteListener.PayFailure(payType, null);
        }
    }

    /**
     * PayCancel also receives null tips; only WeChat code "-2" reaches this path.
     */
    private void cancel(int payType) {
        if (mPayCompleteListener != null) {
            mPayCompleteListener.PayCancel(payType, null);
        }
    }

    /***************************************去支付*****end******************************************/


    /***************************************支付类型定义****************************************/
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayType {

        /**
         * The annotation has SOURCE retention, so only these int constants reach the compiled
         * code. No value 2 is assigned.
         */
        int WECHAT = 0; // 微信支付
        int ALIPAY = 1; // 支付宝支付
        int UNIONPAY = 3; // 银联支付
        int OFFLINE = 4; // 线下支付
    }


}
