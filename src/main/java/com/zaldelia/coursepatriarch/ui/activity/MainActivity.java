/*
 * Runs the home screen. A bottom menu swaps fragments inside one container, except one item that
 * opens a separate course activity instead. The selected tab can come from launch extras, from a
 * later intent applied on resume, or from EventBus events. Startup logs into the chat client for
 * signed-in users, shows a delayed notification prompt and reports a parent login. Every resume
 * requests permissions, the first grant starts a version check, and when that check reports no
 * interception, a once-a-day opening advert is fetched while the class-circle tab is showing.
 * Exiting needs two back presses within two seconds.
 */
package com.zaldelia.coursepatriarch.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.AdvertisingBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.FragmentCustomManager;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.permission.AndPermissionUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.module.VersionUpdateModule;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyMessageActivity;
import com.zaldelia.coursepatriarch.ui.activity.patriarch_course.PatriarchCourseWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.pay_result.PayResultActivity;
import com.zaldelia.coursepatriarch.ui.fragment.ClassGroupFragment;
import com.zaldelia.coursepatriarch.ui.fragment.FollowSchoolFragment;
import com.zaldelia.coursepatriarch.ui.fragment.LiveCourseFragment;
import com.zaldelia.coursepatriarch.ui.fragment.MyCenterFragment;
import com.zaldelia.coursepatriarch.ui.fragment.PatriarchCourseFragment;
import com.zaldelia.coursepatriarch.ui.fragment.PersonCenterFragment;
import com.zaldelia.coursepatriarch.ui.fragment.SchoolGroupFragment;
import com.zaldelia.coursepatriarch.ui.fragment.SecondArticleVideoFragment;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.GetMeInfo;
import com.zaldelia.coursepatriarch.utils.NotificationUtil;
import com.zaldelia.coursepatriarch.utils.PopWindowUtil;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiWidget;
import com.zaldelia.coursepatriarch.view.MainCustomBottomView;
import com.zaldelia.coursepatriarch.view.badgeview.BadgeView;
import com.zaldelia.coursepatriarch.view.dialog.AdvertDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class MainActivity extends BaseActivity implements VersionUpdateModule.OnInterceptListener, AndPermissionUtils.AddPermissionCallback {

    private ClassGroupFragment classGroupFragment;  //班级圈
    private PersonCenterFragment personCenterFragment; //个人中心
    private MyCenterFragment myCenterFragment; //个人中心
    private PatriarchCourseFragment patriarchCourseFragment; //家长课堂
    private SchoolGroupFragment schoolGroupFragment;  //学校
    private LiveCourseFragment liveCourseFragment;   //课程
    private SecondArticleVideoFragment articleVideoFragment;   //文章视频
    /**
     * Set when joinClassCricle is 1, from the fragment the manager shows for that case.
     */
    private FollowSchoolFragment schoolFragment;

    // 底部菜单
    @BindView(R.id.mainCustomBottomView)
    MainCustomBottomView bottomView;
    @BindView(R.id.menu_live_course_layout) LinearLayout menu_live_course_layout;
    @BindView(R.id.main_activity_person_center_point_text) AppCompatTextView messagePointText;
    @BindView(R.id.main_activity_person_center_point_badge_view) BadgeView badgeView;
    @BindView(R.id.main_activity_person_center_point_framen_layout) FrameLayout messagePointFrameLayout;
    @BindView(R.id.main_activity_person_center_point_num_layout) RelativeLayout pointNumLayout;
    @BindView(R.id.bootom_menu_layout) LinearLayout bottomMenuLayout;

    @BindView(R.id.frameLayoutMain)
    FrameLayout frameLayout;

    /**
     * Handed to EmojiWidget in initView, which relays emoji changes through mUIHandler.
     */
    @BindView(R.id.activity_course_detail_comment_bottom_input_edit) CustomEditText commentEdit;
    //管理Fragment
    private FragmentCustomManager mFragmentCustomManager;
    /**
     * Index of the shown tab: 0 class circle, 2 article/video, 3 person center. Position 1 is
     * never stored because it opens an activity instead of a fragment.
     */
    private int tabPosition;
    private EmojiWidget emojiWidget;
    /**
     * Message code passed to EmojiWidget and matched in mUIHandler, so the widget's posts and this
     * handler must agree on it.
     */
    private static final int ON_EMOJI_CHANGE = 0xc1;

    private UserInfoBean.DataBean userInfo;

    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity. Only
     * ON_EMOJI_CHANGE messages are forwarded to the widget; other codes are dropped.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_EMOJI_CHANGE:
                    emojiWidget.refreshWidgetUI(msg);
                    break;
                default:
            }
        }
    };
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
     * toast.
     */
    private long lastTime; //上一次执行退出2次按钮的时间
    /**
     * Set only by onNewIntent; onResume reapplies tabPosition while it is true, and every
     * onClickChange clears it, so a requested tab is applied once.
     */
    private boolean isHandPosition;
    /**
     * Keeps the version check to the first grant, because permissions are requested again on every
     * resume.
     */
    private boolean isExecGrant;
    /**
     * Simple class name of the last fragment loaded here. showAdvert reads it to decide whether
     * the advert may appear.
     */
    private String currentShowFragmentClassName;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        // The manager must exist before the restore below, which hands it the saved fragment.
        mFragmentCustomManager = new FragmentCustomManager(getSupportFragmentManager());
        if (savedInstanceState != null) {
            // After recreation, the fragment saved under "fragment" in onSaveInstanceState becomes
            // the manager's current fragment again.
            mFragmentCustomManager.setCurrentFragment(getSupportFragmentManager().getFragment(savedInstanceState, "fragment"));
        }
        // Calls the layout-id overload, not this Bundle method, so there is no recursion.
        setContentView(R.layout.activity_main_layout);
        ((MyApplication) getApplication()).addActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only when a fragment is current; the key matches the one read back in
        // setContentView.
        if (mFragmentCustomManager != null) {
            if (mFragmentCustomManager.getCurrentFragment() != null) {
                getSupportFragmentManager().putFragment(outState, "fragment", mFragmentCustomManager.getCurrentFragment());
            }
        }
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        huRequest = new HuRequest();
        // Required for handleBusEvent to receive events; balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Falls back to the field's current value, 0, when the extra is absent.
        this.tabPosition = getBundleValueInt("tabPosition", tabPosition);
        mCustomToolbar.setVisibility(View.GONE);
        emojiWidget = new EmojiWidget(MainActivity.this, this, ON_EMOJI_CHANGE, mUIHandler, commentEdit);
        bottomView.setMainOnClickListener(this);
        // A nonzero start tab goes straight to onClickChange; for 0 the class-group view is routed
        // through onClick, which maps to onClickChange(0). For example, tabPosition 3 opens the
        // person center and fetches user info.
        if (tabPosition != 0) {
            onClickChange(tabPosition);
        } else {
            onClick(bottomView.getmLayoutClassGroup());
        }

        // Chat login is attempted only for signed-in users; the account name is the stored user id
        // behind a fixed prefix.
        if (preferenceUtils.getLogin()) {
            huanXixIMLogin("youtangke_" + preferenceUtils.getUserId(), "IM_PASSWORD_PLACEHOLDER");
        }
        // onResume dereferences mPermissionUtils, so both helpers must be created before the first
        // resume.
        versionUpdateModule = new VersionUpdateModule(this, this);
        mPermissionUtils = new AndPermissionUtils(this, this);
        versionUpdateModule.setShowProgress(false);
        // This activity receives onIntercept, downloadResult and onBack from the version module.
        versionUpdateModule.setInterceptListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {

        // Maps the four menu view ids to positions 0 to 3; any other id does nothing.
        switch (view.getId()) {
            case R.id.class_group_layout:  // 班级圈
                onClickChange(0);
                break;
            case R.id.menu_patriarch_course_layout:  // 家长课堂
                onClickChange(1);
                break;
            case R.id.menu_live_course_layout:  // 文章视频
                onClickChange(2);
                break;
            case R.id.menu_person_center_layout:  // 个人中心
                onClickChange(3);
                break;
        }
    }

    public void onClickChange(int position) {
        // Consumes a tab request from onNewIntent, so onResume does not repeat it.
        isHandPosition = false;
        switch (position) {
            case 0:  // 班级圈
                tabPosition = 0;
                bottomView.clickChangeView(position);
                loadClassGroupFragmentPage();
                break;
            case 1:  // 家长课堂
                // Position 1 leaves tabPosition and the menu highlight unchanged. It opens the
                // login screen when signed out, otherwise the course web activity.
                if (!preferenceUtils.getLogin()) {
                    showActivity(SecondLoginActivity.class);
                } else {
                    showActivity(PatriarchCourseWebActivity.class);
                }
                break;
            case 2:  // 文章视频
                tabPosition = 2;
                bottomView.clickChangeView(position);
                loadLiveCourseFragmentPage();
                break;
            case 3:  // 个人中心
                tabPosition = 3;
                bottomView.clickChangeView(position);
                loadPersonCenterFragmentPage();
                // Refreshes user info on entry to this tab, in addition to the refresh in
                // onResume.
                GetMeInfo.getMeInfo(this);
                break;
            default:
                break;
        }
    }

    /**
     * 1）未关注学校时显示关注学校的页面
     * 2）已关注时显示学校圈页面
     */
    private void loadClassGroupFragmentPage() {
        int joinClassCricle;
        try {
            // Any exception while reading stored user info, for example when none is saved, falls
            // back to 1, the follow-school page.
            joinClassCricle = preferenceUtils.getUserInfo().getJoinClassCricle();
        } catch (Exception e) {
            joinClassCricle = 1;
            FeiLogUtil.i("fei", "joinClassCricle为空");
        }
        // Value 1 shows the follow-school page and 2 shows the school circle. Any other value
        // loads no fragment and leaves currentShowFragmentClassName unchanged; only the toolbar
        // title below is set.
        if (joinClassCricle == 1) {
            schoolFragment = (FollowSchoolFragment) mFragmentCustomManager.showFragment(R.id.frameLayoutMain, FollowSchoolFragment.class);
            currentShowFragmentClassName = FollowSchoolFragment.class.getSimpleName();
        } else if (joinClassCricle == 2) {
            schoolGroupFragment = (SchoolGroupFragment) mFragmentCustomManager.showFragment(R.id.frameLayoutMain, SchoolGroupFragment.class);
            // Code 3 is posted after the fragment is shown so a registered school-circle fragment
            // can reload.
            EventBus.getDefault().post(new BaseEvent<>(3, "REFRESH_MAIN_CLASS_CIRCLE", "", null));
            currentShowFragmentClassName = SchoolGroupFragment.class.getSimpleName();
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.class_group), true);
        }
        // Runs for every value, so the title is set even when no fragment changed.
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.class_group), true);
    }

    private void loadPatriarchCourseFragmentPage() {
        patriarchCourseFragment = (PatriarchCourseFragment) mFragmentCustomManager.showFragment(R.id.frameLayoutMain, PatriarchCourseFragment.class);
        currentShowFragmentClassName = PatriarchCourseFragment.class.getSimpleName();
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.patriarch_course), true);
    }

    private void loadLiveCourseFragmentPage() {
        // The article/video tab reuses the live-course menu slot and titles the toolbar with the
        // app name.
        articleVideoFragment = (SecondArticleVideoFragment) mFragmentCustomManager.showFragment(R.id.frameLayoutMain, SecondArticleVideoFragment.class);
        currentShowFragmentClassName = SecondArticleVideoFragment.class.getSimpleName();
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.app_name), true);
        // Posted after showing so the fragment can reload its list on each visit.
        EventBus.getDefault().post(new BaseEvent<>(22, "REFRESH_ARTICLE_VIDEO", "", null));
    }

    private void loadPersonCenterFragmentPage() {
        myCenterFragment = (MyCenterFragment) mFragmentCustomManager.showFragment(R.id.frameLayoutMain, MyCenterFragment.class);
        currentShowFragmentClassName = MyCenterFragment.class.getSimpleName();
        // Code 4 asks subscribers to reload user info each time this tab opens.
        EventBus.getDefault().post(new BaseEvent<>(4, "REFRESH_USER_INFO", "", null));
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.person_center), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies a tab stored by onNewIntent. For example, a message screen sends tabPosition 3
        // with isHandPosition true, and this resume shows the person center.
        if (isHandPosition) {
            onClickChange(tabPosition);
        }
        // Runs on every resume; the outcome arrives in onGranted or onDenied.
        mPermissionUtils.requestPermission(AndPermissionUtils.splashPermissions);
        GetMeInfo.getMeInfo(this);
    }

    private HuRequest huRequest;

    /**
     * 获取打开app广告
     */
    private void getOpenAppAdver() {
        Map<String, Object> bodyMap = new HashMap<>();
        // Asks for page 1 with size 1 of type-1 adverts, so at most one item comes back.
        bodyMap.put("current", 1);
        bodyMap.put("size", 1);
        bodyMap.put("type", 1);
        huRequest.getOpenAdApiList(bodyMap, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {

                // Empty, unparsable or empty-list results return silently. A non-200 code shows
                // the server message as a toast instead.
                if (TextUtils.isEmpty(result)) return;
                AdvertisingBean bean = JSON.parseObject(result, AdvertisingBean.class);
                if (bean == null) return;
                if (bean.getCode() == 200) {
                    AdvertisingBean.SubDataBean data = bean.getData();
                    if (data == null) return;
                    List<AdvertisingBean.DataBean> list = data.getList();
                    if (list == null || list.size() <= 0) return;
                    // Only the first item is shown even if more arrive.
                    AdvertisingBean.DataBean advertData = list.get(0);
                    if (advertData == null) return;
                    showAdvertDialog(advertData);
                } else {
                    ToastUtils.longToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * 是否展示广告（每天只展示一次）
     */
    private boolean isShowAdvert() {
        // The stored value is the millisecond time of the last showing, saved as a string.
        String openAppDateTime = preferenceUtils.getOpenAppDateTime();
        long nowMillis = System.currentTimeMillis();
        // No stored value means no advert has been shown yet: record now and allow it.
        if (TextUtils.isEmpty(openAppDateTime)) {
            preferenceUtils.saveOpenAppDateTime("" + System.currentTimeMillis());
            return true;
        }
        // Both times are split into year, month and day in the device's default time zone. The
        // advert repeats only when the calendar day differs; for example, 23:59 one day and 00:01
        // the next give different days, so it shows again.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Long.parseLong(openAppDateTime));
        int lastTimeYear = cal.get(Calendar.YEAR);
        int lastTimeMonth = cal.get(Calendar.MONTH);    //获取月份，0表示1月份
        int lastTimeDay = cal.get(Calendar.DAY_OF_MONTH);

        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(nowMillis);
        int nowYear = nowCal.get(Calendar.YEAR);
        int nowMonth = nowCal.get(Calendar.MONTH);    //获取月份，0表示一月份
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        if (lastTimeYear == nowYear && lastTimeMonth == nowMonth && nowDay == lastTimeDay) {
            return false;
        } else {
            // The new time is recorded whenever true is returned, before any advert request is
            // made.
            preferenceUtils.saveOpenAppDateTime("" + nowMillis);
            return true;
        }
    }

    private AdvertDialog advertDialog;

    public void showAdvertDialog(final AdvertisingBean.DataBean dataBean) {
        // A new dialog each call. The field keeps the latest one so the listener callbacks can
        // dismiss it.
        advertDialog = new AdvertDialog();
        // Not cancelable, so only toDetail or close dismiss it.
        advertDialog.setCancelable(false);
        advertDialog.showDialog(getSupportFragmentManager(), dataBean.getPhoto(), new AdvertDialog.OnDialogListener() {
            @Override
            public void toDetail() {
                Bundle bundle = new Bundle();
                // adType 1 opens the advert URL as web page type 2; any other type opens page type
                // 9 with the article id as objectId.
                if (dataBean.getAdType() == 1) {
                    bundle.putInt("WEB_PAGE_TYPE", 2);
                    bundle.putString("WEB_PAGE_LINK", dataBean.getUrl());
                } else {
                    bundle.putString("objectId", TextUtils.isEmpty("" + dataBean.getArticleId()) ? "" : "" + dataBean.getArticleId());
                    bundle.putInt("WEB_PAGE_TYPE", 9);
                }

                // The detail screen starts before the dialog is dismissed.
                showActivity(CommonWebActivity.class, bundle);
                if (advertDialog != null)
                    advertDialog.dismiss();
            }

            @Override
            public void close() {
                if (advertDialog != null)
                    advertDialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        //开启提醒
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!NotificationUtil.isNotifyEnabled(MainActivity.this)) {
                    if (!preferenceUtils.getLastMessageTime()) {
                        PopWindowUtil.initopenMesageWindow(MainActivity.this, bottomMenuLayout);
                    }
                }
            }
        }, 1000);
        // Runs on each initData, so each new instance of this activity reports the login again.
        addParentLogin();
    }

    /**
     * 环信登录
     */
    private void huanXixIMLogin(final String mobile, String password) {

        // Login is asynchronous. On success the saved groups and conversations are loaded for
        // later chat screens; progress and failure are only logged, with no retry.
        EMClient.getInstance().login(mobile, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.i("TAG", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("main", "登录聊天服务器进度！");
            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
            }
        });
    }

    /**
     * Returns 0 until the view is bound, and the view's height stays 0 until it has been laid out.
     */
    public int getBottomMenuHeight() {
        if (bottomView == null) return 0;
        return bottomView.getHeight();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so the bus holds no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        ((MyApplication) getApplication()).removeActivity(this);
    }

    /**
     * Delivered on the main thread. An event acts only when both its code and name match: 9
     * finishes this screen, 10 selects position 2, 11 runs position 1 and so opens an activity,
     * and 21 selects the class circle. Null events and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent event) {
        if (event != null && event.getCode() == 9) {  //主页面广播判断
            if (!TextUtils.isEmpty(event.getName()) && event.getName().equals("FINISH_MAIN_ACTIVITY")) {
                finish();
            }
        } else if (event != null && event.getCode() == 10) {
            if (!TextUtils.isEmpty(event.getName()) && event.getName().equals("TO_LIVE_LIST_PAGE")) {
                onClickChange(2);
            }
        } else if (event != null && event.getCode() == 11) {
            if (!TextUtils.isEmpty(event.getName()) && event.getName().equals("TO_PATRIARCH_COURSE_FRAGMENT")) {
                onClickChange(1);
            }
        } else if (event != null && event.getCode() == 21) { //跳转到班级圈
            if (!TextUtils.isEmpty(event.getName()) && event.getName().equals("TO_CLASSCRICLE_FRAGMENT")) {
                // Switches to the class circle 800 ms later instead of at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClickChange(0);
                    }
                }, 800);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        String fromClassName = bundle.getString("fromClass");
        // && binds tighter than ||, so this passes when fromClass names the message screen, or
        // whenever it names the pay-result screen. Missing extras read as tab 0 and false.
        if (!TextUtils.isEmpty(fromClassName) && MyMessageActivity.class.getSimpleName().equals(fromClassName) || PayResultActivity.class.getSimpleName().equals(fromClassName)) { //用于从消息跳转
            int tabPosition = bundle.getInt("tabPosition");
            boolean isHandPosition_ = bundle.getBoolean("isHandPosition");
            isHandPosition = isHandPosition_;
            // Only stored here; the tab switch happens in onResume through isHandPosition.
            this.tabPosition = tabPosition;
        }
        // Checked for any intent with extras, whatever fromClass is; an intent with no extras has
        // already returned above.
        boolean isExit = intent.getBooleanExtra("exit", false);
        if (isExit) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("TAG", "=================onKeyDown=================" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long nowTime = System.currentTimeMillis();
            // A press more than 2000 ms after the last toast shows the toast again. For example,
            // presses 1500 ms apart exit, while presses 2500 ms apart show the toast twice.
            if (nowTime - lastTime > 2000) {
                lastTime = System.currentTimeMillis();
                ToastUtils.shortToast("再按一次退出");
            } else {
                finish();
                // Finishes and then ends the whole process, not just this activity.
                System.exit(0);
            }
            // Back is consumed in both branches, so the default back handling never runs; other
            // keys go to super.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 小红点处理
     *
     * @param num 0：隐藏带数字的，显示小红点
     *            num 小于等于-1：隐藏带数字的，隐藏小红点
     *            num 大于0： 隐藏小红点，显示带数字的
     */
    public void showOrHidePoint(int num) {
        if (num <= -1) {
            messagePointFrameLayout.setVisibility(View.GONE);
            badgeView.hide();
            pointNumLayout.setVisibility(View.GONE);
        } else if (num == 0) {
            messagePointFrameLayout.setVisibility(View.VISIBLE);
            // For the plain dot the frame's background is cleared; for a count it becomes the
            // circle drawable. Every int falls into one of the three branches, so a call always
            // sets all three views.
            messagePointFrameLayout.setBackground(null);
            badgeView.show();
            pointNumLayout.setVisibility(View.GONE);
        } else if (num > 0) {
            messagePointFrameLayout.setVisibility(View.VISIBLE);
            messagePointFrameLayout.setBackgroundResource(R.drawable.bg_ffffff_point_circle_corner_solid_drawable);
            pointNumLayout.setVisibility(View.VISIBLE);
            messagePointText.setText(String.valueOf(num));
            badgeView.hide();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so flows it started from this activity can finish their
        // callbacks.
        UMShareAPI.get(MainActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    private AndPermissionUtils mPermissionUtils;
    private VersionUpdateModule versionUpdateModule;
    /**
     * Last value reported by the version module through onIntercept; true until the first report.
     */
    private boolean isIntercept = true;

    @Override
    public void onGranted(@NonNull List<String> permissions) {
        if (!isExecGrant) {
            // Runs the check on the first grant only; later grants from each resume just keep the
            // flag set.
            versionUpdateModule.checkVersion(false);
        }
        isExecGrant = true;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions) {

    }

    @Override
    public void onIntercept(boolean isIntercept) {
        this.isIntercept = isIntercept;
        // When the module reports no interception, the daily advert path in showAdvert runs.
        if (!isIntercept) {
            showAdvert();
        }
    }

    @Override
    public void downloadResult(boolean isDownloadFinish) {
        if (!isDownloadFinish) {
            // An unfinished download shows the update dialog again with the same version, notes
            // and force flag.
            versionUpdateModule.showVersionUpdateDialog(versionUpdateModule.getNewVersion(), versionUpdateModule.getVersionInfo(), versionUpdateModule.isForce());
        }
    }

    @Override
    public void onBack() {
        if (versionUpdateModule != null) {
            // Ends the process only when the module asks for it; otherwise back from the update
            // flow does nothing here.
            if (versionUpdateModule.isKillApp()) {
                finish();
                System.exit(0);
            }
        }
    }

    @Override
    public void onComeback() {

    }

    private void showAdvert() {
        // isShowAdvert runs first and records today whenever it returns true, before the visible
        // fragment is checked.
        boolean showAdvert = isShowAdvert();
        if (showAdvert) {
            if (!TextUtils.isEmpty(currentShowFragmentClassName)) {
                // Adverts are fetched only while the follow-school or school-circle page is
                // showing.
                if (FollowSchoolFragment.class.getSimpleName().equals(currentShowFragmentClassName)
                        || SchoolGroupFragment.class.getSimpleName().equals(currentShowFragmentClassName)) {   //班级圈显示广告
                    getOpenAppAdver();
                }
            }
        }
    }

    private void addParentLogin(){
        try {
            // Reads stored user info. The request sends the mechanism id, the class ids and the
            // platform "android", and ignores the response body.
            userInfo = preferenceUtils.getUserInfo();
            Map<String, Object> bodyMap=new HashMap<>();
            bodyMap.put("mechanicsmid",userInfo.getMechanismId());
            bodyMap.put("groupid",userInfo.getClassIds());
            bodyMap.put("platformtype","android");
            huRequest.addParentLogin(bodyMap,new BaseObserver<String>(){
                @Override
                public void onNext(String str) {

                }
            });
        }catch (Exception e){
            // Any exception, including missing user info, is logged and swallowed, so startup
            // continues.
            FeiLogUtil.i("fei",e.toString());
        }

    }
}
