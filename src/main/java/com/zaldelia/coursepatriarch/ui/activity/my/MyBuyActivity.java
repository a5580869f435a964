/*
 * Shows the parent's purchased orders in a pull-to-refresh list and reloads the first page each
 * time the screen resumes. Refresh and load-more gestures change the shared page counter and call
 * getParentOrderList. Its callback replaces or appends rows in orderBeans, then shows or hides the
 * empty view. On an empty, unparsable or non-200 reply, handlePageValue rolls the counter back.
 * Tapping a row opens order detail for that row's order id, and initView needs the bound view
 * fields already set because it uses them directly.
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

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.OrderBean;
import com.zaldelia.coursepatriarch.beans.SecondOrderListBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.live_course.LiveCourseDetailActivity;
import com.zaldelia.coursepatriarch.ui.activity.pay.OrderListDetailActivity;
import com.zaldelia.coursepatriarch.ui.adapter.OrderListAdapter;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;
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

/*
 * 我的购买列表
 * */
public class MyBuyActivity extends BaseActivity {

    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_empty_view)
    FrameLayout emptyView;
    @BindView(R.id.empty_view_no_data_text)
    AppCompatTextView noDataText;
    //数据接口请求
    private HuRequest huRequest;
    /**
     * Page number, starting at 1, sent as "start"; load-more raises it before asking and a failed
     * reply lowers it again, so a retry asks for the same page: at page 2 load-more sets 3, and if
     * that reply fails it returns to 2.
     */
    private int page = 1;
    //订单列表
    private List<SecondOrderListBean.DataBean.ListBean> orderBeans = new ArrayList<>();
    /**
     * Built over the same orderBeans list, so row positions in the adapter match indexes in
     * orderBeans.
     */
    private OrderListAdapter orderListAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.common_refresh_list_layout);
    }

    @Override
    public void initView() {
        // Any exception during setup is only logged, so a failure part way leaves the later setup
        // steps undone.
        try {
            huRequest = new HuRequest();
            requestFulScreen(false, true, true);
            //设置默认的topbar
            mCustomToolbar.setToolbarDefault(resources.getString(R.string.my_buy), true);
            mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
            //初始化空数据文案
            noDataText.setText(resources.getString(R.string.my_buy_no_data_hit));
            // Both the refresh listeners and the adapter are set up here, before onResume can
            // start a refresh whose reply uses the adapter.
            initRefreshLayout();
            initRegionRecyclerView();
        } catch (Exception exception) {
            FeiLogUtil.i("fei", exception.toString());
        }
    }


    private void initRefreshLayout() {
        refreshLayout.setBackgroundColor(resources.getColor(R.color.color_F8F8F8));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts over from the first page.
                page = 1;
                getParentOrderList(page, LOAD_WAY_REFRESH);
                // Closes the header after one second whatever the reply; closeRefreshOrLoad closes
                // it earlier or again when a parsed reply arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; handlePageValue undoes this if the reply fails.
                page++;
                getParentOrderList(page, LOAD_WAY_LOADMORE);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void initRegionRecyclerView() {
        orderListAdapter = new OrderListAdapter(this, orderBeans);
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps while there are no rows, since position is used directly as an
                // index into orderBeans.
                if (orderBeans == null || orderBeans.size() <= 0) {
                    return;
                }
                SecondOrderListBean.DataBean.ListBean orderLiveBean = orderBeans.get(position);
                if(orderLiveBean==null){
                    return;
                }
                Bundle bundle = new Bundle();
                // The order id is turned into a string by concatenation and passed under the key
                // "orderId".
                bundle.putString("orderId", "" + orderLiveBean.getOrderid());
                //跳转订单详情
                showActivity(OrderListDetailActivity.class, bundle);
                return;
            }
        });
        LinearLayoutManager fansLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(fansLinearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(orderListAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Builds the request with start set to the page number and dir set to "desc", and handles the
     * reply in onNext.
     */
    private void getParentOrderList(final int pageNumber, final int loadWay) {
        Map<String, Object> map = new HashMap<>();
        map.put("start", pageNumber);
        map.put("dir", "desc");
        huRequest.getParentOrderList(map, new BaseObserver<String>() {

            @Override
            public void onNext(String object) {
                // An empty body counts as a failure: toast, roll the page back, and return before
                // the indicators are closed or the empty view updated, leaving the timed finish
                // from the listener to close them.
                if (TextUtils.isEmpty(object)) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    handlePageValue(loadWay);
                    return;
                }
                SecondOrderListBean secondOrderListBean = JSON.parseObject(object, SecondOrderListBean.class);
                if (secondOrderListBean == null) {
                    ToastUtils.longToast(getResources().getString(R.string.get_data_fail));
                    handlePageValue(loadWay);
                    return;
                }
                // Only code 200 changes the list.
                if (secondOrderListBean.getCode() == 200) {
                    // A refresh clears the old rows before adding the first page, while load-more
                    // appends: with 10 rows shown, a 10-row load-more gives 20, but a 10-row
                    // refresh gives 10.
                    if (loadWay == LOAD_WAY_REFRESH) {
                        if (orderBeans != null && orderBeans.size() > 0) {
                            orderBeans.clear();
                        }
                    }
                    orderBeans.addAll(secondOrderListBean.getData().getList());
                    //显示数据
                    orderListAdapter.setNewData(orderBeans);
                } else {
                    // On a non-200 code the server's message is shown and the current rows are
                    // kept, but the page still rolls back.
                    ToastUtils.longToast(secondOrderListBean.getMessage());
                    handlePageValue(loadWay);
                }
                // Closes both the header and the footer, whichever gesture started the request.
                closeRefreshOrLoad();
                // After every parsed reply, success or not, the empty view follows the current
                // rows.
                showOrHideEmptyView(orderBeans, emptyView);
            }
        });
    }

    /**
     * Hides the empty view when the list has at least one row and shows it when the list is null
     * or empty.
     */
    private void showOrHideEmptyView(List<SecondOrderListBean.DataBean.ListBean> orderBeans, View emptyView) {
        if (orderBeans != null && orderBeans.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The null check covers the field being cleared when the view bindings are released.
     */
    private void closeRefreshOrLoad() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    //根据加载的方式处理页码
    private void handlePageValue(int loadWay) {
        // A failed refresh keeps the page at 1, and a failed load-more steps back one page.
        if (loadWay == LOAD_WAY_REFRESH) {
            page = 1;
        } else {
            page--;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (refreshLayout != null) {
            // Refreshing on every resume reloads the first page and replaces the list, for example
            // after coming back from order detail.
            refreshLayout.autoRefresh();
        }
    }

    //跳转直播详情
    public void toLiveDetailPage(OrderBean.DataBean orderBean) {
        // A null order is ignored.
        if (orderBean == null) {
            return;
        }
        //已下架-----弹吐司
        if (orderBean.getPackageState() == 0) {
            // A packageState of 0 shows a toast instead of opening the course.
            ToastUtils.longToast(resources.getString(R.string.course_sold_out));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("courseId", orderBean.getLiveId() + "");
        // isSpecial is false only when liveType is 1: a liveType of 1 gives false, and 2 gives
        // true.
        bundle.putBoolean("isSpecial", (orderBean.getLiveType() == 1 ? false : true));
        showActivity(LiveCourseDetailActivity.class, bundle);
    }

}
