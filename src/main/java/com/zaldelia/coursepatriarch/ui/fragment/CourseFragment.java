/*
 * Shows a paged pull-to-refresh list of courses. pageType chooses the endpoint: 3 (the default)
 * uses the patriarch list, 1 the free list and 2 the history list. Refresh and load-more change
 * page and call requestDatas, and every endpoint's reply goes through handleResult. handleResult
 * parses it with fastjson, fills the shared dataBeans list on a 200 code and rolls page back on
 * failure. Tapping a row opens the course detail directly when pageType is 1, and otherwise passes
 * the row to CourseExpireModule.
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
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.module.CourseExpireModule;
import com.zaldelia.coursepatriarch.ui.activity.common.CourseDetailActivity;
import com.zaldelia.coursepatriarch.ui.adapter.MyStudyListAdapter;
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

public class CourseFragment extends BaseFragment {
    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_empty_view)
    FrameLayout emptyView;

    /**
     * Sent as "typeName" in every request; it comes from the "tabName" argument.
     */
    private String tabName;
    /**
     * Mechanism id from the arguments, used in requests. Opening the detail page reads the stored
     * current mechanism instead.
     */
    private String mechanismId;
    private HuRequest huRequest;
    private CourseExpireModule module;
    /**
     * 1-based page number for the next request. It is rolled back by handlePageValue when a
     * request fails.
     */
    private int page = 1;

    /**
     * Every loaded row across pages. The adapter is built on this same list.
     */
    private List<MyStudyBean.DataBean> dataBeans = new ArrayList<>();
    private MyStudyListAdapter myStudyListAdapter;
    /**
     * Defaults to 3 only until initView. There, Bundle.getInt returns 0 when the key is absent,
     * and with 0 requestDatas matches no branch and sends nothing.
     */
    private int pageType = 3;

    @Override
    public void setContentView(FrameLayout container, Bundle savedState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_refresh_list_layout, null);
        container.addView(rootView);
    }

    public static CourseFragment newInstance(String mechanismId, String tabName, int pageType) {
        CourseFragment fragment = new CourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabName", tabName);
        bundle.putString("mechanismId", mechanismId);
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mechanismId = bundle.getString("mechanismId");
            tabName = bundle.getString("tabName");
            pageType = bundle.getInt("pageType");
        }
        // The cast requires the hosting activity to be a BaseActivity, or this line throws
        // ClassCastException.
        module = new CourseExpireModule(((BaseActivity) getActivity()), preferenceUtils);
        huRequest = new HuRequest();

        initRefreshLayout();

        initRegionRecyclerView();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshly) {
                page = 1;
                // Every request passes pageType, so each page of one fragment comes from the same
                // endpoint.
                requestDatas(page, LOAD_WAY_REFRESH, pageType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before sending. For example, page 2 becomes 3, and if page 3 fails,
                // handlePageValue returns it to 2.
                page++;
                requestDatas(page, LOAD_WAY_LOADMORE, pageType);
            }
        });
    }

    private void initRegionRecyclerView() {
        myStudyListAdapter = new MyStudyListAdapter(getActivity(), dataBeans, true);
        myStudyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataBeans directly, so an empty list returns before get() can
                // be called.
                if (dataBeans == null || dataBeans.size() <= 0) {
                    return;
                }
                MyStudyBean.DataBean dataBean = dataBeans.get(position);
                if (dataBean == null) {
                    return;
                }
                // For pageType 2 or 3 the row goes to CourseExpireModule with false. Only pageType
                // 1 builds the detail Bundle here.
                if (pageType != 1) {
                    module.isExpire(dataBean, false);
                } else {
                    Bundle bundle = new Bundle();
                    // These two keys are set only on this path; toCourseDetailPage adds isAudio,
                    // courseId and mechanismId.
                    bundle.putBoolean("isCourseForeshow", false);
                    bundle.putInt("courseType", 1);
                    toCourseDetailPage(dataBean, bundle);
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(myStudyListAdapter);
    }

    private void toCourseDetailPage(MyStudyBean.DataBean dataBean, Bundle bundle) {
        // Only lectureWay 1 counts as audio; any other value is sent as not audio.
        if (dataBean.getLectureWay() == 1) {
            //单品音频课程
            bundle.putBoolean("isAudio", true);
        } else {
            //单品图文课程
            bundle.putBoolean("isAudio", false);
        }
        bundle.putString("courseId", dataBean.getCourseId() + "");
        // This local variable hides the mechanismId field, so the detail page gets the stored
        // current mechanism, not the one passed in the arguments.
        String mechanismId = preferenceUtils.getCurrentMechanismId();
        bundle.putString("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
        showActivity(CourseDetailActivity.class, bundle);
    }

    private void changeTimeLabelShowState(List<MyStudyBean.DataBean> bookmarkBean) {
        if (bookmarkBean == null || bookmarkBean.size() <= 0) {
            return;
        }
        for (int i = 0; i < bookmarkBean.size(); i++) {
            MyStudyBean.DataBean threeBean = bookmarkBean.get(i);
            if (threeBean == null) {
                continue;
            }
            if (i == 0) {
                threeBean.setShowLabel(true);
            } else {
                MyStudyBean.DataBean twoBean = bookmarkBean.get(i - 1);
                if (twoBean == null) {
                    continue;
                }
                if (threeBean.getLabel().equals(twoBean.getLabel())) {
                    threeBean.setShowLabel(false);
                } else {
                    threeBean.setShowLabel(true);
                }
            }
        }
    }

    /**
     * parentId carries the stored user id, and a missing user id or mechanism id is sent as an
     * empty string. typeName is sent as it is, which may be null, and size is fixed at 20.
     */
    private void requestDatas(int page, int loadWay, int pageType) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("parentId", TextUtils.isEmpty(userId) ? "" : userId);
        parMap.put("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);
        parMap.put("typeName", tabName);
        parMap.put("current", page);
        parMap.put("size", 20);
        if (pageType == 3) {
            getPatriarchCourseList(parMap, loadWay);
        } else if (pageType == 1) {
            getFreeCourseList(parMap, loadWay);
        } else if (pageType == 2) {
            getHistoryCourseList(parMap, loadWay);
        }
    }

    /**
     * The three request wrappers differ only in which endpoint they call. Each captures loadWay so
     * handleResult knows whether to clear the list or how to roll back page.
     */
    private void getPatriarchCourseList(Map<String, Object> parMap, int loadWay) {
        huRequest.getPatriarchCourseList(parMap, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                handleResult(response, loadWay);
            }
        });
    }

    private void getHistoryCourseList(Map<String, Object> parMap, int loadWay) {
        huRequest.getHistoryCourseList(parMap, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                handleResult(response, loadWay);
            }
        });
    }

    private void getFreeCourseList(Map<String, Object> parMap, int loadWay) {
        huRequest.getFreeCourseList(parMap, new BaseObserver<String>() {
            @Override
            public void onNext(String response) {
                handleResult(response, loadWay);
            }
        });
    }

    /**
     * Unlike the two early returns in CourseCommentFragment, every path here also updates the
     * empty view, so a failed first load still shows it.
     */
    private void handleResult(String response, int loadWay) {
        if (TextUtils.isEmpty(response)) {
            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
            handlePageValue(loadWay);
            closeRefreshOrLoad();
            showOrHideEmptyView(dataBeans, emptyView);
            return;
        }
        MyStudyBean studyBean = JSON.parseObject(response, MyStudyBean.class);
        if (studyBean == null) {
            ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
            handlePageValue(loadWay);
            closeRefreshOrLoad();
            showOrHideEmptyView(dataBeans, emptyView);
            return;
        }
        if (studyBean.getCode() == 200) {
            // Rows are cleared only once a successful refresh arrives, so a failed refresh keeps
            // the old rows on screen.
            if (loadWay == LOAD_WAY_REFRESH) {
                if (dataBeans != null && dataBeans.size() > 0) {
                    dataBeans.clear();
                }
            }
            // Appends the whole data list from the reply, then passes the accumulated list back to
            // the adapter.
            dataBeans.addAll(studyBean.getData());
            myStudyListAdapter.setNewData(dataBeans);
        } else {
            // A non-200 code shows the server's message and undoes the page change.
            ToastUtils.longToast(studyBean.getMessage());
            handlePageValue(loadWay);
        }
        // This is reached for both 200 and other codes. The two early returns above do the same
        // before returning.
        closeRefreshOrLoad();
        showOrHideEmptyView(dataBeans, emptyView);
    }

    /**
     * The empty view is shown for a null or empty list and hidden otherwise. A null view is
     * ignored.
     */
    private void showOrHideEmptyView(List<MyStudyBean.DataBean> list, View emptyView) {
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
        // Both indicators are finished whether a refresh or a load-more started the request.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * A failed refresh returns to page 1. A failed load-more steps back one page.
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
        // autoRefresh fires the refresh listener, which requests page 1 from the endpoint chosen
        // by pageType.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View view) {

    }
}
