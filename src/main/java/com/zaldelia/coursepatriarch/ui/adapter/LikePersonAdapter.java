/*
 * Shows one circular avatar for each person who liked a post, loading each photo through
 * LoadPhotoUtils into the row's ImageView; the row carries no text.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.ClassDynamicStateBean;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import java.util.List;

/**
 * 点赞人列表
 *
 */
public class LikePersonAdapter extends BaseQuickAdapter<ClassDynamicStateBean.LikePersonBean, BaseViewHolder> {

    private Context context;

    public LikePersonAdapter(Context context, List<ClassDynamicStateBean.LikePersonBean> data) {
        super(R.layout.like_person_list_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassDynamicStateBean.LikePersonBean item) {
        // The image view is fetched from the holder on every bind, so a recycled row is given the
        // new item's photo.
        ImageView like_person_item_img = helper.getView(R.id.like_person_list_item_img);
        //加载头像
        LoadPhotoUtils.loadPhotoCircle(context,item.getPhoto(),like_person_item_img);
    }
}
