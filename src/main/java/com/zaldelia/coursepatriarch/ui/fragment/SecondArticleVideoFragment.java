/*
 * Builds a scrolling screen with three sections, each filled by its own request: a carousel of
 * featured classes, up to three newest-class cards, and a paged list of chosen articles. initView
 * sets up the list and the pull-to-refresh listener, and initData then fires all three requests.
 * Each response handler parses JSON with fastjson, checks for code 200, and writes into its own
 * list field before updating the views. Pull-down resets the article page to 1 and reloads all
 * three sections, while pull-up advances the page and loads only articles. An EventBus event with
 * code 22 and name REFRESH_ARTICLE_VIDEO starts the same refresh from elsewhere.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.ArticleListBean;
import com.zaldelia.coursepatriarch.beans.SecondJingPinBannerBean;
import com.zaldelia.coursepatriarch.beans.SecondZuiXInListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.article.ArticleCenterActivity;
import com.zaldelia.coursepatriarch.ui.activity.article.ArticleDetailsActivity;
import com.zaldelia.coursepatriarch.ui.activity.school.SecondClassListActivity;
import com.zaldelia.coursepatriarch.ui.activity.video.SchoolVideoActivity;
import com.zaldelia.coursepatriarch.ui.adapter.ArticleVideoWenZhangAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.holders.MZBannerArticleVideoHolder;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife binds these views from the layout inflated in setContentView. Each of the three
 * newest-class cards has its own set of text views and an icon, with two separator views between
 * the cards.
 */
public class SecondArticleVideoFragment extends BaseFragment {
    @BindView(R.id.rl_article_video_selected_class_title)
    RelativeLayout rlArticleVideoSelectedClassTitle;
    @BindView(R.id.ll_selected_courses_layout)
    LinearLayout llSelectedCoursesLayout;
    @BindView(R.id.ll_article_video_newest_class_title)
    LinearLayout llArticleVideoNewestClassTitle;
    @BindView(R.id.cl_article_video_one)
    ConstraintLayout clArticleVideoOne;
    /**
     * Separator between cards one and two; changeNewest shows it only when at least two cards are
     * visible.
     */
    @BindView(R.id.v_line_one)
    View v_line_one;
    @BindView(R.id.cl_article_video_two)
    ConstraintLayout clArticleVideoTwo;
    @BindView(R.id.v_line_two)
    View v_line_two;
    @BindView(R.id.cl_article_video_three)
    ConstraintLayout clArticleVideoThree;
    @BindView(R.id.ll_article_video_wenzhang_title)
    LinearLayout llArticleVideoWenzhangTitle;
    @BindView(R.id.fragment_article_video_nested_scroll_view)
    NestedScrollView fragmentArticleVideoNestedScrollView;
    @BindView(R.id.fragment_article_video_refresh_layout)
    SmartRefreshLayout fragmentArticleVideoRefreshLayout;


    @BindView(R.id.mzbv_article_video_selected_class_banner)
    MZBannerView mzbvVideoSelectedBanner;

    @BindView(R.id.tv_article_video_one_time)
    TextView tvArticleVideoOneTime;
    @BindView(R.id.tv_article_video_one_name)
    TextView tvArticleVideoOneName;
    @BindView(R.id.tv_article_video_one_jianjie)
    TextView tvArticleVideoOneJianjie;
    @BindView(R.id.tv_article_video_one_fenlei)
    TextView tvArticleVideoOneFenlei;
    @BindView(R.id.tv_article_video_one_zhuan)
    TextView tvArticleVideoOneZhuan;
    @BindView(R.id.iv_article_video_one_icon)
    ImageView ivArticleVideoOneIcon;

    @BindView(R.id.tv_article_video_two_time)
    TextView tvArticleVideoTwoTime;
    @BindView(R.id.tv_article_video_two_name)
    TextView tvArticleVideoTwoName;
    @BindView(R.id.tv_article_video_two_jianjie)
    TextView tvArticleVideoTwoJianjie;
    @BindView(R.id.tv_article_video_two_fenlei)
    TextView tvArticleVideoTwoFenlei;
    @BindView(R.id.tv_article_video_two_zhuan)
    TextView tvArticleVideoTwoZhuan;
    @BindView(R.id.iv_article_video_two_icon)
    ImageView ivArticleVideoTwoIcon;

