/*
 * Lists purchasable durations with their prices, showing a true or false selection image from each
 * bean's flag next to the duration label. Errors while binding are logged and dropped.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.PriceListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class PaySelectLongTimeAdapter extends BaseQuickAdapter<PriceListBean.DataBean, BaseViewHolder> {

    private Context context;
    public int selectNum = 0;

    public PaySelectLongTimeAdapter(Context context, List<PriceListBean.DataBean> mList) {
        super(R.layout.item_pay_select_longtime, mList);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, PriceListBean.DataBean bean) {
        try {
            ImageView iv_select = holder.getView(R.id.iv_select);
            // The image is set on both branches because recycled rows would otherwise keep the
            // previous row's image.
            if (bean.isSelect()) iv_select.setImageResource(R.mipmap.select_long_time_true);
            else iv_select.setImageResource(R.mipmap.select_long_time_false);

            TextView tv_time = holder.getView(R.id.tv_time);
            // As in the order list, "1200个月" shows as 永久 and other units appear unchanged.
            if ("1200个月".equals(bean.getBuyUnit())){
                tv_time.setText("永久");
            }else {
                tv_time.setText(bean.getBuyUnit());
            }
            // Appending "" turns the price into text, so the value is shown rather than passed to
            // the overload that takes a string resource id.
            holder.setText(R.id.tv_money_num, bean.getPrice() + "");
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }
    }
}
