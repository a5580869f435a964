/*
 * Shows the class notices for the user's mechanismId in a paged list with pull-to-refresh.
 * initView builds the adapter over noticeList and wires refresh, which resets the page to 1, and
 * load-more, which increments it, to getNoticeList. initData starts the first refresh. A
 * successful response replaces the list on refresh or appends to it on load-more. On failure,
 * handlePageValue rolls the page back so the next attempt asks for the same page again.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.GetNoticeListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.ClassNoticeListAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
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
 * 班级通知列表
 */
public class ClassNoticeListActivity extends BaseActivity {

    /**
     * Both views are filled in by ClassNoticeListActivity_ViewBinding.
     */
    @BindView(R.id.notice_list_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_notice_list_body)
    RecyclerView recyclerView;

    private HuRequest huRequest;
    /**
     * The 1-based page to request next, sent as "start".
     */
    private int page = 1;
    /**
     * Shared with the adapter: it is changed in place and then notified, never reassigned.
     */
    private List<GetNoticeListBean.DataBean.ListBean> noticeList = new ArrayList<>();
    private ClassNoticeListAdapter adapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_notice_list);
    }

    @Override
    public void initView() {
        // An exception during setup is logged and the remaining setup steps are skipped.
        try {
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.class_nofity), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            adapter = new ClassNoticeListAdapter(this, noticeList, true);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // The position indexes noticeList directly, because the adapter was built over
                    // that same list.
                    bundle.putInt("noticeId", noticeList.get(position).getId());
                    showActivity(ClassNoticDetailsActivity.class, bundle);
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);

            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setRefreshFooter(new ClassicsFooter(this));
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A refresh always starts again from page 1.
                    page = 1;
                    getNoticeList(LOAD_WAY_REFRESH);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The page is advanced before the request. On failure handlePageValue undoes
                    // this: page 3 becomes 4, and a failed load brings it back to 3.
                    page++;
                    getNoticeList(LOAD_WAY_LOADMORE);
                }
            });
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        if (refreshLayout != null) {
            // autoRefresh goes through the refresh listener, so the first load takes the same path
            // as a manual pull.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取通知列表
     */
    private void getNoticeList(final int loadWay) {
        Map<String, Object> params = new HashMap<>();
        String mechanismId = "";
        try {
            // If reading user info throws, the request still goes out with the empty default.
            mechanismId = String.valueOf(preferenceUtils.getUserInfo().getMechanismId());
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
        params.put("mechanismId", mechanismId);
        params.put("start", page);
        huRequest.getNoticeList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {
                try {
                    // An empty body is handled like a failed parse.
                    GetNoticeListBean bean = TextUtils.isEmpty(result) ? null : JSON.parseObject(result, GetNoticeListBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        handlePageValue(loadWay);
                    } else if (bean.getCode() == 200) {
                        if (loadWay == LOAD_WAY_REFRESH) {
                            // The list is cleared only on refresh, so load-more appends.
                            noticeList.clear();
                        }
                        // Missing data or a missing list leaves the existing items, and the page
                        // is not rolled back.
                        if (bean.getData() != null && bean.getData().getList() != null) {
                            noticeList.addAll(bean.getData().getList());
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.longToast(bean.getMessage());
                        handlePageValue(loadWay);
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                    handlePageValue(loadWay);
                }
                // Both finish calls run after every response, ending whichever indicator is
                // active.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * A failed refresh stays on page 1; a failed load-more goes back one page, from 4 to 3.
     */
    private void handlePageValue(int loadWay) {
        if (loadWay == LOAD_WAY_REFRESH) {
            page = 1;
        } else {
            page--;
        }
    }
}
