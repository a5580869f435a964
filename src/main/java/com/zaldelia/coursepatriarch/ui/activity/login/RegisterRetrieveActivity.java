/*
 * Runs one screen for two flows, resetting a forgotten password or registering a new account,
 * chosen by the layoutType bundle value read in initView. The user types a phone number, requests
 * a verification code, enters a password twice and confirms. onViewClicked checks that input, then
 * forgetPass or register sends phone, code and password through HuRequest. In register mode,
 * typing an 11-character number triggers jiaoYanPhone, whose reply sets phoneCunZai and can block
 * code requests. A successful code request starts a 60-second MyCountDownTimer that locks the
 * phone field and the code button, and onDestroy cancels it.
 */
package com.zaldelia.coursepatriarch.ui.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.StringUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;

import java.util.HashMap;
import java.util.Map;

public class RegisterRetrieveActivity extends BaseActivity {

    /**
     * 0, which is also the default when the bundle lacks the key, selects password reset; any
     * other value selects registration. It is read once in initView and checked again when
     * confirming and when requesting a code.
     */
    private int layoutType;
    private HuRequest huRequest;
    @BindView(R.id.cet_new_login_pass)
    CustomEditText cetNewLoginPass;//手机号
    @BindView(R.id.cet_new_login_phone)
    CustomEditText cetNewLoginPhone;//验证签
    private MyCountDownTimer myCountDownTimer;
    @BindView(R.id.atv_get_validate_code)
    AppCompatTextView atvGetValidateCode;
    @BindView(R.id.cet_new_login_new_pass)
    EditText cetNewLoginNewPass;

