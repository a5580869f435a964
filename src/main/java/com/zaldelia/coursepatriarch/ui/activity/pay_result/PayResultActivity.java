/*
 * Shows the result of a course payment, choosing the success or failure layout from the boolean
 * "isPaySuccess" extra read in initView. On success it asks HuRequest for the order by the
 * "orderId" extra, parses the JSON reply into OrderBean and fills the order fields. On failure it
 * shows the failure layout, whose re-pay button simply closes the page. The toolbar return button,
 * the toolbar right text and the back key all share one exit rule. After a success they post a
 * refresh event and open MainActivity; otherwise they finish this page.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay_result;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.OrderBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.view.dialog.IvTvSimpleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果页面
 */

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.activity_pay_result_pay_fail_layout)
    LinearLayout payFailLayout;
    @BindView(R.id.activity_pay_result_pay_success_layout)
    LinearLayout paySuccessLayout;
    @BindView(R.id.activity_pay_result_course_img)
    CircleImageView coverImg;
    @BindView(R.id.activity_pay_result_course_title_text)
    AppCompatTextView courseTitleText;
    @BindView(R.id.activity_pay_result_course_intro_text)
    AppCompatTextView courseIntroText;
    @BindView(R.id.activity_pay_result_pay_number_text)
    AppCompatTextView payNumberText;
    @BindView(R.id.activity_pay_result_pay_way_text)
    AppCompatTextView payWayText;
    @BindView(R.id.activity_pay_result_pay_time_text)
    AppCompatTextView payTimeText;
    @BindView(R.id.activity_pay_result_pay_money_text)
    AppCompatTextView payMoneyText;
    /**
     * Set once in initView from the extras, defaulting to false, and read by every exit path to
     * choose between toPlayListPage and finish.
     */
    private boolean isPaySuccess = false;
    private HuRequest huRequest;
    /**
     * May be null when the extra is absent; getOrderDetail then sends an empty code instead.
     */
    private String orderId;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_result_layout);
    }

    @Override
    public void initView() {
        try {
            huRequest = new HuRequest();
            // 设置全屏状态，显示状态栏
            requestFulScreen(false, true, true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            mCustomToolbar.getReturnBtn().setOnClickListener(this);
            // Read before setToolbarDefault, because the toolbar title depends on it: success
            // shows the order-detail title and failure shows an empty one.
            isPaySuccess = getBundleValueBoolean("isPaySuccess", false);
            orderId = getBundleValueString("orderId");
            mCustomToolbar.setToolbarDefault(isPaySuccess ? resources.getString(R.string.order_detail) : "",
                    resources.getString(R.string.complete), true);
            if (isPaySuccess) {
                paySuccessLayout.setVisibility(View.VISIBLE);
                payFailLayout.setVisibility(View.GONE);
                TextView textView = mCustomToolbar.getToolbarRightText();
                textView.setVisibility(View.VISIBLE);
                textView.setTextColor(resources.getColor(R.color.color_229578));
                // Only attached on the success branch, so tapping the right-hand "complete" text
                // leads to the purchased course list.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isPaySuccess) {
                            toPlayListPage();
                        } else {
                            finish();
                        }
                    }
                });
                // The order request is only sent on success, so the failure screen never fills the
                // order fields.
                getOrderDetail();
            } else {
                paySuccessLayout.setVisibility(View.GONE);
                payFailLayout.setVisibility(View.VISIBLE);
                mCustomToolbar.getToolbarRightText().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any setup error is only logged, so the page can stay half initialised, for example
            // with huRequest still null.
            FeiLogUtil.e("fei", e.toString());
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        Map<String, Object> mapTemp = new HashMap<>();
        // A null or empty orderId is sent as "", so the request map never holds a null value.
        mapTemp.put("code", TextUtils.isEmpty(orderId) ? "" : orderId);
        huRequest.parentOrderInfoByCode(mapTemp, new BaseObserver<String>() {
            @Override
            public void onNext(String value) {
                // An empty reply leaves the views untouched and only shows a generic failure
                // toast.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                OrderBean orderBean = JSON.parseObject(value, OrderBean.class);
                // The server code 200 means success; any other code shows the server's own message
                // instead of updating the UI.
                if (orderBean.getCode() == 200) {
                    refreshUI(orderBean.getData());
                } else {
                    ToastUtils.longToast(orderBean.getMessage());
                }
            }
        });
    }

    /**
     * 刷新ui
     *
     * @param data
     */
    private void refreshUI(OrderBean.DataBean data) {
        // Null data is ignored, so the views keep whatever text the layout gave them.
        if (data == null) {
            return;
        }
        LoadPhotoUtils.loadPhotoCircle(this, data.getCover(), coverImg);
        courseTitleText.setText(data.getPackageName());
        courseIntroText.setText(data.getIntro());
        payNumberText.setText(data.getCode());
        payWayText.setText(data.getPayStyle());
        payTimeText.setText(data.getPayTime());
        // The amount is appended to a yen sign by string concatenation, so it appears exactly as
        // getPayMoney formats it.
        payMoneyText.setText("￥" + data.getPayMoney());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the toolbar return button is handled here, because initView registered this
            // activity as its click listener.
            case R.id.returnBtn:
                if (isPaySuccess) {
                    toPlayListPage();
                } else {
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.activity_pay_resule_re_pay_btn, R.id.activity_pay_result_copy_btn})
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_pay_resule_re_pay_btn:  //返回支付
                finish();
                break;
            case R.id.activity_pay_result_copy_btn:  //复制订单号
                // Copies whatever the order-number view shows now, so tapping before the order
                // detail arrives copies the layout's initial text.
                CommonUtil.copy(PayResultActivity.this, payNumberText.getText().toString());
                showCopySuccessDialog();
                break;
        }
    }

    /**
     * 显示订单号复制成功弹窗
     */
    private void showCopySuccessDialog() {
        IvTvSimpleDialog dialog = new IvTvSimpleDialog();
        dialog.setCancelable(false);
        dialog.showDialog(getSupportFragmentManager(), resources.getString(R.string.copy_success),
                true, true, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After the choice is made, the key is still passed to super, so the default back handling
        // also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPaySuccess) {
                toPlayListPage();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转到首页购买的课程列表页面
     */
    private void toPlayListPage() {
        // 刷新首页播课列表
        EventBus.getDefault().post(new BaseEvent<>(20, "REFRESH_LIVE_FRAGMENT", "", null));
        // The refresh event is posted before MainActivity is started, so subscribers can reload
        // the list before it is shown.
        Intent toIntent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        // The extras give MainActivity tab index 2, a flag set to true and this class's simple
        // name as the source.
        bundle.putInt("tabPosition", 2);
        bundle.putBoolean("isHandPosition", true);
        bundle.putString("fromClass", PayResultActivity.class.getSimpleName());
        toIntent.putExtras(bundle);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, every activity
        // above it, this page included, is finished.
        toIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(toIntent);
    }

}
