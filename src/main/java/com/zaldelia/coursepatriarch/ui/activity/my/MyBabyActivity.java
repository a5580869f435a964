/*
 * Shows the stored user's babies in a pull-to-refresh list and lets the user add one or edit one.
 * initView creates the request helper, registers with EventBus, and sets up the toolbar, the
 * refresh layout and the adapter. initData then starts an automatic refresh, and its listener
 * fetches the list. Each successful fetch refills babyBeans, the list shared with the adapter, and
 * the empty view is shown or hidden from that list. A BaseEvent with code 5 and name
 * REFRESH_MY_BABY_LIST triggers the same refresh, and the EventBus registration is dropped in
 * onDestroy.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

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
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.beans.MyBabyDataBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.MyBabyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBabyActivity extends BaseActivity {
    @BindView(R.id.common_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_empty_view)
    FrameLayout emptyView;
    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with babyAdapter. It is refilled in place rather than replaced, so the
     * adapter and the item-click handler always read the same instance.
     */
    private List<MyBabyDataBean.DataBean> babyBeans = new ArrayList<>();
    private MyBabyAdapter babyAdapter;
    private HuRequest huRequest;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.common_refresh_list_layout);
    }

    @Override
    public void initView() {
        // Created before any refresh can start, since getMyBabyList depends on it.
        huRequest = new HuRequest();

        // Pairs with the unregister in onDestroy. It is what lets handleBusEvent receive refresh
        // requests.
        EventBus.getDefault().register(this);

        requestFulScreen(false, true, true);
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.my_baby_text), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        mCustomToolbar.setRightResourceId(R.mipmap.icon_add);
        // The right toolbar text opens AddBabyActivity in add mode: isEdit is false, no data bean
        // is sent, and fromClassName carries this class's simple name.
        mCustomToolbar.getToolbarRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", false);
                bundle.putString("fromClassName", MyBabyActivity.class.getSimpleName());
                showActivity(AddBabyActivity.class, bundle);
            }
        });

        initRefreshLayout();
        initRegionRecyclerView();
    }

    /**
     * 刷新加载布局
     */
    private void initRefreshLayout() {
        refreshLayout.setBackgroundColor(resources.getColor(R.color.color_F8F8F8));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //设置刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMyBabyList();
            }
        });
        //设置加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more is disabled below, so this only ends a loading state if one is ever
                // started.
                refreshLayout.finishLoadMore();
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 宝宝列表
     */
    private void initRegionRecyclerView() {
        babyAdapter = new MyBabyAdapter(this, babyBeans);
        babyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps while the list is empty.
                if (babyBeans == null || babyBeans.size() <= 0) {
                    return;
                }

                MyBabyDataBean.DataBean dataBean = babyBeans.get(position);
                if (dataBean == null) {
                    return;
                }

                // Edit mode passes the tapped baby's bean as Serializable under "data", with
                // isEdit set to true.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", dataBean);
                bundle.putBoolean("isEdit", true);
                bundle.putString("fromClassName", MyBabyActivity.class.getSimpleName());
                showActivity(AddBabyActivity.class, bundle);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Adds 10 dp of top padding, converted to pixels, above the first item.
        recyclerView.setPadding(0, CommonUtil.dip2px(this, 10), 0, 0);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(babyAdapter);

    }

    /**
     * 获取宝宝列表
     */
    private void getMyBabyList() {
        String userId = preferenceUtils.getUserId();

        // A missing user id is sent as an empty string rather than null.
        huRequest.getBabyList(TextUtils.isEmpty(userId) ? "" : userId, new BaseObserver<String>() {
            @Override
            public void onNext(String o) {
                // An empty or unparseable response shows a failure toast, stops the refresh and
                // returns before the empty-view update, so the list and the empty view keep their
                // previous state.
                if (TextUtils.isEmpty(o)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    refreshLayout.finishRefresh();
                    return;
                }

                MyBabyDataBean babyDataBean = JSON.parseObject(o, MyBabyDataBean.class);
                if (babyDataBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    refreshLayout.finishRefresh();
                    return;
                }

                // Only code 200 replaces the items: the list is cleared, refilled from getData,
                // and the same instance is handed to setNewData. Any other code toasts the server
                // message and keeps the old items, but still falls through to close the refresh
                // and update the empty view.
                if (babyDataBean.getCode() == 200) {
                    if (babyBeans != null && babyBeans.size() > 0) {
                        babyBeans.clear();
                    }
                    babyBeans.addAll(babyDataBean.getData());
                    babyAdapter.setNewData(babyBeans);
                    refreshLayout.finishRefresh();
                } else {
                    ToastUtils.longToast(babyDataBean.getMessage());
                }

                //关闭刷新和加载
                closeRefreshOrLoad();

                //隐藏显示空布局
                showOrHideEmptyView(babyBeans, emptyView);
            }
        });
    }

    /**
     * 关闭刷新和加载状态
     */
    private void closeRefreshOrLoad() {
        // Finishes both the load-more and refresh states whichever one was active, and does
        // nothing if the layout field is null.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 隐藏显示空布局
     */
    private void showOrHideEmptyView(List<MyBabyDataBean.DataBean> list, View emptyView) {
        // A null or empty list shows the empty view. For example, one returned baby gives size 1
        // and hides it.
        if (list != null && list.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        if (refreshLayout != null) {
            // autoRefresh fires the OnRefreshListener set in initRefreshLayout, which performs the
            // first fetch.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent baseEvent) {
        // The event needs both code 5 and the exact name, or it is ignored. ThreadMode.MAIN
        // delivers it on the main thread, so the refresh layout can be used directly.
        if (baseEvent != null && baseEvent.getCode() == 5
                && !TextUtils.isEmpty(baseEvent.getName()) && baseEvent.getName().equals("REFRESH_MY_BABY_LIST")) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
