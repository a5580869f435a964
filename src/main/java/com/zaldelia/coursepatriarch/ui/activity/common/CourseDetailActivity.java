/*
 * Shows one course's detail page: an audio or video player, the title and description, an HTML
 * intro in a WebView, a study-ranking strip and a paged comment list with a reply box.
 * setContentView reads the launch extras and picks the audio or video layout. initView wires the
 * views and the scroll listeners. initData requests the course detail, the ranking and the first
 * comment page, and a successful detail response drives refreshUI, which configures the player and
 * then loads the intro page. Playback progress comes back through the player's listener callbacks,
 * is mirrored into a bound play service and is posted on EventBus. Leaving by the back button or
 * the back key first posts the study time collected by the service, and only then finishes the
 * activity.
 */
package com.zaldelia.coursepatriarch.ui.activity.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.littlejie.circleprogress.utils.CommentUtil;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.CommentBean;
import com.zaldelia.coursepatriarch.beans.CourseCommentBean;
import com.zaldelia.coursepatriarch.beans.CourseDetailBean;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.beans.RankBean;
import com.zaldelia.coursepatriarch.beans.ShareInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ScreenUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.WebViewHelper;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.common.view.dialog.LoadingDialog;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.adapter.CourseCommentAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SimpleImageListAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.StudyStarListAdapter;
import com.zaldelia.coursepatriarch.utils.Base64Util;
import com.zaldelia.coursepatriarch.utils.ShareHelper;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;
import com.zaldelia.coursepatriarch.view.dialog.IvTvSimpleDialog;
import com.zaldelia.coursepatriarch.view.dialog.SharePopDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.bean.PlayInfoBean;
import com.tencent.liteav.demo.play.service.MyService;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 课程详情界面
 */
public class CourseDetailActivity extends BaseActivity implements BaseActivity.KeybordListener, SharePopDialog.SharePopDialogListener, ShareHelper.ShareResultListener, SuperPlayerView.AudioVideoPlayListener {
    @BindView(R.id.activity_course_detail_title_bar_layout)
    RelativeLayout titleBarLayout;
    @BindView(R.id.activity_course_detail_top_empty_layout)
    AppCompatTextView topEmptyLayout;
    /**
     * Found by id only in the audio layout's initView branch, so it stays null in video mode.
     */
    NestedScrollView rootScrollView;
    /**
     * Found only in video mode; the full-screen callbacks hide and restore it.
     */
    RelativeLayout mainContentContainer;
    /**
     * Found only in video mode, where initAppBarLayout attaches the offset listener that sets its
     * scroll behaviour.
     */
    AppBarLayout appBarLayout;
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superPlayerView;
    @BindView(R.id.activity_course_detail_webview)
    WebView detailWebView;
    @BindView(R.id.activity_course_detail_intro_bottom_line_layout)
    View introLineLayout;
    @BindView(R.id.activity_course_detail_comment_bottom_empty_layout)
    AppCompatTextView bottomEmptyLayout;
    @BindView(R.id.activity_course_detail_course_name_text)
    AppCompatTextView courseNameText;
    @BindView(R.id.activity_course_detail_course_intro_text)
    AppCompatTextView courseIntroText;
    @BindView(R.id.activity_course_detail_study_star_recycler_view)
    RecyclerView studyStarRecyclerView;
    @BindView(R.id.activity_course_detail_score_rule_hit)
    AppCompatTextView scoreRuleText;
    @BindView(R.id.activity_course_detail_bottom_comment_recycer_view)
    RecyclerView commentRecycerView;
    @BindView(R.id.activity_course_detail_bottom_comment_input_root_layout)
    LinearLayout commentInputLayout;
    @BindView(R.id.activity_course_detail_course_collect_btn)
    ImageView courseCollectBtn;
    @BindView(R.id.activity_course_detail_course_collect_text)
    AppCompatTextView collectText;
    @BindView(R.id.activity_course_detail_root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.activity_course_detail_course_star_layout)
    LinearLayout courseStarLayout;
    @BindView(R.id.activity_course_detail_update_time_text)
    AppCompatTextView updateTimeText;
    @BindView(R.id.activity_course_detail_relation_text)
    AppCompatTextView relationText;
    @BindView(R.id.activity_course_detail_course_comment_line)
    View courseCommentLine;
    @BindView(R.id.activity_course_detail_course_comment_label)
    AppCompatTextView courseCommentText;
    @BindView(R.id.activity_course_detail_course_intro_line)
    View courseIntroLine;
    @BindView(R.id.activity_course_detail_course_intro_label)
    AppCompatTextView courseIntroLabel;
    @BindView(R.id.activity_course_detail_virtual_course_comment_layout)
    RelativeLayout virtualCommentTabLayout;
    @BindView(R.id.activity_course_detail_course_comment_layout)
    RelativeLayout commentTab;
    @BindView(R.id.activity_course_detail_virtual_layout)
    LinearLayout virtualLayout;
    @BindView(R.id.activity_course_detail_virtual_course_intro_layout)
    RelativeLayout virtualIntroTabLayout;
    /**
     * Found only in the audio branch of initView, which is why refreshUI checks it for null before
     * setting the title.
     */
    AppCompatTextView floatCourseNameText;
    @BindView(R.id.activity_course_detail_course_intro_layout)
    RelativeLayout introTabLayout;
    @BindView(R.id.activity_course_detail_tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.activity_course_detail_intro_layout)
    LinearLayout introLayout;
    @BindView(R.id.activity_course_detail_bottom_comment_layout)
    RelativeLayout commentLayout;
    @BindView(R.id.activity_course_detail_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.activity_course_detail_cover_img)
    ImageView floatCoverImg;
    @BindView(R.id.activity_course_detail_adver_img)
    ImageView adverImg;
    @BindView(R.id.activity_course_detail_comment_bottom_input_edit)
    CustomEditText commentEdit;
    @BindView(R.id.activity_course_detail_course_intro_expand_btn)
    AppCompatTextView introExpanBtn;
    @BindView(R.id.activity_course_detail_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_course_detail_play_view_container)
    RelativeLayout playViewContainer;
    @BindView(R.id.activity_course_detail_organization_text)
    AppCompatTextView organizationText;
    @BindView(R.id.activity_course_detail_video_collect_layout)
    LinearLayout collectLayout;
    @BindView(R.id.activity_course_detail_organization_layout)
    LinearLayout organizationLayout;
    /**
     * Looked up again on every scroll event rather than once in initView.
     */
    LinearLayout audioPlayLayout;
    /**
     * This field and the next two are found only in audio mode. In video mode they stay null, and
     * updatePlayState and updateProgress check for that.
     */
    ImageView floatPlayCoverImg;
    ImageView floatCoursePlayBtn;
    AppCompatTextView floatCourseTimeText;
    /**
     * Read from the extras with a default of 1. A value of 3 sends isSpecial 1 or state "1" in
     * every request, and any other value sends 0 or "2".
     */
    private int courseType;
    /**
     * Defaults to true, so a launch without the extra opens the audio layout.
     */
    private boolean isAudio;
    private SimpleImageListAdapter adapter;
    /**
     * The same list instance is handed to starListAdapter and refilled in place by
     * getStudyStartList.
     */
    private List<RankBean.DataBean> rankBeanList = new ArrayList<>();
    private List<String> dataBeans = new ArrayList<>();
    private StudyStarListAdapter starListAdapter;
    private CourseCommentAdapter courseCommentAdapter;
    /**
     * Shared with courseCommentAdapter: refresh loads clear it, and every successful page is
     * appended to it.
     */
    private List<CommentBean.DataBean> courseCommentDatas = new ArrayList<>();
    private HuRequest huRequest;
    private String courseId;//课程id
    private String mechanismId;//机构id
    /**
     * Set while the player is in full screen. Both changeViewPlace and the app bar's scroll flags
     * check it.
     */
    private boolean isHorizontalChanged;//是否横屏
    /**
     * Captured in initCommentLayout and passed to refreshPublishLayout when the keyboard moves the
     * layout.
     */
    private float firstHeight;//底部输入框底部距离底部长度
    private boolean isExpandIntro;//是否展开课程介绍
    /**
     * One-based comment page. Load-more increments it before the request, and handlePageValue
     * winds it back when that request fails.
     */
    private int page = 1;//分页
    private int studyStartPage = 1;
    private boolean isShowCommentTab;//是否展示评论tab
    private ShareHelper shareHelper;//分享类
    /**
     * Null until the detail request succeeds, so the handlers for share, advert, intro expand and
     * collect all work around a null value.
     */
    private MyStudyBean.DataBean courseBean;
    private boolean isCollect;
    private WebViewHelper mWebViewHelper;
    /**
     * Zero means a top-level comment. setCommentId sets it when the user replies to a comment, and
     * a successful send resets it to 0.
     */
    private long commentId;//评论id
    private HtmlRequestUtils htmlRequestUtils;
    /**
     * Total course length as reported by updateProgress. addStudyCourse divides it by 1000 before
     * using it as the progress denominator.
     */
    private double courseDuration;
    private double currentStudyDuration;
    private boolean isCourseOverdue;//课程是否过期
    /**
     * Set while the study-time request is in flight, so a second back press shows a toast instead
     * of sending the request again.
     */
    private boolean isSavingStudyProgress;//是否在保存
    /**
     * Start position passed in the extras as "m:ss" or "h:mm:ss". kaiJin parses it and seeks to
     * that point.
     */
    private String videoTime;//音频开进操作
    /**
     * 1 is video and 2 is audio. onPause skips pausing in mode 2, and onDestroy releases the
     * player and service only in mode 1.
     */
    private int currentPlayModel;//当前播放模式
    private SuperPlayerModel model;
    /**
     * True between onResume and onStop. getCourseScore does nothing when it is false.
     */
    private boolean isResume;
    /**
     * Stays null until the play service connects, and every use of it except in updateProgress and
     * relaseVideoService checks for null first.
     */
    private MyService.MyBinder myBinder;
    private ServiceConnection serviceConnection;
    private int currentPlayDuration;
    private boolean isCourseForeshow;//课程是否预过期
    private SharePopDialog sharePopDialog;
    /**
     * Remembers whether playback was running when a share began, so that shareResult can resume
     * it. Starts as true.
     */
    private boolean currentPlayState = true;

