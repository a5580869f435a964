/*
 * Runs a two-step phone rebinding flow. The first instance checks the current number against an
 * SMS code. On success it starts a new instance with isBindConfirmPage set, which checks and saves
 * the new number. Text watchers on both fields enable or disable the get-code and next buttons
 * through StringUtils.isMobileNO and changeBtnState. getValidateCode asks for a code (type 5 or 6)
 * and starts a 60-second countdown on success. updateTel sends the number and code to updateTelOne
 * or updateTelTwo, and handleRequestResult either moves on to the confirm step or stores the new
 * phone, posts an EventBus event and finishes.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.StringUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.original_phone_label)
    AppCompatTextView originalPhoneLabel;
    @BindView(R.id.original_phone_edit)
    CustomEditText originalPhoneEdit;
    @BindView(R.id.validate_code_edit)
    CustomEditText validateCodeEdit;
    @BindView(R.id.bind_phone_next_btn)
    AppCompatTextView nextBtn;
    @BindView(R.id.get_validate_code_btn)
    AppCompatTextView getValidateCodeBtn;
    @BindView(R.id.bind_phone_hit_layout)
    LinearLayout hitLayout;
    /**
     * Read once from the launching bundle: true selects the second step (new number, type 2
     * requests), false the first step (original number, type 1 requests).
     */
    private boolean isBindConfirmPage;
    /**
     * Set alongside the next button's clickability, so it matches whether the current input was
     * last accepted.
     */
    private boolean isCanContine;
    /**
     * Created in initView, so no request method may run before initView has.
     */
    private HuRequest huRequest;
    /**
     * Holds the running resend countdown so onDestroy can cancel it; each successful code request
     * replaces it with a new timer.
     */
    private MyCountDownTimer countTimer;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone_layout);
    }

    @Override
    public void initView() {
        huRequest = new HuRequest();
        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.bind_phonoe_text), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        // A missing key gives false, so a plain launch shows the first step.
        isBindConfirmPage = getBundleValueBoolean("isBindConfirmPage", false);
        if (isBindConfirmPage) {
            originalPhoneLabel.setText(resources.getString(R.string.new_phone_code));
            originalPhoneEdit.setHint(resources.getString(R.string.please_input_new_phone_code));
            nextBtn.setText(resources.getString(R.string.confirm));
            // INVISIBLE rather than GONE keeps the hint's space in the layout, so the form sits in
            // the same place on both steps.
            hitLayout.setVisibility(View.INVISIBLE);
        } else {
            originalPhoneLabel.setText(resources.getString(R.string.original_phone_number));
            originalPhoneEdit.setHint(resources.getString(R.string.please_input_original_account));
            nextBtn.setText(resources.getString(R.string.next_text));
            hitLayout.setVisibility(View.VISIBLE);
        }
        originalPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String account = originalPhoneEdit.getText().toString();
                // An empty field disables both buttons directly and returns early, skipping
                // changeBtnState.
                if (TextUtils.isEmpty(account)) {
                    getValidateCodeBtn.setClickable(false);
                    getValidateCodeBtn.setTextColor(resources.getColor(R.color.color_CCCCCC));
                    nextBtn.setClickable(false);
                    isCanContine = false;
                    nextBtn.setBackgroundResource(R.drawable.bg_229578_23dp_a70_circle_corner_solid_drawable);
                    return;
                } else {
                    // The get-code button is usable only for a number that passes isMobileNO; grey
                    // text marks it disabled and the green colour enabled.
                    if (StringUtils.isMobileNO(account)) {
                        getValidateCodeBtn.setClickable(true);
                        getValidateCodeBtn.setTextColor(resources.getColor(R.color.color_229578));
                    } else {
                        getValidateCodeBtn.setClickable(false);
                        getValidateCodeBtn.setTextColor(resources.getColor(R.color.color_CCCCCC));
                    }
                    // The format toast appears only once the field reaches 11 characters, so
                    // typing is not interrupted: 10 digits shows nothing, while 11 digits that
                    // fail isMobileNO show the error.
                    if (account.length() == 11) {
                        if (!StringUtils.isMobileNO(account)) {
                            ToastUtils.longToast(resources.getString(R.string.phone_nuber_format_error));
                        }
                    }
                }
                // Re-evaluates the next button with the current code as well, so an edit to either
                // field keeps it in step.
                String code = validateCodeEdit.getText().toString();
                changeBtnState(account, code);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the next button depends on the code field, so this watcher just recomputes it from
        // both fields.
        validateCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String account = originalPhoneEdit.getText().toString();
                String code = validateCodeEdit.getText().toString();
                changeBtnState(account, code);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*更改按钮状态*/
    private boolean changeBtnState(String account, String code) {
        // Next is enabled only for a non-empty account that passes isMobileNO plus a code of at
        // least 4 characters; a valid number with code "123" stays disabled, and "1234" enables
        // it. The first drawable gives the disabled look, the second the enabled one.
        if (TextUtils.isEmpty(account) || !StringUtils.isMobileNO(account) || TextUtils.isEmpty(code) || code.length() < 4) {
            nextBtn.setClickable(false);
            nextBtn.setBackgroundResource(R.drawable.bg_229578_23dp_a70_circle_corner_solid_drawable);
            isCanContine = false;
            return false;
        } else {
            isCanContine = true;
            nextBtn.setClickable(true);
            nextBtn.setBackgroundResource(R.drawable.bg_229578_23dp_circle_corner_solid_drawable);
            return true;
        }
    }


    /**
     * Both buttons reach this method through the view binding's debounced listeners, and it
     * dispatches by view id.
     */
    @OnClick({R.id.bind_phone_next_btn, R.id.get_validate_code_btn})
    public void handleClickEvnet(View view) {
        switch (view.getId()) {
            case R.id.bind_phone_next_btn:
                String account = originalPhoneEdit.getText().toString();
                // Checks the number again at click time, showing a toast and sending nothing when
                // it is empty or malformed.
                if (!checkPhone(account)) return;
                // The confirm step sends type 2, which includes the stored user id; the first step
                // sends type 1.
                if (isBindConfirmPage) {
                    updateTel(2);
                    return;
                }
                updateTel(1);
                break;
            case R.id.get_validate_code_btn:
                // The code request type is 6 on the confirm step and 5 on the first step, passed
                // on to getCode.
                getValidateCode(isBindConfirmPage ? 6 : 5);
                break;
        }

    }

    /**
     * Returns true only for a non-empty number that passes isMobileNO; otherwise it shows a toast
     * naming the reason.
     */
    private boolean checkPhone(String account) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.longToast(resources.getString(R.string.please_input_original_account));
            return false;
        }
        if (!StringUtils.isMobileNO(account)) {
            ToastUtils.longToast(resources.getString(R.string.please_input_true_phone));
            return false;
        }
        return true;
    }

    //获取验证码
    private void getValidateCode(int type) {
        String account = originalPhoneEdit.getText().toString();
        // The type is sent as a string, so 5 becomes "5".
        huRequest.getCode(account, type + "", new BaseObserver<String>(BindPhoneActivity.this, true) {
            @Override
            public void onNext(String json) {
                // An empty body, or one that parses to null, counts as a send failure. Only code
                // 200 starts the countdown; any other code shows the server's message.
                if (TextUtils.isEmpty(json)) {
                    ToastUtils.longToast(resources.getString(R.string.send_code_fail));
                    return;
                }
                BaseBean baseBean = JSON.parseObject(json, BaseBean.class);
                if (baseBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.send_code_fail));
                    return;
                }
                if (baseBean.getCode() == 200) {
                    countDownTimer();
                } else {
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        });
    }

    private void countDownTimer() {
        // 60000 ms with a 1000 ms interval gives about 60 onTick calls before onFinish restores
        // the button.
        countTimer = new MyCountDownTimer(60000, 1000);
        countTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Type 1 posts tel and code to updateTelOne. Type 2 also adds the stored userId and posts to
     * updateTelTwo. Any other type builds the map but sends nothing.
     */
    private void updateTel(final int type) {
        // Final because the type 2 callback captures it and later passes it on to the result
        // handler.
        final String account = originalPhoneEdit.getText().toString();
        String code = validateCodeEdit.getText().toString();
        Map<String, Object> parmasMap = new HashMap<>();
        if (type == 2) {
            String userId = preferenceUtils.getUserId();
            // An empty user id is sent as an empty string, like tel and code below, so every key
            // is always present in the map.
            parmasMap.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        }
        parmasMap.put("tel", TextUtils.isEmpty(account) ? "" : account);
        parmasMap.put("code", TextUtils.isEmpty(code) ? "" : code);
        if (type == 1) {
            huRequest.updateTelOne(parmasMap, new BaseObserver<String>() {
                @Override
                public void onNext(String json) {
                    // Step one's result handling needs no phone number, so an empty string is
                    // passed.
                    handleRequestResult(json, type, "");
                }
            });
        } else if (type == 2) {
            huRequest.updateTelTwo(parmasMap, new BaseObserver<String>() {
                @Override
                public void onNext(String json) {
                    // The new number is passed on so it can be written into the cached user info
                    // on success.
                    handleRequestResult(json, type, account);
                }
            });
        }
    }

    /**
     * Handles the results of both steps. An empty body or a null parse shows a validation failure,
     * a non-200 code shows the server message, and 200 moves the flow forward according to type.
     */
    private void handleRequestResult(String json, int type, String phoneStr) {
        if (TextUtils.isEmpty(json)) {
            ToastUtils.longToast(resources.getString(R.string.valide_fail));
            return;
        }
        BaseBean baseBean = JSON.parseObject(json, BaseBean.class);
        if (baseBean == null) {
            ToastUtils.longToast(resources.getString(R.string.valide_fail));
            return;
        }
        if (baseBean.getCode() == 200) {
            // Success on step one opens a new BindPhoneActivity in confirm mode and finishes this
            // one, so going back skips the step already verified.
            if (type == 1) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBindConfirmPage", true);
                showActivity(BindPhoneActivity.class, bundle);
                finish();
            } else if (type == 2) {
                // The cached phone is updated only when both the user info and the number exist;
                // the GET_BIND_NEW_PHONE event is posted and the screen closes either way.
                UserInfoBean.DataBean dataBean = preferenceUtils.getUserInfo();
                if (dataBean != null && !TextUtils.isEmpty(phoneStr)) {
                    dataBean.setPhone(phoneStr);
                    preferenceUtils.setUserInfo(dataBean);
                }
                EventBus.getDefault().post(new BaseEvent<>(1, "GET_BIND_NEW_PHONE", "", null));
                finish();
            }
        } else {
            ToastUtils.longToast(baseBean.getMessage());
        }
    }

    /**
     * Clicks on this screen go through handleClickEvnet, so this override does nothing.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * This screen loads no data up front; its state comes from the bundle in initView.
     */
    @Override
    public void initData() {

    }

    //创建类extends CountDownTimer
    class MyCountDownTimer extends CountDownTimer {
        /**
         * An inner class, so its callbacks act directly on the activity's view fields.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick keeps the phone field and get-code button disabled and shows the whole seconds
         * left; 59500 ms left shows "59 秒".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            originalPhoneEdit.setEnabled(false);
            getValidateCodeBtn.setEnabled(false);
            getValidateCodeBtn.setClickable(false);
            getValidateCodeBtn.setText((millisUntilFinished / 1000) + " 秒");
        }

        /**
         * Re-enables the phone field and the get-code button and restores its label, so a new code
         * can be requested.
         */
        @Override
        public void onFinish() {

            originalPhoneEdit.setEnabled(true);
            getValidateCodeBtn.setEnabled(true);
            getValidateCodeBtn.setClickable(true);
            getValidateCodeBtn.setText(getString(R.string.get_validate_code));
        }
    }

}