    @BindView(R.id.tv_article_video_three_time)
    TextView tvArticleVideoThreeTime;
    @BindView(R.id.tv_article_video_three_name)
    TextView tvArticleVideoThreeName;
    @BindView(R.id.tv_article_video_three_jianjie)
    TextView tvArticleVideoThreeJianjie;
    @BindView(R.id.tv_article_video_three_fenlei)
    TextView tvArticleVideoThreeFenlei;
    @BindView(R.id.tv_article_video_three_zhuan)
    TextView tvArticleVideoThreeZhuan;
    @BindView(R.id.iv_article_video_three_icon)
    ImageView ivArticleVideoThreeIcon;

    @BindView(R.id.rlv_article_video_wenzhang_body)
    RecyclerView rlvArticleVideoWenzhangBody;

    /**
     * Shared request helper, set in initView; every get...() method uses it, so none of them may
     * run before initView has completed.
     */
    private HuRequest huRequest;
    //文章列表适配器
    private ArticleVideoWenZhangAdapter wenZhangAdapter;

    //精选班级数据
    private List<SecondJingPinBannerBean.DataBean.ListBean> jingXuanList = new ArrayList<>();
    //最新班级数据
    private List<SecondZuiXInListBean.DataBean.ListBean> zuiXinList;
    //文章精选数据
    private List<ArticleListBean.DataBean.ListBean> ArticleListBeans = new ArrayList<>();

    /**
     * Page number of the article list last asked for, starting at 1. onRefresh sets it back to 1,
     * onLoadMore adds one before requesting, and each failed article request takes one back off
     * (never below 1). Example: at page 2 a pull-up moves it to 3; if that request fails it
     * returns to 2, and the next pull-up requests 3 again.
     */
    private int page = 1;

