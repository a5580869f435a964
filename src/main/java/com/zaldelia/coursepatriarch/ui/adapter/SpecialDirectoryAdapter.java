/*
 * Lists course entries from MyStudyBean data: the cover image through Glide, the course name, and
 * the live start time put into the course_live_time string template.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;

import java.util.List;

public class SpecialDirectoryAdapter extends BaseQuickAdapter<MyStudyBean.DataBean, BaseViewHolder> {

    private Context context;

    public SpecialDirectoryAdapter(Context context, List<MyStudyBean.DataBean> objectList) {
        super(R.layout.special_directory_list_item_layout, objectList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyStudyBean.DataBean itemData) {
        Glide.with(context)
                .load(itemData.getCoverUrl())
                .into((ImageView) helper.getView(R.id.special_directory_list_item_course_img));

        // getLiveStartTime is passed to the template as it is, so the time appears in whatever
        // form the bean holds it.
        helper.setText(R.id.special_directory_list_item_course_name_text, itemData.getName())
                .setText(R.id.special_directory_list_item_course_live_time, String.format(context.getResources().getString(R.string.course_live_time), itemData.getLiveStartTime()));
    }
}
