/*
 * Shows each class group as a row with its group name and an icon chosen from the item's select
 * flag: the dongtai_cansee_true image when selected, the false image otherwise.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.GetMyClassListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

/**
 * 可见/不可见adapter.
 */
public class DongtaiCanSeeAdapter extends BaseQuickAdapter<GetMyClassListBean.DataBean.ListBean, BaseViewHolder> {



    private Context context;

    public DongtaiCanSeeAdapter(Context context, List<GetMyClassListBean.DataBean.ListBean> datas){
        super(R.layout.item_dongtai_cansee,datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyClassListBean.DataBean.ListBean item) {
        // Any exception while binding is logged under the "fei" tag, and the row keeps whatever
        // was set before the failure.
        try {

            helper.setText(R.id.iv_canse_all_title,item.getGroupName());
            ImageView icon = helper.getView(R.id.iv_canse_all_icon);
            if (item.isSelect()){
                icon.setImageResource(R.mipmap.dongtai_cansee_true);
            }else {
                icon.setImageResource(R.mipmap.dongtai_cansee_false);
            }
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}
