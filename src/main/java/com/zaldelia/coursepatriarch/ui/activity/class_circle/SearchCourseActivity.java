/*
 * Runs a course search screen that shows stored search history until a keyword is submitted, then
 * swaps to a paged result list loaded from one of three server calls chosen by pageType. Typing
 * only toggles which panels are visible; submitting from the search button or a history item moves
 * the keyword to the front of the stored history, resets page to 1 and requests the first page.
 * Pull-to-refresh and load-more reuse requestDatas with the shared page counter. handleResult
 * replaces or extends searchResultList and rolls page back when a request fails. Tapping a result
 * hands it to CourseExpireModule.
 */
package com.zaldelia.coursepatriarch.ui.activity.class_circle;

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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.application.MyApplication;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.common.view.CustomEditText;
import com.zaldelia.coursepatriarch.module.CourseExpireModule;
import com.zaldelia.coursepatriarch.ui.adapter.MyStudyListAdapter;
import com.zaldelia.coursepatriarch.ui.adapter.SearchListItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchCourseActivity extends BaseActivity{
    @BindView(R.id.activity_search_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_search_recycer_view)
    RecyclerView searchResultRecycerView;
    @BindView(R.id.common_empty_view)
    FrameLayout emptyView;
    @BindView(R.id.activity_search_history_layout)
    LinearLayout searcHistoryLayout;
    @BindView(R.id.activity_search_main_content_layout)
    LinearLayout mainContentLayout;
    @BindView(R.id.activity_search_edit)
    CustomEditText searchEdit;
    @BindView(R.id.activity_search_close_btn)
    ImageView closeBtn;
    @BindView(R.id.activity_search_history_recycer_view)
    RecyclerView searchHistoryRecycerView;
    @BindView(R.id.activity_search_root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.activity_search_bar_line_layout)
    LinearLayout batLineLayout;

    private SearchListItemAdapter adapter;
    /**
     * Replaced by a fresh list from preferences on every reload, so each reload passes the new
     * reference to the adapter through setNewData.
     */
    private List<String> searchHistory = new ArrayList<>();
    /**
     * The same instance is given to searchResultAdapter, so results are cleared and appended in
     * place rather than reassigned.
     */
    private List<MyStudyBean.DataBean> searchResultList = new ArrayList<>();

    private MyStudyListAdapter searchResultAdapter;
    /**
     * One-based page number sent as "current". Load-more increments it before the request, and
     * handlePageValue undoes that on failure.
     */
    private int page = 1;
    private HuRequest huRequest;
    private CourseExpireModule courseExpireModule;
    private String mechanismId;
    /**
     * Selects the request: 3 calls getPatriarchCourseList, 1 calls getFreeCourseList, 2 calls
     * getHistoryCourseList, and any other value sends nothing.
     */
    private int pageType;

    @Override
    public void setContentView(Bundle savedInstanceState) {
            setContentView(R.layout.activity_search_layout);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        mechanismId = getBundleValueString("mechanismId");
        pageType = getBundleValueInt("pageType",3);
        mCustomToolbar.setVisibility(View.GONE);
        adaptiveTopRelativeLayout(this, rootLayout);

        huRequest = new HuRequest();
        courseExpireModule = new CourseExpireModule(this,preferenceUtils);

        // initRecyclerView must create the history adapter before any text change reaches
        // initEdit's watcher, which calls adapter.setNewData.
        initRecyclerView();
        initEdit();
        initRefreshLayout();
        initRegionRecyclerView();
    }

    /**
     * 适配控件事件布局
     * @param context
     * @param linearLayout
     */
    @Override
    public void adaptiveTopRelativeLayout(Context context, View linearLayout) {
        // Only phone type 1 gets the extra 24dp top padding; other types keep the layout's own
        // padding.
        if(MyApplication.getMyApplicationInstance().getPhoneType() == 1) {
            linearLayout.setPadding(0, CommonUtil.dip2px(context, 24), 0, 0);
        }
    }

    private void initRecyclerView() {
        searchHistory = preferenceUtils.getSearchHistory();
        adapter = new SearchListItemAdapter(this,searchHistory);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards the direct index below against an empty or missing history list.
                if (searchHistory == null || searchHistory.size() <= 0) {
                    return;
                }
                String keyword = searchHistory.get(position);

                if (TextUtils.isEmpty(keyword)) {
                    return;
                }

                // The text must be in the edit box before startSearch, because requestDatas reads
                // the title from searchEdit rather than from the keyword argument.
                searchEdit.setText("");
                searchEdit.setText(keyword);
                // Clears old rows so they don't stay on screen while the new first page loads.
                if (searchResultList != null && searchResultList.size() > 0) {
                    searchResultList.clear();
                }
                startSearch(keyword);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchHistoryRecycerView.setLayoutManager(manager);
        searchHistoryRecycerView.setAdapter(adapter);
    }

    private void initEdit() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the box is empty, only history is shown and it is reloaded from
                // preferences. When the box has text, history stays visible and results stay
                // hidden until a search is actually submitted.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    closeBtn.setVisibility(View.GONE);
                    searcHistoryLayout.setVisibility(View.VISIBLE);
                    mainContentLayout.setVisibility(View.GONE);
                    batLineLayout.setVisibility(View.GONE);
                    searchHistory = preferenceUtils.getSearchHistory();
                    adapter.setNewData(searchHistory);
                } else {
                    closeBtn.setVisibility(View.VISIBLE);
                    batLineLayout.setVisibility(View.VISIBLE);
                    searcHistoryLayout.setVisibility(View.VISIBLE);
                    mainContentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新列表第一页数据
                page = 1;
                requestDatas(page,LOAD_WAY_REFRESH,pageType);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, page 3 becomes 4 here, and if the response fails handlePageValue
                // takes it back to 3.
                page++;
                requestDatas(page,LOAD_WAY_LOADMORE,pageType);
            }
        });
    }

    private void initRegionRecyclerView() {
        searchResultAdapter = new MyStudyListAdapter(this, searchResultList, true);
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (searchResultList == null || searchResultList.size() <= 0) {
                    return;
                }

                MyStudyBean.DataBean dataBean = searchResultList.get(position);

                if (dataBean == null) {
                    return;
                }

                courseExpireModule.isExpire(dataBean, false);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        searchResultRecycerView.setLayoutManager(manager);
        searchResultRecycerView.setAdapter(searchResultAdapter);
    }

    @OnClick({R.id.activity_search_delete_all_btn, R.id.activity_search_close_btn, R.id.activity_search_btn, R.id.activity_search_back_btn})
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            // 清空输入内容
            case R.id.activity_search_close_btn:
                // Keeps the cleared keyword as the hint. Setting empty text then triggers the
                // watcher's empty branch, which shows history again.
                String keyword = searchEdit.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    searchEdit.setHint(keyword);
                }
                searchEdit.setText("");
                break;
            // 删除搜索历史
            case R.id.activity_search_delete_all_btn:
                // deleteAllHistory only notifies the adapter, which still holds the old list.
                // notifyDataChange must follow to load the now-empty history, turning a null into
                // an empty list.
                deleteAllHistory();
                notifyDataChange();
                break;
            //返回上一页面
            case R.id.activity_search_back_btn:
                finish();
                break;
            // 搜索
            case R.id.activity_search_btn:
                String keyword1 = searchEdit.getText().toString();
                if (TextUtils.isEmpty(keyword1)) {
                    return;
                }

                if (searchResultList != null && searchResultList.size() > 0) {
                   searchResultList.clear();
                }

                startSearch(keyword1);
                break;
        }
    }

    /**
     * Updates history by moving the keyword to the front. For example, stored [a, b, c] with
     * keyword b becomes [a, c] in deleteHistoryByKeyword and then [b, a, c] here. If nothing is
     * stored, the list starts as [b].
     */
    public void startSearch(String keyword) {
        page = 1;
        // 隐藏软键盘
        CommonUtil.hideSoftKeyboard(this);

        List<String> initList;
        // 获取搜索历史，并更新内容
        List<String> searchs = preferenceUtils.getSearchHistory();
        if (searchs == null) {
            initList = new ArrayList<>();
        } else {
            initList = deleteHistoryByKeyword(keyword);
        }

        // deleteHistoryByKeyword returns null for an empty stored list or an empty keyword. In
        // that case the add is skipped and null is saved.
        if (initList != null){
            initList.add(0,keyword);
        }
        preferenceUtils.saveSearchHistory(initList);

        // Switches from the history panel to the result panel before the request, so the list and
        // the empty view show once results arrive.
        searcHistoryLayout.setVisibility(View.GONE);
        mainContentLayout.setVisibility(View.VISIBLE);
        batLineLayout.setVisibility(View.VISIBLE);

        requestDatas(page,LOAD_WAY_REFRESH,pageType);
    }

    /**
     * 根据输入的内容匹配相关的搜索历史并删除
     *
     * @param keyword 搜索内容
     */
    public List<String> deleteHistoryByKeyword(String keyword) {
        // Because startSearch removes the keyword before reinserting it, each keyword appears at
        // most once. List.remove(Object) drops only the first equal entry. The trimmed list is
        // saved immediately, and startSearch saves it again after inserting.
        List<String> searchHistoryList = preferenceUtils.getSearchHistory();
        if (searchHistoryList == null || searchHistoryList.size() <= 0 || TextUtils.isEmpty(keyword)) {
            return null;
        }


        if (searchHistoryList.contains(keyword)) {
            searchHistoryList.remove(keyword);
        }

        preferenceUtils.saveSearchHistory(searchHistoryList);

        preferenceUtils.getSearchHistory();

        return searchHistoryList;
    }

    /**
     * Does nothing before initRecyclerView has created the adapter.
     */
    public void notifyDataChange() {

        if (adapter == null) {
            return;
        }

        // 获取搜索历史，并更新内容
        searchHistory = preferenceUtils.getSearchHistory();
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        adapter.setNewData(searchHistory);
    }

    public void deleteAllHistory() {
        // 将搜索历史记录设置为null
        preferenceUtils.saveSearchHistory(null);
        // 通知删除内容
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies a set into a new list in iteration order; a null set gives null.
     */
    private List<String> setToList(Set<String> sets) {
        if (sets == null) {
            return null;
        }

        List<String> list = new ArrayList<>();

        Iterator<String> it = sets.iterator();
        while (it.hasNext()) {
            String value = it.next();
            list.add(value);
        }

        return list;
    }

    private void printSet(Set<String> sets) {
        Iterator<String> it = sets.iterator();
        while (it.hasNext()) {
            String value = it.next();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The title is read from the edit box at call time, so refresh and load-more use whatever is
     * currently typed. Missing user id, mechanism id or title are sent as empty strings, and 20
     * rows are requested per page.
     */
    private void requestDatas(int page,int loadWay,int pageType) {
        String userId = preferenceUtils.getUserId();
        String title = searchEdit.getText().toString();
        Map<String,Object> map = new HashMap<>();
        map.put("parentId",TextUtils.isEmpty(userId)?"":userId);
        map.put("mechanismId",TextUtils.isEmpty(mechanismId)?"":mechanismId);
        map.put("title",TextUtils.isEmpty(title)?"":title);
        map.put("current",page);
        map.put("size", 20);

        if (pageType == 3) {
            getPatriarchCourseList(map,loadWay);
        } else if (pageType == 1) {
            getFreeCourseList(map,loadWay);
        } else if (pageType == 2) {
            getHistoryCourseList(map,loadWay);
        }
    }

    private void getPatriarchCourseList(Map<String, Object> map,int loadWay) {
        // Only onNext is overridden here; the raw JSON string and the load way go straight to
        // handleResult. The other two request methods below follow the same pattern.
        huRequest.getPatriarchCourseList(map,new BaseObserver<String>(){
            @Override
            public void onNext(String s) {
                handleResult(s,loadWay);
            }
        });
    }

    private void getHistoryCourseList(Map<String, Object> map,int loadWay) {
        huRequest.getHistoryCourseList(map,new BaseObserver<String>(){
            @Override
            public void onNext(String s) {
                handleResult(s,loadWay);
            }
        });
    }

    private void getFreeCourseList(Map<String, Object> map,int loadWay) {
        huRequest.getFreeCourseList(map,new BaseObserver<String>(){
            @Override
            public void onNext(String s) {
                handleResult(s,loadWay);
            }
        });
    }

    /**
     * An empty response, a JSON parse that yields null, or a code other than 200 each shows a
     * toast and rolls back the page counter. Every path ends by stopping both spinners and
     * updating the empty view.
     */
    private void handleResult(String s,int loadWay) {
        if (TextUtils.isEmpty(s)) {
            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
            handlePageValue(loadWay);
            closeRefreshOrLoad();
            showOrHideEmptyView(searchResultList, emptyView);
            return;
        }
        MyStudyBean myStudyBean = JSON.parseObject(s, MyStudyBean.class);

        if (myStudyBean == null) {
            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
            handlePageValue(loadWay);
            closeRefreshOrLoad();
            showOrHideEmptyView(searchResultList, emptyView);
            return;
        }

        if (myStudyBean.getCode() == 200) {
            // Refresh replaces the list, while load-more appends. For example, a second page of 20
            // rows after a first page of 20 gives 40.
            if (loadWay == LOAD_WAY_REFRESH) {
                if (searchResultList != null && searchResultList.size() > 0) {
                    searchResultList.clear();
                }
            }

            searchResultList.addAll(myStudyBean.getData());
            searchResultAdapter.setNewData(searchResultList);
        } else {
            ToastUtils.longToast(myStudyBean.getMessage());
            handlePageValue(loadWay);
        }

        closeRefreshOrLoad();
        showOrHideEmptyView(searchResultList, emptyView);
    }

    /**
     * The empty view shows when the list is null or has no rows.
     */
    private void showOrHideEmptyView(List<MyStudyBean.DataBean> dataBeans, View emptyView) {
        if (dataBeans != null && dataBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both finish calls are made because the caller doesn't track which gesture is running.
     */
    private void closeRefreshOrLoad() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Refresh failures reset to page 1, and load-more failures undo the increment made in
     * onLoadMore.
     */
    private void handlePageValue(int loadWay){
        if (loadWay == LOAD_WAY_REFRESH) {
            page = 1;
        } else {
            page--;
        }
    }
}
