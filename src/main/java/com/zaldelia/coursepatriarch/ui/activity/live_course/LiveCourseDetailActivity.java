/*
 * Shows one live course and everything tied to it. The course comes either from the launching
 * bundle (a directory item) or from the parent live-detail request. refreshUI then sets up the
 * player, the chat-room join, the tab visibility, the price text, the cover image and the buy bar.
 * It decides each from the course bean, liveState (0 not started, 1 live, 2 ended) and isBuy. The
 * base class calls setContentView to read the bundle, then initView to build the helpers, the chat
 * module and the directory list, then initData to fetch or unpack the course. The buy button opens
 * order confirmation for paid courses and places a zero-amount order for free ones. Tapping a
 * directory item reopens this same activity with that item's bean.
 */
package com.zaldelia.coursepatriarch.ui.activity.live_course;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.MyEaseChatFragmentHelper;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseEmojBigExpressionDatas;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.presenter.EaseChatProductPresenter;
import com.littlejie.circleprogress.utils.CommentUtil;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.ConfirmOrderCourseListDatas;
import com.zaldelia.coursepatriarch.beans.LiveCourseDetailBean;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ScreenUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.WebViewHelper;
import com.zaldelia.coursepatriarch.module.chat_room.ChatRoomModule;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.activity.pay_result.PayResultActivity;
import com.zaldelia.coursepatriarch.ui.adapter.SimpleImageListAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SpecialDirectoryAdapter;
import com.zaldelia.coursepatriarch.utils.SharedPreferenceUtils;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.service.MyService;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//直播 课程
//特殊栏目 是否 显示 目录 有 后台 接口 确认 isSpecial 为准
public class LiveCourseDetailActivity extends BaseActivity implements SuperPlayerView.AudioVideoPlayListener, EMConnectionListener, EaseChatProductPresenter.EaseChatRowProductRowListener {

    /**
     * Outer container of the scrolling content; changeBottomPayBtnShowState swaps its layout
     * params to leave room for the buy bar, and landscape mode hides it entirely.
     */
    @BindView(R.id.activity_live_course_detail_coordinator_layout)
    CoordinatorLayout coordinatorLayout;//播放界面 外层
    @BindView(R.id.activity_live_course_detail_tag_text)
    AppCompatTextView tagText;
    @BindView(R.id.activity_live_course_detail_close_btn)
    ImageView closeBtn;
    @BindView(R.id.activity_live_course_detail_main_content_container)
    LinearLayout mainContentContainer;//返回按钮和播放 界面 的容器
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superPlayerView;
    @BindView(R.id.activity_live_course_detail_appointment_person_num_text)
    AppCompatTextView appointmentPersonNumText;
    @BindView(R.id.activity_live_course_detail_course_name_text)
    AppCompatTextView courseNameText;
    @BindView(R.id.activity_live_course_detail_special_column_directory_label)
    AppCompatTextView directoryLabelText;
    @BindView(R.id.activity_live_course_detail_special_column_directory_line)
    View directoryLine;
    @BindView(R.id.activity_live_course_detail_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.activity_live_course_detail_cover_img)
    ImageView foreshowCoverImg;
    @BindView(R.id.activity_live_course_detail_course_intro_label)
    AppCompatTextView courseIntroLabel;
    @BindView(R.id.activity_live_course_detail_course_intro_line)
    View introLine;
    @BindView(R.id.activity_live_course_detail_chat_label)
    AppCompatTextView chatLabel;
    @BindView(R.id.activity_live_course_detail_chat_line)
    View chatLine;
    @BindView(R.id.activity_live_course_detail_tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.activity_live_course_detail_webview)
    WebView detailWebView;
    @BindView(R.id.activity_live_course_detail_dectory_recycer_view)
    RecyclerView dectoryRecycerView;//直播课程 目录
    @BindView(R.id.message_list)
    EaseChatMessageList messageList;
    @BindView(R.id.activity_live_course_detail_chat_container)
    LinearLayout chatContainer;
    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;

    private WebViewHelper mWebViewHelper;
    //统一接口
    private HuRequest huRequest;
    private HtmlRequestUtils htmlRequestUtils;

