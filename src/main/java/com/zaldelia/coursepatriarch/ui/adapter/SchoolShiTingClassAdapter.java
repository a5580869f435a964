/*
 * Binds each course package row. The cover is loaded through Glide with centre-inside scaling and
 * a placeholder image, and then the package name and the introduction text are set.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.SchoolShiTingClassBean;

import java.util.List;

public class SchoolShiTingClassAdapter extends BaseQuickAdapter<SchoolShiTingClassBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public SchoolShiTingClassAdapter(Context context, List<SchoolShiTingClassBean.DataBean.ListBean> data) {
        super(R.layout.item_school_class_layout, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, SchoolShiTingClassBean.DataBean.ListBean item) {
        //options 优化glide加载，配置图片加载过程中第一次加载的图片
        RequestOptions options = RequestOptions.centerInsideTransform();
        // One drawable serves as both placeholder and error image, so a cover that fails to load
        // looks the same as one that is still loading.
        options = options.placeholder(R.mipmap.school_list_zhanwei).error(R.mipmap.school_list_zhanwei);
        //Glide加载图片
        com.bumptech.glide.Glide.with(context)//上下文
                .load(item.getPackageCover())//图片路径
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_class_pic));//显示图片的控件


        ((TextView)helper.getView(R.id.tv_class_name)).setText(item.getPackageName());
        ((TextView)helper.getView(R.id.tv_jianjie)).setText(item.getIntroduce());
    }


}
