/*
 * Starts a WeChat payment. WXPay converts a fastjson object into GoToPaySecondBean.DataBean, and
 * WXPaySecond copies that bean's fields into a PayReq and sends it through an IWXAPI created once
 * per instance. The result comes back separately, through WXPayEntryActivity.
 */
package com.zaldelia.coursepatriarch.wxapi;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.GoToPaySecondBean;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;

/**
 * 微信支付工具类
 */
public class WXPayUtils {

    private Activity activity;
    private IWXAPI api;

    public WXPayUtils(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity, null);
    }

    /**
     * Builds a separate IWXAPI only to ask whether WeChat is installed.
     */
    public static boolean isWeixinAvilible(Activity activity) {
        return WXAPIFactory.createWXAPI(activity, null).isWXAppInstalled();
    }

    /**
     * payInfo 与 GoToPaySecondBean.DataBean 同字段：appid、partnerid、prepayid、package、noncestr、timestamp、sign
     */
    public void WXPay(JSONObject payInfo) {
        WXPaySecond(payInfo.toJavaObject(GoToPaySecondBean.DataBean.class));
    }

    public void WXPaySecond(GoToPaySecondBean.DataBean data) {
        // A null bean sends nothing and shows no message.
        if (data == null) {
            return;
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.longToast(activity.getResources().getString(R.string.no_install_weixin));
            return;
        }
        // Registers the app id from the order data on every payment, before sendReq.
        api.registerApp(data.getAppid());
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        api.sendReq(req);
    }
}
