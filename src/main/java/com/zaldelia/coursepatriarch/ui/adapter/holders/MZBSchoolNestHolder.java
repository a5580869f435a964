/*
 * Banner page holder for LatestOffersListBean items that reuses the school elegance banner layout.
 * Glide loads each item's cover URL into a rounded image view. createView must run before onBind,
 * because onBind writes into the view that createView stored.
 */
package com.zaldelia.coursepatriarch.ui.adapter.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.LatestOffersListBean;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/*
*  家校筑巢
* */
public class MZBSchoolNestHolder implements MZViewHolder<LatestOffersListBean.DataBean.ListBean> {
    private RoundedImageView iv_class_icon;
    private Context context;
    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_school_elegant, null);
        iv_class_icon = (RoundedImageView) view.findViewById(R.id.iv_class_icon);
        return view;
    }

    @Override
    public void onBind(Context context, int position, LatestOffersListBean.DataBean.ListBean data) {
        // 数据绑定
        this.context = context;

        // Center-inside scales the cover to fit without cropping. The same placeholder image is
        // shown while loading and again when the load fails.
        RequestOptions options = RequestOptions.centerInsideTransform();
        options = options.placeholder(R.mipmap.school_list_zhanwei).error(R.mipmap.school_list_zhanwei);

        Glide.with(context)
                .load(data.getCoverUrl())
                .apply(options)
                .into(iv_class_icon);

    }
}
