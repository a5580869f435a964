/*
 * Builds a school home page hosted in MainActivity. initView wires the views, lists and banners,
 * registers on EventBus, and starts and binds MyService. initData then calls autoRefresh, so the
 * refresh listener requests the school profile, posts, latest offers, class-selection status and
 * newest notice. Each request goes through HuRequest and hands a JSON string to a BaseObserver;
 * most callbacks parse it with fastjson, fill a shared list field and toggle the matching section.
 * Class data flows from getClassInfo through refreshClassInfoUI and getClassDetails into
 * getClassDynamic, with the chosen mechanism and class ids saved to preferences for later
 * requests. BaseEvent messages drive the floating player bar, page reloads, organization and baby
 * photo changes, and the pause and resume around sharing.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.ClassDynamicCommentListBean;
import com.zaldelia.coursepatriarch.beans.ClassDynamicStateBean;
import com.zaldelia.coursepatriarch.beans.ClassDynamicStateListBean;
import com.zaldelia.coursepatriarch.beans.ClassInfoBean;
import com.zaldelia.coursepatriarch.beans.DongTaiListBean;
import com.zaldelia.coursepatriarch.beans.GetNoticeFirst;
import com.zaldelia.coursepatriarch.beans.IsSelectClassBean;
import com.zaldelia.coursepatriarch.beans.LatestOffersListBean;
import com.zaldelia.coursepatriarch.beans.MyBabyInfoBean;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.beans.OrganizationBean;
import com.zaldelia.coursepatriarch.beans.SchoolElegantBean;
import com.zaldelia.coursepatriarch.beans.SchoolInfo;
import com.zaldelia.coursepatriarch.beans.ShareInfoBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ScreenSizeUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.module.CourseExpireModule;
import com.zaldelia.coursepatriarch.module.LookBigImageModule;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.ClassNoticeListActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.JoinMyClassActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.MemberOfFamilyActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.MyClassListActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.OrganizationActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.PatriarchCourseActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.RankingListActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.AddBabyActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.JoinClassCricleActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.LearningDataActivity;
import com.zaldelia.coursepatriarch.ui.activity.school.LatestOffersListActivity;
import com.zaldelia.coursepatriarch.ui.activity.school.SchoolClassActivity;
import com.zaldelia.coursepatriarch.ui.activity.school.SchoolLatestOffersActivity;
import com.zaldelia.coursepatriarch.ui.activity.school.SchoolNewsActivity;
import com.zaldelia.coursepatriarch.ui.activity.school.SchoolNewsDetailsActivity;
import com.zaldelia.coursepatriarch.ui.activity.school.SchoolProfileActivity;
import com.zaldelia.coursepatriarch.ui.activity.school.SchoolTeacherActivity;
import com.zaldelia.coursepatriarch.ui.activity.school.SelectSchoolActivity;
import com.zaldelia.coursepatriarch.ui.adapter.BabyHeadListAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.CommentAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.LikePersonAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.MyStudyListAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolDongTaiAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolLatestOffersAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.holders.MZBSchoolElegantHolder;
import com.zaldelia.coursepatriarch.ui.adapter.holders.MZBSchoolNestHolder;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.utils.MyUtils;
import com.zaldelia.coursepatriarch.utils.ShareHelper;
import com.zaldelia.coursepatriarch.utils.h5.HtmlRequestUtils;
import com.zaldelia.coursepatriarch.view.ChooseClassPopupWindow;
import com.zaldelia.coursepatriarch.view.badgeview.BadgeView;
import com.zaldelia.coursepatriarch.view.dialog.SharePopDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.play.bean.PlayInfoBean;
import com.tencent.liteav.demo.play.service.MyService;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements four listener interfaces so that other components call back into this instance. The
 * class chooser popup calls getClassName, BaseFragment's keyboard handling calls
 * showKeybordCallback and closeKeybordCallback, the share dialog calls share, and ShareHelper
 * calls shareResult.
 */
