/*
 * Binds each image URL string in the list into the row's iv_image view with Glide.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.utils.FeiLogUtil;

import java.util.List;

public class DongTaiImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context context;

    public DongTaiImageAdapter(Context context, List<String> datas) {
        super(R.layout.item_dongtai_image_layout, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Any exception thrown while starting the Glide load is logged under the "fei" tag, so the
        // row is left without an image instead of failing the bind.
        try {
            Glide
                    .with(mContext)
                    .load(item)
                    .into((ImageView) helper.getView(R.id.iv_image));
        } catch (Exception e) {
            FeiLogUtil.i("fei", e.toString());
        }
    }
}
