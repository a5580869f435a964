/*
 * Shows a list of image URL strings, one per row of item_notice_images. Each row loads its URL
 * into iv_image with Glide, using the Context given to the constructor rather than the base
 * adapter's own.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;

import java.util.List;

public class NoticInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public NoticInfoAdapter(Context context, List<String> dataBeans) {
        super(R.layout.item_notice_images, dataBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String anImage) {

        ImageView image = helper.getView(R.id.iv_image);

        Glide.with(context).load(anImage).into(image);
    }
}
