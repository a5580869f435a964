/*
 * Banner page holder for SecondJingPinBannerBean items. createView inflates the article and video
 * course banner layout and caches its image and text views. onBind then fills them: the package
 * cover through Glide, the package name and the introduction.
 */
package com.zaldelia.coursepatriarch.ui.adapter.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.SecondJingPinBannerBean;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class MZBannerArticleVideoHolder implements MZViewHolder<SecondJingPinBannerBean.DataBean.ListBean> {
    private ImageView mImageView;
    private TextView tv_class_name;
    private TextView tv_class_type;
    private TextView tv_class_text;

    private Context context;

    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_article_video_course_banner, null);
        // Each lookup is stored because onBind runs later against this same view. Calling onBind
        // before createView would find these fields null.
        mImageView = (ImageView) view.findViewById(R.id.history_course_banner_item_img);
        tv_class_name = (TextView) view.findViewById(R.id.tv_class_name);
        tv_class_type = (TextView) view.findViewById(R.id.tv_class_type);
        tv_class_text = (TextView) view.findViewById(R.id.tv_class_text);
        return view;
    }

    @Override
    public void onBind(Context context, int position, SecondJingPinBannerBean.DataBean.ListBean data) {
        // 数据绑定
        this.context = context;
        // Glide ties this load to the lifecycle of the context passed to onBind.
        Glide.with(context)
                .load(data.getPackageCover())
                .into(mImageView);

        tv_class_name.setText(data.getPackageName());

        tv_class_text.setText(data.getIntroduce());
    }
}
