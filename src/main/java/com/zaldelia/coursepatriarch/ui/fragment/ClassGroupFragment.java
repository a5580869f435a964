/*
 * Drives the class-circle home screen. Each pull-to-refresh asks the server for the user's class
 * list and then switches the page between two layouts. The guest layout shows a title, a join
 * prompt and a paged free-course list. The joined layout shows the organization and class header,
 * baby avatars, today's update and trailer, a history banner, three free courses and the three
 * newest dynamics. The current organization and class are resolved from organizationBean,
 * selectClassInfoBean and classInfoBean through getMechanismId and getClassId, and saved to
 * preferences, which getMsgNum and addStudyCourse read back. A started and bound playback service
 * backs a floating player bar that EventBus events refresh, pause, resume or close, and the
 * dynamics adapter calls back into public methods to like, expand comments and reply through a
 * bottom input that follows the keyboard.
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
import com.zaldelia.coursepatriarch.beans.ClassDynamicCommentResultBean;
import com.zaldelia.coursepatriarch.beans.ClassDynamicStateBean;
import com.zaldelia.coursepatriarch.beans.ClassDynamicStateListBean;
import com.zaldelia.coursepatriarch.beans.ClassInfoBean;
import com.zaldelia.coursepatriarch.beans.MyBabyInfoBean;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.beans.OrganizationBean;
import com.zaldelia.coursepatriarch.beans.ShareInfoBean;
import com.zaldelia.coursepatriarch.beans.TodayUpdateForeshowBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ScreenSizeUtils;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.module.CourseExpireModule;
import com.zaldelia.coursepatriarch.module.LookBigImageModule;
import com.zaldelia.coursepatriarch.ui.activity.MainActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.ClassDynamicStateActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.MemberOfFamilyActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.OrganizationActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.PatriarchCourseActivity;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.RankingListActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.ui.activity.login.SecondLoginActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.AddBabyActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.JoinClassCricleActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyMessageActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.ui.adapter.BabyHeadListAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.ClassDynamicStateAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.CommentAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.LikePersonAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.MyStudyListAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.holders.MZBannerHolder;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for four collaborators: the class-choice popup reports a picked class
 * through getClassName, the base fragment's keyboard hooks call the show and close callbacks, the
 * share dialog calls share, and ShareHelper reports back through shareResult.
 */
