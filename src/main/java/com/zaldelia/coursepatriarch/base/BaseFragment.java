/*
 * Base for the app's fragments: it inflates one shared frame per instance, lets a subclass fill
 * it, binds views with ButterKnife and then runs the subclass's initView and initData. When the
 * view is created again, it hands back the content built the first time instead of rebuilding it.
 * It keeps the host Activity from onAttach for starting and finishing activities, and it ties
 * RxBus subscriptions to the fragment so that onDestroy disposes of them. A keyboard check
 * compares the visible window frame with the screen height and reports through changeViewPlace,
 * and refreshPublishLayout uses that state with two flags to grow or shrink a masking view and to
 * call keyboard callbacks.
 */
package com.zaldelia.coursepatriarch.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.common.utils.ScreenSizeUtils;
import com.zaldelia.coursepatriarch.common.utils.rxbus.RxBus;
import com.zaldelia.coursepatriarch.common.utils.rxbus.RxBusBaseMessage;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.Lerist;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
* 描述： 所有的Fragment的基类<br>
*/
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    //上下拉刷新情况
    protected final static int LOAD_WAY_REFRESH = 1;
    protected final static int LOAD_WAY_LOADMORE = 2;

    /**
     * Uses the runtime class, so logs from a subclass named HomeFragment are tagged
     * "HomeFragment", not "BaseFragment".
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Null until onAttach runs; every navigation helper below dereferences it, so they may only be
     * called while the fragment is attached.
     */
    public Activity mContext;
    protected SharedPreferenceUtils preferenceUtils;
    private Unbinder unbinder;
    /**
     * Written only by the layout check below; the refreshPublishLayout overloads read it to decide
     * between expanding and collapsing.
     */
    private boolean mIsSoftKeyboardShowing;
    private float topViewEndHeight;//第一个蒙层的结束显示高度
    private boolean isPopBottomLayout;//是否全屏弹出
    /**
     * Set when the mask expands and reused as the start height when it collapses, so both
     * animations cover the same range.
     */
    private int endHeight;//蒙层的结束高度
    private boolean isOpenKeyboarded;//是否打开了键盘
    private FrameLayout mContentViewWithFragment;//里面替换一个布局

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        mContext = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView");
        // Inflated on every call, but on a repeat creation this base layout is dropped in favour
        // of the stored frame.
        View root = inflater.inflate(R.layout.fragment_base, container, false);
        // Runs only for the first view of this instance; the order matters: the subclass fills the
        // frame before ButterKnife binds, so its annotated views exist, and preferenceUtils is
        // ready before initView and initData use it.
        if (null == mContentViewWithFragment) {
            mContentViewWithFragment = root.findViewById(R.id.mContentViewWithFragment);
            setContentView(mContentViewWithFragment, savedInstanceState);
            // Binds the subclass's annotated fields against the whole inflated tree; the returned
            // Unbinder is released again in onDestroyView.
            unbinder = ButterKnife.bind(BaseFragment.this, root);
            //初始化控件
            preferenceUtils = SharedPreferenceUtils.getInstance(getContext());
            initView(root);
            //传递参数
            initData();
        } else {
            // The view is made again after onDestroyView: the first root, already filled and set
            // up, is handed back and its views are bound again.
            root = mContentViewWithFragment;
            unbinder = ButterKnife.bind(BaseFragment.this, root);
        }
        return root;
    }

    /**
     * Called once per instance, before binding and before initView; the subclass should inflate or
     * add its own layout into the given frame.
     */
    public abstract void setContentView(FrameLayout frameLayout, @Nullable Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "onViewCreated");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from unbinding is logged and not thrown, so the lifecycle carries on.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
            Log.e(TAG, "onDestroyView");
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        //取消订阅的事件
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /************************************************************
     ***********************  页面跳转相关 *************************
     *******************************************************************/
    public void finishActivity() {
        mContext.finish();
    }

    /**
     * 跳转页面并且关闭原页面
     */
    public void jumpActivity(Class<?> clazz) {
        // The new activity is started before the host finishes, so the host is still valid when
        // the intent is launched.
        showActivity(clazz);
        mContext.finish();
    }

    /**
     * 跳转页面并且关闭原页面
     */
    public void jumpActivity(Intent intent) {
        super.startActivity(intent);
        mContext.finish();
    }

    /**
     * 跳转页面并且关闭原页面
     */
    public void jumpActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(mContext, clazz);
        startActivity(intent);
        mContext.finish();
    }

    /**
     * 跳转页面
     */
    public void showActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * 不带参数跳转页面
     */
    public void showActivity(Class<?> clazz) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        super.startActivity(intent);
    }

    /**
     * 带参数跳转页面
     */
    public void showActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        intent.putExtras(bundle);
        super.startActivity(intent);
    }

    public void showActivity(Class<?> clazz, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult with the same requestCode.
        super.startActivityForResult(intent, requestCode);
    }

    //带有Bundle参数
    public void showActivity(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, clazz);
        intent.putExtras(bundle);
        super.startActivityForResult(intent, requestCode);
    }

    /************************************************************
     ***********************  RXBus订阅相关 *************************
     ******************************************************************/

    /**
     * 添加订阅的事件
     */
    protected void addSubscription(int code, Consumer<RxBusBaseMessage> getMesConsumer) {
        // Subscribes for messages of the given code; a failing stream only logs the error, and the
        // consumer passed in receives each message.
        Disposable mDisposable = RxBus.getInstance()
                .toObservable(code, RxBusBaseMessage.class,
                        getMesConsumer,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                //获取值失败后
                                Log.e(TAG, "addSubscription  error" + throwable.toString());
                            }
                        });
        //将其添加到订阅请求集合中
        RxBus.getInstance().addSubscription(this, mDisposable);
    }


    /**
     * 是否登录
     */
    protected boolean isLogin() {
        // Reads the stored login flag on each call, so a change saved elsewhere is seen at once.
        return SharedPreferenceUtils.getInstance(mContext).getLogin();
    }

    /**
     * Called once per instance, right after setContentView and binding, with the base root view.
     */
    public abstract void initView(View view);

    /**
     * Called once, straight after initView, so views are already bound when data setup starts.
     */
    public abstract void initData();

    protected void extraOpe(Bundle savedInstanceState) {
    }

    public void showOrHideCheckBoxOfItem(int pos) {

    }

    /**
     * 获取软键盘状态
     */
    protected ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            onGlobalLayoutMethodTwo();
        }
    };

    /**
     * Treats the keyboard as open when more than a third of the screen is hidden: with a
     * 1920-pixel screen and a visible frame from 72 to 1000, 1920 minus 928 leaves 992, which is
     * above 640, so it is open; with a frame from 72 to 1920 only 72 is hidden, so it is closed.
     * getActivity must not be null when this runs.
     */
    private void onGlobalLayoutMethodTwo() {
        int screenHeight = ScreenSizeUtils.getInstance(getActivity()).getScreenHeight();
        int heightDiff = screenHeight;
        Rect r = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        heightDiff -= (r.bottom - r.top);
        boolean isKeyboardShowing = heightDiff > (screenHeight / 3);

        // The condition is true exactly when the two values differ, so the net effect is that the
        // field always ends equal to isKeyboardShowing.
        if ((mIsSoftKeyboardShowing && !isKeyboardShowing) ||
                (!mIsSoftKeyboardShowing && isKeyboardShowing)) {
            mIsSoftKeyboardShowing = isKeyboardShowing;
        }

        // Called on every layout pass, not only when the state changes, so an override must
        // tolerate repeated calls with the same value.
        changeViewPlace(mIsSoftKeyboardShowing, r);
    }

    protected void changeViewPlace(boolean isKeyboardShowing, Rect r) {

    }


    /**
     * 刷新发布页面View的Layout
     */
    protected void refreshPublishLayout(final View view, final Rect r, final float topViewOldY, final KeybordListener keybordListener) {
        // The shorter overloads pass null for the missing top view and publish bar and 0 for
        // remainLength.
        refreshPublishLayout(null, view, null, r, topViewOldY, 0, keybordListener);
    }

    protected void refreshPublishLayout(final View topView, final View view, final Rect r, final float topViewOldY, final KeybordListener keybordListener) {
        refreshPublishLayout(topView, view, null, r, topViewOldY, 0, keybordListener);
    }

    protected void refreshPublishLayout(final View topView, final View view, LinearLayout rl_publish, final Rect r, final float topViewOldY, final KeybordListener myAnimListener) {
        refreshPublishLayout(topView, view, rl_publish, r, topViewOldY, 0, myAnimListener);
    }

    /**
     * Works in two steps per keyboard opening: the first call with the keyboard open expands the
     * bottom mask, and isPopBottomLayout becomes true only when that animation ends. The next open
     * call fires showKeybordCallback and sets isOpenKeyboarded. A closed call collapses the mask
     * only if isOpenKeyboarded is true, so if the keyboard closes before that second step, nothing
     * is undone.
     */
    protected void refreshPublishLayout(final View topMaskingView, final View bottomMaskingView, LinearLayout rl_publish,
                                        final Rect keybordRect, final float topViewOldY, int remainLength, KeybordListener keybordListener) {
        if (mIsSoftKeyboardShowing) {//软键盘弹出
            if (!isPopBottomLayout) {//不是全屏的状态--变为全屏状态
                // Space below the visible frame minus remainLength and the publish bar: for a 1920
                // screen, a frame bottom of 1000, remainLength 0 and a 120-pixel bar, endHeight is
                // 920, then 800.
                endHeight = ScreenSizeUtils.getInstance(getActivity()).getScreenHeight() - keybordRect.bottom - remainLength;
                if (null != rl_publish) {
                    rl_publish.setVisibility(View.VISIBLE);
                    endHeight -= rl_publish.getHeight();
                }
                topViewEndHeight = keybordRect.bottom - topViewOldY - Lerist.getStatusBarHeight(getContext()) - Lerist.dip2px(getContext(), 27);//蒙层的原始高度

                bottomMaskingView.setMinimumHeight(keybordRect.bottom);

                //API 21 及以上手动显示蒙层
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    bottomMaskingView.setVisibility(View.VISIBLE);
                }

                // isPopBottomLayout is set only in the end callback, so layout passes that arrive
                // before the animation ends recompute endHeight and start the expansion again.
                showPublishViewAnim(topMaskingView, bottomMaskingView, 0, endHeight, new MyAnimListener() {
                    @Override
                    public void onAnimationEnd() {
                        if (null != topMaskingView) {
                            topMaskingView.setVisibility(View.VISIBLE);
                        }
                        bottomMaskingView.setVisibility(View.VISIBLE);
                        isPopBottomLayout = true;
                    }
                });
            } else {//已经是全屏的状态--显示键盘
                if (null != keybordListener) {
                    keybordListener.showKeybordCallback();//显示键盘的回调
                }
                isOpenKeyboarded = true;
            }
        } else {
            // 只有本来是打开键盘了才需要隐藏布局
            if (isOpenKeyboarded) {
                // Animates from the stored endHeight back to 0; the masks are hidden and
                // isPopBottomLayout is cleared only when that animation ends, while the callbacks
                // below run immediately.
                showPublishViewAnim(topMaskingView, bottomMaskingView, endHeight, 0, new MyAnimListener() {
                    @Override
                    public void onAnimationEnd() {
                        if (null != topMaskingView) {
                            topMaskingView.setVisibility(View.GONE);
                        }
                        bottomMaskingView.setVisibility(View.GONE);
                        isPopBottomLayout = false;
                    }
                });
                if (null != keybordListener) {
                    keybordListener.closeKeybordCallback();//关闭键盘的回调
                }
                //还有其它页面的额外操作
                elseExtraOpe();
                // Cleared so later layout passes with the keyboard closed do nothing until it
                // opens again.
                isOpenKeyboarded = false;
            }
        }
    }

    /**
     * Hook run after closeKeybordCallback whenever the mask collapses; empty by default.
     */
    protected void elseExtraOpe() {

    }

    /**
     * 蒙层动画
     *
     * @param scaleChangeView ：缩放布局
     * @param heiChangeView   ：动画的时候需要变高的View
     * @param start           ：显示布局的开始高度
     * @param end             ：显示布局的需要高度
     * @param myAnimListener  ：动画结束回调
     */
    protected void showPublishViewAnim(final View scaleChangeView, final View heiChangeView, float start, float end, final BaseFragment.MyAnimListener myAnimListener) {
        // The height animator sets the minimum height of heiChangeView, so the view grows or
        // shrinks through layout. The optional alpha animator always runs from 0 to 1, even when
        // collapsing. Both last 1 ms, so the change is almost a jump, and any exception is printed
        // and swallowed.
        try {
            final ValueAnimator heightAnimator = ValueAnimator.ofFloat(start, end);
            heightAnimator.setDuration(1);
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float h = (Float) animation.getAnimatedValue();
                    heiChangeView.setMinimumHeight((int) h);
                    heiChangeView.invalidate();
                }
            });
            heightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (null != heightAnimator) {
                        heightAnimator.cancel();
                        if (null != myAnimListener) {
                            // The caller's callback runs only after the height animation ends, so
                            // visibility and flag changes made there follow the final height.
                            myAnimListener.onAnimationEnd();
                        }
                    }
                }
            });
            heightAnimator.start();

            if (null != scaleChangeView) {
                //背景动画
                final ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
                alphaAnimator.setDuration(1);
                alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Reads the alpha animator's own value; each frame moves the view's alpha
                        // from 0 towards fully opaque.
                        float p = (Float) alphaAnimator.getAnimatedValue();
                        scaleChangeView.setAlpha(p);
                    }
                });
                alphaAnimator.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //平移动画
    protected void viewTranslationYAnim(final View view, float start, float end, final MyAnimListener myAnimListener) {
        // Moves the view vertically from start to end over 700 ms, easing in and out, and calls
        // myAnimListener when it ends; any exception is printed and swallowed.
        try {
            final ValueAnimator heightAnimator = ValueAnimator.ofFloat(start, end);
            heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            heightAnimator.setDuration(700);
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float h = (Float) animation.getAnimatedValue();
                    view.setTranslationY(h);
                }
            });

            heightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (null != heightAnimator) {
                        heightAnimator.cancel();
                    }
                    if (null != myAnimListener) {
                        myAnimListener.onAnimationEnd();
                    }
                }
            });
            heightAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //动画监听
    public interface MyAnimListener {
        void onAnimationEnd();
    }

    //键盘收起和弹起的回调
    public interface KeybordListener {
        void closeKeybordCallback();

        void showKeybordCallback();
    }

    //取消收藏或者先喜欢操作
    public void cancelCollectOpe() {

    }
}
