/*
 * Runs the login page: phone number plus SMS code login, WEIXIN login through UMShareAPI, and the
 * work that follows a successful login. Two text watchers feed changeBtnState, which gates the
 * login button and sets the shared isCanLogin flag that the click handler checks again. Both login
 * paths end in handleLoginResult; on success the login info is saved, a handler message binds the
 * push alias, EventBus code 12 creates and signs in the chat account on a background thread, and
 * dismissing the result dialog navigates and posts CLOSE_LOGIN_PAGE, which this page receives
 * itself. A third-party reply of type 0 instead keeps the page open in bind-phone mode and holds
 * the third-party id for the next phone login.
 */
package com.zaldelia.coursepatriarch.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.LoginBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.StringUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.jpush.TagAliasOperatorHelper;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.SettingActivity;
import com.zaldelia.coursepatriarch.ui.activity.SplashActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.view.dialog.SuccessLoginDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus in setContentView and unregistered in onDestroy, so its subscriber
 * methods receive events only while the page exists.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.get_validate_code_btn)
    AppCompatTextView getValidateCodeBtn;
    @BindView(R.id.loginBtn)
    AppCompatTextView loginBtn;
    @BindView(R.id.loginUserName)
    AppCompatEditText userNameEdit;
    @BindView(R.id.loginUserPwd)
    AppCompatEditText userPwdEdit;
    @BindView(R.id.login_user_name_clear_btn)
    ImageView clearBtn;
    @BindView(R.id.activity_login_skip_btn)
    AppCompatTextView skipBtn;
    @BindView(R.id.activity_login_root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.activity_login_three_login_layout)
    LinearLayout threeLoginLayout;
    @BindView(R.id.activity_login_user_agment_btn)//用户协议
            LinearLayout userAgmentBtn;
    /**
     * Holds the result of the last changeBtnState call; the login click returns early while it is
     * false, even though the button is also made unclickable.
     */
    private boolean isCanLogin;
    private HuRequest huRequest;
    private SharedPreferenceUtils preferenceUtils;
    private String fromClass;
    /**
     * Set from the extras or by handleLoginSuccess after a type 0 third-party reply; when true,
     * sendLoginRequest adds the saved third-party id to the phone login.
     */
    private boolean isBindPhone;//是否绑定手机号
    /**
     * Stays 0 when the extra is absent, and in bind-phone mode a 0 adds no third-party key to the
     * request.
     */
    private int threeLoginType; //2:qq登录，3：微信登录，4：微博登录
    private String threeLoginValue;//  第三方登录,只需传入 qq/微信/微博 获取的openId
    private String threeWechatName;//微信登陆需要传入微信名
    /**
     * Set only by otherLogin, not from the extras, so it is empty unless a third-party login ran
     * in this page.
     */
    private String threeWechatPhoto;//微信登陆需要传入微信头像
    @BindView(R.id.cl_xieyi_bg)
    ConstraintLayout cl_xieyi_bg;
    private PopupWindow xieyiWindow;
    /**
     * Each successful code request replaces this with a new timer; onDestroy cancels the current
     * one.
     */
    private MyCountDownTimer mCountDownTimer;
    @BindView(R.id.tv_context)
    TextView tv_context;
    @BindView(R.id.sure)
    TextView sure;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_layout);
        mCustomToolbar.setVisibility(View.GONE);
        requestFulScreen(false, true, true);
        adaptiveTopRelativeLayout(this, rootLayout);
        huRequest = HuRequest.getInstance();
        // Without this registration neither handleBusEvent nor handleBusEventOnBack would run; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // fromClass decides navigation: skipping leads to MainActivity only from the splash
        // screen, and a successful login also from the settings screen.
        fromClass = getBundleValueString("fromClass");
        isBindPhone = getBundleValueBoolean("isBindPhone", false);

        threeLoginValue = getBundleValueString("threeLoginValue");
        threeWechatName = getBundleValueString("threeWechatName");
        threeLoginType = getBundleValueInt("threeLoginType", 0);

        // In bind-phone mode the third-party buttons are hidden, leaving only the phone path.
        if (isBindPhone) {
            threeLoginLayout.setVisibility(View.GONE);
        }
        isAddConnectListener = false;

    }

    @Override
    public void initView() {
        preferenceUtils = SharedPreferenceUtils.getInstance(this);
        userNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String userName = userNameEdit.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    clearBtn.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    // The code button is clickable only while StringUtils.isMobileNO accepts the
                    // text; any other text greys it out.
                    if (StringUtils.isMobileNO(userName)) {
                        getValidateCodeBtn.setClickable(true);
                        getValidateCodeBtn.setTextColor(resources.getColor(R.color.color_000000));
                    } else {
                        getValidateCodeBtn.setClickable(false);
                        getValidateCodeBtn.setTextColor(resources.getColor(R.color.color_CCCCCC));
                    }
                    // The format toast appears only at exactly 11 characters, so shorter entries
                    // just grey the button instead of showing a message at every keystroke.
                    if (userName.length() == 11 && !StringUtils.isMobileNO(userName)) {
                        ToastUtils.longToast(resources.getString(R.string.phone_nuber_format_error));
                    }

                }
                // Login state is recomputed on every change, including when the name is cleared.
                String pwd = userPwdEdit.getText().toString();
                changeBtnState(userName, pwd);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        userPwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String userName = userNameEdit.getText().toString();
                String pwd = userPwdEdit.getText().toString();
                // changeBtnState also sets the field of the same name; this local only decides the
                // text size.
                boolean isCanLogin = changeBtnState(userName, pwd);
                if (isCanLogin) {
                    // The size is set to 18 once both inputs are valid and is not changed back
                    // when they become invalid again.
                    userPwdEdit.setTextSize(18);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //改变登录按钮状态
    private boolean changeBtnState(String userName, String pwd) {
        // Both watchers call this, so the button reflects the two fields whichever one changed.
        // Valid means a number isMobileNO accepts and a second field of four or more characters;
        // for example a valid number with 123 keeps the button disabled, and with 1234 enables it.
        if (TextUtils.isEmpty(userName) ||
                !StringUtils.isMobileNO(userName) ||
                TextUtils.isEmpty(pwd) ||
                pwd.length() < 4) {
            loginBtn.setClickable(false);
            loginBtn.setBackgroundResource(R.drawable.shadow_e8e8e8_c23);
            isCanLogin = false;
            loginBtn.setTextColor(resources.getColor(R.color.color_CCCCCC));
            return false;
        } else {
            isCanLogin = true;
            loginBtn.setClickable(true);
            loginBtn.setBackgroundResource(R.drawable.shadow_229578_c23);
            loginBtn.setTextColor(resources.getColor(R.color.white));
            return true;

        }
    }


    /**
     * ButterKnife binds this method as the click listener for the six listed ids.
     */
    @OnClick({R.id.activity_login_skip_btn, R.id.get_validate_code_btn, R.id.login_user_name_clear_btn, R.id.loginBtn, R.id.activity_login_weixin_btn, R.id.activity_login_user_agment_btn})
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            case R.id.loginBtn:
                // Guards against a click arriving while the inputs are invalid.
                if (!isCanLogin) return;
                // The second field's text is sent as the code value of the login request.
                sendLoginRequest(userNameEdit.getText().toString(), userPwdEdit.getText().toString());

                // The keyboard is hidden as soon as the request is sent, not when the reply
                // arrives.
                hideInput();

                break;
            case R.id.get_validate_code_btn:
                // Reached only while the button is clickable, which the name watcher and the
                // countdown control.
                getValidateCode();
                break;
            case R.id.login_user_name_clear_btn:
                // Emptying the field triggers the name watcher, which hides this button and
                // disables login.
                userNameEdit.setText("");
                break;
            case R.id.activity_login_skip_btn:// 跳过
                // Skipping from the splash screen opens MainActivity before finishing; from
                // anywhere else the page simply closes.
                if (!TextUtils.isEmpty(fromClass)) {
                    if (SplashActivity.class.getSimpleName().equals(fromClass)) {
                        showActivity(MainActivity.class);
                    }
                }
                finish();
                break;
            case R.id.activity_login_weixin_btn://微信登陆
                // Without the WEIXIN app the request is never made and a toast is shown instead.
                boolean isHaveInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
                if (!isHaveInstall) {
                    ToastUtils.longToast(resources.getString(R.string.no_install_weixin));
                    return;
                }
                // The platform answer comes back through onActivityResult, which hands it to
                // UMShareAPI so the listener built with type 3 can be called.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, otherLoginListenner(3));
                break;
            case R.id.activity_login_user_agment_btn://用户协议
                Bundle bundle = new Bundle();
                bundle.putInt("WEB_PAGE_TYPE", 4);// 4 用户协议
                showActivity(CommonWebActivity.class, bundle);
                break;
        }

    }

    /**
     * @param type 2:qq登录，3：微信登录，4：微博登录
     */
    private UMAuthListener otherLoginListenner(final int type) {
        // The type is captured so onComplete can pass it to otherLogin, which chooses the id key
        // from it.
        return new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Only the openid, name, iconurl and gender entries of the platform data are read.
                String openId = data.get("openid");
                String nickname = data.get("name");
                String profilePhoto = data.get("iconurl");
                String sex = data.get("gender");

                otherLogin(type, openId, nickname, profilePhoto, sex);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Falls back to the generic failure text when the throwable has no message.
                Toast.makeText(mContext, TextUtils.isEmpty(t.getMessage()) ? resources.getString(R.string.login_fail) : t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        };
    }

    //第三方登陆
    private void otherLogin(int type, String id, String nickname, String profilePhoto, String sex) {
        // The id key depends on type: qqId for 2, openId for 3, microblogId for 4; any other type
        // sends only avatar and name.
        Map<String, Object> map = new HashMap<>();
        if (type == 2) {
            threeLoginType = 2;
            map.put("qqId", id);
        } else if (type == 3) {
            threeLoginType = 3;
            map.put("openId", id);
        } else if (type == 4) {
            threeLoginType = 4;
            map.put("microblogId", id);
        }
        map.put("avatar", profilePhoto);
        map.put("name", nickname);
        // Kept in fields so that, if the server asks for phone binding, sendLoginRequest can send
        // them along with the phone login.
        threeLoginValue = id;
        threeWechatName = nickname;
        threeWechatPhoto = profilePhoto;

        // The reply is handled as a third-party result, which may switch the page into bind-phone
        // mode instead of completing the login.
        huRequest.weiXinLogin(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String s) {
                handleLoginResult(s, true);
            }
        });
    }


    /**
     * The number goes in as tel and the code as code; the remaining keys depend on bind-phone
     * mode.
     */
    private void sendLoginRequest(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", phone);
        map.put("code", code);
        if (isBindPhone) {
            // A missing id is sent as an empty string, so the key for the chosen type is always
            // present.
            if (threeLoginType == 2) {
                map.put("qqId", TextUtils.isEmpty(threeLoginValue) ? "" : threeLoginValue);
            } else if (threeLoginType == 3) {
                //  微信登陆需要传入微信名和微信头像
                map.put("openId", TextUtils.isEmpty(threeLoginValue) ? "" : threeLoginValue);
                map.put("wxName", TextUtils.isEmpty(threeWechatName) ? "" : threeWechatName);
                map.put("photo", TextUtils.isEmpty(threeWechatPhoto) ? "" : threeWechatPhoto);
            } else if (threeLoginType == 4) {
                map.put("microblogId", TextUtils.isEmpty(threeLoginValue) ? "" : threeLoginValue);
            }
        } else {
            // Outside bind-phone mode the WEIXIN keys are still sent, each empty.
            map.put("openId", "");
            map.put("wxName", "");
            map.put("photo", "");
        }

        huRequest.login(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String s) {
                // false marks a phone login, so a type 0 reply is not read as a binding request.
                handleLoginResult(s, false);
            }
        });
    }

    /**
     * Empty text, a null parse result, or a 200 reply without data each show the generic failure
     * dialog; a code other than 200 shows the server's own message.
     */
    private void handleLoginResult(String s, boolean isThreeLogin) {
        if (TextUtils.isEmpty(s)) {
            showHit(resources.getString(R.string.login_fail), false);
            return;
        }

        LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
        if (loginBean == null) {
            showHit(resources.getString(R.string.login_fail), false);
            return;
        }
        // 200 is the only code treated as success.
        if (loginBean.getCode() == 200) {
            if (loginBean.getData() == null) {
                showHit(resources.getString(R.string.login_fail), false);
                return;
            }
            handleLoginSuccess(loginBean, isThreeLogin);
        } else {
            showHit(loginBean.getMessage(), false);
        }
    }

    private void handleLoginSuccess(LoginBean loginBean, boolean isThreeLogin) {
        LoginBean.DataBean data = loginBean.getData();
        // For a third-party login, data type 0 asks for phone binding: nothing is saved, the page
        // stays open in bind-phone mode, and fromClass is set to the splash name so the later
        // success dialog opens MainActivity.
        if (isThreeLogin) {
            if (data.getType() == 0) {//绑定手机号
                fromClass = SplashActivity.class.getSimpleName();
                isBindPhone = true;
                threeLoginLayout.setVisibility(View.GONE);
                return;
            }
        }
        // The whole data object is stored as JSON before the login flag is set.
        String loginInfo = JSONObject.toJSONString(data);
        preferenceUtils.setLoginInfo(loginInfo);

        preferenceUtils.setLogin(true);
        // Message 1 makes the handler bind the push alias on the main thread after this method
        // returns.
        handler.sendEmptyMessage(1);
        showHit(resources.getString(R.string.login_success), true);
        // Code 12 is handled by handleBusEventOnBack on a background thread, which creates and
        // signs in the chat account.
        EventBus.getDefault().post(new BaseEvent(12, "HUAN_XIN_REGIST", "", null));
    }

    private void getValidateCode() {

        final String userName = userNameEdit.getText().toString();

        huRequest.getCode(userName, "2", new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.send_code_fail));
                    return;
                }
                BaseBean baseBean = JSON.parseObject(s, BaseBean.class);
                if (baseBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.send_code_fail));
                    return;
                }
                // Only a 200 reply starts the 60-second countdown; any other code shows the server
                // message and leaves the button usable.
                if (baseBean.getCode() == 200) {
                    countDownTimer();
                } else {
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * @param isLoginSuccess true:登陆成功，false:登陆失败
     */
    private void showHit(String msg, final boolean isLoginSuccess) {

        // The dialog shows the result message; navigation happens only when it is dismissed after
        // a success.
        SuccessLoginDialog dialog = new SuccessLoginDialog();
        dialog.setDialogCancelListener(new SuccessLoginDialog.OnDialogCancelListener() {
            @Override
            public void onDismiss() {

                if (!isLoginSuccess) {
                    return;
                }

                // From the splash or settings screen MainActivity is opened; from any other source
                // the page only closes through the event below.
                if (!TextUtils.isEmpty(fromClass)) {
                    if (SplashActivity.class.getSimpleName().equals(fromClass)) {
                        showActivity(MainActivity.class);
                    } else if (SettingActivity.class.getSimpleName().equals(fromClass)) {
                        showActivity(MainActivity.class);
                    }
                }

                preferenceUtils.setLogin(true);
                // handleBusEvent on this page receives code 2 and finishes it; code 3 goes to
                // whatever other subscribers are registered.
                EventBus.getDefault().post(new BaseEvent(2, "CLOSE_LOGIN_PAGE", "", null));
                EventBus.getDefault().post(new BaseEvent(3, "REFRESH_MAIN_CLASS_CIRCLE", "", null));
            }
        });
        dialog.showDialog(getSupportFragmentManager(), msg,
                getResources().getDrawable(R.drawable.shape_242222_radius13), 0);
    }


    /**
     * Runs on the main thread and acts only on code 2 named CLOSE_LOGIN_PAGE, so every registered
     * login page finishes after a successful login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent baseEvent) {
        if (baseEvent == null) return;
        switch (baseEvent.getCode()) {
            case 2:
                if (TextUtils.isEmpty(baseEvent.getName())) return;
                if (baseEvent.getName().equals("CLOSE_LOGIN_PAGE")) {
                    finish();
                }
                break;

        }
    }


    /**
     * Message 1, sent by handleLoginSuccess, binds the push alias as the stored user id plus _1;
     * for example user id 42 gives the alias 42_1.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                TagAliasOperatorHelper.getInstance().bindingAlias(getApplicationContext(), SharedPreferenceUtils.getInstance(mContext).getUserId() + "_1");
            }
        }
    };
    /**
     * Runs on an EventBus background thread, so the chat account calls below stay off the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleBusEventOnBack(BaseEvent baseEvent) {
        if (baseEvent == null) return;
        switch (baseEvent.getCode()) {
            case 12://环信，自助注册
                if (TextUtils.isEmpty(baseEvent.getName())) return;
                if (baseEvent.getName().equals("HUAN_XIN_REGIST")) {
                    String userId = preferenceUtils.getUserId();
                    // The chat name is the prefix plus the stored user id, so user id 42 gives
                    // youtangke_42; the login below builds the same name again.
                    String huanxinName = "youtangke_" + userId;
                    String huanxinPwd = "HUANXIN_PASSWORD_PLACEHOLDER";
                    try {
                        // Any exception is only printed, and the login below runs whether or not
                        // the account was created here.
                        EMClient.getInstance().createAccount(huanxinName, huanxinPwd);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    huanXixIMLogin("youtangke_" + userId, "HUANXIN_PASSWORD_PLACEHOLDER");
                }
                break;
        }
    }

    private void huanXixIMLogin(String username, String password) {
        // On success the SDK's groups and conversations are loaded; a failure is only logged, and
        // the app login stays complete either way.
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.i("TAG", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
            }
        });
    }

    /**
     * Locks the phone field and the code button while a code is pending, so the number cannot
     * change before the countdown ends, then restores both.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时过程
        @Override
        public void onTick(long l) {

            userNameEdit.setEnabled(false);
            getValidateCodeBtn.setEnabled(false);
            getValidateCodeBtn.setClickable(false);
            // The remaining milliseconds are divided by 1000 with integer division, so 59400 shows
            // 59 秒.
            getValidateCodeBtn.setText(l / 1000 + " 秒");
        }

        //计时完毕的方法
        @Override
        public void onFinish() {
            // The number could not change during the countdown, so the button is enabled again
            // without repeating the format check.
            userNameEdit.setEnabled(true);
            getValidateCodeBtn.setEnabled(true);
            getValidateCodeBtn.setClickable(true);
            getValidateCodeBtn.setText(getString(R.string.get_validate_code));
        }
    }


    private void countDownTimer() {
        // Counts down 60000 ms in 1000 ms steps, calling onTick about once per second.
        mCountDownTimer = new MyCountDownTimer(60000, 1000);
        mCountDownTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views of a destroyed page.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {
        // The agreement panel and its listeners are set up only when getFirstApp returns 0;
        // setFirstApp is then called whether or not the panel was shown.
        if ("0".equals(preferenceUtils.getFirstApp())){//第一次登录，
            cl_xieyi_bg.setVisibility(View.VISIBLE);
            initXieyiWindow();
        }else {
            cl_xieyi_bg.setVisibility(View.GONE);
        }
        preferenceUtils.setFirstApp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this forwarded result to finish the WEIXIN authorization and call the
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    protected void hideInput(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and then nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if(null != v){
            imm.hideSoftInputFromWindow(v.getWindowToken(),0);
        }
    }

    public void initXieyiWindow() {
        // Tapping the dimmed background or the agree button hides the panel; tapping the text
        // opens the agreement page instead.
        cl_xieyi_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cl_xieyi_bg.setVisibility(View.GONE);

            }
        });
        // Html.fromHtml turns the font tag into colored text, so the agreement names show in the
        // accent color.
        tv_context.setText(Html.fromHtml("请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：" +
                "为您向您提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操" +
                "作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。" +
                "你可阅读<font color='#229578'>《服务协议》和《隐私协议》</font>了解详细信息。如果您同意，请点击“同意”按键开始接受我们的服务。"));
        tv_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same page type as the user agreement button in handleClickEvent.
                bundle.putInt("WEB_PAGE_TYPE", 4);// 4 用户协议
                showActivity(CommonWebActivity.class, bundle);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_xieyi_bg.setVisibility(View.GONE);
            }
        });
    }
}
