/*
 * Shows the result of a payment, chosen by the "isPaySuccess" extra: an amount and a confirm
 * button on success, or a failure message and a back button otherwise. On success the confirm
 * button opens SchoolVideoActivity for the paid package, closes this screen and posts a refresh
 * event on EventBus. On failure it only closes this screen. The toolbar's return button is hidden
 * and the back key is swallowed, so the confirm button is the only way out.
 */
package com.zaldelia.coursepatriarch.ui.activity.pay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import org.greenrobot.eventbus.EventBus;

public class PayResultSecondActivity extends BaseActivity {

    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_pay_text)
    TextView tvPayText;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_true)
    TextView tvTrue;

    private HuRequest huRequest;
    private String orderId;
    /**
     * This flag is set once in initView from the extras and later decides what the confirm button
     * does.
     */
    private boolean isPaySuccess = false;
    private String packageId;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    public void initView() {
        try {
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            // With the return button hidden, and the back key blocked in onKeyDown, tv_true is the
            // only way to leave this screen.
            mCustomToolbar.getReturnBtn().setVisibility(View.GONE);
            mCustomToolbar.setToolbarDefault(getResources().getString(R.string.pay_result), true);
            // If the extra is missing, the flag defaults to false and the failure layout is shown.
            isPaySuccess = getBundleValueBoolean("isPaySuccess", false);
            if (isPaySuccess) {
                String money = getBundleValueString("money");
                packageId = getBundleValueString("packageId");
                ivPayIcon.setImageResource(R.mipmap.school_saoma_success);
                tvPayText.setText(getResources().getString(R.string.pay_success));
                // The amount is shown as the raw "money" extra followed by the yuan sign, with no
                // formatting.
                tvMoney.setText((money + "元"));
                tvTrue.setText(getResources().getString(R.string.confirm_text));
            } else {
                ivPayIcon.setImageResource(R.mipmap.pay_fail);
                tvPayText.setText(getResources().getString(R.string.pay_fail));
                tvMoney.setText(getResources().getString(R.string.pay_again));
                tvTrue.setText(getResources().getString(R.string.back));
            }
        }catch (Exception e){
            // Any exception while filling the views is only logged, so the screen may show partly
            // set content.
            FeiLogUtil.e("fei", e.toString());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.tv_true)
    public void onViewClicked() {
        if (isPaySuccess) { //跳到SchoolVideoActivity
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCourseForeshow", false);
            bundle.putInt("courseType", 2);
            bundle.putBoolean("isAudio", false);
            bundle.putString("mechanismId", "");
            // The packageId extra is passed as both specialColumnId and packageId, with courseType
            // 2 and an empty course and mechanism.
            bundle.putString("specialColumnId", packageId);
            bundle.putString("courseId", "");
            bundle.putString("packageId", packageId);
            showActivity(SchoolVideoActivity.class, bundle);
            finish();
            // Posted after finish(), this event with code 23 and tag "REFRESH_PAY_RESULT" lets
            // subscribers refresh after a successful payment.
            EventBus.getDefault().post(new BaseEvent<Object>(23, "REFRESH_PAY_RESULT", "", null));
        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //如果按下是返回键,则过滤后续点击事件,防止跳转到之前页面
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
