/*
 * Runs the phone login screen, which has two modes kept in layoutType: phone plus password (0) and
 * phone plus SMS code (1). Both modes share one second input field, and changeLyout reconfigures
 * it. In code mode, an 11-digit phone number triggers a registration check that sets phoneCunZai,
 * and phoneCunZai gates the code request and its 60-second countdown. Both login requests feed
 * handleLoginResult, which shows SuccessLoginDialog. When a successful login's dialog is
 * dismissed, the screen navigates or posts EventBus events, and the CLOSE_LOGIN_PAGE event it
 * posts is received by its own handleBusEvent, which finishes it. On the first app launch, a
 * service-agreement overlay is shown over the screen.
 */
package com.zaldelia.coursepatriarch.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.StringUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.jpush.TagAliasOperatorHelper;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.SettingActivity;
import com.zaldelia.coursepatriarch.ui.activity.SplashActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyInfoLoginActivity;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.view.dialog.SuccessLoginDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondLoginActivity extends BaseActivity {
    @BindView(R.id.cet_new_login_phone)
    CustomEditText cetNewLoginPhone;
    @BindView(R.id.tv_pass_title)
    TextView tvPassTitle;
    @BindView(R.id.cet_new_login_pass)
    CustomEditText cetNewLoginPass;
    @BindView(R.id.v_line_two)
    View vLineTwo;
    @BindView(R.id.atv_get_validate_code)
    AppCompatTextView atvGetValidateCode;
    @BindView(R.id.tv_login_true)
    TextView tvLoginTrue;
    @BindView(R.id.tv_login_forget_pass)
    TextView tvLoginForgetPass;
    @BindView(R.id.tv_login_jump_pass)
    TextView tvLoginJumpPass;
    @BindView(R.id.ll_third_wx)
    LinearLayout llThirdWx;
    @BindView(R.id.ll_login_yinsi_xieyi)
    LinearLayout llLoginYinsiXieyi;
    @BindView(R.id.tv_add_new_user)
    TextView tvAddNewUser;
    @BindView(R.id.cl_xieyi_bg)
    ConstraintLayout cl_xieyi_bg;
    @BindView(R.id.tv_context)
    TextView tv_context;
    @BindView(R.id.sure)
    TextView sure;

    /**
     * Every network call on this screen goes through this instance, which initView fetches once.
     */
    private HuRequest huRequest;
    /**
     * 0密码登录  1验证码登录
     */
    private int layoutType = 0;
    /**
     * Kept as a field so onDestroy can cancel a running countdown before the views it updates go
     * away.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Comes from the launching bundle and is compared with the simple names of SplashActivity and
     * SettingActivity after a successful login, to decide whether MainActivity is opened.
     */
    private String fromClass;
    private boolean isBindPhone;
    /**
     * Set by handleLoginSuccess when the server's recent time is "0", and read when the success
     * dialog is dismissed to send the user to MyInfoLoginActivity instead of posting the refresh
     * events.
     */
    private boolean isFirstLogin = false;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_second_login);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault("", true);
        huRequest = HuRequest.getInstance();
        // Registration lets handleBusEvent receive CLOSE_LOGIN_PAGE; onDestroy removes it again.
        EventBus.getDefault().register(this);
        fromClass = getBundleValueString("fromClass");
        isBindPhone = getBundleValueBoolean("isBindPhone", false);
        // layoutType starts at 0, so the screen opens in password mode.
        changeLyout();
    }

    /**
     * Both fields are cleared on every switch, so a typed password is never sent as a code or the
     * reverse. The field title, hint, masking, code button and forget-password link are all chosen
     * by layoutType.
     */
    private void changeLyout() {
        if (layoutType == 0) {
            cetNewLoginPhone.setText("");
            cetNewLoginPass.setText("");
            tvPassTitle.setText(getResources().getString(R.string.second_login_pass));
            cetNewLoginPass.setHint(getResources().getString(R.string.second_login_putin_pass));
            cetNewLoginPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            atvGetValidateCode.setVisibility(View.GONE);
            tvLoginJumpPass.setText(getResources().getString(R.string.second_login_jump_phone));
            tvLoginForgetPass.setVisibility(View.VISIBLE);
        } else {
            cetNewLoginPhone.setText("");
            cetNewLoginPass.setText("");
            tvPassTitle.setText(getResources().getString(R.string.vadiate_code));
            cetNewLoginPass.setHint(getResources().getString(R.string.please_input_pwd));
            // Codes are shown in plain text, unlike the masked password in mode 0.
            cetNewLoginPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            atvGetValidateCode.setVisibility(View.VISIBLE);
            tvLoginJumpPass.setText(getResources().getString(R.string.second_login_jump_pass));
            tvLoginForgetPass.setVisibility(View.GONE);
            // Once the phone field reaches exactly 11 characters, the number is checked on the
            // server; the result lands in phoneCunZai, which the code button requires.
            cetNewLoginPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The watcher stays attached after switching back to password mode, so this
                    // check keeps it from firing there.
                    if (layoutType == 1) {
                        if (11 == editable.length()) {
                            jiaoYanPhone(cetNewLoginPhone.getText().toString());
                        }
                    }
                }
            });
        }

        cetNewLoginPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each character in the range U+4E00 to U+9FFF (the CJK Unified Ideographs block)
                // is deleted in place; for example, typing "ab中" leaves "ab".
                if (editable.length() > 0) {
                    // 删除输入的汉字
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        if (c >= 0x4E00 && c <= 0x9FFF) {
                            editable.delete(i, i + 1);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // When getFirstApp returns "0", the agreement overlay is shown. setFirstApp is then called
        // on every initData, whichever branch ran.
        if ("0".equals(preferenceUtils.getFirstApp())) {
            cl_xieyi_bg.setVisibility(View.VISIBLE);
            initXieyiWindow();
        } else {
            cl_xieyi_bg.setVisibility(View.GONE);
        }
        preferenceUtils.setFirstApp();
    }

    @OnClick({R.id.atv_get_validate_code, R.id.tv_login_forget_pass, R.id.tv_login_jump_pass,
            R.id.tv_login_true, R.id.ll_login_yinsi_xieyi, R.id.tv_add_new_user, R.id.ll_third_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A code is requested only for a non-empty phone that the last jiaoYanPhone call
            // accepted; phoneCunZai starts false, so before a successful check this shows the
            // not-registered toast.
            case R.id.atv_get_validate_code:
                //获取验证码
                if (!TextUtils.isEmpty(cetNewLoginPhone.getText().toString())) {
                    if (phoneCunZai) {
                        getValidateCode();
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.phone_un_cunzai), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.follow_school_phone_input), Toast.LENGTH_SHORT).show();
                }

                break;
            // RegisterRetrieveActivity is opened with layoutType 0 here, and with 1 from
            // tv_add_new_user.
            case R.id.tv_login_forget_pass:
                //忘记密码 跳忘记密码页
                Bundle bundle = new Bundle();
                bundle.putInt("layoutType", 0);
                showActivity(RegisterRetrieveActivity.class, bundle);
                break;
            // Flips between mode 0 and mode 1, then rebuilds the fields, which also empties them.
            case R.id.tv_login_jump_pass:
                if (layoutType == 0) {
                    layoutType = 1;
                } else {
                    layoutType = 0;
                }
                changeLyout();
                break;
            case R.id.tv_login_true:
                // The phone is checked first for length 11, then by StringUtils.isMobileNO. Only
                // then is the second field checked: password mode needs 6 to 18 characters, while
                // code mode sends whatever was typed, including an empty string. For example,
                // "1234567" stops at the length toast.
                String phone = cetNewLoginPhone.getText().toString();
                String pass = cetNewLoginPass.getText().toString();
                if (phone.length() != 11) {
                    ToastUtils.longToast(resources.getString(R.string.follow_school_phone_input));
                    return;
                }
                if (!StringUtils.isMobileNO(phone)) {
                    ToastUtils.longToast(resources.getString(R.string.phone_nuber_format_error));
                    return;
                }

                if (layoutType == 0) {
                    if (pass.length() < 6 || pass.length() > 18) {
                        Toast.makeText(mContext, getResources().getString(R.string.pass_length_tishi), Toast.LENGTH_SHORT).show();
                    } else {
                        sendLoginRequest(phone, pass);
                    }
                } else {
                    sendYanZhengLoginRequest(phone, pass);
                }
                // Reached after either login branch, including a rejected password length, but not
                // after a phone check fails, because those branches return.
                hideInput();
                break;
            case R.id.ll_login_yinsi_xieyi:
                //隐私政策
                Bundle bundle1 = new Bundle();
                // WEB_PAGE_TYPE 4 is the same page the agreement text opens in initXieyiWindow.
                bundle1.putInt("WEB_PAGE_TYPE", 4);
                showActivity(CommonWebActivity.class, bundle1);
                break;
            case R.id.tv_add_new_user:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("layoutType", 1);
                showActivity(RegisterRetrieveActivity.class, bundle2);
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getValidateCode() {
        String phone = cetNewLoginPhone.getText().toString();
        huRequest.getCode(phone, "2", new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(resources.getString(R.string.send_code_fail));
                    return;
                }
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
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

    /**
     * A 60-second timer built by countDownTimer, which ticks every second. Each tick locks the
     * phone field and the code button and shows the remaining whole seconds; onFinish restores
     * both. With integer division, a tick with 59999 ms left shows "59 秒".
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The phone field is locked so the number cannot change while the sent code is
            // pending.
            cetNewLoginPhone.setEnabled(false);
            atvGetValidateCode.setEnabled(false);
            atvGetValidateCode.setClickable(false);
            atvGetValidateCode.setText(millisUntilFinished / 1000 + " 秒");
        }

        @Override
        public void onFinish() {
            cetNewLoginPhone.setEnabled(true);
            atvGetValidateCode.setEnabled(true);
            atvGetValidateCode.setClickable(true);
            atvGetValidateCode.setText(getString(R.string.get_validate_code));
        }
    }

    /**
     * Builds a new timer on each call and keeps only the newest one in myCountDownTimer, for
     * onDestroy to cancel.
     */
    private void countDownTimer() {
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.start();
    }

    /**
     * Tapping the overlay background or the sure button hides the overlay; tapping the text opens
     * the privacy page.
     */
    public void initXieyiWindow() {
        cl_xieyi_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_xieyi_bg.setVisibility(View.GONE);
            }
        });
        String context = "请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为您向您提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读<font color='#229578'>《服务协议》和《隐私协议》</font>了解详细信息。如果您同意，请点击“同意”按键开始接受我们的服务。";
        // Html.fromHtml turns the font tag into coloured text for the agreement titles.
        tv_context.setText(Html.fromHtml(context));
        tv_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐私政策
                Bundle bundle1 = new Bundle();
                bundle1.putInt("WEB_PAGE_TYPE", 4);
                showActivity(CommonWebActivity.class, bundle1);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_xieyi_bg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    // 隐藏软键盘
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 登录
     *
     * @param phone
     * @param pass
     */
    private void sendLoginRequest(String phone, String pass) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", pass);
        huRequest.login(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String response) {
                handleLoginResult(response, false);
            }
        });
    }

    /**
     * Like sendLoginRequest, but the second field is sent as "verify" to the code-login endpoint.
     */
    private void sendYanZhengLoginRequest(String phone, String yanZheng) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verify", yanZheng);
        huRequest.codeLogin(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String response) {
                handleLoginResult(response, false);
            }
        });
    }

    /**
     * Empty, unparsable, non-200 or data-less replies all show the dialog as a failure. An
     * exception is logged and also shows the dialog as a failure.
     */
    private void handleLoginResult(String response, boolean isThirdLogin) {
        try {
            if (TextUtils.isEmpty(response)) {
                showHit(resources.getString(R.string.login_fail), false);
                return;
            }
            UserInfoBean userInfoBean = JSON.parseObject(response, UserInfoBean.class);
            if (userInfoBean == null) {
                showHit(resources.getString(R.string.login_fail), false);
                return;
            }
            if (userInfoBean.getCode() == 200) {
                if (userInfoBean.getData() == null) {
                    showHit(resources.getString(R.string.login_fail), false);
                    return;
                }
                handleLoginSuccess(userInfoBean, isThirdLogin);
            } else {
                showHit(userInfoBean.getMessage(), false);
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
            showHit(resources.getString(R.string.login_fail), false);
        }
    }

    /**
     * The dialog always shows msg; its dismiss listener acts only when isLoginSuccess is true. A
     * first login opens MyInfoLoginActivity and stops there, posting no events. Otherwise,
     * MainActivity may be opened, and then three events are posted; the code 2 event makes this
     * activity's handleBusEvent finish it.
     */
    private void showHit(String msg, final boolean isLoginSuccess) {
        SuccessLoginDialog successLoginDialog = new SuccessLoginDialog();
        successLoginDialog.setDialogCancelListener(new SuccessLoginDialog.OnDialogCancelListener() {
            @Override
            public void onDismiss() {
                if (!isLoginSuccess) {
                    return;
                }
                if (isFirstLogin) {
                    //新用户
                    showActivity(MyInfoLoginActivity.class);
                    return;
                }
                // && binds tighter than ||, so this reads as (non-empty and Splash) or (non-empty
                // and Setting).
                if (!TextUtils.isEmpty(fromClass) && SplashActivity.class.getSimpleName().equals(fromClass) ||
                        !TextUtils.isEmpty(fromClass) && SettingActivity.class.getSimpleName().equals(fromClass)) {
                    showActivity(MainActivity.class);
                }
                EventBus.getDefault().post(new BaseEvent<String>(2, "CLOSE_LOGIN_PAGE", "", null));
                EventBus.getDefault().post(new BaseEvent<String>(3, "REFRESH_MAIN_CLASS_CIRCLE", "", null));
                EventBus.getDefault().post(new BaseEvent<String>(4, "REFRESH_USER_INFO", "", null));
            }
        });
        successLoginDialog.showDialog(getSupportFragmentManager(), msg,
                getResources().getDrawable(R.drawable.shape_242222_radius13), 0);
    }

    /**
     * The preference writes run on a new thread and then post message 1, so handler reads the user
     * id for the push alias only after those writes. Event 12 and the success dialog go out at
     * once, without waiting for the writes.
     */
    private void handleLoginSuccess(UserInfoBean userInfoBean, boolean isThirdLogin) {
        UserInfoBean.DataBean data = userInfoBean.getData();
        final String jsonData = JSONObject.toJSONString(data);
        new Thread(new Runnable() {
            @Override
            public void run() {
                preferenceUtils.setUserInfo(data);
                preferenceUtils.setLogin(true);
                preferenceUtils.setLoginInfo(jsonData);
                handler.sendEmptyMessage(1);
            }
        }).start();
        EventBus.getDefault().post(new BaseEvent<String>(12, "HUAN_XIN_REGIST", "", null));

        // A recent time of "0" marks a first login; isFirstLogin is only ever set to true, never
        // reset, on this screen.
        if ("0".equals(data.getRecentTime())) { //判断是否是第一次登陆
            isFirstLogin = true;
        }

        showHit(resources.getString(R.string.login_success), true);
    }

    /**
     * The countdown is cancelled so no tick touches views after destruction, and the EventBus
     * registration from initView is undone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(SecondLoginActivity.this);
    }

    /**
     * Time of the last back press that showed the exit toast; 0 until then.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is consumed and sent to exit; repeats from a held
        // key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A second back press within 2000 ms of the toast exits the app. For example, a press at 10000
     * shows the toast; a press at 11500 gives a difference of 1500, which is at most 2000, so
     * MyApplication.exit runs and the activity finishes.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出将应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            ((MyApplication) getApplication()).exit();
            finish();
        }
    }


    /**
     * Runs on the main thread. Only code 2 with the name CLOSE_LOGIN_PAGE finishes this screen,
     * whether this screen or another one posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(final BaseEvent baseEvent) {
        if (baseEvent == null) {
            return;
        }
        if (baseEvent.getCode() == 2 && !TextUtils.isEmpty(baseEvent.getName()) && baseEvent.getName().equals("CLOSE_LOGIN_PAGE")) {
            finish();
        }
    }


    /**
     * The no-argument Handler attaches to the looper of the thread that builds the activity. It
     * receives message 1 from handleLoginSuccess's thread and binds the push alias as the user id
     * plus "_1".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                TagAliasOperatorHelper.getInstance().bindingAlias(getApplicationContext(),
                        SharedPreferenceUtils.getInstance(mContext).getUserId() + "_1");
            }
        }
    };

    /**
     * Code 200 sets phoneCunZai to true; any other code sets it to false and shows
     * phone_un_cunzai. An empty reply shows get_data_fail and leaves the previous value in place.
     */
    private void jiaoYanPhone(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        huRequest.checkingLoginPhone(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                IsOkBean isOkBean = JSON.parseObject(response, IsOkBean.class);
                if (isOkBean.getCode() == 200) {
                    phoneCunZai = true;
                } else {
                    phoneCunZai = false;
                    Toast.makeText(mContext, getResources().getString(R.string.phone_un_cunzai), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Written only by jiaoYanPhone and read by the code button; changeLyout does not reset it.
     */
    private boolean phoneCunZai = false;
}
