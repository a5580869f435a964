/*
 * Builds a ranking list. Each row gets a badge from its position, the user's photo, a shortened
 * name and a score text. The rank comes from the row's adapter position, not from the bean, so the
 * list must already be in rank order.
 */
package com.zaldelia.coursepatriarch.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldelia.coursepatriarch.R;
import com.zaldelia.coursepatriarch.beans.RankBean;

import java.util.List;

public class StudyStarListAdapter extends BaseQuickAdapter<RankBean.DataBean, BaseViewHolder> {

    private Context context;

    public StudyStarListAdapter(Context context, List<RankBean.DataBean> objectList) {
        super(R.layout.study_star_list_item_layout, objectList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean.DataBean itemData) {
        ImageView topImg = (ImageView) helper.getView(R.id.study_star_list_item_rank_top_img);
        // Turns the zero-based adapter position into a 1-based rank, so position 0 becomes rank 1.
        // A header view added to the adapter would shift every rank by the header count.
        int adapterPotion = helper.getAdapterPosition() + 1;
        if (adapterPotion <= 3) {
            topImg.setVisibility(View.VISIBLE);
            if (adapterPotion == 1) {
                topImg.setImageResource(R.mipmap.icon_1);
            } else if (adapterPotion == 2) {
                topImg.setImageResource(R.mipmap.icon_2);
            } else if (adapterPotion == 3) {
                topImg.setImageResource(R.mipmap.icon_3);
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so photos and names on lower
            // rows line up with the top three.
            topImg.setVisibility(View.INVISIBLE);
        }

        Glide.with(context)
                .load(itemData.getUserPhoto())
                .into((ImageView) helper.getView(R.id.study_star_list_item_rank_img));

        String name = itemData.getUserName();
        if (!TextUtils.isEmpty(name)) {
            // Names of 8 or more characters are cut to their first 8 followed by "...". For
            // example, a 10-character name shows 8 characters and the dots, and a name of exactly
            // 8 characters also gains the dots. Null or empty names skip this step and are set as
            // they are.
            if (name.length() >= 8) {
                name = name.substring(0, 8) + "...";
            }
        }
        helper.setText(R.id.study_star_list_item_name_text, name)
                .setText(R.id.study_star_list_item_score_text, String.format(context.getResources().getString(R.string.get_score), "" + itemData.getNumber()));
    }
}
