/*
 * Shows one collected article per row in item_collect_class_layout. convert loads the cover with
 * Glide and sets the article name. It shows only the part of the creation time before the first
 * space, and it registers iv_follow for child clicks that the adapter's child-click listener
 * handles.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyArticleCollectListBean;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class MyCollectArticleAdapter extends BaseQuickAdapter<MyArticleCollectListBean.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public MyCollectArticleAdapter(Context context, List<MyArticleCollectListBean.DataBean.ListBean> data) {
        super(R.layout.item_collect_class_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helperHolder, MyArticleCollectListBean.DataBean.ListBean dataBean) {
        try {
            Glide.with(context)
                    .load(dataBean.getCoverUrl())
                    .into((ImageView) helperHolder.getView(R.id.iv_class_pic));
            TextView tv_class_name = (TextView) helperHolder.getView(R.id.tv_class_name);
            tv_class_name.setText(dataBean.getName());
            // Splitting on a space keeps the first token, so a value "A B" shows "A", and a value
            // with no space shows whole. A null time throws here, and the catch logs it, which
            // leaves the time text unset and iv_follow unregistered for this bind.
            String[] split = dataBean.getCreateTime().split(" ");
            TextView tv_class_time = (TextView) helperHolder.getView(R.id.tv_class_time);
            tv_class_time.setText(split[0]);
            helperHolder.addOnClickListener(R.id.iv_follow);
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}
