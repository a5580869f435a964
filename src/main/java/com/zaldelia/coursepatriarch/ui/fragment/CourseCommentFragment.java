/*
 * Shows the comments fetched for the stored user id as a paged pull-to-refresh list. A refresh
 * sets page to 1 and a load-more raises it, and both call getMyCommentApiList, which requests 20
 * items of type "1". Every page goes into the single dataBeans list that the adapter also holds.
 * On a 200 code, a refresh empties that list before appending. Any failure rolls page back through
 * handlePageValue. initData starts the first load with autoRefresh, and tapping a row opens
 * CourseDetailActivity for that row's course.
 */
package com.zaldelia.coursepatriarch.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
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
import com.zaldelia.coursepatriarch.beans.CourseCommentBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyCommentActivity;
import com.zaldelia.coursepatriarch.ui.adapter.MyCourseCommentAdapter;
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

public class CourseCommentFragment extends BaseFragment {
    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_empty_view)
    FrameLayout emptyView;
    @BindView(R.id.empty_view_no_data_text)
    AppCompatTextView noDataText;


    /**
     * Read from the "objectId" argument in initView; newInstance is what stores it there.
     */
    private String objectId;

    private HuRequest huRequest;
    /**
     * 1-based page number for the next request. Listeners change it before sending, and
     * handlePageValue undoes the change when a request fails.
     */
    private int page = 1;
    private MyCourseCommentAdapter adapter;
    /**
     * Holds every row loaded so far across pages. The adapter is built on this same list, so
     * clearing or appending here changes what the adapter shows.
     */
    private List<CourseCommentBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    public void setContentView(FrameLayout container, Bundle savedState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_refresh_list_layout, null);
        container.addView(rootView);
    }

    /**
     * Passes the id through the argument Bundle so the value is still there when the system
     * recreates the fragment.
     */
    public static CourseCommentFragment newInstance(String objectId) {
        CourseCommentFragment fragment = new CourseCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("objectId", objectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        huRequest = HuRequest.getInstance();
        Bundle bundle = getArguments();
        if (bundle != null) {
            objectId = bundle.getString("objectId");
        }
        // Compares simple class names, so the text changes only when the hosting activity's class
        // is named MyCommentActivity. Otherwise the layout's default empty text stays.
        if(getActivity().getClass().getSimpleName().equals(MyCommentActivity.class.getSimpleName())){
            noDataText.setText(getResources().getString(R.string.my_comment_no_data_hit));
        }
        initRefreshLayout();
        initRegionRecyclerView();
    }

    private void initRefreshLayout() {
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshly) {
                // A refresh always starts again from the first page, whatever page load-more had
                // reached.
                page = 1;
                getMyCommentApiList(page, LOAD_WAY_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. For example, if page is 2 it
                // becomes 3, and if loading page 3 fails, handlePageValue sets it back to 2 so the
                // next load-more asks for page 3 again.
                page++;
                getMyCommentApiList(page, LOAD_WAY_LOADMORE);
            }
        });
    }

    private void initRegionRecyclerView() {
        adapter = new MyCourseCommentAdapter(getContext(), dataBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataBeans directly, so an empty list returns before get() can
                // be called.
                if (dataBeans == null || dataBeans.size() <= 0) {
                    return;
                }
                CourseCommentBean.DataBean dataBean = dataBeans.get(position);
                if (dataBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("courseId", dataBean.getParenId()+ "");
                String mechanismId = preferenceUtils.getCurrentMechanismId();
                // Sends an empty string when no mechanism is stored, so the key is always present
                // in the Bundle.
                bundle.putString("mechanismId",TextUtils.isEmpty(mechanismId)?"":mechanismId);
                bundle.putInt("courseType",dataBean.getCourseType());
                showActivity(CourseDetailActivity.class,bundle);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The page parameter hides the field of the same name. Only the field is changed later, by
     * handlePageValue on failure.
     */
    private void getMyCommentApiList(int page, int loadWay) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        parMap.put("current", page);
        parMap.put("size",20);
        parMap.put("type", "1");
        huRequest.getMyCommentApiList(parMap, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                // An empty body or one that fails to parse returns here. The spinner is stopped
                // first, but the empty-view update below is skipped.
                if (TextUtils.isEmpty(response)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    handlePageValue(loadWay);
                    closeRefreshOrLoad();
                    return;
                }
                CourseCommentBean myCommentBean = JSON.parseObject(response, CourseCommentBean.class);
                if (myCommentBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    handlePageValue(loadWay);
                    closeRefreshOrLoad();
                    return;
                }
                if (myCommentBean.getCode() == 200) {
                    if (loadWay == LOAD_WAY_REFRESH) {
                        // The list is cleared only after a successful refresh arrives, so if a
                        // refresh fails the earlier rows stay on screen.
                        if (dataBeans != null && dataBeans.size() > 0) {
                            dataBeans.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    CourseCommentBean.SubDataBean subDataBean = myCommentBean.getData();
                    if (subDataBean != null) {
                        List<CourseCommentBean.DataBean> list = subDataBean.getList();
                        if (list != null && list.size() > 0) {
                            dataBeans.addAll(list);
                            // Hands the adapter the same list object that holds every page loaded
                            // so far, not just the new page.
                            adapter.setNewData(dataBeans);
                        }
                    }
                } else {
                    // A non-200 code shows the server's message and rolls the page back, but keeps
                    // the rows already loaded.
                    ToastUtils.longToast(myCommentBean.getMessage());
                    handlePageValue(loadWay);
                }
                closeRefreshOrLoad();
                showOrHideEmptyView(dataBeans, emptyView);
            }
        });
    }

    /**
     * The empty view is shown for a null or empty list and hidden otherwise. A null view is
     * ignored.
     */
    private void showOrHideEmptyView(List<CourseCommentBean.DataBean> list, View emptyView) {
        if (emptyView == null) {
            return;
        }
        if (list != null && list.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭刷新view
     */
    private void closeRefreshOrLoad() {
        // Both indicators are finished whether the request came from a refresh or a load-more, so
        // one helper serves both paths.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * A failed refresh goes back to page 1. A failed load-more steps back one page to undo the
     * increment in the listener.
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
        // autoRefresh fires the refresh listener above, which loads page 1.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Click handling required by BaseFragment; this fragment takes no action.
     */
    @Override
    public void onClick(View view) {

    }
}
