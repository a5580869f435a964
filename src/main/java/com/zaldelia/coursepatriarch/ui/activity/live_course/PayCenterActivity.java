/*
 * Shows the payment screen for a live course. It reads course and price details from the launching
 * bundle, lets the user pick WeChat Pay or Alipay, and asks PayModule for payment info when the
 * pay button is tapped. initView creates the PayModule with this activity as its listener, and
 * onResume forwards to it, so initView must have run before the first resume. The chosen method is
 * held in payWay, which the two option rows update together with the module and the check boxes.
 * The back arrow asks for confirmation before finishing.
 */
package com.zaldelia.coursepatriarch.ui.activity.live_course;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.module.PayModule;
import com.zaldelia.coursepatriarch.view.dialog.TvOkAndCancelBtnDialog;

/**
 * 支付界面
 */
public class PayCenterActivity extends BaseActivity implements PayModule.MyPayModuleListener {


    /** 支付金额文本 */
    @BindView(R.id.common_pay_bottom_pay_price_text)
    AppCompatTextView payPriceText;
    /** 微信支付按钮 */
    @BindView(R.id.activity_pay_center_wechat_pay_btn)
    RelativeLayout wechatPayBtn;
    /** 微信支付--选择框按钮 */
    @BindView(R.id.activity_pay_center_wechat_pay_checkbox_btn)
    AppCompatCheckBox wechatPayCheckBox;
    /** 支付宝支付按钮 */
    @BindView(R.id.activity_pay_center_ali_pay_btn)
    RelativeLayout aliPayBtn;
    /** 支付宝支付--选择框按钮 */
    @BindView(R.id.activity_pay_center_ali_pay_checkbox_btn)
    AppCompatCheckBox aliPayCheckBox;

    private HuRequest huRequest;

    /**
     * Created in initView with this activity as both context and listener. It receives setPayWay
     * on each option-row click and getPayInfo on the pay click.
     */
    private PayModule payModule;

    /** 支付方式 1支付宝支付 2微信支付 */
    private int payWay = 2;

    /** 页面传入数据 */
    private String cover;
    private String title;
    private String intro;
    /**
     * Kept as passed in. The display may show 0.0, but the pay click checks this value and not the
     * text.
     */
    private String payMoney;
    private String liveId;
    private String liveType;
    private String priceType;


    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_center_layout);
    }

    @Override
    public void initView() {
        huRequest = new HuRequest();
        requestFulScreen(false, true, true);

        payModule = new PayModule(this, this);

        cover = getBundleValueString("cover");
        title = getBundleValueString("title");
        intro = getBundleValueString("intro");
        payMoney = getBundleValueString("payMoney");
        liveId = getBundleValueString("liveId");
        liveType = getBundleValueString("liveType");
        priceType = getBundleValueString("priceType");
        // An empty or absent amount only changes the display. payMoney stays empty, so a later pay
        // tap shows the pay_money_error toast instead of calling getPayInfo.
        payPriceText.setText(TextUtils.isEmpty(payMoney)?"0.0":payMoney);
        /** 设置标题 */
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.pay_center), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        mCustomToolbar.getReturnBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackOpe();
            }
        });

        // Keeps the two boxes opposite. setChecked fires a listener only on a real state change,
        // so checking WeChat clears Alipay, whose listener then sets values already held and
        // stops. These listeners never change payWay or tell payModule; only the row clicks below
        // do.
        wechatPayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                wechatPayCheckBox.setChecked(b);
                aliPayCheckBox.setChecked(!b);

            }
        });
        aliPayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                wechatPayCheckBox.setChecked(!b);
                aliPayCheckBox.setChecked(b);
            }
        });

    }

    /**
     * Offers cancel and confirm buttons. Confirm dismisses the dialog and finishes the activity;
     * cancel only dismisses it, leaving the screen as it was.
     */
    private void handleBackOpe() {
        TvOkAndCancelBtnDialog dialog = new TvOkAndCancelBtnDialog();
        String[] str = {resources.getString(R.string.cancel), resources.getString(R.string.confirm)};
        dialog.showDialog(getSupportFragmentManager(), resources.getString(R.string.cancel_buy), "",
                str, new TvOkAndCancelBtnDialog.OnDialogListener() {
                    @Override
                    public void confirm() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        finish();
                    }
                    @Override
                    public void cancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }




    @Override
    public void initData() {

    }

    /**
     * 支付成功回调
     */
    @Override
    public void jumpToPaySuccessPage(int payWayType) {

    }

    @OnClick({R.id.common_pay_bottom_pay_btn, R.id.activity_pay_center_wechat_pay_btn, R.id.activity_pay_center_ali_pay_btn})
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            /** 立即支付 */
            case R.id.common_pay_bottom_pay_btn:
                if (TextUtils.isEmpty(payMoney)) {
                    ToastUtils.longToast(resources.getString(R.string.pay_money_error));
                    break;
                }
                String userId = preferenceUtils.getUserId();
                // Converts payWay to the code getPayInfo takes. payWay 1 maps to 1 and anything
                // else maps to 0, so the default payWay 2 is sent as 0.
                int payType = payWay == 1 ? 1 : 0;
                payModule.getPayInfo(userId, liveType, liveId, payMoney, payType, priceType, cover, title, intro);
                break;
            /** 微信支付按钮 */
            case R.id.activity_pay_center_wechat_pay_btn:
                // Updates payWay and the module first, then sets both boxes directly. The check
                // box listeners fire on these changes but agree with the states set here.
                payWay = 2;
                payModule.setPayWay(payWay);
                wechatPayCheckBox.setChecked(true);
                aliPayCheckBox.setChecked(false);
                break;
            /** 支付宝支付按钮 */
            case R.id.activity_pay_center_ali_pay_btn:
                payWay = 1;
                payModule.setPayWay(payWay);
                wechatPayCheckBox.setChecked(false);
                aliPayCheckBox.setChecked(true);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to payModule after the base class has handled it. This depends on
        // initView having created payModule.
        payModule.onResume();
    }

    @Override
    public void onClick(View view) {

    }

}
