/*
 * Banner page holder whose data is a String image source. onBind hands the string to Glide, with
 * options asking for 6 dp rounded top corners, and loads it into the holder's image view.
 */
package com.zaldelia.coursepatriarch.ui.adapter.holders;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaldelia.coursepatriarch.common.utils.CommonUtil;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MZBannerHolderNew implements MZViewHolder<String> {
    private ImageView mImageView;
    private AppCompatTextView productNameText;
    private AppCompatTextView publishTimeText;

    private Context context;

    @Override
    public View createView(Context context) {
        return null;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        // 数据绑定
        this.context = context;
        // The corner radius is 6 dp turned into pixels for the given context by CommonUtil.dip2px,
        // with a margin of 0.
        RequestOptions options = new RequestOptions();
        options.transforms(new RoundedCornersTransformation(context, CommonUtil.dip2px(context, 6), 0, RoundedCornersTransformation.CornerType.TOP));


        Glide.with(context)
                .load(data)
                .apply(options)
                .into(mImageView);
    }
}
