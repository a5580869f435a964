/*
 * Shows a paged, pull-to-refresh list of dynamic-state reviews for the stored user, and lets the
 * user delete an entry or open the class dynamic page. initView wires up the refresh header,
 * footer and RecyclerView, and initData starts an automatic refresh whose listener requests page
 * 1; pulling up requests the next page. Each response goes through the callback in
 * getMyDynamicReviewList, which parses the JSON, replaces or extends the shared dataBeans list,
 * moves the page counter back on failure and then ends the refresh or load animation. A deletion
 * is confirmed by a timed dialog, and the row leaves the adapter only when that dialog's time runs
 * out.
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
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseFragment;
import com.zaldelia.coursepatriarch.beans.BaseBean;
import com.zaldelia.coursepatriarch.beans.DynamicStateBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.class_circle.ClassDynamicStateActivity;
import com.zaldelia.coursepatriarch.ui.activity.my.MyCommentActivity;
import com.zaldelia.coursepatriarch.ui.adapter.DynamicStateListAdapter;
import com.zaldelia.coursepatriarch.view.dialog.IvTvDialog;
import com.zaldelia.coursepatriarch.view.dialog.SimpleDialogFragment;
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

public class DynamicStateFragment extends BaseFragment {

    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_empty_view)
    FrameLayout emptyView;
    @BindView(R.id.empty_view_no_data_text)
    AppCompatTextView noDataText;

    /**
     * Request client set in initView; every network call in this fragment goes through it, so it
     * must be set before the first refresh fires.
     */
    private HuRequest huRequest;

    /**
     * Read from the arguments bundle in initView; stays null when no arguments were set.
     */
    private String objectId;
    /**
     * Number of the last requested page, starting at 1; a refresh resets it, a load-more raises it
     * before the request, and handlePageValue undoes that on failure.
     */
    private int page = 1;

    private DynamicStateListAdapter adapter;

    /**
     * Puts objectId in the arguments bundle so that it survives fragment re-creation and can be
     * read back in initView.
     */
    public static DynamicStateFragment newInstance(String objectId) {
        DynamicStateFragment fragment = new DynamicStateFragment();
        Bundle args = new Bundle();
        args.putString("objectId", objectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setContentView(FrameLayout container, Bundle savedInstanceState) {
        // Inflated without a parent, then added to the container that the base class supplies.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.common_refresh_list_layout, null);
        container.addView(inflate);
    }

    @Override
    public void initView(View view) {

        huRequest = HuRequest.getInstance();

        Bundle bundle = getArguments();
        if (bundle != null) {
            objectId = bundle.getString("objectId");
        }

        // getActivity() must be non-null here; the host activity's simple class name decides the
        // empty-list text, and only MyCommentActivity gets the comment-specific message.
        String simpleName = getActivity().getClass().getSimpleName();

        if (simpleName.equals(MyCommentActivity.class.getSimpleName())) {
            noDataText.setText(getResources().getString(R.string.my_comment_no_data_hit));
        }

        // The refresh listener must be set here, before initData calls autoRefresh, or the first
        // automatic refresh would send no request.
        initRefreshLayout();

        initRegionRecyclerView();
    }

    @Override
    public void initData() {
        if (refreshLayout != null) {
            // autoRefresh animates the header and fires onRefresh, which loads page 1; the null
            // check covers a view that was never bound.
            refreshLayout.autoRefresh();
        }
    }

    private void initRefreshLayout() {
        // 背景
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // A refresh always restarts at page 1. A load-more increments first, so from page 1 it
        // asks for current=2; if that fails, handlePageValue drops page back to 1 and the next
        // pull asks for page 2 again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getMyDynamicReviewList(page, LOAD_WAY_REFRESH);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getMyDynamicReviewList(page, LOAD_WAY_LOADMORE);
            }
        });
    }

    private void initRegionRecyclerView() {
        // The adapter gets the same dataBeans list that the response callback fills; the field is
        // initialised when the fragment is constructed, so it already exists here even though it
        // is declared further down.
        adapter = new DynamicStateListAdapter(this, dataBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rows shown by the adapter; cleared only by a successful refresh and extended by every
     * successful page.
     */
    private List<DynamicStateBean.DataBean> dataBeans = new ArrayList<>();

    //所有相关动态评论信息
    private void getMyDynamicReviewList(int page, final int loadWay) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> params = new HashMap<>();
        // A missing user id is sent as an empty string rather than null; current is the 1-based
        // page and size fixes 20 rows per page.
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("current", page);
        params.put("size", 20);
        huRequest.getMyDynamicReviewList(params, new BaseObserver<String>() {
            @Override
            public void onNext(String speakResult) {
                // An empty body, or one that parses to null, counts as a failure: the page counter
                // is rolled back and the animation stopped, while the list and the empty view stay
                // as they were.
                if (TextUtils.isEmpty(speakResult)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    handlePageValue(loadWay);
                    closeRefreshOrLoad();
                    return;
                }
                DynamicStateBean dynamicStateBean = JSON.parseObject(speakResult, DynamicStateBean.class);
                if (dynamicStateBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    handlePageValue(loadWay);
                    closeRefreshOrLoad();
                    return;
                }
                if (dynamicStateBean.getCode() == 200) {
                    //刷新，首先清空所有预备数据
                    if (loadWay == LOAD_WAY_REFRESH && dataBeans != null && dataBeans.size() > 0) {
                        dataBeans.clear();
                        adapter.notifyDataSetChanged();
                    }
                    List<DynamicStateBean.DataBean> data = dynamicStateBean.getData();
                    // A null or empty page adds nothing; the empty view then appears only if no
                    // rows were loaded before.
                    if (data != null && data.size() > 0) {
                        dataBeans.addAll(data);
                        adapter.notifyDatasetChanged();
                    }
                } else {
                    //数据异常之前先减1
                    ToastUtils.longToast(dynamicStateBean.getMessage());
                    handlePageValue(loadWay);
                }
                // Runs after both a 200 and any other code; both finish calls are made because the
                // callback does not track whether a refresh or a load-more was running.
                closeRefreshOrLoad();
                showOrHideEmptyView(dataBeans, emptyView);
            }
        });
    }

    /**
     * Shows the empty view for a null or empty list and hides it otherwise; does nothing if
     * emptyView is not bound.
     */
    private void showOrHideEmptyView(List dataList, View emptyView) {
        if (emptyView == null) {
            return;
        }
        if (dataList != null && dataList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void closeRefreshOrLoad() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    //刷新数据异常处理
    private void handlePageValue(int loadWay) {
        if (loadWay == LOAD_WAY_REFRESH) {
            //刷新失败
            page = 1;
        } else {
            //上拉加载失败
            page--;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 接口
     * 删除我发表的动态评论
     *
     * @param reviewId
     */
    public void deleteMyDynamicReview(String reviewId, final int position) {
        String userId = preferenceUtils.getUserId();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("reviewId", TextUtils.isEmpty(reviewId) ? "" : reviewId);
        huRequest.deleteMyDynamicReview(params, new BaseObserver<String>(getContext(), true) {
            @Override
            public void onNext(String speakResult) {
                if (TextUtils.isEmpty(speakResult)) {
                    ToastUtils.longToast(getResources().getString(R.string.delete_dynamic_state_fail));
                    return;
                }
                BaseBean baseBean = JSON.parseObject(speakResult, BaseBean.class);
                if (baseBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.delete_dynamic_state_fail));
                    return;
                }
                if (baseBean.getCode() == 200) {
                    String hitInfo = getResources().getString(R.string.delete_dynamic_state_success);
                    showHitDialog(hitInfo, position);
                } else {
                    ToastUtils.longToast(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so its time-over callback is the only path that removes the
     * row at position from the adapter.
     */
    private void showHitDialog(String hitInfo, final int position) {
        IvTvDialog ivTvDialog = new IvTvDialog();
        ivTvDialog.setCancelable(false);
        ivTvDialog.showDialog(getChildFragmentManager(), hitInfo, true);
        ivTvDialog.setDialogTimeOverBack(new SimpleDialogFragment.DialogTimeOverBack() {
            @Override
            public void TimeOver() {
                if (adapter != null) {
                    adapter.deleteDataAtPosition(position);
                }
            }
        });
    }

    /**
     * 跳转至发表评论的具体动态
     */
    public void jumpActivity(DynamicStateBean.DataBean resultListBean) {
        if (resultListBean == null) return;

        Bundle bundle = new Bundle();
        String classId = preferenceUtils.getCurrentClassId();
        bundle.putString("classId", TextUtils.isEmpty(classId) ? "" : classId);

        String mechanismId = preferenceUtils.getCurrentMechanismId();
        bundle.putString("mechanismId", TextUtils.isEmpty(mechanismId) ? "" : mechanismId);

        showActivity(ClassDynamicStateActivity.class, bundle);
    }
}
