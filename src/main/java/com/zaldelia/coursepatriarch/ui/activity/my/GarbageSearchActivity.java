/*
 * Screen for looking up garbage items by name. It shows the user's search history from the server,
 * runs a search for a typed or tapped keyword, and lists the results, each of which opens
 * GarbageInfoActivity. A text watcher on the search box switches between the history panel and the
 * result panel, and reloads history whenever the box becomes empty. searchHistory and
 * searchResultList are the same list objects handed to the two adapters, so clearing or filling
 * them changes what the lists show. Server calls go through HuRequest with callbacks that parse
 * JSON and treat code 200 as success, showing the returned message otherwise.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.GarbageHistoryBean;
import com.zaldelia.coursepatriarch.beans.GetGarbageBean;
import com.zaldelia.coursepatriarch.beans.IsOkBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.module.CourseExpireModule;
import com.zaldelia.coursepatriarch.ui.adapter.GarbageHistoryAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.GarbageSearchAdapter;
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
 * 垃圾搜索分类界面
 */
public class GarbageSearchActivity extends BaseActivity {

    @BindView(R.id.activity_search_recycer_view)//查询recyclerview
    RecyclerView searchResultRecycerView;
    @BindView(R.id.activity_search_main_content_layout)
    LinearLayout mainContentLayout;
    @BindView(R.id.activity_search_root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.activity_search_close_btn)
    ImageView closeBtn;
    @BindView(R.id.activity_search_history_layout)
    LinearLayout searcHistoryLayout;
    @BindView(R.id.common_empty_view)
    FrameLayout emptyView;
    @BindView(R.id.activity_search_edit)
    CustomEditText searchEdit;
    @BindView(R.id.activity_search_history_recycer_view)
    RecyclerView searchHistoryRecycerView;
    @BindView(R.id.activity_search_bar_line_layout)
    LinearLayout batLineLayout;
    @BindView(R.id.activity_search_refresh_layout)
    SmartRefreshLayout refreshLayout;
    private String userId, mechanismId;//用户ID,单位ID
    private GarbageSearchAdapter searchResultAdapter;
    /**
     * Shared with the history adapter created in initRecyclerView. getHistory refills it in place
     * rather than replacing it.
     */
    private List<String> searchHistory = new ArrayList<>();
    /**
     * Shared with the result adapter. startSearch only appends to it, so callers clear it before
     * each new search.
     */
    private List<GetGarbageBean.DataBean.ListBean> searchResultList = new ArrayList<>();
    private GarbageHistoryAdapter adapter;
    private int pageType;
    private HuRequest huRequest;
    private CourseExpireModule courseExpireModule;
    /**
     * Raw history entries from the last getHistory response, kept so a keyword can be mapped back
     * to its server id when deleting. Stays null until the first response arrives.
     */
    private List<GarbageHistoryBean.DataBean.ListBean> historyList;
    /**
     * Result page number: reset to 1 on refresh and on each new search, raised by one on
     * load-more.
     */
    private int page = 1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_garbage_search);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        mCustomToolbar.setVisibility(View.GONE);
        //根据手机类型自适应
        adaptiveTopRelativeLayout(this, rootLayout);
        // Created before the init helpers so the history and search calls have a request object.
        // Both adapters are built here too, before initData's getHistory callback calls
        // setNewData.
        huRequest = new HuRequest();
        initRecyclerView();
        initEdit();
        initRefreshLayout();
        initRegionRecyclerView();
    }

    @Override
    public void adaptiveTopRelativeLayout(Context context, View layout) {
        // Only phone type 1 gets a 24dp top inset. Other types keep the layout's own padding.
        if (MyApplication.getMyApplicationInstance().getPhoneType() == 1) {
            layout.setPadding(0, CommonUtil.dip2px(context, 24.0F), 0, 0);
        }
    }

    @Override
    public void initData() {
        // userId must be read before getHistory, because every request sends it.
        userId = preferenceUtils.getUserId();
        getHistory();
    }

    private void getHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        huRequest.getGarbageHistory(params, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                GarbageHistoryBean garbageHistoryBean = JSON.parseObject(data, GarbageHistoryBean.class);
                if (garbageHistoryBean != null) {
                    if (garbageHistoryBean.getCode() == 200) {
                        // Cleared in place so the adapter keeps pointing at the same list.
                        if (searchHistory != null && searchHistory.size() > 0) {
                            searchHistory.clear();
                        }
                        historyList = garbageHistoryBean.getData().getList();
                        // Only the search names go to the adapter. The ids stay in historyList for
                        // deletion.
                        for (int i = 0; i < historyList.size(); i++) {
                            searchHistory.add(historyList.get(i).getSearchName());
                        }
                        adapter.setNewData(searchHistory);
                    } else {
                        ToastUtils.longToast(garbageHistoryBean.getMessage());
                    }
                } else {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        adapter = new GarbageHistoryAdapter(this, searchHistory);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (searchHistory != null && searchHistory.size() > 0) {
                    // position indexes searchHistory directly. This matches the adapter because
                    // both share one list.
                    String keyword = searchHistory.get(position);
                    if (TextUtils.isEmpty(keyword)) {
                        //判断搜索关键字是否为空
                        return;
                    }
                    //EditText的显示内容设置为空
                    searchEdit.setText("");
                    //EditText的显示内容设置为keyword
                    searchEdit.setText(keyword);
                    // Both setText calls above fire the text watcher: the empty one reloads
                    // history and the keyword one hides the result panel. startSearch runs last,
                    // so its own visibility changes win.
                    if (searchResultList != null && searchResultList.size() > 0) {
                        searchResultList.clear();
                    }
                    //开始搜索
                    startSearch(keyword);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchHistoryRecycerView.setLayoutManager(manager);
        searchHistoryRecycerView.setAdapter(adapter);
    }

    //为EditText添加监听
    private void initEdit() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty box: hide the clear button, show history, hide results and fetch history
                // again. Editing never shows results; only startSearch does.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    //不可清除
                    closeBtn.setVisibility(View.GONE);
                    searcHistoryLayout.setVisibility(View.VISIBLE);
                    mainContentLayout.setVisibility(View.GONE);
                    getHistory();
                } else {
                    //可清除
                    //显示清除按钮
                    closeBtn.setVisibility(View.VISIBLE);
                    // Non-empty text still keeps history visible and results hidden until a search
                    // is started.
                    searcHistoryLayout.setVisibility(View.VISIBLE);
                    mainContentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRefreshLayout() {
        //设置下拉刷新时展示的header
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置上拉加载更多时展示的footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新事件监听,refreshLayout为SmartRefreshLayout对象
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新事件
                page = 1;
                //刷新后及时关闭刷新
                closeRefreshOrLoad();
                //显示或隐藏空布局
                showOrHideEmptyView(searchResultList, emptyView);
            }
        });
        //上拉加载事件监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载事件
                page += 1;
                //刷新后及时关闭加载
                closeRefreshOrLoad();
                //显示或隐藏空布局
                showOrHideEmptyView(searchResultList, emptyView);
            }
        });
    }

    private void initRegionRecyclerView() {
        searchResultAdapter = new GarbageSearchAdapter(this, searchResultList);
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the item's type id, name and type under these keys, so
                // GarbageInfoActivity must read the same keys.
                bundle.putInt("categoryType",searchResultList.get(position).getTypeId());
                bundle.putString("name",searchResultList.get(position).getName());
                bundle.putString("type",searchResultList.get(position).getType());
                showActivity(GarbageInfoActivity.class,bundle);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchResultRecycerView.setLayoutManager(manager);
        searchResultRecycerView.setAdapter(searchResultAdapter);
    }

    @OnClick({R.id.activity_search_back_btn, R.id.activity_search_btn, R.id.activity_search_close_btn, R.id.activity_search_delete_all_btn})
    public void handleClickEvent(View v) {
        switch (v.getId()) {
            case R.id.activity_search_back_btn://返回箭头
                finish();
                break;
            case R.id.activity_search_btn:
                // An empty keyword is ignored, so no request or panel change happens.
                String keyword = searchEdit.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    //判断搜索关键字是否为空
                    return;
                }
                if (searchResultList != null && searchResultList.size() > 0) {//每次搜索前先清空搜索结果
                    searchResultList.clear();
                }
                //开始搜索
                startSearch(keyword);
                break;
            case R.id.activity_search_close_btn:
                // The current text becomes the hint so it stays visible as a prompt. The
                // setText("") below then fires the watcher, which shows and reloads history.
                String key = searchEdit.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    searchEdit.setHint(key);
                }
                //设置清空文本
                searchEdit.setText("");
                break;
            case R.id.activity_search_delete_all_btn:
                // Clears history on both the server and the screen.
                deleteAllHistory();
                break;
            default:
                break;
        }
    }

    /**
     * 开始搜索
     *
     * @param keyword 搜索关键字
     */
    public void startSearch(String keyword) {
        // Resets paging for a new search. Results are appended to searchResultList, so the caller
        // must have cleared it first.
        page = 1;
        //隐藏键盘
        CommonUtil.hideSoftKeyboard(this);
        //隐藏历史搜索列表，显示结果列表
        searcHistoryLayout.setVisibility(View.GONE);
        mainContentLayout.setVisibility(View.VISIBLE);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("name", keyword);
        // The response arrives asynchronously. Meanwhile the result panel shows the cleared list,
        // and the refresh animation is closed right after the request is sent, not in this
        // callback.
        huRequest.getGarbage(params, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                GetGarbageBean getGarbageBean = JSON.parseObject(data, GetGarbageBean.class);
                if (getGarbageBean != null) {
                    if (getGarbageBean.getCode() == 200) {
                        List<GetGarbageBean.DataBean.ListBean> dataList = getGarbageBean.getData().getList();
                        // Appends rather than replaces. With a cleared list, 5 returned items give
                        // 5 rows, and the empty view shows only when 0 come back.
                        searchResultList.addAll(dataList);
                        searchResultAdapter.setNewData(searchResultList);
                        showOrHideEmptyView(searchResultList, emptyView);
                    } else {
                        ToastUtils.longToast(getGarbageBean.getMessage());
                    }
                } else {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                }
            }
        });
        //刷新后及时关闭刷新
        closeRefreshOrLoad();
    }

    /**
     * 删除关键字搜索历史（单条）
     *
     * @param keyword 要删除的搜索关键字
     * @return 删除后的历史记录列表
     */
    public List<String> deleteHistoryByKeyword(String keyword) {
        // Returns null, not the list, when there is no history or the keyword is empty.
        if (searchHistory == null || searchHistory.size() <= 0 || TextUtils.isEmpty(keyword)) {
            return null;
        }
        if (searchHistory.contains(keyword)) {
            searchHistory.remove(keyword);
        }
        // Stays "0" when no entry matches. If names repeat, the id of the last match is used.
        String id = "0";
        for (int i = 0; i < historyList.size(); i++) {
            if (keyword.equals(historyList.get(i).getSearchName())) {
                id = String.valueOf(historyList.get(i).getId());
            }
        }
        //刷新历史记录
        adapter.notifyDataSetChanged();
        deleteHistory(id);
        return searchHistory;
    }

    //删除所有搜索历史
    public void deleteAllHistory() {
        // Sends id "0" for the whole history. The local list is cleared right away without waiting
        // for the response.
        deleteHistory("0");
        //删除所有
        searchHistory.clear();
        //刷新历史记录
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void showOrHideEmptyView(List<GetGarbageBean.DataBean.ListBean> list, View emptyView) {
        // A null or empty list shows the empty view, and any item hides it.
        if (null == list || list.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭刷新或加载更多动画
     */
    private void closeRefreshOrLoad() {
        if (null != refreshLayout) {
            // Both finish calls are made because either the header or the footer animation may be
            // running.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * A refresh resets page to 1. Any other load way steps page back by one, so 3 becomes 2.
     */
    private void handlePageValue(int loadWay) {
        if (loadWay == LOAD_WAY_REFRESH) {
            page = 1;
        } else {
            page -= 1;
        }
    }

    /**
     * Sends userId and the id. On code 200 it shows a success toast and calls getHistory, which
     * rebuilds searchHistory from the server's list.
     */
    private void deleteHistory(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("id", id);
        huRequest.deleteGarbageHistory(params, new BaseObserver<String>() {
            @Override
            public void onNext(String data) {
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                    return;
                }
                IsOkBean isOkBean = JSON.parseObject(data, IsOkBean.class);
                if (isOkBean != null) {
                    if (isOkBean.getCode() == 200) {
                        ToastUtils.longToast(getResources().getString(R.string.delete_success));
                        getHistory();
                    } else {
                        ToastUtils.longToast(isOkBean.getMessage());
                    }
                } else {
                    ToastUtils.longToast(resources.getString(R.string.get_data_fail));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

}
