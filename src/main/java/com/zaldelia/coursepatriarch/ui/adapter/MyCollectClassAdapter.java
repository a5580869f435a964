/*
 * Shows one collected video package per row, reusing item_collect_class_layout. convert loads the
 * package cover with Glide, sets the package name, trims the creation time to its first
 * space-separated token and registers iv_follow for child clicks.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyVideoCollectListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class MyCollectClassAdapter extends BaseQuickAdapter<MyVideoCollectListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public MyCollectClassAdapter(Context context, List<MyVideoCollectListBean.DataBean.ListBean> data) {
        super(R.layout.item_collect_class_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helperHolder, MyVideoCollectListBean.DataBean.ListBean dataBean) {
        // The steps run in order inside one try, so a failure such as a null createTime stops
        // binding after the name is set. The exception is logged under tag fei rather than
        // crashing the list.
        try {
            Glide.with(context).load(dataBean.getPackageCover()).into((ImageView) helperHolder.getView(R.id.iv_class_pic));
            TextView tv_class_name = (TextView) helperHolder.getView(R.id.tv_class_name);
            tv_class_name.setText(dataBean.getPackageName());
            String[] split = dataBean.getCreateTime().split(" ");
            TextView tv_class_time = (TextView) helperHolder.getView(R.id.tv_class_time);
            tv_class_time.setText(split[0]);
            helperHolder.addOnClickListener(R.id.iv_follow);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}
