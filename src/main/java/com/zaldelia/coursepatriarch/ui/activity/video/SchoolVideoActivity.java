/*
 * Shows one course package for playback: a player that is either video or audio, a catalog of the
 * package's courses, an intro web page, a comment list and an offers banner. initData starts three
 * independent requests. getCatalogList fills the catalog and the package fields such as price,
 * cover, intro and follow state, then hands either the course it names to refreshUI or the first
 * listed course to refreshUINoPlay; either way moRenVideo becomes the course the play buttons
 * start. Playback runs through SuperPlayerView plus a bound MyService binder, and the view calls
 * back into startBindService, startPlay, updateProgress and playEnd here. When logged in, leaving
 * saves progress with addStudyCourse and finishes only once that request answers.
 */
package com.zaldelia.coursepatriarch.ui.activity.video;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zaldelia.coursepatriarch.beans.CatalogListBean;
import com.zaldelia.coursepatriarch.beans.CommentBean;
import com.zaldelia.coursepatriarch.beans.CourseCommentBean;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.beans.LatestOffersListBean;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.beans.RankBean;
import com.zaldelia.coursepatriarch.beans.ShareInfoBean;
import com.zaldelia.coursepatriarch.beans.VideoCommentListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ScreenUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.utils.WebViewHelper;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.activity.pay.PaymentClassActivity;
import com.zaldelia.coursepatriarch.ui.activity.school.SchoolLatestOffersActivity;
import com.zaldelia.coursepatriarch.ui.adapter.CourseCommentAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.MyVideoCommentAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolVideoAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolVideoCatalogAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SimpleImageListAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.StudyStarListAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.holders.MZBSchoolNestHolder;
import com.zaldelia.coursepatriarch.utils.Base64Util;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.MyUtils;
import com.zaldelia.coursepatriarch.utils.ShareHelper;
import com.zaldelia.coursepatriarch.utils.emojiutils.EmojiWidget;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;
import com.zaldelia.coursepatriarch.view.dialog.IvTvSimpleDialog;
import com.zaldelia.coursepatriarch.view.dialog.SharePopDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.play.SuperPlayerConst;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.bean.PlayInfoBean;
import com.tencent.liteav.demo.play.service.MyService;
import com.umeng.socialize.UMShareAPI;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Listens for keyboard show and close, the share dialog, the share helper and the player view's
 * AudioVideoPlayListener, so most player and share events arrive in the methods below.
 */