    /**
     * Stores libType and objectId under those keys in the arguments Bundle, which the platform
     * keeps when it re-creates the fragment.
     */
    public static SecondArticleVideoFragment newInstance(int libType, String objectId) {
        SecondArticleVideoFragment fragment = new SecondArticleVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("libType", libType);
        bundle.putString("objectId", objectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setContentView(FrameLayout framentLayout, Bundle savedInstanceState) {
        // Inflates with a null parent and adds the result to the container supplied by the base
        // class; with no parent, the XML root's layout params are not applied at inflation.
        framentLayout.addView(LayoutInflater.from(getContext()).inflate(R.layout.fragment_second_article_video_layout, null));
    }

    @Override
    public void initView(View view) {
        try {
            // This registration is matched by unregister in onDestroy; handleBusEvent receives
            // events only while the fragment is registered.
            EventBus.getDefault().register(this);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rlvArticleVideoWenzhangBody.setLayoutManager(layoutManager);
            // Nested scrolling is off so the rows move with the enclosing NestedScrollView rather
            // than scrolling on their own.
            rlvArticleVideoWenzhangBody.setNestedScrollingEnabled(false);


            huRequest = HuRequest.getInstance();
            // The adapter is built over ArticleListBeans, and getArticleList changes that same
            // field in place with clear and addAll before calling notifyDataSetChanged, so the
            // field must not be reassigned to a new list.
            wenZhangAdapter = new ArticleVideoWenZhangAdapter(getContext(), ArticleListBeans, false);
            rlvArticleVideoWenzhangBody.setAdapter(wenZhangAdapter);
            fragmentArticleVideoRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Pull-down restarts article paging at page 1, so getArticleList clears the
                    // old rows when its response arrives; the carousel and newest cards are
                    // reloaded as well.
                    page = 1;
                    getJingXuanClass();
                    getZuiXinClass();
                    getArticleList();
                    // Closes the refresh header after a 1000 ms delay whether or not the three
                    // requests have finished; the data reaches the views whenever each response
                    // arrives.
                    fragmentArticleVideoRefreshLayout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Pull-up pages articles only. The page advances before the request so that
                    // getArticleList captures the new number.
                    page++;
                    getArticleList();
                    fragmentArticleVideoRefreshLayout.finishLoadMore(1000);
                }
            });
        } catch (Exception e) {
            // An exception during setup is only logged, so a failure here can leave huRequest or
            // wenZhangAdapter unset when initData runs.
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        try {
            // Relies on initView having created wenZhangAdapter. The clicked position is used as
            // an index into ArticleListBeans, and that row's id goes to ArticleDetailsActivity
            // under the key "acticleId".
            wenZhangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ArticleListBean.DataBean.ListBean itemData = ArticleListBeans.get(position);

                    Bundle bundle = new Bundle();
                    bundle.putInt("acticleId", itemData.getId());
                    showActivity(ArticleDetailsActivity.class, bundle);
                }
            });

            // First load of all three sections. The requests run independently and may answer in
            // any order; each handler touches only its own list and views.
            getJingXuanClass();
            getZuiXinClass();
            getArticleList();
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * One handler for the six clickable areas bound by ButterKnife. Any exception is logged and
     * the tap is then ignored.
     */
    @OnClick({R.id.rl_article_video_selected_class_title, R.id.cl_article_video_one, R.id.cl_article_video_two, R.id.cl_article_video_three, R.id.ll_article_video_newest_class_title, R.id.ll_article_video_wenzhang_title})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                // The article section title opens ArticleCenterActivity with no extras.
                case R.id.ll_article_video_wenzhang_title:
                    showActivity(ArticleCenterActivity.class);
                    break;
                // Both class-section titles open SecondClassListActivity and are told apart by
                // classType: 1 for the newest section and 0 for the featured section.
                case R.id.ll_article_video_newest_class_title:
                    Bundle bundle = new Bundle();
                    bundle.putInt("classType", 1);
                    showActivity(SecondClassListActivity.class, bundle);
                    break;
                case R.id.rl_article_video_selected_class_title:
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("classType", 0);
                    showActivity(SecondClassListActivity.class, bundle1);
                    break;
                // Card one reads zuiXinList index 0, card two index 1 and card three index 2;
                // changeNewest shows card N only when the newest list held at least N items. The
                // class id goes into both specialColumnId and packageId. courseId is sent as an
                // empty string when the item's courseId is 0, otherwise as its decimal text.
                // Example: id 57 with courseId 0 gives specialColumnId "57", packageId "57" and
                // courseId "".
                case R.id.cl_article_video_one:
                    Bundle bundleOne = new Bundle();
                    bundleOne.putBoolean("isCourseForeshow", false);
                    bundleOne.putInt("courseType", 2);
                    bundleOne.putBoolean("isAudio", false);
                    bundleOne.putString("mechanismId", "");
                    bundleOne.putString("specialColumnId", String.valueOf(zuiXinList.get(0).getId()));
                    if (zuiXinList.get(0).getCourseId() != 0) {
                        bundleOne.putString("courseId", String.valueOf(zuiXinList.get(0).getCourseId()));
                    } else {
                        bundleOne.putString("courseId", "");
                    }

                    bundleOne.putString("packageId", String.valueOf(zuiXinList.get(0).getId()));//班级id
                    showActivity(SchoolVideoActivity.class, bundleOne);
                    break;
                case R.id.cl_article_video_two:
                    Bundle bundleTwo = new Bundle();
                    bundleTwo.putBoolean("isCourseForeshow", false);
                    bundleTwo.putInt("courseType", 2);
                    bundleTwo.putBoolean("isAudio", false);
                    bundleTwo.putString("mechanismId", "");
                    bundleTwo.putString("specialColumnId", String.valueOf(zuiXinList.get(1).getId()));
                    if (zuiXinList.get(1).getCourseId() != 0) {
                        bundleTwo.putString("courseId", String.valueOf(zuiXinList.get(1).getCourseId()));
                    } else {
                        bundleTwo.putString("courseId", "");
                    }

                    bundleTwo.putString("packageId", String.valueOf(zuiXinList.get(1).getId()));//班级id
                    showActivity(SchoolVideoActivity.class, bundleTwo);
                    break;
                case R.id.cl_article_video_three:
                    Bundle bundleThree = new Bundle();
                    bundleThree.putBoolean("isCourseForeshow", false);
                    bundleThree.putInt("courseType", 2);
                    bundleThree.putBoolean("isAudio", false);
                    bundleThree.putString("mechanismId", "");
                    bundleThree.putString("specialColumnId", String.valueOf(zuiXinList.get(2).getId()));
                    if (zuiXinList.get(2).getCourseId() != 0) {
                        bundleThree.putString("courseId", String.valueOf(zuiXinList.get(2).getCourseId()));
                    } else {
                        bundleThree.putString("courseId", "");
                    }

                    bundleThree.putString("packageId", String.valueOf(zuiXinList.get(2).getId()));//班级id
                    showActivity(SchoolVideoActivity.class, bundleThree);
                    break;
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    /**
     * 初始化精选班级Banner
     */
    private void initHistoryCourseRecyclerView() {
        // Sets up the featured carousel from jingXuanList. It is called after each successful
        // featured response, so the click listener and pages are set again on every refresh.
        mzbvVideoSelectedBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCourseForeshow", false);
                    bundle.putInt("courseType", 2);
                    bundle.putBoolean("isAudio", false);
                    bundle.putString("mechanismId", "");
                    // position indexes jingXuanList, which can hold repeated entries (see
                    // getJingXuanClass), so repeated pages open the same class. Unlike the newest
                    // cards, courseId is always empty here.
                    bundle.putString("specialColumnId", String.valueOf(jingXuanList.get(position).getId()));
                    bundle.putString("courseId", "");
                    bundle.putString("packageId", String.valueOf(jingXuanList.get(position).getId()));//班级id
                    showActivity(SchoolVideoActivity.class, bundle);

                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
        // The carousel takes the current contents of jingXuanList plus the holder creator; the
        // indicator dots are hidden and auto-scrolling is started.
        mzbvVideoSelectedBanner.setPages(jingXuanList, mzbVideoCreator);
        mzbvVideoSelectedBanner.setIndicatorVisible(false);
        mzbvVideoSelectedBanner.start();
    }

    //精选Banner 创建
    private MZHolderCreator mzbVideoCreator = new MZHolderCreator<MZBannerArticleVideoHolder>() {
        @Override
        public MZBannerArticleVideoHolder createViewHolder() {
            // Each carousel page gets a new MZBannerArticleVideoHolder. The creator is a field
            // initialised with the fragment, so it already exists when the first response arrives.
            return new MZBannerArticleVideoHolder();
        }
    };

    /**
     * 获取精选班级Banner
     */
    private void getJingXuanClass() {
        // Always asks for page 1; the featured classes are not paged.
        final Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);

        huRequest.getJingpinList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    // An empty body, or a parse result of null, shows the generic failure toast
                    // and leaves the carousel as it was.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    SecondJingPinBannerBean secondJingPinBannerBean = JSON.parseObject(s, SecondJingPinBannerBean.class);
                    if (secondJingPinBannerBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (secondJingPinBannerBean.getCode() == 200) {
                        // Old entries are cleared only once a 200 response is in hand, so a failed
                        // request keeps the previous carousel pages.
                        if (jingXuanList != null && jingXuanList.size() > 0) {
                            jingXuanList.clear();
                        }
                        List<SecondJingPinBannerBean.DataBean.ListBean> list = secondJingPinBannerBean.getData().getList();
                        if (list != null) {
                            jingXuanList.addAll(list);
                            // When the response has one or two items, the list is appended three
                            // more times, giving four times as many pages: one item becomes 4
                            // pages and two items become 8. Three or more items are used as they
                            // are.
                            if (jingXuanList.size() > 0 && jingXuanList.size() < 3) {
                                jingXuanList.addAll(list);
                                jingXuanList.addAll(list);
                                jingXuanList.addAll(list);
                            }
                            // The carousel is rebuilt only when the response's data list is
                            // non-null.
                            initHistoryCourseRecyclerView();
                        }
                    } else {
                        // Any code other than 200 shows the server's message as a toast.
                        ToastUtils.longToast(secondJingPinBannerBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }

            }
        });
    }

    /**
     * 获取最新班级
     */
    private void getZuiXinClass() {
        // Like the featured request, this always asks for page 1.
        final Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        huRequest.getZuiXinList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    SecondZuiXInListBean zuiXInListBean = JSON.parseObject(s, SecondZuiXInListBean.class);
                    if (zuiXInListBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (zuiXInListBean.getCode() == 200) {
                        if (zuiXinList != null && zuiXinList.size() > 0) {
                            zuiXinList.clear();
                        }
                        List<SecondZuiXInListBean.DataBean.ListBean> list = zuiXInListBean.getData().getList();
                        // zuiXinList is replaced by the response's list object, so card clicks
                        // read the full list the server returned, not just the slice that is
                        // displayed.
                        zuiXinList = list;
                        if (list != null) {
                            // At most three items are passed on, because subList(0, 3) views only
                            // the first three; changeNewest's switch therefore only meets sizes 0
                            // to 3. Example: 5 items give cards for items 0, 1 and 2.
                            if (list.size() < 3) {
                                changeNewest(list);
                            } else {
                                List<SecondZuiXInListBean.DataBean.ListBean> listBeanList = list.subList(0, 3);
                                changeNewest(listBeanList);
                            }

                        } else {
                            // A null list hides all three cards, and zuiXinList is null as well.
                            clArticleVideoOne.setVisibility(View.GONE);
                            clArticleVideoTwo.setVisibility(View.GONE);
                            clArticleVideoThree.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.longToast(zuiXInListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }

    /**
     * 获取精选文章列表
     */
    private void getArticleList() {
        final Map<String, Object> params = new HashMap<>();
        params.put("chosen", 1);//精选文章
        // requestPage is fixed when the request is made, so the clear decision below depends on
        // the page that was asked for. A pull-up that changes page before this response arrives
        // does not affect that decision.
        final int requestPage = page;
        params.put("start", requestPage);//第几页，从1开始
        huRequest.getArticleList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    if (TextUtils.isEmpty(s)) {
                        // Every failure path (empty body, null parse, non-200 code and onError)
                        // takes page back by one, but not below 1, so a failed pull-up can be
                        // retried for the same page.
                        if (page > 1) page--;
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    ArticleListBean articleListBean = JSON.parseObject(s, ArticleListBean.class);
                    if (articleListBean == null) {
                        if (page > 1) page--;
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (articleListBean.getCode() == 200) {

                        // Rows are cleared only for a successful page-1 response; later pages are
                        // appended after the existing rows. Example: with 10 rows shown from page
                        // 1, a page-2 response of 10 rows leaves 20 in the list.
                        if (ArticleListBeans != null && ArticleListBeans.size() > 0 && requestPage == 1) {
                            ArticleListBeans.clear();
                        }
                        List<ArticleListBean.DataBean.ListBean> list = articleListBean.getData().getList();
                        ArticleListBeans.addAll(list);
                        wenZhangAdapter.notifyDataSetChanged();
                    } else {
                        if (page > 1) page--;
                        ToastUtils.longToast(articleListBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or stream errors go to the base observer first, and then page is stepped
                // back in the same way as the other failure paths.
                super.onError(e);
                if (page > 1) page--;
            }
        });
    }

    /**
     * Fills and shows the first list.size() cards and hides the rest. Each shown card gets its
     * cover loaded by Glide and the package name. Its intro text is the course name when courseId
     * is non-zero, otherwise a fixed string resource. Its time line is the update prefix plus
     * getGuiFanTime. A card's time view is left unchanged when createTime is null or empty.
     */
    private void changeNewest(List<SecondZuiXInListBean.DataBean.ListBean> list) {
        switch (list.size()) {
            case 0:
                clArticleVideoOne.setVisibility(View.GONE);
                clArticleVideoTwo.setVisibility(View.GONE);
                clArticleVideoThree.setVisibility(View.GONE);
                break;
            case 1:
                clArticleVideoOne.setVisibility(View.VISIBLE);
                clArticleVideoTwo.setVisibility(View.GONE);
                clArticleVideoThree.setVisibility(View.GONE);

                Glide.with(mContext).load(list.get(0).getPackageCover()).into(ivArticleVideoOneIcon);
                if (list.get(0).getCourseId() != 0) {
                    tvArticleVideoOneJianjie.setText(list.get(0).getCourseName());
                } else {
                    tvArticleVideoOneJianjie.setText(getResources().getString(R.string.second_fra_newest_class_two));
                }
                tvArticleVideoOneName.setText(list.get(0).getPackageName());
                if (list.get(0).getCreateTime() != null && !TextUtils.isEmpty(list.get(0).getCreateTime())) {
                    String gui_fan_time = getGuiFanTime(list.get(0).getCreateTime());
                    tvArticleVideoOneTime.setText(getResources().getString(R.string.article_video_update) + gui_fan_time);
                }
                // With one card both separators are hidden; with two only the first is shown; with
                // three both are shown.
                v_line_one.setVisibility(View.GONE);
                v_line_two.setVisibility(View.GONE);

                break;
            case 2:
                clArticleVideoOne.setVisibility(View.VISIBLE);
                clArticleVideoTwo.setVisibility(View.VISIBLE);
                clArticleVideoThree.setVisibility(View.GONE);

                Glide.with(mContext).load(list.get(0).getPackageCover()).into(ivArticleVideoOneIcon);
                if (list.get(0).getCourseId() != 0) {
                    tvArticleVideoOneJianjie.setText(list.get(0).getCourseName());
                } else {
                    tvArticleVideoOneJianjie.setText(getResources().getString(R.string.second_fra_newest_class_two));
                }
                tvArticleVideoOneName.setText(list.get(0).getPackageName());
                if (list.get(0).getCreateTime() != null && !TextUtils.isEmpty(list.get(0).getCreateTime())) {
                    String gui_fan_time = getGuiFanTime(list.get(0).getCreateTime());
                    tvArticleVideoOneTime.setText(getResources().getString(R.string.article_video_update) + gui_fan_time);
                }

                Glide.with(mContext).load(list.get(1).getPackageCover()).into(ivArticleVideoTwoIcon);
                if (list.get(1).getCourseId() != 0) {
                    tvArticleVideoTwoJianjie.setText(list.get(1).getCourseName());
                } else {
                    tvArticleVideoTwoJianjie.setText(getResources().getString(R.string.second_fra_newest_class_two));
                }
                tvArticleVideoTwoName.setText(list.get(1).getPackageName());
                if (list.get(1).getCreateTime() != null && !TextUtils.isEmpty(list.get(1).getCreateTime())) {
                    String gui_fan_time = getGuiFanTime(list.get(1).getCreateTime());
                    tvArticleVideoTwoTime.setText(getResources().getString(R.string.article_video_update) + gui_fan_time);
                }

                v_line_one.setVisibility(View.VISIBLE);
                v_line_two.setVisibility(View.GONE);
                break;
            case 3:
                clArticleVideoOne.setVisibility(View.VISIBLE);
                clArticleVideoTwo.setVisibility(View.VISIBLE);
                clArticleVideoThree.setVisibility(View.VISIBLE);
                v_line_one.setVisibility(View.VISIBLE);
                v_line_two.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(list.get(0).getPackageCover()).into(ivArticleVideoOneIcon);
                if (list.get(0).getCourseId() != 0) {
                    tvArticleVideoOneJianjie.setText(list.get(0).getCourseName());
                } else {
                    tvArticleVideoOneJianjie.setText(getResources().getString(R.string.second_fra_newest_class_two));
                }
                tvArticleVideoOneName.setText(list.get(0).getPackageName());
                if (list.get(0).getCreateTime() != null && !TextUtils.isEmpty(list.get(0).getCreateTime())) {
                    String gui_fan_time = getGuiFanTime(list.get(0).getCreateTime());
                    tvArticleVideoOneTime.setText(getResources().getString(R.string.article_video_update) + gui_fan_time);
                }

                Glide.with(mContext).load(list.get(1).getPackageCover()).into(ivArticleVideoTwoIcon);
                if (list.get(1).getCourseId() != 0) {
                    tvArticleVideoTwoJianjie.setText(list.get(1).getCourseName());
                } else {
                    tvArticleVideoTwoJianjie.setText(getResources().getString(R.string.second_fra_newest_class_two));
                }
                tvArticleVideoTwoName.setText(list.get(1).getPackageName());
                if (list.get(1).getCreateTime() != null && !TextUtils.isEmpty(list.get(1).getCreateTime())) {
                    String gui_fan_time = getGuiFanTime(list.get(1).getCreateTime());
                    tvArticleVideoTwoTime.setText(getResources().getString(R.string.article_video_update) + gui_fan_time);
                }

                Glide.with(mContext).load(list.get(2).getPackageCover()).into(ivArticleVideoThreeIcon);
                if (list.get(2).getCourseId() != 0) {
                    tvArticleVideoThreeJianjie.setText(list.get(2).getCourseName());
                } else {
                    tvArticleVideoThreeJianjie.setText(getResources().getString(R.string.second_fra_newest_class_two));
                }
                tvArticleVideoThreeName.setText(list.get(2).getPackageName());
                if (list.get(2).getCreateTime() != null && !TextUtils.isEmpty(list.get(2).getCreateTime())) {
                    String gui_fan_time = getGuiFanTime(list.get(2).getCreateTime());
                    tvArticleVideoThreeTime.setText(getResources().getString(R.string.article_video_update) + gui_fan_time);
                }
                break;
        }
    }

    // 取创建时间中"月-日 时:分"部分
    private String getGuiFanTime(String time) {
        // Trace for input shaped like "yyyy-MM-dd HH:mm:ss": splitting on "-" gives "yyyy", "MM"
        // and "dd HH:mm:ss", and joining parts 1 and 2 gives "MM-dd HH:mm:ss". Splitting that on
        // ":" gives "MM-dd HH", "mm" and "ss", and joining the first two gives "MM-dd HH:mm",
        // dropping the year and seconds.
        String gui_fan_time = "";
        try {
            // With fewer than two "-" or no ":" after them, an index exception is caught and
            // logged and the empty string is returned, so the card shows the prefix alone.
            String[] split = time.split("-");
            String month_day = split[1] + "-" + split[2];
            String[] split1 = month_day.split(":");
            gui_fan_time = split1[0] + ":" + split1[1];
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
        return gui_fan_time;
    }

    /**
     * 接收EventBus发送过来的信息并切换线程
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent event) {
        if (event == null) {
            return;
        }

        // Only code 22 with the name REFRESH_ARTICLE_VIDEO triggers a refresh; all other codes and
        // names are ignored. ThreadMode.MAIN delivers this on the main thread, so it may touch
        // views directly.
        if (event.getCode() == 22) {
            if (TextUtils.isEmpty(event.getName())) {
                return;
            }
            if (event.getName().equals("REFRESH_ARTICLE_VIDEO")) {
                refreshDatas();
            }
        }
    }

    /**
     * autoRefresh shows the header and triggers the onRefresh listener set in initView, which
     * reloads all three sections from page 1. The null check covers calls made before the views
     * are bound.
     */
    public void refreshDatas() {
        if (fragmentArticleVideoRefreshLayout != null) {
            fragmentArticleVideoRefreshLayout.autoRefresh();//自动刷新
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep holding this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);//解除注册
    }
}
