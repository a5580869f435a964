/*
 * Lists delivery addresses on the payment screen. The selected row is marked with a check image
 * taken from each bean's select flag. The change-address button is exposed as a child click for
 * the host. Binding errors are logged and swallowed.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.DressListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class PayDressListAdapter extends BaseQuickAdapter<DressListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    public int selectNum = 0;

    public PayDressListAdapter(Context context, List<DressListBean.DataBean.ListBean> mList) {
        super(R.layout.item_pay_dress_layout, mList);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, DressListBean.DataBean.ListBean bean) {

        try {
            ImageView iv_dress_select = holder.getView(R.id.iv_dress_select);
            // INVISIBLE rather than GONE keeps the check's space, so rows line up whether selected
            // or not.
            if (bean.isSelect()) iv_dress_select.setVisibility(View.VISIBLE);
            else iv_dress_select.setVisibility(View.INVISIBLE);

            holder.setText(R.id.tv_dress_name, bean.getReceiverName() + " " + bean.getPhone())
                    .setText(R.id.tv_dress_text, bean.getAddress());
            // Taps on the change button reach the listener set through
            // setOnItemChildClickListener, along with this row's position.
            holder.addOnClickListener(R.id.iv_change_dress);
        }catch (Exception e){
            FeiLogUtil.i("fei",e.toString());
        }
    }
}