public class SchoolVideoActivity extends BaseActivity implements BaseActivity.KeybordListener, SharePopDialog.SharePopDialogListener,
        ShareHelper.ShareResultListener, SuperPlayerView.AudioVideoPlayListener {
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView superPlayerView;
    @BindView(R.id.mzbv_activities_selected_banner)
    MZBannerView mzbv_activities_selected_banner;
    @BindView(R.id.ll_emoji)
    LinearLayout ll_emoji;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.ll_open_catalog)
    LinearLayout ll_open_catalog;
    @BindView(R.id.ll_mulu_shunxu_two)
    LinearLayout ll_mulu_shunxu_two;
    @BindView(R.id.ll_mulu_shunxu_one)
    LinearLayout ll_mulu_shunxu_one;
    @BindView(R.id.ll_open_jianjie)
    LinearLayout ll_open_jianjie;
    @BindView(R.id.ll_list_tishi)
    LinearLayout ll_list_tishi;
    @BindView(R.id.iv_is_show_banner)
    ImageView iv_is_show_banner;
    @BindView(R.id.iv_follow_icon)
    ImageView iv_follow_icon;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.iv_class_no_power)
    ImageView iv_class_no_power;
    @BindView(R.id.iv_mulu_close)
    ImageView iv_mulu_close;
    @BindView(R.id.tv_video_ganxingqu_text)
    TextView tv_video_ganxingqu_text;
    @BindView(R.id.tv_catalog_num)
    TextView tv_catalog_num;
    @BindView(R.id.tv_shiting)
    TextView tv_shiting;
    @BindView(R.id.tv_send_true)
    TextView tv_send_true;
    @BindView(R.id.tv_is_show_banner)
    TextView tv_is_show_banner;
    @BindView(R.id.tv_follow_text)
    TextView tv_follow_text;
    @BindView(R.id.tv_school_video_price)
    TextView tv_school_video_price;
    @BindView(R.id.activity_course_detail_course_name_text_two)
    AppCompatTextView activity_course_detail_course_name_text_two;
    @BindView(R.id.activity_course_detail_course_name_text)
    AppCompatTextView courseNameText;
    /**
     * These, rootScrollView and audioPlayLayout are not bound; initView looks them up only for the
     * audio layout, so in the video layout they stay null and the code that uses them either
     * checks for null or runs only when isAudio is set.
     */
    ImageView floatCoursePlayBtn;
    AppCompatTextView floatCourseNameText;
    AppCompatTextView floatCourseTimeText;
    ImageView floatPlayCoverImg;
    NestedScrollView rootScrollView;
    LinearLayout audioPlayLayout;

    @BindView(R.id.activity_course_detail_bottom_comment_recycer_view)
    RecyclerView commentRecycerView;

    @BindView(R.id.activity_course_detail_comment_bottom_empty_layout)
    AppCompatTextView bottomEmptyLayout;

    @BindView(R.id.activity_course_detail_course_collect_text)
    AppCompatTextView collectText;

    @BindView(R.id.activity_course_detail_course_collect_btn)
    ImageView courseCollectBtn;

    @BindView(R.id.activity_course_detail_video_collect_layout)
    LinearLayout collectLayout;

    /**
     * Both are looked up in initView only for the video layout and stay null in audio mode.
     */
    AppBarLayout appBarLayout;
    RelativeLayout mainContentContainer;

    @BindView(R.id.activity_course_detail_root_layout)
    RelativeLayout rootLayout;

    @BindView(R.id.activity_course_detail_title_bar_layout)
    RelativeLayout titleBarLayout;

    @BindView(R.id.activity_course_detail_play_view_container)
    RelativeLayout playViewContainer;

    @BindView(R.id.activity_course_detail_tab_layout)
    LinearLayout tabLayout;

    @BindView(R.id.activity_course_detail_organization_layout)
    LinearLayout organizationLayout;

    @BindView(R.id.activity_course_detail_organization_text)
    AppCompatTextView organizationText;

    @BindView(R.id.activity_course_detail_relation_text)
    AppCompatTextView relationText;

    @BindView(R.id.activity_course_detail_comment_bottom_input_edit)
    CustomEditText commentEdit;

    @BindView(R.id.activity_course_detail_bottom_comment_input_root_layout)
    LinearLayout commentInputLayout;

    @BindView(R.id.activity_school_video_buy_bottom_layout)
    LinearLayout activity_school_video_buy_bottom_layout;

    @BindView(R.id.activity_course_detail_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.activity_course_detail_scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.activity_course_detail_back_btn_two)
    ImageView activity_course_detail_back_btn_two;

    @BindView(R.id.activity_course_detail_intro_layout_two)
    LinearLayout activity_course_detail_intro_layout_two;

    @BindView(R.id.activity_course_detail_intro_layout_three)
    LinearLayout activity_course_detail_intro_layout_three;

    @BindView(R.id.activity_course_detail_course_intro_text_two)
    AppCompatTextView activity_course_detail_course_intro_text_two;

    @BindView(R.id.activity_course_detail_course_intro_text)
    AppCompatTextView courseIntroText;

    @BindView(R.id.activity_course_detail_course_intro_expand_btn_two)
    AppCompatTextView activity_course_detail_course_intro_expand_btn_two;

    @BindView(R.id.activity_course_detail_course_intro_expand_btn)
    AppCompatTextView introExpanBtn;

    @BindView(R.id.activity_course_detail_adver_img)
    ImageView adverImg;

    @BindView(R.id.activity_course_detail_study_star_recycler_view)
    RecyclerView studyStarRecyclerView;

    @BindView(R.id.activity_course_detail_update_time_text)
    AppCompatTextView updateTimeText;

    @BindView(R.id.actv_comment_num)
    AppCompatTextView actv_comment_num;

    @BindView(R.id.activity_course_detail_course_intro_label)
    AppCompatTextView courseIntroLabel;

    @BindView(R.id.activity_course_detail_top_empty_layout)
    AppCompatTextView topEmptyLayout;

    @BindView(R.id.activity_course_detail_course_comment_label)
    AppCompatTextView courseCommentText;

    @BindView(R.id.activity_course_detail_course_comment_line)
    View courseCommentLine;

    @BindView(R.id.activity_course_detail_score_rule_hit)
    AppCompatTextView scoreRuleText;

    @BindView(R.id.activity_course_detail_cover_img)
    ImageView floatCoverImg;

    @BindView(R.id.activity_course_detail_course_comment_layout)
    RelativeLayout commentTab;

    @BindView(R.id.activity_course_detail_course_intro_line)
    View courseIntroLine;

    @BindView(R.id.activity_course_detail_course_intro_layout)
    RelativeLayout introTabLayout;

    @BindView(R.id.activity_course_detail_intro_bottom_line_layout)
    View introLineLayout;

    @BindView(R.id.activity_course_detail_intro_layout)
    LinearLayout introLayout;

    @BindView(R.id.activity_course_detail_course_star_layout)
    LinearLayout courseStarLayout;

    @BindView(R.id.activity_course_detail_webview)
    WebView detailWebView;

    @BindView(R.id.activity_course_detail_virtual_layout)
    LinearLayout virtualLayout;

    @BindView(R.id.activity_course_detail_virtual_course_intro_layout)
    RelativeLayout virtualIntroTabLayout;

    @BindView(R.id.activity_course_detail_virtual_course_comment_layout)
    RelativeLayout virtualCommentTabLayout;

    @BindView(R.id.cl_mulu_close_bottome)
    ConstraintLayout cl_mulu_close_bottome;

    @BindView(R.id.ll_video_ganxingqu)
    LinearLayout ll_video_ganxingqu;

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    @BindView(R.id.ll_list_tishi_title)
    LinearLayout ll_list_tishi_title;

    @BindView(R.id.rl_activity_title)
    RelativeLayout rl_activity_title;

    @BindView(R.id.tv_list_tishi_title)
    TextView tv_list_tishi_title;

    @BindView(R.id.tv_list_tishi_title_three)
    TextView tv_list_tishi_title_three;

    @BindView(R.id.tv_list_tishi_title_four)
    TextView tv_list_tishi_title_four;

    @BindView(R.id.iv_mulu_shunxu_one)
    ImageView iv_mulu_shunxu_one;
    @BindView(R.id.iv_mulu_shunxu_two)
    ImageView iv_mulu_shunxu_two;
    @BindView(R.id.iv_xiala_icon)
    ImageView iv_xiala_icon;
    @BindView(R.id.iv_play_icon)
    ImageView iv_play_icon;
    @BindView(R.id.tv_mulu_shunxu_one)
    TextView tv_mulu_shunxu_one;
    @BindView(R.id.tv_mulu_shunxu_two)
    TextView tv_mulu_shunxu_two;

    @BindView(R.id.tv_daoxu_text)
    TextView tv_daoxu_text;
    @BindView(R.id.iv_daoxu_icon)
    ImageView iv_daoxu_icon;

    @BindView(R.id.iv_gry_line)
    View iv_gry_line;

    @BindView(R.id.iv_xiala_icon_two)
    ImageView iv_xiala_icon_two;
    @BindView(R.id.iv_jianjie_close)
    ImageView iv_jianjie_close;
    @BindView(R.id.iv_jianjie_follow)
    ImageView iv_jianjie_follow;
    @BindView(R.id.rl_send_and_small)
    RelativeLayout rl_send_and_small;
    @BindView(R.id.iv_comment_small_pic)
    ImageView iv_comment_small_pic;

    @BindView(R.id.tv_learn_people_num)
    TextView tv_learn_people_num;

    @BindView(R.id.iv_mulu_close_four)
    ImageView iv_mulu_close_four;

    @BindView(R.id.rl_school_catalog_list_body)
    RelativeLayout rl_school_catalog_list_body;

    @BindView(R.id.rlv_school_catalog_list)
    RecyclerView rlv_school_catalog_list;

    @BindView(R.id.tv_class_name)
    TextView tv_class_name;

    @BindView(R.id.rl_begin_play)
    RelativeLayout rl_begin_play;

    /**
     * Message code EmojiWidget sends to mUIHandler; handleMessage passes only this code back to
     * the widget.
     */
    private static final int ON_EMOJI_CHANGE = 0xc1;

    /**
     * Read from the bundle with default 1. It decides whether a logged-out user may play in
     * initSuperPlayer and which state the score query sends (3 sends "1"), and it is copied into
     * the broadcast play info.
     */
    private int courseType;
    /**
     * 1 for the video layout or resource mode, 2 otherwise; set in initView by layout and again by
     * playResourceMode. onPause pauses only when it is not 2, and onDestroy resets the player and
     * releases the binder only when it is 1.
     */
    private int currentPlayModel;
    private String mechanismId;
    private String specialColumnId;
    private String courseId;
    //套餐id
    private String packageId;
    //评论分页
    private int commentPage = 1;
    private int studyStartPage = 1;
    /**
     * True while an addStudyCourse request is in flight; a second back press in that window only
     * shows a toast instead of sending again.
     */
    private boolean isSavingStudyProgress;
    private SchoolVideoAdapter courseCommentAdapter;
    private HuRequest huRequest;
    private List<RankBean.DataBean> rankBeanList = new ArrayList<>();
    private StudyStarListAdapter starListAdapter;


    private List<String> dataBeans = new ArrayList<>();
    private SimpleImageListAdapter adapter;

    private WebViewHelper mWebViewHelper;
    private HtmlRequestUtils htmlRequestUtils;

    private List<CommentBean.DataBean> courseCommentDatas = new ArrayList<>();

    /**
     * Replaced by every initSuperPlayer call.
     */
    private SuperPlayerModel model;
    /**
     * Set in onServiceConnected and null until the service binds, which is why most player-control
     * paths check it first.
     */
    private MyService.MyBinder myBinder;
    /**
     * Both flags come from the bundle; when logged in, either one keeps initSuperPlayer from
     * starting playback, and isCourseForeshow also lets back finish without saving progress.
     */
    private boolean isCourseOverdue;
    private boolean isCourseForeshow;
    private boolean isCollect;

    private boolean isAudio;
    /**
     * Last values handed over by updateProgress, copied into the PlayInfoBean posted on each
     * progress tick.
     */
    private double currentStudyDuration, courseDuration;
    private EmojiWidget emojiWidget;
    private int currentPlayDuration;
    private ShareHelper shareHelper;
    private SharePopDialog sharePopDialog;
    /**
     * Whether the binder was playing when a share began; shareResult resumes only when true.
     * Starts true and keeps its last value when no binder is bound at share time.
     */
    private boolean currentPlayState = true;
    private ServiceConnection serviceConnection;

    /**
     * Shared with catalogAdapter; getCatalogList and changeShunXu clear it for a page-1 answer,
     * append later pages and notify the adapter.
     */
    private List<CatalogListBean.DataBean.CourseBean> catalogList = new ArrayList<>();
    private SchoolVideoCatalogAdapter catalogAdapter;

    /**
     * The course the player and both play buttons act on; set from the catalog response's course,
     * from the first course in refreshUINoPlay, or by a catalog tap.
     */
    private CatalogListBean.DataBean.CourseBean moRenVideo;
    /**
     * Page sent as start for catalog requests, counting from 1; reset to 1 on refresh and when
     * either order toggle changes.
     */
    private int catalogPage = 1;
    /**
     * Order used by changeShunXu only: true sends asc, false desc. getCatalogList reads dirMuLu
     * instead.
     */
    private boolean shunXu = true;


    /**
     * Course count from the catalog response, formatted into the three catalog titles by
     * refreshUI.
     */
    private int amount;

    /**
     * True while the emoji panel is open; closeKeybordCallback then keeps the expanded input
     * rather than calling changeSmall.
     */
    private boolean emojiShow = false;

    /**
     * Which list refresh and load-more work on: 0 for comments, 2 for the catalog. The intro and
     * comment tabs set 0, the catalog tab sets 2.
     */
    private int typeWindow = 0;

    /**
     * Set by the comment tab; showViews restores the comment input only while it and commentIsShow
     * are both true.
     */
    private boolean isShowCommentTab;


    /**
     * Built when the activity object is constructed, so it uses that thread's looper; EmojiWidget
     * posts ON_EMOJI_CHANGE here so refreshWidgetUI runs on that thread.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ON_EMOJI_CHANGE) {
                emojiWidget.refreshWidgetUI(msg);
            }
        }
    };

    @Override
    public void playResourceMode(boolean isResourceMode) {
        if (isResourceMode) {
            currentPlayModel = 1;

        } else {
            currentPlayModel = 2;
        }
    }

    @Override
    public void startBindService() {
        bindPlayService();
    }

    @Override
    public void startPlay(boolean isFirstPlay) {
        // This runs only once the service is bound and isFirstPlay is false. It seeks to videoTime,
        // then starts the binder's timer, then spins the play icon.
        if (myBinder != null && !isFirstPlay) {
            kaiJin();
            myBinder.startTimer();
            playIconRotateStart();
        }
    }

    @Override
    public void pausePlay() {
        if (myBinder == null) {
            return;
        }
        myBinder.pauseCountTime();
    }

    @Override
    public void resumePlay() {

    }

    @Override
    public void updateProgress(String position, String duration, double currentStudyDuration, double courseDuration) {
        this.currentStudyDuration = currentStudyDuration;
        this.courseDuration = courseDuration;
        if (isAudio) {
            //音频播放状态的时候就刷新进度
            if (floatCourseTimeText != null) {
                floatCourseTimeText.setText(position + "/" + duration);
            }
        }

        // The bean is created on the first tick and stored in the binder, then updated in place on
        // later ticks.
        PlayInfoBean playInfoBean = myBinder.getPlayInfoBean();
        if (playInfoBean == null) {
            playInfoBean = new PlayInfoBean();
            myBinder.setPlayInfoBean(playInfoBean);
        }
        playInfoBean.courseName = courseNameText.getText().toString();
        playInfoBean.coverImg = moRenVideo != null ? moRenVideo.getCover() : "";
        playInfoBean.currentPosition = position;
        playInfoBean.duration = duration;
        playInfoBean.courseType = courseType;
        playInfoBean.courseId = TextUtils.isEmpty(courseId) ? 0 : Integer.parseInt(courseId);
        playInfoBean.currentStudyDuration = this.currentStudyDuration;
        playInfoBean.courseDuration = this.courseDuration;
        playInfoBean.lectureWay = moRenVideo.getForm();
        EventBus.getDefault().post(new BaseEvent<>(8, "REFRESH_PLAY_INFO", currentPlayModel + "", playInfoBean));

    }

    @Override
    public void updatePlayState(boolean isResume) {
        if (isResume) {
            playIconRotateStart();
        } else {
            playIconRotateStop();
        }

    }

    @Override
    public boolean isCanContinueAtPlayControl() {
        return true;
    }

    @Override
    public void playEnd() {
        if (preferenceUtils.getLogin()) {
            getCourseScore();
        }
        playIconRotateStop();
    }

    private void getCourseScore() {
        // isResume is true only between onResume and onStop, so a course that ends while the
        // screen is hidden asks for no score.
        if (!isResume) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", preferenceUtils.getUserId());
        map.put("courseId", TextUtils.isEmpty(courseId) ? "" : courseId);
        map.put("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
        map.put("type", "1");
        // courseType 3 is sent as state "1", every other type as "2".
        map.put("state", courseType == 3 ? "1" : "2");
        huRequest.getUserIntegralCourseIdApiList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                // The answer is read as raw JSON. code must be the text "200", then data.integral,
                // when present, fills get_score_text; for example integral 5 formats "5" into the
                // dialog text.
                if (TextUtils.isEmpty(response) || !"200".equals(HtmlRequestUtils.getValueByKeyNew(response, "code"))) {
                    return;
                }
                // A course already scored answers no data, so its points show once.
                String data = HtmlRequestUtils.getValueByKeyNew(response, "data");
                String integral = TextUtils.isEmpty(data) ? null : HtmlRequestUtils.getValueByKeyNew(data, "integral");
                if (!TextUtils.isEmpty(integral)) {
                    showGetScoreDialog(String.format(resources.getString(R.string.get_score_text), integral));
                }
            }
        });
    }

    public void collectCourse(MyStudyBean.DataBean data, int position) {

    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        courseType = getBundleValueInt("courseType", 1);
        isAudio = getBundleValueBoolean("isAudio", true);
        getBundleParams();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!isAudio) {
            setContentView(R.layout.activity_school_video_layout);
        } else {
            setContentView(R.layout.activity_school_audio_layout);
        }
    }

    private void getBundleParams() {
        // courseId and packageId read here are sent with the catalog, comment and follow requests,
        // and courseId is later replaced by whichever course is playing.
        mechanismId = getBundleValueString("mechanismId");
        specialColumnId = getBundleValueString("specialColumnId");
        isCourseOverdue = getBundleValueBoolean("isCourseOverdue", false);
        courseId = getBundleValueString("courseId");
        packageId = getBundleValueString("packageId");
    }

    @Override
    public void initView() {
        try {
            userId = preferenceUtils.getUserId();
            SuperPlayerConst.CAN_CHANGE_LARGE = 0;
            // Registered here and unregistered in onDestroy; handleBusEvent receives the pay
            // result through it.
            EventBus.getDefault().register(this);
            isCourseForeshow = getBundleValueBoolean("isCourseForeshow", false);
            // Position as text split on ":" into two or three parts; kaiJin parses it when
            // playback starts.
            videoTime = getBundleValueString("action_video_time");
            huRequest = new HuRequest();
            mWebViewHelper = new WebViewHelper(mContext, detailWebView);
            htmlRequestUtils = new HtmlRequestUtils(this);
            shareHelper = new ShareHelper(this);
            requestFulScreen(false, true, true);
            mCustomToolbar.setVisibility(View.GONE);
            initCommentLayout();
            initRefreshLayout();
            if (!isAudio) {
                // Video layout: model 1, and the app bar's scroll flags follow the full-screen
                // state.
                currentPlayModel = 1;
                mainContentContainer = findViewById(R.id.activity_course_detail_video_bottom_main_content_container);
                appBarLayout = findViewById(R.id.activity_course_detail_app_bar_layout);
                initAppBarLayout();
                scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        courseStarLayout.getHeight();
                        introLineLayout.getHeight();
                        introLayout.getHeight();
                        adverImg.getHeight();
                    }
                });
            } else {
                // Audio layout: model 2, with the floating play bar views found here and the bar's
                // button routed to onClick.
                currentPlayModel = 2;
                floatPlayCoverImg = findViewById(R.id.play_course_cover_img);

                floatCourseNameText = findViewById(R.id.float_course_name_text);
                floatCourseTimeText = findViewById(R.id.float_course_time_text);
                floatCoursePlayBtn = findViewById(R.id.float_course_paly_btn);
                floatCoursePlayBtn.setOnClickListener(this);
                rootScrollView = findViewById(R.id.activity_course_detail_root_scroll_view);
                rootScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Looked up again on every scroll event; a null result leaves the bar's
                        // visibility untouched.
                        audioPlayLayout = findViewById(R.id.activity_course_detail_audio_float_play_layout);
                        // Threshold is the title bar plus the player container height; for example
                        // 120 px plus 660 px shows the bar once scrollY passes 780.
                        int height = titleBarLayout.getHeight() + playViewContainer.getHeight();
                        if (audioPlayLayout == null) {
                            return;
                        }
                        // the floating audio bar appears once the player has scrolled out of view
                        if (rootScrollView.getScrollY() > height) {
                            audioPlayLayout.setVisibility(View.VISIBLE);
                        } else {
                            audioPlayLayout.setVisibility(View.GONE);
                        }
                        courseStarLayout.getHeight();
                        introLineLayout.getHeight();
                        introLayout.getHeight();
                        virtualLayout.getHeight();
                    }
                });
            }

            // Created after commentEdit is bound; it reports changes through mUIHandler with
            // ON_EMOJI_CHANGE.
            emojiWidget = new EmojiWidget(this, this, ON_EMOJI_CHANGE, mUIHandler, commentEdit);

            initCatalogLayout();
            commentInputLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }

    }

    private void initWebView(String global) {
        // A null text skips the page entirely. Otherwise the helper loads the intro page URL, and
        // the text is pushed in by setDetailToH5Page only after onPageFinished, so the script call
        // targets the loaded page.
        if (global == null) {
            return;
        }
        String courseIntro = htmlRequestUtils.getCourseIntro();
        mWebViewHelper.loadUrl(courseIntro);
        detailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                setDetailToH5Page(global);
            }
        });
    }

    private void initAppBarLayout() {
        // While the player is full screen (isHorizontalChanged) the first child's scroll flags are
        // cleared; otherwise it gets scroll plus exit-until-collapsed and the params are applied
        // again.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                View childAt = appBarLayout.getChildAt(0);
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) childAt.getLayoutParams();
                if (isHorizontalChanged) {
                    params.setScrollFlags(0);
                } else {
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                    childAt.setLayoutParams(params);
                }
            }
        });
    }

    private void initStarRecyclerView() {
        starListAdapter = new StudyStarListAdapter(this, rankBeanList);
        starListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        studyStarRecyclerView.setLayoutManager(manager);
        studyStarRecyclerView.setNestedScrollingEnabled(false);
        studyStarRecyclerView.setAdapter(starListAdapter);
    }

    /**
     * Builds a SuperPlayerModel for one catalog course, wires the player callbacks and starts
     * playback only if the login rules below allow it. Form 1 is set up as not video, with a
     * control bar always shown and no size change; any other form is video and may change size
     * only when it has a URL. Every catalog tap and play tap calls this again, replacing model.
     */
    private void initSuperPlayer(CatalogListBean.DataBean.CourseBean basicBean) {
        model = new SuperPlayerModel();

        try {
            // The placeholder follows moRenVideo's URL: none shows the package cover, otherwise
            // the course cover; any exception, such as a null moRenVideo, also falls back to the
            // package cover.
            if (moRenVideo.getUrl() == null || TextUtils.isEmpty(moRenVideo.getUrl())) {
                model.placeholderImage = packageCover;
            }else {
                model.placeholderImage = basicBean.getCover();
            }
        } catch (Exception e) {
            model.placeholderImage = packageCover;
        }

        if (1 == basicBean.getForm()) {
            model.videoURL = basicBean.getUrl();
            model.isVideo = false;
            model.isAwayShowControllBar = true;
            model.isCanChange = false;
        } else {
            model.videoURL = basicBean.getUrl();
            model.isVideo = true;
            model.isAwayShowControllBar = false;
            if (TextUtils.isEmpty(basicBean.getUrl())) {
                model.isCanChange = false;
            } else {
                model.isCanChange = true;
            }
        }
        model.isAwayShowHolderImage = true;
        model.isShowControllerContainer = true;
        model.isNeedAdjust = false;
        model.isLive = false;
        model.title = basicBean.getTitle();

        superPlayerView.getPlayState();
        superPlayerView.getPlayMode();
        // Normal size is the full screen width by 220 dp, the same height showViews restores after
        // full screen.
        model.width = CommonUtil.getScreenWidthPixels(this);
        model.height = CommentUtil.dip2px(this, 220);
        superPlayerView.setPlayListener(this);

        final int screenHeight = ScreenUtils.getScreenWidth(this);
        superPlayerView.setPlayerViewCallback(new SuperPlayerView.PlayerViewCallback() {
            @Override
            public void hideViews() {
                // Entering full screen: the flag set here makes changeViewPlace ignore the
                // keyboard and clears the app bar scroll flags, and the page around the player is
                // hidden.
                isHorizontalChanged = true;
                titleBarLayout.setVisibility(View.GONE);
                mainContentContainer.setVisibility(View.GONE);
                commentInputLayout.setVisibility(View.GONE);
                requestFulScreen(false, true, true);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
                superPlayerView.setLayoutParams(params);
                activity_course_detail_back_btn_two.setVisibility(View.GONE);
            }

            @Override
            public void showViews() {
                requestFulScreen(false, true, true);
                isHorizontalChanged = false;
                mainContentContainer.setVisibility(View.VISIBLE);
                if (isShowCommentTab && commentIsShow) {
                    commentInputLayout.setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(SchoolVideoActivity.this, 220));
                superPlayerView.setLayoutParams(params);
                activity_course_detail_back_btn_two.setVisibility(View.VISIBLE);
            }

            @Override
            public void onQuit(int screenType) {

            }
        });

        // Playback starts only when both parts hold: a logged-out user may play only when
        // courseType is not 1, and a logged-in user only when the course is neither a foreshow nor
        // overdue. For example, logged out with courseType 1 starts nothing, and logged in with
        // isCourseOverdue true starts nothing.
        if ((preferenceUtils.getLogin() || courseType != 1) && (!preferenceUtils.getLogin() || (!isCourseForeshow && !isCourseOverdue))) {
            superPlayerView.playWithMode(model);
        }

    }


    private void initRefreshLayout() {
        // Pull down reloads page 1 and pull up loads the next page of whichever list typeWindow
        // names, and both also reload the offers banner. The indicator is finished at once, not
        // when the data arrives.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (typeWindow==0){
                    commentPage = 1;
                    getVideoCommentList();
                }else if (2 == typeWindow){
                    catalogPage = 1;
                    getCatalogList();
                }
                getPreferentialctivities();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (typeWindow==0){

                    // After pages 1 and 2 the next pull asks for page 3, and the answer is
                    // appended because only a page-1 answer clears the list.
                    commentPage += 1;
                    getVideoCommentList();
                }else if (2 == typeWindow) {

                    catalogPage +=1;
                    getCatalogList();
                }
                getPreferentialctivities();
                refreshlayout.finishLoadMore();
            }
        });
    }

    private void getCommentApiList(final int pageNum, final int refreshType) {
    }

    public void getStudyStartList() {

    }

    /**
     * Binds at most once: a second call finds serviceConnection or myBinder set and does nothing.
     * BIND_AUTO_CREATE creates the service if needed, and the binder goes through
     * relaseVideoService before the player view receives it.
     */
    private void bindPlayService() {
        if (serviceConnection == null && myBinder == null) {
            Intent intent = new Intent(this, MyService.class);
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    myBinder = (MyService.MyBinder) service;
                    relaseVideoService();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        }

    }

    /**
     * Start position as text for kaiJin; null or empty leaves the position to the player.
     */
    private String videoTime;

    /**
     * Parses videoTime and seeks both the view's controller and the binder's player to the same
     * second, two seconds past the given time. Two parts are minutes and seconds: "01:30" gives 60
     * + 30 + 2 = 92. Otherwise three parts are hours, minutes and seconds: "1:02:03" gives 3600 +
     * 120 + 3 + 2 = 3725. A malformed string throws and is only logged, leaving the position
     * unchanged.
     */
    private void kaiJin() {
        if (TextUtils.isEmpty(videoTime)) {
            return;
        }
        try {
            String[] split = videoTime.split(":");
            int parseInt;
            if (split.length == 2) {
                parseInt = Integer.valueOf(split[0]) * 60 + Integer.valueOf(split[1]) + 2;
            } else {
                parseInt = Integer.valueOf(split[0]) * 60 * 60 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]) + 2;
            }
            if (superPlayerView != null) {
                superPlayerView.getmVodController().seekTo(parseInt);
                if (myBinder != null) {
                    myBinder.getTxVodPlayer().seek(parseInt);
                }
            }
        } catch (Exception e) {
            Log.e("fei", e.toString());
        }
    }

    private void initCommentLayout() {

        // The comment adapter shares videoCommentList with getVideoCommentList; the list is padded
        // 20 dp on each side and does not scroll on its own inside the page scroll. The base
        // class's global layout listener is attached to the root layout, and firstHeight is read
        // here for changeViewPlace.
        commentDetailsAdapter = new MyVideoCommentAdapter(this, videoCommentList);
        commentDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        commentRecycerView.setAdapter(commentDetailsAdapter);
        commentRecycerView.setNestedScrollingEnabled(false);
        commentRecycerView.setLayoutManager(new LinearLayoutManager(this));
        commentRecycerView.setPadding(CommonUtil.dip2px(this, 20), 0, CommonUtil.dip2px(this, 20), 0);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        firstHeight = commentInputLayout.getHeight();
    }

    private void initCatalogLayout() {
        // Tapping a catalog item makes it the playing course: the adapter's previous selection is
        // cleared, the bar and page are refreshed, courseId moves to the tapped course and a new
        // player model is built. The two steps sit in separate try blocks, so a failure while
        // updating the page is logged and the player is still set up.
        catalogAdapter = new SchoolVideoCatalogAdapter(this, catalogList);
        catalogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    moRenVideo = catalogList.get(position);
                    moRenVideo.setIsDefaultCourse(1);

                    // selectItem is the adapter's previously selected index; that item is marked
                    // as not default and the adapter redraws all rows.
                    int beforePosition = catalogAdapter.selectItem;
                    catalogAdapter.selectItem = -1;
                    catalogAdapter.isSelect = false;

                    CatalogListBean.DataBean.CourseBean courseBean = catalogList.get(beforePosition);
                    courseBean.setIsDefaultCourse(0);
                    catalogAdapter.notifyDataSetChanged();

                    changeMuLuXiaUi(moRenVideo);

                    // The resume time belongs to the course the screen was opened on.
                    videoTime = null;
                    refreshUI(moRenVideo);
                    // courseId follows the tapped course, so later catalog requests send it as
                    // defaultCourseId.
                    courseId = String.valueOf(moRenVideo.getCourseId());

                    iv_play.setVisibility(View.GONE);


                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }


                try {
                    initSuperPlayer(moRenVideo);

                    // A course without a URL shows the package cover over the player; one with a
                    // URL hides the cover. If building the player throws, the package cover is
                    // shown as well.
                    if (moRenVideo.getUrl() == null || TextUtils.isEmpty(moRenVideo.getUrl())) {
                        Glide.with(mContext).load(packageCover).into(floatCoverImg);
                        floatCoverImg.setVisibility(View.VISIBLE);
                    }else {
                        floatCoverImg.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                    Glide.with(mContext).load(packageCover).into(floatCoverImg);
                    floatCoverImg.setVisibility(View.VISIBLE);

                }

            }
        });
        rlv_school_catalog_list.setAdapter(catalogAdapter);

        rlv_school_catalog_list.setNestedScrollingEnabled(false);
        rlv_school_catalog_list.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Fills the page for one course together with the package fields getCatalogList stored (title,
     * intro, time, description, amount, cover), so it must run after those fields are set, as
     * getCatalogList does. A null course does nothing, and any exception is logged and leaves the
     * rest of the page as it was.
     */
    private void refreshUI(CatalogListBean.DataBean.CourseBean basicBean) {
        if (basicBean == null) {
            return;
        }

        try {

            changeMuLuXiaUi(basicBean);

            try {
                if (moRenVideo.getUrl() == null || TextUtils.isEmpty(moRenVideo.getUrl())) {
                    iv_play.setVisibility(View.GONE);
                }else {
                    iv_play.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                iv_play.setVisibility(View.GONE);
            }

            // The no-power mark shows for any isBuy other than 1.
            if (1 == basicBean.getIsBuy()){
                iv_class_no_power.setVisibility(View.GONE);
            }else {
                iv_class_no_power.setVisibility(View.VISIBLE);
            }


            // amount fills all three catalog titles; for example 12 courses formats "12" into
            // each.
            tv_list_tishi_title_three.setText(String.format(resources.getString(R.string.catalog_list_title), amount + ""));
            tv_list_tishi_title_four.setText(String.format(resources.getString(R.string.catalog_list_title), amount + ""));
            tv_catalog_num.setText(String.format(resources.getString(R.string.catalog_list_title_two), amount + ""));

            // The course cover wins when present; otherwise the package cover is loaded.
            String urlImg = packageCover;
            if (!TextUtils.isEmpty(basicBean.getCover())) {
                urlImg = basicBean.getCover();
            }

            Glide.with(mContext).load(urlImg).into(floatCoverImg);

            if (isAudio) {
                Log.i("TAG", "=========================封面=================" + basicBean.getCover());
                // Audio mode also shows the course cover circle-cropped in the floating bar, with
                // the same placeholder while loading and on failure.
                RequestOptions options = RequestOptions.circleCropTransform();
                options = options.placeholder(R.mipmap.my_center_head).error(R.mipmap.my_center_head);

                Glide.with(mContext).load(basicBean.getCover()).apply(options).into(floatPlayCoverImg);
                if (floatCourseNameText != null) {
                    floatCourseNameText.setText(basicBean.getTitle());
                }
            }
            courseNameText.setText(packageTitle);
            activity_course_detail_course_name_text_two.setText(packageTitle);
            // The saved expand state is passed in, so a refresh keeps the intro expanded or
            // collapsed.
            changeCourseIntroContent(isExpandIntro, introduce);
            updateTimeText.setText(packageTime);
            tv_learn_people_num.setText(basicBean.getLearnCount()+getResources().getString(R.string.people_study_num));

            initWebView(description);

        } catch (Exception e) {
            FeiLogUtil.i("fei",e.toString());
        }
    }


    /**
     * Current intro state, flipped by the expand buttons; both intro text views follow it.
     */
    private boolean isExpandIntro;

    /**
     * Decides whether to cut the intro to about two lines. It measures the text width, divides by
     * the usable width to get a line count v, and estimates characters per line as length / v; the
     * limit is two lines minus 3 characters. For example 1500 px of text in 600 px gives v = 2.5,
     * and a 100-character intro gives 40 per line and a limit of 77, so the collapsed view shows
     * the first 77 characters plus "...". An empty intro leaves the views unchanged.
     */
    private void changeCourseIntroContent(boolean isExpandIntro, String introContent) {
        if (TextUtils.isEmpty(introContent)) {
            return;
        }
        float textViewLength = CommonUtil.getTextViewLength(activity_course_detail_course_intro_text_two, introContent);
        int screenWidths = CommonUtil.getScreenWidthPixels(this) - introLayout.getPaddingLeft() - introLayout.getPaddingRight();
        int perLineWordCount = 0;
        boolean needDowndwardSpacing = false;
        if (screenWidths > 0) {
            float v = textViewLength / screenWidths;
            // True when the last line is nearly full, within 0.12 of a line: v = 2.9 gives 3 - 2.9
            // = 0.1, so the expanded text gets a trailing newline, while v = 2.5 does not; a whole
            // number such as 3.0 also counts.
            needDowndwardSpacing = (Math.ceil(v) - v) <= 0.12;
            perLineWordCount = (int) (introContent.length() / v);
        }

        int beyondTextLength = 3;
        int limitTextNum = perLineWordCount * 2 - beyondTextLength;
        //输入文本不为空，并且不是展开状态是需要隐藏文本
        if (introContent.length() > limitTextNum && !isExpandIntro) {
            String buildText = introContent.substring(0, limitTextNum) + "...";
            courseIntroText.setText(buildText);
            introExpanBtn.setVisibility(View.VISIBLE);
            iv_xiala_icon.setVisibility(View.VISIBLE);
            iv_xiala_icon_two.setVisibility(View.VISIBLE);
            activity_course_detail_course_intro_expand_btn_two.setVisibility(View.VISIBLE);

            activity_course_detail_course_intro_text_two.setText(buildText);
        } else {
            // Text that fits the limit needs no button; longer text shown expanded keeps the
            // button so it can be collapsed again.
            if (introContent.length() <= limitTextNum) {
                introExpanBtn.setVisibility(View.GONE);
                iv_xiala_icon.setVisibility(View.GONE);
                iv_xiala_icon_two.setVisibility(View.GONE);
                activity_course_detail_course_intro_expand_btn_two.setVisibility(View.GONE);
            } else {
                introExpanBtn.setVisibility(View.VISIBLE);
                iv_xiala_icon.setVisibility(View.VISIBLE);
                iv_xiala_icon_two.setVisibility(View.VISIBLE);
                activity_course_detail_course_intro_expand_btn_two.setVisibility(View.VISIBLE);
                if (needDowndwardSpacing) {
                    introContent += "\n";
                }
            }
            courseIntroText.setText(introContent);
            activity_course_detail_course_intro_text_two.setText(introContent);

        }
    }

    @Override
    public void initData() {
        try {
            courseStarLayout.setVisibility(View.GONE);
            introLineLayout.setVisibility(View.GONE);

            getCatalogList();

            getPreferentialctivities();

            getVideoCommentList();
        } catch (Exception e) {
            FeiLogUtil.i("fei",e.toString());
        }
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.float_course_paly_btn) {
            if (superPlayerView.getPlayState() == 1) {
                floatCoursePlayBtn.setImageResource(R.mipmap.icon_green_pause);
                superPlayerView.pausePlay();
                if (myBinder != null) {
                    myBinder.pausePlay();
                }
            } else {
                floatCoursePlayBtn.setImageResource(R.mipmap.icon_on);
                superPlayerView.resumePlay();
                if (myBinder != null) {
                    myBinder.resumePlay();
                }
            }
        }
    }


    /**
     * Butter Knife routes all these ids here. The whole switch sits in one try, so an exception in
     * any case is only logged.
     */
    @OnClick({R.id.activity_course_detail_back_btn,
            R.id.activity_course_detail_back_btn_two,
            R.id.activity_course_detail_course_comment_label,
            R.id.activity_course_detail_virtual_course_comment_label,
            R.id.activity_course_detail_course_intro_expand_btn,
            R.id.activity_course_detail_course_intro_expand_btn_two,
            R.id.activity_course_detail_course_intro_label,
            R.id.activity_course_detail_score_rule_hit,
            R.id.activity_course_detail_share_btn,
            R.id.activity_course_detail_comment_bottom_sent_btn,
            R.id.activity_course_detail_top_empty_layout,
            R.id.activity_course_detail_virtual_course_intro_label,
            R.id.activity_school_video_catalog_layout,
            R.id.activity_school_video_catalog_layout_two,
            R.id.activity_course_detail_course_collect_btn,
            R.id.ll_follow,
            R.id.iv_xiala_icon_two,
            R.id.iv_play,
            R.id.ll_open_catalog,
            R.id.cl_mulu_close_bottome,
            R.id.iv_mulu_close,
            R.id.iv_mulu_close_four,
            R.id.ll_mulu_shunxu_one,
            R.id.ll_mulu_shunxu_two,
            R.id.tv_buy,
            R.id.iv_jianjie_follow,
            R.id.tv_send_true,
            R.id.tv_follow_text,
            R.id.tv_daoxu_text,
            R.id.iv_daoxu_icon,
            R.id.iv_follow_icon,
            R.id.iv_jianjie_close,
            R.id.iv_comment_small_pic,
            R.id.tv_is_show_banner,
            R.id.rl_begin_play,
            R.id.iv_is_show_banner,
            R.id.ll_open_jianjie
    })
    public void handleClickEvent(View view) {
        try {
            switch (view.getId()) {
                // Both back buttons go through addStudyCourse, which saves progress before
                // finishing when logged in.
                case R.id.activity_course_detail_back_btn:
                case R.id.activity_course_detail_back_btn_two:
                    addStudyCourse(courseType);
                    break;
                case R.id.activity_course_detail_score_rule_hit:
                    Bundle bundle = new Bundle();
                    bundle.putInt("WEB_PAGE_TYPE", 7);
                    showActivity(CommonWebActivity.class, bundle);
                    break;
                case R.id.activity_course_detail_share_btn:
                    getShareData();
                    break;
                // An empty box only shows a toast; otherwise addVideoComment posts the text for
                // the package.
                case R.id.tv_send_true:
                    //发布评论
                    String commentComment = commentEdit.getText().toString();
                    if (!TextUtils.isEmpty(commentComment)) {
                        addVideoComment(commentComment);
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.please_input_comment_content), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ll_follow:
                // Logged-out users are sent to the login screen.
                case R.id.activity_course_detail_course_collect_btn:
                    if (!preferenceUtils.getLogin()) {
                        showActivity(SecondLoginActivity.class);
                        return;
                    }
                    break;
                // Sends with commentId, the id stored by setCommentId for a reply, then hides the
                // keyboard; logged-out users go to login.
                case R.id.activity_course_detail_comment_bottom_sent_btn:
                    if (preferenceUtils.getLogin()) {
                        String commentContent = commentEdit.getText().toString();
                        if (TextUtils.isEmpty(commentContent)) {
                            ToastUtils.longToast(resources.getString(R.string.please_input_comment_content));
                            return;
                        }
                        sendCourseComment(commentContent, commentId + "");
                        CommonUtil.hideSoftKeyboard(this);

                    } else {
                        showActivity(SecondLoginActivity.class);
                        return;
                    }

                    break;
                case R.id.activity_course_detail_course_comment_label:
                case R.id.activity_course_detail_virtual_course_comment_label:
                    // Comment tab: index 2 is selected in both the real and the virtual tab rows,
                    // the intro web view and text hide, and 53 dp of bottom margin is left for the
                    // input bar. typeWindow 0 makes refresh reload comments.
                    isShowCommentTab = true;
                    typeWindow = 0;
                    changeTabSelectState(tabLayout, 2);
                    changeTabSelectState(virtualLayout, 2);
                    detailWebView.setVisibility(View.GONE);
                    introLayout.setVisibility(View.GONE);
                    setRefreshLayoutMargin(true);
                    getCommentApiList(1, 1);
                    ll_list_tishi.setVisibility(View.VISIBLE);
                    tv_daoxu_text.setVisibility(View.GONE);
                    iv_daoxu_icon.setVisibility(View.GONE);
                    rl_school_catalog_list_body.setVisibility(View.GONE);
                    iv_gry_line.setVisibility(View.GONE);
                    break;
                case R.id.activity_course_detail_course_intro_expand_btn:
                case R.id.iv_xiala_icon_two:
                case R.id.activity_course_detail_course_intro_expand_btn_two:
                    // Flips the intro state, sets both labels and both arrow icons, then redraws
                    // the text with the new state.
                    if (isExpandIntro) {
                        isExpandIntro = false;
                        introExpanBtn.setText(resources.getString(R.string.expand));
                        iv_xiala_icon.setImageResource(R.mipmap.video_xiala);
                        iv_xiala_icon_two.setImageResource(R.mipmap.video_xiala);
                        activity_course_detail_course_intro_expand_btn_two.setText(resources.getString(R.string.expand));
                    } else {
                        isExpandIntro = true;
                        introExpanBtn.setText(resources.getString(R.string.fewer));
                        iv_xiala_icon.setImageResource(R.mipmap.video_shouqi);
                        iv_xiala_icon_two.setImageResource(R.mipmap.video_shouqi);
                        activity_course_detail_course_intro_expand_btn_two.setText(resources.getString(R.string.fewer));
                    }
                    changeCourseIntroContent(isExpandIntro, introduce);
                    break;
                case R.id.activity_course_detail_virtual_course_intro_label:
                case R.id.activity_course_detail_course_intro_label:
                    // Intro tab, index 0 in both tab rows; the refresh layout loses its bottom
                    // margin and the catalog list hides.
                    typeWindow = 0;
                    changeTabSelectState(tabLayout, 0);
                    changeTabSelectState(virtualLayout, 0);
                    detailWebView.setVisibility(View.VISIBLE);
                    introLayout.setVisibility(View.VISIBLE);
                    setRefreshLayoutMargin(false);
                    ll_list_tishi.setVisibility(View.GONE);
                    rl_school_catalog_list_body.setVisibility(View.GONE);
                    iv_gry_line.setVisibility(View.VISIBLE);
                    break;
                case R.id.activity_course_detail_top_empty_layout:
                    // Tapping the blank area over the page closes the emoji panel and keyboard and
                    // shrinks the input, and changeSmall also clears its text.
                    emojiShow = false;
                    ll_emoji.setVisibility(View.GONE);
                    CommonUtil.hideSoftKeyboard(this);
                    changeSmall();
                    break;
                case R.id.activity_school_video_catalog_layout:
                case R.id.activity_school_video_catalog_layout_two:
                    // Catalog tab, index 1 in both rows; typeWindow 2 makes refresh and load-more
                    // page the catalog, and the order toggle appears.
                    typeWindow = 2;
                    changeTabSelectState(tabLayout, 1);
                    changeTabSelectState(virtualLayout, 1);
                    detailWebView.setVisibility(View.GONE);
                    introLayout.setVisibility(View.GONE);
                    setRefreshLayoutMargin(true);

                    ll_list_tishi.setVisibility(View.VISIBLE);
                    tv_daoxu_text.setVisibility(View.VISIBLE);
                    iv_daoxu_icon.setVisibility(View.VISIBLE);
                    rl_school_catalog_list_body.setVisibility(View.VISIBLE);
                    iv_gry_line.setVisibility(View.GONE);
                    break;
                case R.id.cl_mulu_close_bottome:
                case R.id.iv_mulu_close:
                case R.id.iv_mulu_close_four:
                    // Closing the catalog panel also stops the catalog item's icon 1 s later;
                    // opening starts it 0.8 s later, but only if the bar icon is spinning.
                    endCatalogAnim();
                    playIconRotateStopTwo();
                    break;
                case R.id.ll_open_catalog:
                    startCatalogAnim();
                    playIconRotateStartTwo();
                    break;
                case R.id.iv_comment_small_pic:
                    // INVISIBLE keeps the panel's space in the layout, unlike the GONE used in
                    // changeSmall and the blank-area tap.
                    if (!emojiShow) {
                        emojiShow = true;
                        ll_emoji.setVisibility(View.VISIBLE);
                        CommonUtil.hideSoftKeyboard(this);

                    } else {
                        emojiShow = false;
                        ll_emoji.setVisibility(View.INVISIBLE);
                        CommonUtil.showSoftKeyboard(this, commentEdit);

                    }
                    break;
                case R.id.tv_daoxu_text:
                case R.id.iv_daoxu_icon:
                    // Toggles shunXu and reloads page 1 through changeShunXu, which replaces only
                    // the list.
                    shunXu = !shunXu;
                    if (shunXu) {
                        tv_daoxu_text.setText(getResources().getString(R.string.school_video_class_daoxu));
                    } else {
                        tv_daoxu_text.setText(getResources().getString(R.string.school_video_class_zhengxu));
                    }
                    catalogPage = 1;
                    changeShunXu();
                    break;
                case R.id.ll_mulu_shunxu_one:
                case R.id.ll_mulu_shunxu_two:
                    // Toggles dirMuLu, which getCatalogList reads (true asc, false desc), and
                    // reloads from page 1, so later refresh and load-more keep this order.
                    dirMuLu = !dirMuLu;
                    if (!dirMuLu) {
                        tv_mulu_shunxu_two.setText(getResources().getString(R.string.school_video_class_zhengxu));
                        iv_mulu_shunxu_two.setImageResource(R.mipmap.school_video_zhengxu);
                    } else {
                        tv_mulu_shunxu_two.setText(getResources().getString(R.string.school_video_class_daoxu));
                        iv_mulu_shunxu_two.setImageResource(R.mipmap.school_video_daoxu);
                    }
                    catalogPage = 1;
                    getCatalogList();
                    break;
                case R.id.tv_buy:
                    // Passes the package values stored by getCatalogList to the payment screen; if
                    // that parse failed they hold the defaults set in its catch.
                    Bundle bundleBuy = new Bundle();
                    bundleBuy.putString("packageCover", packageCover);
                    bundleBuy.putString("packageTitle", packageTitle);
                    bundleBuy.putString("packageId", packageId);
                    bundleBuy.putString("price", price);
                    bundleBuy.putString("realPrice", realPrice);
                    bundleBuy.putInt("enclosure", enclosure);
                    showActivity(PaymentClassActivity.class, bundleBuy);
                    break;
                case R.id.iv_jianjie_follow:
                case R.id.iv_follow_icon:
                case R.id.tv_follow_text:
                    // collect 2 means not followed, so the tap follows; 1, or 0 after a failed
                    // parse, unfollows. The success callbacks set collect to 1 or 2 and swap both
                    // icons.
                    if (2 == collect) {

                        addVideoFollow();
                    } else {
                        removeVideoFollow();
                    }
                    break;
                case R.id.iv_is_show_banner:
                case R.id.tv_is_show_banner:
                    // isShowBanner starts true and flips after each tap; the banner, its label and
                    // its icon change together.
                    if (isShowBanner) {
                        mzbv_activities_selected_banner.setVisibility(View.GONE);
                        tv_is_show_banner.setText(getResources().getString(R.string.exhibition));
                        iv_is_show_banner.setImageResource(R.mipmap.pass_see);
                    } else {
                        mzbv_activities_selected_banner.setVisibility(View.VISIBLE);
                        tv_is_show_banner.setText(getResources().getString(R.string.hidden));
                        iv_is_show_banner.setImageResource(R.mipmap.pass_no_see);
                    }
                    isShowBanner = !isShowBanner;


                    break;
                case R.id.iv_jianjie_close:
                    endAnim();
                    break;
                case R.id.ll_open_jianjie:
                    startAnim();
                    break;
                case R.id.iv_play:
                    // Both play buttons start the current course: a new player model from
                    // moRenVideo, the bar updated, and the play button and cover hidden. With no
                    // course yet nothing happens.
                    if (moRenVideo != null) {
                        initSuperPlayer(moRenVideo);
                        changeMuLuXiaUi(moRenVideo);
                        iv_play.setVisibility(View.GONE);
                        floatCoverImg.setVisibility(View.GONE);
                    }
                    break;
                case R.id.rl_begin_play:
                    if (moRenVideo != null) {
                        initSuperPlayer(moRenVideo);
                        changeMuLuXiaUi(moRenVideo);
                        iv_play.setVisibility(View.GONE);
                        floatCoverImg.setVisibility(View.GONE);
                    }
                    break;
            }
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }

    }

    /**
     * Replaces the refresh layout's params with full width, wrapped height and a bottom margin of
     * 53 dp when true or 0 when false; any RelativeLayout rules on the old params are dropped with
     * them.
     */
    private void setRefreshLayoutMargin(boolean isShow) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int bottom = 0;
        if (isShow) {
            bottom = CommentUtil.dip2px(this, 53);
        }
        layoutParams.setMargins(0, 0, 0, bottom);
        refreshLayout.setLayoutParams(layoutParams);

    }

    /**
     * Each child that is a ViewGroup is a tab whose child 0 is the underline and child 1 an
     * AppCompatTextView, or the cast throws. The tab at currentPosition gets a visible line and
     * color_303030, the rest hide the line and use color_808080. Children that are not ViewGroups
     * are skipped but still count toward the index.
     */
    private void changeTabSelectState(LinearLayout tabLayout, int currentPosition) {
        int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = tabLayout.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) childAt;
                View bottomLine = viewGroup.getChildAt(0);
                AppCompatTextView tabText = (AppCompatTextView) viewGroup.getChildAt(1);
                if (currentPosition == i) {
                    bottomLine.setVisibility(View.VISIBLE);
                    tabText.setTextColor(resources.getColor(R.color.color_303030));
                } else {
                    bottomLine.setVisibility(View.GONE);
                    tabText.setTextColor(resources.getColor(R.color.color_808080));
                }
            }
        }
    }

    /**
     * Gates showing the comment input when a panel closes or full screen ends.
     */
    private boolean commentIsShow;
    /**
     * Order for getCatalogList: true sends asc, false desc.
     */
    private boolean dirMuLu = true;
    private boolean isShowBanner = true;

    @Override
    protected void changeViewPlace(boolean isShowKeyboard, Rect r) {
        if (isHorizontalChanged) {
            return;
        }
        super.refreshPublishLayout(null, bottomEmptyLayout, null, r, firstHeight, this);
    }

    /**
     * Target of a reply, set by setCommentId and sent by the bottom send button; 0 until set.
     */
    private long commentId;

    public void getAllComment(String courseId, CommentBean.DataBean data, CourseCommentAdapter adapter, AppCompatTextView noMoreCommentTips) {

    }

    public void changeLike(CommentBean.DataBean data, ImageView likeImg) {

    }


    /**
     * Prepares a reply: stores the id, opens the keyboard on the input and sets the hint, naming
     * the nickname when there is one.
     */
    public void setCommentId(long commentId, String nickName) {
        this.commentId = commentId;
        showKeyBord(this, commentEdit);
        if (TextUtils.isEmpty(nickName)) {
            commentEdit.setHint(getResources().getString(R.string.reply_text));
        } else {
            commentEdit.setHint(String.format(getResources().getString(R.string.reply_comment_text), nickName));
        }
    }


    private void sendCourseComment(String content, String commentId) {

    }

    /**
     * Posted to the web view so the script call runs on its thread after current work.
     * JSONObject.quote turns the text into a quoted, escaped string, so quotes or newlines in
     * detail cannot break the setData(...) call.
     */
    private void setDetailToH5Page(String detail) {
        if (detailWebView == null) {
            return;
        }
        detailWebView.post(new Runnable() {
            @Override
            public void run() {
                Base64Util.encrypt(detail);
                String jsCode = "javascript:setData(" + JSONObject.quote(detail) + ")";
                detailWebView.loadUrl(jsCode);
            }
        });
    }

    /**
     * Comment input height read in initCommentLayout, passed as a base to refreshPublishLayout.
     */
    private float firstHeight;

    /**
     * True while the player is full screen (set by hideViews, cleared by showViews); keyboard and
     * app bar handling check it.
     */
    private boolean isHorizontalChanged;

    @Override
    public void showKeybordCallback() {
        if (((MyApplication) getApplication()).hasNotchInScreen(this)) {
            rootLayout.scrollTo(0, CommonUtil.dip2px(this, 22));
        }

        changeBig();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_emoji.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = endHeight;
        ll_emoji.setLayoutParams(layoutParams);
    }

    @Override
    public void closeKeybordCallback() {
        if (((MyApplication) getApplication()).hasNotchInScreen(this)) {
            rootLayout.scrollTo(0, CommonUtil.dip2px(this, 0));
        }
        if (!emojiShow) {
            changeSmall();
        }
    }

    /**
     * Expanded input: blank overlay above, follow row hidden, send row shown, at least 3 lines.
     */
    private void changeBig() {
        topEmptyLayout.setVisibility(View.VISIBLE);
        ll_follow.setVisibility(View.GONE);
        rl_send_and_small.setVisibility(View.VISIBLE);

        commentEdit.setMinLines(3);

    }

    /**
     * Back to the one-line input; clearing the text here discards any unsent draft.
     */
    private void changeSmall() {
        topEmptyLayout.setVisibility(View.GONE);
        ll_follow.setVisibility(View.VISIBLE);
        rl_send_and_small.setVisibility(View.GONE);
        commentEdit.setText("");

        commentEdit.setMinLines(1);
        ll_emoji.setVisibility(View.GONE);

    }

    /**
     * The empty placeholder shows for a null or empty list and hides otherwise.
     */
    private void showOrHideEmptyView(List<CourseCommentBean.DataBean> list, View view) {
        if (list != null && list.size() > 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void closeRefreshOrLoad() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Exit path for back. Logged-out users and foreshow courses finish at once without saving.
     * Otherwise the position is sent with taoCanId as packageId, and the activity finishes when
     * the request answers, on success or error. playedRate is position over duration passed
     * through handleDoubleValue with 2 and scaled by 100; for example 45 s of 180 s gives 0.25 and
     * a rate of 25.
     */
    private void addStudyCourse(final int courseType) {
        if (!preferenceUtils.getLogin() || isCourseForeshow) {
            finish();
            return;
        }
        if (isSavingStudyProgress) {
            ToastUtils.longToast(resources.getString(R.string.save_studing_progress));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("courseId", TextUtils.isEmpty(courseId) ? "" : courseId);
        params.put("packageId", taoCanId);
        try {
            float currentPlaybackTime = superPlayerView.getmVodController().getCurrentPlaybackTime();
            float duration = superPlayerView.getmVodController().getDuration();
            int processLearning = (int) Math.round(CommonUtil.handleDoubleValue(currentPlaybackTime / duration, 2) * 100);
            params.put("playedTime", (int) currentPlaybackTime);
            params.put("playedRate", processLearning);
        } catch (Exception e) {
            params.put("playedTime", 0);
            params.put("playedRate", 0);

            FeiLogUtil.e("fei", e.toString());
        }
        isSavingStudyProgress = true;
        huRequest.addStudyCourse(params, new BaseObserver<String>(SchoolVideoActivity.this, true) {
            @Override
            public void onNext(String s) {
                isSavingStudyProgress = false;

                // Success also resets the binder's duration total and start time so the next
                // course counts from zero.
                if (myBinder != null) {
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

    private void getPackageCourseDetail() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        if (myBinder != null && superPlayerView != null) {
            if (!superPlayerView.isManualPause()) {
                superPlayerView.onResume();
                superPlayerView.resumePlay();
                myBinder.resumePlay();
            }
        }


    }

    @Override
    protected void onPause() {
        // In model 2 nothing is paused here, so audio keeps playing when the screen leaves; in
        // model 1 both view and binder pause.
        super.onPause();
        if (superPlayerView != null && currentPlayModel != 2) {
            superPlayerView.onPause();
            superPlayerView.pausePlay();
            if (myBinder != null) {
                myBinder.pausePlay();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Player and binder are released only in model 1; in model 2 the connection is just
        // unbound. The EventBus registration from initView ends here.
        super.onDestroy();
        if (superPlayerView != null && currentPlayModel == 1) {
            superPlayerView.resetPlayer();
        }
        if (myBinder != null && currentPlayModel == 1) {
            myBinder.release();
            myBinder.cancelTimer();
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs once the service connects: it releases what the binder was playing, zeros its start
     * time and duration total, and hands the binder to the player view.
     */
    private void relaseVideoService() {
        if (myBinder != null) {
            myBinder.release();
        }
        myBinder.setStartTime(0);
        myBinder.setCurrentPlayDurationTotal(0);
        if (superPlayerView != null) {
            superPlayerView.setBinder(myBinder);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    /**
     * True from onResume until onStop; getCourseScore returns early while it is false.
     */
    private boolean isResume;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                addStudyCourse(courseType);
                return false;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog.
     */
    private void showGetScoreDialog(String score) {
        IvTvSimpleDialog ivTvSimpleDialog = new IvTvSimpleDialog();
        ivTvSimpleDialog.setCancelable(false);
        ivTvSimpleDialog.showDialog(getSupportFragmentManager(), score, false, true, true);


    }

    /**
     * Focus goes to the field first so the input method targets it, then SHOW_IMPLICIT asks for
     * the keyboard; nothing happens when the service is unavailable.
     */
    protected void showKeyBord(Context context, final EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void shareResult(boolean isSuccess) {
        if (myBinder != null && currentPlayState) {
            myBinder.resumePlay();
        }
        if (superPlayerView != null && currentPlayState) {
            superPlayerView.resumePlay();
        }
    }


    @Override
    public void share(final int shareItem, final ShareInfoBean.DataBean data) {
        int shareType = 0;
        switch (shareItem) {
            case 0:
                shareType = 0;
                break;
            case 1:
                shareType = 1;
                break;
            case 2:
                shareType = 2;
                break;
            case 3:
                shareType = 3;
                break;
            default:
                break;
        }
        if (myBinder != null) {
            currentPlayState = myBinder.isPlaying();
            if (currentPlayState) {
                myBinder.pausePlay();
                superPlayerView.pausePlay();
            }
        }
        shareHelper.setShareResultListener(this);
        shareHelper.directShareOpe(sharePopDialog, data.getUrl(), data.getTitle(), data.getContent(), data.getPhoto(), data.getLogo(), shareType, 0);
    }

    /**
     * Asks for share content for the current course title with type "2" and photoType "1"; code
     * 200 opens the share dialog through goShare, any other code shows the message.
     */
    private void getShareData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "2");
        params.put("title", moRenVideo.getTitle());
        params.put("photoType", "1");

        huRequest.getShareData(params, new BaseObserver<String>(SchoolVideoActivity.this, true) {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                ShareInfoBean shareInfoBean = JSON.parseObject(s, ShareInfoBean.class);
                if (shareInfoBean == null) {
                    return;
                }
                if (shareInfoBean.getCode() == 200) {
                    ShareInfoBean.DataBean data = shareInfoBean.getData();
                    goShare(data);
                } else {
                    ToastUtils.longToast(shareInfoBean.getMessage());
                }
            }
        });
    }

    /**
     * Needs a current course; the dialog calls share() back with the chosen item.
     */
    private void goShare(final ShareInfoBean.DataBean data) {
        if (moRenVideo == null) {
            return;
        }
        sharePopDialog = new SharePopDialog(this, data, 0, this);
        sharePopDialog.show();
    }


    /**
     * Spins the bar's play icon at constant speed and records that in playIcon.
     */
    private void playIconRotateStart(){
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.video_play_rotate_anim);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        iv_play_icon.startAnimation(animation);
        playIcon = true;
    }

    private void playIconRotateStop(){
        iv_play_icon.clearAnimation();
        playIcon = false;
    }

    /**
     * Tells playIconRotateStartTwo whether the bar icon is spinning, so the catalog item's icon
     * matches it.
     */
    private boolean playIcon = false;
    /**
     * Waits 800 ms, past the catalog panel's 500 ms post delay; a missing catalogAdapter.playIcon
     * throws and is only logged.
     */
    private void playIconRotateStartTwo(){
        if (playIcon){
            final Animation animation = AnimationUtils.loadAnimation(this, R.anim.video_play_rotate_anim);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            animation.setInterpolator(linearInterpolator);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        catalogAdapter.playIcon.startAnimation(animation);
                    }catch (Exception e){
                        FeiLogUtil.i("fei", e.toString());
                    }
                }
            },800);

        }
    }

    /**
     * Stops the catalog item's icon 1 s later; failures are only logged.
     */
    private void playIconRotateStopTwo(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    catalogAdapter.playIcon.clearAnimation();
                }catch (Exception e){
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        },1000);

    }

    /**
     * After 500 ms the intro panel becomes visible and slides from one own height below to its
     * place over 400 ms; the comment input and list are hidden while it is open.
     */
    private void startAnim(){
        final TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(400);
        activity_course_detail_intro_layout_two.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity_course_detail_intro_layout_two.setVisibility(View.VISIBLE);
                activity_course_detail_intro_layout_two.startAnimation(animation);
                commentInputLayout.setVisibility(View.GONE);
                commentRecycerView.setVisibility(View.GONE);
            }
        },500);

    }

    /**
     * Reverse slide, from its place down by one own height over 400 ms after 500 ms; the panel is
     * set GONE before the animation starts. The list comes back, and the input only if
     * commentIsShow.
     */
    private void endAnim(){
        final TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(400);
        activity_course_detail_intro_layout_two.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity_course_detail_intro_layout_two.setVisibility(View.GONE);
                activity_course_detail_intro_layout_two.startAnimation(animation);
                if (commentIsShow) {
                    commentInputLayout.setVisibility(View.VISIBLE);
                }
                commentRecycerView.setVisibility(View.VISIBLE);
            }
        },500);

    }

    /**
     * The same slide-up for the catalog panel and its bottom close bar, which share one animation
     * object; the list title appears at 1300 ms, after the 500 ms delay and the 400 ms slide.
     */
    private void startCatalogAnim(){
        final TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(400);
        activity_course_detail_intro_layout_three.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity_course_detail_intro_layout_three.setVisibility(View.VISIBLE);
                activity_course_detail_intro_layout_three.startAnimation(animation);


                cl_mulu_close_bottome.setVisibility(View.VISIBLE);
                cl_mulu_close_bottome.startAnimation(animation);

                commentInputLayout.setVisibility(View.GONE);
                commentRecycerView.setVisibility(View.GONE);
            }
        },500);
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_list_tishi_title.setVisibility(View.VISIBLE);
            }
        },1300);


    }

    /**
     * Slides the catalog panel and close bar down and hides the title in the same step; restores
     * the comment list, and the input only if commentIsShow.
     */
    private void endCatalogAnim(){
        final TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(400);
        activity_course_detail_intro_layout_three.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity_course_detail_intro_layout_three.setVisibility(View.GONE);
                activity_course_detail_intro_layout_three.startAnimation(animation);


                cl_mulu_close_bottome.setVisibility(View.GONE);
                cl_mulu_close_bottome.startAnimation(animation);


                if (commentIsShow) {
                    commentInputLayout.setVisibility(View.VISIBLE);
                }
                commentRecycerView.setVisibility(View.VISIBLE);

                ll_list_tishi_title.setVisibility(View.GONE);

            }
        },500);

    }

    /**
     * Updates the bar under the player for a course: started icon, title in color_15be76, and the
     * audition tag only when the adapter's isShowShiTing is on and the course's audition is 1. Any
     * exception hides the tag.
     */
    private void changeMuLuXiaUi(CatalogListBean.DataBean.CourseBean courseBean){
        iv_play_icon.setImageResource(R.mipmap.video_play_begin);
        tv_class_name.setText(courseBean.getTitle());
        tv_class_name.setTextColor(getResources().getColor(R.color.color_15be76));
        try {
            if (catalogAdapter.isShowShiTing) {
                if (1 == courseBean.getAudition()){
                    tv_shiting.setVisibility(View.VISIBLE);
                }else {
                    tv_shiting.setVisibility(View.GONE);
                }
            }else {
                tv_shiting.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            tv_shiting.setVisibility(View.GONE);
        }
    }




    private String userId;
    private List<LatestOffersListBean.DataBean.ListBean> preferentialctivities = new ArrayList<>();

    /**
     * Package id from the catalog response; sent as packageId when saving progress.
     */
    private int taoCanId;

    /**
     * Fallback image whenever a course has no URL or cover, or when building the player fails.
     */
    private String packageCover;

    private MZHolderCreator mzbVideoCreator;

    {
        // Runs at construction and gives the banner a creator that makes one MZBSchoolNestHolder
        // per page.
        mzbVideoCreator = new MZHolderCreator<MZBSchoolNestHolder>() {
            @Override
            public MZBSchoolNestHolder createViewHolder() {
                return new MZBSchoolNestHolder();
            }


        };
    }

    /**
     * Package texts stored by getCatalogList and read by refreshUI: description goes to the web
     * page, introduce to the intro text.
     */
    private String description;
    private String introduce;
    private String packageTitle;
    private String packageTime;

    /**
     * Loads one catalog page and, from the same answer, the package data. The page is captured as
     * requestPage, so only a page-1 answer clears the list. The package fields are copied in their
     * own try, and if any getter throws they all return to defaults (price "0", enclosure 2,
     * collect 0). Then the answer's course, if any, becomes moRenVideo and drives refreshUI;
     * without one, refreshUINoPlay shows the package and its first course.
     */
    private void getCatalogList() {
        Map<String, Object> params = new HashMap<>();
        params.put("defaultCourseId", courseId);
        params.put("time", MyUtils.getTime());
        params.put("packageId", packageId);
        params.put("start", catalogPage);
        final int requestPage = catalogPage;
        if (!dirMuLu) {
            params.put("dir", "desc");
        } else {
            params.put("dir", "asc");
        }

        huRequest.getCatalogList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    CatalogListBean catalogListBean = JSON.parseObject(s, CatalogListBean.class);
                    if (catalogListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (catalogListBean.getCode() == 200) {

                        if (catalogList != null && catalogList.size() > 0 && requestPage == 1) {
                            catalogList.clear();
                        }
                        List<CatalogListBean.DataBean.CourseBean> basicData = catalogListBean.getData().getCourseList();
                        if (basicData != null) {
                            catalogList.addAll(basicData);
                            catalogAdapter.notifyDataSetChanged();
                        }



                        try {
                            taoCanId = catalogListBean.getData().getId();
                            packageCover = catalogListBean.getData().getPackageCover();
                            description = catalogListBean.getData().getDescription();
                            introduce = catalogListBean.getData().getIntroduce();
                            packageTitle = catalogListBean.getData().getPackageName();

                            packageTime = catalogListBean.getData().getCreateTime();
                            amount = catalogListBean.getData().getAmount();

                            enclosure = catalogListBean.getData().getEnclosure();
                            realPrice = catalogListBean.getData().getPrice() + "";
                            // A buy unit equal to this literal gets a fixed suffix; any other unit
                            // follows a slash, for example price 99 with unit "Y" gives "99/Y".
                            if ("1200个月".equals(catalogListBean.getData().getBuyUnit())) {
                                price = catalogListBean.getData().getPrice() + "/永久";
                            } else {
                                price = catalogListBean.getData().getPrice() + "/" + catalogListBean.getData().getBuyUnit();
                            }

                            // Collect 1 shows both follow icons as followed; any other value shows
                            // them as not followed.
                            if (1 == catalogListBean.getData().getCollect()) {
                                iv_jianjie_follow.setImageResource(R.mipmap.video_follow_true);
                                iv_follow_icon.setImageResource(R.mipmap.video_follow_true);
                            } else {
                                iv_jianjie_follow.setImageResource(R.mipmap.video_follow_false);
                                iv_follow_icon.setImageResource(R.mipmap.video_follow_false);
                            }
                            collect = catalogListBean.getData().getCollect();


                            // Relies on price being set just above for its text.
                            isBuyUi(catalogListBean.getData());
                        } catch (Exception e) {
                            realPrice = "";
                            enclosure = 2;
                            price = "0";
                            taoCanId = 0;
                            packageCover = "";
                            description = "";
                            introduce = "";
                            packageTitle = "";
                            packageTime = "";
                            amount = 0;
                            collect = 0;
                        }




                        // courseId is replaced by the returned course, so later pages and
                        // refreshes send it as defaultCourseId.
                        if (catalogListBean.getData().getCourse() != null) {

                            moRenVideo = catalogListBean.getData().getCourse();
                            taoCanId = catalogListBean.getData().getId();

                            refreshUI(moRenVideo);
                            courseId = String.valueOf(moRenVideo.getCourseId());

                        } else {
                            CatalogListBean.DataBean data = catalogListBean.getData();
                            refreshUINoPlay(data);
                        }


                    } else {
                        ToastUtils.longToast(catalogListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }

    private void isBuyUi(CatalogListBean.DataBean data){
        // The bottom buy bar shows unless isBuy is 1.
        tv_school_video_price.setText(price);
        activity_school_video_buy_bottom_layout.setVisibility(1 == data.getIsBuy() ? View.GONE : View.VISIBLE);
    }

    /**
     * The same catalog request as getCatalogList but ordered by shunXu (true asc), without the
     * time field; it replaces only the list and leaves the package fields and player alone. Later
     * refresh and load-more go through getCatalogList and use dirMuLu's order.
     */
    private void changeShunXu(){
        Map<String, Object> params = new HashMap<>();
        params.put("defaultCourseId", courseId);
        params.put("packageId", packageId);
        params.put("start", catalogPage);
        final int requestPage = catalogPage;
        if (shunXu) {
            params.put("dir", "asc");
        } else {
            params.put("dir", "desc");
        }

        huRequest.getCatalogList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    CatalogListBean catalogListBean = JSON.parseObject(s, CatalogListBean.class);
                    if (catalogListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (catalogListBean.getCode() == 200) {

                        if (catalogList != null && catalogList.size() > 0 && requestPage == 1) {
                            catalogList.clear();
                        }
                        List<CatalogListBean.DataBean.CourseBean> basicData = catalogListBean.getData().getCourseList();
                        if (basicData != null) {
                            catalogList.addAll(basicData);
                            catalogAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.longToast(catalogListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }

    private int enclosure;
    private int collect;

    private String price;
    private String realPrice;
    /**
     * Package-level page for an answer with no course: no play button, the package cover shown,
     * counts taken from the bean's amount, and the first listed course put in the bar with the
     * not-started icon and made moRenVideo so a play tap starts it. With an empty or null course
     * list get(0) throws, the catch logs it and moRenVideo stays as it was.
     */
    private void refreshUINoPlay(CatalogListBean.DataBean basicBean) {
        if (basicBean == null) {
            return;
        }

        try {

            iv_play.setVisibility(View.GONE);
            floatCoverImg.setVisibility(View.VISIBLE);

            tv_list_tishi_title_three.setText(String.format(resources.getString(R.string.catalog_list_title), basicBean.getAmount() + ""));
            tv_list_tishi_title_four.setText(String.format(resources.getString(R.string.catalog_list_title), basicBean.getAmount() + ""));
            tv_catalog_num.setText(String.format(resources.getString(R.string.catalog_list_title_two), basicBean.getAmount() + ""));

            String urlImg = basicBean.getPackageCover();
            if (isAudio) {
                if (!TextUtils.isEmpty(basicBean.getPackageCover())) {
                    urlImg = basicBean.getPackageCover();
                }
            }

            if (1 == basicBean.getIsBuy()){
                iv_class_no_power.setVisibility(View.GONE);
            }else {
                iv_class_no_power.setVisibility(View.VISIBLE);
            }


            Glide.with(mContext).load(urlImg).into(floatCoverImg);

            if (isAudio) {
                Log.i("TAG", "=========================封面=================" + basicBean.getPackageCover());
                RequestOptions options = RequestOptions.circleCropTransform();
                options = options.placeholder(R.mipmap.my_center_head).error(R.mipmap.my_center_head);

                Glide.with(mContext).load(basicBean.getPackageCover()).apply(options).into(floatPlayCoverImg);
                if (floatCourseNameText != null) {
                    floatCourseNameText.setText(basicBean.getPackageTitle());
                }
            }
            courseNameText.setText(packageTitle);
            activity_course_detail_course_name_text_two.setText(packageTitle);
            changeCourseIntroContent(isExpandIntro, basicBean.getIntroduce());
            updateTimeText.setText(basicBean.getCreateTime());
            tv_learn_people_num.setText(getResources().getString(R.string.people_study_num)+basicBean.getLearnCount());

            initWebView(basicBean.getDescription());


            if (basicBean.getCourseList()!= null && basicBean.getCourseList().size() >0){
                iv_play_icon.setImageResource(R.mipmap.video_play_unbegin);

                tv_class_name.setText(basicBean.getCourseList().get(0).getTitle());


                try {
                    if (1 == basicBean.getCourseList().get(0).getAudition()){
                        tv_shiting.setVisibility(View.VISIBLE);
                    }else {
                        tv_shiting.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    tv_shiting.setVisibility(View.GONE);
                }

            }
            changeMuLuXiaUi(basicBean.getCourseList().get(0));
            moRenVideo = basicBean.getCourseList().get(0);
        } catch (Exception e) {
            FeiLogUtil.i("fei",e.toString());
        }
    }


    /**
     * Sets the banner pages from preferentialctivities each time offers load, hides the indicator
     * and starts the banner; a tap opens that offer's page by its id.
     */
    private void initHistoryCourseRecyclerView() {
        mzbv_activities_selected_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

                try {
                    //查看活动详情
                    LatestOffersListBean.DataBean.ListBean courseBean = preferentialctivities.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", courseBean.getId());
                    showActivity(SchoolLatestOffersActivity.class, bundle);
                }catch (Exception e){
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });

        mzbv_activities_selected_banner.setPages(preferentialctivities, mzbVideoCreator);
        mzbv_activities_selected_banner.setIndicatorVisible(false);
        mzbv_activities_selected_banner.start();
    }

    /**
     * Fetches offers from start 0 and replaces the list each time. A short list is doubled: 1
     * offer gives 2 pages, 2 give 4, 3 or more stay as they are. An empty list hides the banner
     * and its title.
     */
    private void getPreferentialctivities() {
        Map<String, Object> params = new HashMap<>();
        params.put("start", 0);

        huRequest.getLatestOffersList(params, new BaseObserver<String>(){
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    LatestOffersListBean latestOffersListBean = JSON.parseObject(s, LatestOffersListBean.class);
                    if (latestOffersListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (latestOffersListBean.getCode() == 200) {
                        if (preferentialctivities != null && preferentialctivities.size() > 0) {
                            preferentialctivities.clear();
                        }
                        List<LatestOffersListBean.DataBean.ListBean> list = latestOffersListBean.getData().getList();
                        if (list != null && list.size() > 0) {
                            preferentialctivities.addAll(list);
                            // the banner is given the list twice when it has fewer than three pages
                            if (preferentialctivities.size() >0 && preferentialctivities.size()<3){
                                preferentialctivities.addAll(list);
                            }

                            initHistoryCourseRecyclerView();
                        } else {
                            rl_activity_title.setVisibility(View.GONE);
                            mzbv_activities_selected_banner.setVisibility(View.GONE);
                        }

                    } else {
                        ToastUtils.longToast(latestOffersListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }

    private MyVideoCommentAdapter commentDetailsAdapter;
    private List<VideoCommentListBean.DataBean.ListBean> videoCommentList = new ArrayList<>();

    /**
     * Loads one comment page for the package; a page-1 answer replaces the list, later pages
     * append, and the header shows the total from the answer, for example the all-comments label
     * followed by "(12)".
     */
    private void getVideoCommentList(){
        Map<String, Object> params = new HashMap<>();
        params.put("start", commentPage);
        final int requestPage = commentPage;

        params.put("packageId", packageId);


        huRequest.getVideoCommentList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {

                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    VideoCommentListBean videoCommentListBean = JSON.parseObject(s, VideoCommentListBean.class);
                    if (videoCommentListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (videoCommentListBean.getCode() == 200) {
                        if (videoCommentList != null && videoCommentList.size() > 0 && requestPage == 1) {
                            videoCommentList.clear();
                        }
                        List<VideoCommentListBean.DataBean.ListBean> list = videoCommentListBean.getData().getList();
                        videoCommentList.addAll(list);
                        commentDetailsAdapter.notifyDataSetChanged();
                        actv_comment_num.setText(getResources().getString(R.string.school_video_all_comment)+"("+ videoCommentListBean.getData().getTotal()+")");
                    } else {
                        ToastUtils.longToast(videoCommentListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }

    /**
     * Posts a package comment; on success it reloads page 1, scrolls to the top and reuses the
     * blank-area click to close the keyboard and emoji panel and clear the input.
     */
    private void addVideoComment(String commentStr){
        Map<String, Object> params = new HashMap<>();
        params.put("content", commentStr);

        params.put("packageId", packageId);


        huRequest.addVideoComment(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {

                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    IsOkBean videoCommentListBean = JSON.parseObject(s, IsOkBean.class);
                    if (videoCommentListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (videoCommentListBean.getCode() == 200) {
                        commentPage = 1;
                        getVideoCommentList();
                        commentRecycerView.smoothScrollToPosition(0);
                        handleClickEvent(topEmptyLayout);

                    } else {
                        ToastUtils.longToast(videoCommentListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }

    /**
     * Follows the package; on code 200 collect becomes 1 and both icons show followed, while other
     * codes show the server message.
     */
    private void addVideoFollow(){
        Map<String, Object> params = new HashMap<>();

        params.put("packageId", packageId);


        huRequest.addVideoFollow(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {

                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    IsOkBean videoCommentListBean = JSON.parseObject(s, IsOkBean.class);
                    if (videoCommentListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (videoCommentListBean.getCode() == 200) {
                        collect = 1;
                        iv_jianjie_follow.setImageResource(R.mipmap.video_follow_true);
                        iv_follow_icon.setImageResource(R.mipmap.video_follow_true);
                    } else {
                        ToastUtils.longToast(videoCommentListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }

    /**
     * Unfollows the package; on code 200 collect becomes 2 and both icons show not followed, while
     * other codes show the server message.
     */
    private void removeVideoFollow(){
        Map<String, Object> params = new HashMap<>();

        params.put("packageId", packageId);


        huRequest.removeVideoFollow(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {

                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    IsOkBean videoCommentListBean = JSON.parseObject(s, IsOkBean.class);
                    if (videoCommentListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (videoCommentListBean.getCode() == 200) {
                        collect = 2;
                        iv_jianjie_follow.setImageResource(R.mipmap.video_follow_false);
                        iv_follow_icon.setImageResource(R.mipmap.video_follow_false);
                    } else {
                        ToastUtils.longToast(videoCommentListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei",e.toString());
                }
            }
        });
    }



    /**
     * Runs on the main thread. Only code 23 named "REFRESH_PAY_RESULT" matters: 800 ms later
     * initData reloads the catalog, offers and comments, so the buy bar and price follow the new
     * isBuy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent busEvent) {
        if (busEvent != null) {
            if (busEvent.getCode() == 23) {
                if (!TextUtils.isEmpty(busEvent.getName()) && busEvent.getName().equals("REFRESH_PAY_RESULT")) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    },800);
                }

            }
        }
    }


}
