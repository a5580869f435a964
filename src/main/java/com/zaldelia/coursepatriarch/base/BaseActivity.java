/*
 * Provides a base activity that wraps each subclass layout in a shared shell (status bar spacer,
 * custom toolbar with a back button, and an offline placeholder) and runs a fixed setup order.
 * onCreate inflates the shell and calls the subclass's setContentView(Bundle), which places the
 * subclass layout inside the content container through setContentView(int); it then calls
 * initDrawer and initView, and finally initData unless the offline view is shown instead. It also
 * supplies helpers for navigation and intent extras, RxBus subscriptions keyed to this activity,
 * refresh and empty-list handling, and keyboard-driven resizing of a shadow view through the
 * shared flags mIsSoftKeyboardShowing, isPopBottomLayout and isOpenKeyboarded. As an EMClient
 * connection listener it is added in onResume and removed in onDestroy, and it logs in again when
 * the account is signed in on another device.
 */
package com.zaldelia.coursepatriarch.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.common.handle.FixMemLeak;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.NetworkMyUtil;
import com.zaldelia.coursepatriarch.common.utils.ScreenSizeUtils;
import com.zaldelia.coursepatriarch.common.utils.StatusBarUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.rxbus.RxBus;
import com.zaldelia.coursepatriarch.common.utils.rxbus.RxBusBaseMessage;
import com.zaldelia.coursepatriarch.common.view.CustomToolbar;
import com.zaldelia.coursepatriarch.utils.Lerist;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.view.dialog.IvTvDialog;
import com.zaldelia.coursepatriarch.view.dialog.SimpleDialogFragment;
import com.zaldelia.coursepatriarch.view.dialog.SuccessLoginDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Subclasses must supply initView, initData and setContentView(Bundle), and must also implement
 * onClick, because this class declares View.OnClickListener without implementing it.
 */
