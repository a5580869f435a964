/*
 * Banner page holder for offer items that reuses the article and video course banner layout.
 * createView caches the layout's image and text views. onBind then loads the cover URL with Glide
 * and sets the offer name and introduction.
 */
package com.zaldelia.coursepatriarch.ui.adapter.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.LatestOffersListBean;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class MZBannerPreferentialActivitiesHolder implements MZViewHolder<LatestOffersListBean.DataBean.ListBean> {
    private ImageView mImageView;
    private TextView tv_class_name;
    private TextView tv_class_type;
    private TextView tv_class_text;

    private Context context;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_article_video_course_banner, null);
        // References are kept in fields because onBind fills them later. Calling onBind before
        // createView on this holder would find them null.
        mImageView = (ImageView) view.findViewById(R.id.history_course_banner_item_img);
        tv_class_name = (TextView) view.findViewById(R.id.tv_class_name);
        tv_class_type = (TextView) view.findViewById(R.id.tv_class_type);
        tv_class_text = (TextView) view.findViewById(R.id.tv_class_text);
        return view;
    }

    @Override
    public void onBind(Context context, int position, LatestOffersListBean.DataBean.ListBean data) {
        // 数据绑定
        this.context = context;
        Glide.with(context)
                .load(data.getCoverUrl())
                .into(mImageView);

        tv_class_name.setText(data.getName());

        tv_class_text.setText(data.getIntroduce());
    }
}
