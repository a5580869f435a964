/*
 * Shows each child's photo as a circular avatar by passing the item's photo value and the target
 * ImageView to LoadPhotoUtils.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyBabyInfoBean;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import java.util.List;

public class BabyHeadListAdapter extends BaseQuickAdapter<MyBabyInfoBean.DataBean, BaseViewHolder> {
    private Context context;

    public BabyHeadListAdapter(Context context, List<MyBabyInfoBean.DataBean> data) {
        super(R.layout.baby_head_image_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBabyInfoBean.DataBean item) {
        // Runs for every bound row, so a recycled ImageView is reloaded with the new item's photo.
        LoadPhotoUtils.loadPhotoCircle(context, item.getPhoto(), ((ImageView) helper.getView(R.id.baby_head_image)));
    }
}