public abstract class BaseActivity extends SwipeBackActivity
        implements View.OnClickListener, EMConnectionListener {


    public abstract void initView();

    public abstract void initData();

    /**
     * Called from onCreate once the shell views and preferences exist and before initView; calling
     * setContentView(int) from here puts the subclass layout into mContentLayoutView and binds
     * ButterKnife.
     */
    public abstract void setContentView(Bundle savedInstanceState);

    protected Activity mContext;
    /**
     * Built from the runtime class, so each subclass logs under its own simple name followed by
     * the same suffix.
     */
    protected String TAG = this.getClass().getSimpleName() + "日志";
    protected SwipeBackLayout swipeBackLayout;
    protected RelativeLayout mContentLayoutView;
    protected RelativeLayout allParentView;
    protected SharedPreferenceUtils preferenceUtils;
    protected CustomToolbar mCustomToolbar;
    protected Resources resources;
    protected View mStatusBarHeight;
    /**
     * onCreate reads this right after initView, so a subclass must set it to true by then to get
     * the offline placeholder instead of an immediate initData call.
     */
    protected boolean openNetworkView = false;
    private LinearLayout brokenNetwork;
    protected ImageView returnImage;
    private boolean showOfflineDialog = true;
    /**
     * Applied at the end of onCreate, so a subclass can change it in setContentView(Bundle) or
     * initView before it takes effect.
     */
    protected int screenDefaultDirection = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private Handler handler = new Handler();
    /**
     * Read on every onResume; set it to false before the first resume to keep this activity off
     * the EMClient connection listeners.
     */
    protected boolean isAddConnectListener = true;
    private View mContentView;
    //加载方式 1： 刷新  2： 加载更多
    protected static final int LOAD_WAY_REFRESH = 1;
    /**
     * closeRefresh treats LOAD_WAY_REFRESH as a pull-to-refresh; it treats this value, and any
     * other value, as load-more.
     */
    protected static final int LOAD_WAY_LOADMORE = 2;

    // 兼容可调标题栏高度
    protected int endHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before anything else so that mContext is already set for every later step.
        mContext = this;
        super.onCreate(savedInstanceState);
        // Calls the framework version directly, because the override below would inflate into
        // mContentLayoutView, which is still null at this point.
        super.setContentView(R.layout.activity_base);

        allParentView = (RelativeLayout) findViewById(R.id.allParentView);
        mContentLayoutView = (RelativeLayout) findViewById(R.id.mContentLayoutView);
        mStatusBarHeight = findViewById(R.id.statusBarHeight);
        mCustomToolbar = (CustomToolbar) findViewById(R.id.customToolbar);
        brokenNetwork = (LinearLayout) findViewById(R.id.brokenNetwork);
        returnImage = (ImageView) findViewById(R.id.returnBtn);
        // Must run after the toolbar and return button lookups above, since it configures both of
        // them.
        initToolbar();
        resources = getResources();
        preferenceUtils = SharedPreferenceUtils.getInstance(this);
        brokenNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBrokenNetwork();
            }
        });
        // The subclass layout is added after the shell is ready, so any views it binds are
        // available to initDrawer and initView.
        setContentView(savedInstanceState);
        initDrawer();
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setEdgeTrackingEnabled(0);
        initView();
        //检查有无网络显示正常View否则显示断网View
        if (!NetworkMyUtil.getInstance(mContext).isHaveNetWork() && openNetworkView) {
            changeContentView(false);
        } else {
            initData();
        }


        setRequestedOrientation(screenDefaultDirection);//强制为竖屏


    }

    /**
     * The back image calls finish() directly rather than the overridable onKeyDown() hook, so a
     * subclass override of that hook does not affect taps on this button.
     */
    private void initToolbar() {
        mCustomToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mCustomToolbar.setToolbarDefaultColor(getResources().getColor(R.color.color_303030));
        mCustomToolbar.getToolbarRightText().setTextColor(getResources().getColor(R.color.color_303030));
        returnImage.setImageResource(R.mipmap.icon_white_back);
        returnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The layout is inflated against mContentLayoutView with attachToRoot false, so it gets that
     * parent's layout params; adding it at index 0 draws it beneath any children the shell already
     * put in that container.
     */
    @Override
    public void setContentView(int layoutResID) {
        // 将你的布局添加到 mContentLayout 上
        mContentView = (((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(layoutResID, mContentLayoutView, false));
        mContentLayoutView.addView(mContentView, 0);
        // Binding runs after addView so the subclass's views are in the window when ButterKnife
        // looks them up.
        ButterKnife.bind(this);
        // Each call adds another code 103 subscription; addSubscription files it under this
        // activity, and onDestroy calls RxBus unSubscribe with the same activity.
        addSubscription(103, new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                Log.i("TAG", "======================显示toke=============");
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added on every resume while the flag is true, but it is removed only
        // once, in onDestroy.
        if (isAddConnectListener) {
            EMClient.getInstance().addConnectionListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().removeConnectionListener(this);
        RxBus.getInstance().unSubscribe(this);
        FixMemLeak.fixLeak(this);
    }

    /**
     * Exactly one of the two views is visible: true shows the content and hides the offline view,
     * and false does the reverse.
     */
    private void changeContentView(boolean isShowNormalView) {
        mContentLayoutView.setVisibility(isShowNormalView ? View.VISIBLE : View.GONE);
        brokenNetwork.setVisibility(isShowNormalView ? View.GONE : View.VISIBLE);
    }


    /**
     * 点击网络异常界面的处理
     */
    protected void clickBrokenNetwork() {
        // Checks the network again on each tap; only when a network is present does it show the
        // content and run the initData call that onCreate skipped.
        boolean frag = NetworkMyUtil.getInstance(mContext).isHaveNetWork();
        if (!frag) {
            ToastUtils.shortToast("请检查网络连接");
        } else {
            changeContentView(frag);
            initData();
        }
    }

    /**
     * Rxbus 注册事件
     * code 编码信息
     * consumer2 事件处理
     */
    protected void addSubscription(int code, Consumer<RxBusBaseMessage> consumer2) {
        // Stream errors are only logged under TAG; the returned Disposable is stored against this
        // activity so it can be released along with the others in onDestroy.
        Disposable disposable = RxBus.getInstance().toObservable(code, RxBusBaseMessage.class, consumer2,
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "addSubscription  error" + throwable.toString());
                    }
                });
        RxBus.getInstance().addSubscription(this, disposable);
    }


    /**
     * Activity跳转
     *
     * @param intent
     */
    public void showActivity(Intent intent) {
        super.startActivity(intent);
    }


    /**
     * Activity跳转
     *
     * @param activity activity
     */
    public void showActivity(Class<?> activity) {
        // Builds an explicit intent that targets the given class within this app.
        Intent intent = new Intent();
        intent.setClass(this, activity);
        super.startActivity(intent);
    }

    /**
     * 带数据跳转
     *
     * @param activity
     * @param bundle
     */
    public void showActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        intent.putExtras(bundle);
        super.startActivity(intent);
    }

    /**
     * Activity跳转
     *
     * @param activity activity
     */
    public void showActivity(Class<?> activity, int code) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        // The code is the request code, and the started activity's result comes back with it in
        // onActivityResult.
        super.startActivityForResult(intent, code);
    }

    /**
     * 带数据跳转并且还要返回值
     *
     * @param activity  跳转的Activity
     * @param bundle    跳转时需要携带的Bundle
     * @param resultDes 返回值的描述
     */
    public void showActivity(Class<?> activity, Bundle bundle, int resultDes) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        intent.putExtras(bundle);
        super.startActivityForResult(intent, resultDes);
    }

    /**
     * Activity获得Bundle传值Boolean
     *
     * @param key 名
     * @return
     */
    public Boolean getBundleValueBoolean(String key, boolean defaultBoolean) {
        // Returns the default when the key is null or empty or there are no extras; for example,
        // getBundleValueBoolean("flag", true) with no extras returns true.
        if (key == null || key.equals("") || getIntent().getExtras() == null) {
            return defaultBoolean;
        } else {
            return getIntent().getExtras().getBoolean(key, defaultBoolean);
        }
    }

    /**
     * 获取跳转传递过来的化串行化数据
     *
     * @param key
     * @return
     */
    public Object getBundleValueSerializable(String key) {
        if (key == null || key.equals("") || getIntent().getExtras() == null) {
            return null;
        } else {
            // Returns null when the key is absent, so the caller must check for null and cast the
            // value to the expected type.
            return getIntent().getExtras().getSerializable(key);
        }
    }

    /**
     * Activity获得Bundle传值String
     *
     * @param key 名
     * @return
     */
    public String getBundleValueString(String key) {
        // Bundle.getString with a default returns "" both for a missing key and for a null value,
        // so this method never returns null.
        if (key == null || key.equals("") || getIntent().getExtras() == null) {
            return "";
        } else {
            return getIntent().getExtras().getString(key, "");
        }
    }

    /**
     * Activity获得Bundle传值Int
     *
     * @param key 名
     * @return
     */
    public int getBundleValueInt(String key, int defaultInt) {
        Bundle bundle = getIntent().getExtras();
        if (key == null || key.equals("") || getIntent().getExtras() == null) {
            return defaultInt;
        } else {
            // Bundle.getInt returns defaultInt when the key is missing or holds a value of a
            // different type.
            return getIntent().getExtras().getInt(key, defaultInt);
        }
    }

    //不添加默认为显示
    public void setShowOfflineDialog(boolean showOfflineDialog) {
        this.showOfflineDialog = showOfflineDialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with repeat count 0, goes to the onKeyDown() hook; returning
        // true consumes the event, so the framework does not also handle it, while held-key
        // repeats fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onKeyDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 子类再次添加返回键时的处理
     */
    protected void onKeyDown() {
        // Default back handling; subclasses override this to intercept the hardware back key.
        finish();
    }

    /**
     * The login state comes from the shared-preferences flag and is read again on each call.
     */
    protected boolean isLogin() {
        return SharedPreferenceUtils.getInstance(mContext).getLogin();
    }

    protected String getUserId_2() {
        return "";
    }


    /**
     * Empty hook that onCreate calls after setContentView(Bundle) and before initView.
     */
    protected void initDrawer() {
    }

    protected void requestFulScreen() {
        // Defaults: fitsSystemWindows off, dark status bar icons, and no status bar tint.
        requestFulScreen(false, true, false);
    }

    /**
     * 请求全屏
     *
     * @param fitsSystemWindows 需要加上此属性来兼顾键盘 true:设置键盘上弹的高度为0  false:正常显示键盘
     * @param isLight           为ture时状态栏字体及图标为黑色,默认为白色
     * @param needColor         为true时状态栏着色,默认为false  状态栏默认采用透明色,颜色可修改
     */
    protected void requestFulScreen(boolean fitsSystemWindows, boolean isLight, boolean needColor) {
        allParentView.setFitsSystemWindows(fitsSystemWindows);
        StatusBarUtils.StatusBarLightMode(mContext, isLight);
        // Hiding the spacer view lets the content extend up under the status bar.
        mStatusBarHeight.setVisibility(View.GONE);
        StatusBarUtils.setColor(mContext, 0, 0, needColor);
    }

    /**
     * 展示信息复用对话框
     *
     * @param name
     */
    protected void showCenterHitDialog(String name, boolean isCanTouchCancel, SuccessLoginDialog.OnDialogCancelListener listener) {
        // A new dialog is created on each call, and the cancel listener is attached before it is
        // shown.
        SuccessLoginDialog successLoginDialog = new SuccessLoginDialog();
        successLoginDialog.setDialogCancelListener(listener);
        successLoginDialog.showDialog(getSupportFragmentManager(), name, getResources()
                .getDrawable(R.drawable.shape_242222_radius13), 0);
    }

    /**
     * 自动消失的对话框
     *
     * @param name
     */
    protected void showAutoAlertDialog(String name, boolean isCanTouchCancle, SimpleDialogFragment.DialogTimeOverBack back) {
        IvTvDialog simpleDialogFragment = new IvTvDialog();
        // Whether a touch outside the dialog cancels it comes from the parameter, and the back
        // callback is set before showing.
        simpleDialogFragment.setCancelable(isCanTouchCancle);
        simpleDialogFragment.setDialogTimeOverBack(back);
        simpleDialogFragment.showDialog(getSupportFragmentManager(), name);
    }


    /**
     * 旋转动画  线性插值器  无限加载
     */
    protected void rotateViewRepeat(View view) {
        // The view rotates about its own center (0.5 of its width and height) from 0 to 360
        // degrees every 2000 ms, at a constant speed because of the linear interpolator, and
        // repeats without end.
        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        view.startAnimation(rotateAnimation);
    }

    /**
     * 旋转动画
     */
    protected void rotateView(View view, float rotationDegree, AnimatorListenerAdapter listenerAdapter) {
        // rotation() animates to an absolute angle, not by an amount; calling it twice with 180
        // leaves the view at 180 degrees, not 360.
        view.animate().setDuration(700).setInterpolator(new AccelerateDecelerateInterpolator())
                .rotation(rotationDegree).setListener(listenerAdapter).start();
    }

    /**
     * EditText获取滚动状态
     */
    protected boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the content fits exactly; when content is shorter, say 200 px
        // of content in a 300 px view, the difference is -100, and with scrollY 0 the test below
        // (0 < -101) is also false.
        if (scrollDifference == 0) {
            return false;
        }
        // True if the text can scroll up (scrollY > 0) or down; for 500 px of content in 300 px,
        // the difference is 200, so scrollY 0 gives 0 < 199, which is true.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 关闭刷新 1，下拉刷新 2，加载更多
     */
    protected void closeRefresh(int loadWay, SmartRefreshLayout refreshLayout) {
        // A null layout is ignored, so callers can pass a view that was never bound.
        if (refreshLayout == null) {
            return;
        }
        if (loadWay == LOAD_WAY_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 刷新列表数据时确认状态
     */
    protected void showOrHideListEmptyView(View emptyView, List list) {
        if (emptyView == null) {
            return;
        }
        // A null list hides the empty view just as a non-empty list does; only a non-null list
        // with zero items shows it.
        if (list == null || list.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

//-------------------------------------------- 兼容键盘弹起缩小 ---------------------------------------------------
    private boolean mIsSoftKeyboardShowing = false;
    //记录键盘是否开启
    private boolean isOpenKeyboarded;
    //记录遮盖布局是否弹起
    private boolean isPopBottomLayout;

    /**
     * Exposed so it can be added to a ViewTreeObserver; each global layout pass measures the
     * keyboard again through onGlobalLayoutMethodTwo.
     */
    protected ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            onGlobalLayoutMethodTwo();
        }
    };

    private float topViewEndHeight;

    private void onGlobalLayoutMethodTwo() {
        int screenHeight = ScreenSizeUtils.getInstance(this).getScreenHeight();
        Rect rect = new Rect();
        //获取当前页面窗口的显示范围
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard height is the screen height minus the visible frame height; with a 1920 px
        // screen and a visible frame from 0 to 1100, it is 820.
        int keyboardHeight = screenHeight - (rect.bottom - rect.top);
        // The keyboard counts as shown above one third of the screen; 820 > 640, so the example
        // above counts as shown.
        boolean currentVisibility = keyboardHeight > screenHeight / 3;
        // The flag ends up equal to currentVisibility after this, whichever state it held before.
        if ((mIsSoftKeyboardShowing && !currentVisibility) || (!mIsSoftKeyboardShowing && currentVisibility)) {
            mIsSoftKeyboardShowing = currentVisibility;
        }
        // Called on every layout pass, not only when the keyboard state changes, so
        // implementations must tolerate repeated calls with the same state.
        changeViewPlace(mIsSoftKeyboardShowing, rect);
    }

    /**
     * Empty hook that receives the current keyboard state and the visible frame; subclasses
     * typically forward these to refreshPublishLayout.
     */
    protected void changeViewPlace(boolean currentVisibility, Rect rect) {
    }

    /**
     * Callback run when a height animation reaches its end; the refreshPublishLayout methods use
     * it to update the view state flags.
     */
    protected interface MyAnimListener {
        void onAnimationEnd();
    }

    /**
     * Runs as a small state machine across layout passes: the first pass with the keyboard up
     * expands the view, later passes while the keyboard stays up report showKeybordCallback
     * (possibly many times), and the first pass after it closes collapses the view once.
     */
    protected void refreshPublishLayout(View view_3_shadown_svg, Rect rect, KeybordListener keybordListener) {
        //监测键盘是否打开或关闭
        if (mIsSoftKeyboardShowing) {
            if (!isPopBottomLayout) {
                // The expansion height is the gap below the visible frame; with a 1920 px screen
                // and rect.bottom of 1100, endHeight is 820.
                endHeight = ScreenSizeUtils.getInstance(mContext).getScreenHeight() - rect.bottom;
                view_3_shadown_svg.setMinimumHeight(rect.bottom);
                // On API 21 and above the view is shown at once; below that it becomes visible
                // only when the animation ends.
                if (Build.VERSION.SDK_INT >= 21) {
                    view_3_shadown_svg.setVisibility(View.VISIBLE);
                }
                showPublishViewAnim(view_3_shadown_svg, 0, endHeight, new MyAnimListener() {
                    @Override
                    public void onAnimationEnd() {
                        view_3_shadown_svg.setVisibility(View.VISIBLE);
                        isPopBottomLayout = true;
                    }
                });
            } else {
                if (keybordListener != null) {
                    keybordListener.showKeybordCallback();
                }
                // This flag gates the collapse branch, so the view collapses only if the keyboard
                // was reported open on a pass after the expansion.
                isOpenKeyboarded = true;
            }
        } else {
            if (isOpenKeyboarded) {
                // Collapses from the stored endHeight back to 0; because endHeight is a shared
                // protected field, changing it between expansion and collapse changes the starting
                // point.
                showPublishViewAnim(view_3_shadown_svg, endHeight, 0, new MyAnimListener() {
                    @Override
                    public void onAnimationEnd() {
                        view_3_shadown_svg.setVisibility(View.GONE);
                        isPopBottomLayout = false;
                    }
                });
                if (keybordListener != null) {
                    keybordListener.closeKeybordCallback();
                }
                // Extra hook that runs after the close callback on each collapse.
                elseExtraOpe();
                isOpenKeyboarded = false;
            }
        }
    }

    protected void elseExtraOpe(){

    }

    //动画渐变显示隐藏
    protected void showPublishViewAnim(final View view_3_shadown_svg, float startHeight, float endHeight
            , final MyAnimListener listener) {
        try {
            // With a 1 ms duration the height change is effectively immediate; each frame sets the
            // view's minimum height to the current value and redraws it.
            final ValueAnimator anim = ValueAnimator.ofFloat(startHeight, endHeight);
            anim.setDuration(1);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedValue = (float) valueAnimator.getAnimatedValue();
                    view_3_shadown_svg.setMinimumHeight((int) animatedValue);
                    view_3_shadown_svg.invalidate();
                }
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (anim != null) {
                        anim.cancel();
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    }
                }
            });
            anim.start();
        } catch (Exception e) {
            // Exceptions are printed and swallowed; in that case the listener never runs, so
            // isPopBottomLayout keeps its old value.
            e.printStackTrace();
        }
    }

    //兼容可调整标题栏高度的调整(带透明度)
    protected void refreshPublishLayout(View view_1_alpha, View view_2_shadown_svg, LinearLayout ll_extra_options
            , Rect rect, float emptyHeight, KeybordListener keybordListener) {
        // Same as the seven-argument version with an extra title bar offset of 0.
        refreshPublishLayout(view_1_alpha, view_2_shadown_svg, ll_extra_options, rect, emptyHeight, 0, keybordListener);
    }

    //兼容可调整标题栏高度的调整(带透明度)
    protected void refreshPublishLayout(View view_1_alpha, View view_2_shadown_svg, LinearLayout ll_extra_options
            , Rect rect, float emptyHeight, int orgHeight, KeybordListener keybordListener) {
        //监测键盘是否打开或关闭
        if (mIsSoftKeyboardShowing) {
            if (!isPopBottomLayout) {
                // Subtracts the title bar offset, then the options bar height; for example, 1920 -
                // 1100 - 0 - 120 gives 700. getHeight reports the size from the last layout, so a
                // bar laid out for the first time here contributes 0.
                endHeight = ScreenSizeUtils.getInstance(this).getScreenHeight() - rect.bottom - orgHeight;
                if (ll_extra_options != null) {
                    ll_extra_options.setVisibility(View.VISIBLE);
                    endHeight -= ll_extra_options.getHeight();
                }
                topViewEndHeight = rect.bottom - emptyHeight - Lerist.getStatusBarHeight(this) - Lerist.dip2px(this, 27);
                view_2_shadown_svg.setMinimumHeight(rect.bottom);
                if (Build.VERSION.SDK_INT >= 21) {
                    view_2_shadown_svg.setVisibility(View.VISIBLE);
                }
                // Passing view_1_alpha also runs a fade from 0 to 1 on that view alongside the
                // height change.
                showPublishViewAnim(view_1_alpha, view_2_shadown_svg, 0, endHeight, new MyAnimListener() {
                    @Override
                    public void onAnimationEnd() {
                        if (view_1_alpha != null) {
                            view_1_alpha.setVisibility(View.VISIBLE);
                        }
                        view_2_shadown_svg.setVisibility(View.VISIBLE);
                        isPopBottomLayout = true;
                    }
                });
            } else {
                if (keybordListener != null) {
                    keybordListener.showKeybordCallback();
                }
                isOpenKeyboarded = true;
            }
        } else {
            if (isOpenKeyboarded) {
                // The alpha view is passed again, so it is faded from 0 to 1 during the collapse
                // as well and ends fully opaque.
                showPublishViewAnim(view_1_alpha, view_2_shadown_svg, endHeight, 0, new MyAnimListener() {
                    @Override
                    public void onAnimationEnd() {
                        view_2_shadown_svg.setVisibility(View.GONE);
                        isPopBottomLayout = false;
                    }
                });
                if (keybordListener != null) {
                    keybordListener.closeKeybordCallback();
                }
                elseExtraOpe();
                isOpenKeyboarded = false;
            }
        }
    }

    //动画渐变显示隐藏
    protected void showPublishViewAnim(final View view_1_alpha, final View view_3_shadown_svg, float startHeight, float endHeight
            , final MyAnimListener listener) {
        try {
            final ValueAnimator anim = ValueAnimator.ofFloat(startHeight, endHeight);
            anim.setDuration(1);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedValue = (float) valueAnimator.getAnimatedValue();
                    view_3_shadown_svg.setMinimumHeight((int) animatedValue);
                    view_3_shadown_svg.invalidate();
                }
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (anim != null) {
                        anim.cancel();
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    }
                }
            });
            anim.start();
            //是否显示首界面的透明度动画
            if (view_1_alpha != null) {
                // Runs only for a non-null view; its alpha goes from 0 to 1 over the same 1 ms,
                // independently of the height animator.
                final ValueAnimator alphaAnim = ValueAnimator.ofFloat(0, 1);
                alphaAnim.setDuration(1);
                alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float animatedValue = (float) alphaAnim.getAnimatedValue();
                        view_1_alpha.setAlpha(animatedValue);
                    }
                });
                alphaAnim.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showKeybordCallback can fire on every layout pass while the keyboard stays up after the
     * expansion; closeKeybordCallback fires once for each collapse.
     */
    public interface KeybordListener {
        void showKeybordCallback();

        void closeKeybordCallback();
    }

    /**
     * 当前连接到服务器
     */
    @Override
    public void onConnected() {
    }

    /**
     * 断开服务器的连接
     *
     * @param error 断开连接的错误码
     */
    @Override
    public void onDisconnected(final int error) {

        // Moves the handling onto the main thread, whatever thread EMClient delivered the callback
        // on.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Only the other-device case acts, and only while the client is disconnected; the
                // removed-account and network branches do nothing.
                if (error == EMError.USER_REMOVED) {
                    // 显示帐号已经被移除
                } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    // 显示帐号在其他设备登录
                    if (!EMClient.getInstance().isConnected()) {
                        //重登IM
                        handleLoginAnotherDevice();
                    }
                } else {
                    if (NetUtils.hasNetwork(BaseActivity.this)) {
                        //连接不到聊天服务器
                    } else {
                        //当前网络不可用，请检查网络设置
                    }
                }
            }

        });

    }

    /**
     * 帐号在其他设备登录情况下 重登IM
     */
    protected void handleLoginAnotherDevice() {
        // The IM user name is a fixed prefix plus the stored user id, and the same name and
        // password are used for both account creation and login.
        final String userId = preferenceUtils.getUserId();
        final String imUserName = "youtangke_" + userId;
        final String imPassWord = "IM_PASSWORD_PLACEHOLDER";
        // Both calls run on a new background thread because createAccount blocks; if creation
        // fails, the error is printed and login is still attempted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().createAccount(imUserName, imPassWord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                huanXixIMLogin("youtangke_" + userId, "IM_PASSWORD_PLACEHOLDER");
            }
        }).start();
    }

    /**
     * @Description 根据手机类型适配上边距
     */
    public void adaptiveTopRelativeLayout(Context mContext, View view) {
        // The layout params are replaced only when getPhoneType() returns 1; otherwise the view is
        // left unchanged.
        int phoneWindowsType = MyApplication.getMyApplicationInstance().getPhoneType();
        if (phoneWindowsType == 1) {//全面屏类型 适配全面屏
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The new wrap-content params discard the view's previous size and margins and set a
            // 24 dp top margin and a 15 dp bottom margin.
            layoutParams.setMargins(0, CommonUtil.dip2px(mContext, 24), 0, CommonUtil.dip2px(mContext, 15));
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * @Description 根据手机类型适配上边距
     */
    public void adaptiveTopLinearLayout(Context mContext, View view) {
        int phoneWindowsType = MyApplication.getMyApplicationInstance().getPhoneType();
        if (phoneWindowsType == 1) {//全面屏类型 适配全面屏
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, CommonUtil.dip2px(mContext, 24), 0, CommonUtil.dip2px(mContext, 15));
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * @Description 适配全面屏 标题栏高度
     */
    public void adaptiveTitleBar(CustomToolbar customToolbar) {
        int phoneWindowsType = MyApplication.getMyApplicationInstance().getPhoneType();
        if (phoneWindowsType == 1) {//全面屏类型 适配全面屏
            // The toolbar becomes 88 dp tall with 24 dp of top padding, leaving 64 dp for its
            // content; at a density of 3 that is 264 px tall with 72 px of padding.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , CommonUtil.dip2px(this, 88));
            customToolbar.setPadding(0, CommonUtil.dip2px(this, 24), 0, 0);
            customToolbar.setLayoutParams(layoutParams);
        }
    }



    /**
     * 登录聊天环信服务器
     */
    private void huanXixIMLogin(String userName, String password) {
        // Login is asynchronous; on success, groups and conversations are loaded into the client,
        // failure is only logged, and progress is ignored.
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                //登陆成功
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.i("TAG", "登录聊天服务器成功！");
            }

            @Override
            public void onError(int i, String s) {
                //登陆失败
                Log.d("main", "登录聊天服务器失败！");
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
