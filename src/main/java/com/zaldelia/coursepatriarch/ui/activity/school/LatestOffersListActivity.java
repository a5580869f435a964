/*
 * Shows a paged list of latest offers for the mechanism stored in the user's saved info, with
 * pull-to-refresh and load-more. The adapter is built over latestOffersList, so requests update
 * the screen by changing that list and then notifying the adapter. Each refresh or load-more goes
 * through getLatestOffersList, which sends the page number as "start". Only a reply with code 200
 * commits the page number and changes the list. Nothing is loaded in initData; the first load
 * comes from the automatic refresh in onResume, which runs again each time the screen returns.
 */
package com.zaldelia.coursepatriarch.ui.activity.school;

import android.os.Bundle;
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
import com.zaldelia.coursepatriarch.beans.LatestOffersListBean;
import com.zaldelia.coursepatriarch.beans.UserInfoBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.adapter.SchoolLatestOffersAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LatestOffersListActivity extends BaseActivity {
    @BindView(R.id.rlv_latestoffers_body)
    RecyclerView rlvLatestoffersBody;
    @BindView(R.id.myclass_refresh_layout)
    SmartRefreshLayout myclassRefreshLayout;
    private LinearLayoutManager mLayoutManager;
    private HuRequest huRequest;
    private UserInfoBean.DataBean userInfo;
    private SchoolLatestOffersAdapter latestOffersAdapter;
    /**
     * The adapter holds this same list instance, so it must be cleared and filled in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<LatestOffersListBean.DataBean.ListBean> latestOffersList = new ArrayList<>();
    /**
     * This is the 1-based page number sent to the server as "start". Refresh sets it back to 1 and
     * a load-more whose page loads successfully adds 1.
     */
    private int page = 1;//页数

    @Override
    public void setContentView(Bundle savedInstanceState) {
        try {
            // A layout failure is only logged, so the bound views can stay null and later calls on
            // them land in the catch blocks below.
            setContentView(R.layout.activity_latest_offers_list);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }


    }

    @Override
    public void initView() {
        try {
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.latest_offers_title), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            // The saved user info is read once here; its mechanism id is sent with every list
            // request, so a mechanism change saved later shows up only when this screen is created
            // again.
            userInfo = preferenceUtils.getUserInfo();
            mLayoutManager = new LinearLayoutManager(this);
            rlvLatestoffersBody.setLayoutManager(mLayoutManager);
            rlvLatestoffersBody.setHasFixedSize(true);
            rlvLatestoffersBody.setNestedScrollingEnabled(false);
            latestOffersAdapter = new SchoolLatestOffersAdapter(this, latestOffersList);

            rlvLatestoffersBody.setAdapter(latestOffersAdapter);
            myclassRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Setting page to 1 tells the success handler to clear the old rows before
                    // adding the new ones.
                    page = 1;
                    getLatestOffersList();
                    // The refresh animation ends after a 1000 ms delay whatever the request's
                    // outcome, because the request finishes on its own callback.
                    myclassRefreshLayout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // page is advanced while the request is built, so the request asks for the
                    // next page (e.g. 1 -> 2); page keeps that value only once the page has loaded.
                    page++;
                    getLatestOffersList();
                    page--;
                    myclassRefreshLayout.finishLoadMore(1000);
                }
            });


        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }


    }

    @Override
    public void initData() {
        try {

            // The position indexes latestOffersList directly, which matches the adapter because
            // both share the list; the clicked item's id goes to the detail screen under the key
            // "id".
            latestOffersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LatestOffersListBean.DataBean.ListBean imagesBean =
                            latestOffersList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", imagesBean.getId());
                    showActivity(SchoolLatestOffersActivity.class, bundle);
                }
            });
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (myclassRefreshLayout != null) {
                // This triggers onRefresh, which does both the first load and the reload when
                // returning from a detail screen.
                myclassRefreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }

    }

    /**
     * 获取最新福利列表
     */
    private void getLatestOffersList() {
        Map<String, Object> map = new HashMap<>();
        // The page number is copied because onLoadMore puts page back as soon as this method
        // returns, so the callback has to use the copy.
        final int requestPage = page;
        map.put("mechanismId", userInfo.getMechanismId());
        map.put("start", requestPage);
        huRequest.getLatestOffersList(map, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                try {
                    // An empty or unparsable reply only shows a toast; the list and page stay as
                    // they were.
                    if (TextUtils.isEmpty(response)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    LatestOffersListBean imagesBean = JSON.parseObject(response, LatestOffersListBean.class);
                    if (imagesBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }

                    if (imagesBean.getCode() == 200) {
                        // Example: with page at 1, a load-more sends start=2, and a 200 reply sets
                        // page to 2, so the next load-more asks for 3.
                        page = requestPage;

                        // Only a page-1 reply replaces the rows; any later page is appended, so 10
                        // rows plus a second page of 10 gives 20.
                        if (latestOffersList != null && latestOffersList.size() > 0 && requestPage == 1) {
                            latestOffersList.clear();
                            latestOffersAdapter.notifyDataSetChanged();
                        }
                        // A reply without a data object ends in the catch below, which only logs.
                        List<LatestOffersListBean.DataBean.ListBean> listBeans = imagesBean.getData().getList();
                        if (listBeans != null && listBeans.size() > 0) {

                            latestOffersList.addAll(listBeans);
                            latestOffersAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any code other than 200 shows the server's message and leaves both page
                        // and list unchanged.
                        ToastUtils.longToast(imagesBean.getMessage());
                    }


                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                }
            }
        });
    }
}