public class ClassGroupFragment extends BaseFragment implements ChooseClassPopupWindow.ChooseClassListener,
                            BaseFragment.KeybordListener,
                            SharePopDialog.SharePopDialogListener,
                            ShareHelper.ShareResultListener {
    @BindView(R.id.fragment_class_group_root_layout)
    RelativeLayout rootLayout;//底层的布局容器
    @BindView(R.id.fragment_class_group_refresh_layout)
    SmartRefreshLayout refreshLayout;//外层刷新控件
    @BindView(R.id.fragment_class_group_title_text)//标题布局
    AppCompatTextView titleText;

    @BindView(R.id.fragment_class_group_top_bar_layout)
    RelativeLayout topBarLayout;
    @BindView(R.id.fragment_class_group_top_layout)
    RelativeLayout topLayout;

    @BindView(R.id.fragment_class_group_join_class_layout)
    LinearLayout joinClassLayout;//加入该机构的班级，需要显示的布局

    @BindView(R.id.fragment_class_group_school_layout)
    LinearLayout schoolLayout;

    @BindView(R.id.fragment_class_group_organization_name_text)
    AppCompatTextView organizationNameText;//机构名字
    @BindView(R.id.fragment_class_group_school_name_text)
    AppCompatTextView schoolNameText;//机构名字

    @BindView(R.id.fragment_class_group_current_class_name_layout)
    LinearLayout classNameLayout;
    @BindView(R.id.fragment_class_group_current_class_name_text)
    AppCompatTextView classNameText;//当前班级名字
    @BindView(R.id.fragment_class_group_class_info_text)
    AppCompatTextView classInfoText;//班级信息

    @BindView(R.id.fragment_class_group_class_message_point_badge_view)
    BadgeView badgeView;
    @BindView(R.id.fragment_class_group_class_message_point_num_layout)
    RelativeLayout pointNumLayout;
    @BindView(R.id.fragment_class_group_class_message_point_framen_layout)
    FrameLayout messagePointFrameLayout;
    @BindView(R.id.fragment_class_group_class_message_point_text)
    AppCompatTextView messagePointText;

    @BindView(R.id.fragment_class_group_baby_head_recycer_view)
    RecyclerView babyHeadRecycerView;//宝贝头像列表
    private BabyHeadListAdapter babyHeadListAdapter;

    @BindView(R.id.fragment_class_group_menu_layout)
    LinearLayout menuLayout;//菜单布局
    @BindView(R.id.fragment_class_group_nested_scroll_view)
    NestedScrollView nestedScrollView;//嵌套滑动控件

    @BindView(R.id.fragment_class_today_update_layout)
    LinearLayout todayUpdateLayout;//今日更新布局
    @BindView(R.id.fragment_class_group_today_update_recycler_view)//今日更新列表布局
            RecyclerView todayUpdateRecyclerView;
    private MyStudyListAdapter todayUpdateAdapter;

    @BindView(R.id.fragment_class_course_foreshow_layout)
    LinearLayout courseForeshowLayout;//课程预告布局
    @BindView(R.id.fragment_class_group_course_foreshow_recycler_view)//课程预告列表布局
            RecyclerView courseForeshowRecyclerView;
    private MyStudyListAdapter courseForeshowAdapter;

    @BindView(R.id.fragment_class_history_course_layout)
    LinearLayout historyCourseLayout;//历史
    @BindView(R.id.fragment_class_group_history_course_banner)//列表布局
            MZBannerView historyCourseBanner;
    /**
     * Banner holder factory handed to historyCourseBanner.setPages; it builds one MZBannerHolder
     * per page each time the banner asks for one.
     */
    private MZHolderCreator mzHolderCreator = new MZHolderCreator<MZBannerHolder>() {
        @Override
        public MZBannerHolder createViewHolder() {
            return new MZBannerHolder();
        }
    };

    @BindView(R.id.fragment_class_group_free_course_layout)
    LinearLayout freeCourseLayout;//免费课程布局
    @BindView(R.id.fragment_class_group_audition_course_recycler_view)//列表数据
            RecyclerView auditionCourseRecyclerView;
    private MyStudyListAdapter auditionCourseCourseAdapter;

    @BindView(R.id.fragment_class_dynamic_state_layout)
    LinearLayout dynamicStateLayout;//动态广场布局
    @BindView(R.id.fragment_class_group_class_dynamic_state_recycler_view)//列表数据
            RecyclerView classDynamicStateRecyclerView;
    private ClassDynamicStateAdapter classDynamicStateCourseAdapter;

    @BindView(R.id.fragment_class_group_special_course_img)
    ImageView specialCourseImg;

    /**
     * Each of these lists is the backing list of one adapter or banner. The request callbacks
     * clear and refill them in place, so the adapters and these fields always hold the same list
     * object.
     */
    private List<MyStudyBean.DataBean> todayUpdateDatas = new ArrayList<>();
    private List<MyStudyBean.DataBean> courseForeshowDatas = new ArrayList<>();
    private List<MyStudyBean.DataBean> historyCourseDatas = new ArrayList<>();
    private List<MyStudyBean.DataBean> auditionCourseCourseDatas = new ArrayList<>();
    private List<MyStudyBean.DataBean> specialCourseDatas = new ArrayList<>();//专题课程列表
    private List<ClassDynamicStateBean.DataBean> classDynamicStateDatas = new ArrayList<>();
    private List<MyBabyInfoBean.DataBean> babyHeaderImgList = new ArrayList<>();//宝贝头像列表
    private MainActivity mainActivity;
    /**
     * Page index for the free-course list. onRefresh and the guest path of getClassInfo reset it
     * to 1, onLoadMore increments it, and getFreeCourseList steps it back by one when a load-more
     * brings back nothing usable.
     */
    private int page = 1;

    //动态广场相关
    private ClassDynamicStateBean.DataBean currentDynamic;
    /**
     * Adapter position of currentDynamic. sendComment uses it to redraw just that row after a
     * comment is posted.
     */
    private int currentDynamicPosition;
    private CommentAdapter likePersonAdapter;
    /**
     * Id of the dynamic the next comment targets. setCommentInfo sets it; a successful send and a
     * tap on the top empty area reset it to an empty string.
     */
    private String dynamicId;
    /**
     * Id of the comment being replied to, or empty for a top-level comment. addCommentToList
     * inserts the new comment right after the comment with this id, and sendComment clears it
     * after every successful post.
     */
    private String relatedId;

    private ClassInfoBean classInfoBean;//班级信息
    /**
     * Class the user picked from the popup, or null to fall back to the default class. getClassId
     * prefers it, and refreshClassInfoUI re-fetches its details rather than showing the default
     * class.
     */
    private ClassInfoBean.DataBean selectClassInfoBean;
    /**
     * Organization chosen on the organization screen. When set, getMechanismId prefers its id over
     * the one in classInfoBean; onRefresh clears it when the user is logged out.
     */
    private OrganizationBean.DataBean organizationBean;

    private HuRequest huRequest;
    private LookBigImageModule lookBigImageModule;

    //评论相关
    /**
     * 底部输入框下方空白处布局
     */
    @BindView(R.id.activity_course_detail_comment_bottom_empty_layout)
    AppCompatTextView bottomEmptyView;
    /**
     * 底部输入框布局
     */
    @BindView(R.id.activity_course_detail_bottom_comment_input_root_layout)
    LinearLayout bottomCommentInputLayout;
    /**
     * 底部输入框
     */
    @BindView(R.id.activity_course_detail_comment_bottom_input_edit)
    CustomEditText bottomEditView;
    /**
     * 列表底部，底部输入框空白布局
     */
    @BindView(R.id.recycler_view_bottom_empty_layout)
    AppCompatTextView listBottomEmptyView;

    private AppCompatTextView commentNumBtn;//动态评论按钮
    private RecyclerView commentRecycerView;
    private boolean isNeedScroll;//评论时是否需要滚动列表

    /**
     * 视频顶部空白处布局
     */
    @BindView(R.id.activity_course_detail_comment_top_empty_layout)
    AppCompatTextView topEmptyView;
    private boolean isFirstShowedKeyword;//底部弹出键盘，评论时第一次弹出键盘

    //主体使用的参数
    private boolean isJoinClass;//是否加入班级标记

    //底部按钮控件
    @BindView(R.id.float_course_name_text)
    AppCompatTextView courseNameText;
    @BindView(R.id.float_course_time_text)
    AppCompatTextView courseTimeText;
    @BindView(R.id.float_course_paly_btn)
    ImageView playBtn;
    @BindView(R.id.float_course_play_close_btn)
    ImageView floatCloseBtn;
    //课程封面
    @BindView(R.id.play_course_cover_img)
    ImageView courseCoverImg;
    @BindView(R.id.recycler_view_bottom_float_play_empty_layout)
    AppCompatTextView listBottomFloatPlayEmptyView;
    @BindView(R.id.class_dynamic_state_menu_point_view)
    BadgeView dynamicMenuPointView;
    @BindView(R.id.fragment_class_group_top_masking_Layout)
    LinearLayout topMaskingLayout;

    /**
     * 腾讯直播学习相关
     */
    private MyService.MyBinder myBinder;//用于腾讯直播学习，绑定的Service
    private ServiceConnection serviceConnection;//用于腾讯直播学习，绑定的Service
    private PlayInfoBean currentPlayInfoBean;
    /**
     * Gate for updateCurrentPlayInfo. It is false while the close animation runs, so playback
     * events arriving meanwhile cannot show the bar again, and it is set back to true when the
     * animation ends.
     */
    private boolean isContinueUpdatePlayInfo = true;

    //加入课程过期模块
    private CourseExpireModule courseExpireModule;
    private float topMaskingLayoutStartY;//最开始时y坐标位置

    private ShareHelper shareHelper;
    private SharePopDialog sharePopDialog;//底部分享面板
    /**
     * Whether playback was running when share started; shareResult uses it to decide whether to
     * post a resume event.
     */
    private boolean wasPlayingBeforeShare;
    /**
     * libType and objectId are read from the arguments bundle in initView; no other method in the
     * class reads them.
     */
    private int libType;
    private String objectId;

    @Override
    public void setContentView(FrameLayout parentLayout, Bundle savedInstanceState) {
        // Inflates the screen layout with a null parent and adds it to the container supplied by
        // the base fragment, so the layout's root parameters are resolved by addView rather than
        // by inflate.
        parentLayout.addView(LayoutInflater.from(getContext()).inflate(R.layout.fragment_class_group_layout, null));
    }

    /**
     * Packs the two values under the keys "libType" and "objectId", which initView reads back.
     * Going through setArguments keeps them on the fragment if it is recreated.
     */
    public static ClassGroupFragment newInstance(int libType, String objectId) {
        ClassGroupFragment fragment = new ClassGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("libType", libType);
        bundle.putString("objectId", objectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        // Registers with EventBus before anything else, because the play and refresh events are
        // delivered to the @Subscribe methods only after registration; onDestroy unregisters.
        huRequest = HuRequest.getInstance();
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            libType = arguments.getInt("libType");
            objectId = arguments.getString("objectId");
        }

        // Root layout changes are observed through the base fragment's listener; changeViewPlace
        // below is the override that receives the keyboard state and the root Rect.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        bottomCommentInputLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        mainActivity = (MainActivity) getActivity();
        lookBigImageModule = new LookBigImageModule(mainActivity);
        courseExpireModule = new CourseExpireModule(mainActivity, preferenceUtils);

        //清除当前本地缓存的班级机构ID和班级ID
        preferenceUtils.saveCurrentMechanismId("");
        preferenceUtils.saveCurrentClassId("");
        //默认使用未绑定班级的界面
        refreshUI(false);

        initRefreshLayout();
        initBabyHeadRecycerView();
        initTodayRecyclerView();
        initCourseForeshowRecyclerView();
        initAuditionCourseRecyclerView();
        initclassDynamicStateRecyclerView();

        nestedScrollView.scrollTo(0, 0);//页面滚动到顶部
        showOrHideBadgeView(dynamicMenuPointView, false);//默认不显示需要标注的点

        // One intent is used for both startService and bindService, so the bound service is the
        // same instance that was started; onDestroy stops it again with an equivalent intent.
        Intent intent = new Intent(getActivity(), MyService.class);
        //创建指定的Service，一定要先用StartService()方法，否则Service无法重复使用
        getActivity().startService(intent);
        bindPlayService(intent);
    }

    //-------------------------- 初始化UI控件 -------------------------
    private void initRefreshLayout() {
        // Sets up pull-to-refresh and load-more. Both listeners call finishRefresh or
        // finishLoadMore straight away instead of waiting for the requests they start.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A logged-in user with no known organization sends "0" as the mechanism id. A
                // logged-out user also has the selected class and organization cleared and always
                // sends "0", so the guest view never keeps a previous choice.
                String mechanismId = getMechanismId();
                if (preferenceUtils.getLogin()) {
                    getClassInfo(TextUtils.isEmpty(mechanismId) ? "0" : mechanismId);
                } else {
                    selectClassInfoBean = null;
                    organizationBean = null;
                    getClassInfo("0");
                }
                // The special course banner is requested on every refresh, whether or not the user
                // is logged in.
                getSpecialCourseList();

                // Only guests load the free list here; for logged-in users getClassInfo requests
                // it, 20 per page in guest mode or 3 when a class is joined.
                if (!preferenceUtils.getLogin()) {
                    //未登录，获取免费课程列表
                    page = 1;
                    getFreeCourseList(page, LOAD_WAY_REFRESH, 20);
                }

                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging runs only when setRefreshCanable has enabled load-more, which is the same
                // condition: logged out or not joined. For example, starting from page 1 a pull
                // sets page to 2 and requests 20 items for page 2.
                if (!preferenceUtils.getLogin() || !isJoinClass) {
                    page = page + 1;
                    getFreeCourseList(page, LOAD_WAY_LOADMORE, 20);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Shows baby avatars in a horizontal list. A tap opens AddBabyActivity in edit mode with the
     * tapped baby's data and this fragment's simple class name as "fromClassName".
     */
    private void initBabyHeadRecycerView () {
        babyHeadListAdapter = new BabyHeadListAdapter(getContext(), babyHeaderImgList);
        babyHeadListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against taps that arrive while the list has just been cleared by
                // refreshClassInfoUI.
                if (babyHeaderImgList == null || babyHeaderImgList.size() <= 0) {
                    return;
                } else {
                    final MyBabyInfoBean.DataBean dataBean = babyHeaderImgList.get(position);
                    if (dataBean == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataBean);
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("fromClassName", ClassGroupFragment.class.getSimpleName());
                    showActivity(AddBabyActivity.class, bundle);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        babyHeadRecycerView.setLayoutManager(manager);
        babyHeadRecycerView.setNestedScrollingEnabled(false);
        babyHeadRecycerView.setAdapter(babyHeadListAdapter);
    }

    private void initTodayRecyclerView() {
        // Today's update and the trailer use the same adapter type with the same constructor
        // arguments; they differ only in the bundle built on tap ("isCourseForeshow" false here,
        // true for the trailer) and both pass courseType 1.
        todayUpdateAdapter = new MyStudyListAdapter(getContext(), todayUpdateDatas, 1, false, true);
        todayUpdateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (todayUpdateDatas == null || todayUpdateDatas.size() <= 0) {
                    return;
                } else {
                    final MyStudyBean.DataBean dataBean = todayUpdateDatas.get(position);
                    if (dataBean == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCourseForeshow",false);
                    bundle.putInt("courseType", 1);

                    // toCourseDetailPage adds isAudio, courseId and the current mechanism id to
                    // this bundle and then opens SchoolVideoActivity.
                    toCourseDetailPage(dataBean, bundle);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        todayUpdateRecyclerView.setLayoutManager(manager);
        todayUpdateRecyclerView.setNestedScrollingEnabled(false);
        todayUpdateRecyclerView.setAdapter(todayUpdateAdapter);
    }

    private void initCourseForeshowRecyclerView() {
        courseForeshowAdapter = new MyStudyListAdapter(getContext(), courseForeshowDatas, 1, false, true);
        courseForeshowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (courseForeshowDatas == null || courseForeshowDatas.size() <= 0) {
                    return;
                } else {
                    final MyStudyBean.DataBean dataBean = courseForeshowDatas.get(position);
                    if (dataBean == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCourseForeshow",true);
                    bundle.putInt("courseType", 1);
                    toCourseDetailPage(dataBean, bundle);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        courseForeshowRecyclerView.setLayoutManager(manager);
        courseForeshowRecyclerView.setNestedScrollingEnabled(false);
        courseForeshowRecyclerView.setAdapter(courseForeshowAdapter);
    }

    private void initHistoryCourseRecyclerView() {
        // Called again each time getHistoryCourseList gets a non-empty list, so the click listener
        // and pages are set anew from the refilled historyCourseDatas.
        historyCourseBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (historyCourseDatas == null || historyCourseDatas.size() <= 0) {
                    return;
                } else {
                    final MyStudyBean.DataBean dataBean = historyCourseDatas.get(position);
                    if (dataBean == null) return;

                    // Opening a history course goes through courseExpireModule rather than
                    // toCourseDetailPage; the false argument marks it as a course from a joined
                    // class.
                    courseExpireModule.isExpire(dataBean, false);//false表示为已加入班级后的课程
                }
            }
        });

        historyCourseBanner.setPages(historyCourseDatas, mzHolderCreator);
        historyCourseBanner.setIndicatorVisible(false);//隐藏指示器
    }

    private void initAuditionCourseRecyclerView() {
        // Free-course list; a tap sends courseType 2 with "isCourseForeshow" false.
        auditionCourseCourseAdapter = new MyStudyListAdapter(getContext(),auditionCourseCourseDatas, false);
        auditionCourseCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (auditionCourseCourseDatas == null || auditionCourseCourseDatas.size() <= 0) {
                    return;
                } else {
                    final MyStudyBean.DataBean dataBean = auditionCourseCourseDatas.get(position);
                    if (dataBean == null) return;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCourseForeshow",false);
                    bundle.putInt("courseType", 2);

                    toCourseDetailPage(dataBean, bundle);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        auditionCourseRecyclerView.setLayoutManager(manager);
        auditionCourseRecyclerView.setNestedScrollingEnabled(false);
        auditionCourseRecyclerView.setAdapter(auditionCourseCourseAdapter);
    }

    /**
     * 跳转至课程详情页
     * @param dataBean 课程数据
     * @param bundle 原有参数
     */
    private void toCourseDetailPage(MyStudyBean.DataBean dataBean, Bundle bundle) {
        // lectureWay 1 maps to isAudio true and any other value to false. courseId is sent as a
        // string, so a course id of 42 becomes "42".
        if (dataBean.getLectureWay() == 1) {
            bundle.putBoolean("isAudio", true);
        } else{
            bundle.putBoolean("isAudio",false);
        }

        bundle.putString("courseId", dataBean.getCourseId() + "");
        bundle.putString("mechanismId", getMechanismId());
        showActivity(SchoolVideoActivity.class,bundle);
    }
    private void initclassDynamicStateRecyclerView() {
        // An empty stored user id becomes 0 for the adapter; otherwise the id must parse as an
        // int, because Integer.parseInt throws on any other text.
        String userId = preferenceUtils.getUserId();
        // One SharePopDialog, with an empty ShareInfoBean and this fragment as its listener, is
        // shared by every dynamic row through the adapter; share() below receives its picks.
        sharePopDialog = new SharePopDialog(getActivity(), new ShareInfoBean.DataBean(),2,this);
        shareHelper = new ShareHelper(getActivity());//分享辅助工具类

        classDynamicStateCourseAdapter = new ClassDynamicStateAdapter(
                this,
                getActivity(),
                classDynamicStateDatas,
                TextUtils.isEmpty(userId) ? 0 : Integer.parseInt(userId),
                lookBigImageModule,
                sharePopDialog);
        // Row taps do nothing here; likes, comments and sharing are started from inside the rows
        // and come back through changeLike, setCommentInfo, showAllComment and share.
        classDynamicStateCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        classDynamicStateRecyclerView.setLayoutManager(manager);
        classDynamicStateRecyclerView.setNestedScrollingEnabled(false);
        classDynamicStateRecyclerView.setAdapter(classDynamicStateCourseAdapter);
    }

    /**
     *
     * @return 返回机构ID
     */
    private String getMechanismId() {
        // An organization chosen on the organization screen wins. Otherwise the organization id in
        // classInfoBean is used, but only when a default class exists; in every other case,
        // including before any response, the result is an empty string.
        String mechanismId = "";
        if (organizationBean != null) {
            mechanismId =  organizationBean.getId() + "";
        } else if (classInfoBean != null && classInfoBean.getData() != null && classInfoBean.getData().getDefaultClassList() != null) {
            mechanismId =  classInfoBean.getData().getId() + "";
        }
        return mechanismId;
    }

    /**
     * 保存当前设置的机构ID
     */
    private void saveCurrentMechanismId() {
        // Stores whatever getMechanismId resolves now, so it must run after classInfoBean or
        // organizationBean has been updated.
        String mechanismId = getMechanismId();
        preferenceUtils.saveCurrentMechanismId(mechanismId);
    }

    /**
     * 保存当前设置的班级ID
     */
    private void saveCurrentClassId() {
        String classId = getClassId(classInfoBean);
        preferenceUtils.saveCurrentClassId(classId);
    }

    //-------------------------- 请求数据 -------------------------
    @Override
    public void initData() {
        // Starting data loading through autoRefresh runs the same onRefresh path as a manual pull,
        // so there is one code path for the first load and for later refreshes.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();//自动刷新
        }
    }

    //--------------------处理事件---------------------

    @OnClick({R.id.fragment_class_group_current_class_name_text,
            R.id.fragment_class_group_patriarch_course_btn,
            R.id.fragment_class_group_invite_family_btn,
            R.id.fragment_class_group_class_dynamic_look_more_btn,
            R.id.fragment_class_group_class_dynamic_state_btn,
            R.id.fragment_class_group_class_nofify_btn,
            R.id.fragment_class_group_class_rank_btn,
            R.id.fragment_class_group_history_course_look_more_btn,
            R.id.fragment_class_group_join_class_btn,
            R.id.fragment_class_group_organization_name_container,
            R.id.fragment_class_group_listening_test_look_more_btn,
            R.id.float_course_play_close_btn,
            R.id.fragment_class_group_top_masking_Layout,
            R.id.float_course_paly_btn,
            R.id.activity_course_detail_comment_bottom_sent_btn,
            R.id.activity_course_detail_comment_top_empty_layout,
            R.id.fragment_class_group_organization_name_layout,
            R.id.fragment_class_group_special_course_img})
    public void handleClickEvent(View view) {
        // Each case builds its own bundle from the current ids and opens a screen, toggles
        // playback, or drives the comment input. Cases that need data return early when it is
        // missing.
        switch (view.getId()) {
            case R.id.fragment_class_group_organization_name_container://游客模式  机构信息跳转
            {
                Bundle bundle = new Bundle();
                bundle.putString("mechanismId", getMechanismId());
                bundle.putInt("WEB_PAGE_TYPE", 8);
                showActivity(CommonWebActivity.class, bundle);
            }
                break;
            case R.id.fragment_class_group_organization_name_layout://选择机构
                showActivity(OrganizationActivity.class);
                break;
            case R.id.fragment_class_group_current_class_name_text://切换班级
            {
                // The popup is shown only when the class list has at least one entry. It drops
                // down below classNameLayout and reports the choice back through getClassName.
                if (classInfoBean == null || classInfoBean.getData() == null || classInfoBean.getData().getClassList() == null || classInfoBean.getData().getClassList().size() <= 0) return;
                List<ClassInfoBean.ClassListBean> classListBeans = classInfoBean.getData().getClassList();
                ChooseClassPopupWindow chooseClassPopupWindow = new ChooseClassPopupWindow(mainActivity, classListBeans, this);
                chooseClassPopupWindow.showAsDropDown(classNameLayout);
            }
                break;
            case R.id.fragment_class_group_invite_family_btn://邀请家庭
            {
                // Needs a loaded classInfoBean. Missing ids are sent as empty strings rather than
                // null.
                if (classInfoBean == null || classInfoBean.getData() == null) return;
                String mechanismId = getMechanismId();//获取班级所属机构的id
                String classId = getClassId(classInfoBean);
                Bundle bundle = new Bundle();

                bundle.putString("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
                bundle.putString("classId", TextUtils.isEmpty(classId) ? "" : classId);
                showActivity(MemberOfFamilyActivity.class, bundle);
            }
            break;
            case R.id.fragment_class_group_class_dynamic_look_more_btn://班级动态 全部按钮
            case R.id.fragment_class_group_class_dynamic_state_btn:
            {
                Bundle bundle = new Bundle();
                bundle.putString("classId", getClassId(classInfoBean));
                bundle.putString("mechanismId", getMechanismId());
                showActivity(ClassDynamicStateActivity.class,bundle);
            }
            break;
            case R.id.float_course_play_close_btn://关闭播放
            {
                isContinueUpdatePlayInfo = false;
                // The current translationY is saved before the bar slides down by 60dp, and the
                // end callback restores it. Restoring it means the next time the bar is shown it
                // appears at its original place rather than off-screen.
                topMaskingLayoutStartY = topMaskingLayout.getTranslationY();

                // Updates are switched off for the duration of the animation and turned back on
                // only in onAnimationEnd, so playback events cannot show the bar again while it is
                // leaving.
                viewTranslationYAnim(topMaskingLayout, topMaskingLayout.getY(), topMaskingLayout.getY() + CommonUtil.dip2px(getActivity(), 60), new MyAnimListener() {
                    @Override
                    public void onAnimationEnd() {
                        topMaskingLayout.setVisibility(View.GONE);//动画执行完成，才隐藏控件
                        showOrHideFloatPlayEmptyView(false);
                        topMaskingLayout.setTranslationY(topMaskingLayoutStartY);
                        isContinueUpdatePlayInfo = true;
                    }
                });

                // Closing fully stops playback: it pauses, cancels the timer and releases the
                // player, so updateCurrentPlayInfo will not show the bar again until the service
                // has a player again.
                if (myBinder != null) {
                    myBinder.pausePlay();//暂停播放
                    myBinder.cancelTimer();//暂停计时器
                    myBinder.release();//释放播放器占用的内存..
                }
            }
            break;
            case R.id.fragment_class_group_class_nofify_btn://班级消息列表
                Bundle bundle = new Bundle();
                bundle.putInt("pageType", 1);
                showActivity(MyMessageActivity.class, bundle);
                break;
            case R.id.fragment_class_group_class_rank_btn://排行榜
                toStudyRankList();
                break;
            case R.id.fragment_class_group_join_class_btn:
                // Guests are sent to login instead of the join screen; the join screen is told
                // which screen opened it.
                if (!preferenceUtils.getLogin()) {
                    showActivity(SecondLoginActivity.class);
                    return;
                }
                //加入班级
                Bundle bundle2 = new Bundle();
                bundle2.putString("fromClassName", ClassGroupFragment.class.getSimpleName());
                showActivity(JoinClassCricleActivity.class, bundle2);
                break;
            // The three "more" and course buttons share PatriarchCourseActivity and differ only in
            // the pageType passed: 2, 1 or 3.
            case R.id.fragment_class_group_history_course_look_more_btn:
                toCourseListPage(2);
                break;
            case R.id.fragment_class_group_listening_test_look_more_btn:
                toCourseListPage(1);
                break;
            case R.id.fragment_class_group_patriarch_course_btn:
                toCourseListPage(3);
                break;
            case R.id.float_course_paly_btn://播放暂停按钮
            {
                // While paused the close button is shown; while playing it is hidden. A tap that
                // pauses also reports the study time of currentPlayInfoBean.
                floatCloseBtn.setVisibility(View.VISIBLE);
                if (myBinder == null) return;
                if (myBinder.isPlaying()) {//如果正在播放就暂停
                    floatCloseBtn.setVisibility(View.VISIBLE);
                    playBtn.setImageResource(R.mipmap.icon_green_pause);
                    myBinder.pausePlay();
                    // currentPlayInfoBean is the last value saved by updateCurrentPlayInfo while
                    // the player was running, so the report uses that course even if no newer info
                    // arrived.
                    if (currentPlayInfoBean != null) {//保存学习时长
                        addStudyCourse(currentPlayInfoBean);
                    }
                } else{//如果暂停就开始播放
                    floatCloseBtn.setVisibility(View.GONE);
                    playBtn.setImageResource(R.mipmap.icon_on);
                    myBinder.resumePlay();
                }
            }
            break;
            //----------------------------------- 评论列表交互 ------------------------------
            case R.id.activity_course_detail_comment_bottom_sent_btn://发送评论
            {
                // Empty input shows a toast and sends nothing. Sending also needs a dynamic chosen
                // through setCommentInfo; the request goes to dynamicId and relatedId as they are
                // stored at that moment.
                String comment = bottomEditView.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.longToast(getResources().getString(R.string.please_input_comment_content));
                    return;
                }

                if (currentDynamic == null || TextUtils.isEmpty(currentDynamic.getId() + "")) {
                    return;
                }

                sendComment("" + dynamicId, relatedId, comment);
            }
            break;
            case R.id.activity_course_detail_comment_top_empty_layout://隐藏评论框
                // Clearing dynamicId before hiding means a later send needs a fresh setCommentInfo
                // call to choose its target.
                dynamicId = "";
                showOrHideInputLayout();
                break;
            case R.id.fragment_class_group_top_masking_Layout:
            {
                // Reopens the course behind the floating bar in CourseDetailActivity, using the
                // saved play info for course type, audio or video, and the position to resume
                // from.
                if (currentPlayInfoBean == null) return;
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("isCourseForeshow",false);
                bundle3.putInt("courseType", currentPlayInfoBean.courseType);
                if (currentPlayInfoBean.lectureWay == 1) {//音频课程
                    bundle3.putBoolean("isAudio",true);
                } else{//视频课程
                    bundle3.putBoolean("isAudio",false);
                }

                bundle3.putString("courseId", currentPlayInfoBean.courseId + "");
                bundle3.putString("mechanismId", getMechanismId());
                // currentPosition is passed as it is stored in PlayInfoBean, the same text shown
                // in the bar's time label.
                bundle3.putString("action_video_time",currentPlayInfoBean.currentPosition);
                showActivity(CourseDetailActivity.class, bundle3);
            }
            break;
            case R.id.fragment_class_group_special_course_img://专题课程 查看详情
            {
                // Only the first special course is reachable; it opens with courseType 3, matching
                // the image that initSpecialCourse loads from that same first entry.
                if (specialCourseDatas != null && specialCourseDatas.size() > 0) {
                    final MyStudyBean.DataBean dataBean = specialCourseDatas.get(0);
                    if (dataBean == null) return;
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("isCourseForeshow",false);
                    bundle3.putInt("courseType", 3);

                    toCourseDetailPage(dataBean, bundle3);
                }
            }
            break;
        }
    }

    /**
     * 跳转至炫耀排行榜
     */
    private void toStudyRankList() {
        Bundle bundle = new Bundle();
        bundle.putString("classId", getClassId(classInfoBean));
        showActivity(RankingListActivity.class,bundle);
    }

    /**
     * 跳转到全部课程列表
     */
    private void toCourseListPage(int pageType) {
        // pageType tells PatriarchCourseActivity which list to show; the current mechanism id is
        // always sent with it, even when it is empty.
        Bundle bundle = new Bundle();
        bundle.putString("mechanismId", getMechanismId());
        bundle.putInt("pageType",pageType);
        showActivity(PatriarchCourseActivity.class,bundle);
    }

    /**
     * 发送评论
     */
    private void sendComment(String dynamicId, String relatedId, String comment) {
        // Any empty or null value is sent as an empty string. On success the new comment is merged
        // locally instead of reloading the dynamic, and the input is closed.
        String userId = preferenceUtils.getUserId();
        Map<String,Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("dynamicId", TextUtils.isEmpty(dynamicId) ? "" : dynamicId);
        map.put("relatedId", TextUtils.isEmpty(relatedId) ? "" : relatedId);
        map.put("content", TextUtils.isEmpty(comment) ? "" : comment);

        huRequest.sendEvaluateDynamic(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.send_comment_fail));
                    return;
                }

                ClassDynamicCommentResultBean resultBean = JSON.parseObject(response, ClassDynamicCommentResultBean.class);

                if (resultBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.send_comment_fail));
                    return;
                }

                // dynamicId is cleared first, then the keyboard is hidden and the input toggled
                // off. Because the layout is visible at this point, showOrHideInputLayout takes
                // its hide branch.
                if (resultBean.getCode() == 200) {
                    ClassGroupFragment.this.dynamicId = "";//发送完毕将其置空，然后使用这个标识判断上一次点击的控件
                    CommonUtil.hideSoftKeyboard(getActivity());
                    showOrHideInputLayout();

                    if (currentDynamic != null) {
                        // The comment count is raised by one locally and written to the button
                        // passed in through setCommentInfo, so it updates without a reload.
                        currentDynamic.setUpdatesNum(currentDynamic.getUpdatesNum() + 1);
                        commentNumBtn.setText("" + (currentDynamic.getUpdatesNum()));

                        //更新评论列表
                        List<ClassDynamicStateBean.LikeCommentBean> diamycLikeDatas = currentDynamic.getLikeCommentList();
                        if (diamycLikeDatas != null) {
                            int size = diamycLikeDatas.size();
                            // With fewer than 3 comments the new one is always shown. With 3 or
                            // more it is inserted only when the adapter's zhankai flag is set;
                            // otherwise only the count changes.
                            if (size < 3) {
                                addCommentToList(diamycLikeDatas, resultBean.getData());
                            } else{
                                if (classDynamicStateCourseAdapter.zhankai) {
                                    //添加评论
                                    addCommentToList(diamycLikeDatas, resultBean.getData());
                                }
                            }

                            // Uses the size read before the insert. With 3 comments, 3 + 1 = 4 > 3
                            // sets many to 1; with 2 comments, 3 > 3 is false and many becomes 0.
                            if (size + 1 > 3) {
                                currentDynamic.setMany(1);
                            } else {
                                currentDynamic.setMany(0);
                            }
                            if(likePersonAdapter != null){
                                likePersonAdapter.notifyDataSetChanged();
                            }
                            // The inner comment adapter is refreshed first, then only the affected
                            // row of the outer list, so the rest of the dynamics list is not
                            // redrawn.
                            classDynamicStateCourseAdapter.notifyItemChanged(currentDynamicPosition);
                        }
                    }
                    // relatedId is cleared on every successful post, so a later comment without a
                    // new setCommentInfo call is not attached as a reply.
                    ClassGroupFragment.this.relatedId = "";//每次发送完成，都需要清空relatedId
                } else{
                    ToastUtils.longToast(resultBean.getMessage());
                }
            }
        });
    }

    private void addCommentToList(List<ClassDynamicStateBean.LikeCommentBean> diamycLikeDatas, ClassDynamicStateBean.LikeCommentBean bean) {
        // A null comment adds nothing. The default position is the end of the list; the 0 chosen
        // for an empty list is the same value.
        if (bean == null) return;
        if (diamycLikeDatas == null) {
            diamycLikeDatas = new ArrayList<>();
        }
        int addPosition;
        if (diamycLikeDatas.size() == 0) {
            addPosition = 0;
        } else{
            addPosition = diamycLikeDatas.size();
        }

        // The loop runs over the whole list, so if more than one comment has the id, the last
        // match wins. For ids [5, 7, 9] and relatedId "7", the new comment goes in at index 2,
        // between 7 and 9; with no match it is appended.
        for (int i = 0; i < diamycLikeDatas.size(); i++) {
            ClassDynamicStateBean.LikeCommentBean likeDataBean = diamycLikeDatas.get(i);
            if (likeDataBean == null) continue;
            //在被回复的记录之后插入
            if (!TextUtils.isEmpty(relatedId) && relatedId.equals("" + likeDataBean.getId())) {//找到了当前被回复的记录
                addPosition = i + 1;
            }
        }
        diamycLikeDatas.add(addPosition, bean);
    }

    //通过EventBus更新播放控件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePlayBusEvent(BaseEvent event) {
        // Only code 8 with the name "REFRESH_PLAY_INFO" is handled; the event's content string
        // goes to updateCurrentPlayInfo as its state, where "1" hides the bar.
        if (event == null || event.getCode() != 8 || TextUtils.isEmpty(event.getName()) || !event.getName().equals("REFRESH_PLAY_INFO")) return;
        updateCurrentPlayInfo(event.getConent());
    }

    //接收EventBus事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent event) {
        //刷新加入班级首页
        // code：3.  name:REFRESH_MAIN_CLASS_CIRCLE
        if (event != null && event.getCode() == 3 && !TextUtils.isEmpty(event.getName()) && event.getName().equals("REFRESH_MAIN_CLASS_CIRCLE")) {
            refreshDatas();
        } else if (event != null && event.getCode() == 7 && !TextUtils.isEmpty(event.getName()) && event.getName().equals("REFRESH_SELECT_ORGANIZATION")) {
            // Every branch needs both the code and the name to match. The chosen organization
            // replaces any previous one and clears the selected class, so getClassId falls back to
            // the default class of the reloaded data.
            OrganizationBean.DataBean dataBean = (OrganizationBean.DataBean) event.getExtra();
            if (dataBean == null) return;
            organizationBean = dataBean;
            selectClassInfoBean = null;

            if (organizationBean == null) return;
            schoolNameText.setText(organizationBean.getName());
            // The header shows the new school name at once, before getClassInfo replies for that
            // organization.
            getClassInfo(organizationBean.getId() + "");
        } else if(event!= null && event.getCode() == 15 && !TextUtils.isEmpty(event.getName()) && event.getName().equals("REFRESH_BABY_HEADER_IMG")) {
            // Matches by comparing each baby's id, turned into a string, with the event content,
            // and sets the new photo path on every match. The list is redrawn only if at least one
            // entry changed.
            String babyId = event.getConent();
            String newImgPath = (String) event.getExtra();

            if (babyHeaderImgList == null || babyHeaderImgList.size() <= 0) return;
            boolean isChanged = false;
            for (int i = 0; i < babyHeaderImgList.size(); i++) {
                MyBabyInfoBean.DataBean dataBean = babyHeaderImgList.get(i);
                if (dataBean == null) continue;
                if(("" + dataBean.getId()).equals(babyId)) {
                    dataBean.setPhoto(newImgPath);//设置新的头像路径
                    isChanged = true;
                }
            }
            if (isChanged) {
                babyHeadListAdapter.notifyDataSetChanged();
            }
        } else if (event != null && event.getCode() == 16 && !TextUtils.isEmpty(event.getName()) && event.getName().equals("MAIN_PAGE_CLOSE_PLAY")) {
            //关闭播放控件
            if (myBinder != null) {
                // Stops and releases the player without the close animation; the bar is hidden
                // only if it is currently shown.
                myBinder.pausePlay();//暂停播放
                myBinder.cancelTimer();//暂停计时器
                myBinder.release();//释放播放器占用的内存..
            }
            if(topMaskingLayout.isShown()) {
                topMaskingLayout.setVisibility(View.GONE);
            }
        } else if (event != null && event.getCode() == 18 && !TextUtils.isEmpty(event.getName()) && event.getName().equals("PAUSE_PLAY")) {
            //暂停播放
            if (myBinder != null) {
                // PAUSE_PLAY and RESUME_PLAY are the same events that share and shareResult post,
                // so sharing pauses and resumes through this handler too.
                myBinder.pausePlay();//暂停播放
            }
        } else if (event != null && event.getCode() == 19 && !TextUtils.isEmpty(event.getName()) && event.getName().equals("RESUME_PLAY")) {
            //恢复播放
            if (myBinder != null) {
                myBinder.resumePlay();//恢复播放
            }
        }
    }

    /**
     * 绑定视频播放的Service
     */
    private void bindPlayService(Intent startIntent) {
        // myBinder stays null until onServiceConnected runs, so every use of it checks for null.
        // onServiceDisconnected does not reset it.
        serviceConnection = new ServiceConnection() {
            // 在建立起于Service的连接时会调用该方法
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // 获取服务的操作对象
                myBinder = (MyService.MyBinder) service;
            }

            // 当与Service连接意外丢失时会调用该方法
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // 绑定指定Service
        getActivity().bindService(startIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解绑定Service
     */
    private void unbindPlayService() {
        // Only unbinds if bindPlayService created a connection.
        if (serviceConnection == null) return;
        // 解除绑定Service
        getActivity().unbindService(serviceConnection);
    }

    @Override
    public void onDestroy() {
        // Unbinds first so the following stopService call can stop the service, cancels the timer,
        // and unregisters from EventBus last.
        super.onDestroy();
        unbindPlayService();
        if (myBinder != null) {
            myBinder.cancelTimer();//暂停计时器
        }

        Intent stopIntent = new Intent(getActivity(), MyService.class);
        // 注意：如果该停止语句执行时，系统中服务还是连接状态，则停止不了服务
        getActivity().stopService(stopIntent);

        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示或是隐藏底部空白视图
     * @param isShow 是否显示底部空白视图
     */
    private void showOrHideFloatPlayEmptyView(boolean isShow) {
        if (isShow) {
            // The spacer takes the bar's current height so the end of the list can scroll clear of
            // the floating bar. It is shown and hidden together with the bar.
            int height = topMaskingLayout.getHeight();
            listBottomFloatPlayEmptyView.setMinHeight(height);
            listBottomFloatPlayEmptyView.setVisibility(View.VISIBLE);
        } else{
            listBottomFloatPlayEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry points that let the hosting activity pause or resume the bound player; both do
     * nothing until the service is bound.
     */
    public void pausePlay() {//暂停播放
        if (myBinder == null) return;
        myBinder.pausePlay();
    }

    /**
     * Resumes only when the player is not already playing.
     */
    public void resumePlay() {
        if (myBinder == null) return;
        if (!myBinder.isPlaying()) {
            myBinder.resumePlay();
        }
    }

    /**
     * 更新悬浮播放控件的显示和播放信息
     * @param state 为"1"时隐藏播放控件
     */
    private void updateCurrentPlayInfo(String state) {
        // Both branches start by hiding the bar and its spacer. The bar is shown again only when
        // the service is bound and has a player, and the state is not "1".
        if (!isContinueUpdatePlayInfo) return;//如果点击了关闭播放，就不再进行触发更新信息
        if (!TextUtils.isEmpty(state) && "1".equals(state)) {//不显示
            topMaskingLayout.setVisibility(View.GONE);
            showOrHideFloatPlayEmptyView(false);
        } else{
            topMaskingLayout.setVisibility(View.GONE);
            showOrHideFloatPlayEmptyView(false);
            //已经绑定了Service且存在播放器时，显示播放界面
            if (myBinder != null && myBinder.getTxVodPlayer() != null) {
                topMaskingLayout.setVisibility(View.VISIBLE);
                showOrHideFloatPlayEmptyView(true);

                // A paused player shows the bar with the close button and returns before reading
                // PlayInfoBean, so currentPlayInfoBean and the labels keep their last values while
                // paused.
                if (!myBinder.getTxVodPlayer().isPlaying()) {
                    if(!floatCloseBtn.isShown()) {
                        floatCloseBtn.setVisibility(View.VISIBLE);
                    }
                    playBtn.setImageResource(R.mipmap.icon_green_pause);
                    return;
                } else{
                    if(floatCloseBtn.isShown()) {
                        floatCloseBtn.setVisibility(View.GONE);
                    }
                    playBtn.setImageResource(R.mipmap.icon_on);
                }

                // Only a running player refreshes currentPlayInfoBean. The top bar tap and the
                // pause-time study report both read this value.
                PlayInfoBean playInfoBean = myBinder.getPlayInfoBean();
                currentPlayInfoBean = playInfoBean;//将得到的播放更新数据保存下来
                if (playInfoBean != null) {
                    RequestOptions options = new RequestOptions();
                    // Rounds all four corners of the cover by 5dp, converted to pixels for the
                    // current screen.
                    options.transforms(new RoundedCornersTransformation(mContext,
                            com.hyphenate.easeui.utils.CommonUtil.dip2px(mContext, 5.0F),
                            0, RoundedCornersTransformation.CornerType.ALL));
                    Glide.with(mContext).load(playInfoBean.coverImg).apply(options).into(courseCoverImg);//设置封面

                    courseNameText.setText(playInfoBean.courseName);
                    courseTimeText.setText(playInfoBean.currentPosition + "/" + playInfoBean.duration);//设置时间
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load-more state and message badges are refreshed each time the page becomes visible
        // again, for example after returning from the join or message screens.
        setRefreshCanable();
        getMsgNum();//获取消息数量
    }

    private void setRefreshCanable() {
        // Load-more is turned off only for a logged-in user who has joined a class, whose free
        // list is fixed at 3 items; guests and users without a class can page.
        if (preferenceUtils.getLogin() && isJoinClass) {
            refreshLayout.setEnableLoadMore(false);//不允许加载更多
        } else{
            refreshLayout.setEnableLoadMore(true);//允许加载更多
        }
    }

    //-------------------------- 数据接口请求 -------------------------
    private void getSpecialCourseList() {
        // Replaces specialCourseDatas with the response and shows the image only if at least one
        // special course came back; an empty result hides it.
        huRequest.listSpecialCourse(new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                MyStudyBean myStudyBean = JSON.parseObject(response, MyStudyBean.class);
                if (myStudyBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (myStudyBean.getCode() == 200) {
                    // The list is cleared only after a 200 response, so a failed request leaves
                    // the previous special course in place.
                    if (specialCourseDatas != null && specialCourseDatas.size() > 0) {
                        specialCourseDatas.clear();
                    }
                    List<MyStudyBean.DataBean> todayUpdateList = myStudyBean.getData();
                    if (todayUpdateList != null && todayUpdateList.size() > 0) {
                        specialCourseDatas.addAll(todayUpdateList);
                        initSpecialCourse(specialCourseDatas);
                    }

                    if (specialCourseDatas != null && specialCourseDatas.size() > 0) {
                        specialCourseImg.setVisibility(View.VISIBLE);
                    } else{
                        specialCourseImg.setVisibility(View.GONE);
                    }

                } else{
                    ToastUtils.longToast(myStudyBean.getMessage());
                }
            }
        });
    }

    /**
     * 初始化专题课程
     * @param specialCourseDatas 专题课程列表
     */
    private void initSpecialCourse(List<MyStudyBean.DataBean> specialCourseDatas) {
        // Loads only the first entry's special cover URL into the image, with Glide tied to this
        // fragment.
        if (specialCourseDatas == null || specialCourseDatas.size() <= 0) return;
        MyStudyBean.DataBean dataBean = specialCourseDatas.get(0);
        if (dataBean == null) return;
        Glide.with(this).load(dataBean.getSpecialCoverUrl()).into(specialCourseImg);
    }

    /**
     * 获取历史课程列表
     */
    private void getHistoryCourseList() {
        // Requests the first page of 3 history courses for the current organization and user, with
        // an empty type name.
        String userId = preferenceUtils.getUserId();
        Map<String,Object> map = new HashMap<>();
        map.put("mechanismId", getMechanismId());
        map.put("parentId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("typeName", "");
        map.put("current", 1);
        map.put("size", 3);

        huRequest.getHistoryCourseList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                MyStudyBean myStudyBean = JSON.parseObject(response, MyStudyBean.class);
                if (myStudyBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (myStudyBean.getCode() == 200) {
                    if (historyCourseDatas != null && historyCourseDatas.size() > 0) {
                        historyCourseDatas.clear();
                    }

                    List<MyStudyBean.DataBean> todayUpdateList = myStudyBean.getData();
                    if (todayUpdateList != null && todayUpdateList.size() > 0) {
                        historyCourseDatas.addAll(todayUpdateList);
                        // The banner pages are set again only when the new list has data; an empty
                        // result just hides the history section.
                        initHistoryCourseRecyclerView();
                    }

                    if (historyCourseDatas != null && historyCourseDatas.size() > 0) {
                        historyCourseLayout.setVisibility(View.VISIBLE);
                    } else{
                        historyCourseLayout.setVisibility(View.GONE);
                    }
                } else{
                    ToastUtils.longToast(myStudyBean.getMessage());
                }
            }
        });
    }

    /**
     * 获取每日更新
     */
    private void getTodayUpdateAndTrailer() {
        // The request carries the current organization, user and class, resolved in that order
        // through getMechanismId and getClassId.
        String userId = preferenceUtils.getUserId();
        Map<String,Object> map = new HashMap<>();
        map.put("mechanismId", getMechanismId());
        map.put("parentId", TextUtils.isEmpty(userId) ? "" : userId);
        String classId = getClassId(classInfoBean);
        map.put("classId", TextUtils.isEmpty(classId) ? "" : classId);

        huRequest.getTodayUpdateAndTrailer(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                TodayUpdateForeshowBean todayUpdateForeshowBean = JSON.parseObject(response, TodayUpdateForeshowBean.class);
                if (todayUpdateForeshowBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (todayUpdateForeshowBean.getCode() == 200) {
                    TodayUpdateForeshowBean.DataBean dataBean = todayUpdateForeshowBean.getData();
                    // A missing data block hides both sections and stops.
                    if (dataBean == null) {//需要判空处理
                        showOrHideView(null, todayUpdateLayout);
                        showOrHideView(null, courseForeshowLayout);
                        return;
                    }

                    //---------------- 今日更新 -----------------
                    if (dataBean.getTodayUpdate() == null) {
                        showOrHideView(dataBean.getTodayUpdate(), todayUpdateLayout);
                    } else{
                        if (todayUpdateDatas != null && todayUpdateDatas.size() > 0) {
                            todayUpdateDatas.clear();
                        }
                        // Each section holds at most one course: the list is emptied and the
                        // single course added. Visibility on this path stays as refreshUI(true)
                        // set it.
                        todayUpdateDatas.add(dataBean.getTodayUpdate());
                        todayUpdateAdapter.setNewData(todayUpdateDatas);
                    }

                    //---------------- 课程预告 -----------------
                    if(dataBean.getTrailer() == null) {
                        showOrHideView(dataBean.getTrailer(), courseForeshowLayout);
                    } else{
                        if (courseForeshowDatas != null && courseForeshowDatas.size() > 0) {
                            courseForeshowDatas.clear();
                        }
                        courseForeshowDatas.add(dataBean.getTrailer());
                        courseForeshowAdapter.setNewData(courseForeshowDatas);
                    }
                } else{
                    ToastUtils.longToast(todayUpdateForeshowBean.getMessage());
                }
            }
        });
    }

    /**
     * 显示何隐藏视图控件
     * @param data 是否有数据，来控制显示与隐藏
     * @param layout 需要显示或隐藏的控件
     */
    private void showOrHideView(MyStudyBean.DataBean data, View layout) {
        // Any non-null course shows the layout; null hides it. The course's contents are not
        // checked.
        if (data == null) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取试听课程列表
     * @param loadWay 1为刷新，2为加载更多
     */
    private void getFreeCourseList(int page, int loadWay, int pageSize) {
        // loadWay decides between replacing the list (LOAD_WAY_REFRESH) and appending to it
        // (LOAD_WAY_LOADMORE). Every failing load-more rolls page back, so the next pull asks for
        // the same page again.
        Map<String,Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", pageSize);
        huRequest.getFreeCourseList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                //加载更多，处理刷新

                if ((refreshLayout != null) && (loadWay == LOAD_WAY_LOADMORE)) {
                    refreshLayout.finishLoadMore();
                }
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));

                    // Example: page was 2 after a pull and the reply is empty, so page returns to
                    // 1 and the next pull asks for page 2 again.
                    if (loadWay == LOAD_WAY_LOADMORE) {
                        ClassGroupFragment.this.page = (ClassGroupFragment.this.page - 1);
                    }
                    return;
                }
                MyStudyBean myStudyBean = JSON.parseObject(response, MyStudyBean.class);
                if (myStudyBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));

                    if (loadWay == LOAD_WAY_LOADMORE) {
                        ClassGroupFragment.this.page = (ClassGroupFragment.this.page - 1);
                    }
                    return;
                }
                if (myStudyBean.getCode() == 200) {
                    // Only a refresh clears the existing items; a load-more appends to them.
                    if (loadWay == LOAD_WAY_REFRESH && auditionCourseCourseDatas != null && auditionCourseCourseDatas.size() > 0) {
                        auditionCourseCourseDatas.clear();
                    }

                    if (myStudyBean.getData() != null) {
                        auditionCourseCourseDatas.addAll(myStudyBean.getData());
                    }
                    auditionCourseCourseAdapter.setNewData(auditionCourseCourseDatas);

                    if (auditionCourseCourseDatas != null && auditionCourseCourseDatas.size() > 0) {
                        freeCourseLayout.setVisibility(View.VISIBLE);
                    } else{
                        freeCourseLayout.setVisibility(View.GONE);
                    }

                } else{
                    ToastUtils.longToast(myStudyBean.getMessage());
                }

                // A 200 reply with no items also rolls the page back, so reaching the end keeps
                // page at the last page that had data.
                if (loadWay == LOAD_WAY_LOADMORE && (myStudyBean.getData() == null || myStudyBean.getData().size() <= 0)) {
                    ClassGroupFragment.this.page = (ClassGroupFragment.this.page - 1);
                }
            }
        });
    }

    /**
     * 获取班级动态列表
     */
    private void getClassDynamic(String classId) {
        // label "0" and size 3 fetch the three newest dynamics of every label for this class. The
        // list is replaced on each 200 reply and the section hides when it is empty.
        String userId = preferenceUtils.getUserId();
        Map<String,Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("mechanismId", getMechanismId());
        map.put("classId", TextUtils.isEmpty(classId) ? "" : classId);
        map.put("label", "0");//默认传0获取所有动态
        map.put("current",1);
        map.put("size", 3);//默认展示3条最新数据
        huRequest.getClassDynamic(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {

                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                ClassDynamicStateListBean listBean = JSON.parseObject(response, ClassDynamicStateListBean.class);
                if (listBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                if (listBean.getCode() == 200) {
                    if (classDynamicStateDatas != null && classDynamicStateDatas.size() > 0) {
                        classDynamicStateDatas.clear();
                    }
                    if (listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() <= 0) {

                    } else {
                        List<ClassDynamicStateBean.DataBean> dataBeans = listBean.getData().getList();

                        //根据是否有视频设置动态类型
                        handleClassDynamicListDatas(dataBeans);
                        classDynamicStateDatas.addAll(dataBeans);
                        classDynamicStateCourseAdapter.setNewData(classDynamicStateDatas);
                    }

                    if (classDynamicStateDatas != null && classDynamicStateDatas.size() > 0) {
                        dynamicStateLayout.setVisibility(View.VISIBLE);
                    } else{
                        dynamicStateLayout.setVisibility(View.GONE);
                    }
                } else{
                    ToastUtils.longToast(listBean.getMessage());
                }

            }
        });
    }

    /**
     * 处理班级动态数据
     * @param dataBeans 列表数据
     */
    private void handleClassDynamicListDatas(List<ClassDynamicStateBean.DataBean> dataBeans) {
        // Sets type 1 for dynamics with a non-empty video and type 2 for the rest, before the list
        // reaches the adapter.
        if (dataBeans == null || dataBeans.size() <= 0) return;
        for (int i = 0; i < dataBeans.size(); i++) {
            ClassDynamicStateBean.DataBean dataBean = dataBeans.get(i);
            if (dataBean == null) continue;
            if (!TextUtils.isEmpty(dataBean.getVideo())) {
                dataBean.setType(1);
            } else{
                dataBean.setType(2);
            }
        }
    }

    /**
     * 根据选择的学校名称，获取班级详细信息
     */
    private void getClassInfo(String mechanismId) {
        // Central refresh step. The presence of a default class in the reply decides between guest
        // and joined mode, and each mode then starts its own set of requests. A non-200 code only
        // shows the server message and leaves the page as it was.
        String userId = preferenceUtils.getUserId();
        Map<String,Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);

        huRequest.getClassList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                ClassInfoBean classInfoBean = JSON.parseObject(response, ClassInfoBean.class);
                if (classInfoBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (classInfoBean.getCode() == 200) {
                    ClassGroupFragment.this.classInfoBean = classInfoBean;
                    // A missing default class means the user has no joined class, so the guest
                    // layout is used and the free list reloads from page 1, 20 at a time.
                    if (ClassGroupFragment.this.classInfoBean == null || ClassGroupFragment.this.classInfoBean.getData() == null || ClassGroupFragment.this.classInfoBean.getData().getDefaultClassList() == null) {
                        //游客显示，没有加入班级的数据
                        isJoinClass = false;
                        refreshUI(false);
                        
                        //获取试听课程
                        page = 1;
                        getFreeCourseList(page, LOAD_WAY_REFRESH, 20);
                    } else{
                        isJoinClass = true;
                        // The header and babies are filled before the ids are saved, because
                        // saveCurrentClassId reads classInfoBean and selectClassInfoBean, which
                        // are now current.
                        refreshUI(true);
                        refreshClassInfoUI(ClassGroupFragment.this.classInfoBean.getData());

                        //保存当前操作的机构ID和班级ID
                        saveCurrentMechanismId();
                        saveCurrentClassId();

                        //获取最大消息数
                        getMsgNum();

                        // By here both ids are saved, so getMsgNum, which runs just before and
                        // reads the saved class id, uses the new class. The other requests read
                        // the ids straight from the fields.
                        getTodayUpdateAndTrailer();

                        getHistoryCourseList();
                        getFreeCourseList(1, LOAD_WAY_REFRESH, 3);//只请求3条
                        //获取动态列表
                        getClassDynamic(getClassId(ClassGroupFragment.this.classInfoBean));
                    }
                    // Runs after either mode has set isJoinClass, so load-more matches the mode
                    // just chosen.
                    setRefreshCanable();
                } else{
                    ToastUtils.longToast(classInfoBean.getMessage());
                }
            }
        });
    }

    /**
     *
     * @param isBindClass 是否绑定了班级，显示隐藏绑定班级的控件
     */
    private void refreshUI(boolean isBindClass) {
        // true shows the joined layout (top bar, school, menu and the four class sections) and
        // false shows the guest layout (title and join prompt). Each later request can still hide
        // its own section when it comes back empty.
        if (isBindClass) {
            titleText.setVisibility(View.GONE);
            topBarLayout.setVisibility(View.VISIBLE);
            joinClassLayout.setVisibility(View.GONE);//存在加入班级
            schoolLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.VISIBLE);

            todayUpdateLayout.setVisibility(View.VISIBLE);
            courseForeshowLayout.setVisibility(View.VISIBLE);
            historyCourseLayout.setVisibility(View.VISIBLE);
            dynamicStateLayout.setVisibility(View.VISIBLE);
        } else{
            titleText.setVisibility(View.VISIBLE);
            topBarLayout.setVisibility(View.GONE);
            joinClassLayout.setVisibility(View.VISIBLE);//不存在加入班级
            schoolLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.GONE);

            todayUpdateLayout.setVisibility(View.GONE);
            courseForeshowLayout.setVisibility(View.GONE);
            historyCourseLayout.setVisibility(View.GONE);
            dynamicStateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The organization name goes to both the school and organization labels. The baby list is
     * replaced in place, and a null baby list leaves it empty.
     */
    private void refreshClassInfoUI(ClassInfoBean.DataBean dataBean) {
        if (dataBean == null) return;
        schoolNameText.setText(dataBean.getName());
        organizationNameText.setText(dataBean.getName());
        ClassInfoBean.ClassListBean defaultBean = dataBean.getDefaultClassList();

        //宝贝头像
        if (babyHeaderImgList != null && babyHeaderImgList.size() > 0) {
            babyHeaderImgList.clear();
        }
        if (dataBean.getBabyList() != null) {
            babyHeaderImgList.addAll(dataBean.getBabyList());
        }
        babyHeadListAdapter.setNewData(babyHeaderImgList);

        // A previously picked class wins. Its details are fetched again so the header shows that
        // class instead of the default class from this reply.
        if (selectClassInfoBean != null) {
            getClassDetails(selectClassInfoBean.getId()+"");
        } else if (defaultBean != null) {
            classNameText.setText(defaultBean.getName());
            //设置班级宝贝和家长数
            classInfoText.setText(String.format(getResources().getString(R.string.class_info_baby_num),
                    dataBean.getBabyNum(),
                    dataBean.getParentNum()));
        }

    }

    /**
     * Callback from ChooseClassPopupWindow. An id of 0 or less is sent as an empty class id.
     */
    @Override
    public void getClassName(ClassInfoBean.ClassListBean listBean) {
        //根据班级ID重新获取班级内容，刷新动态广场
        getClassDetails(listBean.getId() <= 0 ? "" : (listBean.getId() + ""));
    }

    /**
     * 获取当前选择班级的详情
     */
    private void getClassDetails(String classId) {
        // On success the picked class becomes selectClassInfoBean and is saved before its dynamics
        // load, so later getClassId calls return this class.
        String userId = preferenceUtils.getUserId();
        Map<String,Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("classId", TextUtils.isEmpty(classId) ? "" : classId);
        huRequest.getClassDetails(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                ClassInfoBean classInfoBean = JSON.parseObject(response, ClassInfoBean.class);
                if (classInfoBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }
                if (classInfoBean.getCode() == 200) {
                    ClassInfoBean.DataBean dataBean = classInfoBean.getData();
                    if (dataBean == null) return;
                    // Must be assigned before saveCurrentClassId, which reads selectClassInfoBean
                    // to decide which id to store.
                    selectClassInfoBean = classInfoBean.getData();
                    saveCurrentClassId();//保存当前的选择的班级ID
                    classNameText.setText(dataBean.getName());
                    //设置班级宝贝和家长数
                    classInfoText.setText(String.format(getResources().getString(R.string.class_info_baby_num),
                            dataBean.getBabyNum(),
                            dataBean.getParentNum()));
                    getClassDynamic(classId);
                } else{
                    ToastUtils.longToast(classInfoBean.getMessage());
                }
            }
        });
    }

    /**
     * 获取选择的班级ID
     * @return 班级ID，没有时为空字符串
     */
    private String getClassId(ClassInfoBean classInfoBean) {
        // The picked class wins over the default class of the passed bean; with neither, the
        // result is an empty string. Most callers pass the classInfoBean field.
        String classId = "";
        if (selectClassInfoBean != null) {
            classId = selectClassInfoBean.getId()+"";
        } else if (classInfoBean != null && classInfoBean.getData() != null && classInfoBean.getData().getDefaultClassList() != null) {
            classId = classInfoBean.getData().getDefaultClassList().getId()+"";
        }
        return classId;
    }

    /**
     * 点击点赞
     * @param adapter 点赞适配器
     * @param dataBean 动态数据
     * @param likeBtn 点赞按钮
     * @param opeType 点赞或是取消点赞
     */
    public void changeLike(final LikePersonAdapter adapter, final ClassDynamicStateBean.DataBean dataBean, final ImageView likeBtn, final int opeType, final AppCompatTextView likeNumText, final AppCompatTextView likeNumBtn) {
        // Called from the dynamics adapter. Only userId and dynamicId are sent; opeType and the
        // views are passed back to updateLikeState, and only after a 200 reply, so the like shown
        // changes only once the server accepts it.
        String userId = preferenceUtils.getUserId();
        Map<String,Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        map.put("dynamicId", dataBean.getId());

        huRequest.changeLike(map, new BaseObserver<String>(getContext(), false) {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) return;
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if (baseBean.getCode() == 200) {
                    classDynamicStateCourseAdapter.updateLikeState(adapter, dataBean, likeBtn, opeType, likeNumText, likeNumBtn);
                } else{
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * 保存回复评论所需参数，供评论发送时使用
     * @param likePersonAdapter 评论列表适配器
     */
    public void setCommentInfo(CommentAdapter likePersonAdapter, ClassDynamicStateBean.DataBean currentDynamic, String dynamicId, String relatedId, String userName, RecyclerView commentRecycerView,AppCompatTextView commentNumBtn, int currentDynamicPosition) {
        // Called by the adapter when a comment or reply is started, before the input is shown. It
        // stores the target dynamic, its row position, the reply target, and the views to update
        // after sending.
        this.likePersonAdapter = likePersonAdapter;
        this.currentDynamic = currentDynamic;
        this.dynamicId = dynamicId;
        this.relatedId = relatedId;
        this.commentNumBtn = commentNumBtn;
        this.currentDynamicPosition = currentDynamicPosition;
        this.commentRecycerView = commentRecycerView;

        if (TextUtils.isEmpty(userName)) {
            bottomEditView.setHint(getResources().getString(R.string.comment));
        } else {
            bottomEditView.setHint(String.format(getResources().getString(R.string.reply_comment_text), userName));
        }

        // Asks the next keyboard show to scroll the comment list into view; scrollToTargetPosition
        // resets the flag after scrolling.
        isNeedScroll = true;
    }

    //---------------- 键盘弹出 && 收起  start -------------------

    /**
     * 显示或隐藏评论输入框
     */
    public void showOrHideInputLayout() {
        // Toggles on whether the input is shown: a hidden input is shown with the keyboard, and a
        // visible one is cleared and hidden. Both callbacks it calls are empty here.
        if (bottomCommentInputLayout != null && !bottomCommentInputLayout.isShown()) {
            bottomCommentInputLayout.setVisibility(View.VISIBLE);
            showKeyBord(getActivity(), bottomEditView);
            showKeybordCallback();
        } else{
            bottomEditView.setText("");
            bottomCommentInputLayout.setVisibility(View.GONE);
            closeKeybordCallback();
        }
    }

    /**
     * Keyboard hook from the base fragment. On show it sizes three spacers from the root Rect so
     * the input sits above the keyboard and the list can scroll clear of it; on hide it sets them
     * back to zero height and gone.
     */
    @Override
    protected void changeViewPlace(boolean isShow, Rect rootRect) {
        if (isShow) {
            // The bottom menu height comes from MainActivity, so this cast requires the host
            // activity to be MainActivity.
            int bottomMenuHeight = ((MainActivity)getActivity()).getBottomMenuHeight();
            //-------------- 严格计算底部布局的高度 ------------
            //使用屏幕高度，减去根布局底部的位置，再减去底部菜单栏的高度
            int bottom = ScreenSizeUtils.getInstance(mContext).getScreenHeight() - rootRect.bottom;

            // Example: a screen 2000px high, a root bottom of 1200 and a 150px menu give bottom =
            // 800 and topHeight = 650.
            int topHeight = ScreenSizeUtils.getInstance(mContext).getScreenHeight() - rootRect.bottom - bottomMenuHeight;
            //-------------- 严格计算底部布局的高度 ------------

            if (((MyApplication)(getActivity().getApplication())).hasNotchInScreen(getActivity())) {
                // On screens with a notch the spacer under the input grows by 22dp beyond
                // topHeight.
                bottomEmptyView.setMinHeight(topHeight + CommonUtil.dip2px(getActivity(), 22));
            } else {
                bottomEmptyView.setMinHeight(topHeight);
            }

            bottomEmptyView.setVisibility(View.VISIBLE);
            // The top spacer takes the full distance below the root, without subtracting the menu;
            // tapping it closes the input through handleClickEvent.
            topEmptyView.setMinHeight(bottom);
            topEmptyView.setVisibility(View.VISIBLE);

            //列表底部空出的布局高度
            listBottomEmptyView.setMinHeight(topHeight);
            listBottomEmptyView.setVisibility(View.VISIBLE);

            // The scroll also depends on isNeedScroll, so it runs only after setCommentInfo has
            // asked for it.
            if (!isFirstShowedKeyword) {//不是第一次点击评论才执行滚动
                scrollToTargetPosition(commentRecycerView);
            }

            bottomCommentInputLayout.setVisibility(View.VISIBLE);//显示输入框
            //这里将光标焦点重新赋予给输入框，不然无法和手机键盘中换行按钮绑定
            bottomEditView.requestFocus();

            // Requesting focus again keeps the input tied to the keyboard after its visibility
            // changed.
            isFirstShowedKeyword = false;
        } else{
            // On hide all three spacers drop to zero height and are gone, and the text is cleared
            // so a half-typed comment is not kept.
            bottomEmptyView.setMinHeight(0);
            bottomEmptyView.setVisibility(View.GONE);

            //隐藏键盘时，将顶部空出的布局高度置为0
            topEmptyView.setMinHeight(0);
            topEmptyView.setVisibility(View.GONE);

            //隐藏键盘时，将列表底部空出的布局高度置为0
            listBottomEmptyView.setMinHeight(0);
            listBottomEmptyView.setVisibility(View.GONE);

            bottomEditView.setText("");
            bottomCommentInputLayout.setVisibility(View.GONE);//隐藏输入框
        }
    }

    /**
     * Posting to the scroll view delays the measurement until after the pending layout pass, so
     * the position read includes the spacers that were just sized.
     */
    private void scrollToTargetPosition(View commentRecycerView) {
        if(!isNeedScroll) return;
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                // getLocationOnScreen fills x at index 0 and y at index 1; the on-screen y of the
                // comment list is used as the scroll offset.
                int scrollY[] = new int[2];
                commentRecycerView.getLocationOnScreen(scrollY);
                nestedScrollView.scrollTo(0, scrollY[1]);//将评论列表置于键盘上方第一条显示
                isNeedScroll = false;//重新将isNeedScroll的值复位
            }
        });
    }

    //---------------- 键盘弹出 && 收起 end -------------------

    @Override
    public void closeKeybordCallback() {
    }

    @Override
    public void showKeybordCallback() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 显示全部评论
     * @param item 动态数据
     * @param likePersonAdapter 评论列表适配器
     * @param openCommentBtn 按钮
     */
    public void showAllComment(final ClassDynamicStateBean.DataBean item, final CommentAdapter likePersonAdapter, final AppCompatTextView openCommentBtn) {
        // Loads all comments of one dynamic. An empty or failed reply leaves the item unchanged;
        // otherwise the item's own comment list is replaced in place, marked expanded, and the
        // button is relabelled to fold.
        Map<String,Object> map = new HashMap<>();
        map.put("dynamicId", item == null ? "" : (item.getId() + ""));
        String userId = preferenceUtils.getUserId();
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);

        huRequest.openComments(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                ClassDynamicCommentListBean commentListBean = JSON.parseObject(response, ClassDynamicCommentListBean.class);
                if (commentListBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    return;
                }

                if (commentListBean.getCode() == 200) {
                    List<ClassDynamicStateBean.LikeCommentBean> datas = commentListBean.getData();
                    if (datas == null || datas.size() <= 0) return;
                    // The list is cleared and refilled rather than swapped, so the dynamic item
                    // and the comment adapter keep the same list object.
                    if (item != null && item.getLikeCommentList() != null && item.getLikeCommentList().size() > 0) {
                        item.getLikeCommentList().clear();
                    }
                    item.getLikeCommentList().addAll(commentListBean.getData());
                    likePersonAdapter.setNewData(item.getLikeCommentList());
                    item.setExpandComment(true);
                    openCommentBtn.setText(mContext.getResources().getString(R.string.fold_all_comment));
                } else {
                    ToastUtils.longToast(commentListBean.getMessage());
                }

            }
        });
    }

    /**
     * 统计用户学习课程时长
     */
    private void addStudyCourse(PlayInfoBean infoBean) {
        // Skipped for guests, for a missing play info, and for a course id of 0 or less. The
        // organization id comes from preferences, as saved by getClassInfo.
        if (!preferenceUtils.getLogin() || infoBean == null || infoBean.courseId <= 0) return;

        String userId = preferenceUtils.getUserId();
        Map<String,Object> map = new HashMap<>();

        String currentMechanismId = preferenceUtils.getCurrentMechanismId();
        map.put("mechanismId", TextUtils.isEmpty(currentMechanismId) ? "" : currentMechanismId);//学习所在机构id
        map.put("createPerson", TextUtils.isEmpty(userId) ? "" : userId);//用户id
        map.put("relatedId", TextUtils.isEmpty(infoBean.courseId + "") ? "" : infoBean.courseId + "");//课程id
        map.put("type", infoBean.courseType);//课程类型

        if (myBinder != null) {
            map.put("hours", myBinder.getCurrentPlayDurationTotal());//课程学习时长
            // Progress is the total play time divided by courseDuration / 1000.0, rounded to two
            // decimals. Example: a total of 90 and a courseDuration of 360000 give 90 / 360.0 =
            // 0.25; a courseDuration of 0 gives 0.0.
            map.put("speedProgress", infoBean == null || infoBean.courseDuration == 0 ? 0.0 :
                                CommonUtil.handleDoubleValue((myBinder.getCurrentPlayDurationTotal() / (infoBean.courseDuration / 1000.0)) , 2));//学习进度，保留两位小数
        }

        huRequest.addStudyCourse(map, new BaseObserver<String>(getActivity(), true) {
            @Override
            public void onNext(String response) {
                // Any reply resets the service's total and start time, so the next report starts
                // counting from zero. An error goes to the base handler and leaves them as they
                // were.
                if (myBinder != null) {
                    myBinder.setCurrentPlayDurationTotal(0);
                    myBinder.setStartTime(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 获取最大的消息数
     */
    private void getMsgNum() {
        // Guests skip the request. The class id comes from preferences, so it is the class saved
        // by the most recent class load.
        if (!preferenceUtils.getLogin()) return;
        String userId = preferenceUtils.getUserId();
        Map<String,Object> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        String currentClassId = preferenceUtils.getCurrentClassId();
        map.put("classId", TextUtils.isEmpty(currentClassId) ? "" : currentClassId);

        huRequest.getMsgNum(map, new BaseObserver<String>(getActivity(), false) {
            @Override
            public void onNext(String response) {
                if (TextUtils.isEmpty(response)) return;

                // Fields are read as strings from the JSON reply. An exception, such as a count
                // that does not parse as an int, ends the remaining updates and is caught here.
                try {
                    String data = HtmlRequestUtils.getValueByKeyNew(response, "data");
                    String code = HtmlRequestUtils.getValueByKeyNew(response, "code");
                    if (!TextUtils.isEmpty(code) && "200".equals(code) && !TextUtils.isEmpty(data)) {
                        String noticeNum = HtmlRequestUtils.getValueByKeyNew(data,"noticeNum");
                        String updatesNum = HtmlRequestUtils.getValueByKeyNew(data,"updatesNum");
                        String isRead = HtmlRequestUtils.getValueByKeyNew(data,"isRead");

                        if (!TextUtils.isEmpty(noticeNum)) {
                            showOrHideBadgeView(badgeView, Integer.parseInt(noticeNum) > 0);
                            showOrHideBadgeView(dynamicMenuPointView, Integer.parseInt(updatesNum) > 0);

                            // The host's point is updated only when the activity's simple name
                            // matches MainActivity; isRead must parse as an int.
                            if (getActivity().getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
                                ((MainActivity)getActivity()).showOrHidePoint(Integer.parseInt(isRead));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 显示或隐藏提醒的小点
     * @param badgeBiew 提醒的button
     * @param isShow 是否显示这个按钮
     */
    private void showOrHideBadgeView(BadgeView badgeBiew, boolean isShow) {
        if (badgeBiew == null) return;
        if (isShow) {
            badgeBiew.show();
        } else{
            badgeBiew.hide();
        }
    }

    /**
     * 显示键盘
     * @param context 上下文
     * @param sendContent 输入框
     */
    protected void showKeyBord(Context context, EditText sendContent) {
        // Focus is requested before showSoftInput, because the input method attaches to the view
        // that has focus. If no InputMethodManager is available, nothing happens.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            sendContent.requestFocus();
            imm.showSoftInput(sendContent, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 显示或隐藏消息点
     *
     * @param noReadNum 未读消息数
     */
    public void showOrHidePoint(int noReadNum) {
        // A count of 0 or less hides the number layout, its frame and the small badge. A positive
        // count shows the number, for example "3", and also hides the small badge.
        if (noReadNum <= 0) {
            messagePointFrameLayout.setVisibility(View.GONE);
            badgeView.hide();
            pointNumLayout.setVisibility(View.GONE);
        } else if (noReadNum > 0) {
            messagePointFrameLayout.setVisibility(View.VISIBLE);
            messagePointFrameLayout.setBackgroundResource(R.drawable.bg_ffffff_point_circle_corner_solid_drawable);
            pointNumLayout.setVisibility(View.VISIBLE);
            messagePointText.setText("" + noReadNum);
            badgeView.hide();
        }
    }

    /**
     * 刷新所有内容
     */
    public void refreshDatas() {
        // Scrolls near the top, to y 20, and then reruns onRefresh through autoRefresh. This is
        // the path used by the REFRESH_MAIN_CLASS_CIRCLE event.
        if (nestedScrollView != null) {
            nestedScrollView.scrollTo(0, 20);
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
    @Override
    public void shareResult(boolean result) {
        // Resumes only if playback was running when the share started, whatever the result.
        if (wasPlayingBeforeShare) {
            EventBus.getDefault().post(new BaseEvent<>(19, "RESUME_PLAY", "", null));
        }
    }
    @Override
    public void share(int type, ShareInfoBean.DataBean item) {
        // Dialog type 0 maps to from 1 and type 1 maps to from 3; any other type leaves from at 0.
        int from = 0;
        switch (type){
            case 0://微信
                from = 1;
                break;
            case 1://微信朋友圈
                from = 3;
                break;
        }
        // Playback is paused through the bus before sharing leaves the app. shareResult resumes
        // it if it was playing.
        wasPlayingBeforeShare = myBinder != null && myBinder.isPlaying();
        // The play state is read before this pause is posted, because afterwards isPlaying would
        // already be false.
        EventBus.getDefault().post(new BaseEvent<>(18, "PAUSE_PLAY", "", null));
        shareHelper.setShareResultListener(this);
        // The item type string picks the share call. "10000" and "10001" pass the photo with codes
        // 5 and 4. Any other type passes the URL where the photo goes, uses code 2, hands the
        // content to MyUtils.putCopy and shows a short toast.
        if ("10000".equals(item.getType())){//海报类
            shareHelper.directShareOpe(sharePopDialog, item.getUrl(), item.getTitle(), item.getContent(), item.getPhoto(), item.getLogo(), from,5);
        }

        else if ("10001".equals(item.getType())){//链接类
            shareHelper.directShareOpe(sharePopDialog, item.getUrl(), item.getTitle(), item.getContent(), item.getPhoto(), item.getLogo(), from,4);
        }
        else {
            shareHelper.directShareOpe(sharePopDialog, item.getUrl(), item.getTitle(), item.getContent(), item.getUrl(), item.getLogo(), from, 2);
            MyUtils.putCopy(mContext, item.getContent());
            Toast.makeText(mContext, mContext.getResources().getString(R.string.save_text_to_phone), Toast.LENGTH_SHORT).show();
        }
    }
}