    @BindView(R.id.iv_app_icon)
    ImageView ivAppIcon;//注册用到
    @BindView(R.id.tv_title)
    TextView tvTitle;//注册用到
    @BindView(R.id.v_line_two)
    View vLineTwo;
    @BindView(R.id.tv_login_true)
    TextView tvLoginTrue;//确定
    @BindView(R.id.tv_return_login)
    TextView tvReturnLogin;
    @BindView(R.id.iv_pass_see)
    ImageView iv_pass_see;//是否看密码
    @BindView(R.id.cet_new_pass_again)
    EditText cet_new_pass_again;//再次输入密码
    @BindView(R.id.iv_pass_see_again)
    ImageView iv_pass_see_again;//是否看密码
    /**
     * passSee and passSeeAgain track whether each password field currently shows plain text. Each
     * toggle click flips one of them.
     */
    private boolean passSee = false;
    private boolean passSeeAgain = false;
    /**
     * Set only by jiaoYanPhone's reply. When true, the code button shows a toast instead of
     * requesting a code. It starts false and stays false in reset mode, where no check runs.
     */
    private boolean phoneCunZai = false;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_retrieve);
    }

    @Override
    public void initView() {
        layoutType = getBundleValueInt("layoutType", 0);
        requestFulScreen(false, true, true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        huRequest = HuRequest.getInstance();
        // Reset mode hides the icon, the title and the return-to-login link, and titles the
        // toolbar. Register mode shows them and adds the phone watcher.
        if (layoutType == 0) {
            ivAppIcon.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            tvReturnLogin.setVisibility(View.GONE);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.forget_passs_title), true);
            tvLoginTrue.setText(getResources().getString(R.string.forget_passs_change_true));
        } else {
            ivAppIcon.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            tvReturnLogin.setVisibility(View.VISIBLE);
            mCustomToolbar.setToolbarDefault("", true);
            tvLoginTrue.setText(getResources().getString(R.string.add_user_true));
            cetNewLoginPass.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The check runs only when the text is exactly 11 characters long, so each
                    // edit that lands on length 11 sends another request. Shorter or longer text
                    // leaves phoneCunZai as it was.
                    if (11 == editable.length()) {
                        jiaoYanPhone(cetNewLoginPass.getText().toString());
                    }
                }
            });
        }
        cetNewLoginNewPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Strips characters in U+4E00 to U+9FFF, the CJK Unified Ideographs range, from
                // the new password as it is typed. Deleting changes the Editable in place, which
                // makes the watcher fire again on the shorter text.
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        if (c >= '\u4E00' && c <= '\u9FFF')
                            editable.delete(i, i + 1);
                    }
                }
            }
        });
    }


    @Override
    public void initData() {

    }

    @OnClick({R.id.atv_get_validate_code, R.id.tv_login_true, R.id.iv_pass_see, R.id.iv_pass_see_again, R.id.tv_return_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.atv_get_validate_code:
                // A code request needs a non-empty phone field. In register mode it also needs
                // jiaoYanPhone not to have reported the number as taken.
                if (!TextUtils.isEmpty(cetNewLoginPass.getText().toString())) {
                    if (!phoneCunZai) {
                        getValidateCode();
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.phone_cunzai), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.follow_school_phone_input), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_login_true:
                String phone = cetNewLoginPass.getText().toString();
                String verify = cetNewLoginPhone.getText().toString();
                String password = cetNewLoginNewPass.getText().toString();
                // The checks run in this order: both passwords are equal; the phone has 11
                // characters and StringUtils.isMobileNO accepts it; the password has 6 to 18
                // characters. The first failure shows its toast and nothing is sent. For example,
                // a 5-character password with a valid phone gets the length toast.
                if (password.equals(cet_new_pass_again.getText().toString())) {
                    if (phone.length() == 11 && StringUtils.isMobileNO(phone)) {
                        if (password.length() >= 6 && password.length() <= 18) {
                            if (layoutType == 0) {
                                forgetPass(phone, verify, password);
                            } else {
                                register(phone, verify, password);
                            }
                        } else {
                            Toast.makeText(mContext, getResources().getString(R.string.pass_length_tishi), Toast.LENGTH_SHORT).show();
                        }
                        // Reached whenever the phone is valid, whether or not the password length
                        // passed. The keyboard closes after either the request or the length
                        // toast.
                        hideInput();
                    } else {
                        ToastUtils.longToast(resources.getString(R.string.phone_nuber_format_error));
                    }
                } else {
                    ToastUtils.longToast(resources.getString(R.string.please_input_pwd_again_err));
                }
                break;
            case R.id.tv_return_login:
                finish();
                break;
            case R.id.iv_pass_see:
                // Switches between masked and visible text by swapping the transformation method,
                // and sets the icon to match the new state.
                if (passSee) {
                    iv_pass_see.setImageResource(R.mipmap.pass_no_see);
                    cetNewLoginNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_pass_see.setImageResource(R.mipmap.pass_see);
                    cetNewLoginNewPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                passSee = !passSee;
                break;
            case R.id.iv_pass_see_again:
                if (passSeeAgain) {
                    iv_pass_see_again.setImageResource(R.mipmap.pass_no_see);
                    cet_new_pass_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iv_pass_see_again.setImageResource(R.mipmap.pass_see);
                    cet_new_pass_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                passSeeAgain = !passSeeAgain;
                break;

        }
    }

    private void forgetPass(String phone, String verify, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verify", verify);
        map.put("password", password);
        // An empty reply counts as failure. Otherwise the body is parsed as IsOkBean: code 200
        // means success, which closes this screen before the toast, and any other code shows the
        // server's message.
        huRequest.forgetPass(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String stringBaseBean) {
                if (TextUtils.isEmpty(stringBaseBean)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                IsOkBean baseBean = JSON.parseObject(stringBaseBean, IsOkBean.class);
                if (baseBean.getCode() == 200) {
                    finish();
                    Toast.makeText(RegisterRetrieveActivity.this, getResources().getString(R.string.forget_pass_success), Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        });
    }
    /**
     * Same request fields and reply handling as forgetPass, sent through the register call and
     * ending with a different success message.
     */
    private void register(String phone, String verify, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verify", verify);
        map.put("password", password);
        huRequest.register(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String stringBaseBean) {
                if (TextUtils.isEmpty(stringBaseBean)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                IsOkBean baseBean = JSON.parseObject(stringBaseBean, IsOkBean.class);
                if (baseBean.getCode() == 200) {
                    finish();
                    Toast.makeText(RegisterRetrieveActivity.this, getResources().getString(R.string.register_success), Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        });
    }

    private void getValidateCode() {
        String phone = cetNewLoginPass.getText().toString();
        String type;
        // The type string sent with the code request differs by mode, one value for reset and
        // another for registration.
        if (layoutType==0){
            type = "4";
        }else {
            type = "3";
        }
        huRequest.getCode(phone,type, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String stringBaseBean) {
                if (TextUtils.isEmpty(stringBaseBean)) {
                    ToastUtils.longToast(resources.getString(R.string.send_code_fail));
                } else {
                    BaseBean baseBean = JSON.parseObject(stringBaseBean, BaseBean.class);
                    // Unlike the other replies, a parse that yields null is caught here and
                    // reported as a failed send.
                    if (baseBean == null) {
                        ToastUtils.longToast(resources.getString(R.string.send_code_fail));
                        return;
                    }
                    // Only a 200 reply starts the countdown, so a failed send leaves the button
                    // usable for another try.
                    if (baseBean.getCode() == 200) {
                        countDownTimer();
                    } else {
                        ToastUtils.longToast(baseBean.getMessage());
                    }
                }

            }
        });
    }
    /**
     * Asks the server about the number. Code 200 clears phoneCunZai; any other code sets it and
     * warns the user. The code button reads the flag later.
     */
    private void jiaoYanPhone(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        huRequest.checkingPhone(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String stringBaseBean) {
                if (TextUtils.isEmpty(stringBaseBean)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                IsOkBean baseBean = JSON.parseObject(stringBaseBean, IsOkBean.class);
                if (baseBean.getCode() == 200) {
                    phoneCunZai = false;
                } else {
                    phoneCunZai = true;
                    Toast.makeText(RegisterRetrieveActivity.this.mContext, getResources().getString(R.string.phone_cunzai), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
    }

    private void countDownTimer() {
        // Runs for 60000 ms in total, with a tick every 1000 ms.
        myCountDownTimer = new MyCountDownTimer(60000L, 1000l);
        myCountDownTimer.start();
    }

    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            cetNewLoginPass.setEnabled(false);
            atvGetValidateCode.setEnabled(false);
            atvGetValidateCode.setClickable(false);
            atvGetValidateCode.setText(millisUntilFinished / 1000 + " 秒");
        }

        @Override
        public void onFinish() {
            cetNewLoginPass.setEnabled(true);
            atvGetValidateCode.setEnabled(true);
            atvGetValidateCode.setClickable(true);
            atvGetValidateCode.setText(getString(R.string.get_validate_code));
        }
    }

    /**
     * 描述：隐藏输入窗口
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet. In that case there is no
        // window token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code request, so it may be null here.
        // Cancelling it stops ticks from reaching the views of a destroyed screen.
        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();
        }
    }
}
