/*
 * Shows a paged list of courses that is either the user's study list or their collection, chosen
 * by the pageType bundle value read in initView. initData starts an automatic refresh. The refresh
 * and load-more listeners set the page number and call sentRequest, which picks one of two
 * HuRequest endpoints; both replies go to handleResule. That method parses the JSON and, on
 * success, merges the rows into the dateType buckets of dataMaps and rebuilds dataBeans, the same
 * list the adapter shows. A failed load more steps page back. Item clicks open
 * CourseDetailActivity for the tapped row.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.module.CourseExpireModule;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.ui.adapter.MyStudyListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   : 我的学习
 */

public class MyStudyActivity extends BaseActivity {

    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_empty_view)
    FrameLayout emptyView;
    @BindView(R.id.empty_view_no_data_text)
    AppCompatTextView noDataText;

    /**
     * Only 1 selects the collection; the default 0 and any other value give the study list.
     */
    private int pageType;//页面类型 0-我的学习  1-我的收藏

    //分页请求
    private int page = 1;
    //适配器
    private MyStudyListAdapter myStudyListAdapter;
    //数据源
    private List<MyStudyBean.DataBean> dataBeans = new ArrayList<>();
    //根据时间分类的map
    private Map<Integer, List<MyStudyBean.DataBean>> dataMaps = new HashMap<>();

    //网络请求类
    private HuRequest huRequest;

    //课程到期管理
    private CourseExpireModule courseExpireModule;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.common_refresh_list_layout);
    }

    @Override
    public void initView() {
        huRequest = new HuRequest();
        requestFulScreen(false, true, true);
        //获取页面类型
        pageType = getBundleValueInt("pageType", 0);
        // Starts with the study title and keeps the layout's empty text; the collection page
        // replaces both.
        String toolBarText = resources.getString(R.string.my_study);
        if (pageType == 1) {
            noDataText.setText(getResources().getString(R.string.my_collect_no_data_hit));
            toolBarText = resources.getString(R.string.my_collect);
        }
        mCustomToolbar.setToolbarDefault(toolBarText, true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        courseExpireModule = new CourseExpireModule(this, preferenceUtils);
        // The refresh layout and adapter are set up here, but the first load waits for initData's
        // autoRefresh.
        initRefreshLayout();
        initRegionRecyclerView();
    }


    /**
     * 设置刷新头
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page; handleResule then clears the old
                // rows and buckets before adding the new ones.
                page = 1;
                sentRequest(page, LOAD_WAY_REFRESH);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, and handleResule lowers it again if the
                // load fails, so a retry asks for the same page. Example: after pages 1 and 2 have
                // loaded, a failed load of page 3 leaves page at 2.
                page++;
                sentRequest(page, LOAD_WAY_LOADMORE);
            }
        });
    }

    /**
     * 设置RecyclerView
     */
    private void initRegionRecyclerView() {
        // Collection pages use adapter type 1 and the study list uses type 2.
        int adpterType = pageType == 1 ? 1 : 2;
        // The adapter receives dataBeans itself, which classifyDatas refills in place, so a
        // clicked position indexes the same list.
        myStudyListAdapter = new MyStudyListAdapter(this, dataBeans, adpterType);
        myStudyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click that arrives while the list is empty, for example after a
                // refresh has cleared it.
                if (dataBeans == null || dataBeans.size() <= 0) return;
                MyStudyBean.DataBean dataBean = dataBeans.get(position);
                if (dataBean == null) return;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCourseForeshow", false);
                bundle.putInt("courseType", dataBean.getType());
                toCourseDetailPage(dataBean, bundle);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myStudyListAdapter);
    }


    /**
     * 跳转到课程详情
     *
     * @param bean
     * @param bundle
     */
    private void toCourseDetailPage(MyStudyBean.DataBean bean, Bundle bundle) {
        // Only lectureWay 1 counts as audio; every other value opens the course as non-audio.
        if (bean.getLectureWay() == 1) {
            bundle.putBoolean("isAudio", true);//讲课方式， 1音讲  2 视讲
        } else {
            bundle.putBoolean("isAudio", false);
        }
        // The numeric id is passed as a string through concatenation, and a missing organization
        // id is sent as an empty string.
        bundle.putString("courseId", bean.getRelatedId() + "");
        String organizationId = preferenceUtils.getCurrentMechanismId();
        bundle.putString("mechanismId", TextUtils.isEmpty(organizationId) ? "" : organizationId);
        showActivity(CourseDetailActivity.class, bundle);
    }


    /**
     * 设置时间的标签是否要显示
     * 规则： 1. 列表中的第一条
     * 2. 和上一条的dateType不一致的要显示出来
     *
     * @param list
     */
    private void changeTimeLabelShowState(List<MyStudyBean.DataBean> list) {
        // Walks the list once and compares each row with the one before it. Example: dateTypes 1,
        // 1, 2, 3, 3 put labels on the first, third and fourth rows. A null row, or a row that
        // follows a null one, keeps whatever flag it already had.
        if (list == null || list.size() <= 0) return;
        for (int i = 0; i < list.size(); i++) {
            MyStudyBean.DataBean dataBean = list.get(i);
            if (dataBean == null) continue;
            if (i == 0) {
                dataBean.setShowLabel(true);
            } else {
                MyStudyBean.DataBean lastDataBean = list.get(i - 1);
                if (lastDataBean == null) continue;
                if (dataBean.getDateType() == lastDataBean.getDateType()) {
                    dataBean.setShowLabel(false);
                } else {
                    dataBean.setShowLabel(true);
                }
            }
        }
    }

    /**
     * 点击刷新的时候调用接口
     */
    private void sentRequest(int page, int loadWay) {
        // Only pageType 1 uses the collection endpoint; all other values load the study list.
        if (pageType == 1) {
            getMyCollectList(page, loadWay);
        } else {
            getCourseStudyMap(page, loadWay);
        }
    }


    /**
     * 获取我的收藏数据
     *
     * @param page
     */
    private void getMyCollectList(int page, int loadWay) {
        String parentId = preferenceUtils.getUserId();
        // Collection requests send the user id, the page and a fixed size of 20, but no
        // organization id; a missing user id goes as an empty string.
        Map<String, Object> paramsParmar = new HashMap<>();
        paramsParmar.put("parentId", TextUtils.isEmpty(parentId) ? "" : parentId);
        paramsParmar.put("current", page);
        paramsParmar.put("size", 20);
        // The observer captures loadWay so that handleResule knows whether the reply belongs to a
        // refresh or a load more.
        huRequest.getMyCollectList(paramsParmar, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                handleResule(data, loadWay);
            }
        });
    }

    /**
     * 获取我的学习列表数据
     */
    private void getCourseStudyMap(int page, int loadWay) {
        String parentId = preferenceUtils.getUserId();
        Map<String, Object> paramsParmar = new HashMap<>();
        paramsParmar.put("parentId", TextUtils.isEmpty(parentId) ? "" : parentId);
        String organizationId = preferenceUtils.getCurrentMechanismId();
        // Unlike the collection request, this one also sends the current organization id, or an
        // empty string when it is missing.
        paramsParmar.put("mechanismId", TextUtils.isEmpty(organizationId) ? "" : organizationId);
        paramsParmar.put("current", page);
        paramsParmar.put("size", 20);
        huRequest.getCourseStudyMap(paramsParmar, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                handleResule(data, loadWay);
            }
        });
    }

    private void handleResule(String data, int loadWay) {
        // On an empty body or a null parse result, rows already shown are kept. The spinner is
        // stopped, the empty view rechecked, and a failed load more steps the page back.
        if (TextUtils.isEmpty(data)) {
            if (loadWay == LOAD_WAY_LOADMORE) page--;
            ToastUtils.longToast(resources.getString(R.string.get_data_fail));
            closeRefresh(loadWay, refreshLayout);
            showOrHideEmptyView(dataBeans, emptyView);
            return;
        }
        MyStudyBean myStudyBean = JSON.parseObject(data, MyStudyBean.class);
        // A body that parses to null is handled the same way as an empty body.
        if (myStudyBean == null) {
            if (loadWay == LOAD_WAY_LOADMORE) page--;
            ToastUtils.longToast(resources.getString(R.string.get_data_fail));
            closeRefresh(loadWay, refreshLayout);
            showOrHideEmptyView(dataBeans, emptyView);
            return;
        }
        // Only code 200 counts as success. A refresh clears both dataBeans and dataMaps first, so
        // its page replaces the old rows; a load more keeps the buckets, so new rows merge with
        // the ones already loaded. setNewData runs even when the page had no rows, so an empty
        // refresh shows an empty list.
        if (myStudyBean.getCode() == 200) {
            if (loadWay == LOAD_WAY_REFRESH) {
                if (dataBeans != null && dataBeans.size() > 0) {
                    dataBeans.clear();
                }
                if (dataMaps != null && dataMaps.size() > 0) {
                    dataMaps.clear();
                }
            }
            if (myStudyBean.getData() != null && myStudyBean.getData().size() > 0) {
                classifyDatas(myStudyBean.getData());
            }
            myStudyListAdapter.setNewData(dataBeans);
        } else {
            // Any other code keeps the rows already shown and displays the server's message; a
            // failed load more also steps page back.
            if (loadWay == LOAD_WAY_LOADMORE) page--;
            ToastUtils.longToast(myStudyBean.getMessage());
        }
        // Every path that reaches this point stops the spinner for its load way and rechecks the
        // empty view against dataBeans.
        closeRefresh(loadWay, refreshLayout);
        showOrHideEmptyView(dataBeans, emptyView);
    }

    /**
     * 将数据按照dateType分类
     *
     * @param list
     */
    private void classifyDatas(List<MyStudyBean.DataBean> list) {
        if (list == null) return;
        // Buckets 1, 2 and 3 are created on first use and then kept across load-more calls until a
        // refresh clears dataMaps.
        List<MyStudyBean.DataBean> list1 = dataMaps.get(1);
        if (list1 == null) {
            list1 = new ArrayList<>();
            dataMaps.put(1, list1);
        }
        List<MyStudyBean.DataBean> list2 = dataMaps.get(2);
        if (list2 == null) {
            list2 = new ArrayList<>();
            dataMaps.put(2, list2);
        }
        List<MyStudyBean.DataBean> list3 = dataMaps.get(3);
        if (list3 == null) {
            list3 = new ArrayList<>();
            dataMaps.put(3, list3);
        }
        for (int i = 0; i < list.size(); i++) {
            MyStudyBean.DataBean dataBean = list.get(i);
            if (dataBean == null) continue;
            // Rows whose dateType is not 1, 2 or 3 are dropped and never reach the list.
            if (dataBean.getDateType() == 1) {
                list1.add(dataBean);
            } else if (dataBean.getDateType() == 2) {
                list2.add(dataBean);
            } else if (dataBean.getDateType() == 3) {
                list3.add(dataBean);
            }
        }
        // dataBeans is rebuilt from all buckets on every call, so rows stay grouped by dateType
        // rather than by page. Example: page 1 gives buckets [a, b], [c], [] and page 2 adds d of
        // type 1 and e of type 3; the list becomes a, b, d, c, e, with labels on a, c and e.
        if (dataBeans != null && dataBeans.size() > 0) dataBeans.clear();
        if (list1 != null && list1.size() > 0) {
            dataBeans.addAll(list1);
            MyStudyBean.DataBean dataBean = list1.get(0);
            if (dataBean != null) dataBean.setShowLabel(true);
        }
        if (list2 != null && list2.size() > 0) {
            dataBeans.addAll(list2);
            MyStudyBean.DataBean dataBean = list2.get(0);
            if (dataBean != null) dataBean.setShowLabel(true);
        }
        if (list3 != null && list3.size() > 0) {
            dataBeans.addAll(list3);
            MyStudyBean.DataBean dataBean = list3.get(0);
            if (dataBean != null) dataBean.setShowLabel(true);
        }

    }

    /**
     * 判断空布局是否显示
     *
     * @param dataSource
     */
    private void showOrHideEmptyView(List<MyStudyBean.DataBean> dataSource, View emptyView) {
        // A null or empty source shows the empty view, and any row hides it.
        if (dataSource != null && dataSource.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        // autoRefresh fires the refresh listener, which loads page 1; the null check covers a
        // layout that was never bound.
        if (refreshLayout != null) refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {

    }
}
