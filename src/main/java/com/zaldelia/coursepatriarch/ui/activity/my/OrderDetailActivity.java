/*
 * Shows the details of one order, fetched by the id passed in the launching bundle, and offers two
 * actions: copying the payment trade number and opening the bought course. initView reads orderId
 * and creates huRequest, and initData then sends the request, so initView has to run first or the
 * request has no HuRequest to use. A successful response is kept in the orderBean field and drawn
 * by refreshUI. The go-study click reads that same field later.
 */
package com.zaldelia.coursepatriarch.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.api.HuRequest;
import com.zaldelia.coursepatriarch.base.BaseActivity;
import com.zaldelia.coursepatriarch.beans.OrderBean;
import com.zaldelia.coursepatriarch.common.api.base.BaseObserver;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zaldelia.coursepatriarch.common.utils.ToastUtils;
import com.zaldelia.coursepatriarch.ui.activity.live_course.LiveCourseDetailActivity;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;
import com.zaldelia.coursepatriarch.view.dialog.IvTvSimpleDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.order_detail_order_state_text)
    AppCompatTextView orderStateText;//订单状态
    @BindView(R.id.order_detail_order_number_text)
    AppCompatTextView orderNumberText;//订单编号
    @BindView(R.id.order_detail_create_time_text)
    AppCompatTextView createTimeText;//创建时间
    @BindView(R.id.order_detail_pay_way_text)
    AppCompatTextView payWayText;//支付方式
    @BindView(R.id.order_detail_pay_time_text)
    AppCompatTextView payTimeText;//支付时间
    @BindView(R.id.order_detail_pay_number_text)
    AppCompatTextView payNumberText;//支付订单号
    @BindView(R.id.order_list_item_order_number_layout)
    LinearLayout orderNumberLayout;//订单编号布局
    @BindView(R.id.order_list_item_product_info_label)
    AppCompatTextView productInfoLabel;//商品信息
    @BindView(R.id.order_list_item_product_img)
    CircleImageView productImg;//图片
    @BindView(R.id.order_list_item_product_name_text)
    AppCompatTextView productNameText;//名称
    @BindView(R.id.order_list_item_product_price_text)
    AppCompatTextView productPriceText;//价格
    @BindView(R.id.order_list_item_statistics_text)
    AppCompatTextView statisticsText;//数量统计
    @BindView(R.id.order_list_item_money_text)
    AppCompatTextView moneyText;//金额统计


    /**
     * Read from the bundle key "orderId"; a null value is sent to the server as an empty string.
     */
    private String orderId;
    private HuRequest huRequest;
    /**
     * Stays null until a response with code 200 arrives, so a go-study click before that does
     * nothing.
     */
    private OrderBean.DataBean orderBean;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail_layout);
    }

    @Override
    public void initView() {
        requestFulScreen(false, true, true);
        huRequest = new HuRequest();
        mCustomToolbar.setToolbarDefault(resources.getString(R.string.order_detail), true);
        mCustomToolbar.getReturnBtn().setImageResource(R.mipmap.icon_black_back);
        orderId = getBundleValueString("orderId");
        // The order code is already shown by orderNumberText, so the item layout's own number row
        // is hidden and its product-info label is shown instead.
        orderNumberLayout.setVisibility(View.GONE);
        productInfoLabel.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新UI
     *
     * @param dataBean
     */
    private void refreshUI(OrderBean.DataBean dataBean) {
        // A null payload leaves every view with its layout text.
        if (dataBean == null)
            return;
        orderStateText.setText(dataBean.getStateName());
        LoadPhotoUtils.loadPhotoCircle(this, dataBean.getCover(), productImg);
        orderNumberText.setText(dataBean.getCode());
        createTimeText.setText(dataBean.getCreateTime());
        payWayText.setText(dataBean.getPayStyle());
        payTimeText.setText(dataBean.getPayTime());
        payNumberText.setText(dataBean.getTradeNo());
        productNameText.setText(dataBean.getPackageName());
        // Unit price and total both come from getPayMoney, so a value of 99.5 shows "￥99.5" in
        // both places.
        productPriceText.setText("￥" + dataBean.getPayMoney());
        // The quantity put into the order_product_statistics format is the literal "1", not a
        // value from the response.
        statisticsText.setText(String.format(resources.getString(R.string.order_product_statistics), "1"));
        moneyText.setText("￥" + dataBean.getPayMoney());
    }

    @Override
    public void initData() {
        parentOrderInfo();
    }

    @OnClick({R.id.order_detail_copy_btn, R.id.order_list_item_go_study_btn})
    public void handleClickEvent(View view) {
        switch (view.getId()) {
            case R.id.order_detail_copy_btn:
                // Copies whatever payNumberText shows at the time of the click, which is an empty
                // string if the order has not loaded yet. The success dialog is shown after the
                // copy in both cases.
                CommonUtil.copy(this, payNumberText.getText().toString());
                showCopySuccessDialog();
                break;
            case R.id.order_list_item_go_study_btn:
                // Passes the field saved by parentOrderInfo, which may still be null.
                toLiveDetailPage(orderBean);
                break;
        }
    }

    /**
     * 跳转到直播详情页面
     * <p>
     * liveType不为1时按专题课程打开
     *
     * @param subDataBean
     */
    public void toLiveDetailPage(OrderBean.DataBean subDataBean) {
        if (subDataBean == null)
            return;
        // A packageState of 0 shows the sold-out toast and opens no page.
        if (subDataBean.getPackageState() == 0) {
            ToastUtils.longToast(resources.getString(R.string.course_sold_out));
            return;
        }
        Bundle bundle = new Bundle();
        // The id is turned into a String, so a liveId of 42 is sent as "42" under the key
        // "courseId".
        bundle.putString("courseId", "" + subDataBean.getLiveId());
        bundle.putBoolean("isSpecial", subDataBean.getLiveType() != 1);
        showActivity(LiveCourseDetailActivity.class, bundle);
    }

    /**
     * 显示复制成功对话框
     */
    private void showCopySuccessDialog() {
        IvTvSimpleDialog ivTvSimpleDialog = new IvTvSimpleDialog();
        ivTvSimpleDialog.setCancelable(false);
        ivTvSimpleDialog.showDialog(getSupportFragmentManager(), resources.getString(R.string.copy_success), true, true, true);
    }

    /**
     * 订单详情接口
     */
    private void parentOrderInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Puts "" in place of a null or empty id, so the map never holds null.
        params.put("orderId", TextUtils.isEmpty(orderId) ? "" : orderId);
        huRequest.parentOrderInfo(params, new BaseObserver<String>() {
            @Override
            public void onNext(String s) {
                // An empty body only shows a toast; the views and the orderBean field keep their
                // old values.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.longToast(OrderDetailActivity.this.getResources().getString(R.string.get_data_fail));
                    return;
                }
                // The local orderBean hides the field of the same name, which is why the field is
                // written through OrderDetailActivity.this.
                OrderBean orderBean = JSON.parseObject(s, OrderBean.class);
                // Only code 200 stores and draws the data; any other code shows the server's
                // message instead.
                if (orderBean.getCode() == 200) {
                    OrderDetailActivity.this.orderBean = orderBean.getData();
                    refreshUI(OrderDetailActivity.this.orderBean);
                } else {
                    ToastUtils.longToast(orderBean.getMessage());
                }
            }
        });
    }
}