    @BindView(R.id.activity_live_course_detail_course_intro_layout)
    RelativeLayout introLayout;
    @BindView(R.id.activity_live_course_detail_top_play_container)
    RelativeLayout topPlayContainer;
    @BindView(R.id.activity_live_course_detail_chat_layout)
    RelativeLayout chatLayout;
    @BindView(R.id.activity_live_course_detail_special_column_directory_layout)
    RelativeLayout directoryLayout;
    /**
     * Shown or hidden only through changeBottomPayBtnShowState, except in landscape, where
     * hideViews hides it directly.
     */
    @BindView(R.id.activity_live_course_detail_bottom_buy_container)
    LinearLayout bottomBuyContainer;//是否可购买
    @BindView(R.id.common_pay_bottom_pay_price_label)
    AppCompatTextView payPriceLabelText;//判断是否活动的标签
    @BindView(R.id.common_pay_bottom_pay_price_text)
    AppCompatTextView payPriceText;//价格

    /**
     * Set by bindPlayService; while it is still null, unbindPlayService has nothing to unbind and
     * returns early.
     */
    private ServiceConnection serviceConnection;
    /**
     * Binder from the playback service; it is released as soon as it arrives and then handed to
     * the player view.
     */
    private MyService.MyBinder myBinder;
    //课程id
    private String courseId;
    private int page = 1;
    //目录
    private List<MyStudyBean.DataBean> courseDatas = new ArrayList<>();

    private SpecialDirectoryAdapter specialDirectoryAdapter;
    //课程是否 是 特殊栏目
    private boolean isSpecial;
    /**
     * When true, initData takes the course from the bundle key "data" and sends no network
     * request.
     */
    private boolean isDirectoryData;//是否是从目录列表中传递过来的数据
    /**
     * The intent's own extras reused as the chat module's arguments: initChatRoomView adds
     * chatType 3 and initChatRoom later adds the room id under "userId".
     */
    private Bundle extras;
    private MyEaseChatFragmentHelper helper;
    private MyEaseEmojiconInfoProvider emojiconProvider;
    private ChatRoomModule chatRoomModule;
    /**
     * True while the player is in landscape (set in hideViews, cleared in showViews).
     */
    private boolean isHorizontalChanged;//是否是横屏了
    private List<String> dataBeans = new ArrayList<>();
    private SimpleImageListAdapter adapter;
    //自己所属课程数据
    private MyStudyBean.DataBean courseBean;
    //直播状态
    private int liveState = 0;
    //获取父端 从普通页面跳转过来的数据，判断是否需要购买的标志
    private boolean isNeedShowBuyBtn = true;

    /**
     * Runs before the views are bound, so every bundle flag is read here, where initView and
     * initData can already rely on it. Missing keys default to not special, buy button shown, and
     * not from the directory.
     */
    @Override
    public void setContentView(Bundle savedInstanceState) {
        courseId = getBundleValueString("courseId");
        isSpecial = getBundleValueBoolean("isSpecial", false);
        isNeedShowBuyBtn = getBundleValueBoolean("isNeedShowBuyBtn", true);
        isDirectoryData = getBundleValueBoolean("isDirectoryData", false);
        // Keeps the display awake for as long as this window is showing, so live playback is not
        // interrupted by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_course_detail_layout);
    }

