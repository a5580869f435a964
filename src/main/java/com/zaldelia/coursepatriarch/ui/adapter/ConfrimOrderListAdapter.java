/*
 * Binds study course entries into confirm-order rows. Each row loads the cover image with Glide
 * and sets the name, intro and price as text. The price is the activity price when isActivity is
 * 1, otherwise the original price, and an empty price shows as ￥0.0. The intro has HTML tags
 * stripped through HtmlUtil before display.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.MyStudyBean;
import com.zaldelia.coursepatriarch.common.utils.HtmlUtil;

import java.util.List;

public class ConfrimOrderListAdapter extends BaseQuickAdapter<MyStudyBean.DataBean, BaseViewHolder> {

    /**
     * Used as the Glide context for loading each cover image.
     */
    private Context context;
    public ConfrimOrderListAdapter(Context context, List<MyStudyBean.DataBean> data) {
        super(R.layout.confirm_order_list_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyStudyBean.DataBean dataBean) {

        ImageView courseImg = baseViewHolder.getView(R.id.confirm_order_list_item_course_img);
        Glide.with(context).load(dataBean.getCoverUrl()).into(courseImg);

        String coursePrice = dataBean.getOriginalPrice();
        // Only the value 1 selects the activity price; any other flag value keeps the original
        // price.
        if(dataBean.getIsActivity() == 1) {
            coursePrice = dataBean.getActivityPrice();
        }
        String courseDesc = dataBean.getIntro();
        // Null or empty intros skip tag removal and are set as they are.
        if(!TextUtils.isEmpty(courseDesc)) {
            courseDesc = HtmlUtil.delHTMLTag(dataBean.getIntro());
        }

        baseViewHolder.setText(R.id.confirm_order_list_item_course_name_text, dataBean.getName())
                .setText(R.id.confirm_order_list_item_course_intro_text, courseDesc)
                .setText(R.id.confirm_order_list_item_course_price_text, "￥"+ (TextUtils.isEmpty(coursePrice)?"0.0" :coursePrice));
    }
}
