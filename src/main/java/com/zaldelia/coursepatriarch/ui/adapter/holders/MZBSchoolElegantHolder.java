/*
 * Banner page holder for school elegance items. createView inflates the page layout and keeps its
 * image view. onBind, which needs createView to have run first on the same holder, then loads the
 * item's URL into that image with Glide.
 */
package com.zaldelia.coursepatriarch.ui.adapter.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.SchoolElegantBean;
import com.zhouwei.mzbanner.holder.MZViewHolder;

// 校园风采
public class MZBSchoolElegantHolder implements MZViewHolder<SchoolElegantBean.DataBean.ListBean> {

    private ImageView iv_class_icon;
    private Context context;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_school_elegant, null);
        // Kept in a field so onBind can reach the image later without another lookup.
        iv_class_icon =  view.findViewById(R.id.iv_class_icon);
        return view;
    }

    @Override
    public void onBind(Context context, int position, SchoolElegantBean.DataBean.ListBean data) {
        // 数据绑定
        this.context = context;
        Glide.with(context)
                .load(data.getUrl())
                .into(iv_class_icon);
    }
}
