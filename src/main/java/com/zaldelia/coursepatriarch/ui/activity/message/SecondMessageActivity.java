/*
 * Shows the user's messages in a RecyclerView that supports pull-to-refresh and load-more, both
 * served by the same request method. The page counter is shared state. Refresh sets it to 1 and
 * load-more raises it before the request, and on any failure handlePageValue undoes that change. A
 * successful refresh replaces the list and a successful load-more appends to it, and the adapter
 * is notified after either. getMyMessage needs huRequest and the adapter, both created in
 * initView, and tapping a row opens MessageDetailActivity with that message's id.
 */
package com.zaldelia.coursepatriarch.ui.activity.message;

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
import com.zaldelia.coursepatriarch.beans.SecondMyMessageBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.SecondMessageAdapter;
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
 * 消息中心
 */
public class SecondMessageActivity extends BaseActivity {

    @BindView(R.id.second_message_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_second_message_body)
    RecyclerView recyclerView;

    private HuRequest huRequest;
    /**
     * 1-based page number sent to the server as "start"; it always names the page most recently
     * requested or loaded.
     */
    private int page = 1;
    /**
     * The click handler reads ids from this list by adapter position, so it is changed in place
     * and must match what the adapter shows.
     */
    private List<SecondMyMessageBean.DataBean.ListBean> messageList = new ArrayList<>();
    private SecondMessageAdapter adapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_second_message);
    }

    @Override
    public void initView() {
        // Setup errors are only logged, so a failure part-way leaves the later steps (adapter,
        // listeners) undone.
        try {
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.message_nofity), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

            adapter = new SecondMessageAdapter(this, messageList, true);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // Here position is the adapter position, used directly as an index into
                    // messageList.
                    bundle.putInt("id", messageList.get(position).getId());
                    showActivity(MessageDetailActivity.class, bundle);
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);

            refreshLayout.setRefreshHeader(new ClassicsHeader(this));
            refreshLayout.setRefreshFooter(new ClassicsFooter(this));
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A refresh always restarts from the first page, however far load-more had
                    // gone.
                    page = 1;
                    getMyMessage(LOAD_WAY_REFRESH);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The page is advanced before the request: on page 2 this asks for 3, and a
                    // failure brings it back to 2 through handlePageValue.
                    page++;
                    getMyMessage(LOAD_WAY_LOADMORE);
                }
            });
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void initData() {
        if (refreshLayout != null) {
            // autoRefresh makes the layout run its refresh callback, so the first load goes
            // through the same path as a pull-to-refresh.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 推送消息列表
     */
    private void getMyMessage(final int loadWay) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> params = new HashMap<>();
        // A missing user id is sent as an empty string rather than left out of the parameters.
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("start", page);
        huRequest.getMyMessage(params, new BaseObserver<String>() {
            @Override
            public void onNext(String result) {
                try {
                    // An empty body is handled like an unparsable one: a toast appears and the
                    // page change is undone.
                    SecondMyMessageBean bean = TextUtils.isEmpty(result) ? null : JSON.parseObject(result, SecondMyMessageBean.class);
                    if (bean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        handlePageValue(loadWay);
                    } else if (bean.getCode() == 200) {
                        if (loadWay == LOAD_WAY_REFRESH) {
                            // The list is cleared only once a refresh has succeeded, so a failed
                            // refresh keeps the items already shown.
                            messageList.clear();
                        }
                        // A 200 response with no data or no list adds nothing, but the adapter is
                        // still notified.
                        if (bean.getData() != null && bean.getData().getList() != null) {
                            messageList.addAll(bean.getData().getList());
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
                // Both finish calls run on every path, success or failure, because this one
                // callback serves both refresh and load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Undoes a failed request's page change. A refresh goes back to 1, and a load-more is
     * decremented, so a failed load of page 3 returns to 2.
     */
    private void handlePageValue(int loadWay) {
        if (loadWay == LOAD_WAY_REFRESH) {
            page = 1;
        } else {
            page--;
        }
    }
}
