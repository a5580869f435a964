/*
 * Shows the organizations the current user has joined in a pull-to-refresh list, and hands the one
 * the user taps to subscribers of the default EventBus. initView sets up the toolbar, the refresh
 * layout and the RecyclerView. initData then starts an automatic refresh, and its listener calls
 * getOrganiationList. That request refills the shared dataBeans list in place, passes it to the
 * adapter and shows or hides the empty view. Tapping a row posts the selected bean in a BaseEvent
 * and closes the screen, so the caller gets the choice only through that event.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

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
import com.zaldelia.coursepatriarch.beans.OrganizationBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.OrganizationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrganizationActivity extends BaseActivity {

    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_empty_view)
    FrameLayout emptyView;

    private OrganizationAdapter adapter;
    /**
     * Shared with the adapter from construction on. getOrganiationList clears and refills this
     * same list rather than replacing it, so the adapter and the click handler read the same data.
     */
    private List<OrganizationBean.DataBean> dataBeans = new ArrayList<>();

    private HuRequest huRequest;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.common_refresh_list_layout);
    }

    @Override
    public void initView() {
        huRequest = new HuRequest();

        requestFulScreen(false,true,true);

        mCustomToolbar.setToolbarDefault(resources.getString(R.string.joined_cooperation_organization), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);

        // The refresh listener registered here is what turns initData's autoRefresh into a
        // getOrganiationList call.
        initRefreshLayout();

        initRecyclerView();
    }

    private void initRefreshLayout() {

        refreshLayout.setBackgroundColor(resources.getColor(R.color.color_F8F8F8));

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrganiationList();
            }
        });
        // Load more is disabled below, so this listener only ends any load-more state without
        // fetching another page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
        refreshLayout.setEnableLoadMore(false);
    }


    private void initRecyclerView() {

        adapter = new OrganizationAdapter(this, dataBeans);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Returning early on an empty list keeps dataBeans.get(position) from being
                // reached when there is nothing to index.
                if (dataBeans == null || dataBeans.size() <= 0) {
                    return;
                }

                OrganizationBean.DataBean dataBeanx = dataBeans.get(position);

                if (dataBeanx == null) {
                    return;
                }
                // The choice is delivered as event code 7 with tag REFRESH_SELECT_ORGANIZATION and
                // the bean as payload. The screen closes right after, so a subscriber must already
                // be registered when this post happens.
                EventBus.getDefault().post(new BaseEvent<OrganizationBean.DataBean>(7, "REFRESH_SELECT_ORGANIZATION", "", dataBeanx));

                finish();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setBackgroundColor(resources.getColor(R.color.color_F8F8F8));
        recyclerView.setPadding(0, CommonUtil.dip2px(this, 10), 0, 0);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    /**
     * 获取机构列表
     */
    private void getOrganiationList() {
        String userId = preferenceUtils.getUserId();
        // A missing user id is sent as an empty string instead of null.
        huRequest.getMechanismList(TextUtils.isEmpty(userId) ? "" : userId, new BaseObserver<String>() {

            @Override
            public void onNext(String s) {

                // Each failure branch (empty body, null parse result, non-200 code) shows a toast
                // and stops the refresh spinner. It then re-checks the empty view against the data
                // already shown, so a failed refresh keeps the previous list on screen.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    refreshLayout.finishRefresh();

                    showOrHideEmptyView(dataBeans, emptyView);
                    return;
                }

                OrganizationBean organizationBean = JSON.parseObject(s, OrganizationBean.class);

                if (organizationBean == null) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    refreshLayout.finishRefresh();

                    showOrHideEmptyView(dataBeans, emptyView);
                    return;
                }

                if (organizationBean.getCode() != 200) {
                    ToastUtils.longToast(organizationBean.getMessage());
                    refreshLayout.finishRefresh();

                    showOrHideEmptyView(dataBeans, emptyView);
                    return;
                }


                // The list is cleared and refilled in place so the adapter's reference stays
                // valid. For example, a refresh returning 3 organizations after 5 were shown
                // leaves exactly those 3.
                if (dataBeans != null && dataBeans.size() > 0) {
                    dataBeans.clear();
                }

                dataBeans.addAll((Collection) organizationBean.getData());

                adapter.setNewData(dataBeans);
                refreshLayout.finishRefresh();

                // The empty view is checked only after the new data is in, so it appears when the
                // server returns an empty list.
                showOrHideEmptyView(dataBeans, emptyView);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the spinners are stopped here; the list and the empty view keep their
                // previous state. The null check covers an error arriving after unbind has cleared
                // the bound views.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }


    /**
     * 显示或隐藏空布局
     */
    private void showOrHideEmptyView(List<OrganizationBean.DataBean> dataBeans, View view) {
        // Hides the given view when the list has at least one item, and shows it when the list is
        // null or empty.
        if (dataBeans != null && dataBeans.size() > 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initData() {
        if (refreshLayout != null) {
            // autoRefresh plays the header animation and fires the OnRefreshListener, which
            // performs the first load. The null check skips this if the view is no longer bound.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

    }
}
