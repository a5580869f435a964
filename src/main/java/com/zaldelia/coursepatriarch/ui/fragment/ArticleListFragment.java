/*
 * Shows a paged article list for one label inside a pull-to-refresh layout. initView reads the
 * label, shares the ArticleListBeans list with the adapter and starts an automatic refresh, and
 * initData also requests page 1 and opens ArticleDetailsActivity with the tapped item's id.
 * Pull-down and pull-up both go through getArticleList, which sends the label and page to
 * HuRequest. Its callback parses the JSON reply and changes the list and page only when the code
 * is 200.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.ArticleListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.article.ArticleDetailsActivity;
import com.zaldelia.coursepatriarch.ui.adapter.ArticleVideoWenZhangAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListFragment extends BaseFragment {
    @BindView(R.id.rlv_article_body)
    RecyclerView rlvArticleBody;
    @BindView(R.id.article_refresh_layout)
    SmartRefreshLayout articleRefreshLayout;
    @BindView(R.id.article_scrollView)
    NestedScrollView article_scrollView;
    /**
     * A 1-based page number sent as "start". Refresh resets it to 1 and each successful load-more
     * adds one.
     */
    private int page = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * The adapter holds this same list, so changes here show after notifyDataSetChanged, and the
     * click handler can index it by the tapped position.
     */
    private List<ArticleListBean.DataBean.ListBean> ArticleListBeans = new ArrayList<>();
    private HuRequest huRequest;
    private ArticleVideoWenZhangAdapter wenZhangAdapter;
    private String labelId = "";

    public ArticleListFragment() {

    }


    @Override
    public void setContentView(FrameLayout flRoot, Bundle savedInstanceState) {

        flRoot.addView(LayoutInflater.from(getContext()).inflate(R.layout.fragment_article_list_layout, null));
    }

    @Override
    public void initView(View rootView) {
        try {
            huRequest = new HuRequest();
            // getArguments() must return a Bundle here. Without one this throws, the catch below
            // logs it, and the rest of setup is skipped, including the adapter and the refresh
            // listener.
            labelId = getArguments().getString("labelId");
            mLayoutManager = new LinearLayoutManager(getActivity());
            rlvArticleBody.setLayoutManager(mLayoutManager);
            rlvArticleBody.setNestedScrollingEnabled(false);//禁止滑动
            rlvArticleBody.setHasFixedSize(true);
            wenZhangAdapter = new ArticleVideoWenZhangAdapter(getActivity(), ArticleListBeans, true);
            rlvArticleBody.setAdapter(wenZhangAdapter);
            //Refresh_loadmore 上拉刷新下载更多
            articleRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Reset before the request so the callback sees page 1 and clears the old rows
                    // before adding new ones.
                    page = 1;
                    getArticleList();
                    // finishRefresh(1000) closes the header after a fixed delay, not when the
                    // reply arrives.
                    articleRefreshLayout.finishRefresh(1000);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Raised only while the request is built, so getArticleList sends the new page;
                    // it is kept once that page arrives.
                    page = page + 1;
                    // For example, with page 2 the request carries start 3 and page goes back to
                    // 2. A code 200 reply then sets it to 3, while after a failed load the next
                    // pull asks for 3 again.
                    getArticleList();
                    page = page - 1;
                    articleRefreshLayout.finishLoadMore(1000);
                }
            });
            // autoRefresh fires onRefresh above, which loads page 1, so this call must follow
            // setOnMultiPurposeListener.
            refreshDatas();
        } catch (Exception ex) {
            FeiLogUtil.i("fei", ex.toString());
        }
    }

    @Override
    public void initData() {
        try {
            getArticleList();
            wenZhangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter shows this same list, so the click position picks the tapped
                    // item directly.
                    ArticleListBean.DataBean.ListBean item = ArticleListBeans.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("acticleId", item.getId());
                    showActivity(ArticleDetailsActivity.class, bundle);
                }
            });
        } catch (Exception ex) {
            FeiLogUtil.i("fei", ex.toString());
        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 文章列表
     */
    private void getArticleList() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("labelId", labelId);//文章标签
        // Copied now because onLoadMore puts page back right after this call. The callback uses
        // the copy both to decide whether to clear and to store the page.
        final int requestPage = page;
        maps.put("start", requestPage);
        huRequest.getArticleList(maps, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                try {
                    // Empty text, a null parse result and any other failure, including bad JSON,
                    // show the get_data_fail toast.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    ArticleListBean mMyDataBean = JSON.parseObject(s, ArticleListBean.class);
                    if (mMyDataBean == null) {
                        ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                        return;
                    }
                    if (mMyDataBean.getCode() == 200) {
                        // Only a page-1 reply clears the old rows, and later pages append. A reply
                        // for page 3 adds its rows after those of pages 1 and 2.
                        if (ArticleListBeans != null && ArticleListBeans.size() > 0 && requestPage == 1) {
                            ArticleListBeans.clear();
                        }
                        List<ArticleListBean.DataBean.ListBean> mList = mMyDataBean.getData().getList();
                        ArticleListBeans.addAll(mList);
                        page = requestPage;
                        wenZhangAdapter.notifyDataSetChanged();
                    } else {
                        // A non-200 code shows the server's message instead of the fail text, and
                        // the list and page stay unchanged.
                        ToastUtils.longToast(mMyDataBean.getMessage());
                    }
                } catch (Exception e) {
                    FeiLogUtil.i("fei", e.toString());
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                }
            }
        });
    }


    /**
     * 刷新数据
     */
    public void refreshDatas() {
        if (article_scrollView != null) {
            // Scrolls the outer NestedScrollView to y = 20 before the refresh. Both null checks
            // let refreshDatas do nothing if the views are not bound.
            article_scrollView.scrollTo(0, 20);
        }  //滑动到指定位置

        if (articleRefreshLayout != null) {
            articleRefreshLayout.autoRefresh();
        }
    }
}
