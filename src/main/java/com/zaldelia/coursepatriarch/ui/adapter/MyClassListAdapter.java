/*
 * Binds each class-group entry to item_my_class_list_layout. convert loads the photo with Glide
 * into a circular image and registers iv_tuichu for child clicks. It then fills the class name,
 * the teacher text and the parent count text, each of the last two built from a string resource
 * joined to a bean value.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.GetMyClassListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyClassListAdapter extends BaseQuickAdapter<GetMyClassListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public MyClassListAdapter(Context context, List<GetMyClassListBean.DataBean.ListBean> data) {
        super(R.layout.item_my_class_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helperHolder, GetMyClassListBean.DataBean.ListBean dataBean) {
        // Any exception during binding is logged under the tag fei and swallowed. Steps after the
        // failing one are skipped, so the row may keep values from an earlier item.
        try {
            Glide.with(context).load(dataBean.getPhoto()).into((CircleImageView) helperHolder.getView(R.id.iv_user_icon));
            // Taps on iv_tuichu go to the adapter's item-child click listener instead of the row
            // click.
            helperHolder.addOnClickListener(R.id.iv_tuichu);
            helperHolder
                    .setText(R.id.tv_class_name,dataBean.getGroupName())
                    .setText(R.id.tv_my_class_list_teacher,context.getResources().getString(R.string.my_class_list_teacher)+ dataBean.getHeadTeacherName())
                    .setText(R.id.tv_my_class_list_people,dataBean.getParentsCount()+context.getResources().getString(R.string.my_class_list_people));
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}
