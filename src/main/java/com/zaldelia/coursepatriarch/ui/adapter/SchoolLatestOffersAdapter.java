/*
 * Lists latest offers by reusing the course row layout, so an offer's cover, name and introduction
 * fill the same views as a course's cover, name and short description. Cover loading mirrors the
 * course list, with centre-inside scaling and one placeholder for both loading and failure. Errors
 * while binding are logged and swallowed.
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
import com.zaldelia.coursepatriarch.beans.LatestOffersListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class SchoolLatestOffersAdapter extends BaseQuickAdapter<LatestOffersListBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;

    public SchoolLatestOffersAdapter(Context context, List<LatestOffersListBean.DataBean.ListBean> mList) {
        // This shares item_school_class_layout with the course list, so changing a view id there
        // affects both adapters.
        super(R.layout.item_school_class_layout, mList);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, LatestOffersListBean.DataBean.ListBean bean) {
        try {
            RequestOptions requestOptions = RequestOptions.centerInsideTransform();
            // Loading and error both show school_list_zhanwei, so an offer whose cover fails to
            // load still shows that image.
            requestOptions = requestOptions.placeholder(R.mipmap.school_list_zhanwei).error(R.mipmap.school_list_zhanwei);
            Glide.with(context).load(bean.getCoverUrl()).apply(requestOptions)
                    .into((ImageView) holder.getView(R.id.iv_class_pic));
            TextView tv_class_name = holder.getView(R.id.tv_class_name);
            tv_class_name.setText(bean.getName());
            TextView tv_jianjie = holder.getView(R.id.tv_jianjie);
            tv_jianjie.setText(bean.getIntroduce());
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}
