/*
 * Shows an order confirmation screen for courses passed in the launching bundle under "datas". It
 * lists them in a RecyclerView and shows the first course's price in the bottom bar. Tapping the
 * pay button sends that first course's price, id, type and price type to PayCenterActivity.
 * initView reads the bundle before it builds the list, so the adapter receives the passed courses.
 * Pull-to-refresh and load-more are wired up but switched off.
 */
package com.zaldelia.coursepatriarch.ui.activity.live_course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.ConfirmOrderCourseListDatas;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.ui.adapter.ConfrimOrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单 （有免费课程订单，与付费课程订单）
 *
 */
public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.common_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.common_pay_bottom_pay_price_text)
    AppCompatTextView payPriceText;

    private int page = 1;
    private ConfrimOrderListAdapter adapter;
    private ConfirmOrderCourseListDatas datas;
    /**
     * Starts as an empty list so the adapter and the pay handler always get a non-null list. It is
     * replaced only when the bundle holds a non-empty course list.
     */
    private List<MyStudyBean.DataBean> courseDatas = new ArrayList<>();
    private HuRequest huRequest;

    @Override
    public void setContentView(Bundle bundle) {
        setContentView(R.layout.activity_confirm_order_layout);
    }

    @Override
    public void initView() {
        huRequest = new HuRequest();
        requestFulScreen(false, true, true);
        // The "datas" entry must be a ConfirmOrderCourseListDatas. If it is absent or its list is
        // empty, courseDatas stays empty and the price text keeps its layout default.
        datas = (ConfirmOrderCourseListDatas) getBundleValueSerializable("datas");
        if(datas != null && datas.getList() != null && datas.getList().size()>0){
            courseDatas = datas.getList();
            // Only the first course decides the price shown; the prices of later entries are not
            // added up.
            MyStudyBean.DataBean dataBean = courseDatas.get(0);
            if(dataBean != null){
                // An isActivity of 1 selects the activity price, and anything else selects the
                // original price. An empty or null string is shown as "0.0". For example,
                // isActivity 1 with activityPrice "" shows "0.0".
                if(dataBean.getIsActivity() == 1){
                    payPriceText.setText(TextUtils.isEmpty(dataBean.getActivityPrice()) ? "0.0"
                            : dataBean.getActivityPrice());
                }else {
                    payPriceText.setText(TextUtils.isEmpty(dataBean.getOriginalPrice()) ? "0.0"
                            : dataBean.getOriginalPrice());
                }
            }
        }
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.confirm_order), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        // This must run after courseDatas is assigned, because the adapter takes the list when it
        // is constructed in initRegionRecyclerView.
        initRefreshLayout();
        initRegionRecyclerView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.common_pay_bottom_pay_btn,
    })
    public void handleClickEvent(View view){
        switch (view.getId()){
            case R.id.common_pay_bottom_pay_btn://支付接口

                // With no courses, the tap is ignored and no payment screen opens.
                if(courseDatas == null || courseDatas.size() <=0) return;
                MyStudyBean.DataBean dataBean = courseDatas.get(0);
                if(dataBean == null) return;
                Bundle bundle = new Bundle();
                // The price is joined to an empty string as it stands, with none of the "0.0"
                // fallback used for the on-screen text.
                bundle.putString("payMoney",""+(dataBean.getIsActivity() == 1
                        ? dataBean.getActivityPrice()
                        : dataBean.getOriginalPrice()));
                bundle.putString("liveId",""+dataBean.getRecordId());
                bundle.putString("liveType",""+dataBean.getDataType());
                // priceType matches the price chosen for payMoney: isActivity 1 gives "3" with the
                // activity price, and any other value gives "1" with the original price.
                bundle.putString("priceType", "" + (dataBean.getIsActivity() == 1 ? 3 : 1));
                showActivity(PayCenterActivity.class,bundle);
                break;

        }
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                refreshLayout.finishLoadMore();
            }
        });
        // Both gestures are disabled, so the listeners above run only if they are re-enabled. When
        // they run, they just adjust page and finish at once.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

    }

    private void initRegionRecyclerView() {
        adapter = new ConfrimOrderListAdapter(this, courseDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setBackgroundColor(resources.getColor(R.color.color_F8F8F8));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

    }

}
