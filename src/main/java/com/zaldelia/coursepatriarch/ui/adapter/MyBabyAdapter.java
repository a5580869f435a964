/*
 * Binds each baby record to one row of baby_list_item_layout. BaseQuickAdapter inflates the row
 * and calls convert once per item it shows. convert loads a circular photo and fills the name,
 * age, class and sex views from the bean.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyBabyDataBean;
import com.zaldelia.coursepatriarch.utils.LoadPhotoUtils;

import java.util.List;

public class MyBabyAdapter extends BaseQuickAdapter<MyBabyDataBean.DataBean,BaseViewHolder> {

    private Context context;
    public MyBabyAdapter(Context context, List<MyBabyDataBean.DataBean> data) {
        super(R.layout.baby_list_item_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBabyDataBean.DataBean dataBean) {
        LoadPhotoUtils.loadPhotoCircle(context,dataBean.getPhoto(),(ImageView)holder.getView(R.id.baby_list_item_header_image_view));
        // The age text is the age followed by a fixed suffix. A sex of 0 picks icon_g, and every
        // other value, not only 1, picks icon_m.
        holder.setText(R.id.baby_list_item_name_text,dataBean.getName())
                .setText(R.id.baby_list_item_age_text,dataBean.getAge()+"岁")
                .setText(R.id.baby_list_item_school_text,dataBean.getClassName())
                .setImageResource(R.id.baby_list_item_sex_img,dataBean.getSex() == 0 ? R.mipmap.icon_g : R.mipmap.icon_m);
    }

}
