/*
 * Fills each row of a school picture list with one image loaded from the record's URL through
 * LoadPhotoUtils. Rows show no text. Unlike the sibling adapters, the binding here is not wrapped
 * in a try/catch.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.SchoolElegantBean;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import java.util.List;

public class SchoolPictureAdapter extends BaseQuickAdapter<SchoolElegantBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public SchoolPictureAdapter(Context context, List<SchoolElegantBean.DataBean.ListBean> data) {
        super(R.layout.item_school_picture_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolElegantBean.DataBean.ListBean item) {

        // The cast requires iv_school_pic in item_school_picture_layout to be a RoundedImageView;
        // any other view type throws ClassCastException here.
        LoadPhotoUtils.loadPhoto(context, item.getUrl(), (RoundedImageView) helper.getView(R.id.iv_school_pic));
    }
}