    @Override
    public void initView() {
        // Creates the request and WebView helpers that later steps depend on. Then it wires the
        // chat module and the directory list before any course data exists, so the network
        // callback only has to fill them in.
        huRequest = new HuRequest();
        mWebViewHelper = new WebViewHelper(mContext, detailWebView);
        htmlRequestUtils = new HtmlRequestUtils(this);
        mCustomToolbar.setVisibility(View.GONE);
        initChatRoomView();
        initDectoryRecyclerView();
        Log.i("TAG", "=============isSpecial===============" + isSpecial);
        //目录页面跳转过来的，不显示目录列表
        if (isSpecial) {
            directoryLayout.setVisibility(View.VISIBLE);
        } else {
            //非专题课程不显示目录
            directoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the chat module with the input menu and message list but does not join a room;
     * joining waits for initChatRoom once the course bean is known.
     */
    private void initChatRoomView() {
        extras = getIntent().getExtras();
        extras.putInt("chatType", 3);
        //初始化 聊天室 模块
        chatRoomModule = new ChatRoomModule();
        helper = new MyEaseChatFragmentHelper();
        helper.setContext(this);
        helper.setCusstomRoom(true);
        helper.setLoginUserNmae(getLoginUserName());
        chatRoomModule.setChatFragmentHelper(helper);
        chatRoomModule.setInputMenu(inputMenu);
        chatRoomModule.setMessageList(messageList);
        chatRoomModule.initView(LiveCourseDetailActivity.this, LiveCourseDetailActivity.this);
    }

    /**
     * Joins the course's chat room, using the bean's chat room id as "userId" in the extras. An
     * empty id is sent when no bean exists. It is called only from refreshUI for a bought course
     * that has started.
     */
    private void initChatRoom() {
        extras.putString("userId", courseBean != null ? courseBean.getChatRoomId() : "");
        chatRoomModule.onActivityCreated(extras);
    }

    //获取登录用户名
    public String getLoginUserName() {
        // Falls back to an empty name when no login bean is stored, so the chat helper always
        // receives a non-null string.
        UserInfoBean.DataBean loginBean = SharedPreferenceUtils.getInstance(this).getLoginBean();
        return loginBean == null ? "" : loginBean.getName();
    }

    /**
     * Loads the course-intro page URL from HtmlRequestUtils, then injects the bean's intro once
     * that page finishes loading. A null bean leaves the WebView untouched.
     */
    private void initWebView(final MyStudyBean.DataBean data) {
        if (data == null) {
            return;
        }
        String courseIntro = htmlRequestUtils.getCourseIntro();
        mWebViewHelper.loadUrl(courseIntro);
        // The client is attached after loadUrl but still catches onPageFinished, so setData runs
        // only against the loaded page; each finished load injects the same intro again.
        detailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                setDetailToH5Page(data.getIntro());
            }
        });
    }

    private void setDetailToH5Page(final String content) {
        if (detailWebView == null) {
            return;
        }
        // Posted to the WebView's thread, so it is safe to call from the page-finished callback.
        // JSONObject.quote turns the text into a quoted, escaped JS string: an intro of say "hi"
        // becomes setData( "say \"hi\""). String.valueOf makes a null intro arrive as the text
        // null.
        detailWebView.post(new Runnable() {
            @Override
            public void run() {
                //内容转为 JS 字符串字面量，避免引号破坏脚本
                detailWebView.loadUrl("javascript:setData( " + JSONObject.quote(String.valueOf(content)) + ")");
            }
        });
    }

    /**
     * Builds the live-stream model from the bean: stream URL, cover as a placeholder that always
     * shows, auto-play, width equal to the screen width and a 220dp height. It also installs the
     * rotation callbacks that resize the player and hide or show the surrounding views.
     */
    private void initSuperPlayerView(MyStudyBean.DataBean data) {
        SuperPlayerModel model = new SuperPlayerModel();
        //视频地址
        model.videoURL = data.getLivePlayUrl();
        model.isVideo = true;
        model.placeholderImage = data.getCoverUrl();
        model.isAwayShowHolderImage = true;
        // While the course is live (state 1) the controller container is hidden; for other states
        // it is shown.
        if (data.getLiveState() == 1) {
            model.isShowControllerContainer = false;
        } else {
            model.isShowControllerContainer = true;
        }
        model.isAwayShowControllBar = false;
        //设置 适配宽高
        model.isNeedAdjust = false;
        model.isAutoPlay = true;
        model.title = data.getName();
        model.isLive = true;
        model.width = CommonUtil.getScreenWidthPixels(this);
        model.height = CommentUtil.dip2px(this, 220);
        superPlayerView.setPlayListener(this);
        superPlayerView.setPlayerViewCallback(new SuperPlayerView.PlayerViewCallback() {
            @Override
            public void hideViews() {
                // Landscape: hides the close button, the buy bar and the scrolling content, and
                // the chat input too while live. The player is then stretched to the full screen
                // height.
                isHorizontalChanged = true;
                closeBtn.setVisibility(View.GONE);
                bottomBuyContainer.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.GONE);
                if (liveState == 1) {
                    inputMenu.setVisibility(View.GONE);
                }
                //横屏
                int screenHeight = ScreenUtils.getScreenHeight(LiveCourseDetailActivity.this);
                // Height comes from ScreenUtils.getScreenHeight at the moment of rotation, with
                // the width matching the parent.
                RelativeLayout.LayoutParams superLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        screenHeight);
                superPlayerView.setLayoutParams(superLayoutParams);
            }

            @Override
            public void showViews() {
                // Portrait: restores the buy bar with the same rule refreshUI uses, showing it
                // only if buying is allowed and the course is not bought. It shows the chat input
                // again while live and sets the player back to the 220dp height used in the model.
                isHorizontalChanged = false;
                closeBtn.setVisibility(View.VISIBLE);
                if (isNeedShowBuyBtn) {
                    //判断是否已经购买了直播课程
                    if (courseBean != null && courseBean.getIsBuy() == 1) {
                        changeBottomPayBtnShowState(false);
                    } else {
                        changeBottomPayBtnShowState(true);
                    }
                } else {
                    changeBottomPayBtnShowState(false);
                }
                if (liveState == 1) {
                    inputMenu.setVisibility(View.VISIBLE);
                }
                coordinatorLayout.setVisibility(View.VISIBLE);
                //竖屏
                RelativeLayout.LayoutParams superLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        CommonUtil.dip2px(LiveCourseDetailActivity.this, 220));
                superPlayerView.setLayoutParams(superLayoutParams);
            }

            @Override
            public void onQuit(int playType) {
            }
        });
        //已购买或无需购买，且已登录时自动播放
        if (data != null && (data.getIsBuy() == 1 || !isNeedShowBuyBtn)) {
            // Without login the model is built and callbacks are set, but playback never starts;
            // the cover and buy bar set in refreshUI cover that case.
            if(preferenceUtils.getLogin()){
                superPlayerView.playWithMode(model);
            }
        }
    }

    /*===========================视频播放回调===========================*/
    @Override
    public void onClick(View v) {

    }

    /**
     * These AudioVideoPlayListener callbacks are required by the interface and intentionally do
     * nothing in this screen.
     */
    @Override
    public void startPlay(boolean isSuperPlayer) {
    }

    @Override
    public void pausePlay() {
    }

    @Override
    public void resumePlay() {
    }

    @Override
    public void playEnd() {
    }

    @Override
    public void updateProgress(String startText, String endText, double value, double max) {
    }

    @Override
    public void playResourceMode(boolean resourceMode) {
    }

    @Override
    public void updatePlayState(boolean playState) {
    }

    @Override
    public void startBindService() {
    }

    //修改 底部支付按钮 的显示状态
    private void changeBottomPayBtnShowState(boolean isShow) {
        // Showing the bar gives the content a 49dp bottom margin so the bar does not overlap it;
        // hiding the bar resets the margin to 0. Both branches rebuild the params from scratch
        // with MATCH_PARENT width and height.
        if (isShow) {
            LinearLayout.LayoutParams scrollViewparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            scrollViewparams.setMargins(0, 0, 0, CommonUtil.dip2px(this, 49));
            coordinatorLayout.setLayoutParams(scrollViewparams);
            bottomBuyContainer.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams scrollViewparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            scrollViewparams.setMargins(0, 0, 0, 0);
            coordinatorLayout.setLayoutParams(scrollViewparams);
            bottomBuyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Binds to the playback service, creating it if needed. refreshUI calls this on every refresh,
     * and each call replaces serviceConnection with a new one.
     */
    private void bindPlayService() {
        Intent intent = new Intent(this, MyService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The binder is released first and then passed to the player. If the player view
                // is already gone, the binder is only stored.
                myBinder = (MyService.MyBinder) iBinder;
                if (myBinder != null) {
                    myBinder.release();
                }
                if (superPlayerView != null) {
                    superPlayerView.setBinder(myBinder);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds the connection most recently stored in serviceConnection.
     */
    private void unbindPlayService() {
        if (serviceConnection == null) {
            return;
        }
        unbindService(serviceConnection);
    }

    /**
     * Directory list for special courses. The adapter starts on the empty courseDatas list, and
     * getParentLiveDetail later swaps in the server list through setNewData.
     */
    private void initDectoryRecyclerView() {
        specialDirectoryAdapter = new SpecialDirectoryAdapter(this, courseDatas);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        specialDirectoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Empty-list and null-item guards; position comes from the adapter, which shows
                // the same list that courseDatas points to after setNewData.
                if (courseDatas == null || courseDatas.size() <= 0) {
                    return;
                }
                final MyStudyBean.DataBean dataBean = courseDatas.get(position);
                if (dataBean == null) {
                    return;
                }
                // Opens a new instance of this screen for the tapped lesson. isDirectoryData true
                // makes it use the passed bean instead of a request. isNeedShowBuyBtn false hides
                // the buy bar and lets playback start without a purchase check, and isSpecial
                // false hides its own directory.
                Bundle bundle = new Bundle();
                bundle.putString("courseId", dataBean.getRecordId() + "");
                bundle.putBoolean("isSpecial", false);
                bundle.putBoolean("isNeedShowBuyBtn", false);
                bundle.putSerializable("data", dataBean);
                bundle.putBoolean("isDirectoryData", true);
                showActivity(LiveCourseDetailActivity.class, bundle);
            }
        });
        //嵌套在滚动布局中，关闭自身的嵌套滑动
        dectoryRecycerView.setNestedScrollingEnabled(false);
        dectoryRecycerView.setLayoutManager(manager);
        dectoryRecycerView.setAdapter(specialDirectoryAdapter);
    }

    @Override
    public void initData() {
        // Opened from a directory item: the bean comes in the bundle and no request is made.
        // liveState is read from that bean when one was passed.
        if (isDirectoryData) {
            courseBean = (MyStudyBean.DataBean) getBundleValueSerializable("data");
            if (courseBean != null) {
                liveState = courseBean.getLiveState();
            }
            // A bundle without "data" leaves courseBean null, and refreshUI then returns without
            // changing anything.
            refreshUI(courseBean, false);
        } else {
            getParentLiveDetail();
        }
    }

    /**
     * Handles taps on the three tabs, the close button and the bottom pay button.
     */
    @OnClick({R.id.activity_live_course_detail_course_intro_label,
            R.id.activity_live_course_detail_chat_layout,
            R.id.activity_live_course_detail_special_column_directory_label,
            R.id.activity_live_course_detail_close_btn,
            R.id.common_pay_bottom_pay_btn})
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            // Not logged in sends the user to login first. With no loaded course the tap is
            // ignored.
            case R.id.common_pay_bottom_pay_btn: {
                //未登录
                if (!preferenceUtils.getLogin()) {
                    showActivity(SecondLoginActivity.class);
                    return;
                }
                if (courseBean == null) return;
                // isFree 0 marks a paid course: it goes to order confirmation as a one-item list.
                // A free course instead places a zero-amount order directly through getAliPayInfo.
                if (courseBean.getIsFree() == 0) {
                    ConfirmOrderCourseListDatas datas = new ConfirmOrderCourseListDatas();
                    List<MyStudyBean.DataBean> list = new ArrayList<>();
                    list.add(courseBean);
                    datas.setList(list);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("datas", datas);
                    showActivity(ConfirmOrderActivity.class, bundle);
                } else {
                    getAliPayInfo();
                }
            }
            break;
            case R.id.activity_live_course_detail_close_btn:
                finish();
                break;
            case R.id.activity_live_course_detail_chat_layout: {
                // Chat tab: buyers see the chat and input highlighted under tab 0. Non-buyers get
                // the intro tab highlighted instead, and the chat stays hidden. The intro and
                // directory are hidden in both cases.
                if (courseBean.getIsBuy() == 1) {
                    changeTabSelectState(0);
                    chatContainer.setVisibility(View.VISIBLE);
                    inputMenu.setVisibility(View.VISIBLE);
                } else {
                    changeTabSelectState(1);
                    chatContainer.setVisibility(View.GONE);
                    inputMenu.setVisibility(View.GONE);
                }
                detailWebView.setVisibility(View.GONE);
                dectoryRecycerView.setVisibility(View.GONE);
            }
            break;
            case R.id.activity_live_course_detail_course_intro_label: {
                changeTabSelectState(1);
                chatContainer.setVisibility(View.GONE);
                inputMenu.setVisibility(View.GONE);
                detailWebView.setVisibility(View.VISIBLE);
                dectoryRecycerView.setVisibility(View.GONE);
            }
            break;
            case R.id.activity_live_course_detail_special_column_directory_label: {
                changeTabSelectState(2);
                chatContainer.setVisibility(View.GONE);
                inputMenu.setVisibility(View.GONE);
                detailWebView.setVisibility(View.GONE);
                dectoryRecycerView.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Tab layout contract: each ViewGroup child holds the underline at index 0 and an
     * AppCompatTextView label at index 1. index is the child position to highlight, and callers
     * pass 0 with chat, 1 with intro and 2 with directory. Children that are not ViewGroups are
     * skipped.
     */
    private void changeTabSelectState(int index) {
        int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = tabLayout.getChildAt(i);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                View lineView = group.getChildAt(0);
                AppCompatTextView labelText = (AppCompatTextView) group.getChildAt(1);
                if (index == i) {
                    lineView.setVisibility(View.VISIBLE);
                    labelText.setTextColor(resources.getColor(R.color.color_303030));
                } else {
                    lineView.setVisibility(View.GONE);
                    labelText.setTextColor(resources.getColor(R.color.color_808080));
                }
            }
        }
    }

    /**
     * Tears down in the order service binding, player reset, then chat module; the null checks
     * cover a screen destroyed before those were created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPlayService();
        if (superPlayerView != null) {
            superPlayerView.resetPlayer();
        }
        if (chatRoomModule != null) {
            chatRoomModule.onDestory();
        }
    }

    /**
     * 根据直播类型确定创建的 UI
     *
     * 0 未开播 1 正在直播 2 直播结束
     */
    private void initUIByPlayType() {
        // Sets the tab row and content for the current liveState. State 0 shows only the intro.
        // States 1 and 2 behave the same way: buyers start on the chat tab, and others see only
        // the intro. Any other liveState leaves the views as they are.
        if (liveState == 0) {
            //未开播
            //不显示直播页面
            chatLayout.setVisibility(View.GONE);
            introLayout.setVisibility(View.VISIBLE);
            chatContainer.setVisibility(View.GONE);
            inputMenu.setVisibility(View.GONE);
            detailWebView.setVisibility(View.VISIBLE);
            chatLabel.setVisibility(View.GONE);
            courseIntroLabel.setVisibility(View.VISIBLE);
            changeTabSelectState(1);
        } else if (liveState == 2) {
            //直播结束 直播详情
            introLayout.setVisibility(View.VISIBLE);
            // courseBean is dereferenced here without a check, so this runs only after refreshUI
            // has confirmed a non-null bean.
            if (courseBean.getIsBuy() == 1) {
                changeTabSelectState(0);
                chatLabel.setVisibility(View.VISIBLE);
                chatContainer.setVisibility(View.VISIBLE);
                inputMenu.setVisibility(View.VISIBLE);
                detailWebView.setVisibility(View.GONE);
                //已支付才能看 聊天
                chatLayout.setVisibility(View.VISIBLE);
            } else {
                changeTabSelectState(1);
                chatLabel.setVisibility(View.GONE);
                chatContainer.setVisibility(View.GONE);
                inputMenu.setVisibility(View.GONE);
                detailWebView.setVisibility(View.VISIBLE);
                //已支付才能看 聊天
                chatLayout.setVisibility(View.GONE);
            }
            courseIntroLabel.setVisibility(View.VISIBLE);
        } else if (liveState == 1) {
            //正在直播
            introLayout.setVisibility(View.VISIBLE);
            if (courseBean.getIsBuy() == 1) {
                changeTabSelectState(0);
                chatLabel.setVisibility(View.VISIBLE);
                chatContainer.setVisibility(View.VISIBLE);
                inputMenu.setVisibility(View.VISIBLE);
                detailWebView.setVisibility(View.GONE);
                //已支付才能看 聊天
                chatLayout.setVisibility(View.VISIBLE);
            } else {
                changeTabSelectState(1);
                chatLabel.setVisibility(View.GONE);
                chatContainer.setVisibility(View.GONE);
                inputMenu.setVisibility(View.GONE);
                detailWebView.setVisibility(View.VISIBLE);
                //已支付才能看 聊天
                chatLayout.setVisibility(View.GONE);
            }
            courseIntroLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The resume, pause and activity-result hooks are forwarded to the chat module so its message
     * list and input menu follow this screen's lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (chatRoomModule != null) {
            chatRoomModule.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (chatRoomModule != null) {
            chatRoomModule.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (chatRoomModule != null) {
            chatRoomModule.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back key goes to the chat module whenever it exists, which is always after initView; the
     * base handling runs only if it was never created.
     */
    @Override
    protected void onKeyDown() {
        if (chatRoomModule != null) {
            chatRoomModule.onBackPressed();
        } else {
            super.onKeyDown();
        }
    }

    //环信回调代码
    @Override
    public boolean isCanContinueAtPlayControl() {
        // Always lets the chat widgets keep playback controls active.
        return true;
    }

    @Override
    public void clickProductRow(String productInfo) {
    }

    /**
     * Emoji lookup for the chat: finds a code in the big-expression mapping and returns null when
     * the mapping is missing or empty. An unknown code also yields null from the map.
     */
    private class MyEaseEmojiconInfoProvider implements EaseUI.EaseEmojiconInfoProvider {

        @Override
        public EaseEmojicon getEmojiconInfo(String emojiconIdentityCode) {
            Map<String, Object> mapEmoji = getTextEmojiconMapping();
            if (mapEmoji == null || mapEmoji.size() <= 0) {
                return null;
            }
            return (EaseEmojicon) mapEmoji.get(emojiconIdentityCode);
        }

        @Override
        public Map<String, Object> getTextEmojiconMapping() {
            return EaseEmojBigExpressionDatas.getTextEmojiconMapping();
        }
    }

    /**
     * Fetches the course for the logged-in parent, sending empty strings when the user id or
     * course id is missing and isSpecial as 1 or 0. On success it fills courseBean, liveState and
     * the directory, then refreshes the UI.
     */
    private void getParentLiveDetail() {
        String loginId = preferenceUtils.getUserId();
        Map<String, Object> map = new HashMap<>();
        //父ID
        map.put("parentId", TextUtils.isEmpty(loginId) ? "" : loginId);
        //课程ID
        map.put("recordId", TextUtils.isEmpty(courseId) ? "" : courseId);
        //是否专题
        map.put("isSpecial", isSpecial ? 1 : 0);
        huRequest.getParentLiveDetail(map, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                LiveCourseDetailBean liveCourseDetailBean =
                        JSON.parseObject(s, LiveCourseDetailBean.class);
                if (liveCourseDetailBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                // Only code 200 is treated as success; any other code shows the server message as
                // a toast and leaves the screen unchanged.
                if (liveCourseDetailBean.getCode() == 200) {
                    LiveCourseDetailBean.SubDataBean data = liveCourseDetailBean.getData();
                    if (data != null) {
                        courseBean = data.getLiveSpecial();
                        if (courseBean != null) {
                            liveState = courseBean.getLiveState();
                        }
                        // The directory is shown only for a special course with at least one
                        // lesson; otherwise it is hidden, even though initView showed it for
                        // special courses.
                        courseDatas = data.getLiveCourse();
                        if (isSpecial && courseDatas != null && courseDatas.size() > 0) {
                            Log.i("TAG", "========================是佛显示=============");
                            directoryLayout.setVisibility(View.VISIBLE);
                            specialDirectoryAdapter.setNewData(courseDatas);
                        } else {
                            Log.i("TAG", "=============222===========是佛显示=============");
                            directoryLayout.setVisibility(View.GONE);
                        }
                    }
                    // Called even when data was null; refreshUI then returns at once because
                    // courseBean stays null.
                    refreshUI(courseBean, isSpecial);
                } else {
                    ToastUtils.longToast(liveCourseDetailBean.getMessage());
                }
            }
        });
    }

    /**
     * Applies one course bean to the whole screen; a null bean changes nothing. Each call rebuilds
     * the player, joins chat when allowed, rebinds the service, sets the price, sets the cover and
     * buy bar by login and purchase state, and reloads the intro page.
     */
    private void refreshUI(MyStudyBean.DataBean bean, boolean isSpecial) {
        if (bean == null) {
            return;
        }
        //预约
        String content = String.format(resources.getString(R.string.reservation_num_text), bean.getLookNum() + "");
        // The count text starts as the reservation count. A started course sets up the player and
        // switches to the viewer count when live or to the play count otherwise. For example,
        // liveState 2 with palyNum 35 formats the play-count string with "35".
        if (liveState != 0) {
            initSuperPlayerView(bean);
            //直播中 直播未结束
            if (liveState == 1) {
                content = String.format(resources.getString(R.string.look_num_text), bean.getLookNum() + "");
            } else {
                content = String.format(resources.getString(R.string.play_num_text), bean.getPalyNum() + "");
            }
            if (liveState != 0) {
                // Only buyers of a started course join the chat room.
                if (bean.getIsBuy() == 1) {
                    initChatRoom();
                }
            }
        }
        initUIByPlayType();
        bindPlayService();
        //显示价格
        String priceStr = bean.getOriginalPrice();
        if (bean.getIsFree() == 1) {
            //免费
            priceStr = "免费";
            payPriceLabelText.setVisibility(View.GONE);
        } else {
            if (bean.getIsActivity() == 1) {
                //是活动
                payPriceLabelText.setVisibility(View.VISIBLE);
                priceStr = bean.getActivityPrice();
            }
        }
        payPriceText.setText(TextUtils.isEmpty(priceStr) ? "免费" : priceStr);
        tagText.setText(bean.getTypeName());
        courseNameText.setText(bean.getName());
        appointmentPersonNumText.setText(content);
        Glide.with(this).load(bean.getCoverUrl()).into(foreshowCoverImg);
        // Logged in with buying allowed: the buy bar shows exactly when not bought, and the cover
        // hides only when bought and started. Logged in from the directory: teachType 2 hides the
        // cover, teachType 1 hides it only while live, and the bar is always hidden. Logged out:
        // cover and bar are both shown.
        if (preferenceUtils.getLogin()) {
            if (isNeedShowBuyBtn) {
                if (bean.getIsBuy() != 1 && (bean.getLiveState() == 0)) {
                    //封面图的显示问题 -- 没有购买 直播 未 开播 遮盖视频
                    foreshowCoverImg.setVisibility(View.VISIBLE);
                    changeBottomPayBtnShowState(true);
                } else {
                    //没有购买 遮盖视频
                    if (bean.getIsBuy() == 1) {
                        changeBottomPayBtnShowState(false);
                    } else {
                        changeBottomPayBtnShowState(true);
                    }
                    if (bean.getIsBuy() == 1 && bean.getLiveState() != 0) {
                        //购买了
                        //直播结束或正在直播中
                        foreshowCoverImg.setVisibility(View.GONE);
                    } else {
                        foreshowCoverImg.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A teachType other than 1 or 2 leaves the cover visibility as it was.
                if (bean.getTeachType() == 2) {
                    foreshowCoverImg.setVisibility(View.GONE);
                } else if (bean.getTeachType() == 1) {//直播
                    if (liveState != 1) {
                        //未开播 显示封面图
                        foreshowCoverImg.setVisibility(View.VISIBLE);
                    } else {
                        //开播
                        foreshowCoverImg.setVisibility(View.GONE);
                    }
                }
                changeBottomPayBtnShowState(false);
            }
        } else {
            //未登录
            foreshowCoverImg.setVisibility(View.VISIBLE);
            changeBottomPayBtnShowState(true);
        }
        initWebView(bean);
    }

    /**
     * Creates the order for a free course: liveType 2 for a special course and 1 otherwise, with
     * payMoney 0.0, payStyle 1 and priceType 1. The course id is sent as text and left empty with
     * no bean. The reply goes to handleResult.
     */
    private void getAliPayInfo() {
        String loginId = preferenceUtils.getUserId();
        Map map = new HashMap();
        map.put("userId", TextUtils.isEmpty(loginId) ? "" : loginId);
        map.put("liveType", isSpecial ? 2 : 1);
        map.put("liveId", courseBean == null ? "" : courseBean.getRecordId() + "");
        map.put("payMoney", "0.0");//支付的钱
        map.put("payStyle", "1");//1支付宝 2微信
        map.put("priceType", "1");//判断原价还是活动价 1原价 2活动价
        huRequest.getPayParentOrder(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String s) {
                handleResult(s);
            }
        });
    }

    /**
     * Reads fields with HtmlRequestUtils.getValueByKeyNew. Only a code of exactly "200" counts as
     * success; an empty or other code shows the message as a toast. On success it opens the pay
     * result screen marked as successful.
     */
    private void handleResult(String result) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils.longToast(resources.getString(R.string.get_data_fail));
            return;
        }
        String resultCode = HtmlRequestUtils.getValueByKeyNew(result, "code");
        String message = HtmlRequestUtils.getValueByKeyNew(result, "message");
        if (TextUtils.isEmpty(resultCode) || !resultCode.equals("200")) {
            //失败
            ToastUtils.longToast(message);
        } else {
            String data = HtmlRequestUtils.getValueByKeyNew(result, "data");
            // The order id is the "code" field nested inside "data"; if it is absent, an empty
            // string is passed.
            String orderId = HtmlRequestUtils.getValueByKeyNew(data, "code");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isPaySuccess", true);
            bundle.putString("orderId", TextUtils.isEmpty(orderId) ? "" : orderId);
            showActivity(PayResultActivity.class, bundle);
        }
    }

}
