/*
 * Binds one purchase order per list row, filling the name, creation time and price, then choosing
 * a duration label and a status badge from the bean. convert runs for each bound row and works
 * only on the bean passed in. The stored context is used only to fetch the badge's drawables and
 * strings. Any exception while binding is logged and dropped, so the row keeps whatever views were
 * already set.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.SecondOrderListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<SecondOrderListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private List<TextView> mTimeView = new ArrayList<>();
    private List<SecondOrderListBean.DataBean.ListBean> mList;

    public OrderListAdapter(Context context, List<SecondOrderListBean.DataBean.ListBean> mList) {
        super(R.layout.item_order_list_layout, mList);
        this.context = context;
        this.mList = mList;
    }
    @Override
    protected void convert(final BaseViewHolder holder, SecondOrderListBean.DataBean.ListBean bean) {
        try {
            // Each setText returns the same holder, which lets the calls chain. The price is
            // prefixed with the yuan sign, so a realPrice of 99 displays as ￥99.
            holder.setText(R.id.tv_order_name,bean.getPackageName())
                    .setText(R.id.tv_order_time, bean.getCreateTime())
                    .setText(R.id.tv_order_rmb_count,"￥"+bean.getRealPrice());

            TextView tv_order_long = holder.getView(R.id.tv_order_long);
            // The buy unit "1200个月" is replaced by the label 永久. Any other unit, including null,
            // is shown as given.
            if ("1200个月".equals(bean.getBuyUnit())){
                tv_order_long.setText("永久");
            }else {
                tv_order_long.setText(bean.getBuyUnit());
            }

            TextView tv_order_to_paid = holder.getView(R.id.tv_order_to_paid);

            // State 3 gets the green to-pay badge and state 2 the grey unpaid text. Every other
            // value, such as 0 or 1, falls through to the grey paid text.
            if (3 == bean.getState()){
                tv_order_to_paid.setBackground(context.getResources().getDrawable(R.drawable.bg_15be76_5dp_circle_corner_solid_drawable));
                tv_order_to_paid.setText(context.getResources().getString(R.string.buy_to_pay));
            }else if (2 == bean.getState()){
                tv_order_to_paid.setBackground(context.getResources().getDrawable(R.drawable.bg_cccccc_4dp_circle));
                tv_order_to_paid.setText(context.getResources().getString(R.string.unalready_paid));
            }else {
                tv_order_to_paid.setBackground(context.getResources().getDrawable(R.drawable.bg_cccccc_4dp_circle));
                tv_order_to_paid.setText(context.getResources().getString(R.string.already_paid));
            }
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }
    }
}
