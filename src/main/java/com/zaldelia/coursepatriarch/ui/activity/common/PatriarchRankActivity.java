/*
 * Shows a paged ranking list in a RecyclerView inside a SmartRefreshLayout, fetching 20 rows per
 * page through HuRequest. initData triggers autoRefresh. The refresh listener resets page to 1 and
 * the load-more listener advances it, and both call getStudyStartList with a load mode. The
 * response handler clears rankDatas on refresh, appends new rows to that same list the adapter
 * holds, and rolls page back through handlePageValue when a request fails. Every response ends by
 * closing the refresh and load indicators and toggling the empty view from the list size.
 */
package com.zaldelia.coursepatriarch.ui.activity.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.zaldelia.coursepatriarch.beans.RankBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.RankListAdapter;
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
 * 学习时长排行
 */
public class PatriarchRankActivity extends BaseActivity {
    @BindView(R.id.activity_patriarch_rank_refresh_view)
    SmartRefreshLayout refreshLayout;//刷新或加载更多view

    @BindView(R.id.activity_patriarch_rank_recycer_view)
    RecyclerView recyclerView;

    @BindView(R.id.activity_patriarch_rank_empty_view)
    FrameLayout emptyView;

    private RankListAdapter rankListAdapter;

    private HuRequest huRequest;


    /**
     * Page currently requested. It starts at 1, is reset by refresh, is bumped before each
     * load-more and is decremented again if that load fails.
     */
    private int page = 1;//分页使用

    /**
     * Backing list shared with rankListAdapter. Responses change it in place, and the adapter is
     * handed this same list.
     */
    private List<RankBean.DataBean> rankDatas = new ArrayList<>();

    /**
     * Read from the bundle key courseType, defaulting to 1. A value of 3 switches the request's
     * state parameter from 2 to 1.
     */
    private int courseType;//课程类型（默认1）

    private String courseId;//课程id

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_patriarch_rank_layout);
    }

    @Override
    public void initView() {
        huRequest = new HuRequest();
        //全屏显示
        requestFulScreen(false, true,true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.patriarch_rank), true);
        mCustomToolbar.setElevation(0);

        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

        courseType = getBundleValueInt("courseType", 1);
        courseId = getBundleValueString("courseId");

        initRefreshLayout();
        initRegionRecyclerView();
    }


    /**
     * 刷新
     */
    private void initRefreshLayout() {
        //设置 Header 为经典风格
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer 为经典风格
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page, so the list it clears is refilled
                // from the top.
                page = 1;
                getStudyStartList(page, LOAD_WAY_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, and handlePageValue undoes this if the
                // response fails, e.g. page 3 falls back to 2.
                page += 1;
                getStudyStartList(page, LOAD_WAY_LOADMORE);
            }
        });
    }

    /**
     * 排行列表
     */
    private void initRegionRecyclerView() {
        rankListAdapter = new RankListAdapter(PatriarchRankActivity.this, rankDatas, 2);

        //条目点击事件
        rankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(PatriarchRankActivity.this);
        // Adds 10dp of top padding, converted to pixels, above the first row.
        recyclerView.setPadding(0, CommonUtil.dip2px(PatriarchRankActivity.this,10),0,0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rankListAdapter);
    }

    /**
     * 学习时长排行
     *
     * @param loadWay 1刷新   2加载
     */
    public void getStudyStartList(int pageNumber, int loadWay) {
        final String userId = preferenceUtils.getUserId();

        Map<String, Object> param = new HashMap<>();
        // A null or empty userId or courseId is sent as an empty string rather than left out.
        param.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        param.put("type", "1");
        param.put("courseId", TextUtils.isEmpty(courseId) ? "" : courseId);
        param.put("current", pageNumber);
        param.put("size", 20);
        // courseType 3 sends state 1; any other type, including the default 1, sends state 2.
        param.put("state", courseType == 3 ? "1" : "2");
        // Only onNext is overridden here; false is passed through to BaseObserver.
        huRequest.getStudyStartList(param, new BaseObserver<String>(PatriarchRankActivity.this, false) {
            @Override
            public void onNext(String dataResult) {
                // An empty body, a bean that parses to null and a non-200 code all take a failure
                // branch: a toast, then the page value is rolled back.
                if (TextUtils.isEmpty(dataResult)) {
                    ToastUtils.longToast(PatriarchRankActivity.this.getResources().getString(R.string.get_data_fail));
                    handlePageValue(loadWay);
                } else {
                    RankBean rankBean = JSON.parseObject(dataResult, RankBean.class);
                    if (rankBean == null) {
                        ToastUtils.longToast(PatriarchRankActivity.this.getResources().getString(R.string.get_data_fail));
                        handlePageValue(loadWay);
                    } else {
                        if (rankBean.getCode() == 200) {
                            // In refresh mode the old rows are cleared first, so the new page
                            // replaces the list instead of extending it.
                            if (loadWay == LOAD_WAY_REFRESH) {
                                if (rankDatas != null && rankDatas.size() > 0) {
                                    rankDatas.clear();
                                    rankListAdapter.notifyDataSetChanged();
                                }
                            }

                            RankBean.SubDataBean dataBeen = rankBean.getData();
                            if (dataBeen != null) {
                                List<RankBean.DataBean> listBeans = dataBeen.getList();
                                // A null or empty list leaves rankDatas unchanged, so a refresh
                                // with no rows ends with an empty list and the empty view showing.
                                if (listBeans != null && listBeans.size() > 0) {
                                    rankDatas.addAll(listBeans);
                                    rankListAdapter.setNewData(rankDatas);
                                }
                            }
                        } else {
                            ToastUtils.longToast(rankBean.getMessage());
                            handlePageValue(loadWay);
                        }
                    }
                }

                // Runs after success and failure alike, so the indicators are closed after every
                // onNext.
                closeRefreshOrLoad();
                showOrHideEmptyView(rankDatas, emptyView);
            }
        });
    }

    /**
     * 判断空view
     */
    private void showOrHideEmptyView(List<RankBean.DataBean> list, View emptyView) {
        // A null or empty list shows the empty placeholder; any row hides it.
        if (list != null && list.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 关闭刷新view，或加载view
     */
    private void closeRefreshOrLoad() {
        if (refreshLayout != null) {
            // Both finish calls are made whatever the load mode, so one method serves both paths.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }


    /**
     * pageNumber处理
     *
     * @param loadWay 1刷新   2加载
     */
    private void handlePageValue(int loadWay) {
        // A refresh failure keeps page at 1; a load-more failure steps back one page so the next
        // pull asks for the same page again.
        if (loadWay == LOAD_WAY_REFRESH) {
            page = 1;
        } else {
            page -= 1;
        }
    }

    @Override
    public void initData() {
        if (refreshLayout != null) {
            // Starts the first load by triggering the refresh listener, which fetches page 1.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
    }

}
