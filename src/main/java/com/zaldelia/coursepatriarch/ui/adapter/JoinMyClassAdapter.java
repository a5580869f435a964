/*
 * Binds each class entry to an item_join_my_class_layout row in a BaseQuickAdapter list. Each row
 * shows the photo loaded through Glide into a circular image, the group name, a head-teacher line
 * and a parent-count line built from string resources, and a selection overlay shown when the item
 * is marked selected. Any exception while binding is caught and logged, which can leave that row
 * only partly filled.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.GetMyClassListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 我的班级列表适配器
 */
public class JoinMyClassAdapter extends BaseQuickAdapter<GetMyClassListBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public JoinMyClassAdapter(Context context, List<GetMyClassListBean.DataBean.ListBean> data) {
        super(R.layout.item_join_my_class_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMyClassListBean.DataBean.ListBean item) {
        try {
            Glide.with(context).load(item.getPhoto()).into((CircleImageView) helper.getView(R.id.iv_user_icon));
            // The teacher line is the resource prefix followed by the name; the people line puts
            // the count before the resource suffix, so a count of 12 gives 12 followed by the
            // suffix text.
            helper.setText(R.id.tv_class_name, item.getGroupName())
                    .setText(R.id.tv_my_class_list_teacher, context.getResources().getString(R.string.my_class_list_teacher) + item.getHeadTeacherName())
                    .setText(R.id.tv_my_class_list_people, item.getParentsCount() + context.getResources().getString(R.string.my_class_list_people));
            RelativeLayout cl_item_select = helper.getView(R.id.cl_item_select);
            // Both branches set the overlay's visibility because rows are recycled and could
            // otherwise keep the previous item's state; GONE also frees its layout space.
            if (item.isSelect()) {
                cl_item_select.setVisibility(View.VISIBLE);
            } else {
                cl_item_select.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            FeiLogUtil.i("fei", ex.toString());
        }
    }
}
