/*
 * Settings screen that shows and changes the push switch, the bound phone and WeChat account, the
 * cache size and the app version, and signs the user out. initView fills the views from saved
 * preferences and creates versionUpdateModule, which initData then uses to fetch the newest
 * version info into newVersionInfo for the version button. Clicks arrive in handleClickEvent and
 * branch to helpers. WeChat binding runs goBindWechat, the auth listener, otherLogin and
 * handleLoginResult, which share bindUnionid; unbinding runs unBindWx, cancleBind and
 * handleLoginResult with flag 0. The EventBus registration made in initView is undone in
 * onDestroy.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMClient;
import com.kyleduo.switchbutton.SwitchButton;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.LoginBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.beans.VersionInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.DataCleanMeneger;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.dialog.LoadingDialog;
import com.zaldelia.coursepatriarch.jpush.TagAliasOperatorHelper;
import com.zaldelia.coursepatriarch.module.VersionUpdateModule;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.NotificationUtil;
import com.zaldelia.coursepatriarch.utils.PopWindowUtil;
import com.zaldelia.coursepatriarch.view.dialog.IvTvSimpleDialog;
import com.zaldelia.coursepatriarch.view.dialog.TvOkAndCancelBtnDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    /**
     * Bound by Butter Knife. Its back color marks the state, green when on and grey when off,
     * while the background drawable is the same in every case.
     */
    @BindView(R.id.settingReceivePush)
    SwitchButton receivePushImg;
    @BindView(R.id.activity_setting_exit_login_layout)
    LinearLayout exitLoginLayout;
    @BindView(R.id.setting_bind_phone_text)
    AppCompatTextView bindPhoneText;
    @BindView(R.id.setting_bind_wechat_text)
    AppCompatTextView bindWechatText;

    /**
     * Whether the system lets this app show notifications, read once in initView. When false, the
     * switch is forced off and turning push on sends the user to system settings.
     */
    private boolean notifyEnabled;
    private HuRequest huRequest;
    /**
     * The unionid sent in the latest bind request, kept because handleLoginResult receives only
     * the name and openId and saves this value on success.
     */
    private String bindUnionid;

    @BindView(R.id.cache_size_text)
    AppCompatTextView cacheSizeText;
    @BindView(R.id.current_version_code_text)
    AppCompatTextView currentVersionCodeText;
    private VersionUpdateModule versionUpdateModule;

    /*更新版本Bean*/
    private VersionInfoBean.DataBean newVersionInfo;
    @BindView(R.id.new_version_tag_text)
    TextView newVersionTagText;

    /**
     * Replaced on each confirmed cache clear and read later by the delayed runnable, which
     * dismisses it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created with the activity on the main thread, so the runnable posted after cache clearing
     * runs on the UI thread and may touch views.
     */
    private Handler handler = new Handler();

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_layout);
    }

    @Override
    public void initView() {
        // Any exception is only logged, so the steps after a failing one are skipped and their
        // views keep the layout's defaults.
        try {
            //注册事件
            EventBus.getDefault().register(this);
            requestFulScreen(false, true, true);
            huRequest = new HuRequest();
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.setting_text), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            adaptiveTitleBar(mCustomToolbar);
            versionUpdateModule = new VersionUpdateModule(this, this);
            if (preferenceUtils.isReceivePushMsg()) {
                receivePushImg.setBackColorRes(R.color.color_15be76);
                receivePushImg.setBackgroundResource(R.drawable.shadow_switch_gray_r13_s5_a031);
            } else {
                receivePushImg.setBackColorRes(R.color.color_E8E8E8);
                receivePushImg.setBackgroundResource(R.drawable.shadow_switch_gray_r13_s5_a031);
            }
            // The initial state is set before the listener is attached, so only later changes
            // recolor the switch through it.
            receivePushImg.setChecked(preferenceUtils.isReceivePushMsg());
            // The listener only recolors the switch; the saved preference and the push service are
            // changed by changeReceivePushState on click.
            receivePushImg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        receivePushImg.setBackColorRes(R.color.color_15be76);
                        receivePushImg.setBackgroundResource(R.drawable.shadow_switch_gray_r13_s5_a031);
                    } else {
                        receivePushImg.setBackColorRes(R.color.color_E8E8E8);
                        receivePushImg.setBackgroundResource(R.drawable.shadow_switch_gray_r13_s5_a031);
                    }
                }
            });
            notifyEnabled = NotificationUtil.isNotifyEnabled(this);
            // Without notification permission the switch shows off, whatever the saved preference
            // says.
            if (!notifyEnabled) {
                receivePushImg.setChecked(false);
                receivePushImg.setBackColorRes(R.color.color_E8E8E8);
                receivePushImg.setBackgroundResource(R.drawable.shadow_switch_gray_r13_s5_a031);
            }
            UserInfoBean.DataBean userInfo = preferenceUtils.getUserInfo();
            // With no saved user info both labels keep their layout text. The WeChat label shows
            // the nickname only when a unionid is saved, since an empty unionid means no WeChat
            // account is bound.
            if(userInfo != null){
                bindPhoneText.setText(userInfo.getPhone());
                if(!TextUtils.isEmpty(userInfo.getUnionid())){
                    bindWechatText.setText(userInfo.getNickName());
                }
            }
            cacheSizeText.setText(DataCleanMeneger.getTotalCacheSize(this));
            // The string resource is a format pattern, and the local version name fills its
            // placeholder.
            String versionText = String.format(resources.getString(R.string.current_version_text), CommonUtil.getVersionName(this));
            currentVersionCodeText.setText(versionText);
        } catch (Exception e){
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            // The result arrives in the callback, not on return. Until it does, newVersionInfo is
            // null and the version button does nothing.
            versionUpdateModule.getNewVersionInfo(true, false, new VersionUpdateModule.OnVersionInfoListener() {
                @Override
                public void onResult(VersionInfoBean.DataBean versionInfoBean) {
                    newVersionInfo = versionInfoBean;
                    String versionText;
                    // Both branches format the same local version name. Only the pattern differs:
                    // the current-version text when an update is needed, and the newest-version
                    // text otherwise.
                    if (versionUpdateModule.isNeedVersionUpdate(versionInfoBean)) {
                        versionText = resources.getString(R.string.current_version_text);
                    } else {
                        versionText = resources.getString(R.string.newest_version_text);
                    }
                    //本地版本
                    versionText = String.format(versionText, CommonUtil.getVersionName(SettingActivity.this));
                    currentVersionCodeText.setText(versionText);
                }
            });
        } catch (Exception e){
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @OnClick({R.id.settingReceivePush, R.id.exit_login_btn, R.id.abous_we_btn, R.id.privacy_agreement_btn,
            R.id.user_agreement_explain_btn, R.id.version_update_btn, R.id.clear_cache_btn, R.id.setting_bind_wechat_btn,
            R.id.setting_bind_phone_layout, R.id.setting_unregister_account_layout})
    public void handleClickEvent(View view) {
        try {
            // One method serves the ids listed in @OnClick. The switch picks the action by view
            // id, and any exception is logged and swallowed.
            switch (view.getId()) {
                //接受推送消息
                case R.id.settingReceivePush:
                    changeReceivePushState();
                    break;
                //退出登录
                case R.id.exit_login_btn:
                    showExitLoginDialog();
                    break;
                //关于我们
                case R.id.abous_we_btn:
                    toCommentWebPage(1);
                    break;
                //隐私政策协议
                case R.id.privacy_agreement_btn:
                    toCommentWebPage(4);
                    break;
                //用户协议
                case R.id.user_agreement_explain_btn:
                    toCommentWebPage(4);
                    break;
                //版本更新
                case R.id.version_update_btn:
                    // Version info comes from initData, so a click before it arrives is ignored.
                    if (newVersionInfo == null) {
                        return;
                    }
                    // checkVersion runs only when the fetched version needs an update; otherwise
                    // the click has no effect.
                    if (versionUpdateModule.isNeedVersionUpdate(newVersionInfo)) {
                        //执行升级
                        versionUpdateModule.checkVersion(true);
                    }
                    break;
                //清理缓存
                case R.id.clear_cache_btn:
                    clearCacheOpe();
                    break;
                //绑定微信
                case R.id.setting_bind_wechat_btn: {
                    //判断是否绑定微信
                    UserInfoBean.DataBean userInfoBean = preferenceUtils.getUserInfo();
                    // Without saved user info there is nothing to bind or unbind.
                    if(userInfoBean == null){
                        return;
                    }
                    // An empty unionid means no WeChat account is bound, so the bind flow starts;
                    // otherwise PopWindowUtil shows the unbind popup.
                    if(TextUtils.isEmpty(userInfoBean.getUnionid())){
                        goBindWechat();
                    } else {
                        //解绑微信
                        PopWindowUtil.wxUnbundWindow(this, this, newVersionTagText);
                    }
                }
                break;
            }
        } catch (Exception e){
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void onClick(View view) {}

    @Override
    protected void onResume() {
        super.onResume();
        // The sign-out row is visible only while logged in. It is checked again on each resume, so
        // it follows a login made on another screen.
        if(preferenceUtils != null && preferenceUtils.getLogin()){
            exitLoginLayout.setVisibility(View.VISIBLE);
        } else {
            exitLoginLayout.setVisibility(View.GONE);
        }
        // On every resume the switch follows notifyEnabled and the saved push preference, and the
        // preference is cleared when notifyEnabled is false. notifyEnabled is read only once in
        // initView, so a change made in system settings is not seen until the activity is
        // recreated.
        if (!notifyEnabled) {
            receivePushImg.setChecked(false);
            preferenceUtils.setIsReceivePushMsg(false);
        } else {
            receivePushImg.setChecked(preferenceUtils.isReceivePushMsg());
        }
    }

    /*
     * 更改接收推送状态
     */
    private void changeReceivePushState() {
        // Toggles by the saved preference, not the switch state. When the preference is on, push
        // stops and the preference is saved off. When it is off and notifications are allowed,
        // push resumes and the preference is saved on. When it is off without them, system
        // settings open and push resumes, but the preference stays off, so onResume unchecks the
        // switch again while notifyEnabled stays false.
        if (preferenceUtils.isReceivePushMsg()) {
            TagAliasOperatorHelper.getInstance().stopPush(mContext);
            preferenceUtils.setIsReceivePushMsg(false);
            receivePushImg.setChecked(false);
        } else {
            if (notifyEnabled) {
                TagAliasOperatorHelper.getInstance().resumePush(mContext);
                preferenceUtils.setIsReceivePushMsg(true);
                receivePushImg.setChecked(true);
            } else {
                NotificationUtil.jumpSettingMessage(this);
                TagAliasOperatorHelper.getInstance().resumePush(mContext);
                receivePushImg.setChecked(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /*
     * eventBus事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(BaseEvent baseEvent) {
        if (baseEvent == null) {
            return;
        }
        // Only code 1 named GET_BIND_NEW_PHONE is handled. The phone is read back from the saved
        // user info rather than from the event, so it must be saved before the event is posted,
        // and an empty phone keeps the old label.
        switch (baseEvent.getCode()) {
            case 1:
                if(!TextUtils.isEmpty(baseEvent.getName()) && baseEvent.getName().equals("GET_BIND_NEW_PHONE")){
                    //切换手机号
                    UserInfoBean.DataBean userInfo = preferenceUtils.getUserInfo();
                    if(userInfo != null){
                        if(!TextUtils.isEmpty(userInfo.getPhone())){
                            bindPhoneText.setText(userInfo.getPhone());
                        }
                    }
                }
                break;
        }
    }

    /*
     * 清除缓存操作
     */
    private void clearCacheOpe(){
        // Nothing is cleared unless the user confirms; cancel only closes the dialog.
        TvOkAndCancelBtnDialog tvOkAndCancelBtnDialog = new TvOkAndCancelBtnDialog();
        tvOkAndCancelBtnDialog.showDialog(getSupportFragmentManager(),
                resources.getString(R.string.is_clear_cache_text), new TvOkAndCancelBtnDialog.OnDialogListener() {
                    @Override
                    public void confirm() {
                        if(tvOkAndCancelBtnDialog != null) {
                            tvOkAndCancelBtnDialog.dismiss();
                        }
                        loadingDialog = new LoadingDialog();
                        // Timing starts before the loading dialog shows, so the measured time
                        // covers showing it and clearing the cache, which runs on this thread.
                        long start = System.currentTimeMillis();
                        loadingDialog.show(getSupportFragmentManager());
                        //清理数据缓存
                        DataCleanMeneger.clearAllCache(SettingActivity.this);
                        // The follow-up is delayed 2000 ms, or runs at once when clearing took over
                        // 2000 ms. For example, clearing that takes 300 ms keeps the loading dialog
                        // up about 2300 ms in all. The success dialog then shows for another 2000 ms.
                        long mis = System.currentTimeMillis()-start;
                        long delay = 2000;
                        if(mis > 2000){
                            delay = 0;
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Dismissed only while still visible, so a dialog that is already
                                // gone is not dismissed again.
                                if(loadingDialog != null && loadingDialog.isVisible()){
                                    loadingDialog.dismiss();
                                }
                                try {
                                    IvTvSimpleDialog successDialog = new IvTvSimpleDialog();
                                    successDialog.showDialog(getSupportFragmentManager(), resources.getString(R.string.clear_cache_success), true);
                                    // A one-shot Timer closes the success dialog after 2000 ms on
                                    // the timer's own thread, and cancel inside the task ends that
                                    // thread after its single run.
                                    final Timer timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            timer.cancel();
                                            if(successDialog != null) {
                                                successDialog.dismiss();
                                            }
                                        }
                                    }, 2000);
                                    // The label is set to a fixed 0M instead of measuring the
                                    // cache again.
                                    cacheSizeText.setText("0M");
                                } catch (Exception e) {
                                    // A failure while showing the success dialog is only printed,
                                    // and it also skips the label update above, since that comes
                                    // after the dialog code.
                                    e.printStackTrace();
                                }
                            }
                        },delay);
                    }

                    @Override
                    public void cancel() {
                        if(tvOkAndCancelBtnDialog != null) {
                            tvOkAndCancelBtnDialog.dismiss();
                        }
                    }
                });
    }

    /*
     * 跳转到显示网页
     */
    private void toCommentWebPage(int webType){
        Bundle bundle = new Bundle();
        // The page is chosen by the WEB_PAGE_TYPE extra, for example 1 from the about-us button.
        bundle.putInt("WEB_PAGE_TYPE", webType);
        showActivity(CommonWebActivity.class, bundle);
    }

    /*
     * 退出登录弹窗
     */
    private void showExitLoginDialog(){
        TvOkAndCancelBtnDialog tvOkAndCancelBtnDialog = new TvOkAndCancelBtnDialog();
        tvOkAndCancelBtnDialog.showDialog(getSupportFragmentManager(), resources.getString(R.string.confrim_exit_login),new TvOkAndCancelBtnDialog.OnDialogListener(){

            @Override
            public void confirm() {
                if(tvOkAndCancelBtnDialog != null) {
                    tvOkAndCancelBtnDialog.dismiss();
                }
                // Confirming signs out. The saved session, user info and selected ids are cleared,
                // the push alias is unbound, and the login screen opens. Then chat logs out, the
                // main page is told to stop playback, the server is notified, and this screen
                // finishes.
                preferenceUtils.setLogin(false);
                preferenceUtils.setLoginInfo("");
                preferenceUtils.setUserInfo(null);
                preferenceUtils.saveCurrentMechanismId("");
                preferenceUtils.saveCurrentClassId("");
                //解绑定别名
                TagAliasOperatorHelper.getInstance().unbindAlias(SettingActivity.this, preferenceUtils.getUserId());
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing login screen in the
                // task, and the fromClass extra carries this class's simple name, SettingActivity.
                showActivity(new Intent(SettingActivity.this, SecondLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("fromClass", SettingActivity.class.getSimpleName()));
                //退出聊天登录
                EMClient.getInstance().logout(true);
                // 通知主页关闭播放
                EventBus.getDefault().post(new BaseEvent<>(16, "MAIN_PAGE_CLOSE_PLAY", "", null));
                // 后台记录退出登录
                signOutUser();
                // 退出成功后结束本页
                finish();
            }

            @Override
            public void cancel() {
                if(tvOkAndCancelBtnDialog != null) {
                    tvOkAndCancelBtnDialog.dismiss();
                }
            }
        });
    }

    private UMAuthListener otherLoginListenner(final int flag) {
        // The returned listener is handed to UMShareAPI. Only onComplete and onError act; start
        // and cancel do nothing.
        return new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The map's openid becomes the account, name becomes the nickname, and uid becomes
                // the unionid sent to the server.
                otherLogin(data.get("openid"), data.get("name"), data.get("uid"));
            }
            @Override
            public void onError(SHARE_MEDIA platform, int act, Throwable t) {
                // The platform's error message is shown when it has text, and the generic bind
                // failure text otherwise.
                Toast.makeText(mContext, TextUtils.isEmpty(t.getMessage()) ? resources.getString(R.string.bind_fail) : t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int act) {
            }

        };
    }

    /*
     * 第三方绑定登录
     */
    private void otherLogin(final String account, final String name, final String unionid){
        Map<String, Object> map = new HashMap<>();
        //unionid 可作为后台的唯一标识
        map.put("unionid", unionid);
        //openId 某个App内部的用户id
        map.put("openId", account);
        //nickName 昵称
        map.put("nickName", name);
        bindUnionid = unionid;
        huRequest.bindWx(map, new BaseObserver<String>(SettingActivity.this, true) {
            @Override
            public void onNext(String s) {
                // Flag 1 selects the bind messages and the branch that saves the new account.
                handleLoginResult(s, name, account, 1);
            }
        });
    }

    /*
     * 解绑微信
     */
    public void unBindWx(){
        // Public so it can be called from outside this class; it only delegates to cancleBind.
        cancleBind();
    }

    /*
     * 解绑账号操作
     */
    private void cancleBind() {
        // Sends the unionid currently saved in the user info. The saved info is changed only after
        // the server answers with code 200.
        UserInfoBean.DataBean userInfoBean = preferenceUtils.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("unionid", userInfoBean.getUnionid());
        huRequest.relieveWx(map, new BaseObserver<String>(SettingActivity.this, true) {
            @Override
            public void onNext(String s) {
                // Flag 0 selects the unbind messages and the branch that clears the account.
                handleLoginResult(s, "", "", 0);
            }
        });
    }

    /*
     * 处理登录结果
     */
    private void handleLoginResult(String s, String name, String openId, int flag){
        // Flag 0 means unbind and any other value means bind. An empty response, a null parse
        // result and a code other than 200 each end in the failure toast for that kind. For
        // example, a bind answer with code 500 shows bind_fail and saves nothing.
        if(TextUtils.isEmpty(s)){
            if(flag == 0){
                ToastUtils.longToast(resources.getString(R.string.cancel_bind_fail));
            } else {
                ToastUtils.longToast(resources.getString(R.string.bind_fail));
            }
            return;
        }
        LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
        if(loginBean == null){
            if(flag == 0){
                ToastUtils.longToast(resources.getString(R.string.cancel_bind_fail));
            } else {
                ToastUtils.longToast(resources.getString(R.string.bind_fail));
            }
            return;
        }
        // On unbind, wx, unionid, nickName and account are cleared and the label is reset. On bind,
        // the name is saved as both nickName and account, openId as wx and the sent unionid.
        if(loginBean.getCode() == 200){
            if(flag == 0){
                UserInfoBean.DataBean acountInfo = preferenceUtils.getUserInfo();
                if(acountInfo != null){
                    bindWechatText.setText(resources.getString(R.string.bind_wechat_text));
                    acountInfo.setWx("");
                    acountInfo.setUnionid("");
                    acountInfo.setNickName("");
                    acountInfo.setAccount("");
                    preferenceUtils.setUserInfo(acountInfo);
                }
            } else {
                // 保存登录信息
                UserInfoBean.DataBean acountInfo = preferenceUtils.getUserInfo();
                // Unlike in the unbind branch, the label below is set to the name even when no
                // user info is saved.
                if(acountInfo != null){
                    acountInfo.setNickName(name);
                    acountInfo.setAccount(name);
                    acountInfo.setWx(openId);
                    acountInfo.setUnionid(bindUnionid);
                    preferenceUtils.setUserInfo(acountInfo);
                }
                //更新界面
                bindWechatText.setText(name);
            }
        } else {
            if(flag == 0){
                ToastUtils.longToast(resources.getString(R.string.cancel_bind_fail));
            } else {
                ToastUtils.longToast(resources.getString(R.string.bind_fail));
            }
        }
    }

    /*
     * 跳转到微信
     */
    private void goBindWechat(){
        // Authorization starts only when WeChat is installed, and the result comes back through
        // the listener built by otherLoginListenner.
        boolean isInstall = UMShareAPI.get(SettingActivity.this).isInstall(SettingActivity.this, SHARE_MEDIA.WEIXIN);
        if(isInstall) {
            UMShareAPI.get(this).getPlatformInfo(SettingActivity.this, SHARE_MEDIA.WEIXIN, otherLoginListenner(3));
        } else {
            ToastUtils.longToast(resources.getString(R.string.no_install_weixin));
        }
    }

    // 退出登录反馈
    private void signOutUser() {
        // The request sends an empty body, and its reply is not used; it is issued just before the
        // screen finishes.
        HashMap<String, Object> map = new HashMap<>();
        huRequest.signOutUser(map, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
            }
        });
    }
}
