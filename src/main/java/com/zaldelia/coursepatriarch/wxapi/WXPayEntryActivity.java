/*
 * Receives WeChat pay responses. onCreate and onNewIntent pass each incoming intent to
 * IWXAPI.handleIntent, and the SDK then calls onResp. A successful payment opens
 * PayResultSecondActivity with the amount and package id held in the static fields. Any other code
 * is saved to preferences. The activity finishes after every response and whenever the SDK does
 * not handle the intent.
 */
package com.zaldelia.coursepatriarch.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldelia.coursepatriarch.ui.activity.pay.PayResultSecondActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static fields that must be filled in before the response arrives; otherwise the result
     * screen receives null.
     */
    public static String money;
    public static String packageId;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the existing instance is reused for a new intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is the SDK's success code.
            if (baseResp.errCode == 0) {
                Intent intent = new Intent(this, PayResultSecondActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPaySuccess", true);
                bundle.putString("money", money);
                bundle.putString("packageId", packageId);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // 未支付：由支付页面 onResume 按 code 处理
                SharedPreferenceUtils.getInstance(this).setWXPayCallback(String.valueOf(baseResp.errCode));
            }
        }
        // Finishes for every response type, pay or not, so the activity never stays on screen.
        finish();
    }
}