public class SchoolGroupFragment extends BaseFragment implements ChooseClassPopupWindow.ChooseClassListener,
        BaseFragment.KeybordListener, SharePopDialog.SharePopDialogListener, ShareHelper.ShareResultListener {

    /**
     * Request client taken from HuRequest.getInstance() in initView. Every network method below
     * sends its parameter map through it and receives the raw JSON string in a BaseObserver's
     * onNext.
     */
    private HuRequest huRequest;
    /**
     * libType and objectId are copied from the arguments bundle in initView. If the fragment was
     * created without arguments they keep 0 and null.
     */
    private int libType;
    private String objectId;
    @BindView(R.id.atv_school_group_myclass)
    AppCompatTextView atv_school_group_myclass;
    @BindView(R.id.iv_school_group_myclass)
    ImageView iv_school_group_myclass;

    @BindView(R.id.elv_school_group_dongtai)
    RecyclerView elv_school_group_dongtai;
    /**
     * Binder to MyService, set only in onServiceConnected. Binding finishes asynchronously after
     * initView, so every caller checks it for null first and does nothing while it is still unset.
     */
    private MyService.MyBinder myBinder;
    @BindView(R.id.fragment_class_group_history_course_banner)
    MZBannerView historyCourseBanner;
    @BindView(R.id.fragment_class_tongzhi)
    ConstraintLayout fragment_class_tongzhi;
    @BindView(R.id.tv_tongzhi_time)
    TextView tv_tongzhi_time;
    @BindView(R.id.tv_notice_text)
    TextView tv_notice_text;
    @BindView(R.id.tv_tongzhi_num)
    TextView tv_tongzhi_num;
    @BindView(R.id.iv_user_icon)
    CircleImageView iv_user_icon;
    @BindView(R.id.line_one)
    ImageView line_one;
    @BindView(R.id.iv_top_bg_two)
    ImageView iv_top_bg_two;
    @BindView(R.id.iv_top_bg_one)
    ImageView iv_top_bg_one;
    @BindView(R.id.fragment_class_group_huodong_banner)
    MZBannerView fragment_class_group_huodong_banner;
    @BindView(R.id.ll_school_dongtai)
    LinearLayout ll_school_dongtai;
    @BindView(R.id.tv_dongtai_more)
    TextView tv_dongtai_more;
    @BindView(R.id.ll_school_jianjie)
    LinearLayout ll_school_jianjie;
    @BindView(R.id.tv_school_jianjie_text)
    TextView tv_school_jianjie_text;
    @BindView(R.id.fragment_class_dynamic_state_layout_two)
    LinearLayout fragment_class_dynamic_state_layout_two;
    @BindView(R.id.fragment_class_group_class_dynamic_state_recycler_view)
    RecyclerView classDynamicStateRecyclerView;
    @BindView(R.id.iv_line_two)
    ImageView iv_line_two;
    @BindView(R.id.fragment_class_group_second_line)
    LinearLayout fragment_class_group_second_line;
    @BindView(R.id.ll_fragment_school_group_more)
    LinearLayout ll_fragment_school_group_more;
    @BindView(R.id.iv_school_icon)
    CircleImageView iv_school_icon;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;
    @BindView(R.id.tv_people_num)
    TextView tv_people_num;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.school_head_image)
    CircleImageView school_head_image;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.fragment_class_group_class_message_point_num_layout)
    RelativeLayout pointNumLayout;
    @BindView(R.id.ll_fragment_school_group_tong_zhi)
    LinearLayout ll_fragment_school_group_tong_zhi;
    @BindView(R.id.ll_fragment_school_group_shiting)
    LinearLayout ll_fragment_school_group_shiting;
    @BindView(R.id.ll_fragment_school_group_dongtai)
    LinearLayout ll_fragment_school_group_dongtai;
    @BindView(R.id.ll_fragment_school_group_tong_xun)
    LinearLayout ll_fragment_school_group_tong_xun;
    @BindView(R.id.ll_fragment_school_group_myclass)
    LinearLayout ll_fragment_school_group_myclass;
    @BindView(R.id.ll_fragment_school_group_da_ka)
    LinearLayout ll_fragment_school_group_da_ka;
    @BindView(R.id.ll_fragment_school_group_huodong)
    LinearLayout ll_fragment_school_group_huodong;
    @BindView(R.id.fragment_class_group_root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.fragment_class_group_title_text)
    AppCompatTextView titleText;
    @BindView(R.id.fragment_class_group_top_bar_layout)
    RelativeLayout topBarLayout;
    @BindView(R.id.fragment_class_group_top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.fragment_class_group_organization_name_text)
    AppCompatTextView organizationNameText;
    @BindView(R.id.fragment_class_group_menu_layout)
    LinearLayout menuLayout;
    @BindView(R.id.fragment_class_group_class_message_point_text)
    AppCompatTextView messagePointText;
    @BindView(R.id.fragment_class_group_class_message_point_badge_view)
    BadgeView badgeView;
    @BindView(R.id.fragment_class_group_class_message_point_framen_layout)
    FrameLayout messagePointFrameLayout;
    @BindView(R.id.fragment_class_group_baby_head_recycer_view)
    RecyclerView babyHeadRecycerView;
    @BindView(R.id.fragment_class_group_school_name_text)
    AppCompatTextView schoolNameText;
    @BindView(R.id.fragment_class_group_school_layout)
    LinearLayout schoolLayout;
    @BindView(R.id.fragment_class_group_current_class_name_layout)
    LinearLayout classNameLayout;
    @BindView(R.id.fragment_class_group_current_class_name_text)
    AppCompatTextView classNameText;
    @BindView(R.id.fragment_class_group_class_info_text)
    AppCompatTextView classInfoText;
    /**
     * Pull-to-refresh container. Its refresh listener reloads the whole page, and both initData
     * and refreshDatas start it through autoRefresh.
     */
    @BindView(R.id.fragment_class_group_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_class_group_nested_scroll_view)
    NestedScrollView nestedScrollView;
    //课程回顾
    @BindView(R.id.fragment_class_history_course_layout)
    LinearLayout historyCourseLayout;
    //动态列表
    @BindView(R.id.fragment_class_dynamic_state_layout)
    LinearLayout dynamicStateLayout;
    @BindView(R.id.class_dynamic_state_menu_point_view)
    BadgeView dynamicMenuPointView;
    //当前正在播放课程信息
    @BindView(R.id.fragment_class_group_top_masking_Layout)
    LinearLayout topMaskingLayout;
    @BindView(R.id.play_course_cover_img)
    ImageView courseCoverImg;
    @BindView(R.id.float_course_name_text)
    AppCompatTextView courseNameText;
    @BindView(R.id.float_course_time_text)
    AppCompatTextView courseTimeText;
    @BindView(R.id.float_course_paly_btn)
    ImageView playBtn;
    @BindView(R.id.float_course_play_close_btn)
    ImageView floatCloseBtn;
    /**
     * Translation of the floating bar, captured just before the close animation moves it down. The
     * animation's end restores it, so the bar comes back at its usual place the next time
     * updateCurrentPlayInfo shows it.
     */
    private float topMaskingLayoutStartY;

    //底部留言输入布局
    @BindView(R.id.activity_course_detail_bottom_comment_input_root_layout)
    LinearLayout bottomCommentInputLayout;
    /**
     * Comment text field. setCommentInfo switches its hint, and its text is cleared whenever the
     * input layout is hidden.
     */
    @BindView(R.id.activity_course_detail_comment_bottom_input_edit)
    CustomEditText bottomEditView;
    /**
     * The three empty text views here are spacers. changeViewPlace gives them a minimum height
     * while the keyboard is up, then sets it back to zero and hides them when the keyboard goes
     * away.
     */
    @BindView(R.id.activity_course_detail_comment_top_empty_layout)
    AppCompatTextView topEmptyView;
    @BindView(R.id.activity_course_detail_comment_bottom_empty_layout)
    AppCompatTextView bottomEmptyView;
    @BindView(R.id.recycler_view_bottom_empty_layout)
    AppCompatTextView listBottomEmptyView;
    /**
     * Spacer at the end of the list that takes the floating player's height while the bar is
     * shown; see showOrHideFloatPlayEmptyView.
     */
    @BindView(R.id.recycler_view_bottom_float_play_empty_layout)
    AppCompatTextView listBottomFloatPlayEmptyView;

    /**
     * Kept so that onDestroy can unbind the same connection bindPlayService registered; it stays
     * null if bindPlayService was never reached.
     */
    private ServiceConnection serviceConnection;
    /**
     * Host cast in initView. It is used to build the helper modules, to anchor the class chooser
     * popup and to reach the bind flag constant.
     */
    private MainActivity mainActivity;
    private LookBigImageModule lookBigImageModule;
    private CourseExpireModule courseExpireModule;
    private List<MyStudyBean.DataBean> todayUpdateDatas = new ArrayList<>();
    private List<MyStudyBean.DataBean> courseForeshowDatas = new ArrayList<>();
    /**
     * Backing list for the history course banner, which setPages receives as this same instance.
     */
    private List<SchoolElegantBean.DataBean.ListBean> historyCourseDatas = new ArrayList<>();
    /**
     * Shared by latestOffersAdapter, the activity banner and both of their click handlers, which
     * index into it by position. getLatestOffersList is the only place it is cleared or filled.
     */
    private List<LatestOffersListBean.DataBean.ListBean> latestOffersList = new ArrayList<>();
    private List<MyStudyBean.DataBean> auditionCourseCourseDatas = new ArrayList<>();
    private List<MyStudyBean.DataBean> specialCourseDatas = new ArrayList<>();
    private List<ClassDynamicStateBean.DataBean> classDynamicStateDatas = new ArrayList<>();
    /**
     * The same instance is given to BabyHeadListAdapter and to setNewData. A photo updated in
     * place by the REFRESH_BABY_HEADER_IMG event therefore only needs notifyDataSetChanged to
     * appear.
     */
    private List<MyBabyInfoBean.DataBean> babyHeaderImgList = new ArrayList<>();
    private MyStudyListAdapter todayUpdateAdapter;
    private MyStudyListAdapter courseForeshowAdapter;
    private MyStudyListAdapter auditionCourseCourseAdapter;
    private CommentAdapter likePersonAdapter;
    private SchoolLatestOffersAdapter latestOffersAdapter;
    private BabyHeadListAdapter babyHeadListAdapter;
    //用来记录用户信息
    private UserInfoBean.DataBean userInfo;
    /**
     * Page counter for getFreeCourseList. It is reset to 1 on refresh and advanced on load-more,
     * only in the login and class states those listeners check.
     */
    private int page = 1;
    /**
     * Cleared while the close animation runs, so REFRESH_PLAY_INFO events that arrive meanwhile
     * cannot make the bar visible again. It is set back to true in the animation's end callback.
     */
    private boolean isContinueUpdatePlayInfo = true;
    /**
     * Page counter shared by getLatestOffersList and getDongtaiList. Refresh sets it to 1, which
     * makes both callbacks replace their lists instead of appending. Each load-more adds one
     * before requesting latest offers again, so a refresh followed by two load-mores asks for
     * start 1, 2 and 3.
     */
    private int latestOffersPageNum = 1;

    /**
     * Last play info read from the binder while it was playing. The floating bar uses it to open
     * the course detail page, and pausing uses it to report study time.
     */
    private PlayInfoBean currentPlayInfoBean;
    /**
     * Organization delivered by the code 7 event; its id is passed to getClassInfo.
     */
    private OrganizationBean.DataBean organizationBean;
    /**
     * Last successful reply from getClassInfo, which supplies the default class and the list for
     * the class chooser. getClassDetails parses into a local variable of the same name, so it
     * never replaces this field.
     */
    private ClassInfoBean classInfoBean;
    /**
     * Class loaded through getClassDetails. When set, getClassId returns it ahead of the default
     * class. It is reset to null when a new organization arrives by event.
     */
    private ClassInfoBean.DataBean selectClassInfoBean;
    //评论父级id
    private String relatedId;
    /**
     * This field and the ones around it are stored by setCommentInfo, so the shared bottom input
     * knows which dynamic, which parent comment and which views the next comment belongs to.
     */
    private ClassDynamicStateBean.DataBean currentDynamic;
    private String dynamicId;
    //是否需要滚动
    private boolean isNeedScroll;
    private AppCompatTextView commentNumBtn;
    private int currentDynamicPosition;
    private RecyclerView commentRecycerView;
    /**
     * Result of getIsSelectClass. When it is true, the address book and my class entries open
     * MyClassListActivity; otherwise they open JoinMyClassActivity. It starts false, so before the
     * reply arrives both entries go to the join screen.
     */
    private boolean isSelectClass = false;

    /**
     * True when getClassInfo found a default class. Together with the login state it decides
     * whether load-more stays enabled and whether load-more also pages free courses.
     */
    private boolean isJoinClass;


    //是否是更多功能
    private boolean isMoreFunction = false;

    private List<DongTaiListBean.DataBean.RecordsBean> dongTaiList = new ArrayList<>();

    /**
     * Factory the history banner uses to create one MZBSchoolElegantHolder per page.
     */
    private MZHolderCreator mzHolderCreator = new MZHolderCreator<MZBSchoolElegantHolder>() {
        @Override
        public MZBSchoolElegantHolder createViewHolder() {
            return new MZBSchoolElegantHolder();
        }
    };


    /**
     * Factory the activity banner uses to create one MZBSchoolNestHolder per page of
     * latestOffersList.
     */
    private MZHolderCreator mSchoolNestHolder = new MZHolderCreator<MZBSchoolNestHolder>() {
        @Override
        public MZBSchoolNestHolder createViewHolder() {
            return new MZBSchoolNestHolder();
        }
    };
    /**
     * Created once in initclassDynamicStateRecyclerView. The dialog reports the chosen target
     * through share(), which passes the dialog back to ShareHelper.
     */
    private SharePopDialog sharePopDialog;
    /**
     * Records whether the binder was playing when share() paused it, so shareResult only resumes
     * playback that the share interrupted.
     */
    private boolean wasPlayingBeforeShare;
    private ShareHelper shareHelper;
    /**
     * Adapter over dongTaiList, built in initDongtai; getDongtaiList refreshes it after changing
     * the list.
     */
    private SchoolDongTaiAdapter dongTaiAdapter;

    /**
     * Inflates with no parent and then adds the view to the frame supplied by BaseFragment.
     * Because of this, the inflated root's layout attributes are not resolved against that frame.
     */
    @Override
    public void setContentView(FrameLayout parentLayout, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_school_group_layout, null);
        parentLayout.addView(contentView);
    }

    /**
     * 获取实例
     *
     * @param libType
     * @param objectId
     * @return
     */
    public static SchoolGroupFragment newInstance(int libType, String objectId) {
        // Arguments are stored with setArguments, which Android restores if it recreates the
        // fragment. initView reads them back under the same keys, libType and objectId.
        SchoolGroupFragment courseFragment = new SchoolGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("libType", libType);
        bundle.putString("objectId", objectId);
        courseFragment.setArguments(bundle);
        return courseFragment;
    }

    /**
     * Runs the one-time setup in this order: request client, EventBus registration, arguments,
     * user info, layout listener, helper modules, list and banner wiring, and finally starting and
     * binding the playback service. The whole body is one try block, so an exception at any step
     * is only logged and all later steps are skipped.
     */
    @Override
    public void initView(View v) {
        try {
            huRequest = HuRequest.getInstance();
            //注册EventBus
            EventBus.getDefault().register(this);
            //获取参数
            Bundle bundle = getArguments();
            if (bundle != null) {
                libType = bundle.getInt("libType");
                objectId = bundle.getString("objectId");
            }
            userInfo = preferenceUtils.getUserInfo();
            //注册监听事件
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            bottomCommentInputLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            // The cast requires the host to be MainActivity, and changeViewPlace casts the host
            // the same way. Any other host throws here, and the catch below swallows the error.
            mainActivity = (MainActivity) getActivity();
            lookBigImageModule = new LookBigImageModule(mainActivity);
            courseExpireModule = new CourseExpireModule(mainActivity, preferenceUtils);
            // The saved ids start empty. saveCurrentMechanismId and saveCurrentClassId fill them
            // once getClassInfo or getClassDetails succeeds, and addStudyCourse and getMsgNum read
            // them back from preferences.
            preferenceUtils.saveCurrentMechanismId("");
            preferenceUtils.saveCurrentClassId("");
            // The top bar and school header stay hidden until getClassInfo reports a default class
            // and calls refreshUI(true).
            refreshUI(false);
            initRefreshLayout();
            initBabyHeadRecycerView();
            initDongtai();
            initclassDynamicStateRecyclerView();
            nestedScrollView.scrollTo(0, 0);
            //初始化动态消息红点提示
            showOrHideBadgeView(dynamicMenuPointView, false);
            // The service is started before it is bound, so it keeps running apart from the
            // binding; onDestroy therefore both unbinds and calls stopService.
            Intent intent = new Intent(getActivity(), MyService.class);
            getActivity().startService(intent);
            bindPlayService(intent);

        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }

    }

    /**
     * Refresh reloads every section from scratch, while load-more pages the latest offers list,
     * plus free courses in some states. Both listeners finish the indicator as soon as the
     * requests are sent, so it never waits for a reply.
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset before the requests go out. getLatestOffersList and getDongtaiList read
                // the counter when building their params and again in their callbacks to decide
                // whether to clear.
                latestOffersPageNum = 1;
                getSpecialCourseList();
                getDongtaiList();
                getLatestOffersList();
                getIsSelectClass();
                getNoticeFirst();
                // Free courses are reloaded from page 1 in pages of 20 only for logged-out users
                // here; for other users getClassInfo loads them.
                if (!preferenceUtils.getLogin()) {
                    page = 1;
                    getFreeCourseList(page, LOAD_WAY_REFRESH, 20);
                }

                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Only the latest offers list is requested with the advanced page; the posts list
                // is not part of load-more.
                latestOffersPageNum++;
                getLatestOffersList();
                // Free courses keep paging when the user is logged out or has not joined a class.
                // A logged-in class member has load-more switched off by setRefreshCanable.
                if (!preferenceUtils.getLogin() || !isJoinClass) {
                    page++;
                    getFreeCourseList(page, LOAD_WAY_LOADMORE, 20);
                }
                refreshlayout.finishLoadMore();
            }
        });

    }


    /**
     * Horizontal list of baby avatars. A tap opens AddBabyActivity in edit mode with the tapped
     * bean and this class's simple name as fromClassName. A photo change is applied when a
     * REFRESH_BABY_HEADER_IMG event later reaches handleBusEvent.
     */
    private void initBabyHeadRecycerView() {
        babyHeadListAdapter = new BabyHeadListAdapter(getContext(), babyHeaderImgList);
        babyHeadListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击宝贝头像，进入宝贝信息添加和编辑界面
                if (babyHeaderImgList != null && babyHeaderImgList.size() > 0) {
                    MyBabyInfoBean.DataBean dataBean = babyHeaderImgList.get(position);
                    if (dataBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataBean);
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("fromClassName", SchoolGroupFragment.class.getSimpleName());
                    showActivity(AddBabyActivity.class, bundle);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        babyHeadRecycerView.setLayoutManager(manager);
        //防止NestedScrollView嵌套recyclerview造成的卡顿现象
        babyHeadRecycerView.setNestedScrollingEnabled(false);
        babyHeadRecycerView.setAdapter(babyHeadListAdapter);
    }

    /**
     * 课程回顾通栏轮播
     */
    private void initHistoryCourseRecyclerView() {
        historyCourseBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                if (historyCourseDatas != null && historyCourseDatas.size() > 0) {
                }
            }
        });
        historyCourseBanner.setPages(historyCourseDatas, mzHolderCreator);
        historyCourseBanner.setIndicatorVisible(false);
        //开始轮播
        historyCourseBanner.start();
    }

    /**
     * 跳转到课程详情界面
     *
     * @param dataBean
     * @param bundle
     */
    private void toCourseDetailPage(MyStudyBean.DataBean dataBean, Bundle bundle) {
        if (dataBean.getLectureWay() == 1) {
            bundle.putBoolean("isAudio", true);
        } else {
            bundle.putBoolean("isAudio", false);
        }
        bundle.putString("courseId", "" + dataBean.getCourseId());
        bundle.putString("mechanismId", getMechanismId());
        showActivity(CourseDetailActivity.class, bundle);
    }

    /**
     * Prepares sharing and the latest offers list. The share dialog starts with an empty
     * ShareInfoBean and this fragment as its listener. latestOffersAdapter over latestOffersList
     * is attached to classDynamicStateRecyclerView. A row tap opens SchoolLatestOffersActivity
     * with that offer's id.
     */
    private void initclassDynamicStateRecyclerView() {
        ShareInfoBean.DataBean dataBean = new ShareInfoBean.DataBean();
        sharePopDialog = new SharePopDialog(getActivity(), dataBean, 2, this);
        shareHelper = new ShareHelper(getActivity());
        latestOffersAdapter = new SchoolLatestOffersAdapter(getActivity(), latestOffersList);
        latestOffersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes latestOffersList directly, which matches the adapter rows because the
                // adapter was built on this same list.
                LatestOffersListBean.DataBean.ListBean listBean = latestOffersList.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", listBean.getId());
                showActivity(SchoolLatestOffersActivity.class, bundle);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        classDynamicStateRecyclerView.setLayoutManager(manager);
        //防止NestedScrollView嵌套recyclerview造成的卡顿现象
        classDynamicStateRecyclerView.setNestedScrollingEnabled(false);
        classDynamicStateRecyclerView.setAdapter(latestOffersAdapter);
    }

    /**
     * 获取当前选择的机构id
     *
     * @return
     */
    private String getMechanismId() {
        // Converts the stored user's mechanism id to text, so 12 becomes "12". If userInfo is null
        // the exception is caught and the empty string is returned, and every request built with
        // it then sends "" instead of failing.
        String mechanismId = "";
        try {
            mechanismId = String.valueOf(userInfo.getMechanismId());
        } catch (Exception e) {

        }
        return mechanismId;
    }

    /**
     * 保存当前选择的机构id
     */
    private void saveCurrentMechanismId() {
        // Persists the id because addStudyCourse reads the mechanism id from preferences rather
        // than from userInfo.
        String mechanismId = getMechanismId();
        preferenceUtils.saveCurrentMechanismId(mechanismId);
    }

    /**
     * Stores the result of getClassId, so a class loaded through getClassDetails wins over the
     * default class; getMsgNum sends this stored value.
     */
    private void saveCurrentClassId() {
        String classId = getClassId(classInfoBean);
        preferenceUtils.saveCurrentClassId(classId);
    }

    /**
     * Shows the day text, then autoRefresh fires the refresh listener, which sends the first round
     * of requests.
     */
    @Override
    public void initData() {
        try {
            pushUi();
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    private void pushUi() {
        String stringDay = MyUtils.getStringDay();
        tv_day.setText(stringDay);
    }

    /**
     * ButterKnife binds this one handler to every listed id, and the switch branches on the
     * clicked id. Cases that only break, or that fail their checks and return, leave the screen
     * unchanged.
     */
    @OnClick({R.id.tv_school_more, R.id.ll_fragment_school_group_myclass, R.id.ll_fragment_school_group_tong_xun,
            R.id.ll_fragment_school_group_da_ka, R.id.ll_fragment_school_group_tong_zhi, R.id.ll_fragment_school_group_dongtai,
            R.id.ll_fragment_school_group_more, R.id.activity_course_detail_comment_top_empty_layout,
            R.id.fragment_class_group_organization_name_container, R.id.fragment_class_group_current_class_name_text,
            R.id.fragment_class_group_organization_name_layout, R.id.fragment_class_group_join_class_btn,
            R.id.fragment_class_group_invite_family_btn, R.id.ll_fragment_school_group_pic,
            R.id.ll_fragment_school_group_teacher, R.id.ll_fragment_school_group_class,
            R.id.ll_fragment_school_group_shiting, R.id.float_course_paly_btn,
            R.id.activity_course_detail_comment_bottom_sent_btn, R.id.tv_dongtai_more,
            R.id.ll_fragment_school_group_huodong, R.id.tv_more, R.id.ll_tongzhi_tishi,
            R.id.float_course_play_close_btn, R.id.fragment_class_group_top_masking_Layout})
    public void handleClickEvent(View v) {
        switch (v.getId()) {
            // Tapping the spacer above the keyboard clears dynamicId and toggles the input, which
            // hides it if it is showing.
            case R.id.activity_course_detail_comment_top_empty_layout:
                dynamicId = "";
                showOrHideInputLayout();
                break;
            case R.id.fragment_class_group_invite_family_btn://邀请家庭成员
                // Needs a loaded class list. Ids that are unknown are passed to
                // MemberOfFamilyActivity as empty strings.
                if (classInfoBean == null || classInfoBean.getData() == null) {
                    return;
                }
                String mechanismId = getMechanismId();
                String classId = getClassId(classInfoBean);
                Bundle bundle = new Bundle();
                bundle.putString("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
                bundle.putString("classId", TextUtils.isEmpty(classId) ? "" : classId);
                showActivity(MemberOfFamilyActivity.class, bundle);
                break;
            case R.id.fragment_class_group_join_class_btn://加入我的班级
                // A logged-out user is sent to SecondLoginActivity instead of the join screen.
                if (!preferenceUtils.getLogin()) {
                    showActivity(SecondLoginActivity.class);
                    return;
                }
                Bundle joinClassBd = new Bundle();
                joinClassBd.putString("fromClassName", SchoolGroupFragment.class.getSimpleName());
                showActivity(JoinClassCricleActivity.class, joinClassBd);
                break;
            case R.id.fragment_class_group_organization_name_layout://更换机构信息
                showActivity(OrganizationActivity.class);
                break;

            case R.id.fragment_class_group_organization_name_container://跳转到机构信息界面
                Bundle currentOrganizationBundle = new Bundle();
                currentOrganizationBundle.putString("mechanismId", getMechanismId());
                currentOrganizationBundle.putInt("WEB_PAGE_TYPE", 8);
                showActivity(CommonWebActivity.class, currentOrganizationBundle);
                break;
            case R.id.activity_course_detail_comment_bottom_sent_btn:
                // The send button shows a toast and returns when the text is empty, and returns
                // silently when setCommentInfo has not set a dynamic.
                if (TextUtils.isEmpty(bottomEditView.getText().toString())) {
                    ToastUtils.longToast(getResources().getString(R.string.please_input_comment_content));
                    return;
                }
                if (currentDynamic == null || TextUtils.isEmpty(currentDynamic.getId() + "")) {
                    return;
                }
                break;
            case R.id.float_course_paly_btn://播放和暂停按钮点击事件
                floatCloseBtn.setVisibility(View.VISIBLE);
                if (myBinder == null) {
                    return;
                }
                // Pausing also reports study time through addStudyCourse, which resets the
                // binder's counters after a successful reply. Resuming hides the close button, so
                // here and in updateCurrentPlayInfo that button is visible only while paused.
                if (myBinder.isPlaying()) {
                    //暂停播放
                    floatCloseBtn.setVisibility(View.VISIBLE);
                    playBtn.setImageResource(R.mipmap.icon_green_pause);
                    myBinder.pausePlay();
                    if (currentPlayInfoBean != null) {
                        addStudyCourse(currentPlayInfoBean);
                    }
                } else {
                    floatCloseBtn.setVisibility(View.GONE);
                    playBtn.setImageResource(R.mipmap.icon_on);
                    myBinder.resumePlay();
                }
                break;
            case R.id.float_course_play_close_btn://关闭播放器
                // Closing turns off play-info updates and slides the bar down 60dp from its
                // current y. When the animation ends it hides the bar and its spacer, restores the
                // saved translation and turns updates back on. The player is paused, its timer
                // cancelled and the player released right away, without waiting for the animation.
                isContinueUpdatePlayInfo = false;
                topMaskingLayoutStartY = topMaskingLayout.getTranslationY();
                viewTranslationYAnim(topMaskingLayout, topMaskingLayout.getY(),
                        topMaskingLayout.getY() + CommonUtil.dip2px(getActivity(), 60), new MyAnimListener() {
                            @Override
                            public void onAnimationEnd() {
                                topMaskingLayout.setVisibility(View.GONE);
                                //播放结束之后隐藏占位的view
                                showOrHideFloatPlayEmptyView(false);
                                topMaskingLayout.setTranslationY(topMaskingLayoutStartY);
                                isContinueUpdatePlayInfo = true;
                            }
                        });
                //释放播放器
                if (myBinder != null) {
                    myBinder.pausePlay();
                    myBinder.cancelTimer();
                    myBinder.release();
                }
                break;
            case R.id.ll_fragment_school_group_da_ka://学生打卡数据
                showActivity(LearningDataActivity.class);
                break;
            case R.id.ll_fragment_school_group_huodong://最新活动列表
                showActivity(LatestOffersListActivity.class);
                break;
            case R.id.ll_fragment_school_group_class://学校班级
                Bundle bundlePingShen = new Bundle();
                bundlePingShen.putString("classType", "tese");
                showActivity(SchoolClassActivity.class, bundlePingShen);
                break;
            case R.id.ll_fragment_school_group_pic:
                showActivity(SchoolProfileActivity.class);
                break;
            case R.id.ll_fragment_school_group_teacher:
                showActivity(SchoolTeacherActivity.class);
                break;
            // The address book entry and the my class entry follow the same rule based on
            // isSelectClass. JoinMyClassActivity receives inToType set to its schoolGroup
            // constant.
            case R.id.ll_fragment_school_group_tong_xun:
                //通讯录
                if (isSelectClass) {
                    showActivity(MyClassListActivity.class);
                } else {
                    Bundle bundleq = new Bundle();
                    bundleq.putString("inToType", JoinMyClassActivity.schoolGroup);
                    showActivity(JoinMyClassActivity.class, bundleq);
                }

                break;
            case R.id.ll_fragment_school_group_myclass:
                //我的班级
                if (isSelectClass) {
                    showActivity(MyClassListActivity.class);
                } else {
                    Bundle bundleW = new Bundle();
                    bundleW.putString("inToType", JoinMyClassActivity.schoolGroup);
                    showActivity(JoinMyClassActivity.class, bundleW);
                }

                break;
            // Both ids open the school news list.
            case R.id.ll_fragment_school_group_shiting:
            case R.id.tv_dongtai_more:
                //进入学校动态列表
                showActivity(SchoolNewsActivity.class);
                break;
            case R.id.ll_fragment_school_group_dongtai:
            case R.id.ll_fragment_school_group_tong_zhi:
                break;
            case R.id.ll_fragment_school_group_more:
                //更多按钮
                Bundle bundleW = new Bundle();
                // The more entry always opens the join screen, whatever isSelectClass holds.
                // getIsSelectClass makes this entry visible only when the school has no selected
                // class.
                bundleW.putString("inToType", JoinMyClassActivity.schoolGroup);
                showActivity(JoinMyClassActivity.class, bundleW);
                break;
            case R.id.fragment_class_group_current_class_name_text://更换班级
                // The chooser needs at least one class in the loaded list, and it reports the
                // choice back through getClassName.
                if (classInfoBean == null || classInfoBean.getData() == null || classInfoBean.getData().getClassList() == null
                        || classInfoBean.getData().getClassList().size() <= 0) {
                    return;
                }
                List<ClassInfoBean.ClassListBean> classList = classInfoBean.getData().getClassList();
                ChooseClassPopupWindow chooseClassPopupWindow = new ChooseClassPopupWindow(mainActivity, classList, this);
                chooseClassPopupWindow.showAsDropDown(classNameLayout);
                break;
            case R.id.fragment_class_group_top_masking_Layout://跳转到课程详情界面
                // Opens the playing course's detail page with its course type, id, mechanism id
                // and current position string as action_video_time. A lectureWay of 1 sets isAudio
                // to true, and any other value sets it to false.
                if (currentPlayInfoBean == null) {
                    return;
                }
                Bundle courseDetailBd = new Bundle();
                courseDetailBd.putBoolean("isCourseForeshow", false);
                courseDetailBd.putInt("courseType", currentPlayInfoBean.courseType);
                if (currentPlayInfoBean.lectureWay == 1) {
                    courseDetailBd.putBoolean("isAudio", true);
                } else {
                    courseDetailBd.putBoolean("isAudio", false);
                }
                courseDetailBd.putString("courseId", "" + currentPlayInfoBean.courseId);
                courseDetailBd.putString("mechanismId", getMechanismId());
                courseDetailBd.putString("action_video_time", currentPlayInfoBean.currentPosition);
                showActivity(CourseDetailActivity.class, courseDetailBd);
                break;
            case R.id.ll_tongzhi_tishi:
            case R.id.tv_more://消息通知列表
                showActivity(ClassNoticeListActivity.class);
                break;
            case R.id.tv_school_more://选择学校
                // Opens SelectSchoolActivity with an empty bundle.
                Bundle bundleSelect = new Bundle();
                showActivity(SelectSchoolActivity.class, bundleSelect);
                break;
        }
    }

    private void toStudyRankList() {
        Bundle bundle = new Bundle();
        bundle.putString("classId", getClassId(classInfoBean));
        showActivity(RankingListActivity.class, bundle);
    }

    /**
     * 跳转到课程界面
     *
     * @param fragmentIndex
     */
    private void toCourseListPage(int fragmentIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("mechanismId", getMechanismId());
        bundle.putInt("pageType", fragmentIndex);
        showActivity(PatriarchCourseActivity.class, bundle);
    }

    private void addCommentToList(List<ClassDynamicStateBean.LikeCommentBean> list, ClassDynamicStateBean.LikeCommentBean bean) {
        if (bean == null) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        int position = list.size() == 0 ? 0 : list.size();
        //回复同一父评论的条目之后插入
        for (int i = 0; i < list.size(); i++) {
            ClassDynamicStateBean.LikeCommentBean dataBean = list.get(i);
            if (dataBean == null) {
                continue;
            }
            if (!TextUtils.isEmpty(relatedId) && (relatedId.equals("" + dataBean.getId()))) {
                position++;
            }
        }
        list.add(position, bean);
    }

    /**
     * Both subscriber methods receive every BaseEvent posted on the default bus, and each filters
     * on the code and the name together. This one passes the event content, the play state, to
     * updateCurrentPlayInfo on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlayBusEvent(BaseEvent event) {
        if (event != null && event.getCode() == 8 && !TextUtils.isEmpty(event.getName())
                && event.getName().equals("REFRESH_PLAY_INFO")) {
            String currentPlayStatus = event.getConent();
            //更新播放信息
            updateCurrentPlayInfo(currentPlayStatus);
        }
    }

    /**
     * Dispatches the other BaseEvent kinds by code and name. Code 3 reloads the page, 7 switches
     * organization, 15 updates a baby photo, 16 closes the player, and 18 and 19 pause and resume
     * playback. An event whose code matches but whose name differs, or the reverse, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent event) {
        if (event != null && event.getCode() == 3 && !TextUtils.isEmpty(event.getName())
                && event.getName().equals("REFRESH_MAIN_CLASS_CIRCLE")) {
            refreshDatas();

        } else if (event != null && event.getCode() == 7 && !TextUtils.isEmpty(event.getName())
                && event.getName().equals("REFRESH_SELECT_ORGANIZATION")) {
            // The extra is cast to OrganizationBean.DataBean, so an extra of any other type
            // throws. The selected class is dropped first, so getClassInfo falls back to the new
            // organization's default class.
            Object object = event.getExtra();
            if (object == null) {
                return;
            }
            organizationBean = (OrganizationBean.DataBean) object;
            if (organizationBean == null) {
                return;
            }
            schoolNameText.setText(organizationBean.getName());
            selectClassInfoBean = null;
            getClassInfo(organizationBean.getId() + "");
        } else if (event != null && event.getCode() == 15 && !TextUtils.isEmpty(event.getName())
                && event.getName().equals("REFRESH_BABY_HEADER_IMG")) {//更新宝贝头像
            // The content holds the baby id and the extra holds the new photo path. Ids are
            // compared as text, so a bean with id 7 matches content "7". The adapter is refreshed
            // only if at least one bean changed.
            String idStr = event.getConent();
            String photoPath = (String) event.getExtra();
            if (babyHeaderImgList == null || babyHeaderImgList.size() <= 0) {
                return;
            }
            boolean hasBaby = false;
            //更新完成后记得刷新列表数据
            for (int i = 0; i < babyHeaderImgList.size(); i++) {
                MyBabyInfoBean.DataBean dataBean = babyHeaderImgList.get(i);
                if (dataBean == null) {
                    continue;
                }
                if (("" + dataBean.getId()).equals(idStr)) {
                    dataBean.setPhoto(photoPath);
                    hasBaby = true;
                }
            }
            if (hasBaby) {
                babyHeadListAdapter.notifyDataSetChanged();
            }
        } else if (event != null && event.getCode() == 16 && !TextUtils.isEmpty(event.getName())
                && event.getName().equals("MAIN_PAGE_CLOSE_PLAY")) {
            //释放播放器，隐藏浮动播放布局
            if (myBinder != null) {
                // Uses the same release sequence as the close button, but the floating bar is
                // hidden at once without animation.
                myBinder.pausePlay();
                myBinder.cancelTimer();
                myBinder.release();
            }
            if (topMaskingLayout.isShown()) {
                topMaskingLayout.setVisibility(View.GONE);
            }
        } else if (event != null && event.getCode() == 18 && !TextUtils.isEmpty(event.getName())
                && event.getName().equals("PAUSE_PLAY")) {
            // Codes 18 and 19 are posted by share() and shareResult in this same fragment, to
            // pause and resume playback around a share.
            if (myBinder != null) {
                myBinder.pausePlay();
            }
        } else if (event != null && event.getCode() == 19 && !TextUtils.isEmpty(event.getName())
                && event.getName().equals("RESUME_PLAY")) {
            if (myBinder != null) {
                myBinder.resumePlay();
            }
        }
    }

    /**
     * The binder is cast to MyService.MyBinder, so the service has to return that type from
     * onBind. onServiceDisconnected leaves myBinder as it is. BIND_AUTO_CREATE is a Context
     * constant, reached here through the activity instance.
     */
    private void bindPlayService(Intent intent) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                myBinder = (MyService.MyBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        getActivity().bindService(intent, serviceConnection, mainActivity.BIND_AUTO_CREATE);
    }

    /**
     * Does nothing if bindPlayService never ran, for example when an earlier step of initView
     * threw.
     */
    private void unbindPlayService() {
        if (serviceConnection == null) {
            return;
        }
        getActivity().unbindService(serviceConnection);
    }

    /**
     * 当前宿主销毁的时候释放服务
     */
    @Override
    public void onDestroy() {
        // Teardown runs in this order: unbind the connection, cancel the binder's timer, stop the
        // started service, and unregister from EventBus so that no further events reach this
        // fragment.
        super.onDestroy();
        unbindPlayService();
        if (myBinder != null) {
            myBinder.cancelTimer();
        }
        Intent intent = new Intent(getActivity(), MyService.class);
        getActivity().stopService(intent);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 播放的时候显示占位的空布局，播放结束隐藏占位的空布局
     *
     * @param isShow
     */
    private void showOrHideFloatPlayEmptyView(boolean isShow) {
        // The spacer's minimum height copies the floating bar's current height, so it is 0 if the
        // bar has not been laid out yet.
        if (isShow) {
            int height = topMaskingLayout.getHeight();
            listBottomFloatPlayEmptyView.setMinHeight(height);
            listBottomFloatPlayEmptyView.setVisibility(View.VISIBLE);
        } else {
            listBottomFloatPlayEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        // Public entry for the host; it does nothing until the service is bound.
        if (myBinder == null) {
            return;
        }
        myBinder.pausePlay();
    }

    /**
     * 重新播放
     */
    public void resumePlay() {
        // Skips the call when playback is already running, so repeated calls from the host have no
        // further effect.
        if (myBinder == null) {
            return;
        }
        if (myBinder.isPlaying()) {
            return;
        }
        myBinder.resumePlay();
    }

    /**
     * 更新当前的播放信息
     *
     * @param playState 1完成
     */
    private void updateCurrentPlayInfo(String playState) {
        // State "1" hides the bar and its spacer. Any other state first hides both, then shows
        // them again only when the binder and its TXVodPlayer exist, so without a player the bar
        // stays hidden. When paused, the close button and the pause icon are shown. When playing,
        // the close button is hidden, icon_on is set, and the cover, name and time are refreshed
        // from the binder's PlayInfoBean.
        if (!isContinueUpdatePlayInfo) {
            return;
        }
        if (!TextUtils.isEmpty(playState) && "1".equals(playState)) {//说明播放完成，隐藏浮动播放布局
            topMaskingLayout.setVisibility(View.GONE);
            //播放结束之后隐藏占位的view
            showOrHideFloatPlayEmptyView(false);
        } else {
            topMaskingLayout.setVisibility(View.GONE);
            showOrHideFloatPlayEmptyView(false);
            if (myBinder == null) {
                return;
            }
            if (myBinder.getTxVodPlayer() == null) {//系统未初始化播放器
                return;
            }
            //显示布局
            topMaskingLayout.setVisibility(View.VISIBLE);
            //显示占位的view
            showOrHideFloatPlayEmptyView(true);
            if (!myBinder.getTxVodPlayer().isPlaying()) {//没有播放，显示关闭按钮
                if (!floatCloseBtn.isShown()) {
                    floatCloseBtn.setVisibility(View.VISIBLE);
                }
                playBtn.setImageResource(R.mipmap.icon_green_pause);
            } else {//正在播放,隐藏关闭按钮
                if (floatCloseBtn.isShown()) {
                    floatCloseBtn.setVisibility(View.GONE);
                }
                playBtn.setImageResource(R.mipmap.icon_on);

                //获取当前播放信息
                PlayInfoBean playInfoBean = myBinder.getPlayInfoBean();
                // Assigned before the null check, so a null bean also clears the previous
                // snapshot.
                currentPlayInfoBean = playInfoBean;
                if (currentPlayInfoBean == null) {
                    return;
                }
                //显示课程信息
                RequestOptions options = new RequestOptions();
                // Rounds all four corners by 5dp, converted to pixels with easeui's
                // CommonUtil.dip2px.
                options.transforms(new RoundedCornersTransformation(mContext,
                        com.hyphenate.easeui.utils.CommonUtil.dip2px(mContext, 5), 0, RoundedCornersTransformation.CornerType.ALL));
                Glide.with(mContext).load(playInfoBean.coverImg).apply(options).into(courseCoverImg);
                courseNameText.setText(playInfoBean.courseName);
                // Position and duration are joined with a slash, so values 80 and 600 show as
                // 80/600.
                courseTimeText.setText(playInfoBean.currentPosition + "/" + playInfoBean.duration);
            }

        }
    }

    /**
     * 界面重新显示的时候
     */
    @Override
    public void onResume() {
        // Runs every time the page is shown again. It keeps the posts list from taking focus,
        // which can make the NestedScrollView jump to it, then returns to the top. It also turns
        // load-more back on and asks again whether the school has a selected class.
        super.onResume();
        elv_school_group_dongtai.setFocusable(false);
        nestedScrollView.scrollTo(0, 0);
        refreshLayout.setEnableLoadMore(true);
        getIsSelectClass();
    }

    /**
     * Load-more is disabled only when the user is logged in and has joined a class. This runs
     * after each successful getClassInfo, and onResume turns load-more back on.
     */
    private void setRefreshCanable() {
        if (preferenceUtils.getLogin() && isJoinClass) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 学校简介
     */
    private void getSpecialCourseList() {
        // Loads the school profile for the current mechanism id and fills the header. The name is
        // set when present, and the logo is loaded, or the default school icon is used when the
        // logo is empty. The parent count is shown followed by the follow_school_num text. A
        // non-200 code changes nothing, and any exception while parsing or binding is only logged.
        Map<String, Object> params = new HashMap<>();
        params.put("id", getMechanismId());
        huRequest.getSchoolinfoById(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SchoolInfo schoolInfoBean = JSON.parseObject(s, SchoolInfo.class);
                    if (schoolInfoBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (schoolInfoBean.getCode() == 200) {
                        if (schoolInfoBean.getData().getMechanismName() != null) {
                            tv_school_name.setText(schoolInfoBean.getData().getMechanismName());
                        }
                        if (TextUtils.isEmpty(schoolInfoBean.getData().getLogo())) {
                            iv_school_icon.setImageResource(R.mipmap.school_info_icon);
                        } else {
                            LoadPhotoUtils.loadPhoto(getActivity(), schoolInfoBean.getData().getLogo(), iv_school_icon);
                        }
                        tv_people_num.setText(schoolInfoBean.getData().getNumberOfParent() + getResources().getString(R.string.follow_school_num));

                    }

                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 判断当前学校是否选班
     */
    private void getIsSelectClass() {
        // Asks whether the school has a selected class. An isHave value of 1 sets isSelectClass,
        // shows the check-in entry and the second row, and hides the more entry; any other value
        // does the reverse. A non-200 code or missing data leaves the flag and the views as they
        // were.
        Map<String, Object> params = new HashMap<>();
        params.put("mechanismId", getMechanismId());
        huRequest.getIsSelectClass(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    IsSelectClassBean isSelectClassBean = JSON.parseObject(s, IsSelectClassBean.class);
                    if (isSelectClassBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (isSelectClassBean.getCode() == 200) {
                        if (null != isSelectClassBean.getData()) {
                            if (1 == isSelectClassBean.getData().getIsHave()) {
                                isSelectClass = true;
                                ll_fragment_school_group_da_ka.setVisibility(View.VISIBLE);
                                iv_line_two.setVisibility(View.VISIBLE);
                                ll_fragment_school_group_more.setVisibility(View.GONE);
                                fragment_class_group_second_line.setVisibility(View.VISIBLE);
                            } else {
                                isSelectClass = false;
                                ll_fragment_school_group_da_ka.setVisibility(View.GONE);
                                iv_line_two.setVisibility(View.GONE);
                                ll_fragment_school_group_more.setVisibility(View.VISIBLE);
                                fragment_class_group_second_line.setVisibility(View.GONE);

                            }
                        }
                    }

                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    private void initSpecialCourse(List<MyStudyBean.DataBean> datas) {
        if (datas == null || datas.size() <= 0) {
            return;
        }
        MyStudyBean.DataBean dataBean = datas.get(0);
        if (dataBean == null) {
            return;
        }
    }

    /**
     * 获取课程回顾
     */
    private void getHistoryCourseList() {
        Map<String, Object> params = new HashMap<>();
        params.put("mechanismId", getMechanismId());
        params.put("pageNum", 0);
        huRequest.getSchoolElegant(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SchoolElegantBean bean = JSON.parseObject(s, SchoolElegantBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() == 200) {
                        if (historyCourseDatas != null && historyCourseDatas.size() > 0) {
                            historyCourseDatas.clear();
                        }
                        List<SchoolElegantBean.DataBean.ListBean> list = bean.getData().getList();
                        if(list != null && list.size() > 0){
                            historyCourseDatas.addAll(list);
                            if (list.size() > 0 && list.size() < 3) {
                                historyCourseDatas.addAll(list);
                            }
                            initHistoryCourseRecyclerView();
                        }
                        if (historyCourseDatas != null && historyCourseDatas.size() > 0) {
                            historyCourseLayout.setVisibility(View.VISIBLE);
                        } else {
                            historyCourseLayout.setVisibility(View.GONE);
                        }

                    } else {
                        ToastUtils.longToast(bean.getMessage());
                    }

                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 最新活动列表
     */
    private void getLatestOffersList() {
        Map<String, Object> params = new HashMap<>();
        params.put("mechanismId", getMechanismId());
        // The request asks for latestOffersPageNum. Page 1 replaces the whole list and later pages
        // are appended.
        params.put("start", latestOffersPageNum);
        huRequest.getLatestOffersList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    LatestOffersListBean bean = JSON.parseObject(s, LatestOffersListBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() == 200) {
                        // On page 1 the old items are cleared before adding; on later pages new
                        // items are appended. After pages 1 and 2 of 10 items each, the list holds
                        // 20.
                        if (latestOffersList != null && latestOffersList.size() > 0 && latestOffersPageNum == 1) {
                            latestOffersList.clear();
                        }
                        List<LatestOffersListBean.DataBean.ListBean> list = bean.getData().getList();
                        if (list != null && list.size() > 0) {
                            latestOffersList.addAll(list);
                        }
                        // Switches between the two header backgrounds depending on whether any
                        // offer exists.
                        if (latestOffersList != null && latestOffersList.size() > 0) {
                            fragment_class_dynamic_state_layout_two.setVisibility(View.VISIBLE);
                            iv_top_bg_one.setVisibility(View.VISIBLE);
                            iv_top_bg_two.setVisibility(View.GONE);
                        } else {
                            fragment_class_dynamic_state_layout_two.setVisibility(View.GONE);
                            iv_top_bg_one.setVisibility(View.GONE);
                            iv_top_bg_two.setVisibility(View.VISIBLE);
                        }
                        // The banner is rebuilt from the whole list after every successful reply.
                        initNewestActivity();
                    } else {
                        ToastUtils.longToast(bean.getMessage());
                    }

                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 设置课程内容显示隐藏
     *
     * @param bean
     * @param rootLayout
     */
    private void showOrHideView(MyStudyBean.DataBean bean, View rootLayout) {
        if (bean == null) {
            rootLayout.setVisibility(View.GONE);
        } else {
            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取动态列表
     */
    private void getClassDynamic(String classId) {
        // Requests the first page of three class dynamics for the given class, sending the user
        // id, the mechanism id and label "0". On success it replaces classDynamicStateDatas,
        // tagging each item's type first. The dynamics section is shown only when something came
        // back.
        String userId = preferenceUtils.getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("mechanismId", getMechanismId());
        params.put("classId", TextUtils.isEmpty(classId) ? "" : classId);
        params.put("label", "0");
        params.put("current", 1);
        params.put("size", 3);
        huRequest.getClassDynamic(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                ClassDynamicStateListBean dynamicStateBean = JSON.parseObject(s, ClassDynamicStateListBean.class);
                if (dynamicStateBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (dynamicStateBean.getCode() == 200) {
                    if (classDynamicStateDatas != null && classDynamicStateDatas.size() > 0) {
                        classDynamicStateDatas.clear();
                    }
                    if (dynamicStateBean.getData() != null && dynamicStateBean.getData().getList() != null
                            && dynamicStateBean.getData().getList().size() > 0) {
                        List<ClassDynamicStateBean.DataBean> list = dynamicStateBean.getData().getList();
                        handleClassDynamicListDatas(list);
                        classDynamicStateDatas.addAll(list);
                    }
                    if (classDynamicStateDatas != null && classDynamicStateDatas.size() > 0) {
                        dynamicStateLayout.setVisibility(View.VISIBLE);
                    } else {
                        dynamicStateLayout.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.longToast(dynamicStateBean.getMessage());
                }
            }
        });

    }

    /**
     * 处理动态数据
     *
     * @param list
     */
    private void handleClassDynamicListDatas(List<ClassDynamicStateBean.DataBean> list) {
        // Tags each item for its view type: a non-empty video gives 1, anything else gives 2. An
        // item with video "" and only text becomes 2, and null items are skipped.
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ClassDynamicStateBean.DataBean dataBean = list.get(i);
            if (dataBean == null) {
                continue;
            }
            if (!TextUtils.isEmpty(dataBean.getVideo())) {//视频
                dataBean.setType(1);
            } else {//单独的文本
                dataBean.setType(2);
            }
        }
    }

    /**
     * 获取班级信息配置
     */
    private void getClassInfo(String mechanismId) {
        // Loads the class configuration for a mechanism. If the data includes a default class, the
        // user counts as joined: the header is shown and filled, the ids are saved, and the unread
        // count, course sections and class dynamics are requested. Otherwise the user counts as
        // not joined, the header is hidden, and free courses are loaded in pages of 20. In both
        // cases load-more is checked again afterwards.
        String userId = preferenceUtils.getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
        huRequest.getClassList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                ClassInfoBean bean = JSON.parseObject(s, ClassInfoBean.class);
                if (bean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (bean.getCode() == 200) {
                    classInfoBean = bean;
                    if (classInfoBean.getData() != null && classInfoBean.getData().getDefaultClassList() != null) {
                        isJoinClass = true;
                        refreshUI(true);
                        refreshClassInfoUI(classInfoBean.getData());
                        //保存当前选择的机构id为了上传学习时长使用
                        saveCurrentMechanismId();
                        // Must run before getMsgNum, because getMsgNum reads the class id back
                        // from preferences.
                        saveCurrentClassId();
                        getMsgNum();
                        getTodayUpdateAndTrailer();
                        getFreeCourseList(1, LOAD_WAY_REFRESH, 3);
                        getClassDynamic(getClassId(classInfoBean));
                    } else {
                        isJoinClass = false;
                        refreshUI(false);
                        getFreeCourseList(1, LOAD_WAY_REFRESH, 20);
                    }
                    setRefreshCanable();
                } else {
                    ToastUtils.longToast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Shows or hides the top bar and the school header together.
     */
    private void refreshUI(boolean isVisible) {
        if (isVisible) {
            topBarLayout.setVisibility(View.VISIBLE);
            schoolLayout.setVisibility(View.VISIBLE);
        } else {
            topBarLayout.setVisibility(View.GONE);
            schoolLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the organization name to both name views and replaces the baby avatar list. If a
     * class was loaded before, its details are fetched again through getClassDetails, which then
     * sets the class texts. Otherwise the default class's name is shown, together with the baby
     * and parent counts from dataBean.
     */
    private void refreshClassInfoUI(ClassInfoBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        schoolNameText.setText(dataBean.getName());
        organizationNameText.setText(dataBean.getName());
        ClassInfoBean.ClassListBean defaultClassBean = dataBean.getDefaultClassList();
        //宝贝头像
        if (babyHeaderImgList != null && babyHeaderImgList.size() > 0) {
            babyHeaderImgList.clear();
        }
        babyHeaderImgList.addAll(dataBean.getBabyList());
        babyHeadListAdapter.setNewData(babyHeaderImgList);
        if (selectClassInfoBean != null) {
            getClassDetails(selectClassInfoBean.getId() + "");
        } else {
            if (defaultClassBean != null) {
                //显示班级名称
                classNameText.setText(defaultClassBean.getName());
                //班级信息，宝贝、家长信息统计
                classInfoText.setText(String.format(getResources().getString(R.string.class_info_baby_num),
                        dataBean.getBabyNum(), dataBean.getParentNum()));
            }
        }
    }

    /**
     * 通知班级切换班级的时候
     */
    @Override
    public void getClassName(ClassInfoBean.ClassListBean classListBean) {
        // Called by ChooseClassPopupWindow with the chosen class. An id of 0 or below becomes an
        // empty class id, while an id of 42 becomes "42".
        String classId = "";
        if (classListBean.getId() <= 0) {
            classId = "";
        } else {
            classId = classListBean.getId() + "";
        }
        getClassDetails(classId);
    }

    /**
     * 获取班级详情
     *
     * @param classId 班级id
     */
    private void getClassDetails(String classId) {
        // On success the reply's data becomes the selected class and is saved to preferences, and
        // the class name and counts are updated from it. The dynamics for the same classId are
        // then loaded again. The local classInfoBean shadows the field, so the class list used by
        // the chooser stays untouched.
        String userId = preferenceUtils.getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("classId", TextUtils.isEmpty(classId) ? "" : classId);
        huRequest.getClassDetails(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                ClassInfoBean classInfoBean = JSON.parseObject(s, ClassInfoBean.class);
                if (classInfoBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (classInfoBean.getCode() == 200) {
                    ClassInfoBean.DataBean dataBean = classInfoBean.getData();
                    if (dataBean == null) {
                        return;
                    }
                    selectClassInfoBean = classInfoBean.getData();
                    saveCurrentClassId();
                    classNameText.setText(dataBean.getName());
                    classInfoText.setText(String.format(getResources().getString(R.string.class_info_baby_num),
                            dataBean.getBabyNum(), dataBean.getParentNum()));
                    getClassDynamic(classId);
                } else {
                    ToastUtils.longToast(classInfoBean.getMessage());
                }
            }
        });
    }

    /**
     * 获取班级id
     *
     * @param bean
     * @return
     */
    private String getClassId(ClassInfoBean bean) {
        // A class loaded through getClassDetails wins; otherwise the default class of the given
        // reply is used, and with neither the result is "". With no selection and a default class
        // id of 5 it returns "5".
        String classId = "";
        if (selectClassInfoBean != null) {
            classId = "" + selectClassInfoBean.getId();
        } else {
            if (bean != null && bean.getData() != null && bean.getData().getDefaultClassList() != null) {
                classId = "" + bean.getData().getDefaultClassList().getId();
            }
        }
        return classId;
    }

    /**
     * 点赞和取消点赞接口
     *
     * @param likePersonAdapter 点赞人员名单适配器
     * @param currentDynamic    当前的动态数据
     * @param ivLike            当前的点赞布局
     * @param currentPosition   当前动态列表所在position
     * @param tvLike            当前点赞按钮文字
     * @param tvLiked           当前点赞显示文字
     */
    public void changeLike(LikePersonAdapter likePersonAdapter, ClassDynamicStateBean.DataBean currentDynamic,
                           ImageView ivLike, int currentPosition, AppCompatTextView tvLike, AppCompatTextView tvLiked) {
        // Sends the like toggle for one dynamic, with the user id and the dynamic id. The reply is
        // acted on only when its code is not 200, by showing its message.
        String userId = preferenceUtils.getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("dynamicId", currentDynamic.getId());
        huRequest.changeLike(params, new BaseObserver<String>(getContext(), false) {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                BaseBean bean = JSON.parseObject(s, BaseBean.class);
                if (bean.getCode() != 200) {
                    ToastUtils.longToast(bean.getMessage());
                }
            }
        });
    }


    /**
     * 评论接口
     *
     * @param commentAdapter
     * @param currentDynamic
     * @param dynamicId
     * @param relatedId
     * @param parentName
     * @param commentRecycerView
     */
    public void setCommentInfo(CommentAdapter commentAdapter, ClassDynamicStateBean.DataBean currentDynamic, String dynamicId,
                               String relatedId, String parentName, RecyclerView commentRecycerView, AppCompatTextView commentNumBtn,
                               int currentDynamicPosition) {
        // Points the shared bottom input at one dynamic. It stores the adapter, the dynamic, the
        // parent comment and the views, and sets the hint to a plain comment or to a reply to
        // parentName. It also sets isNeedScroll, so the next keyboard show scrolls to the comment
        // list once.
        this.likePersonAdapter = commentAdapter;
        this.currentDynamic = currentDynamic;
        this.dynamicId = dynamicId;
        this.relatedId = relatedId;
        this.commentNumBtn = commentNumBtn;
        this.currentDynamicPosition = currentDynamicPosition;
        this.commentRecycerView = commentRecycerView;
        if (TextUtils.isEmpty(parentName)) {
            bottomEditView.setHint(getResources().getString(R.string.comment));
        } else {
            bottomEditView.setHint(String.format(getResources().getString(R.string.reply_comment_text), parentName));
        }
        isNeedScroll = true;
    }

    /**
     * 显示隐藏输入框
     */
    public void showOrHideInputLayout() {
        // Toggles the input. When hidden, it is shown and the keyboard is requested; otherwise its
        // text is cleared and it is hidden. The keyboard callbacks it calls have empty bodies in
        // this class.
        if (bottomCommentInputLayout != null && !bottomCommentInputLayout.isShown()) {
            bottomCommentInputLayout.setVisibility(View.VISIBLE);
            showKeyBord(getActivity(), bottomEditView);
            showKeybordCallback();
        } else {
            bottomEditView.setText("");
            bottomCommentInputLayout.setVisibility(View.GONE);
            closeKeybordCallback();
        }
    }

    private boolean isFirstShowedKeyword;

    /**
     * Keyboard hook from BaseFragment. On show, the gap below rect.bottom sizes the spacers. The
     * top spacer gets the full gap, while the bottom and list spacers get the gap minus
     * MainActivity's bottom menu height, with 22dp added to the bottom spacer on notched screens.
     * For example, screen 2000, rect.bottom 1200 and menu 150 give top 800 and bottom 650. On
     * hide, every spacer goes back to 0 and is hidden, and the input is cleared and hidden.
     */
    @Override
    protected void changeViewPlace(boolean isKeyboordShow, Rect rect) {
        if (isKeyboordShow) {
            int bottomMenuHeight = ((MainActivity) getActivity()).getBottomMenuHeight();
            int height = ScreenSizeUtils.getInstance(mContext).getScreenHeight() - rect.bottom - bottomMenuHeight;
            int topHeight = ScreenSizeUtils.getInstance(mContext).getScreenHeight() - rect.bottom;
            if (((MyApplication) getActivity().getApplication()).hasNotchInScreen(getActivity())) {
                bottomEmptyView.setMinHeight(height + CommonUtil.dip2px(getActivity(), 22));
            } else {
                bottomEmptyView.setMinHeight(height);
            }
            bottomEmptyView.setVisibility(View.VISIBLE);
            topEmptyView.setMinHeight(topHeight);
            topEmptyView.setVisibility(View.VISIBLE);
            //底部空占位布局
            listBottomEmptyView.setMinHeight(height);
            listBottomEmptyView.setVisibility(View.VISIBLE);
            isFirstShowedKeyword = true;
            //滚动到评论列表所在的位置
            if (isFirstShowedKeyword) {
                scrollToTargetPosition(commentRecycerView);
            }

            bottomCommentInputLayout.setVisibility(View.VISIBLE);
            bottomEditView.requestFocus();
            isFirstShowedKeyword = false;
        } else {
            bottomEmptyView.setMinHeight(0);
            bottomEmptyView.setVisibility(View.GONE);
            topEmptyView.setMinHeight(0);
            topEmptyView.setVisibility(View.GONE);
            //底部空占位布局
            listBottomEmptyView.setMinHeight(0);
            listBottomEmptyView.setVisibility(View.GONE);
            bottomEditView.setText("");
            bottomCommentInputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posted to the main thread's queue so it runs after the spacer sizes just set. The view's
     * on-screen y is used as the scroll offset. Clearing isNeedScroll inside the runnable stops
     * later keyboard shows from scrolling until setCommentInfo sets it again.
     */
    private void scrollToTargetPosition(View view) {
        if (isNeedScroll) {
            nestedScrollView.post(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    nestedScrollView.scrollTo(0, location[1]);
                    isNeedScroll = false;
                }
            });
        }

    }

    /**
     * 显示所有的评论
     *
     * @param dataBean
     * @param commentAdapter
     * @param tvFoldAll
     */
    public void showAllComment(ClassDynamicStateBean.DataBean dataBean, CommentAdapter commentAdapter, AppCompatTextView tvFoldAll) {
        // Fetches every comment of a dynamic and moves them into the dynamic's own comment list,
        // which the adapter then shows. The dynamic is marked expanded and the toggle text
        // switches to the fold label. An empty reply leaves the current comments as they are.
        Map<String, Object> params = new HashMap<>();
        params.put("dynamicId", dataBean == null ? "" : dataBean.getId() + "");
        String userId = preferenceUtils.getUserId();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        huRequest.openComments(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                ClassDynamicCommentListBean listBean = JSON.parseObject(s, ClassDynamicCommentListBean.class);
                if (listBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (listBean.getCode() == 200) {
                    List<ClassDynamicStateBean.LikeCommentBean> datas = listBean.getData();
                    if (datas == null || datas.size() <= 0) {
                        return;
                    }
                    if (dataBean != null && dataBean.getLikeCommentList() != null && dataBean.getLikeCommentList().size() > 0) {
                        dataBean.getLikeCommentList().clear();
                    }
                    dataBean.getLikeCommentList().addAll(listBean.getData());
                    commentAdapter.setNewData(dataBean.getLikeCommentList());
                    dataBean.setExpandComment(true);
                    tvFoldAll.setText(mContext.getResources().getString(R.string.fold_all_comment));
                } else {
                    ToastUtils.longToast(listBean.getMessage());
                }
            }
        });
    }

    /**
     * 添加学习时长接口
     */
    private void addStudyCourse(PlayInfoBean playInfoBean) {
        // Reports study time for the given course. It is skipped when the user is logged out, when
        // the bean is null, or when the course id is 0 or less. The mechanism id comes from
        // preferences, saved earlier by saveCurrentMechanismId.
        if (!preferenceUtils.getLogin() || playInfoBean == null || playInfoBean.courseId <= 0) {
            return;
        }
        String userId = preferenceUtils.getUserId();
        Map<String, Object> params = new HashMap<>();
        String mechanismId = preferenceUtils.getCurrentMechanismId();
        params.put("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
        params.put("createPerson", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("relatedId", TextUtils.isEmpty(playInfoBean.courseId + "") ? "" : (playInfoBean.courseId + ""));
        params.put("type", playInfoBean.courseType);
        if (myBinder != null) {
            params.put("hours", myBinder.getCurrentPlayDurationTotal());
            // speedProgress is the binder's total play duration divided by courseDuration / 1000,
            // rounded to two places. A total of 90 with a courseDuration of 300000 gives 90 / 300
            // = 0.3, and a courseDuration of 0 sends 0.0.
            params.put("speedProgress", (playInfoBean != null && playInfoBean.courseDuration != 0)
                    ? CommonUtil.handleDoubleValue(myBinder.getCurrentPlayDurationTotal() / (playInfoBean.courseDuration / 1000d), 2)
                    : 0.0);
        }
        huRequest.addStudyCourse(params, new BaseObserver<String>(getActivity(), true) {
            @Override
            public void onNext(String s) {
                if (myBinder != null) {
                    // A successful reply resets the binder's total and start time, so the next
                    // report counts from zero; after an error they are kept.
                    myBinder.setCurrentPlayDurationTotal(0);
                    myBinder.setStartTime(0);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * 获取消息总的未读条数
     */
    private void getMsgNum() {
        // Fetches unread counts for the stored class id, for logged-in users only. Values are read
        // by key with HtmlRequestUtils rather than fastjson, and the nested keys are read from the
        // data string.
        if (!preferenceUtils.getLogin()) {
            return;
        }
        String userId = preferenceUtils.getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        String classId = preferenceUtils.getCurrentClassId();
        params.put("classId", TextUtils.isEmpty(classId) ? "" : classId);
        huRequest.getMsgNum(params, new BaseObserver<String>(getActivity(), false) {
            @Override
            public void onNext(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    String dataStr = HtmlRequestUtils.getValueByKeyNew(s, "data");
                    String code = HtmlRequestUtils.getValueByKeyNew(s, "code");
                    if (!TextUtils.isEmpty(code) && "200".equals(code)) {
                        if (TextUtils.isEmpty(dataStr)) {
                            return;
                        }
                        String noticeNum = HtmlRequestUtils.getValueByKeyNew(dataStr, "noticeNum");
                        String updatesNum = HtmlRequestUtils.getValueByKeyNew(dataStr, "updatesNum");
                        String isRead = HtmlRequestUtils.getValueByKeyNew(dataStr, "isRead");
                        if (!TextUtils.isEmpty(noticeNum)) {
                            // A noticeNum above 0 shows the class message badge, and an updatesNum
                            // above 0 shows the dynamics badge. isRead goes to
                            // MainActivity.showOrHidePoint when the host is MainActivity. A value
                            // that parseInt cannot read throws, and the catch skips the rest of
                            // the update.
                            showOrHideBadgeView(badgeView, Integer.parseInt(noticeNum) > 0);
                            showOrHideBadgeView(dynamicMenuPointView, Integer.parseInt(updatesNum) > 0);
                            if (getActivity().getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
                                ((MainActivity) getActivity()).showOrHidePoint(Integer.parseInt(isRead));
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * Ignores a null badge; otherwise it shows or hides the badge.
     */
    private void showOrHideBadgeView(BadgeView view, boolean isShow) {
        if (view == null) {
            return;
        }
        if (isShow) {
            view.show();
        } else {
            view.hide();
        }
    }

    /**
     * 显示键盘
     *
     * @param context
     * @param editText
     */
    protected void showKeyBord(Context context, EditText editText) {
        // Requests focus before showing the soft keyboard, because showSoftInput works on the view
        // that has focus. SHOW_IMPLICIT marks the request as not explicitly made by the user.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void showKeybordCallback() {

    }

    @Override
    public void closeKeybordCallback() {

    }

    /**
     * Public hook for the host. A count of 0 or below hides the point container and the number,
     * while a count above 0 shows it, so 5 shows "5". The badge view is hidden in both branches.
     */
    public void showOrHidePoint(int unReadNum) {
        if (unReadNum <= 0) {
            messagePointFrameLayout.setVisibility(View.GONE);
            badgeView.hide();
            pointNumLayout.setVisibility(View.GONE);
        } else if (unReadNum > 0) {
            messagePointFrameLayout.setVisibility(View.VISIBLE);
            messagePointFrameLayout.setBackgroundResource(R.drawable.bg_ffffff_point_circle_corner_solid_drawable);
            pointNumLayout.setVisibility(View.VISIBLE);
            messagePointText.setText(unReadNum + "");
            badgeView.hide();
        }
    }

    /**
     * Reads the stored user again, so getMechanismId picks up a changed mechanism. It then scrolls
     * near the top and triggers the refresh listener; the code 3 event calls this.
     */
    public void refreshDatas() {
        userInfo = preferenceUtils.getUserInfo();
        if (nestedScrollView != null) {
            nestedScrollView.scrollTo(0, 20);
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void shareResult(boolean isSuccess) {
        if (wasPlayingBeforeShare) {
            EventBus.getDefault().post(new BaseEvent<>(19, "RESUME_PLAY", "", null));
        }
    }

    /**
     * Maps the dialog's type to ShareHelper's index: 0 gives 1, 1 gives 3, and any other type
     * keeps 0. Playback is paused through the bus before ShareHelper is called.
     */
    @Override
    public void share(int type, ShareInfoBean.DataBean dataBean) {
        int index = 0;
        switch (type) {
            case 0://分享给朋友
                index = 1;
                break;
            case 1://分享到朋友圈
                index = 3;
                break;
        }
        // PAUSE_PLAY goes out before sharing. shareResult posts RESUME_PLAY whatever the outcome,
        // if playback was running before. This fragment's own handleBusEvent handles both codes.
        wasPlayingBeforeShare = myBinder != null && myBinder.isPlaying();
        EventBus.getDefault().post(new BaseEvent<>(18, "PAUSE_PLAY", "", null));

        shareHelper.setShareResultListener(this);
        // Video and audio types pass the photo in the image slot. Every other type passes the URL
        // in that slot, and its content is also copied to the clipboard with a toast.
        if ("10000".equals(dataBean.getType())) {//类型 10000:视频 10001:音频
            shareHelper.directShareOpe(sharePopDialog, dataBean.getUrl(), dataBean.getTitle(), dataBean.getContent(), dataBean.getPhoto(),dataBean.getLogo(), index,5);
        } else if ("10001".equals(dataBean.getType())) {
            shareHelper.directShareOpe(sharePopDialog, dataBean.getUrl(), dataBean.getTitle(), dataBean.getContent(), dataBean.getPhoto(),dataBean.getLogo(), index,4);
        } else {
            shareHelper.directShareOpe(sharePopDialog, dataBean.getUrl(), dataBean.getTitle(), dataBean.getContent(), dataBean.getUrl(),dataBean.getLogo(), index,2);
            MyUtils.putCopy(mContext, dataBean.getContent());
            Toast.makeText(mContext, mContext.getResources().getString(R.string.save_text_to_phone), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers the click listener and sets the pages again on every call. A page tap looks up
     * latestOffersList at the tapped index and opens that offer.
     */
    private void initNewestActivity() {
        fragment_class_group_huodong_banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                if (latestOffersList != null && latestOffersList.size() > 0) {
                    LatestOffersListBean.DataBean.ListBean listBean = latestOffersList.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", listBean.getId());
                    showActivity(SchoolLatestOffersActivity.class, bundle);
                }
            }
        });
        fragment_class_group_huodong_banner.setPages(latestOffersList, mSchoolNestHolder);
        fragment_class_group_huodong_banner.setIndicatorVisible(true);
        //开始轮播
        fragment_class_group_huodong_banner.start();
    }

    /**
     * Builds the posts list over dongTaiList with the user's id, so a null userInfo throws here
     * and initView's catch logs it. A child click toggles the like locally first and then sends
     * the request. An unliked post with 4 likes becomes liked with 5, and the user's parent name
     * is shown as the latest liker. A row tap opens SchoolNewsDetailsActivity with the post id.
     */
    private void initDongtai() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        elv_school_group_dongtai.setLayoutManager(manager);
        elv_school_group_dongtai.setHasFixedSize(true);
        elv_school_group_dongtai.setNestedScrollingEnabled(false);
        dongTaiAdapter = new SchoolDongTaiAdapter(getActivity(), dongTaiList, userInfo.getId());
        elv_school_group_dongtai.setAdapter(dongTaiAdapter);
        dongTaiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (dongTaiList.get(position).isIsLikePost()) {
                    dongTaiList.get(position).setIsLikePost(false);
                    dongTaiList.get(position).setPostLikeCount(dongTaiList.get(position).getPostLikeCount() - 1);
                    dongTaiAdapter.notifyDataSetChanged();
                    // The reply only raises a toast on a non-200 code; the local flag and count
                    // stay as set here either way.
                    dongTaiZanFalse(dongTaiList.get(position).getId(), position);
                } else {
                    dongTaiList.get(position).setIsLikePost(true);
                    dongTaiList.get(position).setJustNowLikeUserName(userInfo.getParentName());
                    dongTaiList.get(position).setPostLikeCount(dongTaiList.get(position).getPostLikeCount() + 1);
                    dongTaiAdapter.notifyDataSetChanged();
                    dongTaiZanTrue(dongTaiList.get(position).getId(), position);
                }
            }
        });
        dongTaiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("postId", dongTaiList.get(position).getId());
                showActivity(SchoolNewsDetailsActivity.class,bundle);
            }
        });
    }

    /**
     * 学校动态
     */
    private void getDongtaiList() {
        // Loads up to 3 posts starting at the shared page counter. With the counter at 1 the old
        // list is cleared first; otherwise the records are appended. The posts section and its
        // more link are shown only when the list is not empty, and any exception while parsing or
        // binding is only logged.
        Map<String, Object> params = new HashMap<>();
        params.put("mechanismId", getMechanismId());
        params.put("limit", 3);
        params.put("start", latestOffersPageNum);
        huRequest.getDongtaiList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    DongTaiListBean bean = JSON.parseObject(s, DongTaiListBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() == 200) {
                        if (dongTaiList !=null && dongTaiList.size() > 0 && latestOffersPageNum ==1){
                            dongTaiList.clear();
                        }
                        List<DongTaiListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                        dongTaiList.addAll(records);
                        dongTaiAdapter.notifyDataSetChanged();
                        if (dongTaiList != null && dongTaiList.size() > 0) {
                            ll_school_dongtai.setVisibility(View.VISIBLE);
                            tv_dongtai_more.setVisibility(View.VISIBLE);
                        } else {
                            ll_school_dongtai.setVisibility(View.GONE);
                            tv_dongtai_more.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });

    }

    /**
     * Sends a like for a post with likeOrCancelLike set to 1. The reply is parsed as
     * DongTaiListBean only to read its code and message.
     */
    private void dongTaiZanTrue(int id, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("mechanismId", getMechanismId());
        params.put("likeOrCancelLike", 1);
        params.put("postId", id);
        huRequest.dongTaiZanTrue(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    DongTaiListBean bean = JSON.parseObject(s, DongTaiListBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() == 200) {

                    } else {
                        ToastUtils.longToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * Same as dongTaiZanTrue, with likeOrCancelLike set to 0 to cancel the like.
     */
    private void dongTaiZanFalse(int id, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("mechanismId", getMechanismId());
        params.put("likeOrCancelLike", 0);
        params.put("postId", id);
        huRequest.dongTaiZanFalse(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    DongTaiListBean bean = JSON.parseObject(s, DongTaiListBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() == 200) {

                    } else {
                        ToastUtils.longToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }


    /**
     * 获取通知最新的一条
     */
    private void getNoticeFirst() {
        // Fills the notice card with the newest notice's teacher photo, teacher name, time and
        // title. The unread count is placed between the haiyou and kuai_kan_kan strings. Missing
        // data hides the card and its divider, and a non-200 code leaves the card unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("mechanismId", getMechanismId());
        huRequest.getNoticeFirst(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    GetNoticeFirst bean = JSON.parseObject(s, GetNoticeFirst.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (bean.getCode() == 200) {
                        GetNoticeFirst.DataBean dataBean = bean.getData();
                        if (dataBean != null) {
                            LoadPhotoUtils.loadPhotoCircle(getActivity(), dataBean.getCreateTeacherPhoto(), iv_user_icon);
                            tv_class_name.setText(dataBean.getCreateTeacherName());
                            tv_tongzhi_time.setText(dataBean.getCreateTime());
                            tv_notice_text.setText(dataBean.getNoticeTitle());
                            tv_tongzhi_num.setText(getResources().getString(R.string.haiyou)+ dataBean.getUnReadNum()+getResources().getString(R.string.kuai_kan_kan));
                            fragment_class_tongzhi.setVisibility(View.VISIBLE);
                            line_one.setVisibility(View.VISIBLE);
                        } else {
                            fragment_class_tongzhi.setVisibility(View.GONE);
                            line_one.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    private void getFreeCourseList(int page, int loadWay, int pageSize) {
    }

    private void getTodayUpdateAndTrailer() {

    }

    private void sendComment(String msg, String relatedId, String dynamicId) {
    }

    @Override
    public void onClick(View v) {
    }
}