    /**
     * Reads the launch extras before any layout exists, because isAudio decides which layout is
     * inflated and so which views the later lookups can find.
     */
    @Override
    public void setContentView(Bundle savedInstanceState) {
        courseType = getBundleValueInt("courseType", 1);
        isAudio = getBundleValueBoolean("isAudio", true);
        courseId = getBundleValueString("courseId");
        mechanismId = getBundleValueString("mechanismId");
        isCourseOverdue = getBundleValueBoolean("isCourseOverdue", false);
        // Keeps the display on for as long as this window is shown, so it does not sleep during
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!isAudio) {
            setContentView(R.layout.activity_course_detail_video_layout);
        } else {
            setContentView(R.layout.activity_course_detail_audio_layout);
        }
    }

    /**
     * Runs after the layout is set. It creates the helpers, sets up the lists and refresh layout,
     * and then attaches a scroll listener that fits the chosen layout.
     */
    @Override
    public void initView() {
        isCourseForeshow = getBundleValueBoolean("isCourseForeshow", false);
        videoTime = getBundleValueString("action_video_time");
        huRequest = new HuRequest();
        mWebViewHelper = new WebViewHelper(mContext, detailWebView);
        htmlRequestUtils = new HtmlRequestUtils(this);
        shareHelper = new ShareHelper(this);
        requestFulScreen(false, true, true);
        mCustomToolbar.setVisibility(View.GONE);
        initStarRecyclerView();
        initCommentLayout();
        initRefreshLayout();
        // When the course is only previewed the comment tab is hidden, and initData also skips the
        // ranking request.
        if (isCourseForeshow) {
            commentTab.setVisibility(View.GONE);
        } else {
            commentTab.setVisibility(View.VISIBLE);
        }
        if (!isAudio) {
            currentPlayModel = 1;
            mainContentContainer = findViewById(R.id.activity_course_detail_video_bottom_main_content_container);
            appBarLayout = findViewById(R.id.activity_course_detail_app_bar_layout);
            initAppBarLayout();
            // Shows the floating copy of the tab row once the scroll passes the ranking, divider,
            // intro and advert blocks. For example, heights of 120, 1, 300 and 0 give 421, so a
            // scrollY of 422 shows the row.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    int startMoveHeight = courseStarLayout.getHeight() + introLineLayout.getHeight() + introLayout.getHeight() + adverImg.getHeight();
                    if (scrollView.getScrollY() > startMoveHeight) {
                        virtualLayout.setVisibility(View.VISIBLE);
                    } else {
                        virtualLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            currentPlayModel = 2;
            floatPlayCoverImg = findViewById(R.id.play_course_cover_img);
            floatCourseNameText = findViewById(R.id.float_course_name_text);
            floatCourseTimeText = findViewById(R.id.float_course_time_text);
            floatCoursePlayBtn = findViewById(R.id.float_course_paly_btn);
            // The float play button is routed to onClick instead of the annotated
            // handleClickEvent.
            floatCoursePlayBtn.setOnClickListener(this);

            rootScrollView = findViewById(R.id.activity_course_detail_root_scroll_view);
            rootScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    audioPlayLayout = findViewById(R.id.activity_course_detail_audio_float_play_layout);
                    // The mini player bar appears once the title bar and the player container have
                    // both scrolled out of view.
                    int titleBarLayoutHeight = titleBarLayout.getHeight() + playViewContainer.getHeight();
                    if (null == audioPlayLayout) {
                        return;
                    }
                    if (rootScrollView.getScrollY() > titleBarLayoutHeight) {
                        audioPlayLayout.setVisibility(View.VISIBLE);
                    } else {
                        audioPlayLayout.setVisibility(View.GONE);
                    }

                    // The threshold also counts virtualLayout's own height. For example, 120 + 1 +
                    // 300 + 250 (title bar and player) + 48 gives 719, so the floating tabs appear
                    // from scrollY 720.
                    int virtualStartMoveHeight = courseStarLayout.getHeight() + introLineLayout.getHeight() + introLayout.getHeight() + titleBarLayoutHeight + virtualLayout.getHeight();
                    if (rootScrollView.getScrollY() > virtualStartMoveHeight) {
                        virtualLayout.setVisibility(View.VISIBLE);
                    } else {
                        virtualLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Loads the intro page URL and, once that page has finished, pushes the course's intro text
     * into it through setDetailToH5Page.
     */
    private void initWebView(MyStudyBean.DataBean courseBean) {
        if (null == courseBean) {
            return;
        }
        String courseIntro = htmlRequestUtils.getCourseIntro();
        mWebViewHelper.loadUrl(courseIntro);
        detailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Uses the courseBean parameter captured by the closure, not the field of the same
                // name.
                setDetailToH5Page(courseBean.getIntro());
            }
        });
    }

    /**
     * Runs on every offset change and rewrites the first child's scroll flags. In full screen the
     * flags are cleared so the bar stops collapsing; otherwise the bar scrolls and collapses until
     * only its minimum height is left.
     */
    private void initAppBarLayout() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                View container = appBarLayout.getChildAt(0);
                AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) container.getLayoutParams();
                if (isHorizontalChanged) {
                    lp.setScrollFlags(0);
                } else {
                    lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                            | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    container.setLayoutParams(lp);
                }

            }
        });
    }

    /**
     * Horizontal ranking list. Nested scrolling is turned off so it does not take vertical scroll
     * from the outer scroll view.
     */
    private void initStarRecyclerView() {
        starListAdapter = new StudyStarListAdapter(this, rankBeanList);
        starListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Taps on ranking items do nothing.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        studyStarRecyclerView.setLayoutManager(manager);
        studyStarRecyclerView.setNestedScrollingEnabled(false);
        studyStarRecyclerView.setAdapter(starListAdapter);
    }

    /**
     * Builds the player model from the course data and decides whether playback starts on its own.
     * In audio mode the controls are always shown and switching is disabled. In video mode the
     * user may switch to audio only when the course has an audio URL.
     */
    private void initSuperPlayer(MyStudyBean.DataBean dataBean) {
        model = new SuperPlayerModel();
        // The placeholder uses the audio cover when one exists and falls back to the general
        // cover.
        if (!TextUtils.isEmpty(dataBean.getAudioImgUrl())) {
            model.placeholderImage = dataBean.getAudioImgUrl();
        } else {
            model.placeholderImage = dataBean.getCoverUrl();
        }

        if (isAudio) {
            model.videoURL = dataBean.getAudioUrl();
            model.isVideo = false;
            model.isAwayShowControllBar = true;
            model.isCanChange = false;
        } else {
            model.videoURL = dataBean.getVideoUrl();
            model.isVideo = true;
            model.isAwayShowControllBar = false;
            if (TextUtils.isEmpty(dataBean.getAudioUrl())) {
                model.isCanChange = false;
            } else {
                model.isCanChange = true;
            }
        }
        model.isAwayShowHolderImage = true;
        model.isShowControllerContainer = true;
        model.isNeedAdjust = false;
        model.isLive = false;
        model.title = dataBean.getTitle();

        superPlayerView.getPlayState();
        superPlayerView.getPlayMode();

        // The portrait player is the full screen width and 220dp high, the same height showViews
        // restores.
        model.width = CommonUtil.getScreenWidthPixels(this);
        model.height = CommentUtil.dip2px(this, 220);
        superPlayerView.setPlayListener(this);

        // The portrait screen width is kept as the player height used when hideViews goes full
        // screen.
        final int screenHeight = ScreenUtils.getScreenWidth(this);
        superPlayerView.setPlayerViewCallback(new SuperPlayerView.PlayerViewCallback() {
            @Override
            public void hideViews() {
                // Entering full screen: hides everything except the player and stretches it to
                // screenHeight.
                isHorizontalChanged = true;
                titleBarLayout.setVisibility(View.GONE);
                mainContentContainer.setVisibility(View.GONE);
                commentInputLayout.setVisibility(View.GONE);
                requestFulScreen(false, true, true);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight);
                superPlayerView.setLayoutParams(params);
            }

            // Leaving full screen: restores the page and the 220dp player height. The comment
            // input comes back only if the comment tab has been opened.
            @Override
            public void showViews() {
                requestFulScreen(false, true, true);
                isHorizontalChanged = false;
                titleBarLayout.setVisibility(View.VISIBLE);
                mainContentContainer.setVisibility(View.VISIBLE);
                if (isShowCommentTab) {
                    commentInputLayout.setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(CourseDetailActivity.this, 220));
                superPlayerView.setLayoutParams(params);
            }

            @Override
            public void onQuit(int state) {

            }
        });
        // Autoplay happens for a logged-out user on a course whose type is not 1, or for a
        // logged-in user when the course is neither previewed nor overdue. For example, a
        // logged-in user on an overdue course gets no autoplay, and refreshUI shows the cover
        // image instead.
        if ((!preferenceUtils.getLogin() && courseType != 1) ||
                (preferenceUtils.getLogin() && !(isCourseForeshow || isCourseOverdue))) {
            superPlayerView.playWithMode(model);
        }

    }

    /**
     * A pull-to-refresh only resets the page counter and closes the header. Load-more requests the
     * next comment page and closes the footer at once; closeRefreshOrLoad closes it again when the
     * response arrives.
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getCommentApiList(page, LOAD_WAY_LOADMORE);
                refreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * Binds the play service at most once: the guard skips the call if a connection already exists
     * or a binder is already held. Binding is started by the player through startBindService.
     */
    private void bindPlayService() {
        if (null == serviceConnection && null == myBinder) {
            Intent intent = new Intent(this, MyService.class);
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // When the binder arrives it is stored, its counters are reset and it is
                    // handed to the player through relaseVideoService.
                    myBinder = (MyService.MyBinder) service;
                    relaseVideoService();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 初始化评论布局
     */
    private void initCommentLayout() {
        String userId = preferenceUtils.getUserId();
        courseCommentAdapter = new CourseCommentAdapter(this, this, "" + userId, courseCommentDatas);
        courseCommentAdapter.setShowExpandBtn(true);
        courseCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        commentRecycerView.setAdapter(courseCommentAdapter);
        commentRecycerView.setNestedScrollingEnabled(false);
        commentRecycerView.setLayoutManager(new LinearLayoutManager(this));
        // 20dp of padding on the left and 4dp on the right.
        commentRecycerView.setPadding(CommonUtil.dip2px(this, 20), 0, CommonUtil.dip2px(this, 4), 0);
        // Registers the inherited global-layout listener on the root layout. It runs alongside the
        // keyboard callbacks defined below.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        firstHeight = commentInputLayout.getHeight();
    }

    /**
     * Fills the page from a successful detail response. It sets up the player first, then the
     * cover, the text fields, the collect state, the organization row and the advert, and it loads
     * the intro WebView last.
     */
    private void refreshUI(MyStudyBean.DataBean dataBean) {
        if (null == dataBean) {
            return;
        }

        initSuperPlayer(dataBean);
        // The static cover is loaded only when the player may not autoplay for this user. It stays
        // hidden for logged-out users on courses whose type is not 1, which initSuperPlayer
        // autoplays.
        if (!preferenceUtils.getLogin() || isCourseOverdue || isCourseForeshow) {
            String coverUrl = dataBean.getCoverUrl();
            if (isAudio && !TextUtils.isEmpty(dataBean.getAudioImgUrl())) {
                coverUrl = dataBean.getAudioImgUrl();
            }
            Glide.with(mContext).load(coverUrl).into(floatCoverImg);
            if (!preferenceUtils.getLogin() && courseType != 1) {
                floatCoverImg.setVisibility(View.GONE);
            }else{
                floatCoverImg.setVisibility(View.VISIBLE);
            }
        }


        // The audio layout's mini player shows the audio cover, or the general cover as a
        // fallback, with 6dp rounded corners on all four sides.
        if (isAudio) {
            Log.i("TAG", "=========================封面=================" + dataBean.getCoverUrl());
            RequestOptions options = new RequestOptions();
            options.transforms(new RoundedCornersTransformation(mContext, CommonUtil.dip2px(this, 6), 0,
                    RoundedCornersTransformation.CornerType.ALL));
            Glide.with(mContext).load(!TextUtils.isEmpty(dataBean.getAudioImgUrl())?dataBean.getAudioImgUrl():dataBean.getCoverUrl()).apply(options).into(floatPlayCoverImg);
            if (null != floatCourseNameText) {
                floatCourseNameText.setText(dataBean.getTitle());
            }
        }


        relationText.setText(dataBean.getTypeName());

        courseNameText.setText(dataBean.getTitle());

        // Keeps the current expanded or collapsed state, so a reload does not reset what the user
        // chose.
        changeCourseIntroContent(isExpandIntro, dataBean.getDescription());

        organizationText.setText(String.format(resources.getString(R.string.organization), dataBean.getMechanismName()));
        updateTimeText.setText(String.format(resources.getString(R.string.update_time), dataBean.getCreateTimeDesc()));

        // An isCollect of 1 means the course is already collected, so the button offers to cancel.
        if (1 == dataBean.getIsCollect()) {
            courseCollectBtn.setImageResource(R.mipmap.icon_sc2);
            collectText.setText(resources.getString(R.string.cancel_collect));
        } else {
            courseCollectBtn.setImageResource(R.mipmap.icon_wdsc);
            collectText.setText(resources.getString(R.string.collect));
        }
        // The organization row needs a logged-in user and a non-empty organization name. Here the
        // field courseBean holds the same object as dataBean, because getPackageCourseDetail
        // assigns it just before this call.
        if (!preferenceUtils.getLogin() || TextUtils.isEmpty(courseBean.getMechanismName())) {
            organizationLayout.setVisibility(View.GONE);
        } else {
            organizationLayout.setVisibility(View.VISIBLE);
        }
        //设置广告图片
        if (!TextUtils.isEmpty(dataBean.getAdvertisImgUrl())) {
            adverImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(dataBean.getAdvertisImgUrl()).into(adverImg);
        }
        if (isCourseForeshow) {
            collectLayout.setVisibility(View.GONE);
        } else {
            collectLayout.setVisibility(View.VISIBLE);
        }

        initWebView(dataBean);
    }

    /**
     * 修改课程内容
     *
     * @param isExpand 是否展开
     */
    private void changeCourseIntroContent(boolean isExpand, String intro) {
        // An empty or null intro leaves the text and the expand button as they are.
        if (TextUtils.isEmpty(intro)) {
            return;
        }
        float textViewLength = CommonUtil.getTextViewLength(courseIntroText, intro);
        int width = CommonUtil.getScreenWidthPixels(this) - introLayout.getPaddingLeft() - introLayout.getPaddingRight();
        int everyLineShowMaxCount = 0;
        boolean isNeedChangeLine = false;
        if (width > 0) {
            float v = textViewLength / width;
            double ceil = Math.ceil(v);
            // Marks the case where the last line is at least 88% full. For example, 3.9 lines
            // gives 4 - 3.9 = 0.1, and then the expanded text gets a trailing line break.
            if ((ceil - v) <= 0.12) {
                isNeedChangeLine = true;
            }
            everyLineShowMaxCount = (int) (intro.length() / v);
        }
        int maxTwoLine = everyLineShowMaxCount * 2 - 3;
        if (intro.length() > maxTwoLine && !isExpand) {
            String s = intro.substring(0, maxTwoLine);
            courseIntroText.setText(s + "...");
            introExpanBtn.setVisibility(View.VISIBLE);
        } else {
            // Expanded text that is longer than two lines keeps the button visible so it can
            // collapse again, while text that fits on two lines hides the button.
            if (intro.length() > maxTwoLine) {
                introExpanBtn.setVisibility(View.VISIBLE);
                if (isNeedChangeLine) {
                    intro = intro + "\n";
                }
            } else {
                introExpanBtn.setVisibility(View.GONE);
            }

            courseIntroText.setText(intro);
        }
    }

    /**
     * Sends the detail, ranking and first comment page requests one after another without waiting
     * for each other. For a previewed course the ranking block and its divider are hidden instead
     * of requested.
     */
    @Override
    public void initData() {
        getPackageCourseDetail();
        if (isCourseForeshow) {
            courseStarLayout.setVisibility(View.GONE);
            introLineLayout.setVisibility(View.GONE);
        } else {
            getStudyStartList();
        }
        getCommentApiList(page, LOAD_WAY_REFRESH);
    }

    /**
     * Handles only the audio mini player button, which pauses or resumes the on-screen player and,
     * when it is bound, the service player too.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.float_course_paly_btn:
                // A play state of 1 is treated as playing, so the tap pauses and shows the paused
                // icon.
                if (superPlayerView.getPlayState() == 1) {
                    floatCoursePlayBtn.setImageResource(R.mipmap.icon_green_pause);
                    superPlayerView.pausePlay();
                    if (null != myBinder) {
                        myBinder.pausePlay();
                    }
                } else {
                    floatCoursePlayBtn.setImageResource(R.mipmap.icon_on);
                    superPlayerView.resumePlay();
                    if (null != myBinder) {
                        myBinder.resumePlay();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Click handler bound to the listed views. Each case either opens a page, sends a request, or
     * switches between the intro and comment tabs.
     */
    @OnClick({R.id.activity_course_detail_back_btn, R.id.activity_course_detail_share_btn,
            R.id.activity_course_detail_look_more_btn, R.id.activity_course_detail_course_collect_btn,
            R.id.activity_course_detail_top_empty_layout, R.id.activity_course_detail_score_rule_hit,
            R.id.activity_course_detail_course_comment_label,
            R.id.activity_course_detail_virtual_course_comment_label,
            R.id.activity_course_detail_course_intro_label,
            R.id.activity_course_detail_virtual_course_intro_label,
            R.id.activity_course_detail_course_intro_expand_btn,
            R.id.activity_course_detail_adver_img,
            R.id.activity_course_detail_comment_bottom_sent_btn})
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_course_detail_comment_bottom_sent_btn:
                // Sending needs a login; logged-out users are sent to the login screen and the
                // text stays in the box.
                if (!preferenceUtils.getLogin()) {
                    showActivity(SecondLoginActivity.class);
                    return;
                }
                String content = commentEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.longToast(resources.getString(R.string.please_input_comment_content));
                    return;
                }
                // commentId is 0 for a top-level comment, or the id set by setCommentId for a
                // reply, and it is sent as text.
                sendCourseComment(content, "" + commentId);
                CommonUtil.hideSoftKeyboard(this);
                break;
            // Does nothing until the course detail has loaded, because the advert link comes from
            // courseBean.
            case R.id.activity_course_detail_adver_img:
                if (null == courseBean) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("WEB_PAGE_TYPE", 2);
                bundle.putString("WEB_PAGE_LINK", "" + courseBean.getLinkUrl());
                showActivity(CommonWebActivity.class, bundle);
                break;
            case R.id.activity_course_detail_course_intro_expand_btn:
                if (isExpandIntro) {
                    isExpandIntro = false;
                    introExpanBtn.setText(resources.getString(R.string.expand));
                } else {
                    isExpandIntro = true;
                    introExpanBtn.setText(resources.getString(R.string.fewer));
                }
                // Re-renders from courseBean's description. An empty string makes
                // changeCourseIntroContent return early.
                changeCourseIntroContent(isExpandIntro, null != courseBean ? courseBean.getDescription() : "");
                break;
            // The intro tab hides the comment list and input in both tab rows, shows the WebView
            // and turns off load-more, since the intro has no pages.
            case R.id.activity_course_detail_course_intro_label:
            case R.id.activity_course_detail_virtual_course_intro_label:
                commentLayout.setVisibility(View.GONE);
                commentInputLayout.setVisibility(View.GONE);
                changeTabSelectState(tabLayout, 0);
                changeTabSelectState(virtualLayout, 0);
                detailWebView.setVisibility(View.VISIBLE);
                setRefreshLayoutMargin(false);
                refreshLayout.setEnableLoadMore(false);
                break;
            // The comment tab marks comments as open, so that leaving full screen restores the
            // input, and it reloads from page 1.
            case R.id.activity_course_detail_course_comment_label:
            case R.id.activity_course_detail_virtual_course_comment_label:
                isShowCommentTab = true;
                commentLayout.setVisibility(View.VISIBLE);
                commentInputLayout.setVisibility(View.VISIBLE);
                changeTabSelectState(tabLayout, 1);
                changeTabSelectState(virtualLayout, 1);
                detailWebView.setVisibility(View.GONE);
                setRefreshLayoutMargin(true);
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getCommentApiList(1, LOAD_WAY_REFRESH);
                break;
            case R.id.activity_course_detail_score_rule_hit:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("WEB_PAGE_TYPE", 7);
                showActivity(CommonWebActivity.class, bundle1);
                break;
            // Tapping the empty area above the input closes the keyboard.
            case R.id.activity_course_detail_top_empty_layout:
                CommonUtil.hideSoftKeyboard(this);
                break;
            // Back posts the study time first, and addStudyCourse then finishes the activity.
            case R.id.activity_course_detail_back_btn:
                addStudyCourse(courseType);
                break;
            case R.id.activity_course_detail_share_btn:
                // Sharing starts with a request for share data. The dialog opens only after that
                // request succeeds.
                getShareData();
                break;
            case R.id.activity_course_detail_look_more_btn:
                Bundle bundle3 = new Bundle();
                bundle3.putString("courseId", TextUtils.isEmpty(courseId) ? "" : courseId);
                bundle3.putInt("courseType", courseType);
                showActivity(PatriarchRankActivity.class, bundle3);
                break;
            // Collecting needs a login. The current collect state is flipped only after the server
            // confirms.
            case R.id.activity_course_detail_course_collect_btn:
                if (!preferenceUtils.getLogin()) {
                    showActivity(SecondLoginActivity.class);
                    return;
                }
                collectCourse(courseBean, courseType);
                break;
        }
    }

    /**
     * Gives the refresh layout a 53dp bottom margin while the comment input bar is shown, and no
     * margin otherwise, by replacing its layout params outright.
     */
    private void setRefreshLayoutMargin(boolean isShowCommentInput) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, isShowCommentInput ? CommentUtil.dip2px(this, 53) : 0);
        refreshLayout.setLayoutParams(params);
    }

    /**
     * Each child of the row is expected to be a group with the underline view at index 0 and an
     * AppCompatTextView at index 1. Children that are not groups are skipped but still count
     * towards the index, so index 1 always means the second child.
     */
    private void changeTabSelectState(LinearLayout linearLayout, int index) {
        int childCount = linearLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = linearLayout.getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewGroup rootView = (ViewGroup) child;
                View underlineView = rootView.getChildAt(0);
                AppCompatTextView textView = (AppCompatTextView) rootView.getChildAt(1);
                if (index == i) {
                    underlineView.setVisibility(View.VISIBLE);
                    textView.setTextColor(resources.getColor(R.color.color_303030));
                } else {
                    underlineView.setVisibility(View.GONE);
                    textView.setTextColor(resources.getColor(R.color.color_808080));
                }
            }
        }
    }

    /**
     * Moves the input layout when the keyboard opens or closes, except in full screen, where the
     * comment input is hidden.
     */
    @Override
    protected void changeViewPlace(boolean isSoftShowing, Rect rect) {
        if (isHorizontalChanged) {
            return;
        }
        super.refreshPublishLayout(topEmptyLayout, bottomEmptyLayout, null, rect, firstHeight, this);
    }

    /**
     * On screens with a notch the root layout is scrolled up by 22dp while the keyboard is open,
     * and closeKeybordCallback scrolls it back to 0.
     */
    @Override
    public void showKeybordCallback() {
        if (((MyApplication) getApplication()).hasNotchInScreen(this)) {
            rootLayout.scrollTo(0, CommonUtil.dip2px(this, 22));
        }
    }

    @Override
    public void closeKeybordCallback() {
        if (((MyApplication) getApplication()).hasNotchInScreen(this)) {
            rootLayout.scrollTo(0, CommonUtil.dip2px(this, 0));
        }
    }

    /**
     * Asks the server for share content of type "2" with photoType "1" for this course title. The
     * share dialog opens only when the response code is 200.
     */
    private void getShareData() {
        if (null == courseBean) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("title", courseBean.getTitle());
        map.put("photoType", "1");
        huRequest.getShareData(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ShareInfoBean shareBean = JSON.parseObject(response, ShareInfoBean.class);
                if (null == shareBean) {
                    return;
                }
                if (shareBean.getCode() == 200) {
                    ShareInfoBean.DataBean data = shareBean.getData();
                    goShare(data);
                } else {
                    ToastUtils.longToast(shareBean.getMessage());
                }
            }
        });

    }

    /**
     * Appends the organization, course, user, isSpecial and appSourceType parameters to the
     * server's share URL, writing it back into data before the dialog opens. For example, a base
     * URL u with ids 5 and 9, user 7 and type 3 becomes
     * u?mechanismId=5&courseId=9&userId=7&isSpecial=1&appSourceType=1.
     */
    private void goShare(ShareInfoBean.DataBean data) {
        if (null == courseBean) {
            return;
        }
        String userId = preferenceUtils.getUserId();
        String url = data.getUrl() + "?" +
                "mechanismId=" + (TextUtils.isEmpty(mechanismId) ? "" : mechanismId) + "&" +
                "courseId=" + (TextUtils.isEmpty(courseId) ? "" : courseId)
                + "&" + "userId=" + (TextUtils.isEmpty(userId) ? "" : userId)
                + "&isSpecial=" + (courseType == 3 ? "1" : "0")
                + "&appSourceType=1";
        data.setUrl(url);
        sharePopDialog = new SharePopDialog(this, data, 0, this);
        sharePopDialog.show();
    }

    /**
     * Called by the player when it wants the play service; binding happens only once.
     */
    @Override
    public void startBindService() {
        bindPlayService();
    }

    /**
     * Keeps currentPlayModel in step when the player switches between video and audio, because
     * onPause and onDestroy branch on it.
     */
    @Override
    public void playResourceMode(boolean isVideo) {
        if(isVideo){
            currentPlayModel = 1;
        }else {
            currentPlayModel = 2;
        }
    }

    /**
     * On every start except the first, and only once the service is bound, it seeks to the passed
     * start time and restarts the service's timer.
     */
    @Override
    public void startPlay(boolean isFirstPlay) {
        if (null != myBinder && !isFirstPlay) {
            kaiJin();
            myBinder.startTimer();
        }
    }

    /**
     * Stops the service's play-time counter while playback is paused.
     */
    @Override
    public void pausePlay() {
        if (null == myBinder) {
            return;
        }
        myBinder.pauseCountTime();
    }

    /**
     * Receives progress ticks. It stores the durations, updates the audio time label, copies the
     * course's current state into the service's play info and posts it on EventBus as event 8
     * "REFRESH_PLAY_INFO", with the play mode as a string.
     */
    @Override
    public void updateProgress(String progressTime, String totalTime, double currentDuration, double courseTotalDuration) {
        currentStudyDuration = currentDuration;
        courseDuration = courseTotalDuration;
        if (isAudio && null != floatCourseTimeText) {
            floatCourseTimeText.setText(progressTime + "/" + totalTime);
        }

        // Depends on myBinder already being set by the service connection. A missing play info
        // object is created and stored in the service.
        PlayInfoBean playInfoBean = myBinder.getPlayInfoBean();
        if (null == playInfoBean) {
            playInfoBean = new PlayInfoBean();
            myBinder.setPlayInfoBean(playInfoBean);
        }
        playInfoBean.courseName = courseNameText.getText().toString();
        playInfoBean.coverImg = null != courseBean ? (TextUtils.isEmpty(courseBean.getAudioImgUrl())?courseBean.getCoverUrl():courseBean.getAudioImgUrl()) : "";
        playInfoBean.currentPosition = progressTime;
        playInfoBean.duration = totalTime;
        playInfoBean.courseType = courseType;
        // courseId must be numeric here; an empty id becomes 0.
        playInfoBean.courseId = TextUtils.isEmpty(courseId) ? 0 : Integer.parseInt(courseId);
        playInfoBean.currentStudyDuration = currentStudyDuration;
        playInfoBean.courseDuration = courseDuration;
        // Reads lectureWay from courseBean, which is only set once the detail request has
        // succeeded.
        playInfoBean.lectureWay = courseBean.getLectureWay();
        BaseEvent playInfoEvent = new BaseEvent<>(8, "REFRESH_PLAY_INFO", currentPlayModel + "", playInfoBean);
        EventBus.getDefault().post(playInfoEvent);
    }

    /**
     * Only the audio layout has this button, so in video mode the call returns at once.
     */
    @Override
    public void updatePlayState(boolean isPlaying) {
        if (null == floatCoursePlayBtn) {
            return;
        }
        if (isPlaying) {
            floatCoursePlayBtn.setImageResource(R.mipmap.icon_on);
        } else {
            floatCoursePlayBtn.setImageResource(R.mipmap.icon_green_pause);
        }

    }

    /**
     * When playback ends, a logged-in user's score is requested; getCourseScore checks the
     * remaining conditions.
     */
    @Override
    public void playEnd() {
        if (preferenceUtils.getLogin()) {
            getCourseScore();
        }
    }

    /**
     * Always lets the user keep using the play controls.
     */
    @Override
    public boolean isCanContinueAtPlayControl() {
        return true;
    }

    /**
     * 业务层获取课程详情
     */
    private void getPackageCourseDetail() {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", TextUtils.isEmpty(courseId) ? "" : courseId);
        map.put("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
        map.put("parentId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("isSpecial", courseType == 3 ? 1 : 0);
        huRequest.getPackageCourseDetail(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String response) {

                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                CourseDetailBean courseDetailBean = JSON.parseObject(response, CourseDetailBean.class);
                if (null == courseDetailBean) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (courseDetailBean.getCode() == 200) {
                    courseBean = courseDetailBean.getData();
                    refreshUI(courseBean);
                } else {
                    ToastUtils.longToast(courseDetailBean.getMessage());
                }
            }
        });
    }

    /**
     * 获取 课程评论|回复
     */
    private void getCommentApiList(int page, int loadWay) {
        String userId = preferenceUtils.getUserId();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("parentCourseId", TextUtils.isEmpty(courseId) ? "" : courseId);
        map.put("current", page);
        map.put("size", 20);
        map.put("type", "1");
        // state is "1" when courseType is 3 and "2" otherwise; the other request methods send the
        // same value.
        map.put("state", courseType == 3 ? "1" : "2");

        huRequest.getCommentApiList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    handlePageValue(loadWay);
                    return;
                }
                CommentBean commentBean = JSON.parseObject(response, CommentBean.class);
                if (null == commentBean) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    handlePageValue(loadWay);

                    return;
                }
                // loadWay 1 replaces the list and loadWay 2 appends to it. A successful load-more
                // with no items leaves the adapter untouched.
                if (commentBean.getCode() == 200) {
                    if (loadWay == LOAD_WAY_REFRESH) {
                        // The list is cleared before the new items are added, so a refresh that
                        // brings no items leaves the list empty.
                        if (null != courseCommentDatas && courseCommentDatas.size() > 0) {
                            courseCommentDatas.clear();
                            courseCommentAdapter.notifyDataSetChanged();
                        }
                    }
                    CommentBean.SubDataBean subDataBean = commentBean.getData();
                    if (null != subDataBean) {
                        List<CommentBean.DataBean> list = subDataBean.getList();
                        if (null != list && list.size() > 0) {
                            courseCommentDatas.addAll(list);
                            // Passes the same shared list back to the adapter after appending the
                            // new items to it.
                            courseCommentAdapter.setNewData(courseCommentDatas);
                        }
                    }
                } else {
                    ToastUtils.longToast(commentBean.getMessage());
                    handlePageValue(loadWay);
                }
                closeRefreshOrLoad();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handlePageValue(loadWay);
                closeRefreshOrLoad();
            }
        });
    }

    /**
     * 获取全量评论回复
     *
     * @param id
     */
    public void getAllComment(String id, CommentBean.DataBean dataBean, CourseCommentAdapter allCommentCommentAdapter, AppCompatTextView collapseBtn) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("id", TextUtils.isEmpty(id) ? "" : id);
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);

        huRequest.getCommentByIdApiList(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                CommentBean commentBean = JSON.parseObject(response, CommentBean.class);
                if (null == commentBean) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (commentBean.getCode() == 200) {
                    CommentBean.SubDataBean subDataBean = commentBean.getData();
                    List<CommentBean.DataBean> childCommend = dataBean.getChildCommend();
                    if (null == subDataBean) {
                        return;
                    }
                    List<CommentBean.DataBean> list = subDataBean.getList();
                    if (null != list && list.size() > 0) {
                        if (null != childCommend && childCommend.size() > 0) {
                            childCommend.clear();
                        }
                        childCommend.addAll(list);
                        allCommentCommentAdapter.notifyDataSetChanged();
                        dataBean.setExpand(true);
                        collapseBtn.setText(resources.getString(R.string.fold_all_reply));
                    }
                } else {
                    ToastUtils.longToast(commentBean.getMessage());
                }
            }
        });

    }

    /**
     * 控制空布局显示隐藏
     *
     * @param list
     * @param emptyPageLayout
     */
    private void showOrHideEmptyView(List<CourseCommentBean.DataBean> list, View emptyPageLayout) {
        if (null != list && list.size() > 0) {
            emptyPageLayout.setVisibility(View.GONE);
        } else {
            emptyPageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes both the header and the footer, because the caller cannot tell which of the two
     * started the request.
     */
    private void closeRefreshOrLoad() {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 恢复分页页码值
     *
     * @param loadWay
     */
    private void handlePageValue(int loadWay) {
        if (loadWay == LOAD_WAY_REFRESH) {
            page = 1;
        } else {
            page--;
        }
    }

    /**
     * 发送 课程 评论|回复
     */
    private void sendCourseComment(String content, String parentCommendId) {
        String userId = preferenceUtils.getUserId();



        Map<String, Object> map = new HashMap<>();
        map.put("relatedId", TextUtils.isEmpty(courseId) ? "" : courseId);
        map.put("type", "1");
        map.put("content", TextUtils.isEmpty(content) ? "" : content);
        map.put("createPerson", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("roleType", "1");
        map.put("commentId", TextUtils.isEmpty(parentCommendId) ? "" : parentCommendId);
        map.put("state", courseType == 3 ? "1" : "2");


        huRequest.addAppComment(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(resources.getString(R.string.send_comment_fail));
                    return;
                }
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if (null == baseBean) {
                    ToastUtils.longToast(resources.getString(R.string.send_comment_fail));
                    return;
                }
                if (baseBean.getCode() == 200) {
                    commentId = 0;
                    commentEdit.setText("");
                    // Any data field in the response is shown as the text of the score dialog.
                    String data = HtmlRequestUtils.getValueByKeyNew(response, "data");
                    if (!TextUtils.isEmpty(data)) {
                        showGetScoreDialog(data);
                    }
                    CommonUtil.hideSoftKeyboard(CourseDetailActivity.this);
                    page = 1;
                    getCommentApiList(page, LOAD_WAY_REFRESH);
                } else {
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * 点赞评论|回复
     *
     * @param data
     * @param likeBtn
     */
    public void changeLike(CommentBean.DataBean data, ImageView likeBtn) {
        String userId = preferenceUtils.getUserId();

        Map<String, Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("relatedId", TextUtils.isEmpty(courseId) ? "" : courseId);
        map.put("commentId", TextUtils.isEmpty(data.getId() + "") ? "" : data.getId() + "");
        map.put("type", data.getJudge() > 0 ? 2 : 1);
        map.put("roleType", "1");
        map.put("state", courseType == 3 ? "1" : "2");
        huRequest.addAppCommentFabulous(map, new BaseObserver<String>(this, false) {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if (null == baseBean) {
                    return;
                }
                if (baseBean.getCode() == 200) {
                    data.setJudge(data.getJudge() > 0 ? 0 : 1);
                    courseCommentAdapter.changeLikeState(data, likeBtn);
                } else {
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * 收藏关注
     *
     * @param courseBean
     * @param courseType
     */
    public void collectCourse(MyStudyBean.DataBean courseBean, int courseType) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("createPerson", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("relatedId", TextUtils.isEmpty(courseId) ? "" : courseId);
        map.put("type", courseType);

        huRequest.collectCourse(map, new BaseObserver<String>(this, false) {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if (null == baseBean) {
                    return;
                }
                if (baseBean.getCode() == 200) {
                    if (null != courseBean) {
                        if (courseBean.getIsCollect() == 1) {
                            courseBean.setIsCollect(0);
                            courseCollectBtn.setImageResource(R.mipmap.icon_wdsc);
                            collectText.setText(resources.getString(R.string.collect));
                        } else {
                            courseBean.setIsCollect(1);
                            courseCollectBtn.setImageResource(R.mipmap.icon_sc2);
                            collectText.setText(resources.getString(R.string.cancel_collect));
                        }
                    }
                } else {
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * 添加学习课程
     *
     * @param courseType 课程类型
     */
    private void addStudyCourse(int courseType) {
        if (!preferenceUtils.getLogin() || isCourseForeshow) {
            finish();
            return;
        }
        if (isSavingStudyProgress) {
            ToastUtils.longToast(resources.getString(R.string.save_studing_progress));
            return;
        }
        String userId = preferenceUtils.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
        map.put("createPerson", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("relatedId", TextUtils.isEmpty(courseId) ? "" : courseId);
        map.put("type", courseType);

        // The service's counter is paused before it is read, so the value sent cannot grow while
        // the request is being built.
        if (null != myBinder) {
            myBinder.pauseCountTime();
            map.put("hours", myBinder.getCurrentPlayDurationTotal());
            // speedProgress is total / (courseDuration / 1000), rounded to two places. For
            // example, 120 with a courseDuration of 600000 gives 120 / 600 = 0.2, and a zero
            // duration sends 0.0.
            map.put("speedProgress", courseDuration != 0 ? CommonUtil.handleDoubleValue((myBinder.getCurrentPlayDurationTotal() / (courseDuration / 1000)), 2) : 0.0);
        }

        // The flag is set only after the map is built and is cleared in both callbacks, and both
        // of them finish the activity.
        isSavingStudyProgress = true;
        huRequest.addStudyCourse(map, new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String response) {
                // The response is not checked. The service's counters are zeroed and the screen
                // closes either way.
                isSavingStudyProgress = false;
                if (null != myBinder) {
                    myBinder.setCurrentPlayDurationTotal(0);
                    myBinder.setStartTime(0);
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isSavingStudyProgress = false;
                finish();
            }
        });
    }

    /**
     * 获取课程评分
     */
    private void getCourseScore() {

        // The logged-out and preview checks finish the activity when playback ends.
        if (!preferenceUtils.getLogin()) {
            finish();
            return;
        }

        if (isCourseForeshow) {
            finish();
            return;
        }

        // While the screen is stopped no request is made and no dialog is shown.
        if(!isResume){
            return;
        }

        String userId = preferenceUtils.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("courseId", TextUtils.isEmpty(courseId) ? "" : courseId);
        map.put("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
        map.put("type", "1");
        map.put("state", courseType == 3 ? "1" : "2");

        // The loading dialog is closed in both onNext and onError.
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(getSupportFragmentManager());
        huRequest.getUserIntegralCourseIdApiList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                String code = HtmlRequestUtils.getValueByKeyNew(response, "code");
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                if ("200".equals(code)) {
                    String data = HtmlRequestUtils.getValueByKeyNew(response, "data");
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    String integral = HtmlRequestUtils.getValueByKeyNew(data, "integral");
                    if (TextUtils.isEmpty(integral)) {
                        return;
                    }
                    // Points have changed, so the ranking strip is fetched again.
                    getStudyStartList();
                    String result = String.format(resources.getString(R.string.get_score_text), "" + integral);
                    showGetScoreDialog(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 显示获得积分提示框
     */
    private void showGetScoreDialog(String text) {
        IvTvSimpleDialog iosTipDilog = new IvTvSimpleDialog();
        iosTipDilog.setCancelable(false);
        iosTipDilog.showDialog(getSupportFragmentManager(), text, false, true, true);
    }


    /************************************************** 热门榜单 *****************************************************************/


    /**
     * 获取用户学习榜列表
     */
    public void getStudyStartList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("courseId", TextUtils.isEmpty(courseId) ? "" : courseId);
        map.put("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
        map.put("state", courseType == 3 ? "1" : "2");
        huRequest.getUserIntegralStarApiList(map, new BaseObserver<String>(this, false) {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    studyStartPage--;
                    return;
                }
                RankBean rankBean = JSON.parseObject(response, RankBean.class);
                if (null == rankBean) {
                    studyStartPage--;
                    return;
                }
                if (rankBean.getCode() == 200) {
                    RankBean.SubDataBean data = rankBean.getData();
                    if (null != data) {
                        List<RankBean.DataBean> list = data.getList();
                        if (null != list && list.size() > 0) {
                            // Non-empty results replace the list, and the ranking and its divider
                            // are shown. An empty result hides both.
                            rankBeanList.clear();
                            rankBeanList.addAll(list);
                            starListAdapter.setNewData(rankBeanList);
                            courseStarLayout.setVisibility(View.VISIBLE);
                            introLineLayout.setVisibility(View.VISIBLE);
                        } else {
                            courseStarLayout.setVisibility(View.GONE);
                            introLineLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    ToastUtils.longToast(rankBean.getMessage());
                    studyStartPage--;
                }
            }
        });
    }

    /**
     * 显示键盘
     *
     * @param mContext
     * @param editText
     */
    protected void showKeyBord(Context mContext, EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Sets the target of the next send: a non-zero id makes it a reply. It also opens the keyboard
     * and shows the author's name in the hint when there is one.
     */
    public void setCommentId(long commentId, String userName) {
        this.commentId = commentId;
        showKeyBord(this, commentEdit);
        if (TextUtils.isEmpty(userName)) {
            commentEdit.setHint(getResources().getString(R.string.reply_text));
        } else {
            commentEdit.setHint(String.format(getResources().getString(R.string.reply_comment_text), userName));
        }
    }

    /**
     * Runs on the WebView's message queue and calls the page's setData function with the intro
     * text.
     */
    private void setDetailToH5Page(String intro) {
        if (null == detailWebView) {
            return;
        }
        detailWebView.post(new Runnable() {
            @Override
            public void run() {
                Base64Util.encrypt(intro);
                // Quoted as a JS string literal so quotes and line breaks in the intro stay data
                detailWebView.loadUrl("javascript:setData( " + JSONObject.quote(String.valueOf(intro)) + ")");
            }
        });
    }

    /**
     * Decides again whether the cover is visible. This rule covers logged-out users on courses of
     * type 1, which differs from the one in refreshUI. Playback resumes here only once the service
     * is bound and the user has not paused it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;

        if ((!preferenceUtils.getLogin() && courseType == 1) || isCourseOverdue || isCourseForeshow) {
            floatCoverImg.setVisibility(View.VISIBLE);
        } else {
            floatCoverImg.setVisibility(View.GONE);
        }

        if (null != myBinder && null != superPlayerView && !superPlayerView.isManualPause()) {
            superPlayerView.onResume();
            superPlayerView.resumePlay();
            myBinder.resumePlay();

        }
    }

    /**
     * Video pauses when the screen leaves the foreground, but audio (mode 2) keeps playing in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (superPlayerView != null && currentPlayModel != 2) {
            superPlayerView.onPause();
            superPlayerView.pausePlay();
            if (null != myBinder) {
                myBinder.pausePlay();
            }
        }
    }

    /**
     * Video mode resets the player and releases the service's player and timer. Audio mode leaves
     * the service playing. Any binding made is then released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != superPlayerView && currentPlayModel == 1) {
            superPlayerView.resetPlayer();
        }
        if (null != myBinder && currentPlayModel == 1) {
            myBinder.release();
            myBinder.cancelTimer();
        }
        if (null != serviceConnection) {
            unbindService(serviceConnection);
        }
    }

    /**
     * Marks the screen as stopped, so that a play-end score request is skipped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    /**
     * super.onKeyDown is not called for back, so the activity closes only through the finish in
     * addStudyCourse.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            addStudyCourse(courseType);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes activity results on to the share library so that its share callbacks arrive.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resume requests from the player need nothing extra here.
     */
    @Override
    public void resumePlay() {
    }

    /**
     * Passes share types 0 to 3 through unchanged and turns any other value into 0. It pauses
     * playback during the share and remembers whether playback was running.
     */
    @Override
    public void share(int shareType, ShareInfoBean.DataBean shareBean) {
        int type;
        switch (shareType) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            default:
                type = 0;
                break;
        }

        // currentPlayState is updated only when the service is bound. Otherwise it keeps its last
        // value, true at first.
        if (null != myBinder) {
            currentPlayState = myBinder.isPlaying();
            if (currentPlayState) {
                myBinder.pausePlay();
                superPlayerView.pausePlay();
            }
        }
        shareHelper.setShareResultListener(this);
        shareHelper.directShareOpe(sharePopDialog, shareBean.getUrl(), shareBean.getTitle(), shareBean.getContent(), shareBean.getPhoto(), shareBean.getLogo(), type, 0);
    }

    /**
     * Playback resumes after the share whether or not the share succeeded, but only if it was
     * running before.
     */
    @Override
    public void shareResult(boolean isSuccess) {
        if (null != myBinder && currentPlayState) {
            myBinder.resumePlay();
        }
        if (null != superPlayerView && currentPlayState) {
            superPlayerView.resumePlay();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Seeks to the start time from the extras plus two seconds. "01:30" gives 1*60 + 30 + 2 = 92,
     * and "1:02:03" gives 3600 + 120 + 3 + 2 = 3725.
     */
    private void kaiJin() {

        if (!TextUtils.isEmpty(videoTime)) {
            try {
                String[] split = videoTime.split(":");
                int currentTime;
                // Any count other than two parts takes the three-part branch. A single part, or
                // text that is not a number, throws and is caught below.
                if (split.length == 2) {
                    currentTime = Integer.valueOf(split[0]) * 60 + Integer.valueOf(split[1]) + 2;
                } else {
                    currentTime = Integer.valueOf(split[0]) * 3600 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]) + 2;

                }

                if (superPlayerView != null) {
                    // Both the on-screen controller and the service's player are moved, so that
                    // both stay at the same position.
                    superPlayerView.getmVodController().seekTo(currentTime);
                    if (null != myBinder) {
                        myBinder.getTxVodPlayer().seek(currentTime);
                    }
                }

            } catch (Exception e) {
                Log.e("fei", e.toString());
            }

        }

    }


    /**
     * 重置播放服务数据
     */
    private void relaseVideoService() {
        if (null != myBinder) {
            myBinder.release();
        }
        myBinder.setStartTime(0);
        myBinder.setCurrentPlayDurationTotal(0);
        if (null != superPlayerView) {
            superPlayerView.setBinder(myBinder);
        }
    }
}
