/*
 * Shows a list of string image models. Each one is loaded into the row's image view with all four
 * corners rounded.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.utils.CommonUtil;
import com.zaldelia.coursepatriarch.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SimpleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SimpleImageAdapter(Context context, List<String> objectList) {
        super(R.layout.simple_image_list_item_layout, objectList);

        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String itemData) {
        RequestOptions rOptions = new RequestOptions();
        // Uses BaseQuickAdapter's own mContext rather than the context field. The radius comes
        // from 5 passed through CommonUtil.dip2px, and margin 0 with CornerType.ALL rounds every
        // corner.
        rOptions.transforms(new RoundedCornersTransformation(mContext, CommonUtil.dip2px(mContext,5), 0, RoundedCornersTransformation.CornerType.ALL));
        Glide.with(mContext)
                .load(itemData)
                .apply(rOptions)
                .into((ImageView)helper.getView(R.id.simple_image_list_item_img));
    }
}
