/*
 * Shows the user's score records as a paged list with pull-to-refresh and load-more, under a total
 * score passed in the bundle. Each swipe gesture sets the shared page counter and calls
 * requestDatas. The response goes to handleResult, which clears or appends rows in scoreBeans,
 * closes the refresh indicators and toggles the empty view. initData starts the first load by
 * calling autoRefresh. That relies on initRefreshLayout having already attached the refresh
 * listener in initView.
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.ScoreBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.common.CommonWebActivity;
import com.zaldelia.coursepatriarch.ui.adapter.ScoreAdapter;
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
 * 积分记录
 */

public class ScoreRecordActivity extends BaseActivity {

    @BindView(R.id.score_record_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.score_record_recycer_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_score_record_empty_view)
    FrameLayout emptyView;
    @BindView(R.id.activity_score_record_total_score_text)
    AppCompatTextView totalScoreText;

    /**
     * Taken from the bundle key "totalScore" and shown as-is. It defaults to 0 and is not changed
     * by the list requests.
     */
    private int totalScore;
    private HuRequest huRequest;
    private ScoreAdapter scoreAdapter;
    /**
     * The same list instance is given to the adapter, so rows are cleared and appended in place.
     */
    private List<ScoreBean.DataBean> scoreBeans = new ArrayList<>();
    /**
     * The 1-based page to request. Load more raises it before the request, and handlePageValue
     * lowers it again if that request fails.
     */
    private int page = 1;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_score_record_layout);
    }

    @Override
    public void initView() {
        huRequest = new HuRequest();
        requestFulScreen(false, true, true);
        totalScore = getBundleValueInt("totalScore", 0);
        totalScoreText.setText("" + totalScore);
        // The layout has its own back button (score_record_back_btn), so the shared toolbar is
        // hidden.
        mCustomToolbar.setVisibility(View.GONE);
        initRefreshLayout();
        initRegionRecyclerView();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestDatas(page, LOAD_WAY_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // From page 2, a load-more asks for page 3. The counter stays at 3 even when that
                // page comes back empty.
                page += 1;
                requestDatas(page, LOAD_WAY_LOADMORE);
            }
        });
    }

    private void initRegionRecyclerView() {
        scoreAdapter = new ScoreAdapter(this, scoreBeans);
        scoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(scoreAdapter);
    }

    @Override
    public void initData() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @OnClick({R.id.score_record_back_btn, R.id.score_record_score_rule_btn})
    public void handleClickEvnet(View view) {
        switch (view.getId()) {
            case R.id.score_record_back_btn:
                finish();
                break;
            case R.id.score_record_score_rule_btn:
                Bundle bundle = new Bundle();
                // Opens the shared web screen with WEB_PAGE_TYPE set to 7.
                bundle.putInt("WEB_PAGE_TYPE", 7);
                showActivity(CommonWebActivity.class, bundle);
                break;
        }
    }

    /**
     * The page parameter hides the field; the callback receives loadWay so handleResult can tell
     * refresh from load more.
     */
    private void requestDatas(int page, int loadWay) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("type", "1");
        params.put("current", page);
        // Asks for 20 records per page of type "1".
        params.put("size", 20);
        huRequest.getUserIntegralRecordApiList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                handleResult(s, loadWay);
            }
        });

    }

    private void handleResult(String s, int loadWay) {
        // An empty or unparsable body rolls the page back and stops the indicators. It returns
        // before the empty view is updated.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
            handlePageValue(loadWay);
            closeRefreshOrLoad();
            return;
        }
        ScoreBean scoreBean = JSON.parseObject(s, ScoreBean.class);
        if (scoreBean == null) {
            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
            handlePageValue(loadWay);
            closeRefreshOrLoad();
            return;
        }
        if (scoreBean.getCode() == 200) {
            // Old rows are cleared only once a refresh has a 200 response, so a failed refresh
            // keeps the previous list on screen.
            if (loadWay == LOAD_WAY_REFRESH) {
                if (scoreBeans != null && scoreBeans.size() > 0) {
                    scoreBeans.clear();
                    scoreAdapter.notifyDataSetChanged();
                }
            }
            ScoreBean.SubDataBean scoreSubBean = scoreBean.getData();
            if (scoreSubBean != null && scoreSubBean.getList() != null && scoreSubBean.getList().size() > 0) {
                List<ScoreBean.DataBean> tempScoreBeans = scoreSubBean.getList();
                scoreBeans.addAll(tempScoreBeans);
                // Passes the same list back to the adapter after appending the new rows.
                scoreAdapter.setNewData(scoreBeans);
            }
        } else {
            // A non-200 code shows the server's message and rolls the page back. It then falls
            // through to close the indicators and update the empty view.
            ToastUtils.longToast(scoreBean.getMessage());
            handlePageValue(loadWay);
        }
        closeRefreshOrLoad();
        showOrHideEmptyView(scoreBeans, emptyView);
    }

    /**
     * 显示或隐藏空页面
     */
    private void showOrHideEmptyView(List<ScoreBean.DataBean> list, View emptyView) {
        // A null or empty list shows the empty view.
        if (list != null && list.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void closeRefreshOrLoad() {
        // Both indicators are finished, since refresh and load more share this path.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * A failed refresh resets to 1, and a failed load-more steps back one, so a failure on page 3
     * returns the counter to 2.
     */
    private void handlePageValue(int loadWay) {
        if (loadWay == LOAD_WAY_REFRESH) {
            page = 1;
        } else {
            page -= 1;
        }
    }
}
