/*
 * Fills item_school_class_layout rows from SecondZuiXInListBean items, using the same binding as
 * SecondJingXuanClassAdapter. Glide loads the package cover, and the package name and introduction
 * go into the two text views.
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
import com.zaldelia.coursepatriarch.beans.SecondZuiXInListBean;

import java.util.List;

public class SecondZuiXinClassAdapter extends BaseQuickAdapter<SecondZuiXInListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    /**
     * The list goes to BaseQuickAdapter, which holds it as its data. Later changes to that list
     * appear only after the adapter is notified.
     */
    public SecondZuiXinClassAdapter(Context context, List<SecondZuiXInListBean.DataBean.ListBean> objectList) {
        super(R.layout.item_school_class_layout, objectList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondZuiXInListBean.DataBean.ListBean itemData) {
        // Center-inside scaling keeps the full cover visible. The shared placeholder also serves
        // as the error image, so an empty or failing cover URL still shows a picture.
        RequestOptions options = RequestOptions.centerInsideTransform();
        options = options.placeholder(R.mipmap.school_list_zhanwei).error(R.mipmap.school_list_zhanwei);
        Glide.with(context)
                .load(itemData.getPackageCover())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_class_pic));
        ((TextView) helper.getView(R.id.tv_class_name)).setText(itemData.getPackageName());
        ((TextView) helper.getView(R.id.tv_jianjie)).setText(itemData.getIntroduce());
    }
}
