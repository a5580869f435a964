/*
 * Shows one row per entry with its photo, mechanism name and address. A check image marks entries
 * whose bean reports isSelect. Taps on tv_school_follow are registered as child clicks, so they go
 * to the item-child-click listener that the owning screen sets on the adapter, not to a handler
 * here.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.SelectSchoolListBean;
import com.zaldelia.coursepatriarch.ui.activity.school.SelectSchoolActivity;

import java.util.List;

public class SelectSchoolAdapter extends BaseQuickAdapter<SelectSchoolListBean.DataBean, BaseViewHolder> {

    private Context context;

    public SelectSchoolAdapter(Context context,
                               SelectSchoolActivity selectSchoolActivity,
                               List<SelectSchoolListBean.DataBean> objectList) {
        super(R.layout.select_school_list_layout, objectList);
        this.context=context;
        this.activity=selectSchoolActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectSchoolListBean.DataBean itemData) {

        Glide.with(context)
                .load(itemData.getPhoto())
                .into((RoundedImageView) helper.getView(R.id.iv_school_pic));
        ((TextView) helper.getView(R.id.tv_school_name)).setText(itemData.getMechanismName());
        ((TextView) helper.getView(R.id.tv_jianjie)).setText(itemData.getAddress());

        // Visibility is set in both branches because rows are recycled. Setting only VISIBLE would
        // leave a check mark from an earlier item on an unselected row.
        if (itemData.isSelect()){
            ((ImageView) helper.getView(R.id.iv_school_select_true)).setVisibility(View.VISIBLE);

        }else {
            ((ImageView) helper.getView(R.id.iv_school_select_true)).setVisibility(View.GONE);

        }
        // BaseQuickAdapter reports a click on this view together with the row position. What the
        // click does is decided by the listener the caller attaches.
        helper.addOnClickListener(R.id.tv_school_follow);

    }
    private SelectSchoolActivity activity;

}
