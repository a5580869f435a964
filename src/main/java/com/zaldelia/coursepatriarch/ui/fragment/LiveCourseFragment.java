/*
 * Lists a parent's live courses in a pull-to-refresh list, fetched page by page through HuRequest.
 * initView registers with EventBus and wires the refresh header, load-more footer and adapter;
 * initData then calls autoRefresh, which makes the refresh listener request page 1. Each
 * successful response adds its live, not-started and history courses to courseDatas, marks where
 * the live state changes so the adapter can show group labels, and updates the empty view. The
 * page counter moves before each request and moves back when a response is empty, unreadable or
 * not code 200, and a REFRESH_LIVE_FRAGMENT event reloads from the first page.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.zaldelia.coursepatriarch.base.BaseEvent;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.LiveCourseListBean;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.live_course.LiveCourseDetailActivity;
import com.zaldelia.coursepatriarch.ui.adapter.LiveCourseAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCourseFragment extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.live_course_empty_view)
    FrameLayout emptyView;

    /**
     * Number of the last requested page, starting at 1; refresh resets it and load more advances
     * it before the request.
     */
    private int page = 1;

    private HuRequest huRequest;
    /**
     * The adapter is built with this same list; refreshes clear it and load-more pages append to
     * it.
     */
    private List<MyStudyBean.DataBean> courseDatas = new ArrayList<>();
    private LiveCourseAdapter adapter;

    /**
     * Puts libType and objectId into the arguments bundle of a new fragment.
     */
    public static LiveCourseFragment newInstance(int libType, String objectId) {
        LiveCourseFragment fragment = new LiveCourseFragment();
        Bundle args = new Bundle();
        args.putInt("libType", libType);
        args.putString("objectId", objectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setContentView(FrameLayout parentFrameLayout, Bundle savedInstanceState) {
        // Inflated without a parent and then added to parentFrameLayout, so the layout root's own
        // layout_ attributes are ignored and the frame's defaults apply.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_live_course_layout, null);
        parentFrameLayout.addView(inflate);
    }

    @Override
    public void initView(View inflate) {
        huRequest = new HuRequest();
        // Registered here and unregistered in onDestroy, so refresh events reach this fragment
        // between those two calls.
        EventBus.getDefault().register(this);
        initRefreshLayout();
        initLiveRecyclerView();
    }

    private void initRefreshLayout() {
        //下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //上拉加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1; the list is cleared only when that response
                // succeeds.
                page = 1;
                getParentLiveList(page, LOAD_WAY_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and handlePageValue takes it back on
                // failure, so 2 becomes 3 and returns to 2.
                page++;
                getParentLiveList(page, LOAD_WAY_LOADMORE);
            }
        });
    }

    /**
     * Sets showLabel on the first item and on every item whose live state differs from the one
     * before it, so each run of equal states gets one label: states 1,1,2,2,3 give labels at
     * positions 0, 2 and 4. Null items are skipped, and an item after a null entry keeps its old
     * flag.
     */
    private void changeLabelShowState(List<MyStudyBean.DataBean> liveList) {
        if (liveList == null || liveList.size() <= 0) {
            return;
        }
        for (int i = 0; i < liveList.size(); i++) {
            MyStudyBean.DataBean dataBean = liveList.get(i);
            if (dataBean != null) {
                if (i == 0) {
                    dataBean.setShowLabel(true);
                } else {
                    MyStudyBean.DataBean lastDataBean = liveList.get(i - 1);
                    if (lastDataBean != null) {
                        if (dataBean.getLiveState() == lastDataBean.getLiveState()) {
                            dataBean.setShowLabel(false);
                        } else {
                            dataBean.setShowLabel(true);
                        }
                    }
                }
            }
        }
    }

    private void initLiveRecyclerView() {
        adapter = new LiveCourseAdapter(this.getContext(), courseDatas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped position indexes courseDatas directly, the list the adapter shows.
                if (courseDatas == null || courseDatas.size() <= 0) {
                    return;
                }
                MyStudyBean.DataBean dataBean = courseDatas.get(i);
                if (dataBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail screen gets the record id as a string, isSpecial for any dataType
                // other than 1, chat type 3 and the chat room id under the userId key.
                bundle.putString("courseId", "" + dataBean.getRecordId());
                bundle.putBoolean("isSpecial", dataBean.getDataType() != 1);
                bundle.putInt("chatType", 3);
                bundle.putString("userId", dataBean.getChatRoomId());
                showActivity(LiveCourseDetailActivity.class, bundle);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void getParentLiveList(int page, int loadWay) {
        // A missing user id is sent as an empty parentId rather than left out.
        String userId = preferenceUtils.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", TextUtils.isEmpty(userId) ? "" : userId);
        // current is the page number, and size fixes 20 courses per page.
        map.put("current", page);
        map.put("size", 20);
        huRequest.getParentLiveList(
                map,
                new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // An empty body counts as a failure: the page is rolled back and the
                        // indicators stopped before returning, so the empty view is left as it
                        // was.
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                            handlePageValue(loadWay);
                            closeRefreshOrLoad();
                            return;
                        }
                        LiveCourseListBean courseListBean = JSON.parseObject(s, LiveCourseListBean.class);
                        // A null parse result is handled the same way as an empty body.
                        if (courseListBean == null) {
                            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                            handlePageValue(loadWay);
                            closeRefreshOrLoad();
                            return;
                        }
                        if (courseListBean.getCode() == 200) {
                            // Only a successful refresh clears the list, so a failed refresh keeps
                            // the old entries on screen.
                            if (loadWay == LOAD_WAY_REFRESH) {
                                if (courseDatas != null && courseDatas.size() > 0) {
                                    courseDatas.clear();
                                }
                            }
                            LiveCourseListBean.SubDataBean data = courseListBean.getData();
                            if (data != null) {
                                // Groups are appended in a fixed order: live, not started, then
                                // history.
                                List<MyStudyBean.DataBean> isLiveList = data.getIsLive();
                                if (isLiveList != null && isLiveList.size() > 0) {
                                    courseDatas.addAll(isLiveList);
                                }
                                List<MyStudyBean.DataBean> notStartList = data.getNotStart();
                                if (notStartList != null && notStartList.size() > 0) {
                                    courseDatas.addAll(notStartList);
                                }
                                List<MyStudyBean.DataBean> historyList = data.getHistory();
                                if (historyList != null && historyList.size() > 0) {
                                    courseDatas.addAll(historyList);
                                }
                                // Labels are recomputed over the whole accumulated list, so after
                                // load more the first appended item is compared with the last item
                                // of the earlier page.
                                changeLabelShowState(courseDatas);
                                adapter.setNewData(courseDatas);
                            }
                        } else {
                            // A non-200 code shows the server's message and rolls the page back.
                            ToastUtils.longToast(courseListBean.getMessage());
                            handlePageValue(loadWay);
                        }
                        // Reached for every parsed response, successful or not: stops both
                        // indicators and shows the empty view when the list has no items.
                        closeRefreshOrLoad();
                        showOrHideEmptyView(courseDatas, emptyView);
                    }
                }
        );
    }

    private void showOrHideEmptyView(List<MyStudyBean.DataBean> datas, View emptyView) {
        if (emptyView == null) {
            return;
        }
        if (datas != null && datas.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finishes both the footer and the header, so callers need not track which one started the
     * request.
     */
    private void closeRefreshOrLoad() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Undoes the page change made before a failed request: refresh returns to 1, load more steps
     * back by one.
     */
    private void handlePageValue(int loadWay) {
        if (loadWay == LOAD_WAY_REFRESH) {
            page = 1;
        } else {
            page--;
        }
    }

    @Override
    public void initData() {
        refreshList();
    }

    /**
     * autoRefresh shows the header and fires the refresh listener, which reloads from page 1.
     */
    private void refreshList() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        // Only code 20 with the name REFRESH_LIVE_FRAGMENT triggers a reload; other events are
        // ignored.
        if (event.getCode() == 20) {
            if (!TextUtils.isEmpty(event.getName())) {
                if (event.getName().equals("REFRESH_LIVE_FRAGMENT")) {
                    refreshList();
                }
            }
        }
    }
}
